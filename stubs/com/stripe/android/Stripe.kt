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
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Creates card tokens through Stripe's token request (the HTTP stand-in keeps the card); a confirmed
 * payment comes back unpaid ([StripeIntent.Status.RequiresPaymentMethod] with an error message)
 * unless a test sets [paidForTests].
 */
class Stripe(context: Context, private val publishableKey: String) {

    /** Posts the card to POST /v1/tokens off the main thread; answers on the main looper with the token or Stripe's error. */
    fun createCardToken(card: Card, idempotencyKey: String?, stripeAccountId: String?, callback: ApiResultCallback<Token>) {
        val form = listOf("card[number]" to card.number, "card[exp_month]" to card.expMonth, "card[exp_year]" to card.expYear, "card[cvc]" to card.cvc)
            .joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v?.toString().orEmpty(), "UTF-8") }
        thread {
            val answer = try {
                val conn = URL("https://api.stripe.com/v1/tokens").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Authorization", "Bearer $publishableKey")
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.outputStream.use { it.write(form.toByteArray()) }
                val body = (if (conn.responseCode == 200) conn.inputStream else conn.errorStream).reader().readText()
                JsonParser.parseString(body).asJsonObject
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                val id = answer?.get("id")?.asString
                if (id != null) callback.onSuccess(Token(id))
                else callback.onError(Exception(answer?.getAsJsonObject("error")?.get("message")?.asString ?: "Could not reach Stripe."))
            }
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
