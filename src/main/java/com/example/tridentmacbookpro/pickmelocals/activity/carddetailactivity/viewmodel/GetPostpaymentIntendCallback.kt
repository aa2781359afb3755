package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

/**
 * Accepts a response and error pair and does nothing with either.
 */
object GetPostpaymentIntendCallback : (String, String) -> Unit {
    override fun invoke(response: String, errors: String) {

    }
}
