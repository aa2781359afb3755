/*
 * Ignores the referral creation result and shows the view model's success alert once the post
 * returns.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context

internal class SuccessReferralCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context
): Function1<String, Unit> {
    override fun invoke(res: String) {
        viewModel.successAlert(context)
    }
}
