/*
 * Handles a (response, error) result by closing the progress dialog. On success it opens
 * CardDetailActivity from the fragment's context as a new task with CLEAR_TOP set; on failure it
 * shows the error in an alert titled with the app name.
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

internal class CardDetailNavigationCallback(private val cartFragment: CartFragment) : (String, String) -> Unit {

    override fun invoke(response: String, error: String) {
        ProgressDialog.closeDialog()
        if (response == Constant.success) {
            ProgressDialog.closeDialog()
            // The fragment must still be attached, because context!! throws otherwise. CLEAR_TOP
            // clears any activities above an existing CardDetailActivity in the target task.
            cartFragment.context!!.startActivity(cartFragment.context!!.intentFor<CardDetailActivity>().newTask().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(cartFragment.activity!! as AppCompatActivity, AlertTitle.appName, error)
        }
    }
}
