/*
 * Loads everything a restaurant screen needs for one store and publishes it through LiveData and
 * the shared PickMeLocals singleton. setContext must be called first: it stores the preferences
 * and API helper, reads the user id, raises setLoading and then starts the customer, store,
 * currency and product loads, which run independently of each other. Store settings and reference
 * data go into the singleton, while the catalogue path runs three Firebase fetches in parallel in
 * viewModelScope, posts a RestaurantHomeModel and then requests offer banners over HTTP, matching
 * banner product ids against the fetched products. Failures in the customer, currency and product
 * paths only clear setLoading.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel

import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.xyiio.fuckprogress.FuckProgress

import com.example.tridentmacbookpro.pickmelocals.Model.RestaurantHomeModel
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.api.ApiHelper
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.OffersHeaderAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RestaurantViewModel() : ViewModel() {
    lateinit var progress: FuckProgress
    var restaurantDetails = MutableLiveData<RestaurantHomeModel>()
    var storeResponseLiveData = MutableLiveData<StoreMasterDetails>()
    var offersHeadersList = MutableLiveData<ArrayList<OffersHeaderModel>>()
    var isCartExist = MutableLiveData<Boolean>()
    /**
     * Replaced by a fresh copy of the fetched products each time fetchProduct completes.
     */
    var productList: ArrayList<ProductDetails> = ArrayList()
    var outOfStockList = ArrayList<OutOfStockModel>()
    /**
     * Starts false, is set true by setContext and goes back to false once products are posted or a
     * load path fails.
     */
    var setLoading = MutableLiveData<Boolean>(false)
    val textview_flag = ObservableField<Int>(0)
    var premierOfferArray = ArrayList<Premier_Category>()
    lateinit var myPreference: MyPreferences
    lateinit var  apiHelper: ApiHelper
    /**
     * An empty id means no signed-in user, which skips the customer fetch and the order-count
     * check.
     */
    var userID = ""
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    var offersHeaderAdapter = OffersHeaderAdapter()

    /**
     * The two lateinit fields are assigned before any fetch because every load path reads
     * myPreference; a null stored user id throws at the next line, before any fetch starts.
     */
    fun setContext(myPreference: MyPreferences, apiHelper: ApiHelper) {
        this.myPreference = myPreference
        this.apiHelper = apiHelper
        userID = myPreference.getString(MyPreferences.userID)!!
        setLoading.postValue(true)
        fetchCustomer()
        setStore()
        fetchDeliveryFare()
        fetchProduct()
    }

    fun setStore() {
        // The callback ignores its own arguments and reads the store from
        // pickMeLocals.storeDetailModel, copying its fees, slot time, minimum order and category
        // rules into the singleton before posting it.
        FirebaseGetData.getInstance().fetchStoreModel1(pickMeLocals?.storeData?.storeId!!,1) { storesAry, error ->
            try {
                val storesModel = pickMeLocals!!.storeDetailModel
                pickMeLocals!!.delivryFee = storesModel.delivery_Fee
                pickMeLocals!!.orderSlotTime = storesModel.ref_Slot_Time_Mins
                pickMeLocals!!.bagFee = storesModel.bag_Fee
                pickMeLocals!!.minOrdrAmnt = storesModel.min_Order_Amount
                pickMeLocals!!.exclude_Min_Order_Category_List = storesModel.exclude_Min_Order_Category_List
                pickMeLocals!!.set18AgeCate(storesModel.category_18_List)
                pickMeLocals!!.cashBlockCategory = storesModel.cash_Block_Category
                storeResponseLiveData.postValue(storesModel)
               // Nested in the store callback, so out-of-stock data is requested only after the
               // store settings have been copied; the EventBus event tells listeners to refresh
               // with the new list.
               FirebaseGetData.getInstance().fetchOutofStockList1Restaurant(pickMeLocals?.storeData?.storeId!!){res, err ->
                    Log.d("out_of_stock", res.size.toString())
                    pickMeLocals!!.outOfStockArray = res
                    EventBus.getDefault().post(SendMessageEvent(Constant.outOfStock))
                }
            } catch (e: Exception) {
                // Any exception in the callback resets the estimated distance to 0.0, and the
                // out-of-stock fetch is skipped if the exception comes before it.
                myPreference.estimatedDis=0.0
            }

        }

    }

    /**
     * Posts true when there are saved order details, false when there are none.
     */
    fun isCartExist_2() {
        if (myPreference.orderDetails.isNotEmpty()) {
            isCartExist.postValue(true)
        } else {
            isCartExist.postValue(false)
        }
    }

    fun fetchDeliveryFare() {
        try {

            // Currencies are fetched only when the cached array is null or empty; a non-empty
            // cache is left as it is.
            if (pickMeLocals?.currencyArray != null && pickMeLocals?.currencyArray!!.isNotEmpty()) {
            } else {
                FirebaseGetData.getInstance().fetchCurrencyWithOutListener { response, error ->
                    pickMeLocals?.currencyArray = response
                }
            }

        } catch (e: Exception) {
            setLoading.postValue(false)

        }

    }

    // Loads the top banner offers and attaches the matching products to each offer
    suspend fun fetchBanner(productDetails: List<ProductDetails>) {
        // Runs on the IO dispatcher because HttpURLConnection blocks while connecting and reading.
        withContext(Dispatchers.IO) {
            val url = URL(Webservices.homeDataGrocery)
            val jsonObject = JSONObject()
            // These three fields are sent form-encoded by getPostDataString, not as a JSON body.
            jsonObject.put("storeid", pickMeLocals?.serviceStoreID)
            jsonObject.put("Lng", myPreference.deliveryCityLong)
            jsonObject.put("Lat", myPreference.deliveryCityLat)
            val conn = url.openConnection() as HttpURLConnection
            try {
            conn.setRequestProperty(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
            // Connect and read each time out after 15 seconds; a timeout throws out of this method
            // to the catch in fetchProduct.
            conn.readTimeout = 15000
            conn.connectTimeout = 15000
            conn.requestMethod = "POST"
            conn.doInput = true
            conn.doOutput = true
            val os = conn.outputStream
            val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            writer.write(getPostDataString(jsonObject))
            writer.flush()
            writer.close()
            os.close()
            // Any status other than 200 leaves offersHeadersList unchanged and raises no error.
            val responseCode = conn.responseCode
            if (responseCode == 200) {
                val `in` = BufferedReader(InputStreamReader(conn.inputStream))
                val sb = StringBuffer("")
                `in`.forEachLine { sb.append(it) }
                `in`.close()
                val jsonObject = JSONObject(sb.toString())
                Log.d("jsonObject", jsonObject.toString())
                val offerArray = jsonObject.getJSONObject("Offers")

                // Banners are parsed and posted only when the header is enabled; otherwise nothing
                // is published.
                if (pickMeLocals!!.isHeaderAvailable) {
                    val array = offerArray.getJSONArray("Top_Banner_Offers")
                    val list = ArrayList<OffersHeaderModel>()
                    for (i in 0 until array.length()) {

                        val `object` = array.getJSONObject(i)
                        val bannerDisplayOrder = `object`.getInt("Banner_Display_Order")
                        val calloutType = `object`.getString("Callout_Type")
                        val couponCode = `object`.getString("Coupon_Code")
                        val couponId = `object`.getString("Coupon_Id")
                        val offerBannerImage = `object`.getString("Offer_Banner_Image")
                        val offerDescription = `object`.getString("Offer_Description")
                        val offerId = `object`.getString("Offer_Id")
                        val offerName = `object`.getString("Offer_Name")
                        val array1 = `object`.getJSONArray("Products")
                        val productList = ArrayList<ProductDetails>()
                        // Each id in Products is compared as a string with the documentId of every
                        // fetched product, so ids with no match are dropped; for example Products
                        // ["a","c"] against fetched products a and b gives just [a].
                        for (i1 in 0..array1.length() - 1) {
                            val productId = array1.get(i1)
                            for (item in productDetails) {
                                if (productId.toString() == item.documentId) {
                                    productList.add(item)
                                }
                            }
                        }
                        val productsList = ArrayList<String>()

                        list.add(
                            OffersHeaderModel(
                                bannerDisplayOrder,
                                calloutType,
                                couponCode,
                                couponId,
                                offerBannerImage,
                                offerDescription,
                                offerName,
                                productList,
                                productsList
                            )
                        )

                    }
                    var array_List = ArrayList<OffersHeaderModel>()

                    // Sorts ascending by display order, so orders 3, 1, 2 become 1, 2, 3; the sort
                    // is stable, so equal orders keep their response order.
                    array_List = ArrayList(list.sortedWith(compareBy {
                        it.BannerDisplayOrder
                    }))
                    if (array_List.size == 0) {
                        array_List = ArrayList()
                    }
                    // The sorted list goes both into the singleton and to observers of
                    // offersHeadersList.
                    pickMeLocals?.offerHeaderList = array_List
                    offersHeadersList.postValue(array_List)
                }


            }
            } finally {
                // The connection is released even when parsing throws, and the exception still
                // reaches the caller.
                conn.disconnect()
            }
        }

    }

    /**
     * Joins each key and value as key=value with & between pairs, both URL-encoded as UTF-8, in
     * the order keys() yields them; for example storeid 12 and Lat 1.5 give "storeid=12&Lat=1.5".
     */
    @Throws(Exception::class)
    private fun getPostDataString(params: JSONObject): String {
        val result = StringBuilder()
        var first = true
        val itr = params.keys()
        while (itr.hasNext()) {
            val key = itr.next()
            val value: Any = params.get(key)
            if (first) first = false else result.append("&")
            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return result.toString()
    }

    // Loads categories, products and out-of-stock items in parallel, then the offer banners
    fun fetchProduct() {
        try {
            // Without store data no products are loaded, and this method does not clear
            // setLoading.
            if (pickMeLocals?.storeData != null) {

                viewModelScope.launch {
                    // coroutineScope makes a failure in any of the three fetches cancel the others
                    // and reach the catch below, which clears setLoading.
                    try { coroutineScope {
                    val async1 = async {
                        FirebaseGetData.getInstance()
                            .fetchCategoriesDetailsResponse(myPreference.storeId!!)
                    }
                    val async2 = async {
                        FirebaseGetData.getInstance().fetchProducts(myPreference.storeId!!)
                    }
                    val async3 = async {
                        FirebaseGetData.getInstance().fetchOutOfStockListWithOut(myPreference.storeId!!)
                    }

                    // Awaiting a finished Deferred again returns the same result, so async2 and
                    // async3 are reused below without new fetches.
                    productList = ArrayList(async2.await())
                    outOfStockList = ArrayList(async3.await())
                    // Loading is cleared before the model is posted, so observers may see loading
                    // end a moment before the data arrives.
                    setLoading.postValue(false)
                    restaurantDetails.postValue(
                        RestaurantHomeModel(ArrayList(async1.await()), ArrayList(async2.await()),ArrayList(async3.await()))
                    )
                    // The order-count check needs both a signed-in user and a non-empty store id.
                    if ((userID.isNotEmpty()) && (myPreference.storeId!!.isNotEmpty())) {
                        FirebaseGetData.getInstance().fetchCustomerStoreOrderCount(
                            userID,
                            myPreference.storeId!!
                        ) { response ->
                            if (pickMeLocals!!.storeData!!.is_Service_And_Delivery_Fee_Free!!) {
                                // Fees are zeroed only when the store offers free fees, the count
                                // is known (not -1) and below the free limit; with a limit of 3, a
                                // count of 2 zeroes the fees and a count of 3 leaves them
                                // unchanged.
                                if (pickMeLocals!!.customerStoreOrderCount != -1 &&
                                    (pickMeLocals!!.customerStoreOrderCount < pickMeLocals!!.service_And_Delivery_Fee_Free_Count)
                                ) {
                                    pickMeLocals!!.serviceDeliveryFee = 0.0
                                    pickMeLocals!!.serviceValue = 0.0
                                    pickMeLocals!!.delivryFee = 0.0

                                }
                            }
                        }
                    }

                       // Banners are fetched last, after the catalogue has been posted, and reuse
                       // the same product list for matching; their failures are caught just below.
                       fetchBanner(async2.await())
                    } } catch (e: Exception) {
                        setLoading.postValue(false)
                    }

                }

            }
        } catch (e: Exception) {
            setLoading.postValue(false)

        }
    }

    fun fetchCustomer() {
        try {
            // Operating cities and country codes are fetched only when the cached arrays are
            // empty; a null array throws on !!, which clears setLoading and skips the customer
            // fetch.
            if (pickMeLocals?.operatingCityArray!!.isEmpty()) {
                FirebaseGetData.getInstance().fetchOperatingCityMaster { response, error ->
                    pickMeLocals?.setOperatingCityModel(response)
                }
            }
            if (pickMeLocals?.countryCodeArray!!.isEmpty()) {
                FirebaseGetData.getInstance().fetchCountryCode { response, error ->
                    pickMeLocals?.countryCodeArray = response
                }
            }

            if (userID.isNotEmpty()) {
                // The callback stores the customer record in the singleton for other screens to
                // read.
                FirebaseGetData.getInstance().fetchCustomer(userID) { response, mError ->
                        pickMeLocals?.setCustomerSharedInfor(response)
                        // The customer's profile image is kept in preferences when the record
                        // has one.
                        response.customer_Profile_Image?.let {
                            myPreference.putString(MyPreferences.profileImage, it)
                        }
                }
            }
        } catch (e: Exception) {
            setLoading.postValue(false)

        }

    }

}
