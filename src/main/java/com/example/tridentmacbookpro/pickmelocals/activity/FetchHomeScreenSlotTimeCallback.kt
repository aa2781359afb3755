/*
 * Slot-time callback whose body does nothing with the value it receives.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

internal object FetchHomeScreenSlotTimeCallback : (Int) -> Unit {
    override fun invoke(slotTime: Int) {

    }
}
