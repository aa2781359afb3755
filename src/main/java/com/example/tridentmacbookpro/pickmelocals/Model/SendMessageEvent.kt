package com.example.tridentmacbookpro.pickmelocals.model

/**
 * The app's EventBus event: [message] is one of the Constant keys (paymentDone, outOfStock,
 * storeMaster, networkReachability, ...) that the subscribers compare against.
 */
data class SendMessageEvent(var message: String)
