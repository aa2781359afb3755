package com.example.tridentmacbookpro.pickmelocals.account

import android.view.View
import android.widget.EditText
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.DeleteUser.DeleteActivity
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.example.tridentmacbookpro.pickmelocals.activity.settingsactivity.SettingsActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Delete the account: confirmed in Settings, re-verified by code, the customer anonymised, signed out. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    /**
     * A getter, so each use reads the current application rather than one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        // Providers are created after the reset and before any screen, as the system does at
        // launch.
        StartApp.startProviders()
        TestApp.signedIn()
        Account.loadMasters()
        FirebaseGetData.getInstance().fetchCustomerDetails(TestApp.CUSTOMER, app)
    }

    @Test
    fun codeAnonymisesTheCustomerAndSignsOut() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        TestApp.idle()
        settings.findViewById<View>(R.id.layout_user_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_ok).performClick()
        // OK in the confirmation dialog starts DeleteActivity; that started intent is used to
        // build the activity, so it gets the extras Settings sent.
        val delete = Robolectric.buildActivity(DeleteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestApp.idle()
        delete.findViewById<EditText>(R.id.pinView).setText(Account.smsCode())
        delete.findViewById<View>(R.id.btn_otp_verify).performClick()
        // The Stripe request runs on a background thread; deletion and login follow it.
        repeat(100) { if (shadowOf(app).peekNextStartedActivity() == null) { Thread.sleep(50); TestApp.idle() } }

        // nextStartedActivity takes the intent that peekNextStartedActivity in the loop above only
        // looked at.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val customer = Account.doc("Customer_Shared_Information")
        // Name and email must be replaced by XXXXX and the mobile number by 0. The number is read
        // through Number so any numeric type compares as a Long.
        assertEquals(listOf("XXXXX", "XXXXX", 0L), listOf(customer["Customer_First_Name"], customer["Customer_Email_Address"], (customer["Customer_Mobile_Number"] as Number).toLong()))
        assertEquals("XXXXXX", Account.doc("Customer_Master")["Stripe_Customer_Id"])
        assertEquals("", MyPreferences(app).getString(MyPreferences.userID))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Stripe no longer holds the customer's cards.
        val cards = URL("https://api.stripe.com/v1/customers/cus_stub_447700900123/sources").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer sk_test_account") }.getInputStream().reader().readText()
        assertTrue(cards, cards.replace(" ", "").contains("\"data\":[]"))
    }
}
