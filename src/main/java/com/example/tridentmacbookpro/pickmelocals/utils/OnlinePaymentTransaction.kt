/*
 * Posts a payment request off the main thread and reports the server's reply to a listener.
 * Callers set the listener, then execute the task with six strings. doInBackground form-encodes
 * those strings and returns either the response body or a fallback string. onPostExecute parses
 * that result as JSON with Message and ReturnCode fields. Any result that is not such JSON reaches
 * the listener as code 0, with the parse error's message.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.os.AsyncTask
import android.util.Log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.io.forEachLine
import org.json.JSONException
import org.json.JSONObject

class OnlinePaymentTransaction : AsyncTask<String, Void, String>()
{
    /**
     * The listener is optional; if it is unset, the result is still parsed but nobody is notified.
     */
    private var listener: CardValidationListner? = null
    fun setListener(listener: CardValidationListner) {
        this.listener = listener
    }

    interface CardValidationListner {
        fun getResponse(value: Int?,mesage: String)
    }

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg arg0: String): String? {
        return try {
            val url = URL(Webservices.paymentTransaction)
            val jsonParam = JSONObject()
            // Arguments must come in this order: order id, customer id, Stripe customer id, card
            // id, payment flag, Stripe key. Fewer than six throws, and the catch below turns that
            // into the fallback result.
            jsonParam.put("orderid",arg0[0])
            jsonParam.put("customerid", arg0[1])
            jsonParam.put("stripecustomerid", arg0[2])
            jsonParam.put("cardid", arg0[3])
            jsonParam.put("paymentflag", arg0[4])
            jsonParam.put("stripekey",arg0[5])
            val conn = url.openConnection() as HttpURLConnection
            conn.readTimeout = 50000
            conn.connectTimeout = 50000
            conn.requestMethod = "POST"
            conn.doInput = true
            conn.doOutput = true
            val os = conn.outputStream
            val writer = BufferedWriter(
                OutputStreamWriter(os, "UTF-8")
            )
            writer.write(getPostDataString(jsonParam))
            writer.flush()
            writer.close()
            os.close()
            val responseCode = conn.responseCode
            // A non-200 status returns just the code as text, for example "500". That is not a
            // JSON object, so onPostExecute reports code 0.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val response: String
                val input = BufferedReader(InputStreamReader(conn.inputStream))
                val buffer = StringBuffer("")
                input.forEachLine {
                    buffer.append(it)
                }
                response = buffer.toString()
                input.close()
                response
            } else responseCode.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Unit's string form, "kotlin.Unit", is likewise not JSON and reaches the listener as
            // code 0.
            Unit.toString()
        }

    }

    override fun onPostExecute(result: String) {
        try {
            val jObj = JSONObject(result)
                val message=jObj.getString("Message")
                val code =jObj.getInt("ReturnCode")
                listener?.getResponse(code,message)
        }
        catch (ex: JSONException)
        {
            Log.d("res",result)
            listener?.getResponse(0,ex.message!!)
            ex.printStackTrace()
        }
    }

    // Encodes the JSON fields as an application/x-www-form-urlencoded body
    @Throws(Exception::class)
    private fun getPostDataString(params: JSONObject): String {
        val result = StringBuilder()
        var first = true
        val itr = params.keys()
        while (itr.hasNext()) {
            val key = itr.next()
            val value = params.get(key)
            // Pairs are joined with & and both key and value are URL-encoded, so a value "12 3"
            // for orderid is sent as orderid=12+3.
            if (first) first = false else result.append("&")
            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return result.toString()
    }
}
