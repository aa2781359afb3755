package com.example.tridentmacbookpro.pickmelocals.address

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.LocationModel
import com.example.tridentmacbookpro.pickmelocals.activity.customeraddress.AddressActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** B1-B3: choose, confirm and save a delivery address. */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = MyPreferences(app)
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().visible().get().also { TestApp.idle() }

    private fun dialogTexts() = StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun next() = shadowOf(app).nextStartedActivity

    @Test
    fun savedTagWithCartFromAnotherPlaceAsksAndClearsRemoteCart() {
        TestApp.signedIn()
        db.collection("Order").document("order_cart_1").set(mapOf("Ref_Order_Status_Id" to 1, "Ref_Customer_Id" to TestApp.CUSTOMER))
        db.collection("Order_Details").document("od_cart_1").set(mapOf("Ref_Order_Id" to "order_cart_1"))
        prefs.putString(MyPreferences.ORDERS, "[{}]")
        prefs.orderId = "order_cart_1"
        val screen = start(ChooseDeliveryAddActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.choose_delivery_recyclerview)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(listOf("Current Location", "Home"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<android.widget.TextView>(R.id.txt_title).text.toString() })
        list.getChildAt(1).performClick()
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        assertFalse(db.collection("Order").document("order_cart_1").get().result!!.exists())
        assertEquals(HomeScreenActivity::class.java.name, next().component!!.className)
        assertEquals("Flat 4, 21 Arlington Road, NW1 7JT", prefs.deliveryAddress)
        assertEquals("", prefs.orderId)
    }

    private fun details(country: String = "United Kingdom") = Intent().putExtra(Constant.Location,
        LocationModel("place_x", 51.5, -0.14, "", "", "", false, "12", "High Street", "NW1 1AA", country, "", Constant.SAVED_LOCATION))

    private fun EditText.type(text: String) = setText(text)

    @Test
    fun saveDetailsChecksFieldsAndTag() {
        TestApp.signedIn()
        val screen = start(AddressActivity::class.java, details())
        screen.findViewById<EditText>(R.id.edt_flatnum).type("")
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertEquals(true, dialogTexts().contains("Please fill all the delivery details"))
        screen.findViewById<EditText>(R.id.edt_flatnum).type("12")
        screen.findViewById<android.widget.RadioButton>(R.id.rb_door).performClick()
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertEquals(true, dialogTexts().contains("Please give a tag to this address"))
    }

    @Test
    fun guestKeepsAddressInPrefs() {
        val screen = start(AddressActivity::class.java, details())
        screen.findViewById<android.widget.RadioButton>(R.id.rb_door).performClick()
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        TestApp.idle()
        assertEquals(HomeScreenActivity::class.java.name, next().component!!.className)
        assertEquals("NW1 1AA", prefs.postCode)
        assertEquals("High Street", prefs.deliveryCity)
    }

    @Test
    fun signedInCustomerCreatesOrUpdatesTaggedAddress() {
        TestApp.signedIn()
        for ((tag, street) in listOf("work" to "High Street", "Home" to "Baker Street")) {
            val screen = start(AddressActivity::class.java, details())
            screen.findViewById<EditText>(R.id.edt_st_address).type(street)
            screen.findViewById<EditText>(R.id.edt_tag_address).type(tag)
            screen.findViewById<android.widget.RadioButton>(R.id.rb_out).performClick()
            screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
            TestApp.idle()
            assertEquals(HomeScreenActivity::class.java.name, next().component!!.className)
        }
        val saved = db.collection("Customer_Address").whereEqualTo("Ref_Customer_Id", TestApp.CUSTOMER).get().result!!.documents
            .associate { it.getString("Address_Name") to it.getString("Street_Address") }
        assertEquals(mapOf("Home" to "Baker Street", "Work" to "High Street"), saved)
        assertEquals("12, Baker Street, NW1 1AA, ", prefs.deliveryAddress)
    }
}
