package com.example.tridentmacbookpro.pickmelocals.model

/**
 * Every field defaults to null. This is not a data class, so equality compares references.
 */
class SlotArrayModel( var Slot_End_Time: String? = null,
                      var Slot_Name: String? = null,
                      var slot_Start_Time: String? = null,
                      var slot_Start_Time_24Hour: String? = null)
