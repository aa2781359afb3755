/*
 * Saves the fetched time as the model's ServerTimestamp, then calls orderPlaceProcessNew with the
 * given context; the error is not checked.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import java.util.Date

class ShowBottomSheetTimestampCallback(
    private val model: CardDetailViewModel,
    private val context: Context
) : (Date, String) -> Unit {
    override fun invoke(res: Date, err: String) {
        model.ServerTimestamp = res
        model.orderPlaceProcessNew(context)
    }
}
