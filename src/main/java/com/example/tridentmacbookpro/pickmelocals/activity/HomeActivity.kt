/*
 * Hosts the app's five bottom tabs and loads the store that serves the user's delivery location.
 * onCreate records today's date, resets coupon state, shows a shimmer placeholder with the bottom
 * navigation hidden, then loads currencies if none are cached and posts the location to a web
 * service on a background thread. Whether that lookup succeeds or fails, control ends in hub() on
 * the UI thread, which starts the store-specific Firebase loads, reveals the navigation, restores
 * a tab and installs the pager adapter and navigation listener. Tab changes, notification routing
 * and reload decisions all read and write flags on the shared PickMeLocals singleton
 * (currentFragment, doDataRefrash, ISRELOADTODAY, notifReceived), so onResume, onBackPressed and
 * InnerReceiver must agree on their meaning. Other screens drive this one through EventBus
 * messages handled in onEvent, and this activity posts its own events once the store data or order
 * status arrive.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.activity.ChatActivity
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.adapter.HomePageVpAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment.CartFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.exporenew.ExploreFragmentNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment.NearMeFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.notification.fragment.NotificationFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.settings.fragment.SettingsFragment
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageOrder
import com.example.tridentmacbookpro.pickmelocals.utils.ChatTypeMetaDataId
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.example.tridentmacbookpro.pickmelocals.utils.replaceFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * The navigation listener is attached only at the end of hub(), and the navigation view stays
 * hidden until then, so tab taps are not handled before the store lookup has finished or failed.
 */
class HomeActivity : BaseActivity() {
    lateinit var homeVp: ViewPager
    lateinit var bottomNavigation: BottomNavigationView
    /**
     * Last menu item checked by the page-change listener; while null, the listener unchecks item 0
     * instead.
     */
    var prevMenuItem: MenuItem? = null
    lateinit var pickMeLocals: PickMeLocals
    lateinit var myPreference: MyPreferences
    /**
     * Nullable, yet every use dereferences it with !!, so any caller relies on onCreate having
     * assigned it first.
     */
    var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * Produces a day-month-year string with an abbreviated month name in the device locale; the
     * result is only ever compared as text with CURRENTDATA to detect that the calendar day has
     * changed.
     */
    var df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
    var userID: String = ""
    /**
     * Captured once in onCreate and never refreshed, so onBackPressed compares CURRENTDATA against
     * the day the activity was created.
     */
    var formattedDate: String = ""


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val c = Calendar.getInstance()
        val date = c.time
        formattedDate = df.format(date)
        pickMeLocals = PickMeLocals.getInstance()
        homeVp = findViewById(R.id.vp_home)



        FirebaseApp.initializeApp(this)
        myPreference = MyPreferences(this)

        // The !! throws if the preference returns null; an empty string means no user, and a
        // non-empty one marks today as already reloaded so the back and home-key handlers skip
        // their full refresh until the date changes.
        userID = myPreference.getString(MyPreferences.userID)!!
        if (userID.isNotEmpty()) {
            pickMeLocals!!.ISRELOADTODAY = true
        }
        // Starts customer, city and country-code loads; they run in parallel with the store lookup
        // below and nothing here waits for them.
        fetchCustomer()

        // Whichever branch runs, CURRENTDATA ends equal to today's formatted date.
        if (pickMeLocals!!.CURRENTDATA == null || pickMeLocals!!.CURRENTDATA.isEmpty()) {
            pickMeLocals!!.CURRENTDATA = formattedDate
        } else {
            if (pickMeLocals!!.CURRENTDATA != formattedDate) {
                pickMeLocals!!.CURRENTDATA = formattedDate
            }
        }
        // Coupon state is cleared on every creation, so an applied coupon does not carry over into
        // a new launch.
        clearOnly()
        pickMeLocals!!.IS_CART_RELOAD = true
        shimmerLayout = findViewById(com.shopezy.app.R.id.shimmerLayout)
        bottomNavigation = findViewById(R.id.navigationView)
        // The placeholder stays visible and the navigation hidden until hub() reverses both.
        shimmerLayout!!.visibility = View.VISIBLE
        shimmerLayout!!.startShimmerAnimation()
        bottomNavigation.setVisibility(View.GONE)
        // Begins the chain currency, then home screen request, then hub(); this is the only call
        // in onCreate that eventually reveals the UI.
        fetchDeliveryFare()

        homeVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Pager position is used directly as a menu index, so the adapter's page order must
            // match the bottom menu's item order; a position beyond the menu size would throw.
            override fun onPageSelected(position: Int) {
                if (prevMenuItem != null) {
                    prevMenuItem!!.setChecked(false)
                } else {
                    bottomNavigation.getMenu().getItem(0).setChecked(false)
                }
                bottomNavigation.getMenu().getItem(position).setChecked(true)
                prevMenuItem = bottomNavigation.getMenu().getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A stored delivery option is only adopted when it is longer than three characters;
        // anything shorter, or any exception while reading it, keeps the singleton's existing
        // value.
        try {
            val deliveryType = myPreference.getString(MyPreferences.DELIVERYOPTION)
            if (deliveryType != null && !deliveryType.isEmpty() && deliveryType != "" && deliveryType.length > 3) {
                pickMeLocals!!.deliveryOptionType = deliveryType
            }
        }catch (e:Exception){

        }


        // When launched from a notification, the orders screen opens on top while this activity
        // continues its own loading underneath.
        if (pickMeLocals!!.isNotification) {
            startActivity(Intent(this, YourOrdersActivity::class.java))
        }

    }

    /**
     * Resets every coupon field kept in preferences and in the singleton to empty values: blank id
     * and code, zero discount, an empty JSON object and a new blank coupon model.
     */
    fun clearOnly() {
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        myPreference.setCouponInfo(JSONObject(), this)
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
    }

    /**
     * onStart runs each time the activity becomes visible, so the isRegistered check stops a
     * second registration of the same subscriber.
     */
    override fun onStart() {
        super.onStart()
        Log.e("ove", "Start")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching views that are being torn
     * down.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Handles three message kinds: payment done or navigate home switch to the near-me tab, repeat
     * switches to the cart tab and pager page 2, and refreshListener restarts order tracking; any
     * other message is ignored.
     */
    @Subscribe fun onEvent(paymentDone: SendMessageEvent) {
        if (paymentDone.message == Constant.paymentDone || paymentDone.message == Constant.navigateHome) {
            pickMeLocals!!.currentFragment = 1
            bottomNavigation.setSelectedItemId(R.id.navigation_nearMe)
            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
            Log.d("", supportFragmentManager.backStackEntryCount.toString())
        } else if (paymentDone.message == Constant.repeate) {
            pickMeLocals!!.currentFragment = 3
            homeVp.setCurrentItem(2)
            bottomNavigation.setSelectedItemId(R.id.navigation_cart)
            replaceFragment(this@HomeActivity, CartFragment(), CartFragment.TAG, false)
            Log.d("", supportFragmentManager.backStackEntryCount.toString())
        }else if (paymentDone.message == Constant.refreshListener) {
            setOrderListener()
        }

    }

    /**
     * The customer fetch needs a user, while the city and country-code fetches run only when their
     * arrays in the singleton are empty, so once filled they are not requested again during the
     * process's lifetime.
     */
    fun fetchCustomer() {
        if (userID.isNotEmpty()) {
            FirebaseGetData.getInstance().fetchCustomer(userID) { response, error ->
                pickMeLocals!!.setCustomerSharedInfor(response)
                // The profile image is stored only when the response carries one, so a missing
                // image leaves the previously saved value in place.
                response.customer_Profile_Image?.let {
                    myPreference.putString(MyPreferences.profileImage, it)
                }
            }
        }
        if (pickMeLocals!!.operatingCityArray.isEmpty()) {
            FirebaseGetData.getInstance().fetchOperatingCityMaster { response, error ->
                pickMeLocals!!.setOperatingCityModel(response)
            }
        }
        if (pickMeLocals!!.countryCodeArray.isEmpty()) {
            FirebaseGetData.getInstance().fetchCountryCode { response, error ->
                pickMeLocals!!.countryCodeArray = response
            }
        }
    }
    /**
     * Both branches pass the count straight through, so an empty string reaches showBadge and ends
     * up removing any badge without adding a new one.
     */
    fun showBadgeCount(count: String){
        if (count.length >0) {
            showBadge(this@HomeActivity, bottomNavigation, R.id.navigation_cart, count)
        }else{
            showBadge(this@HomeActivity, bottomNavigation, R.id.navigation_cart, "")
        }
    }

    /**
     * Moves to the explore tab from outside the navigation view; setting selectedItemId also runs
     * the listener's explore branch once hub() has attached it.
     */
    fun more() {
        pickMeLocals!!.currentFragment = 2
        replaceFragment(this@HomeActivity, ExploreFragmentNew(), "ExploreFragment.TAG", false)
        bottomNavigation.selectedItemId = R.id.navigation_explore
        homeVp.currentItem = 1
    }

    /**
     * Rebuilds pager pages only when the app is online and a refresh is pending; before hub() sets
     * an adapter the !! throws and the catch swallows it, so the call does nothing.
     */
    fun refreshvp() {
        try {
            if (pickMeLocals!!.appIsOnline) {
                if (pickMeLocals!!.doDataRefrash) {
                    homeVp.adapter!!.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Maps the stored push notification type to a tab, comparing without regard to case; the
     * common type sets currentFragment to 1 while selecting the settings item, and an unrecognised
     * type falls back to near-me.
     */
    fun nextFargment() {
        if (pickMeLocals!!.pushNotificationType.equals(Constant.notfiCommon, ignoreCase = true)) {
            pickMeLocals!!.currentFragment = 1
            bottomNavigation.selectedItemId = R.id.navigation_settings
        } else if (pickMeLocals!!.pushNotificationType.equals(Constant.notfiproduct, ignoreCase = true)) {
            pickMeLocals!!.currentFragment = 2
            replaceFragment(this@HomeActivity, ExploreFragmentNew(), "ExploreFragment.TAG", false)
            bottomNavigation.selectedItemId = R.id.navigation_explore
        } else if (pickMeLocals!!.pushNotificationType.equals(Constant.notfiCart, ignoreCase = true)) {
            pickMeLocals!!.currentFragment = 3
            replaceFragment(this@HomeActivity, CartFragment(), CartFragment.TAG, false)
            bottomNavigation.selectedItemId = R.id.navigation_cart
        } else {
            pickMeLocals!!.currentFragment = 1
            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
            bottomNavigation.selectedItemId = R.id.navigation_nearMe
        }
    }

    /**
     * Each branch records a tab code in currentFragment (near-me 1, explore 2, cart 3, settings 4,
     * notification 5), moves the pager to the matching page index 0 to 4, swaps the fragment and
     * returns true so the item shows as selected.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->


        when (item.itemId) {
            // Every tab except explore clears categorySearchKeys, so a search filter survives only
            // while moving to explore.
            R.id.navigation_nearMe -> {
                pickMeLocals!!.categorySearchKeys = ""
                pickMeLocals!!.currentFragment = 1
                homeVp.currentItem = 0
                replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_explore -> {
                pickMeLocals!!.currentFragment = 2
                homeVp.currentItem = 1
                replaceFragment(this@HomeActivity, ExploreFragmentNew(), "ExploreFragment.TAG", false)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_cart -> {
                pickMeLocals!!.categorySearchKeys = ""
                pickMeLocals!!.currentFragment = 3
                homeVp.currentItem = 2
                replaceFragment(this@HomeActivity, CartFragment(), CartFragment.TAG, false)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_notification -> {
                pickMeLocals!!.categorySearchKeys = ""
                pickMeLocals!!.currentFragment = 5
                homeVp.currentItem = 3
                replaceFragment(this@HomeActivity, NotificationFragment(), NotificationFragment.TAG, false)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_settings -> {
                pickMeLocals!!.categorySearchKeys = ""
                pickMeLocals!!.currentFragment = 4
                homeVp.currentItem = 4
                replaceFragment(this@HomeActivity, SettingsFragment(),
                    com.example.tridentmacbookpro.pickmelocals.fragment.SettingsFragment.TAG, false)
                return@OnNavigationItemSelectedListener true
            }
        }
        // Unknown item ids return false, which leaves the previous selection shown.
        false
    }

    /**
     * Inflates a fresh badge on each call after removing the old one; the badge is added to the
     * item view only when value is non-empty, so an empty value leaves the item without a badge.
     */
    fun showBadge(context: Context, bottomNavigationView: BottomNavigationView, itemId: Int, value: String) {
        removeBadge(bottomNavigationView, itemId)
        val itemView = bottomNavigationView.findViewById<View>(itemId) as BottomNavigationItemView
        val badge = LayoutInflater.from(context).inflate(R.layout.layout_news_badge, bottomNavigationView, false)
        val text = badge.findViewById<View>(com.shopezy.app.R.id.badge_text_view) as TextView
        if (value.length >0) {
            text.text = value
            itemView.addView(badge)
            text.setVisibility(View.VISIBLE)
        }else{
            text.setVisibility(View.INVISIBLE)
        }
    }

    fun removeBadge(bottomNavigationView: BottomNavigationView, itemId: Int) {
        val itemView = bottomNavigationView.findViewById<View>(itemId) as BottomNavigationItemView
        // The check treats a third child as the badge that showBadge appended last; showBadge
        // removes before adding, so at most one badge is kept per item.
        if (itemView.childCount == 3) {
            itemView.removeViewAt(2)
        }
    }

    fun updateStatusBarColor(color: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Plain assignment replaces every other system UI flag with just the light-status-bar
            // flag, giving dark icons over the new colour.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything it cannot parse.
            window.statusBarColor = Color.parseColor(color)
        }
    }

    fun setCartstatus() {
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.Blue_BlackPearl)
        val flags = this.window.decorView.systemUiVisibility
        // Bitwise AND with the inverted flag clears only the light-status-bar bit and keeps the
        // rest; for example flags with that bit plus a fullscreen bit keep only the fullscreen
        // bit, so icons turn light over the dark colour.
        this.window.decorView.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    override fun onBackPressed() {
        // The default back handling runs first; the flag updates below prepare the singleton for
        // the next time the home screen is shown.
        super.onBackPressed()
        if (userID.isNotEmpty()) {
            pickMeLocals!!.backClick = true
            // If the day has rolled over since onCreate, today is marked as not yet reloaded,
            // which sends the next branch into the full refresh.
            if (pickMeLocals!!.CURRENTDATA != formattedDate) {
                pickMeLocals!!.CURRENTDATA = formattedDate
                pickMeLocals!!.ISRELOADTODAY = false
            }
            // A full refresh is queued at most once per day: the first pass sets ISRELOADTODAY, so
            // later back presses the same day only request a cart reload.
            if (!pickMeLocals!!.ISRELOADTODAY) {
                pickMeLocals!!.isFromBackground = true
                pickMeLocals!!.ISRELOADTODAY = true
                pickMeLocals!!.doDataRefrash = true
                pickMeLocals!!.servicesUpdatedTime = 0.0
                pickMeLocals!!.appIsOnline = true
                pickMeLocals!!.IS_CART_RELOAD = true
            } else {
                pickMeLocals!!.IS_CART_RELOAD = true
                pickMeLocals!!.isFromBackground = false
            }
        }
        // Clears per-session checkout values and closes the order listener; the catch branch
        // repeats the same resets so they are attempted even when one assignment throws.
        try {
            pickMeLocals!!.estimeTimeSeconds = 0
            pickMeLocals!!.estimatedTime = ""
            pickMeLocals!!.backClick = false
            pickMeLocals!!.homeService = ""

            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            FirebaseGetData.getInstance().closeListener()
        } catch (e: Exception) {
            pickMeLocals!!.estimeTimeSeconds = 0
            pickMeLocals!!.backClick = false
            pickMeLocals!!.estimatedTime = ""
            pickMeLocals!!.homeService = ""

            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            FirebaseGetData.getInstance().closeListener()
        }
    }

    // Builds an application/x-www-form-urlencoded body from the JSON keys and values
    @Throws(Exception::class)
    private fun getPostDataString(params: JSONObject): String {
        // Example: keys a and b with values 1 and "x y" give a=1&b=x+y, since URLEncoder turns
        // spaces into plus signs; pair order follows the JSONObject's key iterator.
        val result = StringBuilder()
        var first = true
        val itr = params.keys()
        while (itr.hasNext()) {
            val key = itr.next()
            val value = params.get(key)
            // The flag keeps the ampersand off the front of the first pair.
            if (first) {
                first = false
            } else {
                result.append("&")
            }
            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return result.toString()
    }

    /**
     * Writes the current store and city ids to the customer's shared record with a server-side
     * timestamp; the callback ignores both result and error.
     */
    fun customerStoreCityIdUpdate() {
        if (userID.isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["Document_Id"] = userID
            map["Ref_Customer_Store_Id"] = myPreference.serviceStoreId.toString()
            map["Ref_Customer_City_Id"] = myPreference.cityId.toString()
            map["Updated_At"] = FieldValue.serverTimestamp()
            FirebasePostData.getInstance().updateCustomerSharedInfo(userID, map) { _, _ -> }
        }
    }

    fun fetchDeliveryFare() {
        // Both paths end in fetchHomeScreenDetails, so currencies are present in the singleton
        // before the home screen request goes out.
        if (pickMeLocals!!.currencyArray != null && !pickMeLocals!!.currencyArray.isEmpty()) {
            fetchHomeScreenDetails()
        } else {
            FirebaseGetData.getInstance().fetchCurrencyWithOutListener { response, error ->
                pickMeLocals!!.currencyArray = response
                fetchHomeScreenDetails()
            }
        }
    }

     /**
      * This runs on a background thread. hub() is reached only through emptyStore() or the
      * fetchDeliveryFee callback, and both are posted to the UI thread. An exception in this block
      * is logged and emptyStore() is posted to the UI thread.
      */
     fun fetchHomeScreenDetails() {
        doAsync {
            var conn: HttpURLConnection? = null
            try {
                // The near-me list is emptied before the request, so screens reading it see no
                // stale stores while the request is pending or after it fails.
                pickMeLocals!!.nearMeModelArray = ArrayList()
                val url = URL(Webservices.homeDataGrocery)
                val requestObject = JSONObject()
                requestObject.put("storeid", pickMeLocals!!.serviceStoreID)
                Log.d("storeid", pickMeLocals!!.serviceStoreID)
                requestObject.put("Lng", myPreference.deliveryCityLong)
                requestObject.put("Lat", myPreference.deliveryCityLat)

                conn = url.openConnection() as HttpURLConnection
                // Fields are sent as form pairs built by getPostDataString: storeid from the
                // singleton plus Lng and Lat of the delivery city.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // With 15-second connect and read timeouts, a slow server ends in
                // SocketTimeoutException, which the outer catch turns into emptyStore.
                conn.readTimeout = 15000
                conn.connectTimeout = 15000
                conn.requestMethod = "POST"
                conn.doInput = true
                conn.doOutput = true
                val os = conn.outputStream
                val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8"))
                writer.write(getPostDataString(requestObject))
                writer.flush()
                writer.close()
                os.close()
                // Both the HTTP status and the ReturnCode field inside the body must equal 200;
                // any other value on either level clears the store through emptyStore.
                if (conn.responseCode == 200) {
                    val reader = BufferedReader(
                        InputStreamReader(conn.inputStream))
                    val stringBuffer = StringBuffer("")
                    reader.forEachLine { line ->
                        stringBuffer.append(line)
                    }
                    reader.close()
                    val jo = JSONObject(stringBuffer.toString())
                    if (jo.getInt("ReturnCode") == 200) {
                        pickMeLocals!!.homeService = stringBuffer.toString()
                        // Each getString, getDouble and getInt throws JSONException when its key
                        // is missing, and that lands in the outer catch, so one absent field
                        // discards the whole response and runs emptyStore.
                        pickMeLocals!!.storeAvaliable = jo.getString("Store_Availability_Status")
                        pickMeLocals!!.serviceMinOrderAmt = jo.getDouble("Static_Min_Order_Amount")
                        pickMeLocals!!.serviceBagFees = jo.getDouble("Bag_Fee")
                        pickMeLocals!!.serviceDeliveryFee = jo.getDouble("Delivery_Fee")
                        pickMeLocals!!.serviceValue = jo.getDouble("Service_Value")
                        // The old id is read before the next lines overwrite it, so the topic
                        // switch below can still tell whether the store changed.
                        val previousStoreID = myPreference.storeId
                        pickMeLocals!!.serviceStoreID = jo.getString("Store_Id")
                        myPreference.serviceStoreId = jo.getString("Store_Id")
                        pickMeLocals!!.serviceType = jo.getInt("Service_Type")
                        pickMeLocals!!.cashBack_fee = jo.getDouble("Cash_Back_Fee")
                        pickMeLocals!!.cashBack_amt = jo.getString("Cash_Back_Category")
                        myPreference.storeId = jo.getString("Store_Id")
                        myPreference.cityId = jo.getString("City_Id")
                        // The currency id is nested inside the Offers object; if Offers is missing
                        // the whole response is treated as a failure.
                        myPreference.currencyId = jo.getJSONObject("Offers").getString("Ref_Currency_Id")
                        // Failures inside this block are shown to the user in a bottom sheet but
                        // do not stop the flow, so loading continues with the store-id check
                        // below.
                        try {
                            if (userID.isNotEmpty() && jo.getString("Store_Id").isNotEmpty()) {
                                FirebaseGetData.getInstance().fetchCustomerStoreOrderCount(userID, jo.getString("Store_Id")) { }
                            }

                            // Unchanged store keeps the current topic subscriptions; a changed one
                            // drops the old store topic and All first, but only when an old id
                            // existed.
                            if (previousStoreID == jo.getString("Store_Id")) {
                                Log.e("storeId", "previousStoreID & current id both are equal")
                            } else {
                                if (previousStoreID!!.isNotEmpty()) {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(previousStoreID)

                                    FirebaseMessaging.getInstance().unsubscribeFromTopic("All")
                                }

                            }
                            // Runs whether or not the store changed, so the device ends subscribed
                            // to the current store's topic even after a first launch.
                            getFirestoreTopic(jo.getString("Store_Id"))

                        } catch (e: Exception) {

                            if (e.toString().isNotEmpty()){
                                runOnUiThread (Runnable {
                                    ShowBottomSheet(this@HomeActivity, "Storefront", e.message ?: e.toString())
                                })
                            }
                        }

                        // An empty Store_Id has already been saved to preferences above, so
                        // emptyStore sees the same empty id that hub() tests.
                        if (jo.getString("Store_Id").isEmpty()) {
                            runOnUiThread (Runnable {
                                emptyStore()
                            })
                        } else {
                            pickMeLocals!!.appIsOnline = true
                            // The address store id is pushed only while
                            // isCustomerAddressStoreUpdate is false and an id is present.
                            if (!pickMeLocals!!.isCustomerAddressStoreUpdate) {
                                if (pickMeLocals!!.customerAddressStoreID.length > 0) {
                                    FirebasePostData.getInstance()
                                        .updateCustomerAddressStoreIdUpdate(pickMeLocals!!.customerAddressStoreID)
                                }
                            }
                            // hub() runs only after the delivery fee fetch answers, once the
                            // callback has stored the store's fees, slot time and location.
                            FirebaseGetData.getInstance().fetchDeliveryFee(jo.getString("Store_Id"), FetchHomeScreenDetailsCallback(this@HomeActivity))

                        }
                    } else {
                        runOnUiThread (Runnable {
                            emptyStore()
                        })
                    }


                } else {
                    runOnUiThread (Runnable {
                        emptyStore()
                    })

                }
            } catch (e: Exception) {
                e.stackTrace
                Log.e("errrrrrrrr", e.toString())
                runOnUiThread (Runnable {
                    emptyStore()
                })
            } finally {
                // Runs on success and on every failure path, releasing the connection even when
                // the body could not be read.
                conn?.disconnect()
            }
        }
    }

    /**
     * Clears the cached service response and stored store id, so hub() skips every store-dependent
     * load and only reveals the UI and sets up tabs.
     */
    fun emptyStore() {

        pickMeLocals!!.homeService = ""
        myPreference.storeId = ""
        hub()

    }

    /**
     * Resubscribes this device to the store's topic and the All topic in a fixed order.
     */
    fun getFirestoreTopic(storeID: String) {


        try {
            // The steps are nested: after All is dropped successfully, the store topic is dropped,
            // and once that completes the store topic and All are subscribed again; if the first
            // unsubscribe fails, none of the later steps run.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("All").addOnSuccessListener { FirebaseMessaging.getInstance().unsubscribeFromTopic(storeID).addOnCompleteListener { FirebaseMessaging.getInstance().subscribeToTopic(storeID).addOnCompleteListener { task -> if (task.isSuccessful){

                }
            }
                FirebaseMessaging.getInstance().subscribeToTopic("All")
            } }
        } catch (e: Exception) {
            // The catch handles only exceptions thrown while setting up the calls, not failures
            // reported later by the tasks.
            FirebaseMessaging.getInstance().subscribeToTopic(storeID).addOnCompleteListener { task -> if (task.isSuccessful){

            }
            }
            FirebaseMessaging.getInstance().subscribeToTopic("All")

        }

    }




    /**
     * Must run on the UI thread, since it touches views and replaces fragments.
     */
    fun hub(){
        // Store-dependent loads need a stored store id; emptyStore clears it, so after a failed
        // lookup only the UI reveal and tab setup below run.
        if (!myPreference.storeId.isNullOrEmpty()) {
            customerStoreCityIdUpdate()
            // The out-of-stock list is copied into the singleton and announced with an outOfStock
            // event so open screens can refresh.
            FirebaseGetData.getInstance().fetchOutofStockList1(this,
                { res, errorStr, error ->
                    pickMeLocals!!.outOfStockArray = res
                    val send = SendMessageEvent(Constant.outOfStock)
                    EventBus.getDefault().post(send)
                })

            FirebaseGetData.getInstance().fetchStoreModel1(myPreference.storeId!!,
                1) { storesAry, error ->
                try {
                    // Fees, slot time, minimum order and category lists are copied from the
                    // singleton's storeDetailModel rather than from the storesAry passed in; if
                    // that model is null the catch zeroes estimatedDis and no storeMaster event is
                    // posted.
                    val storeDetailModel = pickMeLocals!!.storeDetailModel
                    pickMeLocals!!.delivryFee = storeDetailModel!!.delivery_Fee
                    pickMeLocals!!.orderSlotTime = storeDetailModel.ref_Slot_Time_Mins
                    pickMeLocals!!.bagFee = storeDetailModel.bag_Fee
                    pickMeLocals!!.minOrdrAmnt = storeDetailModel.min_Order_Amount
                    pickMeLocals!!.exclude_Min_Order_Category_List =
                        storeDetailModel.exclude_Min_Order_Category_List
                    pickMeLocals!!.set18AgeCate(storeDetailModel.category_18_List)
                    pickMeLocals!!.cashBlockCategory = storeDetailModel.cash_Block_Category

                    val send = SendMessageEvent(Constant.storeMaster)
                    EventBus.getDefault().post(send)
                } catch (e: Exception) {
                    myPreference.estimatedDis = 0.0

                }
            }

            // This local shadows the field and rereads the id from preferences; the !! throws if
            // the preference is null.
            val userID = myPreference.getString(MyPreferences.userID)!!

            // Every coupon id assigned to the user triggers its own master-document fetch, and all
            // fetches share one list that HubCouponCallback fills as answers arrive.
            FirebaseGetData.getInstance().fetchCouponIndiviual(userID) { indCouponres ->
                if (indCouponres.size > 0) {
                    val couponMasterList = ArrayList<CuponMasterModel>()
                    for (couponID in indCouponres) {
                        FirebaseGetData.getInstance().fetchCouponMasterDoc(couponID, HubCouponCallback(couponMasterList, indCouponres, this@HomeActivity))
                    }
                }

            }
        }


        // This reveal runs on every path through hub(), including a failed store lookup.
        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE
        bottomNavigation.visibility = View.VISIBLE
        // Guests only reset servicesUpdatedTime; signed-in users get notification routing and
        // order tracking.
        if (userID == "") {
            pickMeLocals!!.servicesUpdatedTime = 0.0
        } else {
            if (pickMeLocals!!.appIsOnline) {
                if (myPreference.storeId!!.isNotEmpty()) {
                    // Routing happens only for a pending notification: common, product and cart
                    // types all open near-me, the order type opens settings, and only if the type
                    // matches none of them is the saved currentFragment restored.
                    if (pickMeLocals!!.notifReceived) {
                        if (pickMeLocals!!.pushNotificationType
                                .equals(Constant.notfiCommon, ignoreCase = true)
                        ) {
                            // Only the common type clears notifReceived here; the other three
                            // types leave it set.
                            pickMeLocals!!.notifReceived = false
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        } else if (pickMeLocals!!.pushNotificationType
                                .equals(Constant.notfiproduct, ignoreCase = true)
                        ) {
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        } else if (pickMeLocals!!.pushNotificationType
                                .equals(Constant.notfiCart, ignoreCase = true)
                        ) {
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        } else if (pickMeLocals!!.pushNotificationType
                                .equals(Constant.notfiOrder, ignoreCase = true)
                        ) {
                            pickMeLocals!!.currentFragment = 4
                            replaceFragment(this@HomeActivity, SettingsFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_settings
                        }
                        else if (pickMeLocals!!.currentFragment == 1) {
                            // These branches restore the tab the user last had, using the codes
                            // written by the navigation listener.
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        } else if (pickMeLocals!!.currentFragment == 2) {
                            pickMeLocals!!.currentFragment = 2
                            replaceFragment(this@HomeActivity, ExploreFragmentNew(), "ExploreFragment.TAG", false)
                            bottomNavigation.selectedItemId = R.id.navigation_explore
                        } else if (pickMeLocals!!.currentFragment == 3) {
                            pickMeLocals!!.currentFragment = 3
                            replaceFragment(this@HomeActivity, CartFragment(), CartFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_cart
                        } else if (pickMeLocals!!.currentFragment == 4) {
                            pickMeLocals!!.currentFragment = 4
                            bottomNavigation.selectedItemId = R.id.navigation_settings
                        } else if (pickMeLocals!!.currentFragment == 5) {
                            pickMeLocals!!.currentFragment = 5
                            bottomNavigation.selectedItemId = R.id.navigation_notification
                        } else {
                            // An unrecognised tab code falls back to near-me and clears the
                            // pending notification.
                            pickMeLocals!!.notifReceived = false
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        }
                    }
                    // A pending chat notification opens the admin chat; the flag is not cleared
                    // here, so it stays set for later checks such as onResume.
                    if (pickMeLocals!!.chatNotificationReceived) {
                        pickMeLocals!!.currentFragment = 1
                        val chatIntent = Intent(this, ChatActivity::class.java)
                        chatIntent.putExtra("flag", ChatTypeMetaDataId.adminChat)
                        startActivity(chatIntent)
                    }
                }
            }
            setOrderListener()
        }
        // A new adapter is installed on each hub() call, replacing any pages created by an earlier
        // call.
        val adapter = HomePageVpAdapter(supportFragmentManager)
        homeVp.adapter = adapter
        // Keeps two pages on each side of the current one alive, so neighbouring tabs are not
        // recreated when swiped to.
        homeVp.offscreenPageLimit = 2
        // Attached only now, so navigation taps before this point do not swap fragments.
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Tells listeners that the home screen has finished its setup.
        val send = SendMessageEvent(Constant.homeRef)
        EventBus.getDefault().post(send)
    }

    /**
     * Requests Play in-app review info and, when that succeeds, launches the review flow over this
     * activity; failures are only logged and exceptions are swallowed.
     */
    fun getAppReviewAlert(){
        try {
            val reviewManager = ReviewManagerFactory.create(this)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { request1 ->
                if (request1.isSuccessful) {
                    val reviewInfo = request1.result as ReviewInfo
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { }
                    flow.addOnFailureListener { e ->
                        Log.e("asdfghjkl", e.message!!)
                    }
                } else {
                    Log.e("asdfghjkl", "problem")
                }
            }
        } catch (ex: Exception) {
        }

    }

    fun setOrderListener() {
        if (userID.isNotEmpty()) {
            try {
                val c1 = Calendar.getInstance()
                // The lookup starts two days before now: called at noon, it uses noon two days
                // earlier.
                c1.add(Calendar.DAY_OF_MONTH, -2)

                FirebaseGetData.getInstance().checkOrderStatus(userID, c1.getTime(), this,
                    { response, error ->
                        if (response.trim().isNotEmpty()) {
                            // Any existing listener is closed before a new one opens, so only one
                            // order listener is active at a time.
                            FirebaseGetData.getInstance().closeListener()
                            FirebaseGetData.getInstance().orderStatusListener(response, SetOrderListenerCallback(this@HomeActivity))
                        } else {
                            // With no order in the window, a blank order model is stored and an
                            // orderCompleted event tells listeners there is nothing to track.
                            pickMeLocals!!.orderModelStatus = OrderModel()
                            val send = SendMessageOrder(Constant.orderCompleted, OrderModel())
                            EventBus.getDefault().post(send)
                        }
                    })

            } catch (e: Exception) {
                // A failure while starting the check is reported the same way as having no recent
                // order.
                pickMeLocals!!.orderModelStatus = OrderModel()
                val send = SendMessageOrder(Constant.orderCompleted, OrderModel())
                EventBus.getDefault().post(send)
            }

        }
    }

    /**
     * Acts only for a signed-in user while the app is marked online, either following a pending
     * notification or rebuilding pages when a refresh was queued.
     */
    override fun onResume() {
        super.onResume()
        Log.e("HomeActiviiry", "resume")
        if (userID != "") {
            if (pickMeLocals!!.appIsOnline) {
                // This mirrors the routing in hub(), but also hides the shimmer, because onResume
                // can run before the store lookup has finished.
                if (pickMeLocals!!.notifReceived) {
                    shimmerLayout!!.stopShimmerAnimation()
                    shimmerLayout!!.visibility = View.GONE
                    // Common, product and cart notifications reset servicesUpdatedTime and open
                    // near-me; only the common type clears notifReceived.
                    if (pickMeLocals!!.pushNotificationType
                            .equals(Constant.notfiCommon, ignoreCase = true)
                    ) {
                        pickMeLocals!!.servicesUpdatedTime = 0.0
                        pickMeLocals!!.notifReceived = false
                        pickMeLocals!!.currentFragment = 1
                        replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                        bottomNavigation.selectedItemId = R.id.navigation_nearMe
                    } else if (pickMeLocals!!.pushNotificationType
                            .equals(Constant.notfiproduct, ignoreCase = true)
                    ) {
                        pickMeLocals!!.servicesUpdatedTime = 0.0
                        pickMeLocals!!.currentFragment = 1
                        replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                        bottomNavigation.selectedItemId = R.id.navigation_nearMe
                    } else if (pickMeLocals!!.pushNotificationType
                            .equals(Constant.notfiCart, ignoreCase = true)
                    ) {
                        pickMeLocals!!.servicesUpdatedTime = 0.0
                        pickMeLocals!!.currentFragment = 1
                        replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                        bottomNavigation.selectedItemId = R.id.navigation_nearMe
                    } else if (pickMeLocals!!.pushNotificationType
                            .equals(Constant.notfiOrder, ignoreCase = true)
                    ) {
                        pickMeLocals!!.currentFragment = 4
                        replaceFragment(this@HomeActivity, SettingsFragment(), NearMeFragment.TAG, false)
                        bottomNavigation.selectedItemId = R.id.navigation_settings
                    }
                } else {
                    // doDataRefrash is set by the back, home-key and recent-apps handlers on the
                    // first pass of a new day; it is cleared here after use, so the rebuild
                    // happens once per queued refresh.
                    if (pickMeLocals!!.doDataRefrash) {
                        refreshvp()
                        shimmerLayout!!.stopShimmerAnimation()
                        shimmerLayout!!.visibility = View.GONE
                        pickMeLocals!!.doDataRefrash = false
                        pickMeLocals!!.servicesUpdatedTime = 0.0
                        pickMeLocals!!.notifReceived = false
                        // Restores the last tab from currentFragment using the navigation
                        // listener's codes; an unknown code falls back to near-me.
                        if (pickMeLocals!!.currentFragment == 1) {
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        } else if (pickMeLocals!!.currentFragment == 2) {
                            pickMeLocals!!.currentFragment = 2
                            replaceFragment(this@HomeActivity, ExploreFragmentNew(), "ExploreFragment.TAG", false)
                            bottomNavigation.selectedItemId = R.id.navigation_explore
                        } else if (pickMeLocals!!.currentFragment == 3) {
                            pickMeLocals!!.currentFragment = 3
                            replaceFragment(this@HomeActivity, CartFragment(), CartFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_cart
                        } else if (pickMeLocals!!.currentFragment == 4) {
                            pickMeLocals!!.currentFragment = 4
                            replaceFragment(this@HomeActivity, SettingsFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_settings
                        } else if (pickMeLocals!!.currentFragment == 5) {
                            pickMeLocals!!.currentFragment = 5
                            replaceFragment(this@HomeActivity, NotificationFragment(), NotificationFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_notification
                        } else {
                            pickMeLocals!!.currentFragment = 1
                            replaceFragment(this@HomeActivity, NearMeFragment(), NearMeFragment.TAG, false)
                            bottomNavigation.selectedItemId = R.id.navigation_nearMe
                        }
                    }
                }
                // Runs on each resume while chatNotificationReceived stays set, reopening the
                // admin chat.
                if (pickMeLocals!!.chatNotificationReceived) {
                    shimmerLayout!!.stopShimmerAnimation()
                    shimmerLayout!!.visibility = View.GONE
                    pickMeLocals!!.currentFragment = 1
                    val chatIntent = Intent(this, ChatActivity::class.java)
                    chatIntent.putExtra("flag", ChatTypeMetaDataId.adminChat)
                    startActivity(chatIntent)
                }
            }
        }


    }



    /**
     * A nested class, not inner, so it holds no reference to the activity and reaches shared state
     * only through the singleton and preferences.
     */
    class InnerReceiver : BroadcastReceiver() {

        /**
         * Extra key and reason values read from close-system-dialog broadcasts; only the home-key
         * and recent-apps reasons are acted on.
         */
        val SYSTEM_DIALOG_REASON_KEY = "reason"
        val SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions"
        val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        lateinit var myPreference: MyPreferences
        lateinit var pickMeLocals: PickMeLocals
        /**
         * Preferences and the singleton are fetched again on every broadcast, since the receiver
         * holds no state between calls.
         */
        public override fun onReceive(context: Context, intent: Intent) {
            myPreference = MyPreferences(context)
            pickMeLocals = PickMeLocals.getInstance()
            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val c = Calendar.getInstance()
            val formattedDate = df.format(c.time)
            val action = intent.action
            // Runs before the action check, so any broadcast reaching this receiver resets the
            // daily reload flag once the date has changed.
            if (pickMeLocals.CURRENTDATA != formattedDate) {
                pickMeLocals.CURRENTDATA = formattedDate
                pickMeLocals.ISRELOADTODAY = false
            }
            // Home and recent-apps presses get identical treatment; other reasons, and broadcasts
            // without a reason, change nothing beyond the date check.
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason != null) {
                    Log.e("ove11", "action:$action,reason:$reason")
                    Log.e("HomeActiviiry", "home press")
                    if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                        // Example: CURRENTDATA still holds the previous day, so the check above
                        // set ISRELOADTODAY false; a home press then queues doDataRefrash, which
                        // the next onResume uses to rebuild the pager.
                        if (!pickMeLocals.ISRELOADTODAY) {
                            pickMeLocals.isFromBackground = true
                            pickMeLocals.ISRELOADTODAY = true
                            pickMeLocals.doDataRefrash = true
                            pickMeLocals.servicesUpdatedTime = 0.0
                            pickMeLocals.appIsOnline = true
                            pickMeLocals.IS_CART_RELOAD = true
                        } else {
                            pickMeLocals.isFromBackground = false
                            pickMeLocals.IS_CART_RELOAD = true
                        }
                        Log.e("ove11", "SYSTEM_DIALOG_REASON_HOME_KEY")
                    } else if (reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                        // Same flag handling as the home-key branch, so leaving through recent
                        // apps also queues at most one full refresh per day.
                        if (!pickMeLocals.ISRELOADTODAY) {
                            pickMeLocals.isFromBackground = true
                            pickMeLocals.ISRELOADTODAY = true
                            pickMeLocals.doDataRefrash = true
                            pickMeLocals.servicesUpdatedTime = 0.0
                            pickMeLocals.appIsOnline = true
                            pickMeLocals.IS_CART_RELOAD = true
                        } else {
                            pickMeLocals.isFromBackground = false
                            pickMeLocals.IS_CART_RELOAD = true
                        }
                        Log.e("ove11", "SYSTEM_DIALOG_REASON_RECENT_APPS")
                    }
                }
            }
        }
    }

}
