package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Deletes a saved card: posts to Webservices.deleteCard and reports like [CardValidation].
 */
class RemoveCard : CardValidation() {

    /** Args in order: Stripe customer id, card id (encrypted with CryptLib), Stripe key. */
    override fun doInBackground(vararg args: String?): String = post(
        Webservices.deleteCard,
        listOf("stripecustomerid", "cardid", "stripekey").zip(args.asList())
    )
}
