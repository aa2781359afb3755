// Stand-in for Stripe's Card (com.stripe.android.model).
package com.stripe.android.model

/**
 * Keeps only these four values, unlike Stripe's fuller Card.
 */
class Card private constructor(val number: String?, val expMonth: Int?, val expYear: Int?, val cvc: String?) {
    class Builder(private val number: String?, private val expMonth: Int?, private val expYear: Int?, private val cvc: String?) {
        fun build() = Card(number, expMonth, expYear, cvc)
    }
}
