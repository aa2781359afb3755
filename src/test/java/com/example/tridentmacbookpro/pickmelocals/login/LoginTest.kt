package com.example.tridentmacbookpro.pickmelocals.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.countrycodeactivity.activity.CountryCodeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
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
import org.robolectric.shadows.ShadowLog

/** The login screen's phone, social, country and guest paths on the seed backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        TestApp.freshBackend()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        TestApp.idle()
    }

    /**
     * Every click idles afterwards, so the backend replies have landed before the next step.
     */
    private fun click(id: Int) = login.findViewById<View>(id).performClick().also { TestApp.idle() }
    /**
     * Typing does not idle; the click that follows does.
     */
    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)
    private fun sheet() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.error_msg).text.toString()
    private fun shown(id: Int) = login.findViewById<View>(id).visibility == View.VISIBLE
    private fun doc(collection: String, id: String) =
        FirebaseFirestore.getInstance().collection(collection).document(id).get().result!!
    private fun nextScreen() = shadowOf(login).nextStartedActivity

    /** Types [number] on the sign-up panel and the code the sign-in stand-in logged for it. */
    private fun signInByPhone(number: String, code: String? = null) {
        click(R.id.btn_get_start)
        type(R.id.edt_mob_num, number)
        click(R.id.btn_ph_next)
        assertTrue(shown(R.id.rel_lay_otp))
        type(R.id.pinView, code ?: ShadowLog.getLogsForTag("PhoneAuthStub").last().msg.takeLast(6))
        click(R.id.btn_otp_verify)
    }

    @Test
    fun existingCustomerSignsInByPhone() {
        signInByPhone("7700900123")
        assertEquals(TestApp.CUSTOMER, MyPreferences(login).getString(MyPreferences.userID))
        assertEquals("Olivia Bennett", MyPreferences(login).getString(MyPreferences.userName))
        assertEquals(ChooseDeliveryAddActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun newNumberSignsUpWithCheckedDetails() {
        signInByPhone("7700900999")
        assertTrue(shown(R.id.rel_lay_confirm))
        assertEquals("7700900999", TestApp.text(login, R.id.edt_confim_mob_num))
        val messages = listOf(
            R.id.edt_confirm_first_name to "Ada", R.id.edt_confirm_last_name to "Lovelace",
            R.id.edt_confirm_email to "ada@", R.id.edt_confirm_email to "ada@example.com"
        ).map { (id, text) -> click(R.id.btn_save_details); sheet().also { type(id, text) } }
        assertEquals(listOf("Please Fill First Name", "Please Fill Last Name", "Please Fill Email ID",
            "Please Enter Valid Email ID"), messages)
        click(R.id.btn_save_details)
        val uid = "uid_447700900999"
        assertEquals("Ada", doc("Customer_Shared_Information", uid).getString("Customer_First_Name"))
        assertEquals(7700900999L, doc("Customer_Shared_Information", uid).getLong("Customer_Mobile_Number"))
        // A phone-only sign-up records just [1]; the Google sign-up further down records [1, 3].
        assertEquals(listOf(1L), doc("Customer_Master", uid).get("Ref_Customer_Signup_Method_Id"))
        assertEquals(uid, MyPreferences(login).getString(MyPreferences.userID))
        assertEquals(ChooseDeliveryAddActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun shortNumberAndWrongCodeAreRefused() {
        click(R.id.btn_get_start)
        // Five digits are too few and are refused before any code is sent.
        type(R.id.edt_mob_num, "77009")
        click(R.id.btn_ph_next)
        assertEquals("Please Enter Valid Phone Number", sheet())
        login.findViewById<EditText>(R.id.edt_mob_num).text.clear()
        // A code that does not match what was sent ends in an "Error" dialog, and no user id is
        // saved.
        signInByPhone("7700900123", "000000")
        assertEquals("Error", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("", MyPreferences(login).getString(MyPreferences.userID))
    }

    @Test
    fun googleAndFacebookSignUpLinkThePhone() {
        click(R.id.img_fb)
        // Returns the started sign-in request as successful with an empty intent; the stubbed
        // account data fills the name and email fields.
        shadowOf(login).receiveResult(nextScreen(), Activity.RESULT_OK, Intent())
        TestApp.idle()
        assertTrue(shown(R.id.rel_lay_confirm))
        assertEquals("Test", TestApp.text(login, R.id.edt_confirm_first_name))
        assertEquals("test.user@example.com", TestApp.text(login, R.id.edt_confirm_email))

        // Back leaves the confirm panel so the Google button can be tapped.
        click(R.id.img_back)
        click(R.id.img_g)
        shadowOf(login).receiveResult(nextScreen(), Activity.RESULT_OK, Intent())
        TestApp.idle()
        assertTrue(shown(R.id.rel_lay_confirm))
        // The Google path still needs a phone number, and saving sends a code that must be
        // verified like a phone sign-in.
        type(R.id.edt_confim_mob_num, "7700900555")
        click(R.id.btn_save_details)
        type(R.id.pinView, ShadowLog.getLogsForTag("PhoneAuthStub").last().msg.takeLast(6))
        click(R.id.btn_otp_verify)
        val uid = MyPreferences(login).getString(MyPreferences.userID)!!
        assertTrue(uid.startsWith("uid_google"))
        assertEquals(listOf(1L, 3L), doc("Customer_Master", uid).get("Ref_Customer_Signup_Method_Id"))
        assertEquals("Test", doc("Customer_Shared_Information", uid).getString("Customer_First_Name"))
        assertEquals(ChooseDeliveryAddActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun pickedCountryComesBackToLogin() {
        click(R.id.code)
        val request = nextScreen()
        val picker = Robolectric.buildActivity(CountryCodeActivity::class.java, request).setup().visible().get()
        TestApp.idle()
        val list = picker.findViewById<RecyclerView>(R.id.rc_country)
        // A manual measure and layout make the RecyclerView create its rows, so they can be
        // searched by name.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_country_name).text == "United Arab Emirates" }
        row.performClick()
        assertTrue(picker.isFinishing)
        // The picker's result is handed to the login screen by hand, because Robolectric does not
        // route results between separately built activities.
        shadowOf(login).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("+971", TestApp.text(login, R.id.txt_country_code))
        val flag = login.findViewById<ImageView>(R.id.img_country_flag)
        // The flag image loads asynchronously, so this polls up to 50 times at 100 ms.
        repeat(50) { if (flag.drawable == null) { Thread.sleep(100); TestApp.idle() } }
        assertTrue(flag.drawable != null)
        type(R.id.edt_mob_num, "5012345678")
        // With +971 chosen, the field keeps only 9 of the 10 digits typed.
        assertEquals("501234567", TestApp.text(login, R.id.edt_mob_num))
    }

    @Test
    fun guestSkipsToDeliveryAddress() {
        // A stored store id is set first, so that the guest path's clearing of it can be seen.
        MyPreferences(login).storeId = "store_grocery_1"
        click(R.id.skip)
        assertEquals("", MyPreferences(login).getString(MyPreferences.userID))
        assertEquals("", MyPreferences(login).storeId)
        val next = nextScreen()
        assertEquals(ChooseDeliveryAddActivity::class.java.name, next.component!!.className)
        // The next screen is built before the login screen is checked to be finishing.
        Robolectric.buildActivity(ChooseDeliveryAddActivity::class.java, next).setup()
        assertTrue(login.isFinishing)
    }
}
