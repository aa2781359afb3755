/*
 * Fetches a customer's saved cards from the Stripe API on a background thread and passes them to a
 * listener on the main thread. doInBackground builds the request from the customer id passed to
 * execute and reads the whole response body into a string. onPostExecute then parses the body's
 * data array into UserCardModel objects. Set the listener before the task finishes. The listener
 * gets a list in every outcome, and the list is empty when the body cannot be parsed.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.os.AsyncTask
import android.util.Log

import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.model.UserCardModel

import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

class GetUserCards() : AsyncTask<String, Void, String>() {

    private var listener : getCard? = null

    fun setListener(listener: getCard) {
        this.listener = listener
    }

    /**
     * strings[0] is the customer id. On a bad URL or a network error, whatever was read so far is
     * returned, which is often nothing.
     */
    override fun doInBackground(vararg strings: String?): String {
        var urlConnection: HttpURLConnection? = null
        val sb = StringBuilder()
        try {
            val url = URL("https://api.stripe.com/v1/customers/" + strings[0] + "/sources?object=card")
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection!!.setRequestProperty("authorization",
                    "Bearer  " + StripeKey.secret_key)
            urlConnection!!.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded")
            val inputStreamReader = InputStreamReader(urlConnection.inputStream)
            // Lines are joined with no separators between them, and JSON parsing does not need
            // them.
            inputStreamReader.forEachLine { sb.append(it) }

            return sb.toString()
        } catch (e: MalformedURLException) {
            Log.e("", "Error processing Places API URL", e)
            return sb.toString()
        } catch (e: IOException) {
            Log.e("", "Error connecting to Places API", e)
            return sb.toString()
        } finally {
            // Runs on success and on error, so the connection is always released.
            urlConnection?.disconnect()
        }

    }

    /**
     * doInBackground never returns null. An empty or non-JSON body makes JSONObject or
     * getJSONArray throw, and the catch below then delivers an empty list.
     */
    override fun onPostExecute(s: String?) {

        var userCardModelList  = ArrayList<UserCardModel>()

        try{
            if(s!=null) {
                val jsonObj = JSONObject(s!!)

                val jsonArray = jsonObj.getJSONArray("data")
                Log.d("userCard", jsonArray.toString())

                // Each element of data becomes one UserCardModel. If any element lacks a field,
                // getString or getInt throws. The catch then delivers only the cards parsed before
                // that element.
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    var model = UserCardModel(
                        id = jsonObject.getString("id"),
                        brand = jsonObject.getString("brand"),
                        customer = jsonObject.getString("customer"),
                        exp_month = jsonObject.getInt("exp_month"),
                        exp_year = jsonObject.getInt("exp_year"),
                        last4 = jsonObject.getString("last4")
                    )

                    userCardModelList.add(model)
                }

                if(listener != null){
                    listener!!.getCardDetails(userCardModelList)
                }
            }else{
                if(listener != null){
                    listener!!.getCardDetails(userCardModelList)
                }
            }
        }catch (e : JSONException){
            if(listener != null){
                listener!!.getCardDetails(userCardModelList)
            }
        }

    }

    interface getCard{
        fun getCardDetails(userCardModelList  : ArrayList<UserCardModel>)
    }
}
