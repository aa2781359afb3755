package com.example.tridentmacbookpro.pickmelocals.background

import android.content.Context
import android.net.ConnectivityManager
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.video_activity
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: every BaseActivity follows the network: PickMeLocals' flag and an EventBus event. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {
    private val events = ArrayList<String>()

    @Subscribe
    fun onEvent(event: SendMessageEvent) { events.add(event.message) }

    @Before
    fun setUp() = TestApp.freshBackend()

    @Test
    fun lostAndRegainedNetworkReachTheApp() {
        EventBus.getDefault().register(this)
        Robolectric.buildActivity(video_activity::class.java).setup()
        TestApp.idle()
        val pml = PickMeLocals.getInstance()
        assertTrue(pml.networkReachable)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        TestApp.idle()
        assertFalse(pml.networkReachable)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        TestApp.idle()
        assertTrue(pml.networkReachable)
        assertEquals(listOf(Constant.networkReachability), events.distinct())
        assertTrue(events.size >= 3)
        EventBus.getDefault().unregister(this)
    }
}
