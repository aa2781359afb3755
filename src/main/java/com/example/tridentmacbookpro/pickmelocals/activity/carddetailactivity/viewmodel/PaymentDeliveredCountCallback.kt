/*
 * Last step of the payment chain when a status count document already existed, reacting to the
 * result of incrementing it. On Constant.success it logs the purchase to analytics and shows the
 * success message. Otherwise it closes the progress dialog and alerts the error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class PaymentDeliveredCountCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context
): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        Log.e("carddelete","update_Delivered_Status_Count")
        if (response == Constant.success){
            viewModel.purchasesWithFirebaseAnalaytics(context)
            viewModel.showSuccessMessage(context)
        }
        else{
            ProgressDialog.closeDialog()
            // The context is cast to AppCompatActivity for the alert, so any other Context type
            // throws here.
            Utils.showAlertWithoutButton(context as AppCompatActivity,AlertTitle.appName,error)
        }
    }
}
