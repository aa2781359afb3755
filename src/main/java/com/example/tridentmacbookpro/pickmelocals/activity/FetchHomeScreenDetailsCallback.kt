/*
 * Stores the fetched delivery fee, bag fee, slot time, store coordinates and address on the
 * activity's pickMeLocals, then calls hub(). The er string is not read, and a null pickMeLocals
 * throws at the first assignment.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

internal class FetchHomeScreenDetailsCallback constructor(private val activity: HomeActivity) :
    (Double, Double, Int, Double, Double, String, String) -> Unit {
    override fun invoke(
        delivFee: Double,
        bagFee: Double,
        slotTime: Int,
        storeLat: Double,
        storeLng: Double,
        storeAddress: String,
        er: String
    ) {
        activity.pickMeLocals!!.delivryFee = delivFee
        activity.pickMeLocals!!.bagFee = bagFee
        activity.pickMeLocals!!.orderSlotTime = slotTime
        activity.pickMeLocals!!.storeLat = storeLat
        activity.pickMeLocals!!.storeLng = storeLng
        activity.pickMeLocals!!.storeAddress = storeAddress
        activity.hub()
    }
}
