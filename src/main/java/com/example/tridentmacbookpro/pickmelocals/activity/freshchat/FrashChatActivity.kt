/*
 * Opens a chat screen that sets up the Freshchat SDK and fills its user profile from the customer
 * data held in PickMeLocals. It initialises the SDK with a FreshchatConfig, then sets the name,
 * email and phone on the SDK user. It then attaches user properties read from MyPreferences and
 * the store details. The phone prefix is "+" followed by the matching country code. Tapping the
 * send image opens the Freshchat conversation list.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.freshchat

import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

import java.util.HashMap

class FrashChatActivity : AppCompatActivity() {
    lateinit var myPreference: MyPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        myPreference = MyPreferences(this)
        val fcConfig = FreshchatConfig(
            "YOUR_FRESHCHAT_APP_ID",
            "YOUR_FRESHCHAT_APP_KEY"
        )
        fcConfig.domain = "msdk.eu.freshchat.com"
        fcConfig.isResponseExpectationEnabled = true
        fcConfig.isTeamMemberInfoVisible = true
        fcConfig.isCameraCaptureEnabled = true
        fcConfig.isGallerySelectionEnabled = true
        fcConfig.isResponseExpectationEnabled = true
        val freshchat = Freshchat.getInstance(applicationContext)
        freshchat.init(fcConfig)
        val instance = PickMeLocals.getInstance()
        // Picks the first country whose documentId equals the customer's country reference, or
        // null when none matches.
        val ref_country_code: CountryCodeModel? =
            instance.countryCodeArray.firstOrNull { it.documentId == instance.customerSharedInfo.ref_Customer_Country_Code_Id }
        val freshchat2 = Freshchat.getInstance(applicationContext)
        val user = freshchat2.user
        user.firstName = instance.customerSharedInfo.customer_First_Name
        user.lastName = instance.customerSharedInfo.customer_Last_Name
        user.email = instance.customerSharedInfo.customer_Email_Address
       // If no country matches, the prefix stays a bare "+". A country_Code of "44" gives "+44".
       var countryCodeStr = "+"
        if(ref_country_code != null && ref_country_code.country_Code != null) {
            countryCodeStr += ref_country_code.country_Code
        }
        Log.d("phoine",countryCodeStr + instance.customerSharedInfo.customer_Mobile_Number)
        user.setPhone(
            countryCodeStr,
            instance.customerSharedInfo.customer_Mobile_Number.toString()
        )
        val freshchat3 = Freshchat.getInstance(applicationContext)
        freshchat3.user = user
        Freshchat.getInstance(applicationContext).user = user
        val fm_Id = myPreference.getString(MyPreferences.userID)
        val hashMap: HashMap<String, String> = HashMap()
        // Throws NullPointerException when no user ID is stored in preferences.
        hashMap["User_Id"] = fm_Id!!
        hashMap["Store_Name"] = instance.storeDetailModel.store_Name
        // Throws NullPointerException when no post code is stored.
        hashMap["Postal_Code"] = myPreference.postCode!!
        Freshchat.getInstance(applicationContext).setUserProperties(hashMap)
        val img_send = findViewById<ImageView>(R.id.img_send)
        img_send.setOnClickListener { Freshchat.showConversations(applicationContext) }
    }
}
