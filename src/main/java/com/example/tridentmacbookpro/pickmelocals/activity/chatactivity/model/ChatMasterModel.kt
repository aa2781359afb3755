/*
 * Maps one chat's summary record in Firestore onto a Kotlin object, with one property per stored
 * field. Each @get/@set PropertyName pair makes both reading and writing use the capitalised key,
 * not the Kotlin name. Because every parameter has a default, Firestore gets the no-argument
 * constructor it needs to build the object.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model

import com.google.firebase.firestore.PropertyName

/**
 * A field missing from the stored document keeps its default. That is an empty string for ids and
 * names, 0 for chat_Type, and -1 for both timestamps and ref_Chat_Status_Id.
 */
data class ChatMasterModel
  (
  @get:PropertyName("Admin_Id")
  @set:PropertyName("Admin_Id")
  var admin_Id: String = "",
  
  @get:PropertyName("Chat_Type")
  @set:PropertyName("Chat_Type")
  var chat_Type: Int = 0,
  
  @get:PropertyName("Created_At")
  @set:PropertyName("Created_At")
  var created_At: Long = -1, // Time Stamp

  @get:PropertyName("Customer_Id")
  @set:PropertyName("Customer_Id")
  var customer_Id: String = "",
  
  @get:PropertyName("Manager_Id")
  @set:PropertyName("Manager_Id")
  var manager_Id: String = "",
  
  @get:PropertyName("Ref_Chat_Status_Id")
  @set:PropertyName("Ref_Chat_Status_Id")
  var ref_Chat_Status_Id: Long = -1,

  @get:PropertyName("Ref_City_Id")
  @set:PropertyName("Ref_City_Id")
  var ref_City_Id: String = "",
  
  @get:PropertyName("Ref_Customer_Name")
  @set:PropertyName("Ref_Customer_Name")
  var ref_Customer_Name: String = "",

  @get:PropertyName("Ref_Customer_Profile_Pic")
  @set:PropertyName("Ref_Customer_Profile_Pic")
  var ref_Customer_Profile_Pic: String = "",

  @get:PropertyName("Ref_Order_Id")
  @set:PropertyName("Ref_Order_Id")
  var ref_Order_Id: String = "",
  
  @get:PropertyName("Ref_Display_Order_Id")
  @set:PropertyName("Ref_Display_Order_Id")
  var ref_Display_Order_Id: String = "",

  @get:PropertyName("Ref_Store_Id")
  @set:PropertyName("Ref_Store_Id")
  var ref_Store_Id: String = "",
  
  @get:PropertyName("Updated_At")
  @set:PropertyName("Updated_At")
  var updated_At: Long = -1 // Time Stamp

)
