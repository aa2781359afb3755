/*
 * Describes one time slot by name and start and end times; every field is nullable and defaults to
 * null.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the two start-time fields from the JSON keys given in their annotations.
 */
class SlotArrayModel( var Slot_End_Time: String? = null,
                      var Slot_Name: String? = null,
                      @SerializedName("Slot_Start_Time") var slot_Start_Time: String? = null,
                      @SerializedName("slot_Start_Time_24Hour") var slot_Start_Time_24Hour: String? = null)
