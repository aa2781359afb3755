/*
 * A predicate for removeAll that matches a slot whose start time equals the held unavailable
 * value; a null start time throws.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import com.example.tridentmacbookpro.pickmelocals.model.SlotArrayModel
import kotlin.jvm.internal.Ref

class UnavailableSlotFilter(private val unavail: Ref.ObjectRef<Any?>) : Function1<SlotArrayModel, Boolean> {
    override fun invoke(it: SlotArrayModel): Boolean {
        return it.slot_Start_Time!!.equals(unavail.element)
    }
}
