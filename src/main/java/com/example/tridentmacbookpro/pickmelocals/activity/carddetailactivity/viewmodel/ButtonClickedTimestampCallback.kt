/*
 * Stores the fetched order time on the model as ServerTimestamp, then calls orderPlaceProcessNew
 * with the view's context; the error string is never checked.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.view.View
import java.util.Date

class ButtonClickedTimestampCallback(
    private val model: CardDetailViewModel,
    private val view: View
) : (Date, String) -> Unit {
    override fun invoke(res: Date, err: String) {
        model.ServerTimestamp = res
        model.orderPlaceProcessNew(view.context)
    }
}
