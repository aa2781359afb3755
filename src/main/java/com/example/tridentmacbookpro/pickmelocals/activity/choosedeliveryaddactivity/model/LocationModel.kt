package com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code from these constructor properties; every one has a default,
 * so LocationModel() builds, with checkType -1.
 */
@Parcelize
data class LocationModel(
    val placeID: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val pincode: String = "",
    val secondaryText: String = "",
    val minTxt: String = "",
    var isPostal: Boolean = false,
    val houseNo: String = "",
    val streetAddress: String = "",
    val postalcode: String = "",
    val country: String = "",
    val tagAddress: String = "",
    val checkType: Int = -1
) : Parcelable
