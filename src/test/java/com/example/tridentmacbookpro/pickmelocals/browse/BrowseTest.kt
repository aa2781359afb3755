/*
 * Drives the grocery store's browsing screens under Robolectric on a fixed 411×891 dp xxhdpi
 * screen. Before each test it sets up a fresh backend, a signed-in customer, and store_grocery_1
 * with a £ symbol in prefs. Most tests fill the PickMeLocals singleton or prefs with data loaded
 * through FirebaseGetData, then open an activity that reads it. storeHome instead sets the store
 * and location as a store-list tap would and builds HomeActivity. Lists are forced through measure
 * and layout so their rows exist. Waits pump the main looper because HTTP calls and backend
 * answers finish on other threads.
 */
package com.example.tridentmacbookpro.pickmelocals.browse

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.StartApp
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.google.gson.Gson
import com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.activity.ExploreDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivityNew
import com.example.tridentmacbookpro.pickmelocals.activity.offerdetailactivity.activity.offerdetailactivity
import com.example.tridentmacbookpro.pickmelocals.activity.subcategory.SubCategoryActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.firestore.FirebaseFirestore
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Browsing a grocery store: sections, offers, categories, subcategories and their products. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrowseTest {
    /**
     * Captured once when the test object is built, unlike pml, which reads the singleton on each
     * access.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val pml get() = PickMeLocals.getInstance()
    /**
     * Assigned in setUp, after the backend reset.
     */
    private lateinit var prefs: MyPreferences

    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
        prefs = MyPreferences(app)
        prefs.storeId = "store_grocery_1"
        prefs.currencySymbol = "£"
    }

    /**
     * The component is set on the given intent, so an intent recorded from another screen can be
     * reopened with its extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().visible().get().also { settle() }

    /**
     * Advances the main looper clock by ms and runs everything due by then, including work posted
     * with a delay.
     */
    private fun settle(ms: Long = 400) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Returns whatever the callback assigned within one settle. If it has not fired by then, the
     * empty list created first comes back.
     */
    private fun storeProducts(): ArrayList<ProductDetails> {
        var list = ArrayList<ProductDetails>()
        FirebaseGetData.getInstance().fetchHomeProductsNew(app) { p, _ -> list = p }
        settle()
        return list
    }

    /** The texts shown in the list [id] (laid out rows only). */
    private fun rows(a: Activity, id: Int): List<String> {
        val rv = a.findViewById<RecyclerView>(id)
        // Exact 1080×6000 specs lay out rows down to 6000 px; rows below that are not created and
        // their texts are not counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        // A hidden list yields no texts, so a list that is not shown reads as empty.
        return if (rv.isShown) StartApp.visibleTexts(rv) else emptyList()
    }

    private fun clickRow(root: View, listId: Int, index: Int) {
        val rv = root.findViewById<RecyclerView>(listId)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 3000)
        // The listener may sit on a child rather than on the row itself, so the first clickable
        // view inside the row is the one clicked.
        clickable(rv.getChildAt(index)).performClick()
        settle()
    }

    /** The first clickable view in [v] (a row's background). */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v
        else (0 until (v as ViewGroup).childCount).map { v.getChildAt(it) }.first { it.hasOnClickListeners() || it is ViewGroup && runCatching { clickable(it) }.isSuccess }.let { clickable(it) }

    private fun type(a: Activity, id: Int, text: String) {
        a.findViewById<EditText>(id).setText(text)
        // Text changes are followed by 1200 ms of looper time so that handlers posted with a delay
        // get to run.
        settle(1200)
    }

    /** Waits (the HTTP calls run on other threads) until [done], running the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // Stops quietly after 100 rounds, about 10 s of looper time plus 10 s of sleep, leaving
        // the caller's assertion to fail.
        repeat(100) { settle(100); if (done()) return; Thread.sleep(100) }
    }

    /** The grocery store's tabs, as the store list's tap on Camden Corner Grocer opens them. */
    private fun storeHome(): HomeActivity {
        // Coordinates, both store ids in prefs, and the Storedata, serviceStoreID and
        // isHomeStoreClicked on the singleton are all set before the activity is built.
        prefs.deliveryCityLat = 51.5362
        prefs.deliveryCityLong = -0.141
        prefs.storeId = "store_grocery_1"
        prefs.serviceStoreId = "store_grocery_1"
        pml.storeData = Storedata(storeId = "store_grocery_1", storeName = "Camden Corner Grocer", storeType = 1, refOperatingCityId = "city_london")
        pml.serviceStoreID = "store_grocery_1"
        pml.isHomeStoreClicked = true
        val a = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // The bottom navigation being shown is taken as the sign that the store tabs are up.
        waitFor { a.findViewById<View>(R.id.navigationView).isShown }
        return a
    }

    @Test
    fun storeFront() {
        // One product in the cart, the referral popup not shown yet
        prefs.orderDetails = arrayListOf(Gson().fromJson("{}", OrderDetails::class.java).apply { no_Of_Order = 2 })
        val home = storeHome()
        waitFor { home.findViewById<View>(R.id.nearMe_recyclerVw_nearMe)?.isShown == true }
        settle(1000)
        val texts = TestApp.texts(home)
        // The store's name, address and description, the delivery address, a section title and the
        // open status must all appear together; the full text list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Camden Corner Grocer", "12 Parkway, Camden, London NW1 7AA", "Groceries, fruit & veg, drinks",
            "Flat 4, 21 Arlington Road, London NW1 7JT", "Fresh Savings", "Open for Orders")))
        // a section's title lies above its product strip
        val list = home.findViewById<RecyclerView>(R.id.nearMe_recyclerVw_nearMe)
        // Compares screen y positions: the title's bottom edge must not pass the strip's top. For
        // example, a title at y=400 with height 60 passes against a strip at 470 but fails against
        // one at 450.
        val section = (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.sectionTitle_textVw_categoryRow)?.text == "Fresh Savings" }
        val (title, strip) = listOf(R.id.sectionTitle_textVw_categoryRow, R.id.hscroll_home_product).map { section.findViewById<View>(it) }
        val (titleAt, stripAt) = listOf(title, strip).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue("title at $titleAt, strip at $stripAt", titleAt + title.height <= stripAt)
        // The intro pager holds two banner pages.
        assertEquals(2, home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_intro).adapter!!.count)
        assertEquals("2", TestApp.text(home, R.id.badge_text_view))
        val popup = ShadowDialog.getLatestDialog()
        // The referral popup must be showing its code, and afterwards the IS_FIRST_ReferralCode
        // pref must be true.
        assertTrue(popup!!.isShowing && "OLIVIA5" in StartApp.visibleTexts(popup.window!!.decorView))
        assertTrue(prefs.getBool(MyPreferences.IS_FIRST_ReferralCode)!!)
    }

    @Test
    fun inactiveCustomerHappyHourOffAndExploreSearch() {
        // The inactive-customer sheet and a happy-hour section off today (dropped), then categories,
        // search through the search service, local fallback on its error
        FirebaseFirestore.getInstance().collection("Customer_Master").document(TestApp.CUSTOMER).update(mapOf("isActive" to false))
        FirebaseFirestore.getInstance().collection("Stores_Master").document("store_grocery_1").update(mapOf("Happy_Hour_Id" to "promo_g_discount"))
        settle()
        val home = storeHome()
        settle(1000)
        // Every shown dialog is searched, not just the latest, because another dialog may have
        // opened after the inactive sheet. All of them are dismissed afterwards.
        val sheet = ShadowDialog.getShownDialogs().firstOrNull { Constant.inactiveMsg in StartApp.visibleTexts(it.window!!.decorView) }
        assertTrue(sheet!!.isShowing)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // The happy-hour section is off today, so its Fresh Savings title must be absent while the
        // other sections remain.
        assertTrue(TestApp.texts(home).containsAll(listOf("Choose Category", "Near Me")) && "Fresh Savings" !in TestApp.texts(home))
        home.findViewById<View>(R.id.navigation_explore).performClick()
        waitFor { home.findViewById<View>(R.id.explore_recyclerview)?.isShown == true }
        settle(500)
        assertTrue(rows(home, R.id.explore_recyclerview).containsAll(listOf("Fruit & Veg", "Drinks", "Bakery & Snacks")))
        // A search for "cola" is expected to return Coca-Cola 330ml through the search service.
        type(home, R.id.search_editText_exploreFrag, "cola")
        waitFor { home.findViewById<View>(R.id.explore_product_recyclerview).isShown }
        assertTrue(rows(home, R.id.explore_product_recyclerview).contains("Coca-Cola 330ml"))
        // With storeId emptied, the search for "bakery" is expected to reach the local category
        // match, leaving only Bakery & Snacks.
        prefs.storeId = ""
        type(home, R.id.search_editText_exploreFrag, "bakery")
        waitFor { home.findViewById<View>(R.id.explore_recyclerview).isShown }
        assertEquals(listOf("Bakery & Snacks"), rows(home, R.id.explore_recyclerview))
    }

    @Test
    fun sectionProductsSearchAndHappyHourCountdown() {
        // A happy-hour section opened from the store front, with the happy hour on for another hour
        val now = System.currentTimeMillis()
        FirebaseFirestore.getInstance().collection("Stores_Master").document("store_grocery_1").update(mapOf(
            "Is_Happy_Hour_Enabled_Today" to true, "Happy_Hour_Unix_Start_Time" to now - 3_600_000, "Happy_Hour_Unix_End_Time" to now + 3_600_000))
        settle()
        // The store is fetched again after the update and before the screen opens; the callback
        // ignores the result.
        FirebaseGetData.getInstance().fetchStoreModel("store_grocery_1") { _, _ -> }
        settle()
        // Only cat_g_fruitveg products go to the section screen through specificCategoryProd.
        pml.specificCategoryProd = ArrayList(storeProducts().filter { it.ref_Category_Id == "cat_g_fruitveg" })
        prefs.setCategoryName("Fresh Savings")
        val a = open(HomeDetailActivity::class.java, Intent().putExtra(Constant.ishome, true)
            .putExtra(Constant.ishomeHourAvaile, true).putExtra(Constant.classIdentifier, Constant.productCellId))
        Thread.sleep(1200)
        settle()
        assertEquals("Fresh Savings", TestApp.text(a, R.id.title_textVw_homeDetail))
        assertEquals("Ending in", TestApp.text(a, R.id.txt_time_sub_title))
        assertTrue(TestApp.text(a, R.id.txt_home_timer), TestApp.text(a, R.id.txt_home_timer).matches(Regex("00:59:5\\d")))
        assertTrue(rows(a, R.id.homeCardDetail_recycler_homeDetail).containsAll(listOf("Bananas", "Gala Apples", "Carrots")))
        // A partial word is enough: "appl" keeps Gala Apples and drops Bananas.
        type(a, R.id.search_editText_homeDetail, "appl")
        val found = rows(a, R.id.homeCardDetail_recycler_homeDetail)
        assertTrue(found.toString(), "Gala Apples" in found && "Bananas" !in found)
        type(a, R.id.search_editText_homeDetail, "caviar")
        // With no match, the empty-state view shows and the list yields no rows.
        assertTrue(a.findViewById<View>(R.id.noCart_txtVw_exploreFrag).isShown)
        assertTrue(rows(a, R.id.homeCardDetail_recycler_homeDetail).isEmpty())
    }

    @Test
    fun sectionProductsWaitWhileHappyHourIsOff() {
        // The seed store's happy hour is off today: each product of its section waits to open
        FirebaseGetData.getInstance().fetchStoreModel("store_grocery_1") { _, _ -> }
        settle()
        pml.specificCategoryProd = ArrayList(storeProducts().filter { it.ref_Category_Id == "cat_g_fruitveg" })
        val a = open(HomeDetailActivity::class.java, Intent().putExtra(Constant.ishome, true).putExtra(Constant.classIdentifier, Constant.productCellId))
        val shown = rows(a, R.id.homeCardDetail_recycler_homeDetail)
        assertTrue(shown.toString(), "Bananas" in shown && "WAIT TO OPEN" in shown && "Add" !in shown)
    }

    @Test
    fun productListSortsAndCategoryFilter() {
        // The sort rules: New / Price Low To High / Price High To Low (discounted price when discounted), category filter
        pml.offerDetails = OffersHeaderModel(1, "Products", "", "", "", "", "All products", ArrayList(), ArrayList())
        // The offers screen lists offersCategoryProd, here the fruit-and-veg and drink products
        // together.
        pml.offersCategoryProd = ArrayList(storeProducts().filter { it.ref_Category_Id in listOf("cat_g_fruitveg", "cat_g_drinks") })
        val a = open(HomeDetailActivity::class.java, Intent().putExtra(Constant.classIdentifier, Constant.offersHeaderCellId))
        // Opens the sort sheet, taps the given row, applies, and returns the list's texts. Rows 0,
        // 1 and 2 follow the order in the comment above: New, low to high, high to low.
        fun sortBy(row: Int): List<String> {
            a.findViewById<View>(R.id.sortBgVw_view_homeCardDetail).performClick()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            clickRow(sheet, R.id.sortBy_recyclerVw_sortBy, row)
            sheet.findViewById<View>(R.id.apply_button_sortBy).performClick()
            settle()
            return rows(a, R.id.homeCardDetail_recycler_homeDetail)
        }
        val low = sortBy(1)
        // Each product is compared by the discounted price when it has one, per the rule stated
        // above, which yields this cheapest-to-dearest order.
        assertTrue(low.toString(), low.indexOf("Carrots") < low.indexOf("Bananas") && low.indexOf("Bananas") < low.indexOf("Coca-Cola 330ml")
            && low.indexOf("Coca-Cola 330ml") < low.indexOf("Gala Apples"))
        val high = sortBy(2)
        assertTrue(high.toString(), high.indexOf("Orange Juice 1L") < high.indexOf("Gala Apples") && high.indexOf("Bananas") < high.indexOf("Carrots"))
        // coerceAtMost turns this into "at least six texts": 8 texts coerce to 6 and pass, while 5
        // stays 5 and fails.
        assertEquals(6, sortBy(0).size.coerceAtMost(6))

        a.findViewById<View>(R.id.filterBgVw_view_homeCardDetail).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // One filter row per category supplied, so two. After the first is applied, the adapter
        // holds a single item.
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.filterDetail_recyclerVw_filterBy).adapter!!.itemCount)
        clickRow(sheet, R.id.filterDetail_recyclerVw_filterBy, 0)
        sheet.findViewById<View>(R.id.apply_button_filterBy).performClick()
        settle()
        assertEquals(1, a.findViewById<RecyclerView>(R.id.homeCardDetail_recycler_homeDetail).adapter!!.itemCount)
    }

    @Test
    fun bannerOfferByCalloutType() {
        // A coupon banner shows its code and copies it; a general banner shows its text
        pml.offerDetails = OffersHeaderModel(1, "Coupon", "WELCOME10", "coupon_welcome10", "", "10% off your first order", "Welcome offer", ArrayList(), ArrayList())
        val coupon = open(offerdetailactivity::class.java, Intent().putExtra(Constant.ISCOUPON, true))
        assertEquals("Welcome offer", TestApp.text(coupon, R.id.title_textVw_offerDetail))
        assertEquals("WELCOME10", TestApp.text(coupon, R.id.couponCode_txtVw_offerDetail))
        coupon.findViewById<View>(R.id.clipboard_imgVw_offerDetail).performClick()
        // Copying puts the code on the system clipboard and shows the coupon_copied toast.
        assertEquals("WELCOME10", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(Constant.coupon_copied, ShadowToast.getTextOfLatestToast())

        pml.offerDetails = OffersHeaderModel(2, "General", "Free delivery", "", "", "On every order over £20", "Free delivery", ArrayList(), ArrayList())
        val general = open(offerdetailactivity::class.java, Intent().putExtra(Constant.ISCOUPON, false))
        val texts = TestApp.texts(general)
        assertTrue(texts.toString(), "On every order over £20" in texts && "Free delivery" in texts)
        // For the general banner the copy icon is not shown.
        assertTrue(!general.findViewById<View>(R.id.clipboard_imgVw_offerDetail).isShown)
    }

    @Test
    fun subcategoriesAndTheirProducts() {
        // Drinks → its subcategories → Soft Drinks' products, sorted and searched
        val subs = open(SubCategoryActivity::class.java, Intent().putExtra(Constant.category_ID, "cat_g_drinks").putExtra(Constant.category_NAME, "Drinks"))
        // Drinks has two subcategories, listed in this order.
        assertEquals(listOf("Soft Drinks", "Juices"), rows(subs, R.id.explore_recyclerview))
        clickRow(subs.window.decorView, R.id.explore_recyclerview, 0)
        // The row tap's intent is reopened as HomeDetailActivityNew with its extras intact.
        val next = shadowOf(app).nextStartedActivity
        val a = open(HomeDetailActivityNew::class.java, next)
        assertEquals("Soft Drinks", TestApp.text(a, R.id.title_textVw_homeDetail))
        assertTrue(rows(a, R.id.homeCardDetail_recycler_homeDetail).containsAll(listOf("Coca-Cola 330ml", "Sprite 330ml")))
        a.findViewById<View>(R.id.lin_sort).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // This screen's sort sheet has four rows, and the last one is applied before the search.
        assertEquals(4, sheet.findViewById<RecyclerView>(R.id.sortBy_recyclerVw_sortBy).adapter!!.itemCount)
        clickRow(sheet, R.id.sortBy_recyclerVw_sortBy, 3)
        sheet.findViewById<View>(R.id.apply_button_sortBy).performClick()
        settle()
        type(a, R.id.search_editText_homeDetail, "sprite")
        // Only texts ending in 330ml are compared, with duplicates removed, so other row texts and
        // repeated titles don't affect the check.
        assertEquals(listOf("Sprite 330ml"), rows(a, R.id.homeCardDetail_recycler_homeDetail).filter { it.endsWith("330ml") }.distinct())

        // An id with no subcategories shows the empty message instead of a list.
        val none = open(SubCategoryActivity::class.java, Intent().putExtra(Constant.category_ID, "cat_none").putExtra(Constant.category_NAME, "Nothing"))
        assertTrue(TestApp.texts(none).toString(), "No subcategory found" in TestApp.texts(none))
    }

    @Test
    fun categoryDetailBySubcategory() {
        // A category of the old explore grid, its subcategories with their products, sort and filter
        prefs.productDetails = storeProducts()
        FirebaseGetData.getInstance().fetchCategoriesDetails("store_grocery_1") { _, _ -> }
        FirebaseGetData.getInstance().fetchSubCategories("cat_g_fruitveg") { s, _ -> pml.subCategoryArray = s!! }
        settle()
        val model = ExploreViewModel()
        // The context is set, the array fetched and the looper settled before the LiveData value
        // is read; value!! fails if nothing was posted.
        model.setContext(app)
        model.fetchCategoryArray()
        settle()
        val fruitVeg = model.getexploreListLiveData().value!!.first { it.category_Name == "Fruit & Veg" }
        // The Fruit & Veg entry's own subcategory array is handed to the detail screen through the
        // singleton.
        pml.exploreSubCategory = fruitVeg.subCategory_Array
        val a = open(ExploreDetailActivity::class.java, Intent().putExtra(Constant.exploreCategory, "Fruit & Veg"))
        val shown = rows(a, R.id.explore_detail_recyclerview)
        // The list mixes subcategory titles with their products.
        assertTrue(shown.toString(), shown.containsAll(listOf("Fresh Fruit", "Bananas", "Gala Apples", "Vegetables", "Carrots")))
        a.findViewById<View>(R.id.filterBgVw_view_exploreDetail).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Choosing the second filter row is expected to keep Carrots and drop Bananas.
        clickRow(sheet, R.id.filterDetail_recyclerVw_filterBy, 1)
        sheet.findViewById<View>(R.id.apply_button_filterBy).performClick()
        settle()
        val filtered = rows(a, R.id.explore_detail_recyclerview)
        assertTrue(filtered.toString(), "Carrots" in filtered && "Bananas" !in filtered)
    }
}
