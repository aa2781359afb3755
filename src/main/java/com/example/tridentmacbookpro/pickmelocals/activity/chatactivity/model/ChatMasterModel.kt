package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model

import com.google.firebase.firestore.PropertyName

data class ChatMasterModel
  (
  @get:PropertyName("Admin_Id")
  @set:PropertyName("Admin_Id")
  var Admin_Id: String = "",
  
  @get:PropertyName("Chat_Type")
  @set:PropertyName("Chat_Type")
  var Chat_Type: Int = 0,
  
  @get:PropertyName("Created_At")
  @set:PropertyName("Created_At")
  var Created_At: Long = -1, // Time Stamp

  @get:PropertyName("Customer_Id")
  @set:PropertyName("Customer_Id")
  var Customer_Id: String = "",
  
  @get:PropertyName("Manager_Id")
  @set:PropertyName("Manager_Id")
  var Manager_Id: String = "",
  
  @get:PropertyName("Ref_Chat_Status_Id")
  @set:PropertyName("Ref_Chat_Status_Id")
  var Ref_Chat_Status_Id: Long = -1,

  @get:PropertyName("Ref_City_Id")
  @set:PropertyName("Ref_City_Id")
  var Ref_City_Id: String = "",
  
  @get:PropertyName("Ref_Customer_Name")
  @set:PropertyName("Ref_Customer_Name")
  var Ref_Customer_Name: String = "",

  @get:PropertyName("Ref_Customer_Profile_Pic")
  @set:PropertyName("Ref_Customer_Profile_Pic")
  var Ref_Customer_Profile_Pic: String = "",

  @get:PropertyName("Ref_Order_Id")
  @set:PropertyName("Ref_Order_Id")
  var Ref_Order_Id: String = "",
  
  @get:PropertyName("Ref_Display_Order_Id")
  @set:PropertyName("Ref_Display_Order_Id")
  var Ref_Display_Order_Id: String = "",

  @get:PropertyName("Ref_Store_Id")
  @set:PropertyName("Ref_Store_Id")
  var Ref_Store_Id: String = "",
  
  @get:PropertyName("Updated_At")
  @set:PropertyName("Updated_At")
  var Updated_At: Long = -1 // Time Stamp

)
