/*
 * Builds the home screen from two data sources. A view model, given preferences and an API helper,
 * publishes a store response. setObserver turns that response into a rotating banner pager, a
 * horizontal options row and a sorted store list, and it restyles the header from animation
 * settings held on the shared PickMeLocals instance. For a logged-in user, setOrderListener finds
 * a recent order and follows its status, and setVisible renders the OTP, the delivery window, a
 * status message and five stage bars. PickMeLocals and MyPreferences carry state between these
 * calls. onCreate must run first, because it creates both and sets the view model's context before
 * observing.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter.HomeScreenAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter.HomeScreenBannerAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity.RestaurantCartActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.api.ApiHelperImpl
import com.example.tridentmacbookpro.pickmelocals.api.RetrofitBuilder
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityHomeScreenBinding
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.HomeAdapter
import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import kotlinx.android.synthetic.main.activity_home_screen.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * Holds the banner timer and references to shared state. All of the view lookups go through
 * synthetic layout properties, so each method that touches a view expects the layout to be
 * inflated already.
 */
class HomeScreenActivity : AppCompatActivity() {

    /**
     * Created in onCreate and read through safe calls elsewhere. setVisible uses it with !! only
     * to request an estimated time.
     */
    private var homeScreenViewModel: HomeScreenViewModel? = null
    /**
     * Created in onCreate. onResume and several other methods dereference it with !!, so they rely
     * on onCreate having run before them.
     */
    var myPreferences: MyPreferences? = null

    /**
     * Shared instance that caches the estimated time, the estimate anchor, the current order model
     * and the header styling settings across calls.
     */
    var pickMeLocals: PickMeLocals? = null

    /**
     * Kept in a field so that a later store response can cancel the previous rotation, and so that
     * onDestroy can stop it before the views go away.
     */
    private var bannerTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHomeScreenBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_home_screen)
        homeScreenViewModel = ViewModelProvider(
            this, ViewModelFactory.getInstance(
                this
            )
        ).get(
            HomeScreenViewModel::class.java
        )
        pickMeLocals = PickMeLocals.getInstance()
        // binding variable id of the view model
        binding.setVariable(12, homeScreenViewModel)
        myPreferences = MyPreferences(this)
        // The context, preferences and API helper must be set before setObserver, so that the view
        // model has what it needs to produce storeResponseLiveData.
        homeScreenViewModel?.setContext(this, myPreferences!!, ApiHelperImpl(RetrofitBuilder.apiService))
        setObserver()
        // Order tracking starts only for a stored, non-empty user ID. A guest user gets no status
        // panel updates.
        var userId = myPreferences?.getString(MyPreferences.userID)
        if (userId != null) {
            if (userId.isNotEmpty()) {
                setOrderListener(userId)
                fetchOrders(userId)
            }
        }

        // deliveryAddress is asserted non-null here. When it is empty, the label falls back to the
        // temporary address cached on PickMeLocals.
        if (myPreferences?.deliveryAddress!!.isNotEmpty()) {
            val txtVwDelieveryAddress = findViewById<AvertaBoldTextView>(R.id.deliveryAddress_textvw_nearMe)
            txtVwDelieveryAddress.text = myPreferences?.deliveryAddress
        } else {
            val txtVwDelieveryAddress = findViewById<AvertaBoldTextView>(R.id.deliveryAddress_textvw_nearMe)
            txtVwDelieveryAddress.text = pickMeLocals!!.deliveryAddressTemp
        }

        // Tapping the address row opens the address chooser. The label is filled only in onCreate,
        // because onResume does not touch it.
        val addressView = findViewById<RelativeLayout>(R.id.address_view)
        addressView.setOnClickListener(View.OnClickListener {
            startActivity(intentFor<ChooseDeliveryAddActivity>())
        })
    }

    /**
     * FetchOrdersCallback only logs how many orders arrived.
     */
    fun fetchOrders(userID: String) {
        // The callback does not touch any view here. It runs alongside the status listener that
        // setOrderListener attaches.
        FirebaseGetData.getInstance().fetchCustomerTodayOrders(
            userID, FetchOrdersCallback
        )
    }

    fun setObserver() {
        // The activity is the lifecycle owner, so LiveData delivers only while the screen is
        // started and drops the observer on destroy. A null response is ignored.
        homeScreenViewModel?.storeResponseLiveData?.observe(
            this
        ) { storeResponse ->
            if (storeResponse != null) {
                // Only returnCode 200 fills the lists. Any other code just shows the no-store text
                // and leaves the earlier views as they were.
                when (storeResponse.returnCode) {
                    200 -> {
                        val topBannerList = storeResponse.topBanner
                        // The currency code defaults to an empty string when the preference is
                        // null or empty. That keeps the !! passed to the banner adapter from ever
                        // seeing null.
                        var currencyCode: String? = ""
                        if (myPreferences?.currencyCode != null) {
                            if (myPreferences?.currencyCode != "") {
                                currencyCode = myPreferences!!.currencyCode
                            }
                        }
                        val homeScreenBannerAdapter =
                            HomeScreenBannerAdapter(
                                supportFragmentManager,
                                topBannerList, currencyCode!!
                            )
                        viewpager_intro.adapter = homeScreenBannerAdapter
                        vp_indicator_circle.setViewPager(viewpager_intro)
                        // Cancelling first stops repeated responses from stacking several timers
                        // that all move the same pager.
                        bannerTimer?.cancel()
                        val timer = Timer()
                        bannerTimer = timer
                        // Tick trace for three banners: the ticks show pages 0, 1 and 2. At 2 the
                        // counter equals size minus 1, so it is set to -1 and then incremented to
                        // 0, and the next tick wraps back to page 0. The first tick fires after 5
                        // s on page 0, which is already showing, so the first visible move comes
                        // at 10 s.
                        var myCount = 0
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's own thread. The page change and
                                // the counter update are posted to the main thread, so the counter
                                // is only read and written there.
                                runOnUiThread {
                                    viewpager_intro.setCurrentItem(myCount, true)
                                    if (myCount == topBannerList?.size!! - 1) {
                                        myCount = -1
                                    }
                                    myCount++
                                }
                            }
                        }, 5000, 5000)
                        val homeList = storeResponse.homeList
                        // With no home entries, the options row is hidden and the no-store text is
                        // shown instead.
                        if (homeList.size > 0) {
                            val homeLayoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            recyclerview_options.layoutManager = homeLayoutManager
                            val homeAdapter = HomeAdapter()
                            homeAdapter.setData(homeList, this)
                            recyclerview_options.adapter = homeAdapter
                        } else {
                            noStore_txtVw_nearMe.visibility = View.VISIBLE
                            recyclerview_options.visibility = View.GONE
                        }
                        val storeList: ArrayList<Storedata> = storeResponse.storedata
                        // The header is restyled only when at least one store arrives. The list
                        // from the response is sorted in place.
                        if (storeList.isNotEmpty()) {
                            getHomeHeadUIUpdate()
                            // Kotlin's sortBy and sortByDescending are stable on a MutableList.
                            // The second sort therefore groups stores by availability status,
                            // highest first, and keeps the storeType order inside each group. For
                            // example, (B,1),(A,0),(A,1) becomes (A,0),(A,1),(B,1) after the first
                            // sort and (A,1),(B,1),(A,0) after the second.
                            if (storeList.size > 1) {
                                storeList.sortBy { it.storeType }
                            }
                            if (storeList.size > 1) {
                                storeList.sortByDescending { it.store_Availability_Status }
                            }
                            nearMe_recyclerVw_nearMe.visibility = View.VISIBLE
                            val layoutManager = LinearLayoutManager(
                                this,
                                RecyclerView.VERTICAL,
                                false
                            )
                            nearMe_recyclerVw_nearMe.layoutManager = layoutManager
                            val adapter = HomeScreenAdapter()
                            adapter.setData(storeList, this)
                            nearMe_recyclerVw_nearMe.adapter = adapter
                            // Item taps go to a StoreClickListener built with this activity.
                            adapter.setOnItemClickListener(StoreClickListener(this))
                        } else {
                            // An empty store list hides the options row rather than the store
                            // list. The store list keeps whatever visibility it had before.
                            noStore_txtVw_nearMe.visibility = View.VISIBLE
                            recyclerview_options.visibility = View.GONE
                        }
                    }
                    else -> {
                        noStore_txtVw_nearMe.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * Resolves the operating city for cityId, then the currency and country code records it points
     * to. It copies their display and payment fields into MyPreferences and StripeKey. Each field
     * is written only when it is non-null, so a missing field keeps the value stored earlier.
     */
    fun setCurrencySymbol(cityId: String) {
        try {
            // The first city whose operatingCityID matches is used. If no city matches, nothing is
            // written.
            var operatingCityData = pickMeLocals!!.operatingCityArray.filter {
                it.operatingCityID == cityId
            }.firstOrNull()
            // The currency lookup also sits behind this check, so a city without
            // ref_Country_Code_Id updates neither currency nor country data.
            if (operatingCityData != null && operatingCityData.ref_Country_Code_Id != null) {

                var currenceData = pickMeLocals!!.currencyArray.filter {
                    it.documentId == operatingCityData.ref_Currency_Id
                }.firstOrNull()

                if (currenceData != null && currenceData.currency_Symbol != null) {
                    myPreferences?.currencySymbol = currenceData.currency_Symbol
                }

                if (currenceData != null && currenceData.currency_Code != null) {
                    myPreferences?.currencyCode = currenceData.currency_Code
                }
                if (currenceData != null && currenceData.stripe_Publish_Key != null) {
                    StripeKey.key = currenceData.stripe_Publish_Key
                }
                if (currenceData != null && currenceData.stripe_Secret_Key != null) {
                    StripeKey.secret_key = currenceData.stripe_Secret_Key
                }

                // The three happy-hour strings are stored under their own preference keys, for
                // readers elsewhere in the app.
                var countryCodeData = pickMeLocals!!.countryCodeArray.firstOrNull {
                    it.documentId == operatingCityData.ref_Country_Code_Id
                }
                if (countryCodeData != null && countryCodeData.happy_Hour_Text != null) {
                    myPreferences?.putString(
                        MyPreferences.happyHourText,
                        countryCodeData.happy_Hour_Text.toString()
                    )
                }
                if (countryCodeData != null && countryCodeData.happy_Hour_Text_Close != null) {
                    myPreferences?.putString(
                        MyPreferences.happyHourTextClose,
                        countryCodeData.happy_Hour_Text_Close.toString()
                    )
                }
                if (countryCodeData != null && countryCodeData.happy_Hour_Text_Open != null) {
                    myPreferences?.putString(
                        MyPreferences.happyHourTextOpen,
                        countryCodeData.happy_Hour_Text_Open.toString()
                    )
                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the plain text that CryptLib recovers from the stored OTP using Crypt.key. Any
     * decryption failure returns an empty string, which setVisible treats as no OTP.
     */
    fun getOptEncoded(otp: String): String {
        return try {
            val cryptLib = CryptLib()

            cryptLib.decryptCipherTextWithRandomIV(otp, Crypt.key)
        } catch (exception: Exception) {
            exception.message
            return ""
        }
    }

    /**
     * Runs on the main thread for each status update of the tracked order. It sets the OTP row,
     * the delivery window, the message and the stage bars, in that order.
     */
    fun setVisible(orderModel: OrderModel) {
        // The OTP row shows only when order_OTP is non-blank and decrypts to non-blank text. Every
        // other case hides both OTP views.
        if (orderModel.order_OTP != "" && orderModel.order_OTP.trim().isNotEmpty()) {
            val optEncoded: String = getOptEncoded(orderModel.order_OTP)
            if (optEncoded.trim().isNotEmpty()) {
                otp.text = optEncoded
                linear_otp.visibility = View.VISIBLE
                otp_view.visibility = View.VISIBLE
            } else {
                linear_otp.visibility = View.GONE
                otp_view.visibility = View.GONE
            }
        } else {
            linear_otp.visibility = View.GONE
            otp_view.visibility = View.GONE
        }
        try {
            // The view model is asked for a time only when both source coordinates are above zero.
            // A coordinate at or below zero, or any exception, falls back to a window computed
            // from delivered_Time.
            if (orderModel.actual_Source_Latitude > 0.0 && orderModel.actual_Source_Longitude > 0.0) {
                // Once an estimate is cached on PickMeLocals, later status updates reuse it
                // instead of asking again.
                if (pickMeLocals!!.estimatedTime.isNotEmpty()) {
                    estimed_txt.text = pickMeLocals!!.estimatedTime
                } else {
                    homeScreenViewModel!!.fetchEstimatedTime(orderModel
                    ) { estimatedTime ->
                        runOnUiThread {
                            if (estimatedTime != null && estimatedTime.isNotEmpty()) {

                                estimed_txt.text = estimatedTime
                                pickMeLocals!!.estimatedTime = estimatedTime

                            } else {
                                val formatedDate = getEstimatedTime(orderModel.delivered_Time)
                                estimed_txt.text = formatedDate
                            }
                        }
                    }

                }

            } else {
                val formatedDate = getEstimatedTime(orderModel.delivered_Time)
                estimed_txt.text = formatedDate
            }

        } catch (ex: Exception) {
            val formatedDate = getEstimatedTime(orderModel.delivered_Time)
            estimed_txt.text = formatedDate
        }

        // orderPicked shares the driver-accepted text, and customerVerified shares the arrived
        // text. Every status not listed, orderPlaced included, shows the thank-you text.
        when (orderModel.ref_Order_Status_Id) {
            MDOrderStatusId.managerAccepted -> {
                thanks_txt.text = getString(R.string.order_accepted_txt)
            }
            MDOrderStatusId.waitingForPickup -> {
                thanks_txt.text = getString(R.string.waiting_for_pickup_txt)
            }
            MDOrderStatusId.driveraccepted -> {
                thanks_txt.text = getString(R.string.driver_accepted_txt)
            }
            MDOrderStatusId.orderPicked -> {
                thanks_txt.text = getString(R.string.driver_accepted_txt)
            }
            MDOrderStatusId.orderStarted -> {
                thanks_txt.text = getString(R.string.go_to_customer_txt)
            }
            MDOrderStatusId.arrived -> {
                thanks_txt.text = getString(R.string.arrived_txt)
            }
            MDOrderStatusId.customerVerified -> {
                thanks_txt.text = getString(R.string.arrived_txt)
            }
            else -> {
                thanks_txt.text = getString(R.string.thanks_order)
            }
        }
        // The five bars are the stages in order. Earlier stages are filled to 100, the current one
        // is indeterminate, and later ones are at 0. For example, orderStarted gives spb1 to spb3
        // at 100, spb4 running and spb5 at 0. The current bar is hidden, switched to indeterminate
        // and shown again.
        when (orderModel.ref_Order_Status_Id) {
            MDOrderStatusId.orderPlaced -> {
                spb1.isVisible = false
                spb1.isIndeterminate = true
                spb2.isIndeterminate = false
                spb1.isVisible = true
                spb2.isIndeterminate = false
                spb2.setProgress(0)
                spb3.isIndeterminate = false
                spb3.setProgress(0)
                spb5.isIndeterminate = false
                spb5.setProgress(0)
                spb4.isIndeterminate = false
                spb4.setProgress(0)
            }
            // requestSent is drawn as the second stage along with the accepted and waiting
            // statuses, even though it gets the thank-you text above.
            MDOrderStatusId.managerAccepted, MDOrderStatusId.waitingForPickup,
            MDOrderStatusId.driveraccepted, MDOrderStatusId.requestSent -> {
                spb2.isVisible = false
                spb1.isIndeterminate = false
                spb1.setProgress(100)
                spb2.isIndeterminate = true
                spb2.isVisible = true
                spb5.isIndeterminate = false
                spb5.setProgress(0)
                spb4.isIndeterminate = false
                spb4.setProgress(0)
                spb3.isIndeterminate = false
                spb3.setProgress(0)
            }
            MDOrderStatusId.orderPicked -> {
                spb2.isIndeterminate = false
                spb2.setProgress(100)
                spb1.isIndeterminate = false
                spb1.setProgress(100)
                spb3.isVisible = false
                spb3.isIndeterminate = true
                spb3.isVisible = true
                spb4.isIndeterminate = false
                spb4.setProgress(0)
                spb5.isIndeterminate = false
                spb5.setProgress(0)
            }
            MDOrderStatusId.orderStarted -> {
                spb2.isIndeterminate = false
                spb2.setProgress(100)
                spb1.isIndeterminate = false
                spb1.setProgress(100)
                spb3.isIndeterminate = false
                spb3.setProgress(100)
                spb4.isVisible = false
                spb4.isIndeterminate = true
                spb4.isVisible = true
                spb1.isIndeterminate = false
                spb1.setProgress(100)
                spb5.isIndeterminate = false
                spb5.setProgress(0)

            }

            MDOrderStatusId.arrived, MDOrderStatusId.customerVerified -> {
                spb2.isIndeterminate = false
                spb2.setProgress(100)
                spb1.isIndeterminate = false
                spb1.setProgress(100)
                spb3.isIndeterminate = false
                spb3.setProgress(100)
                spb4.isIndeterminate = false
                spb4.setProgress(100)
                spb5.isVisible = false
                spb5.isIndeterminate = true
                spb5.isVisible = true

            }
            else -> {
                // For any status outside the tracked stages, the status panel is hidden and the
                // Firebase listener is closed, so no further updates reach setVisible.
                relative_lay_status.visibility = View.GONE
                FirebaseGetData.getInstance().closeListener()
            }
        }
    }

    /**
     * Returns a "HH:mm - HH:mm" window, formatted in the device's default time zone. deliveryTime
     * is in epoch seconds, as the multiplication by 1000 shows. The anchor in estimeTimeSeconds is
     * epoch milliseconds, taken from Date.time, and it persists on PickMeLocals. Later calls
     * therefore keep the same window until it falls into the past. Any exception returns an empty
     * string.
     */
    fun getEstimatedTime(deliveryTime: Long): String {
        try {
            val miliseconds = deliveryTime * 1000
            val date = Date(miliseconds)
            val calendar: Calendar = Calendar.getInstance()
            val diff = date.time - calendar.getTime().getTime()
            var seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            val s = "HH:mm"
            val sdf = SimpleDateFormat(s)
            // This branch is taken when the delivery time is less than ten minutes away or already
            // past. The window starts at the stored anchor, or at the current time when there is
            // none, and it runs for 30 minutes.
            if (seconds < 600) {

                var startTime = ""
                if (pickMeLocals!!.estimeTimeSeconds > 0) {
                    val milisec = pickMeLocals!!.estimeTimeSeconds
                    val d_date = Date(milisec)
                    calendar.time = d_date
                    startTime = sdf.format(d_date)
                    pickMeLocals!!.estimeTimeSeconds = calendar.time.time

                } else {
                    startTime = sdf.format(calendar.time)
                    pickMeLocals!!.estimeTimeSeconds = calendar.time.time
                }

                calendar.add(Calendar.MINUTE, 30)
                var endTime = ""
                // A window that has already ended restarts at the current time. For example,
                // anchor 14:00 checked at 14:40 ends at 14:30, which is in the past, so the result
                // is "14:40 - 15:10" and the anchor moves to 14:40.
                if (calendar.time.before(Date())) {
                    startTime = sdf.format(Date())
                    pickMeLocals!!.estimeTimeSeconds = Date().time
                    calendar.time = Date()
                    calendar.add(Calendar.MINUTE, 30)
                    endTime = sdf.format(calendar.time)
                } else {
                    endTime = sdf.format(calendar.time)
                }
                return startTime + " - " + endTime
            } else {
                // When delivery is ten or more minutes away, the anchor, or the delivery time when
                // there is none, is the end of the window. A past end is clamped to the current
                // time.
                var startTime: Date
                if (pickMeLocals!!.estimeTimeSeconds > 0) {
                    val d_ms = pickMeLocals!!.estimeTimeSeconds
                    startTime = Date(d_ms)
                } else {
                    startTime = Date(miliseconds)
                }

                if (startTime.before(Date())) {
                    startTime = Date()
                }
                calendar.time = startTime
                // The window starts 30 minutes before its end. For example, delivery at 15:00 with
                // no anchor, checked at 14:00, gives "14:30 - 15:00" and stores 15:00 as the
                // anchor.
                calendar.add(Calendar.MINUTE, -30)

                var endTime = sdf.format(startTime)
                var fromTime = sdf.format(calendar.time)
                pickMeLocals!!.estimeTimeSeconds = startTime.getTime()
                return "$fromTime - $endTime"
            }

        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * Looks for the user's order in the last two days and then follows that one order's status. A
     * blank order number, or a failure while setting up, resets orderModelStatus to an empty
     * OrderModel and hides the status panel.
     */
    fun setOrderListener(userID: String) {
        if (userID.isNotEmpty()) {
            try {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -2)
                val date1 = calendar.time
                FirebaseGetData.getInstance().checkOrderStatus(
                    userID,
                    date1, this
                ) { orderNo, error ->
                    if (orderNo.trim().isNotEmpty()) {
                        // Any listener attached earlier is closed first, so only one order's
                        // status stream drives the panel at a time.
                        FirebaseGetData.getInstance().closeListener()
                        FirebaseGetData.getInstance().orderStatusListener(
                            orderNo
                        ) { orderModel, _ ->
                            if (orderModel != null) {
                                // Each update is cached on PickMeLocals before it is rendered. The
                                // render is posted to the main thread because setVisible changes
                                // views.
                                pickMeLocals?.orderModelStatus = orderModel
                                runOnUiThread { setVisible(orderModel) }
                            }
                        }
                    } else {
                        pickMeLocals?.orderModelStatus = OrderModel()
                        relative_lay_status.visibility = View.GONE
                    }
                }
            } catch (ex: Exception) {
                relative_lay_status.visibility = View.GONE
                pickMeLocals?.orderModelStatus = OrderModel()
            }


        }

    }

    /**
     * Recomputes the cart badge every time the screen comes back, so changes made in the cart
     * screen show up. The badge is the sum of no_Of_Order across the stored order details. For
     * example, entries of 2 and 3 show "5".
     */
    override fun onResume() {
        super.onResume()
        var orderDetailslist = myPreferences!!.orderDetails
        if (orderDetailslist.isNotEmpty()) {
            var totalQuantity = 0
            orderDetailslist.forEachIndexed { index, orderDetails ->
                println("the element at $index is $orderDetails")
                totalQuantity += orderDetails.no_Of_Order
            }
            cart_img.visibility = View.VISIBLE
            badge_text_view.visibility = View.VISIBLE
            badge_text_view.text = totalQuantity.toString()
            // The badge and the icon both open the cart screen.
            badge_text_view.setOnClickListener {
                startActivity(Intent(this, RestaurantCartActivity::class.java))
            }
            cart_img.setOnClickListener {
                startActivity(Intent(this, RestaurantCartActivity::class.java))
            }
        } else {
            // An empty cart uses INVISIBLE rather than GONE, so the header layout keeps the space.
            cart_img.visibility = View.INVISIBLE
            badge_text_view.visibility = View.INVISIBLE
        }
    }


    override fun onDestroy() {
        // The timer is cancelled before the views go away, so no queued tick posts a page change
        // to a destroyed activity. The order listener is closed for the same reason.
        bannerTimer?.cancel()
        bannerTimer = null
        FirebaseGetData.getInstance().closeListener()
        super.onDestroy()
    }

    /**
     * Requests the in-app review flow asynchronously and launches it only when that request
     * succeeds. Failures are only logged. What happens after the flow completes is ignored. An
     * exception while creating the manager is swallowed.
     */
    fun getAppReviewAlert() {
        try {
            val reviewManager: ReviewManager =
                ReviewManagerFactory.create(this)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { request1: Task<ReviewInfo> ->
                if (request1.isSuccessful) {
                    val reviewInfo: ReviewInfo = request1.result
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { }
                    flow.addOnFailureListener { e: Exception ->
                        Log.e(
                            "asdfghjkl",
                            e.message!!
                        )
                    }
                } else {
                    Log.e("asdfghjkl", "problem")
                }
            }
        } catch (ex: Exception) {
        }
    }

    fun getHomeHeadUIUpdate() {
        // When animation is disabled, the header falls back to the plain welcome text and the
        // static logo, and the Lottie views and extra animations are hidden. All colour strings
        // must be parseable by Color.parseColor. An unparseable one throws here.
        if (pickMeLocals!!.is_Animation_Enabled) {
            if (pickMeLocals!!.logoWelcomeBackColor.isNotEmpty()) {
                lay_shopezy_logo_nearme.setBackgroundColor(
                    Color.parseColor(
                        pickMeLocals!!.logoWelcomeBackColor
                    )
                )
                lin_grocery_descrip_txt.setBackgroundColor(
                    Color.parseColor(
                        pickMeLocals!!.logoWelcomeBackColor
                    )
                )
                welcome_line_nearme.setBackgroundColor(
                    Color.parseColor(
                        pickMeLocals!!.logoWelcomeBackColor
                    )
                )
            }
            if (pickMeLocals!!.home_Welcome_Sub_Text.isNotEmpty()) {
                grocery_descrip_txt.visibility = View.VISIBLE
                grocery_descrip_txt.text = pickMeLocals!!.home_Welcome_Sub_Text
                if (pickMeLocals!!.home_Welcome_Text_Color.isNotEmpty()) {
                    grocery_descrip_txt.setTextColor(Color.parseColor(pickMeLocals!!.home_Welcome_Text_Color))
                }
            }
            // The welcome animation replaces the text only when its URL is set, the welcome text
            // is empty and the speed is above zero. When welcome text is set, the text wins even
            // if an animation exists.
            if (pickMeLocals!!.home_Welcome_Animation.isNotEmpty()) {
                if (pickMeLocals!!.home_Welcome_Text.isEmpty()) {

                    if (pickMeLocals!!.home_Welcome_Animation_Speed > 0.0) {
                        welcome_txt_nearme_lottie.setSpeed(pickMeLocals!!.home_Welcome_Animation_Speed.toFloat())
                        welcome_txt_nearme.visibility = View.INVISIBLE
                        welcome_txt_nearme_lottie.visibility = View.VISIBLE
                        welcome_txt_nearme_lottie.setAnimationFromUrl(pickMeLocals!!.home_Welcome_Animation)
                    } else {
                        welcome_txt_nearme.text = pickMeLocals!!.home_Welcome_Text
                        if (pickMeLocals!!.home_Welcome_Text_Color.isNotEmpty()) {
                            welcome_txt_nearme.setTextColor(Color.parseColor(pickMeLocals!!.home_Welcome_Text_Color))
                        }
                        welcome_txt_nearme.visibility = View.VISIBLE
                        welcome_txt_nearme_lottie.visibility = View.INVISIBLE
                    }
                } else {
                    welcome_txt_nearme.text = pickMeLocals!!.home_Welcome_Text
                    if (pickMeLocals!!.home_Welcome_Text_Color.isNotEmpty()) {
                        welcome_txt_nearme.setTextColor(Color.parseColor(pickMeLocals!!.home_Welcome_Text_Color))
                    }
                    welcome_txt_nearme.visibility = View.VISIBLE
                    welcome_txt_nearme_lottie.visibility = View.INVISIBLE

                }
            } else {
                welcome_txt_nearme.text = pickMeLocals!!.home_Welcome_Text
                if (pickMeLocals!!.home_Welcome_Text_Color.isNotEmpty()) {
                    welcome_txt_nearme.setTextColor(Color.parseColor(pickMeLocals!!.home_Welcome_Text_Color))
                }
                welcome_txt_nearme.visibility = View.VISIBLE
                welcome_txt_nearme_lottie.visibility = View.INVISIBLE
            }
            // With a positive speed, the logo URL plays as a Lottie animation and the static logo
            // is hidden. The Lottie view's own visibility is not changed here. With a speed at or
            // below zero, the same URL is loaded as an image.
            if (pickMeLocals!!.home_Logo_Animation.isNotEmpty()) {

                if (pickMeLocals!!.home_Logo_Animation_Speed > 0.0) {
                    shopezy_logo_nearme_lotte.setSpeed(pickMeLocals!!.home_Logo_Animation_Speed.toFloat())
                    shopezy_logo_nearme.visibility = View.INVISIBLE
                    shopezy_logo_nearme_lotte.setAnimationFromUrl(pickMeLocals!!.home_Logo_Animation)
                } else {
                    shopezy_logo_nearme_lotte.visibility = View.INVISIBLE
                    shopezy_logo_nearme.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(pickMeLocals!!.home_Logo_Animation)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false from both callbacks lets Glide still deliver the
                            // drawable or the error to the target as usual. The description text
                            // appears only once the image is ready.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                grocery_descrip_txt.visibility = View.VISIBLE
                                return false
                            }
                        }).into(shopezy_logo_nearme)
                }
            } else {
                // With no logo animation, the banner logo loads with a placeholder. Either outcome
                // calls sethomeLogoLabel to settle the header visibility. An empty bannerLogo
                // leaves the logo views unchanged.
                if (pickMeLocals!!.bannerLogo.isNotEmpty()) {
                    shopezy_logo_nearme_lotte.visibility = View.INVISIBLE
                    shopezy_logo_nearme.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(pickMeLocals!!.bannerLogo)
                        .placeholder(R.drawable.ic_shopezy_new_logo2)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                sethomeLogoLabel()
                                grocery_descrip_txt.visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                sethomeLogoLabel()
                                grocery_descrip_txt.visibility = View.VISIBLE
                                return false
                            }
                        }).into(shopezy_logo_nearme)
                }
            }
            if (pickMeLocals!!.home_Santa_Animation.isNotEmpty()) {
                // The Santa animation loads only with a URL and a positive speed. It is made
                // visible by sethomeLogoLabel, not here.
                if (pickMeLocals!!.home_Santa_Animation_Speed > 0.0) {
                    img_home_santa.setSpeed(pickMeLocals!!.home_Santa_Animation_Speed.toFloat())
                    img_home_santa.setAnimationFromUrl(pickMeLocals!!.home_Santa_Animation)
                } else {
                    img_home_santa.visibility = View.GONE
                }
            } else {
                img_home_santa.visibility = View.GONE
            }
            if (pickMeLocals!!.home_Page_Animation.isNotEmpty()) {
                // The page animation speed only gates whether the animation shows. It is not
                // applied to the view.
                if (pickMeLocals!!.home_Page_Animation_Speed > 0.0) {
                    animq.visibility = View.VISIBLE
                    animq.setAnimationFromUrl(pickMeLocals!!.home_Page_Animation)
                } else {
                    animq.visibility = View.GONE
                }
            } else {
                animq.visibility = View.GONE
            }
        } else {
            welcome_txt_nearme.visibility = View.VISIBLE
            welcome_txt_nearme_lottie.visibility = View.GONE
            shopezy_logo_nearme_lotte.visibility = View.GONE
            shopezy_logo_nearme.visibility = View.VISIBLE
            animq.visibility = View.GONE
            img_home_santa.visibility = View.GONE
        }
    }

    /**
     * Sets the header views' visibility from the animation settings. It is called after the
     * banner logo load finishes, whether the load succeeds or fails.
     */
    fun sethomeLogoLabel() {
        if (pickMeLocals!!.is_Animation_Enabled) {
            if (pickMeLocals!!.home_Santa_Animation.isNotEmpty() && pickMeLocals!!.home_Santa_Animation_Speed > 0.0) {
                img_home_santa.visibility = View.VISIBLE
            } else {
                img_home_santa.visibility = View.GONE
            }
            if (pickMeLocals!!.home_Page_Animation.isNotEmpty() && pickMeLocals!!.home_Page_Animation_Speed > 0.0) {
                animq.visibility = View.VISIBLE
            } else {
                animq.visibility = View.GONE
            }
            // These are the same conditions as in getHomeHeadUIUpdate, so the welcome area settles
            // to the view that method loaded.
            if (pickMeLocals!!.home_Welcome_Animation.isNotEmpty() && pickMeLocals!!.home_Welcome_Text.isEmpty() && pickMeLocals!!.home_Welcome_Animation_Speed > 0.0) {
                welcome_txt_nearme.visibility = View.INVISIBLE
                welcome_txt_nearme_lottie.visibility = View.VISIBLE
            } else {
                welcome_txt_nearme.visibility = View.VISIBLE
                welcome_txt_nearme_lottie.visibility = View.INVISIBLE
            }
            // Without a logo animation, the Lottie logo is set to GONE rather than INVISIBLE,
            // while the static logo stays visible.
            if (pickMeLocals!!.home_Logo_Animation.isNotEmpty()) {

                if (pickMeLocals!!.home_Logo_Animation_Speed > 0.0) {
                    shopezy_logo_nearme_lotte.visibility = View.VISIBLE
                    shopezy_logo_nearme.visibility = View.INVISIBLE
                } else {
                    shopezy_logo_nearme_lotte.visibility = View.INVISIBLE
                    shopezy_logo_nearme.visibility = View.VISIBLE
                }
            } else {
                shopezy_logo_nearme_lotte.visibility = View.GONE
                shopezy_logo_nearme.visibility = View.VISIBLE
            }
        } else {
            welcome_txt_nearme.visibility = View.VISIBLE
            welcome_txt_nearme_lottie.visibility = View.GONE
            shopezy_logo_nearme_lotte.visibility = View.GONE
            shopezy_logo_nearme.visibility = View.VISIBLE
            animq.visibility = View.GONE
            img_home_santa.visibility = View.GONE
        }
    }
}
