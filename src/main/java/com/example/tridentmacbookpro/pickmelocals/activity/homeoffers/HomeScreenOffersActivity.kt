/*
 * Builds and shows a searchable list of premier promotion categories for the home screen, drawn
 * from remote product data and a locally stored JSON document. onCreate chains three steps: it
 * fetches promo products and stores them in preferences, then fetchCustomHomeLocalData turns the
 * "Offers" JSON into Premier_Category entries, and finally the out-of-stock list is fetched before
 * the adapter is built. The parsed categories are written back to the shared PickMeLocals
 * instance. filte and the EventBus handler both rebuild the adapter from that shared list. The
 * Firestore listener registration and the EventBus subscription are released in onDestroy.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homeoffers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductGroup
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductList
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Products_List
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.BottomPromoModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.firestore.ListenerRegistration

import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen controller; every list change here replaces the adapter with a new HomeOfferAdapter
 * instead of updating the existing one.
 */
class HomeScreenOffersActivity : AppCompatActivity() {

    lateinit var mToolbar: Toolbar
    lateinit var backImgVw: ImageView
    lateinit var chooseCatTextVw: TextView
    lateinit var searchRelativeLay: RelativeLayout
    lateinit var poRecyclerView: RecyclerView
    lateinit var noCartTxtVw: TextView
    lateinit var noOffer_txtVw_cart: TextView
    var isLoad: Boolean = false
    /**
     * Only assigned once data has loaded or a refresh event arrives, so reading it earlier throws
     * for an uninitialized lateinit property.
     */
    lateinit var poAdapter: HomeOfferAdapter
    lateinit var myPreference: MyPreferences
    /**
     * Registration returned by the out-of-stock fetch; kept so onDestroy can detach that Firestore
     * listener.
     */
    var li: ListenerRegistration? = null
    private var poViewModel: POViewModel? = null
    lateinit var searchEditText: EditText
    lateinit var searchToolBar: AppBarLayout

    /**
     * List currently shown in the adapter; after a search it holds only the matching subset, while
     * pickMeLocals.premierCategory keeps the full set.
     */
    var premierOfferArray = ArrayList<Premier_Category>()
    /**
     * Passed unchanged into every adapter built here, so each rebuild sees the latest out-of-stock
     * data.
     */
    var mOutOfStockList = ArrayList<OutOfStockModel>()
    /**
     * Shared application-wide holder; its homeService, promotionArray, storeDetailModel,
     * nearMeModelArray and premierCategory are read or written below.
     */
    var pickMeLocals: PickMeLocals? = null
    var homeCardDetailAdapter: HomeCardDetailAdapter = HomeCardDetailAdapter()
    var shimmerLayout: ShimmerFrameLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_screen_offers)
        mToolbar = findViewById<Toolbar>(R.id.toolbar_poactivity)
        pickMeLocals =
            PickMeLocals.getInstance()
        myPreference = MyPreferences(this)
        noCartTxtVw = findViewById<TextView>(R.id.txt_no_data)
        poRecyclerView = findViewById<RecyclerView>(R.id.rc_homeoffer)
        poRecyclerView.setLayoutManager(LinearLayoutManager(this))
        val imgvwBack = findViewById<ImageView>(R.id.img_bk)
        searchEditText = findViewById<EditText>(R.id.search_editText_poactivity)
        shimmerLayout = findViewById<ShimmerFrameLayout>(com.shopezy.app.R.id.shimmerLayout)
        // The shimmer placeholder runs until the out-of-stock callback stops it and hides it.
        shimmerLayout!!.startShimmerAnimation()
        imgvwBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // The nested callbacks fix the order: the promo products must be known before the JSON is
        // parsed, and the parsed categories must exist before the adapter is built.
        FirebaseGetData.getInstance().fetchPremiumPromoProductsWithOutListencer {
                response: ArrayList<ProductDetails>, error: String ->
            myPreference.offersProductDetails = response
            fetchCustomHomeLocalData {
                // This is the same deduplicated, sorted list that fetchCustomHomeLocalData just
                // assigned to the shared instance.
                premierOfferArray = pickMeLocals!!.premierCategory
                FirebaseGetData.getInstance().fetchOutofStockList1(
                    this@HomeScreenOffersActivity
                ) { fetchAllOutofStockProductList: ArrayList<OutOfStockModel>,
                    error: String,
                    listenerRegistration: ListenerRegistration ->
                    mOutOfStockList = fetchAllOutofStockProductList
                    // Kept so that onDestroy can remove the listener; each callback invocation
                    // overwrites the stored registration.
                    li = listenerRegistration
                    shimmerLayout!!.stopShimmerAnimation()
                    shimmerLayout!!.visibility = View.GONE
                    // The choice depends on how many promo products were fetched, not on how many
                    // categories were parsed. For example, an empty response hides the toolbar and
                    // the search box even if the JSON held categories, and a non-empty response
                    // shows the list even when premierOfferArray is empty.
                    if (response.size > 0) {
                        mToolbar.visibility = View.VISIBLE
                        searchEditText.visibility = View.VISIBLE
                        // Set to true only on the success path; it is never reset to false in this
                        // class.
                        isLoad = true
                        noCartTxtVw.visibility = View.GONE
                        poRecyclerView.visibility = View.VISIBLE

                        poAdapter = HomeOfferAdapter(
                            premierOfferArray,
                            mOutOfStockList,
                            this@HomeScreenOffersActivity
                        )
                        poRecyclerView.adapter = poAdapter
                    } else {
                        mToolbar.visibility = View.GONE
                        searchEditText.visibility = View.GONE
                        noCartTxtVw.visibility = View.VISIBLE
                        poRecyclerView.visibility = View.GONE
                    }
                }


            }
        }
        // Only afterTextChanged does work, so every edit, including clearing the field, re-runs
        // the filter on the full text.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Editable is nullable here; on null, toString() yields the string "null", which
                // is then filtered like any typed text.
                filte(editable.toString())
            }
        })
    }

    /**
     * Filters categories by case-insensitive substring match on category_Name against the full
     * shared list, so narrowing and widening a search both work. Empty text restores every
     * category. The adapter is rebuilt on each call.
     */
    fun filte(text: String) {

        if (text.length > 0) {
            val filteredNames: MutableList<Premier_Category> = ArrayList()
            for (name in pickMeLocals!!.premierCategory) {
                // Both sides are lowercased with the default locale. For example, typing "MIX"
                // keeps a category named "Mix and Match", because "mix and match" contains "mix".
                if (name.category_Name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    filteredNames.add(name)
                }
            }
            // The cast holds because filteredNames was created as an ArrayList just above.
            premierOfferArray = filteredNames as ArrayList<Premier_Category>
        } else
            premierOfferArray = pickMeLocals!!.premierCategory

        // Zero matches hides the list and shows the no-data text, but the toolbar and the search
        // field stay visible so the user can edit the query.
        if (premierOfferArray.size > 0) {
            noCartTxtVw.setVisibility(View.GONE)
            poRecyclerView.setVisibility(View.VISIBLE)
            poAdapter = HomeOfferAdapter(
                premierOfferArray,
                mOutOfStockList,
                this@HomeScreenOffersActivity
            )
            poRecyclerView.setAdapter(poAdapter)
        } else {
            poRecyclerView.setVisibility(View.GONE)
            noCartTxtVw.setVisibility(View.VISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume with the premier-offer detail id, so returning to this screen
        // reports it again.
        AnalyticsSingleton.getInstance(
            this,
            FirebaseAnalyticsId.premierOfferDetail
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the out-of-stock listener so that its callback, which touches this activity's
        // views, stops firing once the activity is gone.
        if (li != null) {
            li!!.remove()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard is needed because EventBus throws when the same subscriber registers twice,
        // and onStart runs on every return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be replaced directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        // Any message other than Constant.dataRefresh is ignored.
        if (sendMessageEvent.message == Constant.dataRefresh) {
            try {
                // Builds the adapter from the full shared list rather than premierOfferArray, so a
                // data refresh shows every category even while search text is still entered.
                poAdapter = HomeOfferAdapter(
                    pickMeLocals!!.premierCategory,
                    mOutOfStockList,
                    this@HomeScreenOffersActivity
                )
                poRecyclerView.setAdapter(poAdapter)
                poAdapter.notifyDataSetChanged()
            } catch (e: java.lang.Exception) {
                Log.e("rebook", e.message!!)
            }
        }

    }

    /**
     * Rebuilds the categories from the JSON in pickMeLocals.homeService, grouped by each key under
     * Offers.Premier_Promo_Offers. Each key is compared with the string form of a PromotionTypeId,
     * and keys that match none of the four branches are skipped. Missing fields throw
     * JSONException from org.json, and then the callback is never reached.
     */
    fun fetchCustomHomeLocalData(callback: () -> Unit) {
        val offersProductDetails: java.util.ArrayList<ProductDetails> = myPreference.offersProductDetails
        var promoobj = JSONObject(pickMeLocals!!.homeService)
        // Starts from an empty list so that repeated calls do not append to earlier results.
        premierOfferArray = ArrayList<Premier_Category>()
        var offersObject = promoobj.getJSONObject("Offers")
        val referenceCurrency = offersObject.getString("Ref_Currency_Symbol")
        val premiumPromotions = offersObject.getJSONObject("Premier_Promo_Offers")
        // The keys come back in whatever order JSONObject reports them; the final sort at the end
        // gives the list its order.
        val premierOffersKeys: JSONArray = premiumPromotions.names()
        for (j in 0 until premierOffersKeys.length()) {
            val key = premierOffersKeys.getString(j)
            // Deal-offer branch: builds a single category whose payload is a DealModel list, one
            // model per JSON entry.
            if (key == PromotionTypeId.getDealOffer().toString()) {
                val premierProductArray = ArrayList<ProductDetails>()
                val dealModelAry = ArrayList<DealModel>()
                val value = premiumPromotions.getJSONArray(key)
                for (i in 0 until value.length()) {
                    // get each object
                    val singleObj = value.getJSONObject(i)
                    val details = singleObj.getString("Banner_image")
                    val buyPromo = singleObj.getInt("Buy_Promo_Qty")
                    val freePromo = singleObj.getInt("Free_Promo_Qty")
                    // From_Date and To_Date are read as ints, so they must fit that range.
                    val fromDate = singleObj.getInt("From_Date")
                    val toDate = singleObj.getInt("To_Date")
                    val promoImageAry = singleObj.getJSONArray("Promo_Images")
                    val promoPrice = singleObj.getDouble("Promo_Price")
                    val promoTitle = singleObj.getString("Promo_Title")
                    val promoDescription = singleObj.getString("Promo_Description")
                    val refPromotionId = singleObj.getString("Ref_Promo_Id")
                    val productGroupObject = singleObj.getJSONArray("Product_Group")

                    val productGroupList = ArrayList<DealProductGroup>()
                    // Each product group gets its selection limits and its own product list, and
                    // the list is later sorted by display group id.
                    for (k in 0 until productGroupObject.length()) {
                        val singleObject = productGroupObject.getJSONObject(k)
                        val groupName = singleObject.getString("Group_Name")
                        val maxSelectionCount = singleObject.getInt("Max_Selection_Count")
                        val minSelectionCount = singleObject.getInt("Min_Selection_Count")
                        val selectionCount = singleObject.getInt("Selection_Count")
                        val displayId = singleObject.getInt("Display_Group_Id")
                        val productDetailsArray = singleObject.getJSONArray("Product_Detail")
                        val productList = ArrayList<DealProductList>()
                        for (l in 0 until productDetailsArray.length()) {
                            val productSingleObj = productDetailsArray.getJSONObject(l)
                            val productId = productSingleObj.getString("Product_Id")
                            val actualPrice = productSingleObj.getDouble("Product_Actual_Price")
                            val discountPrice = productSingleObj.getDouble("Product_Discounted_Price")
                            val productImageArray = productSingleObj.getJSONArray("Ref_Products_Image_Url")
                            val productName = productSingleObj.getString("Ref_Products_Display_Name")
                            val imageAry = ArrayList<String>()
                            for (m in 0 until productImageArray.length()) {
                                imageAry.add(productImageArray.getString(m))
                            }
                            // Only the first image URL is kept, so every product must list at
                            // least one image or get(0) throws. The leading zeros and the false
                            // flag are constants, not JSON values.
                            productList.add(
                                DealProductList(
                                    0, 0, 0,
                                    productId, imageAry.get(0), productName, actualPrice, discountPrice,
                                    false, Date()
                                )
                            )
                        }
                        productGroupList.add(
                            DealProductGroup(
                                groupName, maxSelectionCount, minSelectionCount, selectionCount,
                                0, displayId, productList
                            )
                        )
                    }

                    var promoImageList: ArrayList<String> = java.util.ArrayList<String>()

                    for (i in 0 until promoImageAry.length()) {
                        promoImageList.add(promoImageAry.getString(i))
                    }
                    // Groups are ordered by display_Group_Id. For example, groups with ids 3 and 1
                    // become 1 then 3.
                    if (productGroupList.size > 1) {
                        productGroupList.sortBy { it: DealProductGroup -> it.display_Group_Id }
                    }
                    // The first promo image is used as the model's image, so Promo_Images must not
                    // be empty. The currency symbol is passed twice.
                    dealModelAry.add(
                        DealModel(
                            details, buyPromo, freePromo, promoImageList.get(0), promoPrice,
                            promoTitle, promoDescription, PromotionTypeId.getComboOffer(), refPromotionId,
                            fromDate, toDate, referenceCurrency, referenceCurrency, productGroupList
                        )
                    )
                }
                // A category is added only when promotion metadata is loaded and at least one deal
                // was parsed. Its image and type come from the first matching promotion, so one
                // with the deal id must exist.
                if (pickMeLocals!!.promotionArray.size > 0) {
                    val prilist = pickMeLocals!!.promotionArray.filter {
                        it.Promotion_Id == PromotionTypeId.getDealOffer()
                    }
                    if (dealModelAry.size > 0) {
                        premierOfferArray.add(
                            Premier_Category(
                                prilist.get(0).Promotion_Image_Url, prilist.get(0).Promotion_Type,
                                PromotionTypeId.getDealOffer(), 1, premierProductArray, dealModelAry
                            )
                        )
                    }
                }
            } else if (key == PromotionTypeId.getBuy1Get1().toString()) {
                val premierProductArray = ArrayList<ProductDetails>()
                val dealModelAry = ArrayList<DealModel>()
                var sectionTitle = ""
                premiumPromotions.getJSONArray(key)
                val productIdAry = ArrayList<Any>()
                val value = premiumPromotions.getJSONArray(key)
                // Buy-1-get-1 branch: the product ids of all entries are merged into one category,
                // and the title is overwritten on each pass. For example, entries named "A" then
                // "B" give the title "B".
                for (i in 0 until value.length()) {
                    // get each object
                    val singleObj = value.getJSONObject(i)
                    sectionTitle = singleObj.getString("Offer_Name")
                    val productsARRay = singleObj.getJSONArray("Products")
                    val nMarray = pickMeLocals!!.storeDetailModel
                    for (i in 0 until productsARRay.length()) {
                        val prouctsId = productsARRay.get(i)
                        // Ids are matched against the documentId of the fetched promo products; an
                        // id with no match gives null and is dropped below.
                        val filteredModels =
                            offersProductDetails.filter { it.documentId.equals(prouctsId.toString()) }
                        val prouict = filteredModels.firstOrNull()
                        // products already listed under the store's happy hour promotion are skipped
                        if (pickMeLocals!!.nearMeModelArray.count({ it.refPromoId == nMarray.happy_Hour_Id })  > 0) {
                            val nmn =
                                pickMeLocals!!.nearMeModelArray.filter { it.refPromoId == nMarray.happy_Hour_Id }
                            if (nmn.size > 0) {
                                var isFound = false
                                // Only the first happy-hour entry in nearMeModelArray is searched
                                // for the id.
                                for (i in 0 until nmn[0].productDetailsAry.size) {
                                    if (nmn[0].productDetailsAry[i].documentId == prouctsId.toString()) {
                                        isFound = true
                                        break
                                    }
                                }
                                // A product is kept only if it was found and is not already in
                                // that happy-hour entry.
                                if (!isFound && prouict != null) {
                                    premierProductArray.add(prouict!!)
                                }
                            }
                        } else {
                            if (prouict != null) {
                                premierProductArray.add(prouict!!)
                            }
                        }
                    }
                }
                if (pickMeLocals!!.promotionArray.size > 0) {
                    val prilist = pickMeLocals!!.promotionArray.filter {
                        it.Promotion_Id == PromotionTypeId.getBuy1Get1()
                    }
                    if (premierProductArray.size > 0) {
                        // A null product_Display_Order is treated as "", so products without an
                        // order sort ahead of all others. The comparison is on strings, so "10"
                        // sorts before "9".
                        val sorted =
                            premierProductArray.sortedWith( Comparator<ProductDetails> { p1, p2 ->
                                compareValues(
                                    p1?.product_Display_Order ?: "",
                                    p2?.product_Display_Order ?: ""
                                )
                            } )
                        // The products are copied into a new ArrayList; dealModelAry stays empty
                        // for this type.
                        premierOfferArray.add(
                            Premier_Category(
                                prilist.get(0).Promotion_Image_Url, sectionTitle,
                                PromotionTypeId.getBuy1Get1(), 2, ArrayList(sorted), dealModelAry
                            )
                        )
                    }
                }
            } else if (key == PromotionTypeId.getMixAndMatch().toString()) {
                val dealModelAry = ArrayList<DealModel>()
                var sectionAry = ArrayList<BottomPromoModel>()

                val nMarray = pickMeLocals!!.storeDetailModel

                val value = premiumPromotions.getJSONArray(key)
                val productIdAry = ArrayList<Any>()
                // Mix-and-match branch: each JSON entry becomes its own section, and later its own
                // category, titled by Offer_Name.
                for (i in 0 until value.length()) {
                    // get each object
                    var sectioncustomAry = ArrayList<ProductDetails>()

                    val singleObj = value.getJSONObject(i)
                    val sectionTitle = singleObj.getString("Offer_Name")
                    val displaySeqNo = singleObj.getInt("Promo_Display_Order")
                    val productsARRay = singleObj.getJSONArray("Products")
                    for (i in 0 until productsARRay.length()) {
                        val prouctsId = productsARRay.get(i)
                        // Every fetched product is scanned for each id, so several products
                        // sharing one documentId are all added, and one listed twice in Products
                        // is added twice.
                        for (productdetails in offersProductDetails) {
                            if (pickMeLocals!!.nearMeModelArray.count({ it.refPromoId == nMarray.happy_Hour_Id })  > 0) {
                                val nmn =
                                    pickMeLocals!!.nearMeModelArray.filter { it.refPromoId == nMarray.happy_Hour_Id }
                                if (nmn.size > 0) {
                                    var isFound = false
                                    for (i in 0 until nmn[0].productDetailsAry.size) {
                                        if (nmn[0].productDetailsAry[i].documentId == prouctsId.toString()) {
                                            isFound = true
                                            break
                                        }
                                    }
                                    // Same happy-hour exclusion as the buy-1-get-1 branch, applied
                                    // while scanning.
                                    if (!isFound && prouctsId.toString().equals(productdetails.documentId)) {
                                        sectioncustomAry.add(productdetails)
                                    }
                                }
                            } else {
                                if (prouctsId.toString().equals(productdetails.documentId)) {
                                    sectioncustomAry.add(productdetails)
                                }
                            }
                        }
                    }
                    // Sections are kept even when no product matched, so an empty section still
                    // yields a category.
                    sectioncustomAry.sortBy { it.product_Display_Order }
                    sectionAry.add(BottomPromoModel(sectionTitle, sectioncustomAry, displaySeqNo))
                }
                if (sectionAry.size > 0) {
                    // The promotion lookup runs only when at least one section exists; its first
                    // match supplies the image for every section.
                    val prilist = pickMeLocals!!.promotionArray.filter {
                        it.Promotion_Id == PromotionTypeId.getMixAndMatch()
                    }
                    // Sections are ordered by Promo_Display_Order. For example, orders 2 and 1 put
                    // the order-1 section first.
                    val sortedSectionAry = sectionAry.sortedBy { it -> it.promoSortOrder }
                    for (i in sortedSectionAry) {
                        if (pickMeLocals!!.promotionArray.size > 0) {
                            // One category per section, all with the same image and type id and
                            // sharing the one empty dealModelAry instance.
                            premierOfferArray.add(
                                Premier_Category(
                                    prilist.get(
                                        0
                                    ).Promotion_Image_Url, i.sectionTitle, PromotionTypeId.getMixAndMatch(), 3,
                                    i.productDetailsAry, dealModelAry
                                )
                            )
                        }
                    }
                }
            } else if (key == PromotionTypeId.getComboOffer().toString()) {
                val productList = ArrayList<Premier_Products_List>()
                val dealModelAry = ArrayList<DealModel>()
                val value = premiumPromotions.getJSONArray(key)
                // Combo-offer branch: each entry is mapped to a Premier_Products_List with the
                // combo type id and the shared currency symbol.
                for (i in 0 until value.length()) {
                    // get each object
                    val singleObj = value.getJSONObject(i)
                    val actualPrice = singleObj.getDouble("Product_Actual_Price")
                    val description = singleObj.getString("Product_Description")
                    val discountPrice = singleObj.getDouble("Product_Discount_Price")
                    val productId = singleObj.getString("Product_Id")
                    singleObj.getJSONArray("Product_Image")
                    val isDiscounted = singleObj.getBoolean("Product_Is_Discounted")
                    val productName = singleObj.getString("Product_Name")
                    val productPromoId = singleObj.getString("Product_Promotion_Id")
                    val promoDisplayName = singleObj.getString("Promo_Display_Name")
                    val promoThumbNail = singleObj.getString("Product_Thumb_Image_Url")
                    val promoPrice = singleObj.getDouble("Promo_Price")
                    val promoQty = singleObj.getInt("Promo_Product_Buy_Quantity")
                    val promoFreeQty = singleObj.getInt("Promo_Product_Get_Quantity")
                    val refProductOfferType = singleObj.getInt("Ref_Product_Offer_Type")
                    val refProductOfferValue = singleObj.getDouble("Ref_Product_Offer_Value")
                    productList.add(
                        Premier_Products_List(
                            promoDisplayName, promoQty, promoFreeQty, productPromoId,
                            promoPrice, productId, productName, description, actualPrice,
                            discountPrice, "", promoThumbNail, isDiscounted,
                            refProductOfferType, refProductOfferValue, referenceCurrency,
                            PromotionTypeId.getComboOffer()
                        )
                    )
                }
            }
        }
        // Kotlin's sortBy is stable, so categories with equal sortIng keep the order they were
        // added in, such as mix-and-match sections in display order.
        premierOfferArray.sortBy { it.sortIng }
        // Going through a LinkedHashSet drops entries equal to an earlier one, by
        // Premier_Category's equals and hashCode, and keeps first-seen order.
        premierOfferArray = ArrayList(LinkedHashSet(premierOfferArray))
        // The shared copy is the source that onCreate, filte and the refresh handler read.
        pickMeLocals!!.premierCategory = premierOfferArray
        // Runs synchronously on the caller's thread after parsing succeeds.
        callback()
    }

}
