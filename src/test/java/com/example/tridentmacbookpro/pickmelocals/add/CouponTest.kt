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

/** E5: the coupon screen as the cart opens it. */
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
        TestApp.view<EditText>(screen, R.id.couponCode_editText_couponActivity).setText("  ")
        apply.performClick()
        TestApp.idle()
        assertEquals("Please enter the coupon code", alertMessage())
    }
}
