/*
 * Holds one delivery address choice. The required PostalCode is a JSONObject, while a separate
 * postalcode string and the other text, tag and coordinate fields default to empty or zero, so
 * callers can set only some fields by name.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import org.json.JSONObject

/**
 * As a data class, equals, hashCode and copy include PostalCode along with the other eleven
 * fields.
 */
data class ChooseDeliverAddressModel(val PostalCode: JSONObject,
                                     val title: String = "",
                                     val description: String = "",
                                     val placeID: String = "",
                                     val tag: Int = 0,
                                     val houseNo: String = "",
                                     val streetAddress: String = "",
                                     val postalcode: String = "",
                                     val tagAddress: String = "",
                                     val saveLng: Double = 0.0,
                                     val saveLat: Double = 0.0,
                                     val country: String = "") {
}
