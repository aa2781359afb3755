/*
 * Updates the home screen's order-status banner from the result of an order-status lookup. An
 * empty error string means success, and the order is stored on the shared pickMeLocals object. A
 * delivered order hides the banner, clears the saved review order id and calls getAppReviewAlert.
 * Any other status shows the banner and has setVisible fill it. A non-empty error replaces the
 * stored status with a blank OrderModel and hides the banner.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.activity.OrderDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import kotlin.jvm.functions.Function2

internal class OrderStatusCallback(private val homeActivity: HomeScreenActivity) : Function2<OrderModel, String, Unit> {

    override fun invoke(ordermodel: OrderModel, er: String) {
        if (er.length == 0){
            if (homeActivity.pickMeLocals != null) {
                homeActivity.pickMeLocals!!.orderModelStatus = ordermodel
            }
            if (ordermodel.ref_Order_Status_Id == MDOrderStatusId.delivered) {
                homeActivity!!.findViewById<RelativeLayout>(R.id.relative_lay_status).setVisibility(View.GONE)
                homeActivity!!.myPreferences?.putString(Constant.orderIdReview, "")
                homeActivity!!.getAppReviewAlert()
            } else {
                homeActivity!!.findViewById<RelativeLayout>( R.id.relative_lay_status)
                    .setVisibility(View.VISIBLE)
                homeActivity!!.findViewById<RelativeLayout>( R.id.relative_lay_status)
                    .setOnClickListener(View.OnClickListener {
                        val intent =
                            Intent(homeActivity, OrderDetailActivity::class.java)
                        intent.putExtra("obj", ordermodel)
                        homeActivity.startActivity(intent)
                    })
                homeActivity!!.setVisible(ordermodel)
            }
        }else{
            // The stored status is reset rather than left alone, so a failed lookup does not leave
            // an earlier order on pickMeLocals.
            if (homeActivity.pickMeLocals != null) {
                homeActivity.pickMeLocals!!.orderModelStatus = OrderModel()
            }
            homeActivity!!.findViewById<RelativeLayout>(R.id.relative_lay_status).setVisibility(View.GONE)
        }
    }


}
