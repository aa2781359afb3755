/*
 * Last step of the payment chain when no status count document existed. After
 * createOrderStatusCount succeeds it logs the purchase to analytics and shows the success message.
 * On failure it closes the progress dialog and alerts the returned error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class PaymentCreateCountCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        Log.e("carddelete","createOrderStatusCount")
        if (response == Constant.success){
            // Analytics is logged before the success message is shown.
            viewModel.purchasesWithFirebaseAnalaytics(context)
            viewModel.showSuccessMessage(context)
        }
        else{
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(context as AppCompatActivity,AlertTitle.appName,error)
        }
    }
}
