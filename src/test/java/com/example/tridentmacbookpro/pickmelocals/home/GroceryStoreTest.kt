/*
 * Drives HomeActivity, the tabbed screen of one store, for the seeded grocery store on a fixed
 * phone-sized screen. openStore rebuilds the state a tap in the store list leaves: a signed-in
 * customer, delivery coordinates and store ids in MyPreferences, and the service store id on
 * PickMeLocals. It can also deliver a push through MyFirebaseMessagingService before the activity
 * starts, so the recorded push type decides the first tab. The store details arrive
 * asynchronously, and the bottom navigation only becomes visible once they have, so openStore
 * waits for it before the tests read the ViewPager.
 */
package com.example.tridentmacbookpro.pickmelocals.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment.NearMeFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.settings.fragment.SettingsFragment
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.example.tridentmacbookpro.pickmelocals.firebase.MyFirebaseMessagingService

/** The grocery store's tabs after its details arrive (as a tap on it in the store list opens them). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GroceryStoreTest {

    @Before
    fun setUp() = TestApp.freshBackend()

    /** Opens the grocery store as StoreClickListener leaves it, with [pushType] recorded by a push. */
    private fun openStore(pushType: String = ""): HomeActivity {
        TestApp.signedIn()
        MyPreferences(RuntimeEnvironment.getApplication()).apply {
            deliveryCityLat = 51.5405; deliveryCityLong = -0.1450; storeId = "store_grocery_1"; serviceStoreId = "store_grocery_1"
        }
        PickMeLocals.getInstance().serviceStoreID = "store_grocery_1"
        // The push is handled before the activity is built, because HomeActivity reads the
        // recorded type while it starts.
        if (pushType.isNotEmpty()) Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("Title", "News"); putString("Type", pushType) }))
        val store = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Polls for up to 150 rounds of idle plus a real 100 ms sleep, about 15 seconds, because
        // the background work runs on other threads. If the store never loads, the activity is
        // still returned, so the failure shows in the test's own assertions.
        repeat(150) {
            TestApp.idle()
            // Once visible, a further half second and idle let the pager settle on its first page
            // before anything reads it.
            if (store.bottomNavigation.visibility == View.VISIBLE) return store.also { Thread.sleep(500); TestApp.idle() }
            Thread.sleep(100)
        }
        return store
    }

    /**
     * isVisible alone can match the neighbouring pages the pager keeps attached; userVisibleHint
     * narrows the match to the page on show.
     */
    private fun page(store: HomeActivity) =
        store.supportFragmentManager.fragments.first { it.isVisible && it.userVisibleHint }

    @Test
    fun storeTabsFollowTheBottomNavigation() {
        val store = openStore()
        val pager = store.findViewById<ViewPager>(R.id.vp_home)
        // Five tabs: near me at 0, explore at 1, cart at 2 and settings at 4.
        assertEquals(5, pager.adapter!!.count)
        assertTrue(page(store) is NearMeFragment)
        store.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_settings
        TestApp.idle()
        assertEquals(4, pager.currentItem)
        assertTrue(page(store) is SettingsFragment)
        store.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_cart
        TestApp.idle()
        assertEquals(2, pager.currentItem)
    }

    /** Where a push of each type leaves the store: product → explore, cart → cart, common → near me, order → orders. */
    @Test
    fun pushTypesOpenTheirTab() {
        // Each call builds a fresh HomeActivity. An "order" push leaves the pager alone and starts
        // YourOrdersActivity instead, so that case checks the started activity.
        assertEquals(1, openStore("Product").homeVp.currentItem)
        assertEquals(2, openStore("Cart").homeVp.currentItem)
        assertEquals(0, openStore("Common").homeVp.currentItem)
        assertEquals(YourOrdersActivity::class.java.name, shadowOf(openStore("order")).nextStartedActivity.component!!.className)
    }
}
