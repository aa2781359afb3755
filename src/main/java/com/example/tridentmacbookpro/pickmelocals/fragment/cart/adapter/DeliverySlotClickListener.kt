/*
 * Confirms the delivery slot chosen in the bottom sheet. It copies the slot time and a readable
 * label into pickMeLocals and preferences, or clears both when no slot was chosen. It then closes
 * the dialog and posts a deliverySlotSelected event.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import android.view.View
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class DeliverySlotClickListener(
    private val slotTime: Ref.LongRef,
    private val holder: CartAdapter.FooterViewHolder,
    private val chosendDayStr: Ref.ObjectRef<String>,
    private val chosendDateStr: Ref.IntRef,
    private val chosendMonthStr: Ref.ObjectRef<String>,
    private val chosendYearStr: Ref.ObjectRef<String>,
    private val selectedTimeStr: Ref.ObjectRef<String>,
    private val dialog: BottomSheetDialog


) : View.OnClickListener {
    override fun onClick(v: View?) {

        // A positive slotTime means a slot was picked; the label reads day, date, month and year,
        // then a dash and the start time.
        if(slotTime.element>0){
            holder.pickMeLocals!!.slotTime=slotTime.element
            val choosedDate= "${chosendDayStr.element} " +
                    "${chosendDateStr.element} " +
                    "${chosendMonthStr.element} " +
                    "${chosendYearStr.element} " +
                    "- ${selectedTimeStr.element}"

            holder.preference!!.deliverySlotTime = choosedDate
        }else{
            holder.pickMeLocals!!.slotTime=0
            holder.preference!!.deliverySlotTime = ""
        }

        dialog.dismiss()

        // The event is posted after the values are saved, so subscribers read the new slot.
        val messageEvent = SendMessageEvent(Constant.deliverySlotSelected)
        EventBus.getDefault().post(messageEvent)

    }
}
