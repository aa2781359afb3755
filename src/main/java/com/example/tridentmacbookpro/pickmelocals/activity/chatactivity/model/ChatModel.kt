package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model

import com.google.firebase.firestore.PropertyName

/**
 * This follows the same mapping rules as ChatMasterModel: the defaults give Firestore a
 * no-argument constructor, and the annotated keys must match the stored fields exactly. is_Read is
 * held as a String, not a Boolean. Image fields left unset stay at -1 and an empty string.
 */
data class ChatModel        (
  
  @get:PropertyName("From_Id")
  @set:PropertyName("From_Id")
  var from_Id: String = "",
  
  @get:PropertyName("Is_Read")
  @set:PropertyName("Is_Read")
  var is_Read: String = "",
  
  @get:PropertyName("Message_Date")
  @set:PropertyName("Message_Date")
  var message_Date: String = "",
  
  
  @get:PropertyName("Message_Time")
  @set:PropertyName("Message_Time")
  var message_Time: String = "",
  
  @get:PropertyName("Text")
  @set:PropertyName("Text")
  var text: String = "",
  
  @get:PropertyName("Time_Stamp")
  @set:PropertyName("Time_Stamp")
  var time_Stamp: Long = -1,
  
  @get:PropertyName("To_Id")
  @set:PropertyName("To_Id")
  var to_Id: String = "",
  
  @get:PropertyName("Image_Width")
  @set:PropertyName("Image_Width")
  var image_Width: Int = -1,
  
  @get:PropertyName("Image_Height")
  @set:PropertyName("Image_Height")
  var image_Height: Int = -1,
  
  @get:PropertyName("Image_Url")
  @set:PropertyName("Image_Url")
  var image_Url: String = ""

)
