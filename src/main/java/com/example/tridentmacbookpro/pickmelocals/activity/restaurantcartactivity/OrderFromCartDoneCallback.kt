/*
 * Last callback of the cart order chain, reached when UpdateOrderFromCartCallback's
 * updateOrderFromCart call reports back. The progress dialog is closed before either branch runs.
 * On success the activity updates its current array and CardDetailActivity is opened. On failure
 * msg is shown in an alert.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.activity.CardDetailActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

class OrderFromCartDoneCallback(val activity: RestaurantCartActivity) :
    Function2<String, String, Unit> {
    override fun invoke(result: String, msg: String) {
        ProgressDialog.closeDialog()
        if (result == Constant.success){
            ProgressDialog.closeDialog()
            // This runs before startActivity, so the activity's current array is updated before
            // CardDetailActivity is launched.
            activity.updateUpdatesAvailableFieldinCurrentArray()
            activity.startActivity(activity.intentFor<CardDetailActivity>().clearTop().newTask())
        } else {
            Utils.showAlertWithoutButton(
                activity as AppCompatActivity,
                AlertTitle.appName,
                msg
            )
            ProgressDialog.closeDialog()
        }
    }

}
