/*
 * Tests the restaurant item screen, which gathers modifier choices before adding the item to the
 * cart. setUp makes store_restaurant_1 (storeType 2) the current store, fetches it and the
 * margherita into PickMeLocals, and idles so both callbacks have run before any test builds the
 * activity. The tests tap views, find the choices by walking the view tree for CheckBoxes, and
 * read the outcome from MyPreferences.orderDetails.
 */
package com.example.tridentmacbookpro.pickmelocals.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.activity.ModifierGroupActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A restaurant item with modifiers, opened from the restaurant's product card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ModifierGroupTest {
    private val prefs get() = MyPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
        TestApp.signedIn()
        TestApp.homeLoaded()
        prefs.storeId = "store_restaurant_1"
        prefs.cityId = "city_london"
        prefs.currencySymbol = "£"
        val pml = PickMeLocals.instance
        pml.storeData = Storedata(storeId = "store_restaurant_1", storeType = 2)
        FirebaseGetData.instance.fetchStoreModel("store_restaurant_1") { _, _ -> }
        FirebaseGetData.instance.fetchSingleProduct("prod_r_margherita") { p, _ -> pml.productDetails = p }
        TestApp.idle()
    }

    /**
     * The walk is depth-first, so list indices follow layout order. The test relies on index 1
     * being 12 inch and index 2 being olives.
     */
    private fun checkBoxes(v: View): List<CheckBox> = when (v) {
        is CheckBox -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { checkBoxes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        TestApp.idle()
    }

    @Test
    fun pickASizeAndAddTwo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ModifierGroupActivity::class.java)
            .putExtra(Constant.currentActivity, Constant.addProductDetail)
        val screen = Robolectric.buildActivity(ModifierGroupActivity::class.java, intent).setup().visible().get()
        TestApp.idle()
        // Adding with no size chosen is blocked by a sheet naming the required group.
        click(screen, R.id.addToCartBg_view_poaddProductDetail)
        val sheet = StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), sheet.contains("Please Select atleast 1 in Choose your size"))
        // The sheet is dismissed before choosing, so it does not stay open over the screen.
        ShadowDialog.getLatestDialog().dismiss()
        // 12 inch and olives, two of them.
        val boxes = checkBoxes(screen.window.decorView)
        boxes[1].performClick(); boxes[2].performClick()
        TestApp.idle()
        click(screen, R.id.plusBtn_textVw_addProductDetail)
        // (8.50 + 2.50 + 0.80) x 2
        assertEquals("£ 23.60", TestApp.text(screen, R.id.productPrice_textVw_poaddProductDetail))
        TestApp.view<EditText>(screen, R.id.special_instruction_edt).setText("Well done")
        click(screen, R.id.addToCartBg_view_poaddProductDetail)
        val line = prefs.orderDetails.single()
        // The special instruction typed into the field is stored on the cart line.
        assertEquals(listOf("prod_r_margherita", 2, "Well done"), listOf(line.ref_Products_Id, line.no_Of_Order, line.special_Instruction))
        assertTrue(screen.isFinishing)
    }

    /** An item without options added again is one line: its quantity and its total both grow. */
    @Test
    fun addThePlainItemTwice() {
        // Each round fetches the product again and builds a new screen, as two separate card taps
        // would.
        repeat(2) {
            FirebaseGetData.instance.fetchSingleProduct("prod_r_tiramisu") { p, _ -> PickMeLocals.instance.productDetails = p }
            TestApp.idle()
            val intent = Intent(RuntimeEnvironment.getApplication(), ModifierGroupActivity::class.java)
                .putExtra(Constant.currentActivity, Constant.addProductDetail)
            val screen = Robolectric.buildActivity(ModifierGroupActivity::class.java, intent).setup().visible().get()
            TestApp.idle()
            click(screen, R.id.addToCartBg_view_poaddProductDetail)
        }
        val line = prefs.orderDetails.single()
        // A total of 7.2 for quantity 2 means 3.60 each. The second add grows the existing line's
        // total instead of replacing it with 3.60.
        assertEquals(listOf("prod_r_tiramisu", 2, 7.2), listOf(line.ref_Products_Id, line.no_Of_Order, line.ref_Order_Total_Fare))
    }
}
