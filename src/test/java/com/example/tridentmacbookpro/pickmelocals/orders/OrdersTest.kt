package com.example.tridentmacbookpro.pickmelocals.orders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.wallet.WalletActivity
import com.example.tridentmacbookpro.pickmelocals.activity.wallet.WallletBarCodeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** H1-H5: the customer's orders, their detail, tracking and the wallet on the seed backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { TestApp.idle() }

    private fun orders() = open(YourOrdersActivity::class.java)

    /** The first order row (the upcoming order_inprogress_1). */
    private fun firstRow(a: Activity): View =
        a.findViewById<RecyclerView>(R.id.order_recyclerview).getChildAt(0)

    @Test
    fun ordersOfThisMonthShowTheUpcomingOrderWithItsOtp() {
        val texts = TestApp.texts(orders())
        println("H1 $texts")
        assertTrue(texts.containsAll(listOf("This Month", "Upcoming", "Order # 100245", "OTP 4821")))
    }

    @Test
    fun repeatingAnOrderOfAnUnlistedStoreIsRefused() {
        val a = orders()
        firstRow(a).findViewById<View>(R.id.txt_repeat_order).performClick()
        TestApp.idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry some of items"))
    }

    @Test
    fun orderDetailThenTrackingOfTheDriver() {
        val a = orders()
        firstRow(a).performClick()
        val detailIntent = shadowOf(a).nextStartedActivity
        val detail = open(Class.forName(detailIntent.component!!.className) as Class<Activity>, detailIntent)
        println("H3 " + TestApp.texts(detail))
        detail.findViewById<View>(R.id.txt_track).performClick()
        TestApp.idle()
        val trackIntent = shadowOf(detail).nextStartedActivity
        println("H4 intent $trackIntent ${trackIntent?.extras}")
        val track = open(Class.forName(trackIntent.component!!.className) as Class<Activity>, trackIntent)
        println("H4 " + TestApp.texts(track))
        assertTrue(TestApp.texts(detail).isNotEmpty())
    }

    @Test
    fun walletAndAnEmptyCashbackCode() {
        println("H5 " + TestApp.texts(open(WalletActivity::class.java)))
        open(WallletBarCodeActivity::class.java, Intent().putExtra("code", "").putExtra("displayid", "100231"))
        val sheet = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.error_msg).text.toString()
        assertEquals("Cashback code is empty", sheet)
    }
}
