/*
 * Drives the settings screen under Robolectric for three users: a signed-in customer, a guest, and
 * a customer whose currency is AED. Each test builds the activity through its lifecycle with
 * setup(), clicks views by id, and then reads either the intent the app tried to start (from the
 * application shadow) or the newest dialog (from ShadowDialog). setUp gives every test the same
 * backend, providers, masters and London/GBP preferences. Each test body decides whether a user is
 * signed in, and it must do so before the activity is built.
 */
package com.example.tridentmacbookpro.pickmelocals.account

import android.content.Intent
import android.net.Uri
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.example.tridentmacbookpro.pickmelocals.activity.privacypolicyactivity.activity.PrivacyPolicyActivity
import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.activity.ProfileActivity
import com.example.tridentmacbookpro.pickmelocals.activity.settingsactivity.SettingsActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings, sign out, refer a friend: the settings screen a signed-in customer or a guest sees. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This is a getter rather than a stored value, so each access fetches the application of the
     * test that is running now. Both MyPreferences and shadowOf are handed this instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
        Account.loadMasters()
        // The customer test expects a GB privacy page and a £ referral text, and the AED test
        // overrides currencyCode. Those expectations rest on this default being written before any
        // activity is built.
        MyPreferences(app).apply { cityId = "city_london"; currencyCode = "GBP" }
    }

    /**
     * Clicks a view inside the most recently shown dialog, so it is only meaningful right after
     * the click that opened that dialog. An id that is not in the dialog gives a null view, and
     * performClick then throws.
     */
    private fun clickDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()

    @Test
    fun customerSeesProfileOpensPrivacyRefersAndSignsOut() {
        // The customer is signed in before buildActivity, so the name, phone and email asserted
        // below are in place when setup() runs the lifecycle.
        TestApp.signedIn()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Work posted during startup is run before the texts are collected.
        TestApp.idle()
        val texts = TestApp.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Olivia Bennett", "7700900123", "olivia.bennett@example.com")))
        assertTrue(TestApp.text(screen, R.id.app_version).startsWith("V "))

        screen.findViewById<android.view.View>(R.id.rel_user_profile).performClick()
        // nextStartedActivity removes the oldest unread started intent. Each click is therefore
        // checked against exactly the intent it produced, in click order.
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        screen.findViewById<android.view.View>(R.id.rel_fav).performClick()
        assertEquals(YourOrdersActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        screen.findViewById<android.view.View>(R.id.lin_privacy).performClick()
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, policy.component!!.className)
        // The page address travels as the "url" extra. The expected one is the GB page that
        // matches the preferences set in setUp.
        assertEquals("https://functions.app.example/legal/privacy-gb.html", policy.getStringExtra("url"))

        screen.findViewById<android.view.View>(R.id.rel_coupon_share).performClick()
        TestApp.idle()
        // The share is started through a chooser, so the real share intent is the EXTRA_INTENT
        // nested inside the started intent. The idle() before it lets the link be built first.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Invite a friend and you both get £5 off\n"))
        var link: Uri? = null
        // The second line of the share text is a dynamic link. Resolving it and checking how its
        // deep link ends proves that the customer's own code is embedded, not merely that some
        // link is present.
        FirebaseDynamicLinks.getInstance().getDynamicLink(Intent().setData(Uri.parse(text.lines()[1]))).addOnSuccessListener { link = it!!.link }
        TestApp.idle()
        assertTrue(link.toString(), link.toString().endsWith("OLIVIA5"))

        // Sign-out asks for confirmation first. Only OK on that dialog leads to the three results
        // checked next: the login screen is started, the stored user id becomes "" and settings
        // finishes.
        screen.findViewById<android.view.View>(R.id.layout_signuout).performClick()
        clickDialog(R.id.alert_ok)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", MyPreferences(app).getString(MyPreferences.userID))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun guestIsAskedToLogIn() {
        // No signedIn() call is made, so the screen is built for a guest.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.rel_user_profile).visibility)
        screen.findViewById<android.view.View>(R.id.rel_coupon_share).performClick()
        val sheet = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.alert_sub_title)
        assertEquals("You need to login to refer your friends", sheet.text.toString())
        clickDialog(R.id.alert_ok)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun referralInDirhamsIsNotOpenYet() {
        TestApp.signedIn()
        MyPreferences(app).currencyCode = "AED"
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.rel_coupon_share).performClick()
        // With AED, the share row shows an error dialog with this text in place of a share. No
        // started intent is read here.
        assertEquals("Yet to develop", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.error_msg).text.toString())
    }
}
