package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

// region Remove Order

/**
 * Remove Order
 */
internal class RemoveOrderCallback(val orderId: String,
                                   val callback: (response: String, error: String) -> Unit
) : (OrderModel, String) -> Unit {
    /**
     * For status 1 the outcome reaches callback through the delete result; for any other status
     * callback gets failure with orderErr.
     */
    override fun invoke(order: OrderModel, orderErr: String) {
        // only remove the order when its status id is 1
        if (order.ref_Order_Status_Id == 1) {
            // remove order
            FirebaseDeleteData.instance.deleteOrder(orderId,
                RemoveOrderResultCallback(callback))
        } else {
            callback(Constant.failure, orderErr)
        }
    }
}
// endregion
