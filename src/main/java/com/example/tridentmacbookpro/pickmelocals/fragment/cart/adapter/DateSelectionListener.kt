/*
 * Reacts to a tap on a calendar day in the delivery-slot picker. It records the chosen day in Ref
 * holders, builds that day's sorted slot list, drops an unavailable time, preselects a slot, and
 * then shows either the slot list or a no-slot message. It passes the same Ref holders to the
 * SlotSelectionListener it installs, so a later slot tap overwrites selectedTimeStr, selectedDate
 * and slotTime for this day. slotTime ends as the picked slot in epoch seconds, or 0 when the day
 * has no slots.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.model.DateModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class DateSelectionListener(private  val  txtMonth:TextView,private val selectedDate:Ref.ObjectRef<Date>,private val selectedDateStr:Ref.ObjectRef<String>,private val dateFormat:SimpleDateFormat,
                                   private  val  chosendMonthStr:Ref.ObjectRef<String>,
                                   private val  chosendDayStr:Ref.ObjectRef<String>,
                                   private val    chosendDateStr : Ref.IntRef,
                                   private  val  chosendYearStr:Ref.ObjectRef<String>,
                                    private  val holder:CartAdapter.FooterViewHolder,
                                   private val noSlotTxtVw: TextView,private val  timeTxtVw:TextView,
                                   private val  chooseTxtVw:TextView, private val  slotRecyclerview:RecyclerView,private val selectedTimeStr:Ref.ObjectRef<String>,
                                   private val slotFormat:SimpleDateFormat,private val  slotTime:Ref.LongRef):CalendarAdapter.ClickListener{
    override fun onClick(datemobelobj: DateModel) {

        txtMonth.text  = datemobelobj.month
        selectedDate.element = datemobelobj.mdate
        selectedDateStr .element= dateFormat.format(datemobelobj.mdate)

        chosendMonthStr .element= datemobelobj.month
        chosendDayStr .element= datemobelobj.day
        chosendDateStr .element= datemobelobj.date
        chosendYearStr .element= datemobelobj.year

        //getSlot


        val slotList=holder.filterSortTime(datemobelobj.date.toString(),"${datemobelobj.month}".toString())

        // Only the first entry of unavaiableSlot is filtered. The removal runs before
        // preselection, so list positions match those used below.
        if(slotList.size>0 && holder.pickMeLocals!!.unavaiableSlot.size>0) {
            val unavail = Ref.ObjectRef<Any?>()
            unavail.element = holder.pickMeLocals!!.unavaiableSlot.get(0)
            slotList.removeAll(UnavailableSlotFilter(unavail))
        }


        if(slotList.size>0) {
            noSlotTxtVw.visibility=View.INVISIBLE
             timeTxtVw.visibility=View.VISIBLE
             chooseTxtVw.visibility=View.VISIBLE
             slotRecyclerview.visibility=View.VISIBLE

            // The saved slot position is reused if it fits this day's list; with three slots and a
            // saved position of 5, the position is reset to 0 and the first slot is preselected.
            if(slotList.size>holder.preference!!.deliveryTimePosition){
                selectedTimeStr.element=slotList.get(holder.preference!!.deliveryTimePosition).slot_Start_Time
            }else{
                print("Index Not Found")
                holder.preference!!.deliveryTimePosition=0
                selectedTimeStr.element=slotList.get(0).slot_Start_Time
            }


            // The date string plus a space and the start time must match slotFormat's pattern,
            // otherwise parse throws.
            selectedDate .element= slotFormat.parse(selectedDateStr.element + " " + selectedTimeStr.element)
            // Date.time is in milliseconds, so dividing by 1000 stores whole seconds.
            slotTime.element=selectedDate.element!!.time/1000


            val slotAdapter = SlotAdapter(slotList, holder.context)

            slotRecyclerview.adapter = slotAdapter
            // The same Ref holders are passed on, so slot taps update this listener's state
            // directly.
            slotAdapter.setOnItemClickListener(SlotSelectionListener(selectedTimeStr , selectedDate , slotFormat , selectedDateStr, slotTime ))


        }else{


            noSlotTxtVw.visibility=View.VISIBLE
            timeTxtVw.visibility=View.GONE
            chooseTxtVw.visibility=View.GONE
            slotRecyclerview.visibility=View.INVISIBLE
            // Zero marks that no slot can be chosen for this day.
            slotTime.element=0
            holder.preference!!.deliveryTimePosition=0

        }
    }

}
