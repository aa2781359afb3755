/*
 * Updates the shared selection when a slot row is tapped. The slot's start time replaces
 * selectedTimeStr and is joined with the chosen day's date string. The result is parsed with
 * slotFormat and stored as whole epoch seconds.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import com.example.tridentmacbookpro.pickmelocals.model.SlotArrayModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class SlotSelectionListener(private  val  selectedTimeStr:Ref.ObjectRef<String>,private val  selectedDate:Ref.ObjectRef<Date>,
                                   private  val  slotFormat:SimpleDateFormat , private val  selectedDateStr:Ref.ObjectRef<String>,
                                   private val  slotTime:Ref.LongRef):SlotAdapter.ClickListener{
    override fun onClick(slotobj: SlotArrayModel) {
        selectedTimeStr.element=slotobj.slot_Start_Time!!
        selectedDate.element=slotFormat.parse(selectedDateStr.element+" "+selectedTimeStr.element)
        slotTime.element=selectedDate.element!!.time/1000
    }

}
