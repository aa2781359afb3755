/*
 * Walks the delivery-address flow across ChooseDeliveryAddActivity, ConfirmDeliveryAddActivity and
 * AddressActivity under Robolectric, with a fresh backend and started providers before each test.
 * Each step is checked through the intent a screen starts. The test then hands that intent to the
 * next activity it builds, so extras move on as real navigation would carry them. Answers from
 * other threads, such as place search, geocoding and location, are waited for with await, which
 * pumps the main looper. Saved results are read back from MyPreferences and from Firestore
 * collections such as Order and Customer_Address.
 */
package com.example.tridentmacbookpro.pickmelocals.address

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.LocationModel
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.activity.ConfirmDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.customeraddress.AddressActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Choose, confirm and save a delivery address. */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressTest {
    /**
     * These are getters, so each use reads the current application, a new MyPreferences over it
     * and the default Firestore instance, rather than values captured when the test object is
     * built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = MyPreferences(app)
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
    }

    /**
     * The intent's component is set to cls before building, so a caller can pass an intent
     * received from another screen. The looper is idled once the activity is visible.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().visible().get().also { TestApp.idle() }

    /**
     * Reads the texts of the most recently shown dialog; it throws if no dialog has been shown.
     */
    private fun dialogTexts() = StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Returns null when no started intent is pending, and await relies on that to keep polling.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    /** Runs the main looper (its clock too) until [done] holds: the places and geocoding answers come from other threads. */
    private fun <T : Any> await(done: () -> T?): T {
        // Runs up to 100 rounds. Each round advances the looper clock 200 ms, tests the condition,
        // then sleeps 100 ms, which gives about 20 s of looper time and at least 10 s of wall time
        // before the timeout.
        repeat(100) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); done()?.let { return it }; Thread.sleep(100) }
        throw AssertionError("timed out")
    }

    /**
     * measure(0, 0) passes unspecified specs, and the layout at 1080×4000 creates the rows as
     * children; without a layout pass childCount stays zero.
     */
    private fun rows(screen: Activity): RecyclerView = screen.findViewById<RecyclerView>(R.id.choose_delivery_recyclerview)
        .apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /**
     * The titles come in child order, so an index in this list is also the index for getChildAt.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text.toString() }

    @Test
    fun currentLocationGivesAddressDetails() {
        // The permission, enabled location, both providers and a GPS fix are all in place before
        // the screen starts, so the first row, Current Location, can resolve a position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(manager).setProviderEnabled(it, true) }
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5363; longitude = -0.1409; time = 1 })
        val screen = start(ChooseDeliveryAddActivity::class.java)
        rows(screen).getChildAt(0).performClick()
        // The intent from the tap arrives only after the location lookup, so it is awaited rather
        // than read at once.
        val details = await { next() }
        assertEquals(AddressActivity::class.java.name, details.component!!.className)
        val address = start(AddressActivity::class.java, details)
        // The three fields are expected to hold the flat number, street and postcode
        // reverse-geocoded from the simulated fix.
        assertEquals(listOf("21", "Arlington Road", "NW1 7JT"), listOf(R.id.edt_flatnum, R.id.edt_st_address, R.id.edt_postcode).map { TestApp.text(address, it) })
    }

    @Test
    fun typedSearchListsPlacesAndUaePlaceGoesToMap() {
        val screen = start(ChooseDeliveryAddActivity::class.java)
        // Typing starts the place search. The test waits for a row with this exact title because
        // results come from another thread, and it looks up the row's index by title instead of
        // assuming an order.
        screen.findViewById<EditText>(R.id.location_edt).setText("Dubai Mall")
        val list = await { rows(screen).takeIf { "The Dubai Mall" in titles(it) } }
        list.getChildAt(titles(list).indexOf("The Dubai Mall")).performClick()
        val map = await { next() }
        assertEquals(ConfirmDeliveryAddActivity::class.java.name, map.component!!.className)
        // The tolerance of 1e-6 absorbs rounding in the latitude carried by the "Lat" extra.
        assertEquals(25.1972, map.getDoubleExtra("Lat", 0.0), 1e-6)
    }

    @Test
    fun confirmOnMapGivesGeocodedAddressThenDetails() {
        TestApp.signedIn()
        // The extras look like a search tap's: coordinates, Tag 2 and an empty Address. The shown
        // text is expected to come from geocoding the point.
        val map = start(ConfirmDeliveryAddActivity::class.java, Intent().putExtra("Lat", 25.1972).putExtra("Long", 55.2796).putExtra("Tag", 2).putExtra("Address", ""))
        val shown = await { TestApp.text(map, R.id.location_edt).takeIf { it.contains("Dubai") } }
        assertEquals("The Dubai Mall - Financial Centre Rd - Downtown Dubai - Dubai - United Arab Emirates", shown)
        // Confirming passes the geocoded parts on. For this point the postcode field is expected
        // to hold the district name, since that is what the assertion below reads.
        map.findViewById<View>(R.id.btn_confirm).performClick()
        val details = next()
        assertEquals(AddressActivity::class.java.name, details.component!!.className)
        val address = start(AddressActivity::class.java, details)
        assertEquals("Downtown Dubai", TestApp.text(address, R.id.edt_postcode))
    }

    @Test
    fun savedTagWithCartFromAnotherPlaceAsksAndClearsRemoteCart() {
        TestApp.signedIn()
        // Seeds an open cart on both sides: an Order with status id 1 for this customer, one
        // Order_Details line pointing at it, a non-empty ORDERS list and the matching orderId in
        // prefs.
        db.collection("Order").document("order_cart_1").set(mapOf("Ref_Order_Status_Id" to 1, "Ref_Customer_Id" to TestApp.CUSTOMER))
        db.collection("Order_Details").document("od_cart_1").set(mapOf("Ref_Order_Id" to "order_cart_1"))
        prefs.putString(MyPreferences.ORDERS, "[{}]")
        prefs.orderId = "order_cart_1"
        val screen = start(ChooseDeliveryAddActivity::class.java)
        val list = rows(screen)
        // Current Location comes first, followed by the customer's saved tags; a fresh backend
        // gives this customer one saved tag.
        assertEquals(listOf("Current Location", "Home"), titles(list))
        // Tapping a saved tag while a cart is open raises an AlertDialog, and its positive button
        // accepts clearing the cart.
        list.getChildAt(1).performClick()
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // result is read straight off the task, so this relies on the idle above having finished
        // the delete. The later checks expect navigation home, the saved address and latitude in
        // prefs, and an emptied orderId.
        assertFalse(db.collection("Order").document("order_cart_1").get().result!!.exists())
        assertEquals(HomeScreenActivity::class.java.name, await { next() }.component!!.className)
        assertEquals("Flat 4, 21 Arlington Road, NW1 7JT", prefs.deliveryAddress)
        assertEquals(51.5362, prefs.deliveryCityLat, 1e-6)
        assertEquals("", prefs.orderId)
    }

    /**
     * Its "12", street and postcode values fill the form fields that the tests below read back,
     * and the last argument marks it as a saved location.
     */
    private fun details() = Intent().putExtra(Constant.Location,
        LocationModel("place_x", 51.5, -0.14, "", "", "", false, "12", "High Street", "NW1 1AA", "United Kingdom", "", Constant.SAVED_LOCATION))

    @Test
    fun saveDetailsChecksFieldsAndTag() {
        TestApp.signedIn()
        val screen = start(AddressActivity::class.java, details())
        // First confirm: an empty flat number brings the fill-all dialog. Second confirm: with the
        // number back and rb_door chosen but no tag text, the screen asks for a tag.
        screen.findViewById<EditText>(R.id.edt_flatnum).setText("")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(dialogTexts().contains("Please fill all the delivery details"))
        screen.findViewById<EditText>(R.id.edt_flatnum).setText("12")
        screen.findViewById<RadioButton>(R.id.rb_door).performClick()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(dialogTexts().contains("Please give a tag to this address"))
    }

    @Test
    fun guestKeepsAddressInPrefs() {
        // signedIn is not called here, so the same rb_door choice without a tag saves straight
        // away. The address parts then live only in prefs.
        val screen = start(AddressActivity::class.java, details())
        screen.findViewById<RadioButton>(R.id.rb_door).performClick()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        TestApp.idle()
        assertEquals(HomeScreenActivity::class.java.name, next().component!!.className)
        assertEquals("NW1 1AA", prefs.postCode)
        assertEquals("High Street", prefs.deliveryCity)
    }

    @Test
    fun signedInCustomerCreatesOrUpdatesTaggedAddress() {
        TestApp.signedIn()
        // Saves through the form twice: "work" with High Street, then "Home" with Baker Street.
        // The expected map has "Work", so the stored Address_Name is capitalised. associate keeps
        // the last entry for a repeated name, so the map shows each tag's final street.
        for ((tag, street) in listOf("work" to "High Street", "Home" to "Baker Street")) {
            val screen = start(AddressActivity::class.java, details())
            screen.findViewById<EditText>(R.id.edt_st_address).setText(street)
            screen.findViewById<EditText>(R.id.edt_tag_address).setText(tag)
            screen.findViewById<RadioButton>(R.id.rb_out).performClick()
            screen.findViewById<View>(R.id.btn_confirm).performClick()
            TestApp.idle()
            assertEquals(HomeScreenActivity::class.java.name, next().component!!.className)
        }
        val saved = db.collection("Customer_Address").whereEqualTo("Ref_Customer_Id", TestApp.CUSTOMER).get().result!!.documents
            .associate { it.getString("Address_Name") to it.getString("Street_Address") }
        assertEquals(mapOf("Home" to "Baker Street", "Work" to "High Street"), saved)
        // The expected string ends with ", ", so the stored address keeps a trailing separator. It
        // reflects the last save, Baker Street.
        assertEquals("12, Baker Street, NW1 1AA, ", prefs.deliveryAddress)
    }
}
