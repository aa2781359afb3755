package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class OrderRemovalCallback(private val orderId: String, private val callback: (result: String, error: String) -> Unit): Function2<OrderModel, String, Unit> {
    /**
     * Otherwise nothing is deleted and callback gets failure with err.
     */
    override fun invoke(res: OrderModel, err: String) {
        // Only orders still at status 1 are deleted
        if (res.ref_Order_Status_Id == 1){
            FirebaseDeleteData.getInstance().deleteOrder(orderId, OrderDeleteCallback(callback))
        } else {
            callback(Constant.failure, err)
        }
    }
}
