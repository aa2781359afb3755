/*
 * Final step of the cart submission chain, run after the order update result arrives. It closes
 * the progress dialog and, on success, updates the fragment's availability fields and opens
 * CardDetailActivity as a new task with CLEAR_TOP. On failure it shows the error in an alert.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.activity.CardDetailActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

internal class UpdateOrderFromCartCallback(private val cartFragment: CartFragment) : (String, String) -> Unit {

    override fun invoke(response: String, error: String) {
        ProgressDialog.closeDialog()
        if (response == Constant.success) {
            ProgressDialog.closeDialog()
            // The fragment's array is updated before navigation, so the fragment already holds the
            // updated fields when the activity starts.
            cartFragment.updateUpdatesAvailableFieldinCurrentArray()
            // context!! and activity!! require the fragment to still be attached when the result
            // arrives.
            cartFragment.context!!.startActivity(cartFragment.context!!.intentFor<CardDetailActivity>().newTask().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else {
            Utils.showAlertWithoutButton(cartFragment.activity!! as AppCompatActivity, AlertTitle.appName, error)
            ProgressDialog.closeDialog()
        }
    }
}
