package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.view.View
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData

class ButtonClickedFetchCallback(
    private val model: CardDetailViewModel,
    private val view: View
) : (String, String) -> Unit {
    /**
     * The response is ignored. If an error is passed, nothing further is done; otherwise the
     * order's updated time is fetched, and this throws if orderId is null.
     */
    override fun invoke(response: String, error: String) {
        if (error.isNotEmpty()) return
        FirebaseGetData.getInstance()
            .fetchUpdatedTime(
                model.myPreference.orderId!!, ButtonClickedTimestampCallback(
                    model, view
                )
            )
    }
}
