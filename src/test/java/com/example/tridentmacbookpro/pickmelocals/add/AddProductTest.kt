/*
 * Exercises the grocery product add screen in two ways: the quantity, price and cart writes of a
 * successful add, and the sheets that block an add. setUp signs in, loads home data, points the
 * preferences and the PickMeLocals singleton at store_grocery_1, and fetches that store so its 18+
 * categories reach set18AgeCate before any screen opens. open() loads one product into
 * PickMeLocals.productDetails before building the activity, because the intent carries only the
 * source-screen extra. Results are read back from MyPreferences (orderDetails, orders) and from
 * WorkManager.
 */
package com.example.tridentmacbookpro.pickmelocals.add

import android.app.Activity
import android.content.Intent
import androidx.work.WorkManager
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity.AddProductDetailActivity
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

/** Adding a grocery product from the product card of the grocery store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddProductTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use builds a new MyPreferences over the current application.
     */
    private val prefs get() = MyPreferences(app)

    @Before
    fun setUp() {
        TestApp.freshBackend()
        StartApp.startProviders()
        TestApp.signedIn()
        TestApp.homeLoaded()
        prefs.storeId = "store_grocery_1"
        prefs.cityId = "city_london"
        prefs.currencySymbol = "£"
        val pml = PickMeLocals.instance
        pml.storeData = Storedata(storeId = "store_grocery_1", storeType = 1)
        // The two tagged WorkManager jobs expected in addTwoColasToTheCart are matched against
        // this frequency of 2.
        pml.notificationFrequency = 2
        pml.notificationTime = 60
        // The !! fails setUp at once if the fixture store is missing. The idle() below lets this
        // callback run before setUp returns.
        FirebaseGetData.instance.fetchStoreModel("store_grocery_1") { store, _ -> pml.set18AgeCate(store!!.category_18_List) }
        TestApp.idle()
    }

    /** Opens the product's add screen as a product card does. */
    private fun open(productId: String): Activity {
        FirebaseGetData.instance.fetchSingleProduct(productId) { p, _ -> PickMeLocals.instance.productDetails = p }
        TestApp.idle()
        val intent = Intent(app, AddProductDetailActivity::class.java).putExtra(Constant.currentActivity, Constant.addProductDetail)
        // visible() attaches the window, so clicks and dialogs behave as they would on screen.
        return Robolectric.buildActivity(AddProductDetailActivity::class.java, intent).setup().visible().get()
    }

    private fun click(screen: Activity, id: Int) {
        screen.findViewById<android.view.View>(id).performClick()
        // Every click is followed by idle(), so the assertions see the state after its posted work
        // has run.
        TestApp.idle()
    }

    /**
     * Collects the texts of the newest dialog. window!! fails if no dialog has been shown yet.
     */
    private fun dialogTexts() = StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun addTwoColasToTheCart() {
        val screen = open("prod_g_cola")
        // One plus tap from the starting quantity of 1 gives 2, and the title and price follow it:
        // 2 × £1.25 = £2.50.
        click(screen, R.id.plusBtn_textVw_addProductDetail)
        assertEquals("ADD 2 TO CART", TestApp.text(screen, R.id.addToCartTitle_textVw_addProductDetail))
        assertEquals("£ 2.50", TestApp.text(screen, R.id.productPrice_textVw_addProductDetail))
        click(screen, R.id.addToCartBg_view_addProductDetail)
        // single() fails on an empty or multi-line cart, so this also checks that exactly one line
        // was written.
        val line = prefs.orderDetails.single()
        assertEquals("prod_g_cola" to 2, line.ref_Products_Id to line.no_Of_Order)
        assertEquals("store_grocery_1", prefs.orders.single().ref_Order_Store_Id)
        assertTrue(screen.isFinishing)
        // The abandoned-cart reminder: one per notification step.
        assertEquals(2, WorkManager.getInstance(app).getWorkInfosByTag(
            "com.example.tridentmacbookpro.pickmelocals.workmanager.LocalNotification").get().size)
    }

    @Test
    fun checksBeforeTheAdd() {
        // Out of stock: the label and a sheet say so.
        var screen = open("prod_g_carrots")
        click(screen, R.id.addToCartBg_view_addProductDetail)
        assertEquals("OUT OF STOCK", TestApp.text(screen, R.id.addToCartTitle_textVw_addProductDetail))
        assertTrue(dialogTexts().contains("Sorry, this product is out of stock now."))
        // 18+: the age sheet comes first.
        screen = open("prod_g_lager")
        click(screen, R.id.addToCartBg_view_addProductDetail)
        assertTrue(dialogTexts().contains("Age restricted product"))
        // Over the per-order limit (4 lagers): confirming age leads to the limit sheet.
        repeat(4) { click(screen, R.id.plusBtn_textVw_addProductDetail) }
        click(screen, R.id.addToCartBg_view_addProductDetail)
        // OK on the age sheet acts as the age confirmation. Only after it does the quantity limit
        // sheet appear.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.alert_ok).performClick()
        TestApp.idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("This product is quantity restricted. You can add upto 4 per order"))
        // Store closed and not taking offline orders: its offline text.
        PickMeLocals.instance.storeDetailModel.store_Availability_Status = false
        // The store state is held by the PickMeLocals singleton, so changing it affects the next
        // tap on the already open screen without reopening it.
        PickMeLocals.instance.storeDetailModel.is_Store_Accept_Order_In_Offline = false
        click(screen, R.id.addToCartBg_view_addProductDetail)
        assertTrue(dialogTexts().contains("Currently closed - schedule your order"))
        // A guest is asked to log in.
        prefs.putString(MyPreferences.userID, "")
        PickMeLocals.instance.storeDetailModel.store_Availability_Status = true
        screen = open("prod_g_cola")
        click(screen, R.id.addToCartBg_view_addProductDetail)
        assertTrue(dialogTexts().contains("You need to login to place an order"))
        // All the steps share one cart, so this single check covers every blocked add in the test.
        assertTrue(prefs.orderDetails.isEmpty())
    }
}
