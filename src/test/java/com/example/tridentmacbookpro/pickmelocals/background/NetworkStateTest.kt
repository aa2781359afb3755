/*
 * Checks the app's response to the connectivity callbacks reporting the network lost and then
 * back. The test subscribes itself to the default EventBus to collect SendMessageEvent messages
 * and opens HomeActivity for the grocery store. It then calls every registered callback's onLost
 * and onAvailable by hand. After each change it asserts PickMeLocals.networkReachable, the offline
 * text and the product list's visibility. At the end it counts the reachability messages received.
 */
package com.example.tridentmacbookpro.pickmelocals.background

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every BaseActivity follows the network: PickMeLocals' flag and an EventBus event; the grocery
 * store front shows "No internet connection" while offline and its list again when the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {
    /**
     * Holds the message of every SendMessageEvent posted while this test is registered; it is read
     * only at the end.
     */
    private val events = ArrayList<String>()

    /**
     * EventBus finds this handler through the annotation once register is called.
     */
    @Subscribe
    fun onEvent(event: SendMessageEvent) { events.add(event.message) }

    @Before
    fun setUp() = TestApp.freshBackend()

    @Test
    fun lostAndRegainedNetworkReachTheApp() {
        EventBus.getDefault().register(this)
        TestApp.signedIn()
        // The store id goes into prefs and onto the PickMeLocals singleton before HomeActivity is
        // built, so the screen opens on store_grocery_1.
        MyPreferences(RuntimeEnvironment.getApplication()).apply { storeId = "store_grocery_1"; serviceStoreId = "store_grocery_1" }
        PickMeLocals.getInstance().serviceStoreID = "store_grocery_1"
        val store = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // This is a lambda, so every call checks again; the safe call gives false when the list
        // view is absent.
        val list = { store.findViewById<View>(R.id.nearMe_recyclerVw_nearMe)?.isShown == true }
        TestApp.waitFor(150, list)
        assertTrue(list())
        val pml = PickMeLocals.getInstance()
        assertTrue(pml.networkReachable)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        // Calls onLost on every callback registered with the shadow ConnectivityManager, as the
        // system would when the network drops.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        TestApp.idle()
        assertFalse(pml.networkReachable)
        assertTrue("No internet connection" in TestApp.texts(store))
        assertFalse(list())
        // The same network object is reported available again, and the list is waited for because
        // it reloads asynchronously.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        TestApp.idle()
        assertTrue(pml.networkReachable)
        TestApp.waitFor(150, list)
        assertTrue(list())
        assertFalse(store.findViewById<View>(R.id.noConnectionLayout).isShown)
        // The two callback rounds plus at least one other post must each reach the bus; extra
        // posts still pass.
        assertTrue(events.count { it == Constant.networkReachability } >= 3)
        EventBus.getDefault().unregister(this)
    }
}
