/*
 * Handles the result of an order-placing call. On Constant.success it chains into fetching the
 * store's order status count and leaves the progress dialog open. Otherwise it ends the flow by
 * closing the dialog and alerting the returned error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class OrderPlaceProcessNewCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context
): Function2<String, String, Unit> {
    override fun invoke(res: String, error: String) {
        if (res == Constant.success)
        {
            // storeId must be set, because the !! throws before the fetch starts if it is null.
            FirebaseGetData.instance.fetchOrderStatusCount(viewModel.myPreference.storeId!!,
                OrderPlaceStatusCountCallback(viewModel,context)
            )
        }
        else
        {
            ProgressDialog.closeDialog()
            // The context must be an AppCompatActivity, or this cast throws.
            Utils.showAlertWithoutButton(context as AppCompatActivity,AlertTitle.appName,error)
        }
    }
}
