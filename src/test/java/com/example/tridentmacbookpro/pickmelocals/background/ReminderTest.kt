/*
 * Runs the LocalNotification worker directly, with WorkerParameters built from the live
 * WorkManagerImpl, and checks what it posts. The cart it reads is written into MyPreferences under
 * ORDERDETAILS as JSON before the worker runs. The customer's Is_Notification_Enabled flag in
 * Customer_Shared_Information also takes part: with it set to false, nothing is posted. Results
 * are read from the shadow NotificationManager after idling. posted is a getter, so it always
 * shows everything posted so far in the test.
 */
package com.example.tridentmacbookpro.pickmelocals.background

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.workmanager.LocalNotification
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The abandoned-cart reminder a product add queues. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
        TestApp.signedIn()
    }

    /**
     * Runs the reminder AddProductViewModel queues, as WorkManager would once its delay is over
     * (WorkManager times the delay by the wall clock, which the test's looper clock does not move).
     */
    private fun remind(): List<Notification> {
        val wm = WorkManagerImpl.getInstance(app)
        // The parameters are a random id, empty input, no tags, default extras and run attempt 0.
        // The executors, worker factory and progress and foreground updaters come from that
        // WorkManager instance.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // doWork runs synchronously on the test thread.
        LocalNotification(app, params).doWork()
        // Twenty rounds of idling, each followed by a 50 ms sleep, give about one second for any
        // work the worker started elsewhere to post.
        repeat(20) { TestApp.idle(); Thread.sleep(50) }
        return posted
    }

    /**
     * Each name becomes one order line with ref_Products_Display_Name and no_Of_Order 1. For
     * example, cart("Bananas", "Cola") writes two lines with Bananas first.
     */
    private fun cart(vararg names: String) = MyPreferences(app).putString(MyPreferences.ORDERDETAILS,
        """{"orderDetailsArray":[${names.joinToString(",") { """{"ref_Products_Display_Name":"$it","no_Of_Order":1}""" }}]}""")

    @Test
    fun reminderNamesTheFirstCartLine() {
        cart("Bananas", "Cola")
        // Only the first line's product is named; the rest become "other items".
        val shown = remind().single()
        assertEquals("Forget Something?\uD83E\uDD14", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You've left Bananas and other items in your basket \n\n complete your order now",
            shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun noReminderForAnEmptyCartOrNotificationsOff() {
        // posted accumulates across both calls, so the second empty check also confirms the empty
        // cart posted nothing.
        assertTrue(remind().isEmpty())
        cart("Bananas")
        FirebaseFirestore.getInstance().collection("Customer_Shared_Information").document(TestApp.CUSTOMER)
            .update("Is_Notification_Enabled", false)
        // Idled so the flag change is in place before the worker runs again.
        TestApp.idle()
        assertTrue(remind().isEmpty())
    }
}
