/*
 * Backs the home screen by loading reference data and the customer from Firebase into the shared
 * PickMeLocals singleton, fetching store details from the API and publishing them through
 * storeResponseLiveData, and registering device details and the messaging token. setContext has to
 * run first, because it assigns the lateinit preferences and API helper that the fetch and token
 * methods read, and it immediately starts fetchCustomer and fetchDeliveryFare. fetchStoreDetails
 * does its network call on the IO dispatcher inside viewModelScope and holds textview_flag at 1
 * while it loads. fetchEstimatedTime and postTokenDetails report through callbacks rather than
 * LiveData.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.xyiio.fuckprogress.FuckProgress
import com.example.tridentmacbookpro.pickmelocals.Model.StoreResponseModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.api.ApiHelper
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.OffersHeaderAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearMeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductModel
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.DataParser
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.json.JSONObject

class HomeScreenViewModel : ViewModel() {
    lateinit var acontext: Context
    lateinit var fragmentActiv: FragmentActivity

    lateinit var myPreference: MyPreferences
    lateinit var apiHelper: ApiHelper

    lateinit var progress: FuckProgress
    var nearmelistmutablelivedata = MutableLiveData<ArrayList<NearModelNew>>()
    var storeResponseLiveData = MutableLiveData<StoreResponseModel>()
    var homeScreenList = MutableLiveData<List<NearMeModel>>()

    var nearMeMdlAry = ArrayList<NearMeModel>()
    var productsAry = ArrayList<ProductModel>()
    var offersHeaderMdlAry = ArrayList<OffersHeaderModel>()

    /**
     * Data-binding flag that fetchStoreDetails sets to 1 when a request starts and back to 0 on
     * the success, non-200 and exception paths alike.
     */
    val textview_flag = ObservableField(0)

    var premierOfferArray = ArrayList<Premier_Category>()
    var userID = ""

    /**
     * Shared singleton that receives the currency, city, country code, customer, store and theming
     * data. Many lines below assert it with !!, so those lines depend on getInstance returning
     * non-null.
     */
    var pickMeLocals : PickMeLocals? = null

    init {
        pickMeLocals = PickMeLocals.getInstance()
    }

    /**
     * userID is read before fetchCustomer runs because fetchCustomer only loads the customer when
     * userID is non-empty. The !! throws if the preference yields null.
     */
    fun setContext(context: Context, myPreference: MyPreferences, apiHelper: ApiHelper) {
        this.acontext = context

        this.myPreference = myPreference
        this.apiHelper = apiHelper

        userID   = myPreference.getString(MyPreferences.userID)!!
        fetchCustomer()
        fetchDeliveryFare()
    }

    var offersHeaderAdapter =OffersHeaderAdapter()

    /**
     * Runs on an anko background thread and invokes the callback on that thread, so a caller that
     * updates views must switch to the main thread. It queries the Directions API between the
     * order's source and delivery points and turns the travel time into a delivery window. For
     * example, at 14:00 with a parsed time of 1200 seconds, the result is "14:20  -  14:50". Any
     * exception, from the network, the JSON or a null pickMeLocals, yields an empty string.
     */
    fun fetchEstimatedTime(order : OrderModel,callback : (String) -> Unit){
        doAsync {
            try {
                val sourceLat = order.actual_Source_Latitude
                val sourceLng = order.actual_Source_Longitude
                val deliveryLat = order.order_Delivery_Latitude
                val deliveryLng = order.order_Delivery_Longitude

                val API_KEY = pickMeLocals!!.APIKEY
                val urlString = "https://maps.googleapis.com/maps/api/directions/json?origin=" + sourceLat + "," + sourceLng + "&destination=" + deliveryLat + "," + deliveryLng + "&units=imperial&mode=driving&key=" + API_KEY
                val json = URL(urlString).readText()
                val obj = JSONObject(json)
                var time = DataParser().getTime(obj)

                val calendar = Calendar.getInstance()
                // The value from getTime is added as seconds to the current time, which gives the
                // earliest arrival.
                calendar.add(Calendar.SECOND,time)

                var stDate = calendar.time

                val formatter = SimpleDateFormat("HH:mm")
                val stDateToShow = formatter.format(stDate)

                // The 30 minutes are added to the same calendar, so the end of the window is
                // measured from the arrival time, not from now.
                calendar.add(Calendar.MINUTE,30)


                var endDate = calendar.time
                val endDateToShow =formatter.format(endDate)

                callback("$stDateToShow  -  $endDateToShow")
            }catch (e : Exception){
                callback("")
            }
        }
    }

    /**
     * The currency list is requested only when it is null or empty. The request is not awaited, so
     * fetchStoreDetails starts straight away and does not wait for the currency result.
     */
    fun fetchDeliveryFare(){
        if (pickMeLocals?.currencyArray == null || pickMeLocals?.currencyArray!!.isEmpty()) {
            FirebaseGetData.getInstance().fetchCurrencyWithOutListener { response, error ->
                pickMeLocals?.currencyArray = response
            }
        }

        val lat = myPreference.deliveryCityLat
        val lng = myPreference.deliveryCityLong
        // A null postal code is sent as a single space.
        val postalCode = myPreference.postCode ?: " "
        fetchStoreDetails(
            lat,
            lng, postalCode
        )
    }

    /**
     * Operating cities and country codes are loaded only when the singleton's lists are empty, and
     * the !! requires both lists to be non-null. All three requests are asynchronous. The theming
     * in fetchStoreDetails reads countryCodeArray and customerSharedInfo, so it only takes effect
     * once these callbacks have stored their results.
     */
    fun fetchCustomer() {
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

        if (userID.length > 0) {
            FirebaseGetData.getInstance().fetchCustomer(userID) { response, error ->
                pickMeLocals?.setCustomerSharedInfor(response)
                // The customer's profile image is stored only when it is present.
                response.customer_Profile_Image?.let {
                    myPreference.putString(MyPreferences.profileImage, it)
                }
            }
        }
    }

    /**
     * Only a returnCode of 200 counts as success. On success the response is stored in the
     * singleton, themed and posted. A non-200 result or an exception posts a freshly constructed
     * StoreResponseModel instead, so observers receive a value on every path.
     */
    fun fetchStoreDetails(lat: Double, lng: Double,postalCode: String) {
        textview_flag.set(1)
        Log.d("postalCode",postalCode)
        Log.d("lat",lat.toString())
        Log.d("lng",lng.toString())
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    apiHelper.getStore(lat, lng,postalCode)
                }
                Log.d("storeRespo", response.homeList.size.toString())
                if (response != null && response.returnCode == 200) {
                    val homeModelAry = ArrayList<HomeModel>()
                    // A currency code that is non-empty and not "AED", such as "GBP", selects the
                    // pound icon. A null, empty or "AED" code selects the AED icon.
                    if (myPreference.currencyCode != null && !myPreference.currencyCode.equals(
                            ""
                        ) && !myPreference.currencyCode.equals("AED")) {
                        homeModelAry.add(HomeModel("Spend N Save", R.drawable.pound))
                    } else {
                        homeModelAry.add(HomeModel("Spend N Save", R.drawable.aed))
                    }
                    homeModelAry.add(HomeModel("Wallet", R.drawable.ic_purse))
                    homeModelAry.add(HomeModel("Chat", R.drawable.chat))
                    homeModelAry.add(HomeModel("Your Orders", R.drawable.orders))
                    homeModelAry.add(HomeModel("Profile", R.drawable.user_home))
                    // Replaces whatever homeList the server returned with these five fixed
                    // entries, in this order.
                    response.homeList = homeModelAry
                    pickMeLocals?.storeResponseModel = response

                    // Apply the home screen theming of the customer's country
                    try {
                        // A null country code list, or any null theming field hit by !!, throws
                        // inside this inner try. The exception is swallowed silently and the
                        // response is still posted. Fields assigned before the failing one keep
                        // their new values.
                        val cCodeArray = pickMeLocals?.countryCodeArray
                        val sharedInfo = pickMeLocals?.customerSharedInfo

                        if (!cCodeArray!!.isEmpty()) {
                            var selectedCCodeAry: CountryCodeModel? = null
                            for (cCodeObj in pickMeLocals!!.countryCodeArray!!) {
                                // The first country code whose documentId equals the customer's
                                // country code reference wins. When nothing matches, theming is
                                // left unchanged.
                                if (cCodeObj.documentId == sharedInfo?.ref_Customer_Country_Code_Id) {
                                    selectedCCodeAry = cCodeObj
                                    break
                                }
                            }

                            if (selectedCCodeAry != null) {
                                pickMeLocals!!.home_Logo_Animation = selectedCCodeAry!!.home_Logo_Animation!!
                                pickMeLocals!!.home_Page_Animation = selectedCCodeAry!!.home_Page_Animation!!
                                pickMeLocals!!.home_Santa_Animation = selectedCCodeAry!!.home_Santa_Animation!!
                                pickMeLocals!!.home_Welcome_Animation = selectedCCodeAry!!.home_Welcome_Animation!!

                                pickMeLocals!!.home_Logo_Animation_Speed = selectedCCodeAry!!.home_Logo_Animation_Speed!!
                                pickMeLocals!!.home_Page_Animation_Speed = selectedCCodeAry!!.home_Page_Animation_Speed!!
                                pickMeLocals!!.home_Santa_Animation_Speed = selectedCCodeAry!!.home_Santa_Animation_Speed!!
                                pickMeLocals!!.home_Welcome_Animation_Speed = (
                                    selectedCCodeAry!!.home_Welcome_Animation_Speed!!
                                )

                                pickMeLocals!!.is_Animation_Enabled = selectedCCodeAry!!.is_Animation_Enabled!!

                                pickMeLocals!!.logoWelcomeBackColor = selectedCCodeAry!!.home_Logo_Welcome_BackColor!!

                                pickMeLocals!!.home_Welcome_Text = selectedCCodeAry!!.home_Welcome_Text!!
                                pickMeLocals!!.home_Welcome_Text_Color = selectedCCodeAry!!.home_Welcome_Text_Color!!
                                pickMeLocals!!.home_Welcome_Sub_Text = selectedCCodeAry!!.home_Welcome_Sub_Text!!

                                pickMeLocals!!.banner_Logo = selectedCCodeAry.home_Logo!!

                            }
                        }

                    } catch (e: Exception) {
                    }

                    // Posted only after the singleton has been updated, so observers that read the
                    // theming values from PickMeLocals find them already set.
                    storeResponseLiveData.postValue(response)

                } else {
                    val storeModel = StoreResponseModel()
                    storeResponseLiveData.postValue(storeModel)
                }
                textview_flag.set(0)
            } catch (e: java.lang.Exception) {
                Log.d("ExceptionSS",e.toString())
                val storeModel = StoreResponseModel()
                storeResponseLiveData.postValue(storeModel)
                textview_flag.set(0)
            }
        }
    }

    /**
     * getPackageInfo can throw NameNotFoundException, which is declared for callers. Device_Token
     * is written as an empty string here. The real token is written afterwards by
     * updateDeviceToken, but only once the device details post reports success. When userID is
     * empty nothing is posted and the callback is never called.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun postTokenDetails(context : Context, callback: (String,String) -> Unit){
        val pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
        val appVersion = pInfo.versionName

        val cMap = HashMap<String,Any>()
        val deviceModel = Build.MODEL
        val deviceMake = Build.MANUFACTURER
        cMap.put("Device_Token", "")
        cMap.put("Device_Make", deviceMake)
        cMap.put("Device_Model", deviceModel)
        cMap.put("Device_OS", "Android")
        cMap.put("App_Version", appVersion)
        // The Firestore server timestamps are resolved on the server when the document is written.
        cMap.put("Created_At", FieldValue.serverTimestamp())
        cMap.put("Updated_At", FieldValue.serverTimestamp())
        val userID   = myPreference.getString(MyPreferences.userID)!!
        if (userID.isNotEmpty()) {
            FirebasePostData.getInstance().postCustomerDeviceDetails(userID, cMap) { response, error ->
                if (response.equals(Constant.success)) {
                    updateDeviceToken(userID, context)
                    callback(Constant.success,"")
                } else {
                    callback(Constant.failure,error)
                }
            }
        }
    }

    /**
     * Fetches the messaging token asynchronously. If that fails, it logs the failure and stops. If
     * it succeeds, it sends the token both to Firestore for the customer and to Freshchat for push
     * delivery.
     */
    fun updateDeviceToken(userID : String, context : Context) {

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

            if (!task.isSuccessful) {
                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            val ftoken = task.result
            // A successful task with a null result sends nothing.
            if (ftoken != null) {

                Log.e("FB token", ftoken)
                FirebasePostData.getInstance().updateDeviceID(userID, ftoken)
                Freshchat.getInstance(context).setPushRegistrationToken(ftoken)
            }

        }

    }
}
