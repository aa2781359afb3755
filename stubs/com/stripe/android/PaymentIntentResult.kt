// Stand-in for Stripe's PaymentIntentResult (com.stripe.android).
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult internal constructor(val intent: PaymentIntent)
