/*
 * Callback that appends every received order detail to
 * firebaseGetData.pickMeLocals.todayOrderDetails and ignores the Double and the error string. An
 * empty list adds nothing, and a null pickMeLocals throws NullPointerException.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel

internal class FirebaseGetDataTodayOrdersCallback(private val firebaseGetData : FirebaseGetData): (List<OrderDetailModel>, Double, String) -> Unit {
    override fun invoke(response: List<OrderDetailModel>, value: Double, error: String) {
        firebaseGetData.pickMeLocals!!.todayOrderDetails.addAll(response)
    }
}
