/*
 * Finishes a cart step by closing the progress dialog and then either opening CardDetailActivity
 * or showing the failure message. Only a result equal to Constant.success counts as success. Any
 * other value is a failure, and msg becomes the alert text.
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

class CartDoneCallback(val activity: RestaurantCartActivity) :
    Function2<String, String, Unit> {
    override fun invoke(result: String, msg: String) {
        ProgressDialog.closeDialog()
        if (result == Constant.success){
            ProgressDialog.closeDialog()
            // Anko's clearTop and newTask add FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK
            // to the intent.
            activity.startActivity(activity.intentFor<CardDetailActivity>().clearTop().newTask())
        } else {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(
                activity as AppCompatActivity,
                AlertTitle.appName,
                msg
            )
        }
    }

}
