/*
 * Drives the signed-in customer's order list, order detail, tracking and wallet screens on the
 * seeded backend. open builds a visible activity and idles. next then opens whatever screen the
 * given one started last, with its intent, so a test walks list → detail → tracking or wallet →
 * code list → QR. Besides screen text, the tests check the location permission prompt, a driver
 * rating written back to the Order document and the sheet for an empty cash-back code.
 */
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The customer's orders, their detail, tracking and the wallet on the seed backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrdersTest {
    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
    }

    /**
     * A null intent lets Robolectric build the activity with its default intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { TestApp.idle() }

    private fun orders() = open(YourOrdersActivity::class.java)

    /** The first order row (the upcoming order_inprogress_1). */
    private fun firstRow(a: Activity): View =
        a.findViewById<RecyclerView>(R.id.order_recyclerview).getChildAt(0)

    /** Opens the activity that [from] started last, with its intent. */
    private fun next(from: Activity): Activity = shadowOf(from).nextStartedActivity.let {
        // Loads the started class by name so any target screen can be opened; the cast is
        // unchecked.
        open(Class.forName(it.component!!.className) as Class<Activity>, it)
    }

    @Test
    fun ordersOfThisMonthShowTheUpcomingOrderWithItsOtp() {
        val a = orders()
        val texts = TestApp.texts(a)

        assertTrue(texts.containsAll(listOf("This Month", "Upcoming", "Order # 100245", "OTP 4821")))
        // the first row, under its "Upcoming" header, is as wide as the list
        assertTrue(firstRow(a).findViewById<View>(R.id.txt_status_header).isShown)
        // The row must span the full list width, not shrink to its content.
        assertEquals(a.findViewById<View>(R.id.order_recyclerview).width, firstRow(a).width)
    }

    @Test
    fun repeatingAnOrderOfAnUnlistedStoreIsRefused() {
        val a = orders()
        firstRow(a).findViewById<View>(R.id.txt_repeat_order).performClick()
        TestApp.idle()
        // Only the start of the toast is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry some of items"))
    }

    @Test
    fun orderDetailThenTrackingOfTheDriver() {
        val a = orders()
        firstRow(a).performClick()
        val detail = next(a)
        // Cash payment, a delivery fee of £2.49 and a total of £13.98 for the in-progress order.
        assertTrue(TestApp.texts(detail).containsAll(listOf("Cash", "Already Due", "Track", "Delivery fee", "£ 2.49", "£ 13.98")))
        // never asked before: the system prompt asks for the location
        detail.findViewById<View>(R.id.txt_track).performClick()
        // The first tap, with no permission granted, only asks for coarse location and opens
        // nothing.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(detail).lastRequestedPermission.requestedPermissions.single())
        shadowOf(detail.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The tap is repeated once the permission is granted, and this time it starts the tracking
        // screen.
        detail.findViewById<View>(R.id.txt_track).performClick()
        TestApp.idle()
        val track = next(detail)
        assertTrue(TestApp.texts(track).contains("Arriving in 5 mins"))
        assertEquals("James Carter", TestApp.text(track, R.id.txt_name))
    }

    /** A delivered order not yet rated offers "Rating" on its detail; the rating given is written to the Order. */
    @Test
    fun ratingADeliveredOrder() {
        val a = orders()
        val rows = a.findViewById<RecyclerView>(R.id.order_recyclerview)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_orderid).text == "Order # 100241" }.performClick()
        val detail = next(a)
        assertEquals("Rating", TestApp.text(detail, R.id.txt_track))
        // Granting the permission before the first tap lets that tap go straight on to the
        // tracking screen.
        shadowOf(detail.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        detail.findViewById<View>(R.id.txt_track).performClick()
        TestApp.idle()
        val track = next(detail)
        assertTrue(track.findViewById<View>(R.id.rating_layout).isShown)
        track.findViewById<RatingBar>(R.id.rating).rating = 4f
        track.findViewById<View>(R.id.btn_done).performClick()
        TestApp.idle()
        // Read synchronously after idle; the Done tap must have finished writing by then.
        val order = FirebaseFirestore.getInstance().collection("Order").document("order_delivered_2").get().result!!
        // A delta of 0.0 requires exactly 4.0 for four stars.
        assertEquals(4.0, order.getDouble("Order_Rating_Driver")!!, 0.0)
    }

    /** The wallet lists past cash back; "Show wallet code" lists the pending order, whose code shows as a QR. */
    @Test
    fun walletCodeOfAPendingOrder() {
        val wallet = open(WalletActivity::class.java)
        assertTrue(TestApp.texts(wallet).contains("Cashback received from order 100231"))
        wallet.findViewById<View>(R.id.btn_wallet).performClick()
        val list = next(wallet)
        assertTrue("Redeem cash for 100243" in TestApp.texts(list))
        list.findViewById<View>(R.id.txt_wallet_scanner).performClick()
        val qr = next(list)
        assertEquals("# 100243", TestApp.text(qr, R.id.txt_displayid))
        assertTrue(qr.findViewById<ImageView>(R.id.img_qrcode).drawable != null)
    }

    @Test
    fun anEmptyCashbackCode() {
        // An empty code extra must bring up the error sheet instead of a QR.
        open(WallletBarCodeActivity::class.java, Intent().putExtra("code", "").putExtra("displayid", "100231"))
        val sheet = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.error_msg).text.toString()
        assertEquals("Cashback code is empty", sheet)
    }
}
