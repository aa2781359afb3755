package com.example.tridentmacbookpro.pickmelocals.add

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homeoffers.HomeScreenOffersActivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the offer tests share: the grocery store front as a tap in the store list opens it, then its offers hub. */
object Offers {
    /** Opens the grocery store as StoreClickListener leaves its prefs and PickMeLocals. */
    fun openGroceryStore() {
        TestApp.freshBackend()
        StartApp.startProviders()
        TestApp.signedIn()
        TestApp.homeLoaded()
        MyPreferences(RuntimeEnvironment.getApplication()).apply {
            deliveryCityLat = 51.5405; deliveryCityLong = -0.1450; storeId = "store_grocery_1"; serviceStoreId = "store_grocery_1"
            cityId = "city_london"; currencySymbol = "£"
        }
        PickMeLocals.getInstance().apply {
            serviceStoreID = "store_grocery_1"; storeData = Storedata(storeId = "store_grocery_1", storeType = 1); isHomeStoreClicked = true
        }
        store()
    }

    /** Opens the store's tabs (HomeActivity) and waits for its home data and promotions. */
    fun store(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get().also { store ->
        repeat(150) {
            TestApp.idle()
            if (store.bottomNavigation.visibility == View.VISIBLE && PickMeLocals.getInstance().promotionArray.isNotEmpty()) return@also
            Thread.sleep(100)
        }
    }

    /** Starts the activity of [intent] and lets its delayed list (300 ms shimmer) and stock listener run. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(cls, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return screen
    }

    /** The offers hub as the home screen's "Offers" tile opens it (HomeAdapter). */
    fun hub(): Activity = start(Intent(RuntimeEnvironment.getApplication(), HomeScreenOffersActivity::class.java))

    /** Clicks [id] inside [row] and returns the activity that the click started. */
    fun tap(screen: Activity, row: View, id: Int): Activity {
        row.findViewById<View>(id).performClick()
        return start(shadowOf(screen).nextStartedActivity)
    }
}
