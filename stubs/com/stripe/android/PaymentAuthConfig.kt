// Stand-in for Stripe's PaymentAuthConfig (com.stripe.android): 3-D Secure 2 settings, taken and unused (no authentication step here).
package com.stripe.android

/**
 * Builder setters ignore their arguments and init stores nothing; Stripe's init keeps the config
 * for 3-D Secure 2.
 */
class PaymentAuthConfig private constructor() {
    class Builder {
        fun set3ds2Config(config: Stripe3ds2Config) = this
        fun build() = PaymentAuthConfig()
    }

    class Stripe3ds2Config private constructor() {
        class Builder {
            fun setTimeout(timeout: Int) = this
            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) = this
            fun build() = Stripe3ds2Config()
        }
    }

    class Stripe3ds2UiCustomization private constructor() {
        class Builder {
            fun setLabelCustomization(labelCustomization: Stripe3ds2LabelCustomization) = this
            fun build() = Stripe3ds2UiCustomization()
        }
    }

    class Stripe3ds2LabelCustomization private constructor() {
        class Builder {
            fun setTextFontSize(size: Int) = this
            fun build() = Stripe3ds2LabelCustomization()
        }
    }

    companion object {
        @JvmStatic
        fun init(config: PaymentAuthConfig) {}
    }
}
