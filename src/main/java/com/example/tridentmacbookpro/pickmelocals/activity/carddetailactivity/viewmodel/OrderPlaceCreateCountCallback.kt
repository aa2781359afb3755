/*
 * Handles the result of creating a new status count record, a step OrderPlaceStatusCountCallback
 * takes when its lookup finds no count. On success it logs the purchase to analytics and then
 * shows the success message. On failure it closes the progress dialog and shows the error text in
 * an alert.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

class OrderPlaceCreateCountCallback(
    private val model: CardDetailViewModel,
    private val context: Context
) : (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        if (response == Constant.success) {
            model.purchasesWithFirebaseAnalaytics(context)
            model.showSuccessMessage(context)
        } else {
            ProgressDialog.closeDialog()
            // The cast throws ClassCastException if the context is not an AppCompatActivity, for
            // example an application context.
            Utils.showAlertWithoutButton(context as AppCompatActivity, AlertTitle.appName, error)
        }
    }
}
