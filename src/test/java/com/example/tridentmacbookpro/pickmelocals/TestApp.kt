package com.example.tridentmacbookpro.pickmelocals

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import backend.StubBackend
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * What the job tests share: a fresh backend (the seed), a signed-in customer's preferences as the
 * login writes them, running the main looper, and reading a screen's visible texts.
 */
object TestApp {
    /** The seed's existing customer (phone +447700900123). */
    const val CUSTOMER = "uid_447700900123"

    fun freshBackend() {
        FirebaseFirestore.resetToSeed()
        FirebaseDatabase.getInstance().reference.setValue(null)
        StubBackend.reset()
    }

    /** Preferences of a signed-in customer with a delivery address, as login and address save them. */
    fun signedIn(uid: String = CUSTOMER, address: String = "Flat 4, 21 Arlington Road, London NW1 7JT") {
        val prefs = MyPreferences(RuntimeEnvironment.getApplication())
        prefs.putString(MyPreferences.userID, uid)
        prefs.deliveryAddress = address
    }

    /** What the home screen loads into PickMeLocals before its tiles open (cities, countries, customer). */
    fun homeLoaded(uid: String = CUSTOMER) {
        val pml = PickMeLocals.instance
        FirebaseGetData.instance.fetchOperatingCityMaster { list, _ -> pml.setOperatingCityModel(list) }
        FirebaseGetData.instance.fetchCountryCode { list, _ -> pml.countryCodeArray = list }
        FirebaseGetData.instance.fetchCustomer(uid) { customer, _ -> pml.setCustomerSharedInfor(customer) }
        pml.redeem_Url = "https://functions.app.example/redeem"
        idle()
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Runs the main looper until [done] (the HTTP stand-in answers on other threads), at most [tries] times 100 ms. */
    fun waitFor(tries: Int = 100, done: () -> Boolean) {
        repeat(tries) { idle(); if (done()) return; Thread.sleep(100) }
    }

    fun texts(activity: Activity): List<String> = StartApp.visibleTexts(activity.window.decorView)

    fun <T : View> view(activity: Activity, id: Int): T = activity.findViewById(id)

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
