/*
 * Drives HomeScreenActivity, the list of stores that deliver to the coordinates saved in
 * MyPreferences. openHome writes the coordinates, starts the screen and polls until either the
 * store list or the no-store message is shown. It then advances the main looper by one second so
 * that delayed posts run. The tests cover the Camden address (store order, option tiles, cart
 * badge, live order panel and a store tap), a guest's tile prompt, a Paris address with no stores,
 * the sorting of stores fed straight into the view model, the arrival window text and a customer
 * record with no picture.
 */
package com.example.tridentmacbookpro.pickmelocals.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.activity.RestaurantActivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import androidx.lifecycle.ViewModelProvider
import com.example.tridentmacbookpro.pickmelocals.Model.StoreResponseModel
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.google.firebase.firestore.FirebaseFirestore

/** The store list of the chosen address, its tiles, cart badge and live order panel; a store tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StoreListTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestApp.freshBackend()

    private fun openHome(lat: Double, lng: Double): HomeScreenActivity {
        // Only the coordinates are written, so anything else a test needs in MyPreferences, such
        // as a guest's empty userID, must be set before this call.
        MyPreferences(app).apply { deliveryCityLat = lat; deliveryCityLong = lng }
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Up to 100 rounds of idle and a 100 ms sleep, about ten seconds. Whichever of the two
        // views appears first ends the wait.
        repeat(100) {
            TestApp.idle()
            if (home.findViewById<View>(R.id.nearMe_recyclerVw_nearMe).isShown ||
                home.findViewById<View>(R.id.noStore_txtVw_nearMe).isShown) return home.also { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
            Thread.sleep(100)
        }
        return home
    }

    @Test
    fun storesNearTheAddressOpenTheirScreens() {
        TestApp.signedIn()
        // two cart lines of 2 and 3 items
        MyPreferences(app).putString(MyPreferences.ORDERDETAILS,
            """{"orderDetailsArray":[{"ref_Products_Display_Name":"Bananas","no_Of_Order":2},{"ref_Products_Display_Name":"Cola","no_Of_Order":3}]}""")
        val home = openHome(51.5405, -0.1450)
        // An extra second and idle let the tiles, the badge and the order panel fill in after the
        // list first shows.
        Thread.sleep(1000); TestApp.idle()
        val texts = TestApp.texts(home)
        // grocery (type 1) before restaurant (type 2), both open
        assertTrue(texts.indexOf("Camden Corner Grocer") in 0 until texts.indexOf("Primrose Pizza Kitchen"))
        val tiles = home.findViewById<RecyclerView>(R.id.recyclerview_options)
        assertEquals(5, tiles.adapter!!.itemCount)
        // tiles side by side, not one filling the width
        assertTrue(tiles.childCount > 1 && tiles.getChildAt(1).left >= tiles.getChildAt(0).right)
        assertTrue(texts.contains("Spend N Save"))
        // The badge sums the no_Of_Order of the saved cart lines: 2 + 3 = 5.
        assertEquals("5", TestApp.text(home, R.id.badge_text_view))
        // order_inprogress_1: its OTP decrypted, an arrival window
        assertTrue(home.findViewById<View>(R.id.relative_lay_status).isShown)
        // The decrypted OTP has to come out as 4 to 6 digits.
        assertTrue(TestApp.text(home, R.id.otp).matches(Regex("\\d{4,6}")))
        assertTrue(TestApp.text(home, R.id.estimed_txt).contains(" - "))

        val list = home.findViewById<RecyclerView>(R.id.nearMe_recyclerVw_nearMe)
        // Position 0 is the grocer and position 1 the restaurant. The tap both starts
        // RestaurantActivity and saves its store id.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(RestaurantActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals("store_restaurant_1", MyPreferences(app).storeId)
    }

    @Test
    fun guestTileAsksToSignInAndFarAddressHasNoStore() {
        // An empty userID is how a guest is represented here.
        MyPreferences(app).apply { putString(MyPreferences.userID, ""); deliveryAddress = "Camden" }
        val home = openHome(51.5405, -0.1450)
        // the Spend N Save tile
        home.findViewById<RecyclerView>(R.id.recyclerview_options).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.bg_homedisplaycell).performClick()
        TestApp.idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(AlertMessage.spendNSave_LoginNeed, sheet.findViewById<TextView>(R.id.alert_sub_title).text.toString())
        // No started activity shows the guest was stopped at the sheet and did not reach the
        // tile's screen.
        assertEquals(null, shadowOf(home).nextStartedActivity)

        // A second screen in the same test; openHome overwrites the saved coordinates with Paris,
        // where the seed has no store.
        val far = openHome(48.8566, 2.3522)
        assertTrue(TestApp.texts(far).contains("No stores deliver to this address yet"))
    }

    @Test
    fun closedStoresSinkAndArrivalWindows() {
        MyPreferences(app).apply { putString(MyPreferences.userID, ""); deliveryAddress = "Paris" }
        val home = openHome(48.8566, 2.3522)
        fun store(name: String, type: Int, open: Boolean) =
            Storedata(storeId = name, storeName = name, storeType = type, store_Availability_Status = open)
        // ViewModelProvider on the same activity returns the view model the screen already
        // observes, so this response is shown without going through the backend.
        ViewModelProvider(home).get(HomeScreenViewModel::class.java).storeResponseLiveData.value = StoreResponseModel(200,
            storedata = arrayListOf(store("Shut Grocer", 1, false), store("Open Pizza", 2, true), store("Open Grocer", 1, true)),
            homeList = arrayListOf(HomeModel("Wallet", R.drawable.ic_purse)))
        TestApp.idle()
        // Open stores come before closed ones, and grocery (type 1) comes before restaurant (type
        // 2) among the open ones. So the closed grocer sinks below the open pizza shop even though
        // it is a grocer.
        assertEquals(listOf("Open Grocer", "Open Pizza", "Shut Grocer"), TestApp.texts(home).filter { it.startsWith("Open") || it.startsWith("Shut") })

        // delivery an hour away: the half hour before it; under 10 minutes away: from now for half an hour
        val hhmm = SimpleDateFormat("HH:mm")
        val now = System.currentTimeMillis()
        // Formats now plus the given minutes as HH:mm; the Long literal keeps the millisecond
        // arithmetic in Long.
        fun at(minutes: Int) = hhmm.format(Date(now + minutes * 60_000L))
        // Reset before each call, so both windows are computed from the same starting value.
        home.pickMeLocals!!.estimeTimeSeconds = 0
        // Delivery 3600 s away gives the half hour ending at delivery: now+30 to now+60 minutes.
        assertEquals("${at(30)} - ${at(60)}", home.getEstimatedTime(now / 1000 + 3600))
        home.pickMeLocals!!.estimeTimeSeconds = 0
        // Delivery 300 s away, under ten minutes, gives now to now+30 minutes.
        assertEquals("${at(0)} - ${at(30)}", home.getEstimatedTime(now / 1000 + 300))
    }

    /** A signed-in customer whose record has no profile picture gets the store list as well. */
    @Test
    fun customerWithoutPictureSeesStores() {
        TestApp.signedIn()
        val customer = FirebaseFirestore.getInstance().collection("Customer_Shared_Information").document(TestApp.CUSTOMER)
        // Map minus a key builds a copy without that field, and set replaces the whole document
        // with it, which drops the picture field.
        customer.get().addOnSuccessListener { customer.set(it.data!! - "Customer_Profile_Image") }
        TestApp.idle()
        assertTrue(openHome(51.5405, -0.1450).findViewById<View>(R.id.nearMe_recyclerVw_nearMe).isShown)
    }
}
