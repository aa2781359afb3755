/*
 * Shows a help screen with chat and call buttons. The support number comes from the operating city
 * whose ID arrives in the "countrycode" intent extra. The dial prefix is "+" plus the customer's
 * country code. Chat first checks network reachability, then configures Freshchat, tags the user,
 * records an event and opens conversations. Call asks for confirmation in an alert and only then
 * opens the phone dialer.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.helpandsupportactivity.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

import java.util.HashMap

class HelpandSupportActivity : BaseActivity() {
    var pickMeLocals: PickMeLocals? = null
    /**
     * Stays 0 when no operating city matches, and the call button then does nothing after
     * confirmation.
     */
    var customer_help_number: Long? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helpand_support)
        this.pickMeLocals = PickMeLocals.getInstance()
        val chat_btn = findViewById<Button>(R.id.chat_btn)
        val call = findViewById<Button>(R.id.call)
        val operatingCityID = intent.getStringExtra("countrycode")
        val operatingCityArray = pickMeLocals!!.operatingCityArray
        var countrycode = "+"
        if (!operatingCityArray.isEmpty()) {
            // The loop has no break, so if several cities share the ID, the last match sets the
            // number.
            for (operatingCityModel in operatingCityArray) {
                if (operatingCityModel.operatingCityID == operatingCityID) {
                    customer_help_number = operatingCityModel.customer_Support_Number
                }
            }
        }
        val countryCodeArray = pickMeLocals!!.countryCodeArray
        val customerinfoobject = pickMeLocals!!.customerSharedInfo
        // Picks the first country whose documentId equals the customer's reference. With no match
        // the prefix remains "+".
        val ref_country_code: CountryCodeModel? =
            countryCodeArray.firstOrNull { it.documentId == customerinfoobject.ref_Customer_Country_Code_Id }
        if(ref_country_code != null && ref_country_code.country_Code != null) {
            countrycode += ref_country_code.country_Code
        }
        chat_btn.setOnClickListener {
            // When offline, only an alert is shown and Freshchat is not touched.
            if (!pickMeLocals!!.networkReachable) {
                Utils.showAlertWithoutButton(
                    this,
                    AlertTitle.appName,
                    AlertMessage.checkConnection
                )
            } else {
                getFreshChatConfig(countrycode, customerinfoobject)
            }
        }
        val back_helpAndSupport = findViewById<ImageView>(R.id.back_helpAndSupport)
        back_helpAndSupport.setOnClickListener { finish() }
        call.setOnClickListener { view ->
                Utils.showAlertWithButtoon(
                    view.context as AppCompatActivity,
                    AlertTitle.appName,
                    AlertMessage.callSupportTeam
                ) { result ->
                    if (result == Constant.okay && (
                                this.customer_help_number != null && customer_help_number != 0L)
                    ) {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call. For example, prefix "+91" and number 12345 give
                            // "tel:+91 12345".
                            val callIntent = Intent("android.intent.action.DIAL")
                            callIntent.data = Uri.parse(
                                "tel:" + countrycode + " " + customer_help_number.toString()
                            )
                            startActivity(callIntent)
                        } catch (ex: Exception) {
                            Toast.makeText(this, ex.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the help-and-support analytics ID
        // again.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.helpAndSupport)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Sets up Freshchat with the Webservices credentials and domain, then fills the SDK user from
     * customerinfoobject. It attaches User_Id, Store_Name and Postal_Code properties, records a
     * "Visited Order Details page" event with contact attributes, and finally opens the
     * conversation list. It reads pickMeLocals and MyPreferences, so both must already hold
     * customer and store data.
     */
    fun getFreshChatConfig(
        countryCodeStr: String,
        customerinfoobject: CustomerSharedInfoModel
    ) {
        // Joined without a space, "+91" and 12345 give "+9112345". This string is only logged,
        // while setPhone receives the prefix and number separately.
        val phone = countryCodeStr + customerinfoobject.customer_Mobile_Number
        Log.d("phone", phone)
        val config = FreshchatConfig(
            Webservices.APPID,
            Webservices.APPKEY
        )
        config.domain = Webservices.freshchatDomain
        config.isResponseExpectationEnabled = true
        config.isTeamMemberInfoVisible = true
        config.isCameraCaptureEnabled = true
        config.isGallerySelectionEnabled = true
        config.isResponseExpectationEnabled = true
        val freshchat = Freshchat.getInstance(this)
        freshchat.init(config)
        val freshchat2 = Freshchat.getInstance(this)
        val user = freshchat2.user
        user.firstName = customerinfoobject.customer_First_Name
        user.lastName = customerinfoobject.customer_Last_Name
        user.email = customerinfoobject.customer_Email_Address
        user.setPhone(countryCodeStr, customerinfoobject.customer_Mobile_Number.toString())
        val freshchat3 = Freshchat.getInstance(this)
        freshchat3.user = user
        val preferences = MyPreferences(this)
        val id = preferences.getString(MyPreferences.userID)
        val hashMap: HashMap<String, String> = HashMap()
        // Throws NullPointerException if no user ID is stored, and the post code below fails the
        // same way when it is missing.
        hashMap["User_Id"] = id!!
        hashMap["Store_Name"] = pickMeLocals!!.storeDetailModel.store_Name
        val postCode = preferences.postCode
        hashMap["Postal_Code"] = postCode!!
        Freshchat.getInstance(this).setUserProperties(hashMap)
        // Event attributes for the tracked event. The first name, last name and email each throw
        // NullPointerException through !! if they are null.
        val hashMap2: HashMap<String, String> = HashMap()
        hashMap2["From_Id"] = id
        hashMap2["To_Id"] = "AdminID"
        val customer_First_Name = customerinfoobject.customer_First_Name
        hashMap2["firstName"] = customer_First_Name!!
        val customer_Last_Name = customerinfoobject.customer_Last_Name
        hashMap2["lastName"] = customer_Last_Name!!
        val customer_Email_Address = customerinfoobject.customer_Email_Address
        hashMap2["email"] = customer_Email_Address!!
        hashMap2["Phone"] = countryCodeStr + customerinfoobject.customer_Mobile_Number
        hashMap2["Store_Name"] = pickMeLocals!!.storeDetailModel.store_Name
        Freshchat.trackEvent(this, "Visited Order Details page", hashMap2)
        Freshchat.showConversations(this)
    }
}
