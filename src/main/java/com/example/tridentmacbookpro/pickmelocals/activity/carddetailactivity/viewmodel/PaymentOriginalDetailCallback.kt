/*
 * Runs after createOriginalOrderDetail and moves the payment chain on to updateOrdersCard for
 * docId, passing err down the chain.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import android.util.Log

internal class PaymentOriginalDetailCallback(
    private val viewModel: CardDetailViewModel,
    private val docId: String,
    private val context: Context,
    private val err: String
): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        Log.e("carddelete","createOriginalOrderDetail")
        // The response and error are not checked, so this step proceeds either way.
        viewModel.updateOrdersCard(
            docId,
            PaymentUpdateCardCallback(viewModel, context, err)
        )
    }
}
