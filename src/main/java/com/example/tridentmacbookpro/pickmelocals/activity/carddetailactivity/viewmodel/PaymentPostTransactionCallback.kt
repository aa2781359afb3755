/*
 * Starts the payment chain once the transaction payment post returns. On success it stores the
 * order details as the original order detail, and the chain then runs through updateOrdersCard,
 * the status count fetch, and its increment or creation. A failure closes the progress dialog and
 * shows an alert.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class PaymentPostTransactionCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context,
    private val err: String,
    private val docId: String
): Function2<String, String, Unit> {
    override fun invoke(res: String, errs: String) {
        if (res == Constant.success) {
            Log.e("carddelete","postOrderTransPayment")
            // Read from the view model's preference store when the callback runs, not when it was
            // built.
            val original_order_model = viewModel.myPreference.orderDetails

            viewModel.createOriginalOrderDetail(
                original_order_model, PaymentOriginalDetailCallback(
                    viewModel,
                    docId,
                    context,
                    err
                )
            )
        } else {
            ProgressDialog.closeDialog()
            // The alert uses the err given at construction, not the errs argument.
            Utils.showAlertWithoutButton(context as AppCompatActivity,AlertTitle.appName,err)
        }
    }
}
