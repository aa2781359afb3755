// Stand-in for Stripe's Stripe client (com.stripe.android): a billing service that never completes a payment.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.Card
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.Token
import java.util.UUID

/**
 * Creates card tokens for well-formed cards; a confirmed payment comes back unpaid
 * ([StripeIntent.Status.RequiresPaymentMethod] with an error message) unless a test sets [paidForTests].
 */
class Stripe(context: Context, publishableKey: String) {

    /** Answers on the main looper: a token for a card that passes the Luhn check and has a month 1-12, else an error. */
    fun createCardToken(card: Card, idempotencyKey: String?, stripeAccountId: String?, callback: ApiResultCallback<Token>) {
        val digits = card.number.orEmpty().filter { it.isDigit() }
        val luhn = digits.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum()
        Handler(Looper.getMainLooper()).post {
            if (digits.length < 12 || luhn % 10 != 0) callback.onError(Exception("Your card number is incorrect."))
            else if (card.expMonth !in 1..12) callback.onError(Exception("Your card's expiration month is invalid."))
            else callback.onSuccess(Token("tok_" + UUID.randomUUID().toString().replace("-", "").take(24)))
        }
    }

    /**
     * Like a payment that needs no authentication step: the result comes straight back to the
     * activity's onActivityResult (request code [PAYMENT_REQUEST_CODE]), on the main looper.
     */
    fun confirmPayment(activity: Activity, params: ConfirmPaymentIntentParams) {
        val data = Intent().putExtra(EXTRA_SECRET, params.clientSecret).putExtra(EXTRA_METHOD, params.paymentMethodId)
        Handler(Looper.getMainLooper()).post {
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
        }
    }

    /** Returns false for any other request; else reports the payment intent, unpaid unless [paidForTests]. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        val id = data.getStringExtra(EXTRA_SECRET)?.substringBefore("_secret")
        val intent = if (paidForTests) {
            PaymentIntent(id, data.getStringExtra(EXTRA_METHOD), StripeIntent.Status.Succeeded, null)
        } else {
            PaymentIntent(id, null, StripeIntent.Status.RequiresPaymentMethod,
                PaymentIntent.Error("The payment was not completed: this billing stand-in never takes payments."))
        }
        callback.onSuccess(PaymentIntentResult(intent))
        return true
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_SECRET = "client_secret"
        private const val EXTRA_METHOD = "payment_method_id"

        /** For tests only (no app or start code sets it): true makes confirmed payments succeed. */
        @JvmStatic
        var paidForTests = false
    }
}
