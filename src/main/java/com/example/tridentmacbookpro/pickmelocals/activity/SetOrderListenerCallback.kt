/*
 * Handles an order-status reply. An empty er means success: the order is stored, posted on
 * EventBus as orderStatus, and if it was delivered the saved review id is cleared and the review
 * alert is shown. Any non-empty er resets the stored order to a blank OrderModel and posts
 * orderCompleted.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageOrder
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import org.greenrobot.eventbus.EventBus

internal class SetOrderListenerCallback constructor(private val activity: HomeActivity) :
    (OrderModel, String) -> Unit {
    override fun invoke(ordermodel: OrderModel, er: String) {
        if (er.isEmpty()) {
            activity.pickMeLocals!!.orderModelStatus = ordermodel
            val msg =
                SendMessageOrder(Constant.orderStatus, ordermodel)
            EventBus.getDefault().post(msg)

            if (ordermodel.ref_Order_Status_Id == MDOrderStatusId.delivered) {
                activity.myPreference!!.putString(Constant.orderIdReview, "")
                activity.getAppReviewAlert()
            }
        } else {
            activity.pickMeLocals!!.orderModelStatus = OrderModel()
            val msg =
                SendMessageOrder(Constant.orderCompleted, OrderModel())
            EventBus.getDefault().post(msg)
        }
    }
}
