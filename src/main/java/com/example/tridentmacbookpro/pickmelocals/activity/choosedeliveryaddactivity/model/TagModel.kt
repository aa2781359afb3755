package com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model

/**
 * Not a data class, so equals compares references; default values give a no-argument constructor.
 */
class TagModel(
    var Address_Name: String = "",
    var Full_Address: String = "",
    var Place_Id: String = "",
    var docID: String = "",
    var Flat_House_Number: String = "",
    var Street_Address: String = "",
    var Post_Code: String = "",
    var Latitude: Double = 0.0,
    var Longitude: Double = 0.0,
    var Country: String = ""
)
