/*
 * Ignores both the response and the error, fetches the update time for the stored order id, and
 * hands it to ShowBottomSheetTimestampCallback.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData

class ShowBottomSheetResponseCallback(
    private val model: CardDetailViewModel,
    private val context: Context
) : (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        // Throws if orderId is null. Unlike ButtonClickedFetchCallback, a reported error does not
        // stop this fetch.
        FirebaseGetData.getInstance()
            .fetchUpdatedTime(model.myPreference.orderId!!, ShowBottomSheetTimestampCallback(model, context))
    }
}
