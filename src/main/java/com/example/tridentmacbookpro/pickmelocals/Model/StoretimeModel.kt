/*
 * Holds one store-hours entry read by Gson. Only day is renamed, to "Day", so the other JSON keys
 * must match the property names exactly.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import com.google.gson.annotations.SerializedName

data class StoretimeModel(
    var availability_Text: String? = "",
    @SerializedName("Day") var day: String? = "",
    var Id: Int? = 0,
    var End_Time: Int? = 0,
    var start_Time: Int? = 0,
    var time_Text: String? = ""

)
