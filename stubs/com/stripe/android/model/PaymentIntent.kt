// Stand-in for Stripe's PaymentIntent (com.stripe.android.model).
package com.stripe.android.model

class PaymentIntent internal constructor(
    val id: String?, val paymentMethodId: String?, val status: StripeIntent.Status?, val lastPaymentError: Error?
) : StripeIntent {
    /** Why the last payment attempt failed. */
    class Error internal constructor(val message: String?)
}
