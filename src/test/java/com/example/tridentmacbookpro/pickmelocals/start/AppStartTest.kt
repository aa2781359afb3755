/*
 * Each test starts from the backend state set up by TestApp.freshBackend in setUp, optionally adds
 * a sign-in or edits the Constants document, then launches StartApp and checks which activity it
 * lands on. Robolectric runs the activities in the JVM, and ShadowAlertDialog and shadowOf expose
 * the dialogs and started intents to the assertions.
 */
package com.example.tridentmacbookpro.pickmelocals.start

import android.app.AlertDialog
import android.os.Bundle
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.IntroActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import org.robolectric.RuntimeEnvironment
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The launcher's entry screen routes by the stored sign-in and the backend's Constants. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = TestApp.freshBackend()

    @Test
    fun newUserReachesLogin() {
        val screen = StartApp.launch()
        assertTrue(screen is LoginActivity)
        // A user with no stored sign-in gets the login screen that still offers to continue
        // without signing in.
        assertTrue("Skip for now" in TestApp.texts(screen))
    }

    @Test
    fun signedInUserWithAddressReachesHomeWithTheNotification() {
        TestApp.signedIn()
        val app = RuntimeEnvironment.getApplication()
        // The push extras ride on the launcher intent: Type goes to
        // PickMeLocals.pushNotificationType, and the NOTBUN bundle must reach HomeScreenActivity's
        // intent unchanged.
        val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("Type", "3")
            .putExtra("NOTBUN", Bundle().apply { putString("Order_Id", "order_inprogress_1") })
        val screen = StartApp.launch(push)
        assertTrue(screen is HomeScreenActivity)
        assertEquals("order_inprogress_1", screen.intent.getBundleExtra("NOTBUN")!!.getString("Order_Id"))
        assertEquals("3", PickMeLocals.getInstance().pushNotificationType)
    }

    @Test
    fun newerVersionWithUpdateFlagShowsUpdateDialog() {
        // The Constants document is changed before sign-in and launch, so the start screen already
        // reads version 99.0 with the update flag set.
        FirebaseFirestore.getInstance().collection("Constants").document("App_Constants")
            .update(mapOf("App_Version" to "99.0", "Is_App_Update_Available" to true))
        TestApp.signedIn()
        val screen = StartApp.launch()
        assertTrue(screen is IntroActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("We have a new update", shadowOf(dialog).title.toString())
        // The update dialog keeps the intro screen open instead of routing on.
        assertFalse(screen.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the click run before the preference and the started activity are
        // checked.
        TestApp.idle()
        // Accepting the update clears the stored delivery address and opens the store listing
        // through a market: URL.
        assertEquals("", MyPreferences(screen).deliveryAddress)
        assertEquals("market://details?id=com.shopezy.customer", shadowOf(screen).nextStartedActivity.dataString)
    }
}
