/*
 * Checks the coupon screen in four cases: the customer's listed coupon, a blank code, a code the
 * service refuses, and an accepted code that is saved before the screen closes. The blank check
 * needs one idle() before its message appears, while typed codes go to the coupon service and are
 * waited for with waitFor. Messages are read from the standard message view of the newest
 * AlertDialog.
 */
package com.example.tridentmacbookpro.pickmelocals.add

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.couponactivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The coupon screen as the cart opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CouponTest {
    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
        MyPreferences(RuntimeEnvironment.getApplication()).storeId = "store_grocery_1"
    }

    private fun alertMessage(): String {
        // The cast fails if the newest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun listedCouponsAndTypedCodes() {
        val screen = Robolectric.buildActivity(couponactivity::class.java).setup().visible().get()
        TestApp.idle()
        // The customer's own coupon (SAVE3) is listed.
        assertTrue(TestApp.texts(screen).toString(), TestApp.texts(screen).contains("£3 off"))
        val apply = TestApp.view<android.view.View>(screen, R.id.apply_button_couponActivity)
        // Two spaces get the empty-code message, so whitespace alone counts as no code.
        TestApp.view<EditText>(screen, R.id.couponCode_editText_couponActivity).setText("  ")
        apply.performClick()
        TestApp.idle()
        assertEquals("Please enter the coupon code", alertMessage())
        // A code the coupon service refuses: its message.
        val code = TestApp.view<EditText>(screen, R.id.couponCode_editText_couponActivity)
        code.setText("NOPE99")
        apply.performClick()
        // The wait is for a message other than the blank-code one, because the earlier alert stays
        // the newest dialog until the service answers.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && alertMessage() != "Please enter the coupon code" }
        assertEquals("Invalid coupon code", alertMessage())
        // A valid code is kept for the cart and the screen closes.
        code.setText("WELCOME10")
        apply.performClick()
        // Finishing the screen is the signal that the code was accepted.
        waitFor { screen.isFinishing }
        assertEquals("WELCOME10", MyPreferences(screen).couponCode)
    }

    /** The request runs on a background thread; its answer comes back through the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // The wait is capped at 10 seconds. On timeout the loop just ends, and the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); TestApp.idle() }
    }
}
