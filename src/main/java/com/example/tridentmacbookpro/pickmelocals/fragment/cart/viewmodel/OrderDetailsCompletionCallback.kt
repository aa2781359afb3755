package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData

/**
 * Deletes every order detail by document id; the value and error arguments are not read.
 */
class OrderDetailsCompletionCallback(private val callback: (result: String, error: String) -> Unit): Function3<List<OrderDetailModel>, Double, String, Unit> {
    override fun invoke(orderDetails: List<OrderDetailModel>, value: Double, error: String) {
        // The caller hears once every deletion has finished, with the first failure if any.
        FirebaseDeleteData.getInstance().deleteAllOrderDetails(orderDetails, callback)
    }
}
