/*
 * Feeds data-only RemoteMessages straight into MyFirebaseMessagingService.onMessageReceived. It
 * then reads back the notifications posted to the shadow NotificationManager and the flags left on
 * the PickMeLocals singleton. The service is built lazily, once per test instance. posted is read
 * again on each access, so it holds every notification posted so far in the test.
 */
package com.example.tridentmacbookpro.pickmelocals.background

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.IntroActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.MyFirebaseMessagingService
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification that opens the app's start with what it carries. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * create() runs the service's onCreate before any message is handed to it.
     */
    private val service by lazy { Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get() }
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() = TestApp.freshBackend()

    /**
     * Every pair goes into the Bundle as a string, so each value arrives as message data with no
     * notification payload.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    @Test
    fun pushPostsANotificationOpeningTheStart() {
        push("Title" to "Order update", "Description" to "Your order is on its way", "Type" to "order", "Order_Id" to "order_inprogress_1")
        // single() fails unless exactly one notification was posted.
        val shown = posted.single()
        assertEquals("Order update", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your order is on its way", shown.extras.getString(Notification.EXTRA_TEXT))
        // The content intent is a PendingIntent; its saved intent shows which activity a tap would
        // start.
        assertEquals(IntroActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        val pml = PickMeLocals.getInstance()
        assertTrue(pml.notifReceived && pml.isNotification)
        // An order push stores its Order_Id in notificOrderId.
        assertEquals("order_inprogress_1", pml.notificOrderId)
    }

    @Test
    fun chatPushCarriesItsChatAndFreshchatsGoToFreshchat() {
        // A message whose source is freshchat_user posts nothing here. The zero count is checked
        // first so the later single() sees only the chat notification.
        push("source" to "freshchat_user", "Title" to "Support")
        assertEquals(0, posted.size)
        // A chat push carries Type "Chat" along with sender, receiver, store and display order id.
        push("Title" to "New message", "Type" to "Chat", "Order_Id" to "order_inprogress_1", "From_Id" to "AdminID",
            "To_Id" to TestApp.CUSTOMER, "Ref_Store_Id" to "store_grocery_1", "Ref_Display_Order_Id" to "1001")
        // The chat details ride in a bundle under Constant.notifibundle inside the content intent;
        // the double bang fails if that bundle is missing.
        val chat = shadowOf(posted.single().contentIntent).savedIntent.getBundleExtra(Constant.notifibundle)!!
        assertEquals("AdminID", chat.getString(Constant.from_Id))
        val pml = PickMeLocals.getInstance()
        assertTrue(chat.getBoolean(Constant.isOccureChatNotifi) && pml.chatNotificationReceived)
        // For chat pushes the order id goes to notificationOrderId, a different field from the
        // notificOrderId the order push fills.
        assertEquals("order_inprogress_1", pml.notificationOrderId)
    }
}
