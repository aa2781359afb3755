// Stand-in for Stripe's StripeIntent (com.stripe.android.model).
package com.stripe.android.model

interface StripeIntent {
    enum class Status { Canceled, RequiresPaymentMethod, Succeeded }
}
