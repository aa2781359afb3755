/*
 * Orders slots by slot_Start_Time_24Hour using compareValues, which puts a null value before any
 * non-null value.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import com.example.tridentmacbookpro.pickmelocals.model.SlotArrayModel
import java.util.Comparator
import kotlin.comparisons.compareValues

class SlotTimeComparator : Comparator<SlotArrayModel>{
    override fun compare(o1: SlotArrayModel, o2: SlotArrayModel) = compareValues(o1.slot_Start_Time_24Hour, o2.slot_Start_Time_24Hour)
}
