package com.example.tridentmacbookpro.pickmelocals.home

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.CollapseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.freshchat.FrashChatActivity
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.activity.POActivity
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferaddproduct.activity.POAddProduct
import com.example.tridentmacbookpro.pickmelocals.activity.video_activity
import com.example.tridentmacbookpro.pickmelocals.fragment.SettingsFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.fragment.ExploreFragment
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens nothing in the app starts: each is registered and opens with its layout. */
@RunWith(RobolectricTestRunner::class)
class UnstartedScreensTest {

    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
        // POAddProduct edits the cart line the cart hands it
        MyPreferences(RuntimeEnvironment.getApplication()).currencySymbol = "£"
        PickMeLocals.getInstance().orderDetails.ref_Products_Display_Name = "Bananas"
    }

    @Test
    fun eachScreenOpensWithItsLayout() {
        for (cls in listOf(CollapseActivity::class.java, video_activity::class.java, FrashChatActivity::class.java,
                POActivity::class.java, POAddProduct::class.java)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra(Constant.currentActivity, Constant.cartfragment)
            val screen: Activity = Robolectric.buildActivity(cls, intent).setup().get()
            TestApp.idle()
            println("SCREEN ${cls.simpleName}: " + TestApp.texts(screen))
            assertTrue(cls.simpleName, screen.findViewById<android.view.ViewGroup>(android.R.id.content).childCount > 0)
        }
        for (page in listOf<Fragment>(ExploreFragment(), SettingsFragment())) {
            // both pages were HomeActivity's
            val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            TestApp.idle()
            assertNotNull(page.javaClass.simpleName, page.view)
        }
    }
}
