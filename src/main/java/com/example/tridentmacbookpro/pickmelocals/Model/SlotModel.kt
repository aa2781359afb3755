/*
 * Groups slots under a slot set ID; Max_Order defaults to -1 and the other fields to null.
 */
package com.example.tridentmacbookpro.pickmelocals.model

data class SlotModel(var Max_Order:Int=-1, var Slot_Set_ID:String? = null, var Slots:List<SlotArrayModel>? = null)
