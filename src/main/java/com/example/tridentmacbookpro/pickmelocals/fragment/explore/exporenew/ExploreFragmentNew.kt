/*
 * Shows the store's categories in a two-column grid and lets the user search the store's products
 * from the same screen. Categories come from the shared PickMeLocals object's categoryArray. That
 * array is fetched from Firebase, sorted by display order, when it is empty. Typing more than two
 * characters schedules filterNew12 one second later. filterNew12 POSTs the search key and store id
 * as a form body to Webservices.searchService on a background thread, then builds ProductDetails
 * on the UI thread and lists them. A failed request, a non-200 HTTP status or a returncode other
 * than 200 falls back to matching categories locally in showCategoryMatches. The text of the last
 * search that found products is kept in categorySearchKeys, and onCreateView replays it when the
 * view is rebuilt. The fragment is registered with EventBus between onStart and onStop, so a
 * categroyRefresh event can rebuild the grid from the cached categories.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.exporenew

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailIsOutofstkAdapter
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.BottomDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class ExploreFragmentNew : Fragment() {
    /**
     * App-wide state shared across screens, assigned in onCreateView. Every later use dereferences
     * it with !!, so nothing here may run before onCreateView.
     */
    var pickMeLocals: PickMeLocals? = null
    /**
     * Placeholder animation shown while a search request is in flight. Both the success path and
     * the fallback path stop it and hide it.
     */
    var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * Empty-state text, shown when there is no store, no categories or no match.
     */
    lateinit var noCartTxtVw: TextView
    lateinit var chooseCatTextVw: TextView
    /**
     * Category grid. It and exploreProductRecyclerView are toggled so that at most one of them is
     * visible.
     */
    lateinit var exploreRecyclerView: RecyclerView
    /**
     * Never updated in place: each change of the category list builds a new instance and assigns
     * it again.
     */
    lateinit var exploreAdapter: ExploreAdapterNew
    lateinit var exploreProductRecyclerView: RecyclerView
    lateinit var searchToolBar : AppBarLayout
    lateinit var searchRelativeLay: RelativeLayout
    lateinit var searchEditText: EditText
    lateinit var imgSearchClear:RelativeLayout
    lateinit var myPreference: MyPreferences
    /**
     * Set in onAttach, so it is available before the Firebase callback in onCreateView builds an
     * adapter from it.
     */
    lateinit var cont : Context

    /**
     * Passed as-is to the product adapter on every search; this fragment adds nothing to it.
     */
    var OutOfStockList = ArrayList<OutOfStockModel>()
    /**
     * Categories that showCategoryMatches and filter search through. It is assigned only in the
     * Firebase fetch callback in onCreateView.
     */
    var filterProductDetails = ArrayList<CategoryDetails>()
    /**
     * Latest trimmed text of the search box, written by the text watcher on every change.
     */
    var text1 = ""

    companion object {
        val TAG = Constant.exploreFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag and statusBarColor need API 23 (M). Together they give a white
        // bar with dark icons.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity!!.window.statusBarColor = Color.WHITE
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (! EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering on stop means a stopped fragment receives no categroyRefresh events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        //Find the currently focused view, so we can grab the correct window token from it.
        val view: View? = activity!!.currentFocus
        // Focus may be on no view at all, and then there is no window token to hide the keyboard
        // with.
        if (view != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the badge reflects orders saved while another
        // screen was open.
        increaseBadgeCount()
        AnalyticsSingleton.getInstance(context!!, FirebaseAnalyticsId.explore)
    }

    /**
     * Adds no_Of_Order over every saved order; for example, orders of 2 and 3 give the badge "5".
     * A total of 0 leaves the badge as it is instead of clearing it. This depends on myPreference,
     * which onCreateView assigns before onResume runs.
     */
    fun increaseBadgeCount(){
        var badgeCount =0
        myPreference.orderDetails.forEachIndexed({index, orderDetails ->
            println("the element at $index is $orderDetails")
            badgeCount += orderDetails.no_Of_Order
        })
        if(badgeCount != 0){
            (activity!! as HomeActivity).showBadgeCount(badgeCount.toString())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for adapter creation in callbacks that may run after onCreateView returns.
        cont = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_explore_new, container, false)
        pickMeLocals = PickMeLocals.getInstance()
        myPreference = MyPreferences(context!!)
        exploreRecyclerView = inflate!!.findViewById(R.id.explore_recyclerview)
        exploreProductRecyclerView = inflate!!.findViewById(R.id.explore_product_recyclerview)
        // Product search results as a vertical list. It stays hidden until a search returns
        // products.
        exploreProductRecyclerView.layoutManager = LinearLayoutManager(activity)
        exploreProductRecyclerView.visibility = View.GONE
        exploreRecyclerView.visibility = View.VISIBLE
        // Two columns of category cards.
        exploreRecyclerView.layoutManager = GridLayoutManager(context, 2)
        shimmerLayout = inflate!!.findViewById(R.id.shimmerLayout)
        searchEditText = inflate!!.findViewById(R.id.search_editText_exploreFrag)
        chooseCatTextVw = inflate!!.findViewById(R.id.chooseCat_textVw_exploreFrag)
        chooseCatTextVw.text = resources.getString(R.string.Choose_Category)
        noCartTxtVw = inflate!!.findViewById(R.id.noCart_txtVw_exploreFrag)
        searchRelativeLay = inflate!!.findViewById(R.id.search_relativeLay_exploreFrag)
        searchToolBar = inflate!!.findViewById(R.id.explore_appbar)
        imgSearchClear = inflate!!.findViewById(R.id.img_clear_search)

            // A saved search key means the last visit ended on product results, so the text is
            // restored and the search is run again instead of showing the grid.
            if(pickMeLocals!!.categorySearchKeys.length > 0){
                searchEditText.setText(pickMeLocals!!.categorySearchKeys)
                filterNew12(pickMeLocals!!.categorySearchKeys)
            }else{

                // An empty cache means no fetch has filled it yet. Once filled, later views reuse
                // the singleton's array without going to Firebase.
                if(pickMeLocals!!.categoryArray.size == 0){
                    FirebaseGetData.getInstance().fetchCategoriesDetails(myPreference.storeId!!) { categoryDetails, err ->
                        if(categoryDetails.size > 0){
                            // Sorted by category_Display_Order; for example, orders 3, 1, 2 are
                            // shown as 1, 2, 3. The sorted list is stored both in the cache and in
                            // filterProductDetails for local matching.
                            val sortedCategories = ArrayList(categoryDetails.sortedBy { it.category_Display_Order })
                            pickMeLocals!!.categoryArray = sortedCategories
                            chooseCatTextVw.visibility = View.VISIBLE
                            filterProductDetails = sortedCategories
                            exploreAdapter = ExploreAdapterNew(cont, filterProductDetails)
                            exploreRecyclerView.adapter = exploreAdapter
                            exploreAdapter.notifyDataSetChanged()
                            noCartTxtVw.visibility = View.GONE
                        }else{
                            noCartTxtVw.visibility = View.VISIBLE
                            chooseCatTextVw.visibility = View.GONE
                        }
                    }
                }else{
                    // Categories are already cached, so the grid is built straight from them.
                    exploreAdapter = ExploreAdapterNew(activity!!, pickMeLocals!!.categoryArray)
                    exploreRecyclerView.adapter = exploreAdapter
                    exploreAdapter.notifyDataSetChanged()
                    noCartTxtVw.visibility = View.GONE
                }

            }
        // Clearing resets both the box and the saved key, so a later onCreateView shows the grid
        // instead of replaying a search. The shimmer is stopped in case a search was still showing
        // it.
        imgSearchClear.setOnClickListener {
            searchEditText.setText("")
            pickMeLocals!!.categorySearchKeys = ""
            visibleView()
            exploreProductRecyclerView.visibility = View.GONE
            exploreRecyclerView.visibility = View.VISIBLE
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            exploreAdapter = ExploreAdapterNew(activity!!,pickMeLocals!!.categoryArray)
            exploreRecyclerView.adapter = exploreAdapter
            exploreAdapter.notifyDataSetChanged()
        }
        val storeID =myPreference.storeId
        // An empty store id hides the search bar and the grid and shows only the empty-state text.
        // It runs after the category setup above, so it overrides the visibility set there.
        if(storeID!!.isEmpty()){
            exploreRecyclerView.visibility = View.GONE
            chooseCatTextVw.visibility = View.GONE
            searchToolBar.visibility = View.GONE
            noCartTxtVw.visibility = View.VISIBLE
        }else{
            exploreRecyclerView.visibility = View.VISIBLE
            chooseCatTextVw.visibility = View.VISIBLE
            searchToolBar.visibility = View.VISIBLE
            noCartTxtVw.visibility = View.GONE
        }
        searchEditText.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                editable!!.toString().trim()
                text1 = editable.toString().trim()
                // Only trimmed text longer than two characters searches: "ap" does nothing and
                // "app" schedules a search. Each qualifying keystroke posts its own delayed call,
                // and each call reads editable.toString() when it fires, one second later.
                if(editable.toString().trim().length > 2){
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        if (!editable.equals("") && !editable.equals(" ")) {
                            filterNew12(editable.toString())
                        }
                    }, 1000)
                }else if(editable.isEmpty()){
                    exploreProductRecyclerView.visibility = View.GONE
                    exploreRecyclerView.visibility = View.VISIBLE
                    visibleView()
                    exploreAdapter = ExploreAdapterNew(activity!!,pickMeLocals!!.categoryArray)
                    exploreRecyclerView.adapter = exploreAdapter
                    exploreAdapter.notifyDataSetChanged()
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

        })
        // Without a network, the app bar is swapped for the no-connection layout.
        if(pickMeLocals!!.networkRechable == false ){
            callNetworkListener(inflate)
        }

        val cusId = myPreference.getString(MyPreferences.userID)
        // Only a signed-in customer, with a non-empty user id, is checked. An inactive account
        // shows Constant.inactiveMsg in a bottom sheet.
        if(cusId!!.length > 0 ){
            FirebaseGetData.getInstance().fetchCustomerISActive(cusId){
                    status,error->
                if(!status){
                    // The callback may arrive after the fragment has left its activity, so a null
                    // activity skips the sheet.
                    activity?.let {
                        BottomDialog.ShowBottomSheet(it,"Marketly", Constant.inactiveMsg,false)
                    }
                }
            }
        }

        (activity!! as HomeActivity).updateStatusBarColor("#ffffff")
                return inflate
    }

    /**
     * Local category filter over filterProductDetails, matching description or name
     * case-insensitively. Empty text restores the full cached list with a fresh two-column layout
     * manager.
     */
    fun filter(text: String) {
        if (text.length > 0) {
            var filteredList: ArrayList<CategoryDetails>
            filteredList = ArrayList()
            for (item in filterProductDetails) {
                if (item.category_Description.toLowerCase()
                        .contains(text.toLowerCase()) || item.category_Name.toLowerCase()
                        .contains(text.toLowerCase())
                ) {
                    filteredList.add(item)
                }
            }
            if (filteredList.size > 0) {
                exploreAdapter = ExploreAdapterNew(activity!!, filteredList)
                exploreAdapter.notifyDataSetChanged()
                noCartTxtVw.visibility = View.GONE
                chooseCatTextVw.visibility = View.VISIBLE
                exploreRecyclerView.visibility = View.VISIBLE
            } else {
                noCartTxtVw.visibility = View.VISIBLE
                chooseCatTextVw.visibility = View.GONE
                exploreRecyclerView.visibility = View.GONE
            }
        } else {
            noCartTxtVw.visibility = View.GONE
            chooseCatTextVw.visibility = View.VISIBLE
            exploreRecyclerView.visibility = View.VISIBLE
            exploreRecyclerView.layoutManager = GridLayoutManager(context, 2)
            exploreAdapter = ExploreAdapterNew(activity!!, pickMeLocals!!.categoryArray)
            exploreAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Any non-blank text passes the outer test. A search then also needs raw text longer than two
     * characters and a box whose trimmed text is longer than two. For example, "  a" passes the
     * length test but fails the box test, so the grid is restored.
     */
    fun filterNew12(text: String){
        if(text.trim() != "" || text.trim().length > 2) {
            if (text.length > 2) {
                // Checking the box's current text, not only the argument, means a delayed call
                // fires no request if the user has since cut the text down to two characters or
                // fewer.
                if(searchEditText.text.toString().trim().length > 2) {
                    // While the request runs, only the shimmer shows: both lists and the category
                    // heading are hidden.
                    shimmerLayout!!.visibility = View.VISIBLE
                    chooseCatTextVw.visibility = View.GONE
                    shimmerLayout!!.startShimmerAnimation()
                    exploreProductRecyclerView.visibility = View.GONE
                    exploreRecyclerView.visibility = View.GONE
                    // The first lambda is doAsync's error handler, run when the body throws, for
                    // example on a network or JSON error. It posts the local category fallback
                    // through activity?., so a detached fragment skips it.
                    doAsync({ e ->
                        Log.e("search", e.toString())
                        activity?.runOnUiThread { showCategoryMatches(text) }
                    }) {
                        var searchUrl = URL(Webservices.searchService)
                        val postDataParams = JSONObject()

                        // Form fields the search service reads: the typed key and the selected
                        // store id.
                        postDataParams.put("searchkey", text.toString())
                        postDataParams.put("storeid", myPreference.storeId)
                        val conn = (searchUrl.openConnection() as HttpURLConnection).apply {
                            setRequestProperty(
                                "Content-Type",
                                "application/x-www-form-urlencoded"
                            )
                            // Both the connect and read timeouts are 15 seconds. Either one
                            // expiring throws into the error handler above.
                            this.readTimeout = 15000
                            this.connectTimeout = 15000
                            requestMethod = "POST"
                            doInput = true
                            doOutput = true
                        }

                        // The finally block disconnects on every path, including exceptions thrown
                        // while writing or reading.
                        try {
                        val os = conn.outputStream
                        val writer = BufferedWriter(
                            OutputStreamWriter(os, "UTF-8")
                        )
                        // The body is form-encoded, for example searchkey=red+apple&storeid=s1.
                        writer.write(getPostDataString(postDataParams))

                        writer.flush()
                        writer.close()
                        os.close()

                        val responseCode = conn.responseCode

                        // Only HTTP 200 has its body read. Any other status shows local category
                        // matches instead.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            val inputStream = conn.inputStream
                            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                            val sb = StringBuffer("")
                            bufferedReader.forEachLine {
                                sb.append(it)
                            }
                            bufferedReader.close()
                            Log.d("s", sb.toString())
                            val stringBuffer = sb.toString()
                            val jsonObject = JSONObject(stringBuffer)
                            // returncode is a status inside the JSON body and is checked apart
                            // from the HTTP status.
                            val code = jsonObject.getInt("returncode")
                            // requireActivity throws if the fragment is detached. That exception
                            // reaches doAsync's error handler, whose activity?. then skips the
                            // fallback.
                            requireActivity().runOnUiThread {
                                if (code == 200) {
                                    var productDetailsArray: ArrayList<ProductDetails>
                                    productDetailsArray = ArrayList()
                                    // Every field is read with a get method and no default, so
                                    // each item in data must carry every key read below.
                                    val getDataArray = jsonObject.getJSONArray("data")

                                    for (i in 0..(getDataArray.length() - 1)) {
                                        var each = getDataArray.getJSONObject(i)
                                        var custModel = ProductDetails()
                                        // objectID becomes documentId, which is the id compared
                                        // against the happy hour products below.
                                        custModel.documentId = each.getString("objectID")
                                        custModel.product_Add_Limit = each.getInt("Product_Add_Limit")
                                        custModel.display_Name =
                                            each.getString("Display_Name")
                                        custModel.is_Active = each.getBoolean("Is_Active")
                                        custModel.is_Home_Page = each.getBoolean("Is_Home_Page")
                                        custModel.is_Marked_Up_Price_Enabled =
                                            each.getBoolean("Is_Marked_Up_Price_Enabled")
                                        custModel.is_Premium_Promo =
                                            each.getBoolean("Is_Premier_Promo")
                                        custModel.is_Stock_Available =
                                            each.getBoolean("Is_Stock_Available")
                                        custModel.marked_Up_Price =
                                            each.getDouble("Marked_Up_Price")
                                        custModel.marked_Up_Quantity =
                                            each.getInt("Marked_Up_Quantity")
                                        custModel.product_Actual_Price =
                                            each.getDouble("Product_Actual_Price")
                                        custModel.product_Description =
                                            each.getString("Product_Description")
                                        custModel.product_Disclaimer =
                                            each.getString("Product_Disclaimer")
                                        custModel.product_Discounted_Price =
                                            each.getDouble("Product_Discounted_Price")
                                        custModel.product_Display_Order =
                                            each.getInt("Product_Display_Order")
                                        custModel.product_Id = each.getString("Product_Id")
                                        custModel.product_Is_Discounted =
                                            each.getBoolean("Product_Is_Discounted")
                                        custModel.product_Measuring_Quantity =
                                            each.getString("Product_Measuring_Quantity")
                                        custModel.product_Name =
                                            each.getString("Product_Name")
                                        custModel.product_No_Of_Units =
                                            each.getString("Product_No_of_Units")
                                        custModel.product_Offer_Shared_By =
                                            each.getString("Product_Offer_Shared_By")
                                        custModel.product_Rating =
                                            each.getDouble("Product_Rating")
                                        custModel.product_Tax_Applicable =
                                            each.getBoolean("Product_Tax_Applicable")
                                        custModel.product_Thumb_Image_Url =
                                            each.getString("Product_Thumb_Image_Url")
                                        custModel.ref_Category_Id =
                                            each.getString("Ref_Category_Id")
                                        custModel.ref_Currency_Id =
                                            each.getString("Ref_Currency_Id")
                                        custModel.ref_Product_Brand_Id =
                                            each.getString("Ref_Product_Brand_Id")
                                        custModel.ref_Product_Commision_Slab =
                                            each.getString("Ref_Product_Commision_Slab")
                                        custModel.ref_Product_Offer_Type =
                                            each.getInt("Ref_Product_Offer_Type")
                                        custModel.ref_Product_Offer_Value =
                                            each.getDouble("Ref_Product_Offer_Value")
                                        custModel.ref_Product_Tax_Slab =
                                            each.getString("Ref_Product_Tax_Slab")
                                        custModel.ref_Store_Id = each.getString("Ref_Store_Id")
                                        custModel.ref_Sub_Category_Id =
                                            each.getString("Ref_Sub_Category_Id")
                                        custModel.is_Product_Group_Available =
                                            each.getBoolean("Is_Product_Group_Available")
                                        // The first currency whose documentId matches the item's
                                        // currency id supplies the symbol. With no match,
                                        // ref_Currency_Symbol is left unset.
                                        for (currencyDetails in pickMeLocals!!.currencyArray) {
                                            if (currencyDetails.documentId == each.getString("Ref_Currency_Id")) {
                                                custModel.ref_Currency_Symbol =
                                                    currencyDetails.currency_Symbol
                                                break
                                            }
                                        }

                                        // The happy hour promotion is found by matching each
                                        // near-me entry's refPromoId to the store's happy_Hour_Id.
                                        // Only the first match is used.
                                        val refHappyHrId =
                                            pickMeLocals!!.storeDetailModel.happy_Hour_Id
                                        val nearModelNew12 =
                                            pickMeLocals!!.nearMeModelArray.filter { it.refPromoId == refHappyHrId }
                                        var nearListNew: NearModelNew? = null
                                        var productModel: ProductDetails?
                                        if (nearModelNew12.size > 0) {
                                            nearListNew = nearModelNew12[0]
                                        }
                                        // Products already listed under the happy hour promotion are left out
                                        if (nearListNew != null) {
                                            productModel = nearListNew.productDetailsAry.find { pro ->
                                                pro.documentId == custModel.documentId
                                            }
                                            if (productModel == null) {
                                                productDetailsArray.add(custModel)
                                            }
                                        } else {
                                            // With no happy hour entry, every parsed product is
                                            // listed.
                                            productDetailsArray.add(custModel)
                                        }
                                    }
                                    // The shimmer stops only after the whole data array has been
                                    // processed.
                                    shimmerLayout!!.stopShimmerAnimation()
                                    shimmerLayout!!.visibility = View.GONE

                                    // The key is saved only when products were found, so a rebuilt
                                    // view replays only a search that showed results.
                                    if (productDetailsArray.size > 0) {
                                        pickMeLocals!!.categorySearchKeys =
                                            searchEditText.text.toString().trim()
                                        noCartTxtVw.visibility = View.GONE
                                        chooseCatTextVw.visibility = View.GONE
                                        exploreProductRecyclerView.visibility = View.VISIBLE
                                        exploreRecyclerView.visibility = View.GONE
                                        // A new product adapter per search, given the filtered
                                        // products and OutOfStockList.
                                        val adapter = HomeCardDetailIsOutofstkAdapter()
                                        adapter.setData(
                                            productDetailsArray,
                                            activity!!,
                                            OutOfStockList
                                        )
                                        exploreProductRecyclerView.adapter = adapter
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        // No products: the key is cleared so nothing is replayed,
                                        // and the empty-state text shows while both lists stay
                                        // hidden from the start of the search.
                                        pickMeLocals!!.categorySearchKeys = ""
                                        noCartTxtVw.visibility = View.VISIBLE
                                    }
                                    Log.e("ds", "ds")
                                } else {
                                    // HTTP succeeded but the service's returncode was not 200, so
                                    // categories are matched locally.
                                    showCategoryMatches(text)
                                }
                            }
                        } else {
                            requireActivity().runOnUiThread { showCategoryMatches(text) }
                        }
                        } finally {
                            conn.disconnect()
                        }

                    }
                }else{
                    // The box no longer holds more than two characters, so the full category grid
                    // comes back.
                    exploreProductRecyclerView.visibility = View.GONE
                    exploreRecyclerView.visibility = View.VISIBLE
                    visibleView()
                    exploreAdapter = ExploreAdapterNew(activity!!,pickMeLocals!!.categoryArray)
                    exploreRecyclerView.adapter = exploreAdapter
                    exploreAdapter.notifyDataSetChanged()
                }
            } else {
                // Argument of two characters or fewer: the full category grid is restored.
                exploreProductRecyclerView.visibility = View.GONE
                exploreRecyclerView.visibility = View.VISIBLE
                visibleView()
                exploreAdapter = ExploreAdapterNew(activity!!, pickMeLocals!!.categoryArray)
                exploreRecyclerView.adapter = exploreAdapter
                exploreAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the categories matching [text] instead of a search result, as when the search finds no
     * products or fails. The match is a case-insensitive substring test on the description or the
     * name. For example, "veg" matches the name "Vegetables".
     */
    private fun showCategoryMatches(text: String) {
        // The product list is hidden and the grid shown before filtering, so goneView below can
        // hide the grid again when nothing matches.
        exploreProductRecyclerView.visibility = View.GONE
        exploreRecyclerView.visibility = View.VISIBLE

        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE
        var filteredList: ArrayList<CategoryDetails>
        filteredList = ArrayList()

        // Only filterProductDetails is searched, not the cached categoryArray.
        for (item in filterProductDetails) {
            if (item.category_Description.toLowerCase()
                    .contains(text.toLowerCase()) || item.category_Name.toLowerCase()
                    .contains(text.toLowerCase())
            ) {
                filteredList.add(item)
            }
        }
        if (filteredList.size > 0) {
            exploreAdapter = ExploreAdapterNew(activity!!, filteredList)
            exploreRecyclerView.adapter = exploreAdapter
            exploreAdapter.notifyDataSetChanged()
            visibleView()
        } else {
            // No category matches either, so only the empty-state text remains.
            goneView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }


    /**
     * With the default thread mode, EventBus calls this on the posting thread, so the view updates
     * here rely on the event being posted from the main thread.
     */
    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        if (sendMessageEvent.message == Constant.networkReachability) {
        }
        // Rebuilds the grid from the cache only when it holds categories; an empty cache leaves
        // the screen as it is.
        if(sendMessageEvent.message == Constant.categroyRefresh) {
            if(pickMeLocals!!.categoryArray.size > 0) {
                exploreAdapter = ExploreAdapterNew(activity!!, pickMeLocals!!.categoryArray)
                exploreRecyclerView.adapter = exploreAdapter
                exploreAdapter.notifyDataSetChanged()
                noCartTxtVw.visibility = View.GONE
            }
        }
    }

    /**
     * Views are looked up by id from the root each time. onCreateView calls this only when
     * networkRechable is false, so the no-connection branch is the one that runs there.
     */
    private fun callNetworkListener(rootView: View) {
        if(pickMeLocals!!.networkRechable == true){
            rootView.findViewById<AppBarLayout>(R.id.explore_appbar).visibility = View.VISIBLE
            rootView.findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility = View.GONE
        } else {
            rootView.findViewById<AppBarLayout>(R.id.explore_appbar).visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility = View.VISIBLE
        }
    }

    @Throws(Exception::class)
    internal fun getPostDataString(params: JSONObject): String {

        val result = StringBuilder()
        var first = true

        val itr = params.keys()

        while (itr.hasNext()) {

            val key = itr.next()
            val value = params[key]

            // The first pair gets no leading "&".
            if (first)
                first = false
            else
                result.append("&")

            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            // Values are turned into strings with toString before encoding, so numbers and
            // booleans are sent as their text form.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))

        }
        return result.toString()
    }
    /**
     * Grid state: heading and grid shown, empty-state text hidden.
     */
    fun visibleView(){
        noCartTxtVw.visibility = View.GONE
        chooseCatTextVw.visibility = View.VISIBLE
        exploreRecyclerView.visibility = View.VISIBLE
    }
    /**
     * Empty state: only the no-match text is visible.
     */
    fun goneView(){
        noCartTxtVw.visibility = View.VISIBLE
        chooseCatTextVw.visibility = View.GONE
        exploreRecyclerView.visibility = View.GONE

    }
}
