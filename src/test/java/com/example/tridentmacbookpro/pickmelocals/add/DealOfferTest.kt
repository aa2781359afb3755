package com.example.tridentmacbookpro.pickmelocals.add

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.view.DealOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Building the meal deal from its card on the offers hub and adding it to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DealOfferTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = MyPreferences(app)

    @Before
    fun setUp() = Offers.openGroceryStore()

    /** The meal deal, opened from its card in the hub's deal row. */
    private fun deal(): Activity {
        val hub = Offers.hub()
        val dealRow = TestApp.view<RecyclerView>(hub, R.id.rc_homeoffer).getChildAt(0)
        val card = dealRow.findViewById<RecyclerView>(R.id.product_recyclerVw_categoryRow).getChildAt(0)
        return Offers.tap(hub, card, R.id.product_bg_view_product_row)
    }

    private fun pick(screen: Activity, vararg names: String) = names.forEach { name ->
        val list = TestApp.view<RecyclerView>(screen, R.id.po_deal_offer_detail_recyclerview)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartApp.visibleTexts(it).contains(name) }.findViewById<View>(R.id.bg_vw_deal_row).performClick()
        TestApp.idle()
    }

    /** Taps Add to Cart; returns the alert's message, or "" when none was shown. */
    private fun add(screen: Activity): String {
        ShadowDialog.reset()
        TestApp.view<View>(screen, R.id.addToCartBg_view_poDealOffer).performClick()
        TestApp.idle()
        val alert = ShadowDialog.getLatestDialog() ?: return ""
        return StartApp.visibleTexts(alert.window!!.decorView).last().also { alert.dismiss() }
    }

    private fun drinks() = PickMeLocals.getInstance().dealModl.dealProductGroup[1].dealProductList.filter { it.isSelected }
        .map { it.ref_Products_Display_Name }

    @Test
    fun buildTheMealDealAndAddIt() {
        val screen = deal()
        assertEquals("£ 3.50", TestApp.text(screen, R.id.productPrice_textVw_poDealOffer))
        assertEquals("Please select at least 1 item in Main", add(screen))
        pick(screen, "Chicken & Bacon Sandwich", "Coca-Cola 330ml", "Sea Salt Crisps")
        assertEquals("", add(screen))
        val line = prefs.orderDetails.single()
        assertEquals("Chicken & Bacon Sandwich + Coca-Cola 330ml + Sea Salt Crisps", line.ref_Products_Display_Name)
        assertEquals(listOf(3.5, 1, 4), listOf(line.ref_Order_Total_Fare, line.no_Of_Order, line.ref_Promotion_Type_Id))
        assertEquals("store_grocery_1", prefs.orders.single().ref_Order_Store_Id)
        assertTrue(screen.isFinishing)
        // Back in the store, the cart reads the deal back under its promotion id: in stock.
        val store = Offers.store()
        store.bottomNavigation.selectedItemId = R.id.navigation_cart
        TestApp.idle()
        assertEquals(View.GONE, TestApp.view<View>(store, R.id.txt_out_of_stock).visibility)
    }

    /** A full group swaps in the new pick, a second tap drops it, the price stays the deal's; from the cart the line is edited. */
    @Test
    fun groupRulesAndEditFromTheCart() {
        val screen = deal()
        pick(screen, "Chicken & Bacon Sandwich", "Coca-Cola 330ml", "Sprite 330ml")
        assertEquals(listOf("Sprite 330ml"), drinks())
        pick(screen, "Sprite 330ml")
        assertEquals(emptyList<String>(), drinks())
        assertEquals("Please select at least 1 item in Drink", add(screen))
        pick(screen, "Coca-Cola 330ml", "Sea Salt Crisps")
        assertEquals("£ 3.50", TestApp.text(screen, R.id.productPrice_textVw_poDealOffer))
        add(screen)
        // The cart row hands the line and its deal on as CartAdapter does; the choices are kept.
        val line = prefs.orderDetails.single()
        PickMeLocals.getInstance().apply { dealModl = line.dealProductDetails; orderDetails = line }
        val edit = Offers.start(Intent(app, DealOfferDetailActivity::class.java)
            .putExtra(Constant.premieumTitle, "Meal Deal £3.50").putExtra(Constant.currentActivity, Constant.cartfragment))
        assertEquals(View.VISIBLE, TestApp.view<View>(edit, R.id.trash_imageVw_dealOfferDetail).visibility)
        assertEquals(listOf("Coca-Cola 330ml"), drinks())
        pick(edit, "Sprite 330ml")
        add(edit)
        val edited = prefs.orderDetails.single()
        assertEquals(line.documentId to "Chicken & Bacon Sandwich + Sprite 330ml + Sea Salt Crisps", edited.documentId to edited.ref_Products_Display_Name)
    }
}
