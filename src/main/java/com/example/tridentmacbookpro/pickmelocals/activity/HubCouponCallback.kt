/*
 * Adds each coupon to the shared list and passes the whole list to pickMeLocals once its size
 * equals indCouponres. For example, with three ids this happens on the third callback.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import java.util.ArrayList

internal class HubCouponCallback constructor(
    private val couponMasterList: ArrayList<CuponMasterModel>,
    private val indCouponres: ArrayList<String>,
    private val activity: HomeActivity
) : (CuponMasterModel) -> Unit {
    override fun invoke(res: CuponMasterModel) {
        couponMasterList.add(res)
        if (couponMasterList.size == indCouponres.size) {
            activity.pickMeLocals!!.setCoupon(couponMasterList)
        }
    }
}
