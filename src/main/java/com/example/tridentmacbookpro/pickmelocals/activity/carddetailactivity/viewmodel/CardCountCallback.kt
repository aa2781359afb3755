/*
 * Receives the card count from getCardDetails, clears the selected position and broadcasts over
 * EventBus whether cards are available.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import org.greenrobot.eventbus.EventBus

internal class CardCountCallback(private val viewModel: CardDetailViewModel) : Function1<Int, Unit>{
    override fun invoke(it: Int) {
        print("Array count is $it")
        // Reset to -1 on every reload, whatever the count.
        viewModel.selectedPos = -1
        // Only a count of 2 or more posts cardsAvailable, so 0 or 1 posts noCards.
        if (it > 1) {
            EventBus.getDefault().post(SendMessageEvent(Constant.cardsAvailable))
        } else {
            EventBus.getDefault().post(SendMessageEvent(Constant.noCards))
        }

    }
}
