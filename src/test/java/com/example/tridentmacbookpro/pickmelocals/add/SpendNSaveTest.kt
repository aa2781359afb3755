/*
 * Drives the Spend N Save activity under Robolectric on SDK 35, after a fresh backend, a signed-in
 * customer and loaded home data. It checks four things: the points balance and the redeem text,
 * which order numbers the wallet list shows, and which activities a row tap and the help icon
 * start. Started activities are checked through the intents the shadow activity records, and they
 * are read in the order the taps happened.
 */
package com.example.tridentmacbookpro.pickmelocals.add

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.activity.OrderDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.privacypolicyactivity.activity.PrivacyPolicyActivity
import com.example.tridentmacbookpro.pickmelocals.activity.spendNsaveactivity.activity.SpendNSaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Spend N Save screen as the home tile opens it for a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SpendNSaveTest {
    @Before
    fun setUp() {
        // These three calls run in this order before every test, so each test starts from the same
        // backend and session state rather than one another test left behind.
        TestApp.freshBackend()
        TestApp.signedIn()
        TestApp.homeLoaded()
    }

    @Test
    fun pointsValueOrdersAndLinks() {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views count as shown and take clicks.
        val screen = Robolectric.buildActivity(SpendNSaveActivity::class.java).setup().visible().get()
        // The assertions below read texts filled in after start, so the looper is idled first.
        TestApp.idle()
        assertEquals("250.00", TestApp.text(screen, R.id.txt_spend_n_save))
        assertTrue(TestApp.text(screen, R.id.reedem_text).contains("2.50"))
        // Last month's delivered orders with points earned: 100231 (delivered); the in-progress
        // and rejected ones earn nothing yet.
        val texts = TestApp.texts(screen)
        // The full list of texts is the failure message, so a failing run prints everything the
        // screen showed.
        assertTrue(texts.toString(), texts.contains("100231") && !texts.contains("100238"))
        val list = TestApp.view<RecyclerView>(screen, R.id.rc_my_wallet)
        // nextStartedActivity pops the oldest recorded intent, so the row's intent must be taken
        // before the help tap records another.
        list.getChildAt(0).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        TestApp.view<android.view.View>(screen, R.id.question_img).performClick()
        val help: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, help.component!!.className)
        // The help screen gets the page address through the "url" string extra.
        assertEquals("https://functions.app.example/redeem", help.getStringExtra("url"))
    }
}
