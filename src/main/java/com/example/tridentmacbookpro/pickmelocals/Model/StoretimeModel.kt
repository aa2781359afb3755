package com.example.tridentmacbookpro.pickmelocals.Model

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor that
 * deserializers can use.
 */
data class StoretimeModel(
    var Availability_Text: String? = "",
    var Day: String? = "",
    var Id: Int? = 0,
    var End_Time: Int? = 0,
    var Start_Time: Int? = 0,
    var Time_Text: String? = ""

)
