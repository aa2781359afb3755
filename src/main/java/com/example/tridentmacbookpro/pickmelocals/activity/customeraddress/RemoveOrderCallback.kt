package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData

// region Remove Order

/**
 * Remove Order
 */
internal class RemoveOrderCallback(val orderId: String,
                                   val callback: (response: String, error: String) -> Unit
) : (OrderModel, String) -> Unit {
    /**
     * orderErr is not read. The outcome reaches callback only through the delete result, so for
     * any other status nothing is reported.
     */
    override fun invoke(order: OrderModel, orderErr: String) {
        // only remove the order when its status id is 1
        if (order.ref_Order_Status_Id == 1) {
            // remove order
            FirebaseDeleteData.instance.deleteOrder(orderId,
                RemoveOrderResultCallback(callback))
        }
    }
}
// endregion
