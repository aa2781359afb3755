package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model

import com.google.firebase.firestore.PropertyName

/**
 * This follows the same mapping rules as ChatMasterModel: the defaults give Firestore a
 * no-argument constructor, and the annotated keys must match the stored fields exactly. Is_Read is
 * held as a String, not a Boolean. Image fields left unset stay at -1 and an empty string.
 */
data class ChatModel        (
  
  @get:PropertyName("From_Id")
  @set:PropertyName("From_Id")
  var From_Id: String = "",
  
  @get:PropertyName("Is_Read")
  @set:PropertyName("Is_Read")
  var Is_Read: String = "",
  
  @get:PropertyName("Message_Date")
  @set:PropertyName("Message_Date")
  var Message_Date: String = "",
  
  
  @get:PropertyName("Message_Time")
  @set:PropertyName("Message_Time")
  var Message_Time: String = "",
  
  @get:PropertyName("Text")
  @set:PropertyName("Text")
  var Text: String = "",
  
  @get:PropertyName("Time_Stamp")
  @set:PropertyName("Time_Stamp")
  var Time_Stamp: Long = -1,
  
  @get:PropertyName("To_Id")
  @set:PropertyName("To_Id")
  var To_Id: String = "",
  
  @get:PropertyName("Image_Width")
  @set:PropertyName("Image_Width")
  var Image_Width: Int = -1,
  
  @get:PropertyName("Image_Height")
  @set:PropertyName("Image_Height")
  var Image_Height: Int = -1,
  
  @get:PropertyName("Image_Url")
  @set:PropertyName("Image_Url")
  var Image_Url: String = ""

)
