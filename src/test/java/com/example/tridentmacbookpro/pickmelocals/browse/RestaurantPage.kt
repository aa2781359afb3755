package com.example.tridentmacbookpro.pickmelocals.browse

import android.app.Activity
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
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.activity.RestaurantActivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the restaurant page tests share: the store chosen in the store list, opening the page and its screens. */
object RestaurantPage {
    /** The seed backend, a signed-in customer with one cart line, and the restaurant tapped in the store list. */
    fun chosen() {
        TestApp.freshBackend()
        StartApp.startProviders()
        TestApp.signedIn()
        TestApp.homeLoaded()
        // as StoreClickListener and HomeScreenActivity.setCurrencySymbol leave them
        val id = "store_restaurant_1"
        PickMeLocals.instance.apply { storeData = Storedata(storeId = id, storeType = 2); serviceStoreID = id }
        MyPreferences(RuntimeEnvironment.getApplication()).apply {
            storeId = id; serviceStoreId = id; currencySymbol = "£"; currencyCode = "GBP"
            putString(MyPreferences.ORDERDETAILS, """{"orderDetailsArray":[{"ref_Products_Display_Name":"Garlic Bread","no_Of_Order":1}]}""")
        }
    }

    val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
    val Activity.banners: ViewPager get() = findViewById(R.id.viewpager_intro)

    /** The page once its tabs, banners and header have loaded (on other threads). */
    fun open(): RestaurantActivity = Robolectric.buildActivity(RestaurantActivity::class.java).setup().visible().get().also { page ->
        repeat(100) {
            TestApp.idle()
            if (page.tabs.tabCount > 0 && page.banners.adapter != null && TestApp.text(page, R.id.store_type).isNotEmpty()) return@also
            Thread.sleep(100)
        }
    }

    /** Taps view [id] of [from] and opens the screen it starts, which must be [cls]. */
    fun <T : Activity> tap(from: Activity, id: Int, cls: Class<T>): T {
        from.findViewById<View>(id).performClick()
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().visible().get().also { TestApp.idle() }
    }

    /** The item names a list shows. */
    fun names(v: View): List<String> = when {
        v.id == R.id.product_name_text_vw_home_card_detail -> listOf((v as TextView).text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { names(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [query] into the search screen; the item names it then lists. */
    fun search(screen: Activity, query: String): List<String> {
        screen.findViewById<EditText>(R.id.search_editText_search).setText(query)
        TestApp.idle()
        return names(screen.findViewById(R.id.explore_recyclerview))
    }
}
