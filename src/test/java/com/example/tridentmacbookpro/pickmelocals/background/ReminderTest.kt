package com.example.tridentmacbookpro.pickmelocals.background

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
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
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J2: the reminder AddProductViewModel queues, run by WorkManager after its delay. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        TestApp.freshBackend()
        // the app's own process, where WorkManager runs work
        ShadowApplication.setProcessName(app.packageName)
        StartApp.startProviders()
        TestApp.signedIn()
    }

    /** Queues the reminder as a product add does (10 minutes ahead) and lets the time pass. */
    private fun remind(): List<Notification> {
        val request = OneTimeWorkRequest.Builder(LocalNotification::class.java).setInitialDelay(10, TimeUnit.MINUTES).build()
        WorkManager.getInstance(app).enqueue(request)
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        repeat(100) {
            TestApp.idle()
            if (WorkManager.getInstance(app).getWorkInfoById(request.id).get().state == WorkInfo.State.SUCCEEDED) {
                Thread.sleep(300); TestApp.idle(); return posted
            }
            Thread.sleep(100)
        }
        return posted
    }

    private fun cart(vararg names: String) = MyPreferences(app).putString(MyPreferences.ORDERDETAILS,
        """{"orderDetailsArray":[${names.joinToString(",") { """{"ref_Products_Display_Name":"$it","no_Of_Order":1}""" }}]}""")

    @Test
    fun reminderNamesTheFirstCartLine() {
        cart("Bananas", "Cola")
        val shown = remind().single()
        assertEquals("Forget Something?\uD83E\uDD14", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You've left Bananas and other items in your basket \n\n complete your order now",
            shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun noReminderForAnEmptyCartOrNotificationsOff() {
        assertTrue(remind().isEmpty())
        cart("Bananas")
        FirebaseFirestore.getInstance().collection("Customer_Shared_Information").document(TestApp.CUSTOMER)
            .update("Is_Notification_Enabled", false)
        TestApp.idle()
        assertTrue(remind().isEmpty())
    }
}
