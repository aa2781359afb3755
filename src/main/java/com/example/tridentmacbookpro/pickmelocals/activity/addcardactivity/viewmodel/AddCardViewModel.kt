/*
 * Collects card details through observable fields and turns them into a Stripe card token. On the
 * add button, fields are checked in a fixed order and the MM/YY expiry is parsed before a Card is
 * built. If StripeKey already holds a publishable key, the card is tokenized at once. Otherwise
 * fetchStripKey posts the delivery location to a web service, matches the returned City_Id against
 * PickMeLocals' city and currency lists, and stores the Stripe keys in the shared StripeKey before
 * tokenizing. Because StripeKey persists, later clicks skip the fetch. showConfirmCard sends the
 * token to CardValidation and opens CardDetailActivity when it reports 200.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.activity.CardDetailActivity
import com.example.tridentmacbookpro.pickmelocals.utils.CardValidation
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class AddCardViewModel : ViewModel() {
    val expiry_date = ObservableField<String>("")
    val name = ObservableField<String>("")
    /**
     * card_name is what goes to Card.Builder as the card number. name is only required to be
     * non-empty.
     */
    var card_name = ObservableField<String>("")
    val cvv = ObservableField<String>("")
    var pickMeLocals: PickMeLocals? = null
    /**
     * The PickMeLocals instance is captured once at construction. fetchStripKey reads its
     * operatingCityArray and currencyArray.
     */
    init {
        pickMeLocals = PickMeLocals.getInstance()
    }

    fun onButtonClicked(view: View) {
        // One handler serves both the add button and the close button, dispatched on the clicked
        // view's id.
        when (view.id) {
            R.id.btn_add -> {
                // Checks run in the order number, expiry, CVV, name. The first empty field shows
                // its toast and stops the rest.
                if (card_name.get().toString().isEmpty()) {
                    Toast.makeText(view.context, "Enter CardNumber", Toast.LENGTH_LONG).show()
                } else if (expiry_date.get().toString().isEmpty()) {
                    Toast.makeText(view.context, "Enter Expiry Date", Toast.LENGTH_LONG).show()
                } else if (cvv.get().toString().isEmpty()) {
                    Toast.makeText(view.context, "Enter CVV", Toast.LENGTH_LONG).show()
                } else if (name.get().toString().isEmpty()) {
                    Toast.makeText(view.context, "Enter Name", Toast.LENGTH_LONG).show()
                } else {
                    // Splits the expiry on "/": "08/27" gives ["08","27"], so month 8 and year 27.
                    // Text with no slash yields one part and is rejected below. Extra parts beyond
                    // two are ignored.
                    val expiryDateSplit =  expiry_date.get()!!.split("/".toRegex()).toTypedArray()
                    if (expiryDateSplit.size < 2) {
                        Toast.makeText(view.context, "Enter Expiry Date", Toast.LENGTH_LONG).show()
                        return
                    }
                    val mExpMonth = expiryDateSplit[0].toInt()
                    val mExpYear = expiryDateSplit[1].toInt()
                    // The two-digit year from the split is passed to the builder as is.
                    val card_builder= Card.Builder(card_name.get().toString(), mExpMonth, mExpYear, cvv.get().toString())
                    // Trimming makes a whitespace-only key count as missing, which routes to
                    // fetchStripKey instead.
                    if (StripeKey.key.trim().isNotEmpty()) {
                        showConfirmCard(view.context, card_builder.build())

                    } else {
                        fetchStripKey(view.context, card_builder.build())
                    }
                }

            }
            // The cast only works when the clicked view's context is the Activity itself.
            R.id.close -> (view.context as Activity).finish()
        }
    }

    /**
     * Builds a form-urlencoded body by joining key=value pairs with "&", URL-encoding each key and
     * value in UTF-8. For example, {"Lat":1.5,"PostalCode":""} becomes "Lat=1.5&PostalCode=".
     * Pairs follow the JSONObject's key iteration order, and an empty object gives "".
     */
    @Throws(Exception::class)
    internal fun getPostDataString(params: JSONObject): String {

        val result = StringBuilder()
        // first keeps a "&" from being written before the first pair.
        var first = true

        for (itr in params.keys()) {
            val key = itr
            val value = params.get(key)
            if (first)
                first = false
            else
                result.append("&")
            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))


        }
        return result.toString()
    }


    /**
     * The progress dialog is shown on the calling thread before the network work moves to a
     * background thread with doAsync.
     */
    fun fetchStripKey(context: Context, card: Card) {
        val preferenceUtils = MyPreferences(context)
        ProgressDialog.setDialog(context)
        doAsync {
            try {
                val url = URL(Webservices.homeDynamicaData)
                val jsonObject=JSONObject()
                jsonObject.put("Lat", preferenceUtils.deliveryCityLat)
                jsonObject.put("Lng", preferenceUtils.deliveryCityLong)
                // A null postCode makes the !! throw. That lands in the outer catch, which shows
                // the retry toast.
                if (preferenceUtils.postCode!!.isEmpty()) {
                    jsonObject.put("PostalCode", "")

                } else {
                    jsonObject.put("PostalCode", preferenceUtils.postCode)

                }
                val httpURLConnection: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                try {
                httpURLConnection.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                // Connect and read each time out after 15 seconds. A timeout also ends in the
                // outer catch.
                httpURLConnection.readTimeout = 15000
                httpURLConnection.connectTimeout = 15000
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.doInput = true
                httpURLConnection.doOutput = true
                val os: OutputStream = httpURLConnection.outputStream
                val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))

                writer.use {
                    it.write(getPostDataString(jsonObject))
                    it.flush()
                }
                os.close()

                // Reading responseCode sends the request. A non-200 HTTP status only closes the
                // dialog and shows no message.
                val responseCode: Int = httpURLConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val bufferedReader =
                        BufferedReader(InputStreamReader(httpURLConnection.inputStream))
                    val stringBuffer = StringBuffer("")
                    bufferedReader.forEachLine {
                        stringBuffer.append(it)
                    }
                    bufferedReader.close()
                    // This response object shadows the request's jsonObject inside this block.
                    val jsonObject = JSONObject(stringBuffer.toString())
                    // The body's ReturnCode is checked separately from the HTTP status. Any value
                    // other than 200 just closes the dialog.
                    if (jsonObject.getInt("ReturnCode") == 200) {
                        // The dialog is closed before the UI-thread work, and showConfirmCard
                        // opens a new one if tokenizing goes ahead.
                        ProgressDialog.closeDialog()
                        val cityID = jsonObject.getString("City_Id")
                        // The lookup, toast and showConfirmCard run on the main thread, since they
                        // touch UI and the Stripe client.
                        uiThread {

                            try {
                                // Takes the first operating city whose id equals the returned
                                // City_Id. A null array makes !! throw into the inner catch, which
                                // only closes the dialog.
                                val obj1 = pickMeLocals!!.operatingCityArray!!.filter { it.operatingCityID == cityID }.firstOrNull()
                                // The city must have a non-null ref_Country_Code_Id before its
                                // ref_Currency_Id is used. If no city matches, nothing further
                                // happens.
                                if (obj1 != null  && obj1.ref_Country_Code_Id != null) {
                                    val strCurrencyId = obj1.ref_Currency_Id
                                    val objCurrency =
                                        pickMeLocals!!.currencyArray!!.filter { it.documentId.trim() == strCurrencyId.trim() }.firstOrNull()
                                    // Each key is overwritten only when the currency supplies it.
                                    // Otherwise whatever StripeKey held before stays.
                                    if (objCurrency?.stripe_Publish_Key != null) {
                                        StripeKey.key = objCurrency.stripe_Publish_Key
                                    }
                                    if (objCurrency?.stripe_Secret_Key != null) {
                                        StripeKey.secret_key = objCurrency.stripe_Secret_Key
                                    }
                                // Rechecked after the lookup, because the currency may not have
                                // supplied a publishable key.
                                if (StripeKey.key.trim().isNotEmpty()) {

                                    showConfirmCard(context, card)
                                } else {
                                    Toast.makeText(
                                        context,
                                        "Couldn't process the payment please try again later",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }catch (e:Exception){
                                ProgressDialog.closeDialog()
                            }

                        }

                    } else {
                        ProgressDialog.closeDialog()
                    }
                } else {
                    ProgressDialog.closeDialog()
                }
                } finally {
                    // Disconnect runs on every path once the connection is opened, including when
                    // an exception passes through.
                    httpURLConnection.disconnect()
                }
            } catch (e: Exception) {
                // Covers URL, network and JSON failures: the dialog is closed, and the toast is
                // posted to the UI thread.
                ProgressDialog.closeDialog()
                e.printStackTrace()
                uiThread {
                    Toast.makeText(
                        context,
                        "Couldn't process the payment please try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Uses whatever StripeKey.key holds at call time, so a fetched key must already be stored
     * before this is called.
     */
    fun showConfirmCard(context: Context, card: Card) {
        ProgressDialog.setDialog(context)
        val preferenceUtils = MyPreferences(context)
        val stripe = Stripe(context, StripeKey.key)
        stripe.createCardToken(
            card,
            null,
            null,
            object : ApiResultCallback<Token> {
                override fun onSuccess(result: Token) {
                    // The listener is set before execute so the validation result is delivered to
                    // it.
                    val mCardValidation = CardValidation()
                    mCardValidation.setListener(object : CardValidation.CardValidationListner {
                        override fun getResponse(value: Int?, mesage: String) {
                            // A null or non-200 result shows the message CardValidation returned
                            // and closes the dialog.
                            if (value != null && value == 200) {
                                ProgressDialog.closeDialog()
                                // NEW_TASK lets the start succeed from a non-Activity context.
                                // CLEAR_TOP removes screens above an existing CardDetailActivity.
                                context.startActivity(
                                    context.intentFor<CardDetailActivity>()
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )

                            } else {
                                Toast.makeText(context, mesage, Toast.LENGTH_SHORT).show()
                                ProgressDialog.closeDialog()


                            }
                        }
                    })

                    val getCustomerId = MyPreferences(context)
                    var getCustomerIdString =
                        getCustomerId.getString(MyPreferences.stripCustomerID)
                    // A missing stored customer id becomes "", so execute always gets a non-null
                    // value here.
                    if (getCustomerIdString == null) {
                        getCustomerIdString = ""
                    }
                    var getSSStripSecretKey = StripeKey.secret_key
                    if (getSSStripSecretKey == null || getSSStripSecretKey == "") {
                        getSSStripSecretKey = ""
                    }

                    // Arguments go in this order: token id, user id, customer id, city id, secret
                    // key.
                    mCardValidation.execute(
                        result.id,
                        preferenceUtils.getString(MyPreferences.userID),
                        getCustomerIdString,
                        getCustomerId.cityId,
                        getSSStripSecretKey
                    )


                }

                // A tokenizing failure closes the dialog and shows Stripe's error message, and
                // CardValidation is never run.
                override fun onError(e: Exception) {
                    ProgressDialog.closeDialog()
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
