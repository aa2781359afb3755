package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.view.View
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData

class ButtonClickedFetchCallback(
    private val model: CardDetailViewModel,
    private val view: View
) : (String, String) -> Unit {
    /**
     * The response and error are ignored. The order's updated time is always fetched, and this
     * throws if orderId is null.
     */
    override fun invoke(response: String, error: String) {
        FirebaseGetData.getInstance()
            .fetchUpdatedTime(
                model.myPreference.orderId!!, ButtonClickedTimestampCallback(
                    model, view
                )
            )
    }
}
