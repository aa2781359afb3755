/*
 * Checks that screens with no launcher in the app are registered and inflate a layout: five
 * activities are built directly, and two fragments are attached to a HomeActivity host. setUp
 * signs a customer in and saves a currency symbol and a postcode. It also names a product on the
 * PickMeLocals order line, because POAddProduct reads that shared line. The second test uses the
 * same screen to trace its bundle pricing through minus and plus taps.
 */
package com.example.tridentmacbookpro.pickmelocals.home

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.CollapseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.freshchat.FrashChatActivity
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.activity.POActivity
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferaddproduct.activity.POAddProduct
import com.example.tridentmacbookpro.pickmelocals.activity.video_activity
import com.example.tridentmacbookpro.pickmelocals.fragment.SettingsFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.fragment.ExploreFragment
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.freshchat.consumer.sdk.Freshchat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens nothing in the app starts: each is registered and opens with its layout. */
@RunWith(RobolectricTestRunner::class)
class UnstartedScreensTest {

    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
        // POAddProduct edits the cart line the cart hands it
        MyPreferences(RuntimeEnvironment.getApplication()).currencySymbol = "£"
        MyPreferences(RuntimeEnvironment.getApplication()).postCode = "NW1 7JT"
        PickMeLocals.getInstance().orderDetails.ref_Products_Display_Name = "Bananas"
    }

    @Test
    fun eachScreenOpensWithItsLayout() {
        for (cls in listOf(CollapseActivity::class.java, video_activity::class.java, FrashChatActivity::class.java,
                POActivity::class.java, POAddProduct::class.java)) {
            // Every screen gets the same extra, as though each were opened from the cart.
            val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra(Constant.currentActivity, Constant.cartfragment)
            val screen: Activity = Robolectric.buildActivity(cls, intent).setup().get()
            TestApp.idle()
            // Printed only to help when a screen fails; nothing asserts on it.
            println("SCREEN ${cls.simpleName}: " + TestApp.texts(screen))
            // A non-empty content frame means setContentView ran; the class name is the failure
            // message, so the failing screen is named.
            assertTrue(cls.simpleName, screen.findViewById<android.view.ViewGroup>(android.R.id.content).childCount > 0)
        }
        // the chat profile carries the stored postcode
        assertEquals("NW1 7JT", Freshchat.getInstance(RuntimeEnvironment.getApplication()).userProperties["Postal_Code"])
        for (page in listOf<Fragment>(ExploreFragment(), SettingsFragment())) {
            // both pages were HomeActivity's
            val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // commitNow attaches the fragment synchronously, so its view exists by the time of the
            // assertion.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            TestApp.idle()
            assertNotNull(page.javaClass.simpleName, page.view)
        }
    }

    /** POAddProduct's bundle price (3 for £10, else £4 each): down from 6 to 4, then up to 5, is a bundle and two. */
    @Test
    fun bundlePriceAfterStepsDownAndUp() {
        // Quantity starts at 6, with a unit fare of 4.0 and a bundle of 3 for 10.0.
        PickMeLocals.getInstance().orderDetails.apply { no_Of_Order = 6; ref_Products_Actual_Fare = 4.0; is_Marked_Up_Price_Enabled = true; marked_Up_Quantity = 3; marked_Up_Price = 10.0 }
        val intent = Intent(RuntimeEnvironment.getApplication(), POAddProduct::class.java).putExtra(Constant.currentActivity, Constant.cartfragment)
        val screen = Robolectric.buildActivity(POAddProduct::class.java, intent).setup().get()
        // Two minus taps go 6 to 5 to 4, and one plus tap goes back to 5.
        for (id in listOf(R.id.minusBtn_textVw_poaddProductDetail, R.id.minusBtn_textVw_poaddProductDetail, R.id.plusBtn_textVw_poaddProductDetail))
            screen.findViewById<android.view.View>(id).performClick()
        // A quantity of 5 is one bundle of 3 at £10 plus 2 at £4 each = £18, shown as "£ 18.0".
        assertEquals("£ 18.0", TestApp.text(screen, R.id.productPrice_textVw_poaddProductDetail))
    }
}
