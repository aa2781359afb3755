/*
 * Checks the grocery store's offers hub in three ways: which promotion rows it shows and in what
 * order, the name filter, and which detail screen each row's arrow opens. Offers.openGroceryStore
 * prepares the signed-in store before the test. Offers.hub and Offers.tap start each screen and
 * let its delayed list settle before its texts are read.
 */
package com.example.tridentmacbookpro.pickmelocals.add

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.dealoffer.DealOfferPOOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferdetailactivity.activity.POOfferDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The premier offers hub of the grocery store, then one promotion's products and its deals. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PremierOffersTest {
    @Before
    fun setUp() = Offers.openGroceryStore()

    @Test
    fun hubListsPromotionsAndOpensOne() {
        val hub = Offers.hub()
        val texts = TestApp.texts(hub)
        // Deal first, then buy one get one, then mix and match; the plain discount is not a premier offer.
        assertEquals(listOf("Deal", "Buy 1 Get 1 Free", "Any 2 Soft Drinks for £2"), texts.filter { it in setOf("Deal", "Buy 1 Get 1 Free", "Any 2 Soft Drinks for £2", "Fresh Savings") })
        // The search keeps the promotions whose name holds the text.
        TestApp.view<EditText>(hub, R.id.search_editText_poactivity).setText("SOFT")
        TestApp.idle()
        // "SOFT" in capitals still matches "Soft", so the filter ignores case, and the Deal row is
        // filtered out.
        assertEquals(listOf("Any 2 Soft Drinks for £2"), TestApp.texts(hub).filter { it == "Deal" || it.startsWith("Any 2") })
        TestApp.view<EditText>(hub, R.id.search_editText_poactivity).setText("")
        // Clearing the search brings back the full list, so the row indices below follow the order
        // asserted above: 0 is Deal and 2 is mix and match.
        TestApp.idle()
        val rows = TestApp.view<RecyclerView>(hub, R.id.rc_homeoffer)
        // Row 2 is the mix and match promotion, and its arrow opens the plain product detail
        // screen.
        val mix = Offers.tap(hub, rows.getChildAt(2), R.id.rightArrwBtn_button_categoryRow)
        assertTrue(mix is POOfferDetailActivity)
        val products = TestApp.texts(mix)
        assertTrue(products.toString(), products.containsAll(listOf("Any 2 Soft Drinks for £2", "Coca-Cola 330ml", "Sprite 330ml")))
        // The hub is still the activity whose started intents are read, so row 0 (Deal) opens the
        // deal detail screen.
        val deals = Offers.tap(hub, rows.getChildAt(0), R.id.rightArrwBtn_button_categoryRow)
        assertTrue(deals is DealOfferPOOfferDetailActivity)
        assertTrue(TestApp.texts(deals).containsAll(listOf("Meal Deal £3.50", "A sandwich, a drink and a snack for £3.50", "£ 3.5")))
    }
}
