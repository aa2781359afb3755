// Stand-in for Stripe's Token (com.stripe.android.model).
package com.stripe.android.model

class Token internal constructor(val id: String)
