package com.example.tridentmacbookpro.pickmelocals.utils

import android.os.AsyncTask
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Saves a card: posts the Stripe card token to Webservices.onlinePayment (form-encoded, like
 * OnlinePaymentTransaction) and reports the answer's ReturnCode and Message to the listener.
 * [RemoveCard] does the same for deleting a card.
 */
open class CardValidation : AsyncTask<String?, Void, String>() {
    private var listener: CardValidationListner? = null

    fun setListener(listener: CardValidationListner) {
        this.listener = listener
    }

    /**
     * Both callbacks come after every answer, on the main thread: [getResponse] with the code (0
     * when the answer could not be read) and message, [getCardDetails] with whether it was 200.
     * Implement the one you need.
     */
    interface CardValidationListner {
        fun getResponse(value: Int?, mesage: String) {}
        fun getCardDetails(userCardModel: Boolean) {}
    }

    /** Args in order: card token, customer id, Stripe customer id, city id, Stripe key. */
    override fun doInBackground(vararg args: String?): String = post(
        Webservices.onlinePayment,
        listOf("token", "customerid", "stripecustomerid", "cityid", "stripekey").zip(args.asList())
    )

    override fun onPostExecute(result: String) {
        val (code, message) = try {
            JSONObject(result).let { it.getInt("ReturnCode") to it.optString("Message") }
        } catch (e: JSONException) {
            0 to (e.message ?: "")
        }
        listener?.getResponse(code, message)
        listener?.getCardDetails(code == 200)
    }

    companion object {
        /** POSTs [fields] form-encoded to [url]; the body of a 200 answer, else "" (50 s timeouts). */
        fun post(url: String, fields: List<Pair<String, String?>>): String = try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.readTimeout = 50000
            conn.connectTimeout = 50000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = fields.joinToString("&") {
                URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second ?: "", "UTF-8")
            }
            conn.outputStream.use { it.write(body.toByteArray()) }
            if (conn.responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
