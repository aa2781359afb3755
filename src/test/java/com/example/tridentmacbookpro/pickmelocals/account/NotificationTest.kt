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

/** I9 the notifications tab: the customer's notifications, newest first. */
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
        TestApp.idle()
        home.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_notification
        TestApp.idle()
        val texts = TestApp.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your order has been delivered", "Order #100231 was delivered. Enjoy!")))
    }
}
