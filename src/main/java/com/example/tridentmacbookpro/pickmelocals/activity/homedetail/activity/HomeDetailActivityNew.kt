/*
 * Shows the products of one category named in the launching intent, loaded through
 * FirebaseGetData, with a search box, a sort bottom sheet and out-of-stock refreshes. On load it
 * drops products already listed under the current store's matching near-me promotion. It then
 * sorts the rest by display order, with newest update as tiebreaker, and publishes one product per
 * category to the shared PickMeLocals instance as categoryProdFilterAry. Search text filters
 * productDetailsAryList by name or description, while the sort sheet reorders
 * mainProductDetailsAry and then, after a short shimmer, makes it the shown list. An EventBus
 * subscription, registered in onStart and removed in onDestroy, redraws the list when an
 * out-of-stock message arrives.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.SortByAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Covers deprecated calls used below, such as the no-argument Handler constructor in
 * applySortButton.
 */
@Suppress("DEPRECATION")
class HomeDetailActivityNew : BaseActivity(), SortByAdapter.ClickListener {

    lateinit var titleTxtVw: TextView
    lateinit var homeDetailRecyclerView: RecyclerView
    var pickMeLocals: PickMeLocals? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    private lateinit var mTxtNoItem: TextView
    lateinit var linLaySort: LinearLayout
    lateinit var backImgVw: ImageView
    lateinit var backBtnVw: Button
    lateinit var sortBgVw: View
    lateinit var filterBgVw: View
    lateinit var searchEditText: EditText
    /**
     * Replaced from pickMeLocals.outOfStockArray in callHomeDetailAdapter and handed to every
     * adapter built here.
     */
    private var mOutOfStockList = ArrayList<OutOfStockModel>()
    private var homeCardDetailAdapter = HomeCardDetailAdapter()
    private var sortByAdapter = SortByAdapter()
    lateinit var dialog: BottomSheetDialog

    /**
     * The list the adapter displays and the search filters; after a sort it is reassigned to
     * mainProductDetailsAry.
     */
    var productDetailsAryList = ArrayList<ProductDetails>()
    /**
     * The list that applySortButton reorders. On load it is assigned the same object as
     * productDetailsAryList, so sorting either name reorders both.
     */
    var mainProductDetailsAry = ArrayList<ProductDetails>()
    var sortProdDetailsAryList = ArrayList<SortProduct>()
    var sortProduct: SortProduct? = null


    var filterMasterModelAryList = ArrayList<FilterMasterModel>()
    /**
     * Holds the first product seen for each ref_Category_Id; rebuilt after load and after each
     * sort, then stored on pickMeLocals.
     */
    var filterDetailAryList = ArrayList<ProductDetails>()




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_home_detail)

        shimmerLayout = findViewById(com.shopezy.app.R.id.shimmerLayout)
        shimmerLayout!!.startShimmerAnimation()

        pickMeLocals = PickMeLocals.getInstance()

        // Both sort positions on the shared singleton are reset to 0, the "Popular" entry, which
        // matches the default order applied once the products load.
        pickMeLocals!!.exploreSortByPosition = 0
        pickMeLocals!!.sortByPosition = 0



        // It is made visible here but hidden again before the fetch, so the sort bar only appears
        // once products have arrived.
        linLaySort = findViewById(R.id.lin_sort) as LinearLayout
        linLaySort.visibility = View.VISIBLE

        mTxtNoItem = findViewById(com.shopezy.app.R.id.noCart_txtVw_exploreFrag) as TextView
        titleTxtVw = findViewById(R.id.title_textVw_homeDetail) as TextView
        homeDetailRecyclerView = findViewById(R.id.homeCardDetail_recycler_homeDetail) as RecyclerView
        backImgVw = findViewById(R.id.back_imageVw_homeDetail) as ImageView
        backBtnVw = findViewById(R.id.back_button_homeDetail) as Button
        sortBgVw = findViewById(R.id.sortBgVw_view_homeCardDetail) as View
        filterBgVw = findViewById(R.id.filterBgVw_view_homeCardDetail) as View
        searchEditText = findViewById(R.id.search_editText_homeDetail) as EditText


        sortBgVw.visibility = View.VISIBLE
        filterBgVw.visibility = View.VISIBLE

        (findViewById(R.id.sort_imageVw_homeCardDetail) as ImageView).visibility = View.GONE
        (findViewById(R.id.filterBy_imageVw_homeCardDetail) as ImageView).visibility = View.GONE
        (findViewById(R.id.sortBy_txtVw_homeCardDetail) as OpensansSemiBoldTextView).visibility = View.GONE
        (findViewById(R.id.filterBy_txtVw_homeCardDetail) as OpensansSemiBoldTextView).visibility = View.GONE
        (findViewById(R.id.bottom_view_homeCardDetail) as View).visibility = View.GONE


        var intent = intent
        // The category name and id both come from intent extras; a missing id makes the non-null
        // assertion at the fetch throw.
        var categoryName = intent.getStringExtra(Constant.category_NAME)
        titleTxtVw.text = categoryName

        var categoryId = intent.getStringExtra(Constant.category_ID)


        linLaySort.visibility = View.GONE
        // The callback either fills the list or shows the no-item text; either way the shimmer
        // started above is stopped there.
        FirebaseGetData.getInstance().fetchSubCateProductsNew(
            categoryId!!, this
        ) { response, error ->
            if (response.size > 0) {

                var list = ArrayList<ProductDetails>()

                var storeDetailModel = pickMeLocals!!.storeDetailModel

                var filteredNearMeModelArray = pickMeLocals!!.nearMeModelArray


                // Keeps near-me entries whose refPromoId equals the store's happy_Hour_Id; only
                // the first match is used below.
                var filterModelArray = filteredNearMeModelArray.filter { it.refPromoId == storeDetailModel.happy_Hour_Id }
                //to get store from nearMeModel which has similar refPromoId as storeId

                var filtModel = filterModelArray.firstOrNull()


                // With a match, any response product whose documentId is already in that entry's
                // productDetailsAry is left out. For example, response ids a, b, c and promo ids b
                // give a shown list of a and c.
                if (filtModel != null) {

                    for (item in response) {
                        var prodExist = filtModel.productDetailsAry.firstOrNull { it.documentId == item.documentId }

                        if (prodExist == null) {
                            list.add(item)
                        }

                    }

                    productDetailsAryList = list
                    mainProductDetailsAry = productDetailsAryList
                    System.out.print(mainProductDetailsAry)

                } else {

                    this.productDetailsAryList = response
                    this.mainProductDetailsAry = productDetailsAryList
                    System.out.print(mainProductDetailsAry)
                    Log.e("Subpro_res",response.toString())
                }




                // Kotlin's list sorts are stable, so sorting by updated_At and then by
                // product_Display_Order orders by display order first, with newer updates first
                // among equal orders. For example, A(order 2, updated 5), B(order 2, updated 9)
                // and C(order 1) end up as B, A, C.
                if (this.mainProductDetailsAry.size > 1) {
                    this.mainProductDetailsAry.sortByDescending { p -> p.updated_At }
                }

                //Default Sorting by Updated At
                if (this.productDetailsAryList.size > 1) {
                    this.productDetailsAryList.sortByDescending { p -> p.updated_At }
                }

                //Default Sorting by prod Pos
                if (this.mainProductDetailsAry.size > 1) {
                    this.mainProductDetailsAry.sortByDescending { p -> p.product_Display_Order }
                }

                //Default Sorting by prod Pos
                if (this.productDetailsAryList.size > 1) {
                    this.productDetailsAryList.sortByDescending { p -> p.product_Display_Order }
                }
                Log.e("Subpro_1_SORT",response.toString())
                mTxtNoItem.visibility = View.GONE
                shimmerLayout!!.stopShimmerAnimation()
                shimmerLayout!!.visibility = View.GONE
                linLaySort.visibility = View.VISIBLE


                // Cleared first, because the list is rebuilt after every sort and would otherwise
                // collect the same products again.
                filterDetailAryList.clear()


                //Removing Dublicate Objects from Category Product Filter Array

                var finalCategoryWiseProdArrayList = ArrayList<Any>()

                // Walks the sorted list and keeps the first product of each category. For example,
                // categories x, y, x keep the first and second items only.
                for (item in productDetailsAryList)
                {

                    if (!finalCategoryWiseProdArrayList.contains(item.ref_Category_Id)) {
                        filterDetailAryList.add(item)
                        finalCategoryWiseProdArrayList.add(item.ref_Category_Id)
                    }
                }




                pickMeLocals!!.categoryProdFilterAry = filterDetailAryList





                // Runs after the sorting, so the first adapter already shows products in the
                // default order.
                callHomeDetailAdapter()


            } else {

                mTxtNoItem.visibility = View.VISIBLE
                linLaySort.visibility = View.GONE
                shimmerLayout!!.stopShimmerAnimation()
                shimmerLayout!!.visibility = View.GONE


            }
        }


        backBtnVw.setOnClickListener({

            finish()
        })


        linLaySort.setOnClickListener {

            // Disabled while the sheet is open so another tap cannot stack a second sheet. The
            // cancel listener, apply and close handlers each turn it back on, since dismiss() does
            // not fire the cancel listener.
            linLaySort.isClickable = false


            val view = layoutInflater.inflate(R.layout.fragment_sort_by, null)


            val mSortByRecyclerVw: RecyclerView = view.findViewById(R.id.sortBy_recyclerVw_sortBy) as RecyclerView
            val applyButton: Button = view.findViewById(R.id.apply_button_sortBy) as Button
            val cancelImgVw: ImageView = view.findViewById(R.id.close_imgVw_sortBy) as ImageView

            // Each opening builds four fresh entries, all unselected.
            sortProdDetailsAryList = createSoryProductModel()

            mSortByRecyclerVw.setHasFixedSize(true)
            mSortByRecyclerVw.isNestedScrollingEnabled = true
            mSortByRecyclerVw.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            sortByAdapter = SortByAdapter()
            sortByAdapter.setData(sortProdDetailsAryList, this, Constant.homeDetailActivty)
            sortByAdapter.setOnItemClickListener(this)
            sortByAdapter.notifyDataSetChanged()
            mSortByRecyclerVw.adapter = sortByAdapter
            dialog = BottomSheetDialog(this)
            dialog.setContentView(view)

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()

            // Covers closing by the back button or a touch outside the sheet, which cancels rather
            // than dismisses.
            dialog.setOnCancelListener {

                linLaySort.isClickable = true
            }

            //Apply Button
            applyButton.setOnClickListener {
                linLaySort.isClickable = true
                applySortButton()
                dialog.dismiss()
            }


            //Cancel Button
            cancelImgVw.setOnClickListener {
                linLaySort.isClickable = true
                dialog.dismiss()

            }

        }








        searchEditText.addTextChangedListener(object : TextWatcher {
            // Filtering runs after every edit, including deletions, so clearing the box brings
            // back the full list.
            override fun afterTextChanged(p0: Editable?) {
                filter(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }



    override fun onStart()
    {
        super.onStart()
        // The check prevents a second registration when onStart runs again after the activity was
        // stopped, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // This method will be called when a SendMessageEvent is posted
    @Subscribe
    public fun onEvent(event: SendMessageEvent)
    {



        // Other messages are ignored.
        if(event.message == Constant.outOfStock)
        {
            // This comes first because it reloads mOutOfStockList from the singleton, and the
            // search filter below then builds its adapter with that updated list.
            callHomeDetailAdapter()
            if (searchEditText.text.isNotEmpty()) {
                filter(searchEditText.text.toString())
            }
        }



    }






    /**
     * Only prints the tapped entry; applySortButton reads the chosen sort from
     * pickMeLocals.sortByPosition instead.
     */
    override fun onClick(sortProductObj: SortProduct) {

        System.out.print(sortProductObj)
    }


    /**
     * Non-empty text keeps products whose name or description contains it, ignoring case, so "tea"
     * matches "Green Tea". Empty text shows all of productDetailsAryList. Each run builds a new
     * adapter and layout manager, and an empty result shows the no-item text and hides the sort
     * bar and list.
     */
    fun filter(text: String) {

        var filteredNames = ArrayList<ProductDetails>()
        if (text.length > 0) {
            for (item in productDetailsAryList) {
                // The lowercasing uses the device's default locale for both sides.
                if (item.product_Name.toLowerCase().contains(text.toLowerCase()) || item.product_Description.toLowerCase().contains(text.toLowerCase())) {
                    filteredNames.add(item)
                }
            }

            if (filteredNames.size > 0) {

                mTxtNoItem.visibility = View.GONE
                linLaySort.visibility = View.VISIBLE
                homeDetailRecyclerView.visibility = View.VISIBLE

                homeCardDetailAdapter = HomeCardDetailAdapter()
                homeCardDetailAdapter.setData(filteredNames, this, mOutOfStockList)
                homeDetailRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                homeDetailRecyclerView.adapter = homeCardDetailAdapter
            } else {

                mTxtNoItem.visibility = View.VISIBLE
                linLaySort.visibility = View.GONE
                homeDetailRecyclerView.visibility = View.GONE
            }
        } else {


            if (productDetailsAryList.size > 0) {
                homeDetailRecyclerView.visibility = View.VISIBLE
                mTxtNoItem.visibility = View.GONE
                linLaySort.visibility = View.VISIBLE

                homeCardDetailAdapter = HomeCardDetailAdapter()
                homeCardDetailAdapter.setData(this.productDetailsAryList, this, mOutOfStockList)
                homeDetailRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                homeDetailRecyclerView.adapter = homeCardDetailAdapter
            } else {

                homeDetailRecyclerView.visibility = View.GONE
                mTxtNoItem.visibility = View.VISIBLE
                linLaySort.visibility = View.GONE
            }
        }
    }


    override fun onResume() {
        super.onResume()

        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.nearMe)
    }


    /**
     * Builds a new adapter over productDetailsAryList with the current out-of-stock list from the
     * singleton, replacing whatever adapter the list had.
     */
    fun callHomeDetailAdapter() {

        this.mOutOfStockList = pickMeLocals!!.outOfStockArray
        this.homeCardDetailAdapter = HomeCardDetailAdapter()
        this.homeCardDetailAdapter.setData(this.productDetailsAryList, this, mOutOfStockList)
        this.homeDetailRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        this.homeDetailRecyclerView.adapter = this.homeCardDetailAdapter
    }


    /**
     * The entry order fixes the positions that applySortButton tests: 0 to 3 as marked.
     */
    fun createSoryProductModel(): ArrayList<SortProduct> {
        var sortProdAryList = ArrayList<SortProduct>()

        val list = arrayOf<String>("Popular", //0
                "New", //1
                "Price Low To High",//2
                "Price High To Low")//3

        for (item in list) {
            var sortproduct = SortProduct(item, false)
            sortProdAryList.add(sortproduct)
        }
        return sortProdAryList

    }


    /**
     * The price a product sorts by is the discounted price when product_Is_Discounted is set,
     * otherwise the actual price. For example, actual 100 with discount 80 sorts as 80.
     */
    fun selector_price(p: ProductDetails): Double {

        if (p.product_Is_Discounted) {
            return p.product_Discounted_Price
        }

        return p.product_Actual_Price
    }


    /**
     * Position 0 restores the default order, 1 puts the newest created_At first, and 2 sorts by
     * effective price from low to high. Any other value, including 3, sorts by effective price
     * from high to low. Lists of one item or none are left as they are.
     */
    fun applySortButton() {


        Log.e("d", pickMeLocals!!.sortByPosition.toString())
        if (pickMeLocals!!.sortByPosition == 0) {
            if (this.mainProductDetailsAry.size > 1) {

                // The two stable sorts again leave display order as the main key, with newer
                // updated_At first among ties.
                this.mainProductDetailsAry.sortByDescending { p -> p.updated_At }

                this.mainProductDetailsAry.sortByDescending { p -> p.product_Display_Order }

            }
        } else if (pickMeLocals!!.sortByPosition == 1) {
            if (this.mainProductDetailsAry.size > 1) {
                this.mainProductDetailsAry.sortByDescending { p -> p.created_At }
            }
        } else if (pickMeLocals!!.sortByPosition == 2) {

            if (this.mainProductDetailsAry.size > 1) {
                this.mainProductDetailsAry.sortBy { p -> selector_price(p) }
            }

        } else {
            if (this.mainProductDetailsAry.size > 1) {
                this.mainProductDetailsAry.sortByDescending { p -> selector_price(p) }
            }
        }

        // The list is hidden behind the shimmer while the delayed step below swaps in the sorted
        // list.
        showShimmer()

        var handler = Handler()
        // Runs 0.3 × 1000 = 300 ms later on the main thread, then copies the sorted list into
        // productDetailsAryList and rebuilds the per-category list as on load.
        handler.postDelayed({
            this.productDetailsAryList = this.mainProductDetailsAry
            Log.e("Subpro_2_SORT",productDetailsAryList.toString())
            this.filterDetailAryList.clear()

            //Removing Dublicate Objects from Category Product Filter Array

            var finalCategoryWiseProdArrayList = ArrayList<Any>()

            for (item in productDetailsAryList)
            {

                if (!finalCategoryWiseProdArrayList.contains(item.ref_Category_Id)) {
                    filterDetailAryList.add(item)
                    finalCategoryWiseProdArrayList.add(item.ref_Category_Id)
                }
            }


            pickMeLocals!!.categoryProdFilterAry = filterDetailAryList


            // Without a search term the current adapter is notified rather than rebuilt.
            if (searchEditText.text.isNotEmpty()) {
                filter(searchEditText.text.toString())
            } else {
                homeCardDetailAdapter.notifyDataSetChanged()
            }
            // Makes the list visible again whether it was refreshed by filtering or by notifying
            // the adapter.
            hideShimmer()
        }, (0.3 * 1000).toLong())


    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while the shimmer shows.
     */
    fun showShimmer() {

        shimmerLayout!!.startShimmerAnimation()
        shimmerLayout!!.visibility = View.VISIBLE
        homeDetailRecyclerView.visibility = View.INVISIBLE
    }

    fun hideShimmer() {

        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE
        homeDetailRecyclerView.visibility = View.VISIBLE
    }


    override fun onDestroy() {
    super.onDestroy()
    // Unregistering here pairs with the registration in onStart, so events stop reaching the
    // activity once it is destroyed.
    if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this)
    }

    }


}
