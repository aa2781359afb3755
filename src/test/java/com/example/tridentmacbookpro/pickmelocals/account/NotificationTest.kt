/*
 * Opens the home screen for a signed-in customer, waits for the bottom bar to show, switches to
 * the notifications tab and checks that a seeded notification's description is among the visible
 * texts.
 */
package com.example.tridentmacbookpro.pickmelocals.account

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notifications tab: the customer's notifications (their descriptions). */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
    }

    @Test
    fun tabListsTheCustomersNotifications() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // The loop below polls up to 100 times with 50 ms sleeps, about 5 s, and then carries on
        // even if the bar never showed; the final assert reports that case.
        val tabs = home.findViewById<BottomNavigationView>(R.id.navigationView)
        // The bar shows once the home data (fetched on a background thread) has answered.
        repeat(100) { if (!tabs.isShown) { Thread.sleep(50); TestApp.idle() } }
        // Setting selectedItemId acts like a tab tap; the idle after it lets the tab load its
        // list.
        tabs.selectedItemId = R.id.navigation_notification
        TestApp.idle()
        val texts = TestApp.texts(home)
        assertTrue(texts.toString(), texts.contains("Order #100231 was delivered. Enjoy!"))
    }
}
