package com.example.tridentmacbookpro.pickmelocals.browse

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity.RestaurantCartActivity
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantdetail.RestaurantDetail
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.activity.RestaurantActivity
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.fragment.FoodFragment
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.SearchRestaurant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.tabs.TabLayout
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

/** F1: the restaurant's page (tabs, items, banners), its search, its details with a call, its cart button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RestaurantStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
        TestApp.signedIn()
        TestApp.homeLoaded()
    }

    /** Runs the looper until [done] holds (the page's loads run on other threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { TestApp.idle(); if (done()) return; Thread.sleep(100) }
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().visible().get().also { TestApp.idle() }
    }

    /** The item names a list shows, top to bottom. */
    private fun names(v: View): List<String> = when {
        v.id == R.id.product_name_text_vw_home_card_detail -> listOf((v as TextView).text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { names(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun browseSearchCallAndCart() {
        // what a tap on the restaurant in the store list leaves (StoreClickListener, setCurrencySymbol)
        PickMeLocals.instance.storeData = Storedata(storeId = "store_restaurant_1", storeType = 2, refOperatingCityId = "city_london")
        PickMeLocals.instance.serviceStoreID = "store_restaurant_1"
        MyPreferences(app).apply {
            storeId = "store_restaurant_1"; serviceStoreId = "store_restaurant_1"; currencySymbol = "£"; currencyCode = "GBP"
            putString(MyPreferences.ORDERDETAILS, """{"orderDetailsArray":[{"ref_Products_Display_Name":"Garlic Bread","no_Of_Order":1}]}""")
        }
        val page = Robolectric.buildActivity(RestaurantActivity::class.java).setup().visible().get()
        val tabs = page.findViewById<TabLayout>(R.id.tabs)
        val banners = page.findViewById<ViewPager>(R.id.viewpager_intro)
        waitFor { tabs.tabCount > 0 && banners.adapter != null }
        val texts = TestApp.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Primrose Pizza Kitchen", "Open for Orders", "35-45 min", "12:00 PM - 11:00 PM")))
        assertEquals(listOf("Pizzas", "Sides & Desserts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = page.supportFragmentManager.fragments.filterIsInstance<FoodFragment>().map { names(it.view!!) }
        assertEquals(listOf(listOf("Margherita Pizza", "Pepperoni Pizza"), listOf("Garlic Bread", "Tiramisu")), pages)
        assertEquals(1, texts.count { it == "OUT OF STOCK" }) // tiramisu
        assertEquals(1, banners.adapter!!.count)

        page.findViewById<View>(R.id.search).performClick()
        val search = follow(page, SearchRestaurant::class.java)
        search.findViewById<EditText>(R.id.search_editText_search).setText("GAR")
        TestApp.idle()
        assertEquals(listOf("Garlic Bread"), names(search.findViewById(R.id.explore_recyclerview)))

        page.findViewById<View>(R.id.store_layout).performClick()
        val detail = follow(page, RestaurantDetail::class.java)
        assertEquals("+44 2079460002", TestApp.text(detail, R.id.phone))
        detail.findViewById<View>(R.id.phone).performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:44 2079460002", dial.action to dial.data.toString())

        page.findViewById<View>(R.id.cart_view).performClick()
        follow(page, RestaurantCartActivity::class.java)
    }
}
