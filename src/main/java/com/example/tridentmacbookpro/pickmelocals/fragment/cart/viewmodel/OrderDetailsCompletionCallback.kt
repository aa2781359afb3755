package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

/**
 * Deletes every order detail by document id; the value and error arguments are not read.
 */
class OrderDetailsCompletionCallback(private val callback: (result: String, error: String) -> Unit): Function3<List<OrderDetailModel>, Double, String, Unit> {
    override fun invoke(orderDetails: List<OrderDetailModel>, value: Double, error: String) {
        if (orderDetails.size > 0){
            // The caller hears once every deletion has finished, with the first failure if any.
            var remaining = orderDetails.size
            var failureError: String? = null
            orderDetails.forEach { orderDetailModel ->
                FirebaseDeleteData.getInstance().deleteOrderDetails(orderDetailModel.documentId) { result, error ->
                    if (result != Constant.success && failureError == null) failureError = error
                    remaining--
                    if (remaining == 0) {
                        val failure = failureError
                        if (failure == null) callback(Constant.success, "") else callback(Constant.failure, failure)
                    }
                }
            }
        } else {
            // An empty list has nothing to delete, so success is reported at once.
            callback(Constant.success, "")
        }
    }
}
