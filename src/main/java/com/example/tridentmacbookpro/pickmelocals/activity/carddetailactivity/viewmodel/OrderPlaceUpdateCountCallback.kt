/*
 * Handles the result of writing back an incremented status count, reached from
 * OrderPlaceStatusCountCallback, and reacts just as OrderPlaceCreateCountCallback does.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

class OrderPlaceUpdateCountCallback(
    private val model: CardDetailViewModel,
    private val context: Context
) : (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        // On success the purchase is recorded in analytics before the success message appears. Any
        // other response closes the progress dialog and shows the error in an alert.
        if (response == Constant.success) {
            model.purchasesWithFirebaseAnalaytics(context)
            model.showSuccessMessage(context)
        } else {
            ProgressDialog.closeDialog()
            // Throws ClassCastException if the context is not an AppCompatActivity.
            Utils.showAlertWithoutButton(context as AppCompatActivity, AlertTitle.appName, error)
        }
    }
}
