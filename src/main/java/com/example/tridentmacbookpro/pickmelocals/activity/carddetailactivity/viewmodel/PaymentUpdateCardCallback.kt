/*
 * Handles the result of updateOrdersCard in the payment chain. On Constant.success it fetches the
 * store's order status counts and hands them to PaymentFetchCountCallback. Otherwise it closes the
 * progress dialog and alerts.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class PaymentUpdateCardCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context,
    private val err: String
): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        if (response == Constant.success)
        {
            Log.e("carddelete","updateOrdersCard")
            // storeId is required here, and the !! throws if it is null.
            FirebaseGetData.instance.fetchOrderStatusCount(viewModel.myPreference.storeId!!,
                PaymentFetchCountCallback(viewModel, context))
        }
        else
        {
            ProgressDialog.closeDialog()
            // The incoming error argument is not shown; the alert shows the err supplied at
            // construction.
            Utils.showAlertWithoutButton(context as AppCompatActivity,AlertTitle.appName,err)
        }
    }
}
