/*
 * Backs the near-me home screen. It loads a store's categories, promotions, products, operating
 * cities and home layout from Firebase and from a form-posted web service. It writes the results
 * into the shared PickMeLocals singleton and MyPreferences, and publishes the assembled section
 * list through LiveData and EventBus. setContext must run first, because acontext and myPreference
 * are lateinit and almost every other method reads them. fetchAllData drives the main chain: home
 * products, then out-of-stock and operating-city data, then fetchCustomHomeLocalData, which parses
 * a cached or freshly posted home JSON in setNearMeAdapter; fetchBasicInfo then fills refund and
 * currency values.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel

import android.content.Context
import android.location.Location
import android.os.Build
import android.util.Log

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.xyiio.fuckprogress.FuckProgress

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Product_Promo_Details
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.NearMeAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.OffersHeaderAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.BottomPromoModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearMeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductModel
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.DataParser
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ParseDouble
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Firebase callbacks and doAsync blocks update both this object's fields and the PickMeLocals
 * singleton, so values arrive in whatever order those asynchronous calls finish; nothing here
 * serializes them.
 */
class NearMeViewModelNew : ViewModel(), NearMeAdapter.ClickListener {

    /**
     * Holds the final section list built by setNearMeAdapter or the "No Data" fallback; values are
     * set with postValue, so background threads can publish them.
     */
    var nearmelistmutablelivedata = MutableLiveData<ArrayList<NearModelNew>>()
    /**
     * Receives the sorted top-banner offers, but only when pickMeLocals.isHeaderAvailable is true
     * during setNearMeAdapter.
     */
    var offerHeaderListLiveData = MutableLiveData<ArrayList<OffersHeaderModel>>()

    /**
     * Both lateinit values are assigned in setContext; reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var acontext: Context
    lateinit var progress: FuckProgress
    lateinit var fragmentActiv: FragmentActivity

    var nearMeMdlAry = ArrayList<NearMeModel>()
    var productsAry = ArrayList<ProductModel>()
    var offersHeaderMdlAry = ArrayList<OffersHeaderModel>()

    var premierOfferArray = ArrayList<Premier_Category>()

    var storeName = ObservableField<String>("")
    var storeType = ObservableField<String>("")
    var deliveryTime = ObservableField<String>("")

    /**
     * Taken once at construction and dereferenced with !! throughout, so a null instance surfaces
     * as a NullPointerException on first use.
     */
    var pickMeLocals = PickMeLocals.getInstance()
    lateinit var myPreference: MyPreferences
    var offersHeaderAdapter = OffersHeaderAdapter()

    /**
     * Returns the same LiveData instance as nearmelistmutablelivedata, not a copy.
     */
    val nearMeListLiveData: MutableLiveData<ArrayList<NearModelNew>> get() {
        return nearmelistmutablelivedata
    }

    override fun onClick(nearMeModelobj: NearMeModel) {
        print(nearMeModelobj)
    }

    /**
     * Copies the store name, sub-name and delivery time from pickMeLocals.storeData into the bound
     * fields; storeData is force-unwrapped, so it must already be loaded.
     */
    fun setContext(context: Context, myPreference: MyPreferences) {

        acontext = context
        storeName.set(pickMeLocals?.storeData!!.storeName)
        storeType.set(pickMeLocals?.storeData!!.storeSubName)
        deliveryTime.set(pickMeLocals?.storeData!!.deliveryTime)
        // ObservableField.set only notifies when the value changes, so these calls force bound
        // views to refresh even when the same strings are set again.
        storeName.notifyChange()
        storeType.notifyChange()
        deliveryTime.notifyChange()

        this.myPreference = myPreference
    }

    /**
     * The category, promotion and country-code fetches run independently of the home-product chain
     * and are not awaited by it.
     */
    fun fetchAllData() {

        //fetching categories
        FirebaseGetData.getInstance().fetchCategoriesDetails(myPreference.storeId!!)
        { response, error ->
            EventBus.getDefault().post(SendMessageEvent(Constant.categroyRefresh))
        }

        // Promotion metadata and country codes are fetched only when the cached lists are empty,
        // so later calls reuse what the first call stored.
        if (pickMeLocals!!.promotionArray.isEmpty()) {
            //fetching promotion detail
            FirebaseGetData.getInstance().fetchPromotionMetaData { response, error ->
                pickMeLocals!!.setMDPromotionArray(response)
            }
        }

        if (pickMeLocals!!.countryCodeArray.isEmpty()) {
            //fetching country code
            FirebaseGetData.getInstance().fetchCountryCode { response, error ->
                pickMeLocals!!.countryCodeArray = response
            }
        }

        // Everything below depends on the home product list, which later resolves banner and
        // promotion product ids into ProductDetails objects.
        FirebaseGetData.getInstance().fetchHomeProductsNew(acontext) { response, error ->

            val productHome: ArrayList<ProductDetails> = ArrayList(response)


            // Runs alongside the rest of this callback; the deduplicated promo list may reach
            // preferences before or after the home data is built.
            FirebaseGetData.getInstance().fetchProductPromotionDetails { responseDuplicate, error ->
                //Remove Duplicate in Product Promotion list
                val promoDetailsDuplicate = ArrayList<Product_Promo_Details>(responseDuplicate)

                val promoDetails: ArrayList<Product_Promo_Details>
                val productIdList: MutableSet<String> = HashSet()
                promoDetails = ArrayList()
                // HashSet.add returns false for an id already seen, so only the first entry per
                // ref_Product_Id survives; for ids A, B, A the result is the first A and B.
                for (detDup in promoDetailsDuplicate) {
                    if (productIdList.add(detDup.ref_Product_Id)) {
                        promoDetails.add(detDup)
                    }
                }
                myPreference.productPromoDetails = promoDetails

            }


            // With cached out-of-stock data, only the operating-city master is fetched (and only
            // if empty) before building the home data.
            if (pickMeLocals!!.outOfStockArray != null && pickMeLocals!!.outOfStockArray.isNotEmpty()) {
                if (pickMeLocals!!.operatingCityArray.size == 0) {
                    FirebaseGetData.getInstance()
                        .fetchOperatingCityMaster { responseCity, errorCity ->
                            pickMeLocals!!.setOperatingCityModel(responseCity)
                            fetchHomeData(productHome)
                        }
                } else {
                    fetchHomeData(productHome)
                }

            } else {
                // Without cached out-of-stock data, that list is fetched first, then the same
                // operating-city check follows.
                FirebaseGetData.getInstance()
                    .fetchOutofStockListWithOut(acontext) { res, err ->
                        if (pickMeLocals!!.operatingCityArray.isEmpty()) {
                            FirebaseGetData.getInstance()
                                .fetchOperatingCityMaster { responseCity, errorCity ->
                                    pickMeLocals!!.setOperatingCityModel(responseCity)
                                    fetchHomeData(productHome)
                                }
                        } else {
                            // In this branch fetchBasicInfo runs immediately after the home data
                            // call is started, rather than from its completion callback as
                            // fetchHomeData does.
                            fetchCustomHomeLocalData(productHome) { }
                            fetchBasicInfo()
                        }
                    }
            }

        }
    }

    /**
     * Chains fetchBasicInfo as the completion callback, so refund and currency values are read
     * after setNearMeAdapter has stored the new cityId.
     */
    fun fetchHomeData(productHome: ArrayList<ProductDetails>) {
        fetchCustomHomeLocalData(productHome) { fetchBasicInfo() }
    }

    /**
     * storeId is force-unwrapped for the log call, so a null id throws here; an empty id skips the
     * fetch.
     */
    fun fetchStoreDetails() {
        Log.e("storeID", myPreference.storeId!!)

        if (myPreference.storeId!!.isNotEmpty()) {
            FirebaseGetData.getInstance()
                .fetchStoreModel(myPreference.storeId!!) { storesAry, error ->

                    try {
                        var stoLatLng = LatLng(0.0, 0.0)
                        var delvLalLng = LatLng(0.0, 0.0)

                        // The store values come from pickMeLocals.storeDetailModel rather than the
                        // callback's arguments, so that model must already be filled when this
                        // callback runs.
                        val storeDetailModel = pickMeLocals!!.storeDetailModel
                        stoLatLng = LatLng(
                            storeDetailModel.store_Location_Latitude,
                            storeDetailModel.store_Location_Longitude
                        )
                        pickMeLocals!!.delivryFee = storeDetailModel.delivery_Fee
                        pickMeLocals!!.orderSlotTime = storeDetailModel.ref_Slot_Time_Mins
                        pickMeLocals!!.storeLat = storeDetailModel.store_Location_Latitude
                        pickMeLocals!!.storeAddress = storeDetailModel.store_Address
                        pickMeLocals!!.storeLng = storeDetailModel.store_Location_Longitude
                        pickMeLocals!!.bagFee = storeDetailModel.bag_Fee
                        pickMeLocals!!.minOrdrAmnt = storeDetailModel.min_Order_Amount

                        pickMeLocals!!.exclude_Min_Order_Category_List =
                            storeDetailModel.exclude_Min_Order_Category_List
                        pickMeLocals!!.set18AgeCate(storeDetailModel.category_18_List)
                        pickMeLocals!!.cashBlockCategory = storeDetailModel.cash_Block_Category
                        pickMeLocals!!.is_Service_And_Delivery_Fee_Free =
                            storeDetailModel.is_Service_And_Delivery_Fee_Free
                        pickMeLocals!!.service_And_Delivery_Fee_Free_Count =
                            storeDetailModel.service_And_Delivery_Fee_Free_Count
                        // The delivery city coordinates come from preferences; if converting them
                        // or any earlier store access throws, the catch block sets estimatedDis to
                        // 0.0.
                        var orderLat = myPreference.deliveryCityLat.toDouble()
                        var orderLng = myPreference.deliveryCityLong.toDouble()
                        delvLalLng = LatLng(orderLat, orderLng)

                        // The distance from store to delivery city goes through
                        // ParseDouble.getTwoPointDecimal before it is stored as estimatedDis.
                        var distnceVal = getDistance(stoLatLng, delvLalLng)
                        var result_double = ParseDouble.getTwoPointDecimal(distnceVal)
                        myPreference.estimatedDis = result_double


                    } catch (e: Exception) {
                        myPreference.estimatedDis = 0.0
                    }


                }
        }
    }

    // Distances above 1000 are divided by 1609 (metres to miles)
    fun getDistance(my_latlong: LatLng, frnd_latlong: LatLng): Double {
        // Location.distanceTo returns metres as a Float; 800 m is returned as 800.0, while 1500 m
        // becomes 1500 / 1609, about 0.93.
        val fromLocation = Location("One")
        fromLocation.latitude = my_latlong.latitude
        fromLocation.longitude = my_latlong.longitude
        val destLocation = Location("Two")
        destLocation.latitude = frnd_latlong.latitude
        destLocation.longitude = frnd_latlong.longitude
        var distance = fromLocation.distanceTo(destLocation)
        return if (distance > 1000f) {
            distance /= 1609
            distance.toDouble()
        } else {
            distance.toDouble()
        }
    }

    /**
     * Passes the user id and context on to FirebaseGetData.fetchCustomerDetails; nothing is
     * returned or stored here.
     */
    fun getStripCustomerID(userID: String) {
        FirebaseGetData.getInstance().fetchCustomerDetails(userID, acontext)
    }

    /**
     * Called both synchronously with cached JSON and from a background thread with fresh JSON;
     * only the fresh path wraps it in a try block, so a missing key in cached JSON throws to the
     * caller.
     */
    fun setNearMeAdapter(
        jsonObject: JSONObject,
        productHome: ArrayList<ProductDetails>,
        callback: () -> Unit
    ) {
        // Any ReturnCode other than 200 takes the else branch, which publishes a single "No Data"
        // row and clears storeId and cityId.
        val returnCode = jsonObject.getInt("ReturnCode")
        var nearMeadapterAry = ArrayList<NearModelNew>()
        nearMeadapterAry.clear()
        premierOfferArray = ArrayList()
        //if success
        if (returnCode == 200) {
            nearMeadapterAry.clear()
            // getString, getDouble and getInt throw JSONException when a key is absent, so each of
            // these fields must be present in a success response.
            pickMeLocals!!.storeAvaliable = jsonObject.getString("Store_Availability_Status")
            pickMeLocals!!.serviceMinOrderAmt = jsonObject.getDouble("Static_Min_Order_Amount")
            pickMeLocals!!.serviceBagFees = jsonObject.getDouble("Bag_Fee")
            pickMeLocals!!.serviceDeliveryFee = jsonObject.getDouble("Delivery_Fee")
            pickMeLocals!!.serviceType = jsonObject.getInt("Service_Type")
            pickMeLocals!!.serviceValue = jsonObject.getDouble("Service_Value")
            //cashbackUpdate
            pickMeLocals!!.cashBack_fee = jsonObject.getDouble("Cash_Back_Fee")
            pickMeLocals!!.cashBack_amt = jsonObject.getString("Cash_Back_Category")
            // The store and city ids from the response overwrite the stored preferences;
            // fetchBasicInfo later looks up the operating city by this cityId.
            val storeId = jsonObject.getString("Store_Id")
            val cityId = jsonObject.getString("City_Id")
            myPreference.storeId = storeId
            pickMeLocals!!.serviceStoreID = storeId
            myPreference.serviceStoreId = storeId
            myPreference.cityId = cityId

            val offerObj = jsonObject.getJSONObject("Offers")
            val currencyId = offerObj.getString("Ref_Currency_Id")

            myPreference.currencyId = currencyId


            // Fees are zeroed only while the customer's order count is known (not -1) and below
            // the free-order count: with count 2 and free count 3 they become 0.0, with count 3
            // they stay.
            if (pickMeLocals!!.storeDetailModel.is_Service_And_Delivery_Fee_Free) {
                if (pickMeLocals!!.customerStoreOrderCount != -1 && pickMeLocals!!.customerStoreOrderCount < pickMeLocals!!.service_And_Delivery_Fee_Free_Count) {

                    pickMeLocals?.let {
                        it.serviceDeliveryFee = 0.0
                        it.serviceValue = 0.0
                        it.delivryFee = 0.0
                    }
                }
            }

            // Any exception during the currency and country lookups is swallowed, leaving earlier
            // preference values in place.
            try {
                if (myPreference.cityId != null && myPreference.cityId != "") {

                    var operatingcity = pickMeLocals!!.operatingCityArray.filter {
                        it.operatingCityID.equals(cityId)
                    }.firstOrNull()

                    var countryCodeData: CountryCodeModel? = null
                    // Currency and country values are applied only when the matched operating city
                    // has a country code id; a city without one updates neither.
                    if (operatingcity?.ref_Country_Code_Id != null) {
                        var currencyData =
                            pickMeLocals!!.currencyArray.filter { t ->
                                t.documentId.equals(operatingcity.ref_Currency_Id)
                            }.firstOrNull()

                        if (currencyData?.currency_Symbol != null) {
                            myPreference.currencySymbol = currencyData.currency_Symbol
                        }

                        if (currencyData?.currency_Code != null) {
                            myPreference.currencyCode = currencyData.currency_Code
                        }

                        // Each currency value is copied only when non-null, so a partial currency
                        // record keeps the previously stored values for its missing fields.
                        if (currencyData?.stripe_Publish_Key != null) {
                            StripeKey.key = currencyData.stripe_Publish_Key
                        }

                        if (currencyData?.stripe_Secret_Key != null) {
                            StripeKey.secret_key = currencyData.stripe_Secret_Key
                        }
                        // The happy-hour texts from the matching country code record are written
                        // to preferences, each only when present.
                        countryCodeData =
                            pickMeLocals!!.countryCodeArray.firstOrNull { t -> t.documentId.equals(operatingcity.ref_Country_Code_Id) }


                        if (countryCodeData?.happy_Hour_Text != null) {
                            myPreference.putString(
                                MyPreferences.happyHourText,
                                countryCodeData?.happy_Hour_Text.toString()
                            )
                        }

                        if (countryCodeData?.happy_Hour_Text_Close != null) {
                            myPreference.putString(
                                MyPreferences.happyHourTextClose,
                                countryCodeData?.happy_Hour_Text_Close.toString()
                            )
                        }

                        if (countryCodeData?.happy_Hour_Text_Open != null) {
                            myPreference.putString(
                                MyPreferences.happyHourTextOpen,
                                countryCodeData?.happy_Hour_Text_Open.toString()
                            )
                        }
                    }
                }

            } catch (ex: Exception) {

            }

            // Top banners are parsed and published only when the header flag is set; otherwise
            // offerHeaderListLiveData keeps its last value.
            if (pickMeLocals!!.isHeaderAvailable) {
                val jsonArray = offerObj.getJSONArray("Top_Banner_Offers")
                val topBannerArray = ArrayList<OffersHeaderModel>()
                for (a in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(a)
                    val bannerdisplayOrder = obj.getInt("Banner_Display_Order")
                    val calloutType = obj.getString("Callout_Type")
                    val couponCode = obj.getString("Coupon_Code")
                    val couponId = obj.getString("Coupon_Id")
                    val offerBanner = obj.getString("Offer_Banner_Image")
                    val offerDes = obj.getString("Offer_Description")
                    val offerId = obj.getString("Offer_Id")
                    val offerName = obj.getString("Offer_Name")
                    val productAry = obj.getJSONArray("Products")
                    val productDetailsAry = ArrayList<ProductDetails>()
                    // Each product id is matched against every home product, so the ProductDetails
                    // list follows the order of the Products array and skips ids with no match.
                    for (b in 0..productAry.length() - 1) {
                        val proId = productAry.get(b)
                        for (det in productHome) {
                            if (proId.toString() == det.documentId)
                                productDetailsAry.add(det)
                        }

                    }

                    val bannerProducts = ArrayList<String>();

                    val offerObjj = OffersHeaderModel(
                        bannerdisplayOrder,
                        calloutType,
                        couponCode,
                        couponId,
                        offerBanner,
                        offerDes,
                        offerName,
                        productDetailsAry,
                        bannerProducts
                    )
                    topBannerArray.add(offerObjj)
                }

                // Banners are ordered by ascending Banner_Display_Order: orders 3, 1, 2 produce
                // the banners for 1, 2, 3.
                var mArr = ArrayList(topBannerArray.sortedBy { it.BannerDisplayOrder })

                if (mArr.size == 0) {
                    mArr = ArrayList<OffersHeaderModel>()
                }

                // The same sorted list goes to the LiveData and to the PickMeLocals cache.
                offerHeaderListLiveData.postValue(mArr)
                pickMeLocals?.offerHeaderList = mArr
            }

            var homeModelArray = ArrayList<HomeModel>()

            // Any currency code other than null, empty or "AED" selects the pound icon; those
            // three cases select the aed icon.
            if (myPreference.currencyCode != null && myPreference.currencyCode != "" && myPreference.currencyCode != "AED")
                homeModelArray.add(
                    HomeModel(
                        "Spend N Save",
                        R.drawable.pound
                    )
                ) else homeModelArray.add(
                HomeModel(
                    "Spend N Save",
                    R.drawable.aed
                )
            )

            homeModelArray.add(HomeModel("Wallet", R.drawable.ic_purse))
            homeModelArray.add(HomeModel("Chat", R.drawable.chat))
            homeModelArray.add(HomeModel("Your Orders", R.drawable.orders))
            homeModelArray.add(HomeModel("Profile", R.drawable.user_home))

            // The section list always starts with an untitled, empty entry before any promotion
            // sections.
            var htHdStr = ArrayList<ProductDetails>()
            nearMeadapterAry.add(NearModelNew("", htHdStr, "", false))

            //Premier CAtegoy products
            val premierObject = offerObj.getJSONObject("Premier_Promo_Offers")
            // names() gives the keys of the premier offers object; only the key equal to
            // PromotionTypeId.discount, as a string, produces sections.
            val premierArray = premierObject.names()

            for (c in 0..premierArray.length() - 1) {
                val offerIdName = premierArray.getString(c)
                if (offerIdName == java.lang.String.valueOf(PromotionTypeId.discount)) {
                    //Premier Category Ids
                    val categroyArray = premierObject.getJSONArray(offerIdName)

                    var nearMdlSort = ArrayList<BottomPromoModelNew>()

                    for (d in 0..categroyArray.length() - 1) {
                        val premierObj = categroyArray.getJSONObject(d)
                        val offerName = premierObj.getString("Offer_Name")
                        val refPromoId = premierObj.getString("Ref_Promo_Id")
                        val productAry = premierObj.getJSONArray("Products")
                        val isPromoFlash = premierObj.getBoolean("Is_Promo_Flash_Enabled")
                        val displayOrder = premierObj.getInt("Promo_Display_Order")

                        val productDetailsAry = ArrayList<ProductDetails>()
                        // Promotion product ids are resolved the same way as banner products, by a
                        // full scan of productHome for each id.
                        for (b in 0..productAry.length() - 1) {
                            val proId = productAry.get(b)

                            for (det in productHome) {
                                if (proId.toString() == det.documentId)
                                    productDetailsAry.add(det)
                            }

                        }


                        var bottomPromoModelObjNew = BottomPromoModelNew(
                            offerName,
                            refPromoId,
                            productDetailsAry,
                            displayOrder,
                            isPromoFlash
                        )
                        nearMdlSort.add(bottomPromoModelObjNew)
                    }

                    // Sections are ordered by promoSortOrder, which is filled from
                    // Promo_Display_Order in the constructor call above.
                    var nearMdlSortArray = nearMdlSort.sortedBy {
                        it.promoSortOrder
                    }

                    if (nearMdlSortArray.size > 0) {
                        for (bottomPmoNewModelObj in nearMdlSortArray) {
                            val sctionName = bottomPmoNewModelObj.sectionTitle
                            val detailsArray = bottomPmoNewModelObj.productDetailsAry
                            val refPromoId = bottomPmoNewModelObj.refpromo_Id
                            val isPromoFlash = bottomPmoNewModelObj.isFlashTitle
                            var nearMobj =
                                NearModelNew(sctionName, detailsArray, refPromoId, isPromoFlash)
                            nearMeadapterAry.add(nearMobj)
                        }
                    }
                }
            }

            // The placeholder added earlier keeps this list non-empty, so every success response
            // appends the "more" entry, caches, posts the refresh event, publishes and invokes the
            // callback.
            if (nearMeadapterAry.size > 0) {
                var htHdStr = ArrayList<ProductDetails>()
                nearMeadapterAry.add(NearModelNew("more", htHdStr, "", false))
                pickMeLocals!!.nearMeModelArray = nearMeadapterAry

                myPreference.setNearMeModelDetails(nearMeadapterAry, acontext)
                EventBus.getDefault().post(SendMessageEvent(Constant.dataRefresh))
                nearmelistmutablelivedata.postValue(nearMeadapterAry)
                callback()
            }
        } else {

            // The failure result clears storeId and cityId in preferences, so later lookups by
            // those ids see empty strings.
            var htHdStr = ArrayList<ProductDetails>()
            nearMeadapterAry.add(NearModelNew("No Data", htHdStr, "", false))
            nearmelistmutablelivedata.postValue(nearMeadapterAry)
            myPreference.storeId = ""
            myPreference.cityId = ""
            callback()

        }


    }

    /**
     * Runs on a background thread through doAsync, and the callback is invoked on that thread,
     * with an empty string on any failure.
     */
    fun fetchEstimatedTime(order: OrderModel, callback: (String) -> Unit) {
        doAsync {
            try {
                val orderStartLat: Double = order.actual_Source_Latitude
                val orderStartLong: Double = order.actual_Source_Longitude
                val orderEndLat: Double = order.order_Delivery_Latitude
                val orderEndLong: Double = order.order_Delivery_Longitude

                // Builds a driving directions query from the order's actual source to its delivery
                // coordinates, appending the API key from PickMeLocals.
                val serviceUrl =
                    "https://maps.googleapis.com/maps/api/directions/json?origin=${orderStartLat},${orderStartLong}&destination=${orderEndLat},${orderEndLong}&units=imperial&mode=driving&key=" + pickMeLocals!!.APIKEY


                val url = URL(serviceUrl).readText()

                val jsonObj = JSONObject(url)
                // The parsed value is added as seconds to the current time to get the estimated
                // arrival.
                val timeInSect = DataParser().getTime(jsonObj)

                val calendar = Calendar.getInstance()
                calendar.add(Calendar.SECOND, timeInSect)
                val currentLocalTime = calendar.time

                val dateFormat = SimpleDateFormat("HH:mm")

                var time = dateFormat.format(currentLocalTime)
                // The window ends 30 minutes after the arrival: with the current time 10:00 and
                // 900 seconds of travel, the text is "10:15  -  10:45".
                val slotTime = 30
                calendar.add(Calendar.MINUTE, slotTime)


                time += "  -  " + dateFormat.format(calendar.time)
                callback(time)
            } catch (e: Exception) {
                callback("")
            }
        }
    }


    /**
     * Builds the home sections either from the cached homeService JSON, synchronously on the
     * caller's thread, or from a POST to the home data web service on a background thread.
     */
    fun fetchCustomHomeLocalData(productHome: ArrayList<ProductDetails>, callback: () -> Unit) {
        val nearMeadapterAry = ArrayList<NearModelNew>()
        premierOfferArray = ArrayList()

        // A non-blank cached response skips the network entirely; whitespace alone counts as
        // blank.
        if (pickMeLocals!!.homeService.trim().isNotEmpty()) {
            val jsonObject = JSONObject(pickMeLocals!!.homeService)
            setNearMeAdapter(jsonObject, productHome, callback)
        } else {

            doAsync {

                try {
                    // The POST body carries the service store id and the delivery city coordinates
                    // from preferences, form-encoded by getPostDataString.
                    val url =
                        URL(Webservices.homeDataGrocery)
                    val postDataParams = JSONObject()
                    postDataParams.put("storeid", pickMeLocals?.serviceStoreID)
                    postDataParams.put("Lng", myPreference.deliveryCityLong)
                    postDataParams.put("Lat", myPreference.deliveryCityLat)

                    val conn = url.openConnection() as HttpURLConnection
                    try {
                        conn.setRequestProperty(
                            "Content-Type",
                            "application/x-www-form-urlencoded"
                        )
                        // Both timeouts are 15 seconds; a timeout raises an exception that ends in
                        // the "No Data" fallback below.
                        conn.readTimeout = 15000
                        conn.connectTimeout = 15000
                        conn.requestMethod = "POST"
                        conn.doInput = true
                        conn.doOutput = true

                        // The writer is closed by use before responseCode is read, which completes
                        // the request body.
                        val os = conn.outputStream
                        BufferedWriter(OutputStreamWriter(os, "UTF-8")).use { writer ->
                            writer.write(getPostDataString(postDataParams))
                            writer.flush()
                        }
                        val responseCode = conn.responseCode
                        // If the response code is 200 (HTTP OK)
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            val sb = StringBuffer("")
                            BufferedReader(InputStreamReader(conn.inputStream)).use { reader ->
                                reader.forEachLine {
                                    sb.append(it)
                                }
                            }


                            val jsonObject = JSONObject(sb.toString())
                            this@NearMeViewModelNew.setNearMeAdapter(jsonObject, productHome, callback)
                        } else {
                            // Any non-200 status is turned into an IOException so it follows the
                            // same fallback path as network and parsing errors.
                            throw IOException("HTTP $responseCode")
                        }
                    } finally {
                        // The connection is released whether the body was parsed or an exception
                        // left the block.
                        conn.disconnect()
                    }

                } catch (e: Exception) {
                    e.stackTrace
                    // Exceptions from setNearMeAdapter itself, such as a missing JSON key, also
                    // land here, so the screen shows "No Data" and storeId and cityId are cleared.
                    var htHdStr = ArrayList<ProductDetails>()
                    nearMeadapterAry.add(NearModelNew("No Data", htHdStr, "", false))
                    nearmelistmutablelivedata.postValue(nearMeadapterAry)
                    myPreference.storeId = ""
                    myPreference.cityId = ""
                    callback()

                }

            }
        }
    }

    /**
     * Joins every key and value as key=value pairs separated by &, each URL-encoded as UTF-8, in
     * the order keys() yields them.
     */
    private fun getPostDataString(params: JSONObject): String {
        val result = StringBuilder()
        var first = true
        val itr = params.keys()

        while (itr.hasNext()) {
            val key = itr.next()
            val value = params[key]

            if (first)
                first = false
            else
                result.append("&")

            // URLEncoder turns spaces into + and escapes reserved characters: a key "storeid" with
            // value "a b" becomes storeid=a+b.
            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))

        }
        return result.toString()
    }


    /**
     * Reads the operating city for the current cityId and copies its refund amount and currency
     * symbol into PickMeLocals; with no match nothing changes.
     */
    fun fetchBasicInfo() {
        val operatingcity =
            pickMeLocals!!.operatingCityArray.firstOrNull { city ->
                city.operatingCityID.equals(
                    myPreference.cityId
                )
            }
        if (operatingcity != null) {
            pickMeLocals!!.refundAmnt = operatingcity.refund_Amount
            // This lookup uses currencyInfoArray, a different list from the currencyArray searched
            // in setNearMeAdapter.
            var currencyData =
                pickMeLocals!!.currencyInfoArray.firstOrNull { t ->
                    t.documentId.equals(
                        operatingcity.ref_Currency_Id
                    )
                }
            if (currencyData != null) {
                pickMeLocals!!.currncy = currencyData.currency_Symbol
            }
        }
    }

    /**
     * Posts device details for the stored user; if the user id is empty nothing is posted and the
     * callback is never called.
     */
    fun postTokenDetails(context: Context, callback: (String, String) -> Unit) {

        val packageManager = context.packageManager
        val packageName = context.packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val notificationMap = HashMap<String, Any>()
        // The token starts empty here; updateDeviceToken writes the real token only after this
        // post succeeds.
        notificationMap.put("Device_Token", "")
        notificationMap["Device_Make"] = Build.MANUFACTURER
        notificationMap.put("Device_Model", Build.MODEL)
        notificationMap.put("Device_OS", "Android")
        notificationMap.put("App_Version", versionName)
        notificationMap.put("Created_At", FieldValue.serverTimestamp())
        notificationMap.put("Updated_At", FieldValue.serverTimestamp())
        // The user id preference is force-unwrapped, so a missing value throws instead of skipping
        // the post.
        var customerId = myPreference.getString(MyPreferences.userID)!!

        if (customerId.isNotEmpty()) {
            FirebasePostData.getInstance().postCustomerDeviceDetails(
                customerId,
                notificationMap
            ) { response, error ->
                if (response == Constant.success) {
                    updateDeviceToken(customerId, context)
                    callback(Constant.success, "")
                } else {
                    callback(Constant.failure, error)
                }

            }
        }
    }

    /**
     * Requests the FCM token asynchronously; on failure it only logs, and on success it stores the
     * token for the user and hands it to Freshchat for push delivery.
     */
    fun updateDeviceToken(userID: String, context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {

                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // Only a non-null token is sent; a successful task with no token leaves the stored
            // device id unchanged.
            if (token != null) {
                Log.e("FB token", "registration token received")
                FirebasePostData.getInstance().updateDeviceID(userID, token)
                val freshChatConfig = Freshchat.getInstance(context)
                freshChatConfig.setPushRegistrationToken(token)
            }

        })
    }

}
