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
            // Each deletion gets its own index, so only the last one reaches the caller.
            orderDetails.forEachIndexed { index, orderDetailModel ->
                FirebaseDeleteData.getInstance().deleteOrderDetails(orderDetailModel.documentId, OrderDetailDeleteCallback(index, orderDetails){
                    result, error ->
                    callback(result, error)
                })
            }
        } else {
            // An empty list has nothing to delete, so success is reported at once.
            callback(Constant.success, "")
        }
    }
}
