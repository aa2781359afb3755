/*
 * Shows one explore category's sub-categories and their products as a single searchable list, with
 * bottom sheets for sorting the products and for filtering by sub-category. onCreate copies the
 * sub-categories held by the PickMeLocals singleton into mainExploreSubCatAry. Each sort method
 * rebuilds exploreSubCategoryArray from that master list, and fetchSubCategoryArray flattens
 * exploreSubCategoryArray into exploreDetailList, in which each sub-category row is followed by
 * its product rows. The chosen sort position and the selected sub-category ids are read from the
 * singleton. The list is displayed through an ExploreDetailAdapter that callExploreDetailAdapter
 * and filter recreate, each time with the latest out-of-stock list.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.adapter.ExploreDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.FilterDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.FilterMasterAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.SortByAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.ExploreRecyclerViewItem
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.ListenerRegistration

/**
 * The two ClickListener callbacks below only print the tapped item, so the filter sheet's
 * selection state is not kept by this activity.
 */
class ExploreDetailActivity : AppCompatActivity(), FilterMasterAdapter.ClickListener, FilterDetailAdapter.ClickListener {

    lateinit var exploreDetailRecyclerView: RecyclerView
    var exploreDetailAdapter = ExploreDetailAdapter()
    var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var backImgVw: ImageView
    lateinit var titleTxtVw: TextView
    lateinit var sortBgVw: View
    lateinit var filterBgVw: View
    lateinit var searchEditText: EditText
    /**
     * Replaced wholesale by each out-of-stock fetch. It is handed to every ExploreDetailAdapter
     * built afterwards, so an adapter that already exists keeps the list it was given.
     */
    private var mOutOfStockList = ArrayList<OutOfStockModel>()
    //REFERENCES
    lateinit var dialog: BottomSheetDialog
    /**
     * Holds the registration from the latest onResume fetch so that a repeated resume can remove
     * the previous one and onDestroy can remove the last one.
     */
    var listener: ListenerRegistration? = null
    lateinit var productDetails: ProductDetails

    //SORT POPUP REFERENCES
    private var sortByAdapter = SortByAdapter()

    //FILTER POPUP REFERENCES
    private var filterMasterAdapter = FilterMasterAdapter()
    private var filterDetailAdapter = FilterDetailAdapter()
    var pickMeLocals : PickMeLocals? = null
    private lateinit var myPreference: MyPreferences
    var orderTotalPrice : Double = 0.00

    //MODEL CLASS REFERENCES
    var sortProdDetailsAryList = ArrayList<SortProduct>()
    var filterMasterModelAryList = ArrayList<FilterMasterModel>()
    var filterDetailAryList = ArrayList<ProductDetails>()
    /**
     * Master list for this screen. Search always scans this list, and every sort starts from it,
     * whatever filter is currently applied.
     */
    var mainExploreSubCatAry = ArrayList<Explore_SubCategory>()
    /**
     * The sub-categories currently shown, in sorted or filtered form. fetchSubCategoryArray reads
     * only this list.
     */
    var exploreSubCategoryArray = ArrayList<Explore_SubCategory>()
    var filterExploreSubCatAry = ArrayList<Explore_SubCategory>()
    /**
     * Mixed rows: both Explore_SubCategory and ProductDetails objects are added here, so both must
     * be ExploreRecyclerViewItem types. Example: sub-categories A with products a1 and a2, and B
     * with product b1, flatten to A, a1, a2, B, b1.
     */
    private var exploreDetailList = ArrayList<ExploreRecyclerViewItem>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore_detail)
        shimmerLayout = findViewById(com.shopezy.app.R.id.shimmerLayout)

        shimmerLayout!!.startShimmerAnimation()
        pickMeLocals = PickMeLocals.getInstance()
        myPreference = MyPreferences(this)
        // filterNotNull drops null entries. The remaining objects are the same instances the
        // singleton holds, so is_Selected flags and in-place product sorts made here are also
        // visible through the singleton.
        mainExploreSubCatAry.addAll(pickMeLocals!!.exploreSubCategory.filterNotNull())
        exploreSubCategoryArray.addAll(mainExploreSubCatAry.filterNotNull())
        // Points the singleton's field at this same list object, not at a copy.
        pickMeLocals!!.exploreSubCatFilterAry = mainExploreSubCatAry

        // Must run before fetchSubCategoryArray, which flattens whatever exploreSubCategoryArray
        // holds at that moment.
        fetchLatestProductsDisplayOrder()
        fetchSubCategoryArray()
        exploreDetailRecyclerView = findViewById(R.id.explore_detail_recyclerview)
        backImgVw = findViewById(R.id.back_imgVw_exploreDetail)
        titleTxtVw = findViewById(R.id.title_txtVw_exploreDetail)
        sortBgVw = findViewById(R.id.sortBgVw_view_exploreDetail)
        filterBgVw = findViewById(R.id.filterBgVw_view_exploreDetail)
        searchEditText = findViewById(R.id.search_editText_exploreDetail)

        // If the extra is missing, the string is null and the title shows as empty.
        val str = intent.getStringExtra(Constant.exploreCategory)
        titleTxtVw.text = str

        backImgVw.setOnClickListener {
            finish()
        }

        sortBgVw.setOnClickListener {
            print("Sort Tappped")
        }

        clickListner()

        // Uses the current thread's looper, so after 300 ms the shimmer is removed and the first
        // adapter is built on the UI thread. The views looked up above must already be assigned by
        // then.
        Handler().postDelayed({
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            callExploreDetailAdapter()

        }, 300)

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so each keystroke rebuilds the whole list.
                filter(s.toString())
            }
        })
    }


    fun callExploreDetailAdapter(){
        // The adapter is only built inside this callback, so the list appears after the
        // out-of-stock fetch answers. It uses exploreDetailList exactly as it stands at that
        // point. The error argument is ignored.
        FirebaseGetData.getInstance().fetchOutofStockList(this) { p, err ->

            mOutOfStockList = p


            exploreDetailAdapter = ExploreDetailAdapter()
            exploreDetailAdapter.setData(exploreDetailList, this,
                mOutOfStockList, myPreference.currencySymbol!!
            )
            // Each call installs a new layout manager and a new adapter rather than updating the
            // existing ones. The currencySymbol!! above throws if no currency symbol is stored in
            // preferences.
            exploreDetailRecyclerView.setHasFixedSize(true)
            exploreDetailRecyclerView.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            exploreDetailAdapter.notifyDataSetChanged()
            exploreDetailRecyclerView.adapter = exploreDetailAdapter
        }
    }

    // ----- Search Box Filter ----
    fun filter(text: String) {
        // Matching is case-insensitive against the name, the description and the text form of both
        // prices. For example, "12" matches an actual price of 120.0 because "120.0" contains
        // "12".
        if(text.isNotEmpty()) {
            var listSearchData = ArrayList<Explore_SubCategory>()
            // Searches mainExploreSubCatAry, so a sub-category filter applied earlier does not
            // narrow the search results.
            mainExploreSubCatAry.forEach {
                var filterdNames = ArrayList<ProductDetails>()

                //looping through existing elements
                it.products_Array.forEach {


                    //if the existing elements contains the search input
                    if (it.product_Name.toLowerCase().contains(text.toLowerCase()) || it.product_Description.toLowerCase().contains(text.toLowerCase()) ||
                        it.product_Actual_Price.toString().toLowerCase().contains(text.toLowerCase()) || it.product_Discounted_Price.toString().toLowerCase().contains(text.toLowerCase())){
                        //adding the element to filtered list
                        filterdNames.add(it)
                    }
                }
                // Sub-categories with no matching product are left out entirely.
                if(filterdNames.size > 0){

                    // Builds a new sub-category object with is_Selected set to true that holds
                    // only the matching products. The master entry and its product list are left
                    // unchanged.
                    listSearchData.add(Explore_SubCategory(it.documentId, it.sub_Category_Description, it.sub_Category_DisplayOrder, it.sub_Category_Id, it.sub_Category_Image_Url, it.sub_Category_Name, it.sub_Category_Status, true, filterdNames))
                }

            }
            // This list is rebuilt in place. Clearing it before refilling keeps rows from a
            // previous search from remaining.
            exploreDetailList.clear()
            //Display Data on adapter
            listSearchData.forEach {subCategory ->
                exploreDetailList.add(subCategory)
                subCategory.products_Array.forEach { products ->
                    exploreDetailList.add(products)
                }
            }
            exploreDetailAdapter = ExploreDetailAdapter()
            exploreDetailAdapter.setData(exploreDetailList, this,
                mOutOfStockList, myPreference.currencySymbol!!
            )
            exploreDetailRecyclerView.setHasFixedSize(true)
            exploreDetailRecyclerView.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            exploreDetailAdapter.notifyDataSetChanged()
            exploreDetailRecyclerView.adapter = exploreDetailAdapter

        }else{
            // Clearing the search restores the current sorted or filtered view from
            // exploreSubCategoryArray, not the unfiltered master list.
            fetchSubCategoryArray()
            exploreDetailAdapter = ExploreDetailAdapter()
            exploreDetailAdapter.setData(exploreDetailList, this,
                mOutOfStockList, myPreference.currencySymbol!!
            )
            exploreDetailRecyclerView.setHasFixedSize(true)
            exploreDetailRecyclerView.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            exploreDetailAdapter.notifyDataSetChanged()
            exploreDetailRecyclerView.adapter = exploreDetailAdapter
        }
    }

    // ----- FUNCTION SETS THE SUBCATEGORY ARRAY WITH RECYCLERVIEW ARRAY ------
    fun fetchSubCategoryArray(){
        // Fully rebuilds the flat list on every call, so calling it twice does not duplicate rows.
        exploreDetailList.clear()
        exploreSubCategoryArray.forEach {
            exploreDetailList.add(it)
            it.products_Array.forEach { products ->
                exploreDetailList.add(products)
            }
        }
    }

    // ALL CLICK LISTNERS

    fun clickListner(){
        // Disabling the view while the sheet is open stops a second tap from stacking another
        // sheet on top. Every exit path below turns it back on.
        sortBgVw.setOnClickListener {

            sortBgVw.isClickable = false
            print("Sort View Tapped")

            // Inflated with no parent because the view becomes the bottom sheet's content.
            val view = layoutInflater.inflate(R.layout.fragment_sort_by, null)

            val sortByRecyclerView = view.findViewById<RecyclerView>(R.id.sortBy_recyclerVw_sortBy)
            val applyButton = view.findViewById<Button>(R.id.apply_button_sortBy)
            val closeImgVw = view.findViewById<ImageView>(R.id.close_imgVw_sortBy)

            //FETCH SORT HOME DATA FROM CLASS
            sortProdDetailsAryList = createSoryProductModel()
            sortByRecyclerView.setHasFixedSize(true)
            sortByRecyclerView.setNestedScrollingEnabled(true)
            val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
            sortByRecyclerView.layoutManager = layoutManager
            sortByAdapter = SortByAdapter()

            // The sort options are rebuilt each time, so the sheet always starts from four
            // unselected labels.
            sortByAdapter.setData(sortProdDetailsAryList, this, Constant.exploreDetailActivity)
            sortByAdapter.notifyDataSetChanged()
            sortByRecyclerView.adapter = sortByAdapter

            dialog = BottomSheetDialog(this)
            dialog.setContentView(view)
            // Together with setCancelable(true), a back press cancels the sheet but a touch
            // outside it does not.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.show()

            // Only a cancel, such as a back press, reaches this listener. dismiss() does not fire
            // it, which is why the apply and close handlers re-enable the view themselves.
            dialog.setOnCancelListener { sortBgVw.isClickable = true }
            // Applies the sort before dismissing. applySortButton reads the position stored on the
            // singleton, not a value taken from this sheet.
            applyButton.setOnClickListener {
                sortBgVw.isClickable = true
                applySortButton()
                dialog.dismiss()
            }

            closeImgVw.setOnClickListener {
                sortBgVw.isClickable = true
                dialog.dismiss()
            }
        }

        filterBgVw.setOnClickListener {
            print("Filter View Tapped")
            // Same single-sheet guard as for sort. The clickable flag is restored by cancel,
            // close, apply or clear all.
            filterBgVw.isClickable = false
            val view = layoutInflater.inflate(R.layout.fragment_filter_by, null)

            val filterMasterRecyclerView = view.findViewById<RecyclerView>(R.id.filterMaster_recyclerVw_filterBy)
            val closeImgVw = view.findViewById<ImageView>(R.id.close_imgVw_filterBy)

            //FILTER FETCH DATA FOR MASTER LAYOUT
            filterMasterModelAryList = createFilterMasterModel()
            filterMasterRecyclerView.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            filterMasterAdapter = FilterMasterAdapter()
            filterMasterAdapter.setData(filterMasterModelAryList, this,
                Constant.exploreDetailActivity
            )
            // This activity receives master and detail taps, but both callbacks only print.
            filterMasterAdapter.setOnItemClickListener(this)
            filterMasterAdapter.notifyDataSetChanged()
            filterMasterRecyclerView.adapter = filterMasterAdapter

            //FILTER FETCH DATA FOR DETAIL LAYOUT
            val filterDetailRecyclerView = view.findViewById<RecyclerView>(R.id.filterDetail_recyclerVw_filterBy)
            val applyButton = view.findViewById<Button>(R.id.apply_button_filterBy)
            val clearAllButton = view.findViewById<Button>(R.id.clearAll_button_filterBy)

            filterDetailRecyclerView.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            // The detail adapter gets no list from here, only this activity as context and the
            // screen constant.
            filterDetailAdapter = FilterDetailAdapter()
            filterDetailAdapter.setData(this,
                Constant.exploreDetailActivity
            )
            filterDetailAdapter.setOnItemClickListener(this)

            filterDetailAdapter.notifyDataSetChanged()
            filterDetailRecyclerView.adapter = filterDetailAdapter

            // The dialog field is reused by both sheets, so it always refers to whichever sheet
            // was opened last. fetchSelectedItem dismisses through it.
            dialog = BottomSheetDialog(this)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.show()

            dialog.setOnCancelListener { filterBgVw.isClickable = true }
            // The dismiss happens inside fetchSelectedItem rather than here.
            applyButton.setOnClickListener {
                filterBgVw.isClickable = true
                applyFilterButton()
            }

            closeImgVw.setOnClickListener {
                filterBgVw.isClickable = true
                dialog.dismiss()
            }

            // Clear all does not dismiss the sheet. clearFilterButton refreshes
            // filterDetailAdapter after its delay so the open sheet shows the cleared state.
            clearAllButton.setOnClickListener {
                filterBgVw.isClickable = true
                clearFilterButton()
            }

        }
    }

    //RECYCLERVIEW MODEL CLASS OBJECTS FOR SORT HOME
    fun createSoryProductModel(): ArrayList<SortProduct> {
        // Order matters: applySortButton maps positions 0 to 3 onto these labels in this order.
        // The options are display order, newest first, price ascending and price descending.
        val sortProductDetailsAryList = ArrayList<SortProduct>()
        sortProductDetailsAryList.add(SortProduct("Popular", false))
        sortProductDetailsAryList.add(SortProduct("New", false))
        sortProductDetailsAryList.add(SortProduct("Price Low To High", false))
        sortProductDetailsAryList.add(SortProduct("Price High To Low", false))
        return sortProductDetailsAryList
    }

    //RECYCLERVIEW MODEL CLASS OBJECTS FOR FILTER MASTER HOME
    fun createFilterMasterModel():ArrayList<FilterMasterModel>{
        val filterMasterModelAryList = ArrayList<FilterMasterModel>()
        // Sub-category is the only filter dimension offered.
        filterMasterModelAryList.add(FilterMasterModel("Sub Category", false))

        return filterMasterModelAryList
    }

    // price used for sorting: the discounted price when the product is discounted
    fun selector_price(p: ProductDetails):Double {
        // Example: a product that is discounted, with an actual price of 100.0 and a discounted
        // price of 80.0, sorts as 80.0. Without the discount flag it sorts as 100.0.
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

    fun fetchLatestProducts(){
        // Like the three methods below, this rebuilds exploreSubCategoryArray from the master
        // list. Only the sort key differs.
        exploreSubCategoryArray.clear()
        mainExploreSubCatAry.forEach {exploreSubCat ->
            var productsArray = exploreSubCat.products_Array
            // Lists with zero or one product are already in order, so sorting is skipped for them.
            if (productsArray.size > 1 ) {
                // Sorts the shared product list in place, newest created_At first. Because the
                // wrapper built below holds this same list, the master entry and the singleton see
                // the new order too.
                productsArray.sortByDescending { p -> p.created_At }
            }
            // A sub-category counts as selected when its documentId appears at least once in the
            // singleton's filterStringArray. That decides the is_Selected value passed to the new
            // wrapper.
            var selectedFilterArray = pickMeLocals!!.filterStringArray.filter { e -> e == exploreSubCat.documentId }
            if (selectedFilterArray.isNotEmpty()){
                // Both branches differ only in the is_Selected argument, which is the eighth
                // constructor argument.
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, true, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }else{
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, false, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }

        }
        exploreDetailAdapter.notifyDataSetChanged()
    }

    fun fetchLatestProductsDisplayOrder(){
        exploreSubCategoryArray.clear()
        mainExploreSubCatAry.forEach {exploreSubCat ->
            var productsArray = exploreSubCat.products_Array
            //sort descending order
        if (productsArray.size > 1 ) {
            // Highest product_Display_Order comes first. This is the initial order set in onCreate
            // and the one used for position 0.
            productsArray.sortByDescending { p -> p.product_Display_Order }
        }
            var selectedFilterArray = pickMeLocals!!.filterStringArray.filter { e -> e == exploreSubCat.documentId }
            if (selectedFilterArray.isNotEmpty()){
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, true, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }else{
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, false, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }


        }

        // The flat list has not been rebuilt at this point. applySortButton calls
        // fetchSubCategoryArray afterwards.
        exploreDetailAdapter!!.notifyDataSetChanged()
    }

    fun sortPriceFromLowToHigh(){
        exploreSubCategoryArray.clear()
        mainExploreSubCatAry.forEach {exploreSubCat ->
            var productsArray = exploreSubCat.products_Array
            //sort ascending order
            if (productsArray.size > 1 ) {
                // Sorts ascending by selector_price, so discounted products are ranked by their
                // discounted price.
                productsArray.sortBy {p -> selector_price(p)}
            }
            var selectedFilterArray = pickMeLocals!!.filterStringArray.filter { e -> e == exploreSubCat.documentId }
            if (selectedFilterArray.isNotEmpty()){
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, true, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }else{
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, false, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }


        }
        exploreDetailAdapter.notifyDataSetChanged()
    }

    fun sortPriceFromHighToLow(){
        exploreSubCategoryArray.clear()
        mainExploreSubCatAry.forEach {exploreSubCat ->
            var productsArray = exploreSubCat.products_Array
            //sort descending order
            if (productsArray.size > 1) {
                    // Sorts descending by the same price as selector_price. Products with equal
                    // prices keep their relative order because Kotlin's sort is stable.
                    productsArray.sortByDescending { p ->
                        selector_price(p)
                    }

            }
            var selectedFilterArray = pickMeLocals!!.filterStringArray.filter { e -> e == exploreSubCat.documentId }
            if (selectedFilterArray.isNotEmpty()){
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, true, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }else{
                val subCatFilter = Explore_SubCategory(exploreSubCat.documentId,exploreSubCat.sub_Category_Description,exploreSubCat.sub_Category_DisplayOrder,exploreSubCat.sub_Category_Id, exploreSubCat.sub_Category_Image_Url, exploreSubCat.sub_Category_Name, exploreSubCat.sub_Category_Status, false, productsArray)
                exploreSubCategoryArray.add(subCatFilter)
            }
        }
        exploreDetailAdapter.notifyDataSetChanged()
    }

    //SORT BUTTON FUNCTION FUNCTION
    fun applySortButton(){

        // Any position other than 0, 1 or 2, including a negative one, falls through to the
        // high-to-low price sort.
        if(pickMeLocals!!.exploreSortByPosition == 0){
            fetchLatestProductsDisplayOrder()
        }else if(pickMeLocals!!.exploreSortByPosition == 1){
            fetchLatestProducts()
        }else if(pickMeLocals!!.exploreSortByPosition == 2){
            sortPriceFromLowToHigh()
        }else{
            sortPriceFromHighToLow()
        }

        showShimmer()
        // The shimmer covers the list for 300 ms before the sorted rows are shown.
        Handler().postDelayed({
            // The singleton receives the full sorted list before any narrowing by filter.
            pickMeLocals!!.exploreSubCatFilterAry = exploreSubCategoryArray
            if (pickMeLocals!!.filterStringArray.size > 0) {
                // With an active filter, the shown list becomes the selected entries of the
                // singleton's filterExploreSubCatArray. Their product order depends on whether
                // they share product lists with the entries sorted above.
                exploreSubCategoryArray = pickMeLocals!!.filterExploreSubCatArray.filter { p -> p.is_Selected == true }.toCollection(ArrayList())
            }
            // Flattens whichever list was chosen into the rows the current adapter displays.
            fetchSubCategoryArray()
            exploreDetailAdapter!!.notifyDataSetChanged()
            hideShimmer()
        }, 300)
    }

    //FILTER BUTTON FUNCTION
    fun applyFilterButton(){

        fetchSelectedItem()


    }

    fun clearFilterButton(){
        // Clears the selected ids at once. The flag reset and the list rebuild wait for the 300 ms
        // delay.
        pickMeLocals!!.filterStringArray.clear()
        showShimmer()
        Handler().postDelayed({
            // map is used only for its side effect. Every master entry ends up with is_Selected
            // set to false.
            mainExploreSubCatAry.map{
                if(it.is_Selected){
                    it.is_Selected = false

                }
            }
            // A new list holding the same sub-category objects. Product order stays as the last
            // sort left it, because the sorts reorder these shared product lists in place.
            exploreSubCategoryArray = ArrayList(mainExploreSubCatAry)
            pickMeLocals!!.exploreSubCatFilterAry = mainExploreSubCatAry
            fetchSubCategoryArray()
            // Builds a new adapter only after a fresh out-of-stock fetch, so the rows may appear
            // after the shimmer has already been hidden.
            callExploreDetailAdapter()

            hideShimmer()
            // Lets the still-open filter sheet show that its selections have been cleared.
            filterDetailAdapter.notifyDataSetChanged()
        }, 300)
    }

    override fun onResume() {
        super.onResume()

        // The callback also receives a ListenerRegistration. If it differs from the stored one,
        // the old registration is removed before the new one is kept, so repeated resumes leave a
        // single registration. The new out-of-stock list only reaches the display when an adapter
        // is next built.
        FirebaseGetData.getInstance().fetchOutofStockList1(
            this,
            callBack =  {p,err, l->
                if (this!!.listener !== l) this!!.listener?.remove()
                this!!.listener = l
                mOutOfStockList = p
            })

        AnalyticsSingleton.getInstance(
            this,
            FirebaseAnalyticsId.exploreDetail
        )
    }

    fun fetchSelectedItem(){
        dialog.dismiss()
        // The selection comes from the singleton's filterExploreSubCatArray, which this activity
        // does not populate. Each entry's is_Selected flag decides whether it is kept.
        exploreSubCategoryArray = (pickMeLocals!!.filterExploreSubCatArray).filter { filterExploreSubCat -> filterExploreSubCat.is_Selected == true }.toCollection(ArrayList())
        // Shows the filtered rows at once through the current adapter, then rebuilds the adapter
        // after the shimmer and an out-of-stock fetch.
        if (exploreSubCategoryArray.size > 0) {
            fetchSubCategoryArray()
            exploreDetailAdapter.notifyDataSetChanged()


            showShimmer()
            Handler().postDelayed({
                callExploreDetailAdapter()
                hideShimmer()
            }, 300)
        }else{
            // Confirming with nothing selected behaves like clear all and restores every
            // sub-category.
            clearFilterButton()
        }

    }

    /**
     * INVISIBLE, unlike GONE, keeps the list's layout space while the shimmer covers it.
     */
    fun showShimmer() {
        shimmerLayout!!.startShimmerAnimation()
        shimmerLayout!!.visibility = View.VISIBLE
        exploreDetailRecyclerView.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the last registration kept by onResume. If none was ever received, the safe call
        // does nothing.
        this!!.listener?.remove()
    }

    /**
     * Reverses showShimmer. Both assume the shimmer layout was found in onCreate and throw if it
     * is null.
     */
    fun hideShimmer() {
        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE
        exploreDetailRecyclerView.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()

    }


}
