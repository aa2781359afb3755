package com.example.tridentmacbookpro.pickmelocals.orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.wallet.WalletActivity
import com.example.tridentmacbookpro.pickmelocals.activity.wallet.WallletBarCodeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.google.firebase.firestore.FirebaseFirestore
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
        assertTrue(TestApp.texts(detail).containsAll(listOf("Cash", "Already Due", "Track", "Delivery fee", "£ 2.49", "£ 13.98")))
        shadowOf(detail.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        detail.findViewById<View>(R.id.txt_track).performClick()
        TestApp.idle()
        val trackIntent = shadowOf(detail).nextStartedActivity
        val track = open(Class.forName(trackIntent.component!!.className) as Class<Activity>, trackIntent)
        assertTrue(TestApp.texts(track).contains("Arriving in 5 mins"))
        assertEquals("James Carter", TestApp.text(track, R.id.txt_name))
        track.findViewById<RatingBar>(R.id.rating).rating = 4f
        track.findViewById<View>(R.id.btn_done).performClick()
        TestApp.idle()
        val order = FirebaseFirestore.getInstance().collection("Order").document("order_inprogress_1").get().result!!
        assertEquals(4.0, order.getDouble("Order_Rating_Driver")!!, 0.0)
    }

    @Test
    fun walletAndAnEmptyCashbackCode() {
        assertTrue(TestApp.texts(open(WalletActivity::class.java)).contains("Cashback received from order 100231"))
        open(WallletBarCodeActivity::class.java, Intent().putExtra("code", "").putExtra("displayid", "100231"))
        val sheet = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.error_msg).text.toString()
        assertEquals("Cashback code is empty", sheet)
        val qr = open(WallletBarCodeActivity::class.java, Intent().putExtra("code", "Esa4ESTyl/2xDJZ+/ZULzBLaIQTeQeySdznWfrxaETA=")
            .putExtra("displayid", "100231").putExtra("amt", 5.0))
        assertEquals("# 100231", TestApp.text(qr, R.id.txt_displayid))
        assertTrue(qr.findViewById<ImageView>(R.id.img_qrcode).drawable != null)
    }
}
