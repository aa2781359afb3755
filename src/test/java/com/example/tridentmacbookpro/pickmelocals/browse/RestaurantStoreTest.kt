package com.example.tridentmacbookpro.pickmelocals.browse

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.example.tridentmacbookpro.pickmelocals.Model.StoretimeModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity.RestaurantCartActivity
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantdetail.RestaurantDetail
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.fragment.FoodFragment
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel.RestaurantViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.SearchRestaurant
import com.example.tridentmacbookpro.pickmelocals.browse.RestaurantPage.banners
import com.example.tridentmacbookpro.pickmelocals.browse.RestaurantPage.names
import com.example.tridentmacbookpro.pickmelocals.browse.RestaurantPage.search
import com.example.tridentmacbookpro.pickmelocals.browse.RestaurantPage.tabs
import com.example.tridentmacbookpro.pickmelocals.browse.RestaurantPage.tap
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A restaurant's page (tabs, items, banners), search, details with a call, cart button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RestaurantStoreTest {
    @Before
    fun setUp() = RestaurantPage.chosen()

    @Test
    fun browseSearchCallAndCart() {
        val page = RestaurantPage.open()
        val texts = TestApp.texts(page)
        assertTrue(texts.containsAll(listOf("Primrose Pizza Kitchen", "Open for Orders", "35-45 min", "12:00 PM - 11:00 PM")))
        assertEquals(listOf("Pizzas", "Sides & Desserts"), (0 until page.tabs.tabCount).map { page.tabs.getTabAt(it)!!.text.toString() })
        val pages = page.supportFragmentManager.fragments.filterIsInstance<FoodFragment>().map { names(it.view!!) }
        assertEquals(listOf(listOf("Margherita Pizza", "Pepperoni Pizza"), listOf("Garlic Bread", "Tiramisu")), pages)
        assertEquals(1, texts.count { it == "OUT OF STOCK" }) // tiramisu
        assertEquals(1, page.banners.adapter!!.count)
        // the banner picture is as high as its row, so its load starts and ends
        fun banner() = page.banners.findViewById<ImageView>(R.id.offer_imgVw_offersHeader)?.drawable
        repeat(100) { if (banner() == null) { Thread.sleep(100); TestApp.idle() } }
        assertTrue(banner() != null)

        assertEquals(listOf("Garlic Bread"), search(tap(page, R.id.search, SearchRestaurant::class.java), "GAR"))

        val detail = tap(page, R.id.store_layout, RestaurantDetail::class.java)
        assertEquals("+44 2079460002", TestApp.text(detail, R.id.phone))
        detail.findViewById<View>(R.id.phone).performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+44 2079460002", dial.action to dial.data.toString())

        tap(page, R.id.cart_view, RestaurantCartActivity::class.java)
    }

    @Test
    fun closedStoreHoursAndSearchRules() {
        val page = RestaurantPage.open()
        // closed: an "Open" day shows its start hour on a 12-hour clock, another text shows as it is
        val store = ViewModelProvider(page).get(RestaurantViewModel::class.java).storeResponseLiveData
        val today = SimpleDateFormat("EEEE").format(Date())
        val shown = listOf(12 to "Open", 24 to "Open", 15 to "Open", 9 to "Open", 9 to "Closed today").map { (hour, text) ->
            store.value = StoreMasterDetails().apply { store_Availability_Time_List = arrayListOf(StoretimeModel(text, today, start_Time = hour)) }
            TestApp.text(page, R.id.store_type)
        }
        assertEquals(listOf("Opens at 12 PM", "Opens at 12 AM", "Opens at 3 PM", "Opens at 9 AM", "Closed today"), shown)

        // search: under two letters lists every item, spaces around are dropped, no match says so
        val screen = tap(page, R.id.search, SearchRestaurant::class.java)
        assertEquals(4, search(screen, "p").size)
        assertEquals(listOf("Margherita Pizza", "Pepperoni Pizza"), search(screen, " piz "))
        search(screen, "sushi")
        assertTrue(screen.findViewById<View>(R.id.noCart_txtVw_exploreFrag).isShown)
    }
}
