/*
 * Shows a product list taken from the shared PickMeLocals instance, with live search, sort and
 * filter bottom sheets, and for some launches a per-second happy hour countdown that can close the
 * screen. onCreate reads intent extras to choose the source list and whether the sort and filter
 * controls appear, then points productDetailsAryList at that list. Every render goes through
 * callHomeDetailAdapter or filter, which rebuild the adapter from productDetailsAryList. Sorting
 * reorders mainProductDetailsAry in place, while filtering replaces productDetailsAryList with the
 * selected items; both refresh behind a 300 ms shimmer. EventBus registration starts in onStart,
 * and the countdown timer and the registration are released in onDestroy.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.FilterDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.FilterMasterAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailHomeAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.SortByAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.viewmodel.HomeDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.ListenerRegistration
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeDetailActivity : BaseActivity(), SortByAdapter.ClickListener, FilterMasterAdapter.ClickListener, FilterDetailAdapter.ClickListener {
    lateinit var backImgVw: ImageView
    lateinit var backBtnVw: Button
    lateinit var titleTxtVw: TextView
    lateinit var searchEditText: EditText
    lateinit var sortBgVw: View
    lateinit var filterBgVw: View
    lateinit var homeDetailRecyclerView: androidx.recyclerview.widget.RecyclerView
    lateinit var dialog: BottomSheetDialog
    /**
     * Passed to every HomeCardDetailHomeAdapter; replaced with pickMeLocals.outOfStockArray
     * whenever callHomeDetailAdapter renders a non-empty list.
     */
    internal var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList<OutOfStockModel>()
    /**
     * Rebuilt from scratch on every render rather than updated in place.
     */
    internal var homeCardDetailAdapter = HomeCardDetailHomeAdapter()
    private var sortByAdapter = SortByAdapter()
    private var filterMasterAdapter = FilterMasterAdapter()
    private var filterDetailAdapter = FilterDetailAdapter()
    /**
     * The list currently rendered before search text is applied; it starts as the same object as
     * mainProductDetailsAry, not a copy.
     */
    var productDetailsAryList = ArrayList<ProductDetails>()
    /**
     * The full source list for the screen; the sort methods reorder it in place.
     */
    var mainProductDetailsAry = ArrayList<ProductDetails>()
    var filterProductDetailsAry = ArrayList<ProductDetails>()
    var sortProdDetailsAryList = ArrayList<SortProduct>()
    var filterMasterModelAryList = ArrayList<FilterMasterModel>()
    /**
     * Holds one product per distinct ref_Category_Id, in first-seen order, and is stored on
     * pickMeLocals.categoryProdFilterAry.
     */
    var filterDetailAryList = ArrayList<ProductDetails>()
    var pickMeLocals: PickMeLocals? = null
    var sortProduct: SortProduct? = null
    var myPreference: MyPreferences? = null
    /**
     * Removed in onDestroy when it is non-null.
     */
    var li: ListenerRegistration? = null
    /**
     * Kept so onDestroy can cancel the countdown started in getTimer.
     */
    private var happyHourTimer: Timer? = null
    lateinit var fromClassControll: String
    internal lateinit var mNoTxt: TextView
    /**
     * This flag and homeProductLiftTimeinOut are handed to the adapter on each render; the
     * countdown sets both to true on each tick and to false when the time is over.
     */
    internal var iSHomeProdAvail = false
    internal var homeProductLiftTimeinOut = false
    /**
     * Read from the intent; besides gating the countdown, it makes a storeMaster event close the
     * screen.
     */
    var isHomeTimeData = false
    var isHomeCurrentlyAvail = false
    private var isFromOffer = false
    private var isHomeProductDetails = false

    lateinit var txtHomeSubTitle: TextView
    lateinit var txtHometimeType: TextView
    lateinit var txtHometimer: TextView
    lateinit var mTxtHomeTimeTitle: TextView
    lateinit var relLayParentHome: LinearLayout

    var shimmerLayout: ShimmerFrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_detail)

        myPreference = MyPreferences(this)
        shimmerLayout = findViewById(R.id.shimmerLayout)
        // The shimmer only shows while onCreate runs; it is stopped further down once the first
        // list is ready.
        shimmerLayout!!.startShimmerAnimation()
        relLayParentHome = findViewById(R.id.rel_lay_timer)
        txtHomeSubTitle = findViewById(R.id.txt_time_sub_title)
        txtHometimeType = findViewById(R.id.txt_st_or_end)
        txtHometimer = findViewById(R.id.txt_home_timer)
        mTxtHomeTimeTitle = findViewById(R.id.txt_home_title)

        pickMeLocals = PickMeLocals.getInstance()
        isHomeTimeData = intent.getBooleanExtra(Constant.ishome, false)
        // The launching intent must carry this string extra, because the !! throws a
        // NullPointerException when it is missing.
        fromClassControll = intent.getStringExtra(Constant.classIdentifier)!!
        isHomeCurrentlyAvail = intent.getBooleanExtra(Constant.ishomeHourAvaile, false)
        isFromOffer = intent.getBooleanExtra(Constant.ISOFFER, false)

        mNoTxt = findViewById(R.id.noCart_txtVw_exploreFrag)
        titleTxtVw = findViewById(R.id.title_textVw_homeDetail)
        homeDetailRecyclerView = findViewById(R.id.homeCardDetail_recycler_homeDetail)
        backImgVw = findViewById(R.id.back_imageVw_homeDetail)
        backBtnVw = findViewById(R.id.back_button_homeDetail)
        sortBgVw = findViewById(R.id.sortBgVw_view_homeCardDetail)
        filterBgVw = findViewById(R.id.filterBgVw_view_homeCardDetail)
        searchEditText = findViewById(R.id.search_editText_homeDetail)

        // The offer launch shows the offer products under the offer name, with every sort and
        // filter control hidden.
        if (isFromOffer) {
            mainProductDetailsAry = pickMeLocals!!.offersCategoryProd
            titleTxtVw.text = pickMeLocals!!.offerDetails.offerName
            sortBgVw.visibility = View.GONE
            filterBgVw.visibility = View.GONE
            findViewById<ImageView>(R.id.sort_imageVw_homeCardDetail).visibility = View.GONE
            findViewById<ImageView>(R.id.filterBy_imageVw_homeCardDetail).visibility = View.GONE
            findViewById<OpensansSemiBoldTextView>(R.id.sortBy_txtVw_homeCardDetail).visibility = View.GONE
            findViewById<OpensansSemiBoldTextView>(R.id.filterBy_txtVw_homeCardDetail).visibility = View.GONE
            findViewById<View>(R.id.bottom_view_homeCardDetail).visibility = View.GONE
        } else {
            // Shows the specific category list with sort and filter hidden; the countdown starts
            // only when both the ishome and ishomeHourAvaile extras are true.
            if (fromClassControll == Constant.productCellId) {
                if (isHomeTimeData) {
                    iSHomeProdAvail = true
                    isHomeProductDetails = true
                    if (isHomeCurrentlyAvail) {
                        mTxtHomeTimeTitle.text = myPreference!!.getCategoryName()
                        // getTimer may call finish() here, but onCreate still runs to the end, so
                        // the list is set up anyway.
                        getTimer()
                    } else {
                        homeProductLiftTimeinOut = false
                    }
                }
                mainProductDetailsAry = pickMeLocals!!.specificCategoryProd
                titleTxtVw.text = myPreference!!.getCategoryName()
                sortBgVw.visibility = View.GONE
                filterBgVw.visibility = View.GONE
                findViewById<ImageView>(R.id.sort_imageVw_homeCardDetail).visibility = View.GONE
                findViewById<ImageView>(R.id.filterBy_imageVw_homeCardDetail).visibility = View.GONE
                findViewById<OpensansSemiBoldTextView>(R.id.sortBy_txtVw_homeCardDetail).visibility = View.GONE
                findViewById<OpensansSemiBoldTextView>(R.id.filterBy_txtVw_homeCardDetail).visibility = View.GONE
                findViewById<View>(R.id.bottom_view_homeCardDetail).visibility = View.GONE
            } else {
                mainProductDetailsAry = pickMeLocals!!.offersCategoryProd
                titleTxtVw.text = pickMeLocals!!.offerDetails.offerName
                sortBgVw.visibility = View.VISIBLE
                filterBgVw.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sort_imageVw_homeCardDetail).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.filterBy_imageVw_homeCardDetail).visibility = View.VISIBLE
                findViewById<OpensansSemiBoldTextView>(R.id.sortBy_txtVw_homeCardDetail).visibility = View.VISIBLE
                findViewById<OpensansSemiBoldTextView>(R.id.filterBy_txtVw_homeCardDetail).visibility = View.VISIBLE
                findViewById<View>(R.id.bottom_view_homeCardDetail).visibility = View.VISIBLE
            }
        }

        // Plain reference assignment, so an in-place sort of mainProductDetailsAry also reorders
        // productDetailsAryList until a filter replaces it.
        productDetailsAryList = mainProductDetailsAry

        filterDetailAryList.clear()
        // Extract the unique category ids and create the array
        val uniqueCats = ArrayList<String>()
        // Example: products with category ids A, B, A, C give three entries: the first A product,
        // then B, then C.
        for (product in productDetailsAryList) {
            if (!uniqueCats.contains(product.ref_Category_Id)) {
                filterDetailAryList.add(product)
                uniqueCats.add(product.ref_Category_Id)
            }
        }
        pickMeLocals!!.categoryProdFilterAry = filterDetailAryList

        val model = ViewModelProviders.of(this).get(HomeDetailViewModel::class.java)
        model.setContext(this)
        // All data above is read synchronously, so the shimmer can be hidden just before the first
        // render.
        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE

        callHomeDetailAdapter()

        Handler().postDelayed({
        }, 0)

        backBtnVw.setOnClickListener {
            finish()
        }

        // The view is made unclickable so a second tap cannot open another sheet. It becomes
        // clickable again on cancel, apply or close, because dismiss() does not run the cancel
        // listener.
        sortBgVw.setOnClickListener {
            sortBgVw.isClickable = false
            print("Sort View Tapped")
            val sortByView = layoutInflater.inflate(R.layout.fragment_sort_by, null)
            val sortByRecyclerView = sortByView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sortBy_recyclerVw_sortBy)
            val applyBtnSort = sortByView.findViewById<Button>(R.id.apply_button_sortBy)
            val closeImgSort = sortByView.findViewById<ImageView>(R.id.close_imgVw_sortBy)
            // Rebuilt on each open, so every option starts unselected.
            sortProdDetailsAryList = createSoryProductModel()
            sortByRecyclerView.setHasFixedSize(true)
            sortByRecyclerView.isNestedScrollingEnabled = true
            sortByRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            sortByAdapter = SortByAdapter()
            sortByAdapter.setData(sortProdDetailsAryList, this, Constant.homeDetailActivty)
            sortByAdapter.setOnItemClickListener(this)
            sortByAdapter.notifyDataSetChanged()
            sortByRecyclerView.adapter = sortByAdapter

            // dialog is shared by the sort and filter sheets, so later dismiss calls close
            // whichever sheet was opened last.
            dialog = BottomSheetDialog(this)
            dialog.setContentView(sortByView)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
            dialog.setOnCancelListener {
                sortBgVw.isClickable = true
            }

            // The sort is applied before the sheet is dismissed; the list itself refreshes after
            // the 300 ms delay in applySortButton.
            applyBtnSort.setOnClickListener {
                sortBgVw.isClickable = true
                applySortButton()
                dialog.dismiss()
            }

            closeImgSort.setOnClickListener {
                sortBgVw.isClickable = true
                dialog.dismiss()
            }
        }

        filterBgVw.setOnClickListener {
            print("Filter View Tapped")
            filterBgVw.isClickable = false
            val filterByView = layoutInflater.inflate(R.layout.fragment_filter_by, null)
            val filterMasterRecyclerView = filterByView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filterMaster_recyclerVw_filterBy)
            val closeImgFilterByView = filterByView.findViewById<ImageView>(R.id.close_imgVw_filterBy)
            filterMasterModelAryList = createFilterMasterModel()
            filterMasterRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            filterMasterAdapter = FilterMasterAdapter()
            filterMasterAdapter.setData(filterMasterModelAryList, this, Constant.homeDetailActivty)
            filterMasterAdapter.setOnItemClickListener(this)
            filterMasterAdapter.notifyDataSetChanged()
            filterMasterRecyclerView.adapter = filterMasterAdapter

            val filterDetailRecyclerView = filterByView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filterDetail_recyclerVw_filterBy)
            val applyBtnFilterByView = filterByView.findViewById<Button>(R.id.apply_button_filterBy)
            val clearAllBtnFilterByView = filterByView.findViewById<Button>(R.id.clearAll_button_filterBy)
            filterDetailRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            filterDetailAdapter = FilterDetailAdapter()
            // Unlike the other adapters, this one is given no list here.
            filterDetailAdapter.setData(this, Constant.homeDetailActivty)
            filterDetailAdapter.setOnItemClickListener(this)
            filterDetailAdapter.notifyDataSetChanged()
            filterDetailRecyclerView.adapter = filterDetailAdapter

            dialog = BottomSheetDialog(this)
            dialog.setContentView(filterByView)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
            dialog.setOnCancelListener {
                filterBgVw.isClickable = true
            }

            // Apply does not dismiss the sheet itself; fetchSelectedItem does.
            applyBtnFilterByView.setOnClickListener {
                filterBgVw.isClickable = true
                applyFilterButton()
            }
            closeImgFilterByView.setOnClickListener {
                filterBgVw.isClickable = true
                dialog.dismiss()
            }
            // clearFilterButton dismisses the sheet before resetting the selections.
            clearAllBtnFilterByView.setOnClickListener {
                filterBgVw.isClickable = true
                clearFilterButton()
            }
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            // Runs the search again after every edit, including when the box is cleared.
            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Matches each product in productDetailsAryList by case-insensitive substring on search key,
     * name or description. For example, "tea" matches a product named "Green Tea". An empty text
     * renders the whole current list again.
     */
    fun filter(text: String) {
        var filterList = ArrayList<ProductDetails>()
        if (text.isNotEmpty()) {
            for (i in productDetailsAryList) {
                if (i.product_Search_Key.toLowerCase().contains(text.toLowerCase())
                        || i.product_Name.toLowerCase().contains(text.toLowerCase())
                        || i.product_Description.toLowerCase().contains(text.toLowerCase())) {
                    filterList.add(i)
                }
            }

            // When nothing matches, the list is hidden and the empty-state text is shown instead
            // of an empty adapter.
            if (filterList.size > 0) {
                homeDetailRecyclerView.visibility = View.VISIBLE
                mNoTxt.visibility = View.GONE
                homeCardDetailAdapter = HomeCardDetailHomeAdapter()
                homeCardDetailAdapter.setData(filterList, this, mOutOfStockList, isHomeTimeData, iSHomeProdAvail, homeProductLiftTimeinOut, myPreference!!.currencySymbol!!)
                homeDetailRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
                homeDetailRecyclerView.adapter = homeCardDetailAdapter
            } else {
                homeDetailRecyclerView.visibility = View.GONE
                mNoTxt.visibility = View.VISIBLE
            }
        } else {
            homeDetailRecyclerView.visibility = View.VISIBLE
            mNoTxt.visibility = View.GONE
            homeCardDetailAdapter = HomeCardDetailHomeAdapter()
            homeCardDetailAdapter.setData(productDetailsAryList, this, mOutOfStockList, isHomeTimeData, iSHomeProdAvail, homeProductLiftTimeinOut, myPreference!!.currencySymbol!!)
            homeDetailRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            homeDetailRecyclerView.adapter = homeCardDetailAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it fires again each time the user comes back to this screen.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.nearMe)
    }

    /**
     * Renders productDetailsAryList whatever the search box holds, and refreshes the out-of-stock
     * list from pickMeLocals first. With an empty list it only swaps in the empty-state text.
     */
    fun callHomeDetailAdapter() {
        if (productDetailsAryList.size > 0) {
            homeDetailRecyclerView.visibility = View.VISIBLE
            mNoTxt.visibility = View.GONE
            mOutOfStockList = pickMeLocals!!.outOfStockArray
            homeCardDetailAdapter = HomeCardDetailHomeAdapter()
            homeCardDetailAdapter.setData(productDetailsAryList, this, mOutOfStockList, isHomeTimeData, iSHomeProdAvail, homeProductLiftTimeinOut, myPreference!!.currencySymbol!!)
            homeDetailRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            homeDetailRecyclerView.adapter = homeCardDetailAdapter
        } else {
            homeDetailRecyclerView.visibility = View.GONE
            mNoTxt.visibility = View.VISIBLE
        }
    }

    // Sort by
    fun createSoryProductModel(): ArrayList<SortProduct> {
        var soryProductModel = ArrayList<SortProduct>()
        soryProductModel.add(SortProduct("New", false))
        soryProductModel.add(SortProduct("Price Low To High", false))
        soryProductModel.add(SortProduct("Price High To Low", false))
        return soryProductModel
    }

    // Filter by
    fun createFilterMasterModel(): ArrayList<FilterMasterModel> {
        var filterMasterModel = ArrayList<FilterMasterModel>()
        filterMasterModel.add(FilterMasterModel("Category", false))
        return filterMasterModel
    }

    /**
     * Only logs the tapped option; applySortButton reads the chosen order from
     * pickMeLocals.sortByPosition.
     */
    override fun onClick(sortProductObj: SortProduct) {
        print(sortProductObj)
    }

    /**
     * Returns the price used for sorting. For example, a product with an actual price of 100, a
     * discounted price of 80 and the discount flag set sorts as 80.
     */
    fun selector_price(p: ProductDetails): Double {
        if (p.product_Is_Discounted) {
            return p.product_Discounted_Price
        } else {
            return p.product_Actual_Price
        }
    }

    override fun onFilterMasterClick(filterMasterObj: FilterMasterModel) {
        print(filterMasterObj)
    }

    override fun onFilterDetailClick(productDetailsObj: ProductDetails) {
        print(productDetailsObj)
    }

    fun fetchLatestProducts() {
        // Newest first: orders by created_At from largest to smallest, in place on the shared
        // list.
        mainProductDetailsAry.sortByDescending { it.created_At }
        print(mainProductDetailsAry)
    }

    fun sortPriceFromLowToHigh() {
        // Lists with zero or one item are left as they are; sortWith is stable, so products with
        // equal prices keep their relative order.
        if (mainProductDetailsAry.size > 1) {
            mainProductDetailsAry.sortWith(compareBy { selector_price(it) })
        }
    }

    fun sortPriceFromHighToLow() {
        if (mainProductDetailsAry.size > 1) {
            mainProductDetailsAry.sortWith(compareByDescending { selector_price(it) })
        }
    }

    /**
     * Any position other than 0 or 1, for example 2, falls through to high to low.
     */
    fun applySortButton() {
        if (pickMeLocals!!.sortByPosition == 0) {
            fetchLatestProducts()
        } else if (pickMeLocals!!.sortByPosition == 1) {
            sortPriceFromLowToHigh()
        } else {
            sortPriceFromHighToLow()
        }

        showShimmer()
        // The 300 ms delay keeps the shimmer visible. The category list is then rebuilt in the new
        // order, so the representative product for a category can change after a sort.
        Handler().postDelayed({
            productDetailsAryList = mainProductDetailsAry
            filterDetailAryList.clear()
            // Extract the unique category ids and create the array
            val uniqueCats = ArrayList<String>()
            for (product in productDetailsAryList) {
                if (!uniqueCats.contains(product.ref_Category_Id)) {
                    filterDetailAryList.add(product)
                    uniqueCats.add(product.ref_Category_Id)
                }
            }
            pickMeLocals!!.categoryProdFilterAry = filterDetailAryList
            // Keeps an active search applied to the re-sorted list.
            if (searchEditText.text.isNotEmpty()) {
                filter(searchEditText.text.toString())
            } else {
                callHomeDetailAdapter()
            }
            hideShimmer()
        }, 300)
    }

    fun applyFilterButton() {
        fetchSelectedItem()
    }

    fun clearFilterButton() {
        dialog.dismiss()
        showShimmer()
        Handler().postDelayed({
            // map is used only for its side effect of clearing every is_Selected flag on the full
            // list; its result is discarded.
            mainProductDetailsAry.map { if (it.is_Selected) it.is_Selected = false }
            // Restores the full, unfiltered list as the one to render.
            productDetailsAryList = mainProductDetailsAry
            filterDetailAryList.clear()
            // Extract the unique category ids and create the array
            val uniqueCats = ArrayList<String>()
            for (product in productDetailsAryList) {
                if (!uniqueCats.contains(product.ref_Category_Id)) {
                    filterDetailAryList.add(product)
                    uniqueCats.add(product.ref_Category_Id)
                }
            }
            pickMeLocals!!.categoryProdFilterAry = filterDetailAryList
            callHomeDetailAdapter()
            hideShimmer()
        }, 300)
    }

    fun fetchSelectedItem() {
        dialog.dismiss()
        // Builds a new list from pickMeLocals.filterDetailsAry holding only the selected items, so
        // mainProductDetailsAry is untouched. If nothing is selected, the empty-state text is
        // shown after the delay.
        productDetailsAryList = pickMeLocals!!.filterDetailsAry.filter { it.is_Selected }.toCollection(ArrayList())
        showShimmer()
        Handler().postDelayed({
            callHomeDetailAdapter()
            hideShimmer()
        }, 300)
    }

    // MARK:- CUSTOM METHODS
    /*** show shimmer*/
    fun showShimmer() {
        shimmerLayout!!.startShimmerAnimation()
        shimmerLayout!!.visibility = View.VISIBLE
        // INVISIBLE keeps the list's space in the layout while the shimmer covers it.
        homeDetailRecyclerView.visibility = View.INVISIBLE
    }

    /*** hide shimmer*/
    fun hideShimmer() {
        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE
        homeDetailRecyclerView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        if (li != null)
            li!!.remove()
        // Cancelling stops further ticks from posting updates to a destroyed screen.
        happyHourTimer?.cancel()
        // The isRegistered check matches the guarded register in onStart, so unregister runs at
        // most once for each registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    // MARK:-EVENT HANDLER

    /**
     * Receiving eventbus messages
     */
    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        // An out-of-stock event re-renders with a fresh out-of-stock list. A storeMaster event
        // closes the screen only for happy hour launches.
        if (sendMessageEvent.message == Constant.outOfStock) {
            callHomeDetailAdapter()
        } else if (sendMessageEvent.message == Constant.storeMaster) {
            pickMeLocals!!.storeDetailModel
            if (isHomeTimeData) {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard prevents a second registration when the activity restarts without being
        // destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Decides from the store's happy hour flags what to show. If happy hour is enabled today, the
     * offer is open and both times are non-zero, it runs a countdown every second. If either time
     * is zero, the products are shown and the timer bar is hidden. If the offer is not open or
     * happy hour is not enabled, the screen is closed.
     */
    fun getTimer() {
        var startEndTime = ""
        homeDetailRecyclerView?.setVisibility(View.VISIBLE)
        mNoTxt?.setVisibility(View.VISIBLE)
        searchEditText?.setVisibility(View.VISIBLE)
        if (isHomeTimeData) {
            iSHomeProdAvail = true
            relLayParentHome?.setVisibility(View.VISIBLE)
            homeDetailRecyclerView?.setVisibility(View.VISIBLE)
            val homeDataModel = pickMeLocals!!.storeDetailModel
            // The timer is created before branching, so each branch that does not schedule it
            // cancels it.
            val timer = Timer()
            happyHourTimer = timer
            if (homeDataModel.is_Happy_Hour_Enabled_Today) {
                if (homeDataModel.is_Offer_Opened) {
                    homeProductLiftTimeinOut = true
                    homeDetailRecyclerView?.setVisibility(View.VISIBLE)
                    if (homeDataModel.happy_Hour_Unix_End_Time == 0L || homeDataModel.happy_Hour_Unix_Start_Time == 0L) {
                        timer.cancel()
                        homeDetailRecyclerView?.setVisibility(View.VISIBLE)
                        mNoTxt?.setVisibility(View.GONE)
                        searchEditText?.setVisibility(View.VISIBLE)
                        relLayParentHome?.setVisibility(View.GONE)
                    } else timer.schedule(object : TimerTask() {
                        // Runs every second to update the happy hour countdown
                        override fun run() {
                            val timeInMills = System.currentTimeMillis()
                            val getTimeDifference: Long
                            // Example: with a start at 10:00:00 and now at 09:58:30, the label
                            // reads "Starting in" with a difference of 90,000 ms. After the start
                            // and before the end, it counts down to the end instead.
                            if (timeInMills < homeDataModel.happy_Hour_Unix_Start_Time) {
                                startEndTime = "Starting in"
                                getTimeDifference = homeDataModel.happy_Hour_Unix_Start_Time - timeInMills
                            } else if (timeInMills < homeDataModel.happy_Hour_Unix_End_Time) {
                                startEndTime = "Ending in"
                                getTimeDifference = homeDataModel.happy_Hour_Unix_End_Time - timeInMills
                            } else {
                                // Happy hour is over: hide the products and close the screen
                                timer.cancel()
                                // Once the end time has passed, the timer is cancelled, the
                                // products are hidden and the screen is closed on the main thread.
                                // The return skips the label update.
                                Handler(Looper.getMainLooper()).post {
                                    relLayParentHome.visibility = View.GONE
                                    homeDetailRecyclerView.visibility = View.INVISIBLE
                                    mNoTxt.visibility = View.VISIBLE
                                    searchEditText.visibility = View.GONE
                                    iSHomeProdAvail = false
                                    homeProductLiftTimeinOut = false
                                    finish()
                                }
                                return
                            }
                            val totalSeconds = getTimeDifference / 1000
                            // Integer division truncates. For example, 3,725,000 ms is 3725 s,
                            // which shows as 01:02:05, and 1,999 ms shows as 00:00:01.
                            val timerLabel = String.format("%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
                            // The phase text is copied into a val because startEndTime keeps
                            // changing on the timer thread after the post is queued.
                            val subTitle = startEndTime
                            Handler(Looper.getMainLooper()).post {
                                relLayParentHome.visibility = View.VISIBLE
                                mTxtHomeTimeTitle.visibility = View.VISIBLE
                                txtHometimeType.visibility = View.VISIBLE
                                txtHometimer.visibility = View.VISIBLE
                                // The phase text goes to txtHomeSubTitle; txtHometimeType is only
                                // made visible.
                                txtHomeSubTitle.text = subTitle
                                txtHometimer.text = timerLabel
                                iSHomeProdAvail = true
                                homeProductLiftTimeinOut = true
                                homeDetailRecyclerView.visibility = View.VISIBLE
                                mNoTxt.visibility = View.GONE
                                searchEditText.visibility = View.VISIBLE
                            }
                        }
                    }, 0, 1000)
                } else {
                    timer.cancel()
                    // finish() does not return early, so the view and flag changes below still run
                    // in this call.
                    finish()
                    homeDetailRecyclerView?.setVisibility(View.GONE)
                    mNoTxt?.setVisibility(View.VISIBLE)
                    searchEditText?.setVisibility(View.GONE)
                    relLayParentHome?.setVisibility(View.GONE)
                    iSHomeProdAvail = false
                    homeProductLiftTimeinOut = false
                }
            } else {
                timer.cancel()
                searchEditText?.setVisibility(View.GONE)
                finish()
                homeDetailRecyclerView?.setVisibility(View.GONE)
                mNoTxt?.setVisibility(View.VISIBLE)
                relLayParentHome?.setVisibility(View.GONE)
            }
        } else {
            // Without happy hour data, the list is shown, the timer bar is hidden and both adapter
            // flags are false.
            homeDetailRecyclerView?.setVisibility(View.VISIBLE)
            mNoTxt?.setVisibility(View.GONE)
            relLayParentHome?.setVisibility(View.GONE)
            iSHomeProdAvail = false
            homeProductLiftTimeinOut = false
        }
    }
}
