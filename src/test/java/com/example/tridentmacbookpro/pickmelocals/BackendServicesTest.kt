package com.example.tridentmacbookpro.pickmelocals

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.adapter.ChooseDeliveryAddressAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.couponactivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.api.ApiHelperImpl
import com.example.tridentmacbookpro.pickmelocals.api.RetrofitBuilder
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.exporenew.ExploreFragmentNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.NearMeViewModelNew
import com.example.tridentmacbookpro.pickmelocals.utils.CardValidation
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.OnlinePaymentTransaction
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app's own callers of its outside services get answers that the HTTP stand-in (started for
 * the run by [StubBackendListener]) computes from the seed.
 */
@RunWith(RobolectricTestRunner::class)
class BackendServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs by lazy { MyPreferences(app) }
    /**
     * Passed as the Stripe customer to the saved-card payment; only that test uses it.
     */
    private val stripeCustomer = "cus_stub_447700900123"

    /**
     * Order matters here: the backend is reset to the seed first, then the signed-in preferences
     * are written, then the delivery point, so every test starts from the same state.
     */
    @Before
    fun deliverToArlingtonRoad() {
        TestApp.freshBackend()
        TestApp.signedIn()
        // These are the same coordinates the first getStore call passes, so preference-based
        // lookups and the direct call describe the same place.
        prefs.deliveryCityLat = 51.5362
        prefs.deliveryCityLong = -0.141
    }

    @Test
    fun storesWithinRadiusThroughTheAppsRetrofitClient() {
        // Goes through the app's real Retrofit service, so request building and response parsing
        // are those the app itself uses.
        val api = ApiHelperImpl(RetrofitBuilder.apiService)
        val near = runBlocking { api.getStore(51.5362, -0.141, "NW1 7JT") }
        assertEquals(200, near.returnCode)
        // The ids are compared as an ordered list, so both which stores fall in range and their
        // order matter; the top banner must hold exactly 3 entries.
        assertEquals(listOf("store_grocery_1", "store_restaurant_1"), near.storedata.map { it.storeId })
        assertEquals(3, near.topBanner.size)
        // A second, distant point must return an empty store list; isEmpty also requires storedata
        // to be non-null.
        assertTrue(runBlocking { api.getStore(51.481, -0.0094, "SE10 9NN") }.storedata.isEmpty())
    }

    @Test
    fun storeOffersBecomeTheStoreFrontSections() {
        // PickMeLocals is a shared singleton, so homeService is set to empty before the fetch to
        // keep the result independent of any earlier value.
        PickMeLocals.getInstance().homeService = ""
        // Only the document id is filled: the test checks that this very object ends up in the
        // offer section, so no other product fields are needed.
        val bananas = ProductDetails().apply { documentId = "prod_g_bananas" }
        val vm = NearMeViewModelNew().apply { setContext(app, prefs) }
        var done = false
        // The callback only flips done; results are read afterwards from the view model's LiveData
        // and from preferences.
        vm.fetchCustomHomeLocalData(arrayListOf(bananas)) { done = true }
        await { done }
        // The fetch writes the chosen store's id into preferences as a side effect.
        assertEquals("store_grocery_1", prefs.storeId)
        // The section is found by its title and must hold exactly the passed list; the offer
        // headers must come out with display orders 1 then 2.
        assertEquals(listOf(bananas), vm.nearmelistmutablelivedata.value!!.first { it.sectionTitle == "Fresh Savings" }.productDetailsAry)
        assertEquals(listOf(1, 2), vm.offerHeaderListLiveData.value!!.map { it.BannerDisplayOrder })
    }

    @Test
    fun couponScreenKeepsACouponTheServerAccepts() {
        // The store id is placed in preferences before the screen is built and any coupon is
        // applied.
        prefs.storeId = "store_grocery_1"
        val screen = Robolectric.buildActivity(couponactivity::class.java).setup().get()
        var refusal = ""
        // A refused code is tried first by calling applyCoupon directly; its failure callback
        // supplies the message, and await holds until that message is non-empty.
        screen.applyCoupon("SAVE3x") { _, message -> refusal = message }
        await { refusal.isNotEmpty() }
        assertEquals("Invalid coupon code", refusal)
        // The accepted code then goes through the real field and button. Success shows as the
        // screen finishing and the coupon id and info written to preferences, with the ceiling
        // limit compared exactly (delta 0.0).
        screen.findViewById<EditText>(R.id.couponCode_editText_couponActivity).setText("welcome10")
        screen.findViewById<Button>(R.id.apply_button_couponActivity).performClick()
        await { screen.isFinishing }
        assertEquals("coupon_welcome10", prefs.couponId)
        assertEquals(5.0, prefs.getCouponInfo(app).getDouble("Coupon_Ceiling_Limit_Value"), 0.0)
    }

    @Test
    fun exploreSearchListsTheStoresMatchingProducts() {
        prefs.storeId = "store_grocery_1"
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val explore = ExploreFragmentNew()
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, explore).commitNow()
        explore.requireView().findViewById<EditText>(R.id.search_editText_exploreFrag).setText("cola")
        // Advances the main looper clock by one second, so work the text change posted with a
        // delay of up to a second runs before the wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The singleton's search key shows the search ran; after that, the product list must show
        // exactly one match.
        await { PickMeLocals.getInstance().categorySearchKeys == "cola" }
        assertEquals(1, explore.requireView().findViewById<RecyclerView>(R.id.explore_product_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun addressSearchPlaceAndMapPointResolve() {
        // Sets the singleton's APIKEY before any address lookup is made.
        PickMeLocals.getInstance().APIKEY = "stub-maps-key"
        // autocompleteService returns its results directly, with no callback; single() fails
        // unless exactly one prediction comes back.
        val found = ChooseDeliveryAddressAdapter().apply { setData(ArrayList(), app) }.autocompleteService("arlington")
        assertEquals("21 Arlington Road", found.single().title)
        val choose = ChooseDeliveryViewModel(app)
        // The details lookup reuses the prediction's own postal code, place id and description.
        // Its result arrives through the view model's location LiveData and is checked to 1e-9 in
        // longitude.
        choose.getPlaceDetails(found[0], found[0].PostalCode, found[0].placeID, found[0].description, false)
        await { choose.getLocation().value != null }
        assertEquals(-0.141, choose.getLocation().value!!.lng, 1e-9)
        // Reverse geocoding of a second point. The address text is an observable that can be null
        // at first, hence orEmpty, and the wait ends once it ends with the expected country.
        val confirm = ConfirmDeliveryViewModel(app).apply { setContext(app) }
        confirm.getAddress(25.1975, 55.279)
        await { confirm.address_txt.get().orEmpty().endsWith("United Arab Emirates") }
    }

    @Test
    fun deliveryWindowComesFromTheDirections() {
        // Only the source and delivery coordinates are set; every other order field keeps its
        // default.
        val order = OrderModel().apply {
            actual_Source_Latitude = 51.539; actual_Source_Longitude = -0.1426
            order_Delivery_Latitude = 51.5362; order_Delivery_Longitude = -0.141
        }
        var window = ""
        HomeScreenViewModel().fetchEstimatedTime(order) { window = it }
        await { window.isNotEmpty() }
        // The window must be two HH:MM times joined by two spaces, a dash and two spaces; on
        // failure the assert message is the window itself.
        assertTrue(window, window.matches(Regex("\\d\\d:\\d\\d  -  \\d\\d:\\d\\d")))
    }

    @Test
    fun savedCardPaymentsStayUnpaid() {
        // The secret key is stored on StripeKey and the same value is also passed to execute.
        StripeKey.secret_key = "sk_test_stub_gb"
        var paid: Int? = null
        // The listener must be set before execute; it records the value it receives, which the
        // wait and the assert below use as the payment result.
        OnlinePaymentTransaction().apply { setListener(object : OnlinePaymentTransaction.CardValidationListner {
            override fun getResponse(value: Int?, mesage: String) { paid = value }
        }) }.execute("order_inprogress_1", TestApp.CUSTOMER, stripeCustomer, "card_test_4242", "1", StripeKey.secret_key)
        await { paid != null }
        // 402 (HTTP Payment Required) is the refusal expected for a saved-card payment, so the
        // order stays unpaid.
        assertEquals(402, paid)
    }

    /** Runs the main looper until [done] holds (background threads post their results to it), at most 10 s. */
    private fun await(done: () -> Boolean) {
        // 200 rounds with a 50 ms sleep each give the 10 s limit. The condition is checked right
        // after each looper run, so a result posted from a background thread is seen without
        // sleeping again.
        repeat(200) {
            TestApp.idle()
            if (done()) return
            Thread.sleep(50)
        }
        // Reached only when every round has passed without done holding.
        fail("no answer within 10 s")
    }
}
