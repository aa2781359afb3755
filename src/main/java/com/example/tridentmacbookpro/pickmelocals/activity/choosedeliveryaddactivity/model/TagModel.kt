/*
 * Holds one saved, tagged delivery address as mutable properties, each defaulting to empty text or
 * zero.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes latitude, longitude and country under the capitalised JSON keys Latitude,
 * Longitude and Country.
 */
class TagModel(
    var address_Name: String = "",
    var full_Address: String = "",
    var place_Id: String = "",
    var docID: String = "",
    var flat_House_Number: String = "",
    var street_Address: String = "",
    var post_Code: String = "",
    @SerializedName("Latitude") var latitude: Double = 0.0,
    @SerializedName("Longitude") var longitude: Double = 0.0,
    @SerializedName("Country") var country: String = ""
)
