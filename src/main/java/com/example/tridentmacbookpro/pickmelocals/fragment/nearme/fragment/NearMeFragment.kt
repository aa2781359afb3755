/*
 * Runs the home "near me" screen: a banner pager, a store header, a sectioned list of NearModelNew
 * items, and overlays for the no-store and no-connection states. The list comes from one of two
 * places. loadHomeData reads arrays already cached on the PickMeLocals singleton, and
 * callRecyclerVw reads NearMeViewModelNew LiveData. Both drop or move the happy hour section and
 * pass the result to setAdapter, which also rebuilds the banners and may show a referral dialog.
 * EventBus SendMessageEvent messages reload the list, refresh stock or rebuild the header. The
 * fragment is registered in onStart and unregistered in onDestroyView. After a load, pending push
 * notification fields either show HTML in a WebView dialog or open HomeDetailActivity for the
 * matching section.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.tridentmacbookpro.pickmelocals.BR
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.Model.StoretimeModel
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter.HomeScreenBannerAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantdetail.RestaurantDetail
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.NearMeFragmentBinding
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensasLightTextView
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.NearMeAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.NearMeViewModelNew
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.BottomDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import com.viewpagerindicator.CirclePageIndicator

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

/**
 * Fragment that also serves as the click listener for the address bar and as the
 * NearMeAdapter.ISMORE callback the adapter calls when more is requested. Most views are lateinit
 * and bound in onCreateView or onViewCreated, so the helper methods must only run once the view
 * exists.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class NearMeFragment : Fragment(), View.OnClickListener, NearMeAdapter.ISMORE {
    var reviewInfo: ReviewInfo? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * A single adapter instance is reused. setAdapter and getOutOfStockData only replace its data
     * and reattach it to the RecyclerView.
     */
    var nearMeAdapter: NearMeAdapter = NearMeAdapter()
    private var nearMeViewModel: NearMeViewModelNew? = null
    private lateinit var toolbar: RelativeLayout
    lateinit var bottomNavigation: BottomNavigationView
    private lateinit var storeAddressTxt: TextView
    lateinit var myPreference: MyPreferences
    private lateinit var navigationView: View
    private lateinit var locationView: View
    private lateinit var deliveryAddressTxtView: TextView
    lateinit var nearMeRecyclerView: RecyclerView
    lateinit var noStoreTxtVw: TextView
    /**
     * Shared singleton that carries cached store data, push notification state and one-shot flags
     * between screens. It is read throughout and set again in onCreateView and onViewCreated.
     */
    var pickMeLocals: PickMeLocals? = null
    private lateinit var welcomeTxtViewLottie: LottieAnimationView
    private lateinit var shopezyLogoViewLottie: LottieAnimationView
    private lateinit var homeLogBgColor: RelativeLayout
    private lateinit var shopezyLogoView: ImageView
    private lateinit var storeName: TextView
    private lateinit var curveLayout: LinearLayout
    private lateinit var storeType: TextView
    private lateinit var imgjson: LottieAnimationView
    private lateinit var imgHomeSanta: LottieAnimationView
    private lateinit var deliveryTime: TextView
    private lateinit var welcomeTxtView: TextView
    private lateinit var welcomeLineView: FrameLayout
    private lateinit var groceryTxtView: TextView
    lateinit var linGroceryDescripTxt: LinearLayout
    private var myClip: ClipData? = null
    var myClipboard: ClipboardManager? = null
    /**
     * Read from preferences in onCreateView. It is passed to the banner adapter and checked before
     * the referral dialog is offered.
     */
    var progress = 1
    var currencyCode = ""
    /**
     * Becomes true once a list has been shown, either from the cache in loadHomeData or from
     * LiveData in callRecyclerVw. The out-of-stock and store-master events ignore messages until
     * then.
     */
    private var isDataLoaded = false
     /**
      * Firestore listener registration. onDestroy removes it when it is set.
      */
     var li: ListenerRegistration? = null
    lateinit var viewPager: ViewPager
    private lateinit var circlePageIndicator: CirclePageIndicator
    /**
     * Passed to the adapter with the list. Whenever the singleton's array is null or empty, it is
     * replaced by a new empty list, so the adapter never receives null from the loading paths.
     */
    private var mOutofStockList = ArrayList<OutOfStockModel>()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Holds the timer that advances the banners, so a rebuild or onDestroyView can cancel it.
     */
    private var bannerTimer: Timer? = null

    private lateinit var storeNameTxt: TextView

    companion object {
        /**
         * Tag string taken from Constant.nearMeFragment.
         */
        val TAG: String = Constant.nearMeFragment
    }
    override fun onStart() {
        super.onStart()
        // onStart can run again after onStop without the view being destroyed. The isRegistered
        // check stops EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes of the host activity, so
        // fields such as nearMeAdapter survive a rotation.
        retainInstance = true
        Log.e("ovr", "frg onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // context!! and the casts of activity below require the fragment to be attached. The host
        // must be a HomeActivity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        myPreference = MyPreferences(activity as Context)
        // Starts each new view with an empty out-of-stock list. The loading paths fill it later.
        mOutofStockList = ArrayList()
        (activity as HomeActivity).updateStatusBarColor("#ffffff")

        // The ViewModel is scoped to this fragment, so it survives view re-creation and is shared
        // by every observer registered below.
        nearMeViewModel = ViewModelProvider(this).get(NearMeViewModelNew::class.java)
        // Inflates R.layout.fragment_near_me through data binding and exposes the ViewModel to the
        // layout as the "model" variable.
        val binding: NearMeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_me, container, false)
        binding.setVariable(BR.model, nearMeViewModel)
        Log.e("ovr", "frg onCreateView")
        // Sets the primary clip to empty plain text, then passes the clipboard to
        // PickMeLocals.setCopiedCoupon together with this screen's constant.
        myClipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        myClip = ClipData.newPlainText("text", "")
        myClipboard?.setPrimaryClip(myClip!!)
        pickMeLocals = PickMeLocals.getInstance()
        pickMeLocals!!.setCopiedCoupon(myClipboard!!, Constant.nearMefragment)
        val rootView = binding.root

        // The delivery-address bar. Its click goes to onClick, which opens
        // ChooseDeliveryAddActivity.
        toolbar = rootView.findViewById<View>(R.id.lay_loc_address) as RelativeLayout
        toolbar.setOnClickListener(this)
        navigationView = rootView.findViewById(R.id.navigation_view_nearMe)
        storeName = rootView.findViewById(R.id.store_name)
        curveLayout = rootView.findViewById(R.id.curve_layout)
        storeType = rootView.findViewById(R.id.store_type)
        deliveryTime = rootView.findViewById(R.id.delivery_time)
        viewPager = rootView.findViewById(R.id.viewpager_intro)
        circlePageIndicator = rootView.findViewById(R.id.vp_indicator_circle)
        storeNameTxt = rootView.findViewById(R.id.store_name_txt)
        storeAddressTxt = rootView.findViewById(R.id.store_address)
        locationView = rootView.findViewById(R.id.view_location)

        // Tapping the store header opens RestaurantDetail.
        rootView.findViewById<RelativeLayout>(R.id.store_layout).setOnClickListener()
        {
            startActivity(Intent(activity, RestaurantDetail::class.java))
        }
        // The back arrow finishes the whole host activity, not just this fragment.
        rootView.findViewById<ImageView>(R.id.img_back).setOnClickListener()
        {
            activity!!.finish()
        }
        locationView.setOnClickListener(this)
        // The stored user id must be non-null because of the !!. An empty id skips the customer
        // fetches.
        val userId = myPreference.getString(MyPreferences.userID)!!
        if (userId.isNotEmpty()) {
            // Stores the fetched customer info on the singleton, then asks for the delivery option
            // for homeAddressTag. Both the error and the second callback's values are ignored.
            FirebaseGetData.instance.fetchCustomer(userId) { customerSharedInfoModel, error ->
                pickMeLocals!!.setCustomerSharedInfor(customerSharedInfoModel)
                FirebaseGetData.instance.FetchCustomerDeliveryOption(userId, pickMeLocals!!.homeAddressTag) { _, _ -> }
            }
        }
        // Must be non-null in preferences because of the !!.
        currencyCode = myPreference.currencyCode!!

        // Observing with viewLifecycleOwner ties the banner updates to this view, so they stop
        // when the view is destroyed.
        nearMeViewModel?.offerHeaderListLiveData?.observe(viewLifecycleOwner, Observer {
            setOfferAdapter(it)
        })
        return rootView
    }

    /**
     * Builds the banner pager from the offer headers and restarts the auto-advance timer. It is
     * called from the offer header observer and from every setAdapter call, so each list refresh
     * also resets the banners.
     */
    fun setOfferAdapter(it: java.util.ArrayList<OffersHeaderModel>) {
        // Uses the activity's fragment manager because the banner adapter is fragment based. This
        // requires the fragment to be attached.
        val fragmentPagerAdapter = HomeScreenBannerAdapter(activity!!.supportFragmentManager, it, currencyCode)
        viewPager.adapter = fragmentPagerAdapter
        circlePageIndicator.setViewPager(viewPager)

        // Auto-advances the banner pager every five seconds
        bannerTimer?.cancel()
        // Any previous timer is cancelled on the line above. That keeps exactly one timer driving
        // the pager even though the method runs many times.
        val mTimer = Timer()
        bannerTimer = mTimer
        // Counts ticks from the first page. It is local, so each rebuild starts again at 0.
        var offset = 0
        // TimerTask runs on the Timer's own background thread, so the page change is posted to the
        // UI thread. offset rises by one on each tick and goes back to 0 on the tick after it
        // reaches the last banner.
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                // activity!! requires the fragment to still be attached when a tick fires.
                // onDestroyView cancels the timer to stop ticks after the view is gone.
                activity!!.runOnUiThread {
                    // With 3 banners, the first tick comes 5 seconds after scheduling. Offset then
                    // goes 1, 2, 0, 1, and so on, one step every 5 seconds.
                    if (offset == it.size - 1) {
                        offset = 0
                        viewPager.currentItem = offset
                    } else {
                        offset++
                        viewPager.currentItem = offset
                    }

                }
            }
        }, 5000, 5000)
    }

    /**
     * Binds the remaining views, starts the ViewModel calls and picks how the list is loaded.
     * Either a fresh fetch runs after a home store click, or the cached data in PickMeLocals is
     * reused. The delivery address and the offline state are applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nearMeRecyclerView = view.findViewById(R.id.nearMe_recyclerVw_nearMe)
        // The list scrolls vertically. setHasFixedSize tells the RecyclerView that content changes
        // don't alter its own size.
        nearMeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        nearMeRecyclerView.setHasFixedSize(true)
        linGroceryDescripTxt = view.findViewById<View>(R.id.lin_grocery_descrip_txt) as LinearLayout
        deliveryAddressTxtView = view.findViewById(R.id.deliveryAddress_textvw_nearMe)
        pickMeLocals = PickMeLocals.getInstance()
        noStoreTxtVw = view.findViewById(R.id.noStore_txtVw_nearMe)
        welcomeTxtView = view.findViewById(R.id.welcome_txt_nearme)
        welcomeTxtViewLottie = view.findViewById<LottieAnimationView>(R.id.welcome_txt_nearme_lottie)
        homeLogBgColor = view.findViewById(R.id.lay_shopezy_logo_nearme)
        shopezyLogoView = view.findViewById(R.id.shopezy_logo_nearme)
        welcomeLineView = view.findViewById(R.id.welcome_line_nearme)
        welcomeLineView.visibility = View.GONE
        groceryTxtView = view.findViewById(R.id.grocery_descrip_txt)
        // The bottom navigation belongs to the host activity's layout, not this fragment's.
        // getIsMore uses it to switch tabs.
        bottomNavigation = activity!!.findViewById(R.id.navigationView)
        shimmerLayout = view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout) as ShimmerFrameLayout?
        imgjson = view.findViewById<View>(R.id.animq) as LottieAnimationView
        imgHomeSanta = view.findViewById<View>(R.id.img_home_santa) as LottieAnimationView
        shopezyLogoViewLottie = view.findViewById<View>(R.id.shopezy_logo_nearme_lotte) as LottieAnimationView
        val myPreferences = MyPreferences(activity as Context)
        // The ViewModel gets its context and preferences before any of the calls below use it.
        nearMeViewModel!!.setContext(context!!, myPreferences)
        val userId = myPreferences.getString(MyPreferences.userID)!!
        if (userId.isNotEmpty()) {
            // Runs only for a signed-in user. The postTokenDetails result is ignored.
            nearMeViewModel!!.getStripCustomerID(userId)
            nearMeViewModel!!.postTokenDetails(activity!!) { _, _ -> }
        }
        // Hides the header and address views until a list is ready. loadHomeData or the LiveData
        // observer shows them again.
        viewLogoViewGone()
        nearMeViewModel!!.fetchStoreDetails()
        // A static banner logo is loaded only when animations are off and a logo URL is set.
        // Otherwise sethomeLogoLabel decides what shows.
        if (!pickMeLocals!!.is_Animation_Enabled) {
            if (pickMeLocals!!.bannerLogo.isNotEmpty()) {
                Glide.with(requireActivity()).load(pickMeLocals!!.bannerLogo).listener(object : RequestListener<Drawable?> {
                    // Returning false lets Glide run its normal failure handling on the ImageView.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // The description text appears only once the logo has actually loaded.
                    // Returning false still lets Glide put the drawable into shopezyLogoView.
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        groceryTxtView.visibility = View.VISIBLE
                        return false
                    }
                }).into(shopezyLogoView)
            }
        }
        val currentTime = System.currentTimeMillis()
        pickMeLocals!!.servicesUpdatedTime
        if (userId.isNotEmpty()) {
            // An inactive customer gets a bottom sheet with Constant.inactiveMsg. return@ leaves
            // only this callback, so the loading below is not stopped by it.
            FirebaseGetData.instance.fetchCustomerISActive(userId) { value, e ->
                val active = value
                if (!active) {
                    activity?.let {
                        BottomDialog.ShowBottomSheet(it, "Shopezy", Constant.inactiveMsg, false)
                    }
                    return@fetchCustomerISActive
                }
            }
        }
        // The flag is one-shot. A home store click forces a fresh fetch through callRecyclerVw,
        // and the flag is then reset so the next view creation reuses the cache through
        // loadHomeData.
        if (pickMeLocals!!.isHomeStoreClicked) {
            viewLogoViewGone()
            callRecyclerVw(currentTime)
            pickMeLocals!!.isHomeStoreClicked = false
        } else {
            loadHomeData()
        }
        locationView.setOnClickListener(this)
        val addressPreferences = MyPreferences(context!!)
        // Uses the saved delivery address when one is present. When it is empty, the text falls
        // back to deliveryAddressTemp on the singleton.
        val deliveryAddress = addressPreferences.deliveryAddress!!
        if (deliveryAddress.isNotEmpty()) {
            deliveryAddressTxtView.text = addressPreferences.deliveryAddress
        } else {
            deliveryAddressTxtView.text = pickMeLocals!!.deliveryAddressTemp
        }

        // When offline, the no-connection layout replaces the content. callNetworkListener reloads
        // once the network event reports that the network is back.
        if (!pickMeLocals!!.networkRechable) {
            callNetworkListener()
        }
    }

    /**
     * Shows the list from data already cached on PickMeLocals without fetching, then handles any
     * pending push notification. Any exception clears the loading state and leaves the curve
     * layout visible, so the screen never stays on the shimmer.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadHomeData() {
        try {
            // No fetch happens here, so the shimmer is stopped at once.
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            viewLogoViewVisible()
            // isDataLoaded is set only when the cache has sections. An empty cache leaves the
            // out-of-stock and store-master events ignored.
            if (pickMeLocals!!.nearMeModelArray.size > 0) {
                isDataLoaded = true
                Log.e("Data", true.toString())
            }
            mOutofStockList = pickMeLocals!!.outOfStockArray
            if (mOutofStockList == null || mOutofStockList!!.size == 0) {
                mOutofStockList = ArrayList<OutOfStockModel>()
            }
            // When happy hour is enabled today, the full list goes to setAdapter, which moves the
            // happy hour section up. Otherwise that section is dropped. For example, [A, H, B]
            // with H.refPromoId equal to happy_Hour_Id becomes [A, B].
            val dados: StoreMasterDetails = pickMeLocals!!.storeDetailModel
            if (dados.is_Happy_Hour_Enabled_Today) {
                setAdapter(pickMeLocals!!.nearMeModelArray)
            } else {
                val views = ArrayList<NearModelNew>()
                if (dados.happy_Hour_Id.isNotEmpty()) {
                    for (nmn in pickMeLocals!!.nearMeModelArray) {
                        if (nmn.refPromoId != dados.happy_Hour_Id) {
                            views.add(nmn)
                        }
                    }
                    setAdapter(views)
                } else {
                    setAdapter(pickMeLocals!!.nearMeModelArray)
                }
            }
            // The flag is cleared before HomeActivity.nextFargment is called, so the hand-off
            // happens once per notification.
            if (pickMeLocals!!.notifReceived) {
                pickMeLocals!!.notifReceived = false
                (activity as HomeActivity).nextFargment()
            }
            // Turns off nested scrolling so the list scrolls with its parent instead of on its
            // own.
            nearMeRecyclerView.isNestedScrollingEnabled = false
            // HTML content takes priority over a subtype. The subtype is cleared first so the
            // section branch below doesn't act on the same notification later.
            if (pickMeLocals!!.pushNotificationHtmlType.isNotEmpty()) {
                pickMeLocals!!.pushNotificatioSubType = ""
                val dialog: AlertDialog = AlertDialog.Builder(activity as Context, R.style.Refferal).create()
                val li = activity!!.layoutInflater
                val dialogView = li.inflate(R.layout.layout_html_view, null)
                val closeBtn = dialogView.findViewById<TextView>(R.id.txt_html_close)
                val webViews = dialogView.findViewById<WebView>(R.id.txt_html_view)
                webViews.setVerticalScrollBarEnabled(false)
                webViews.setHorizontalScrollBarEnabled(false)
                // SINGLE_COLUMN fits the HTML into the dialog width, and the scrollbars are
                // hidden.
                webViews.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
                // loadData is told the data is base64, so the HTML is encoded. This avoids
                // characters such as # or % being read as URL syntax in a data URI.
                val data: String = Base64.encodeToString(pickMeLocals!!.pushNotificationHtmlType.toByteArray(), Base64.NO_PADDING)
                // The nested WebViewClient keeps tapped links inside this WebView. When the page
                // finishes, it closes the progress dialog and clears both notification fields.
                webViews.setWebViewClient(WebViewClient(activity as Context))
                // This progress dialog stays up until WebViewClient.onPageFinished calls
                // ProgressDialog.closeDialog.
                ProgressDialog.setDialog(activity!!)
                webViews.loadData(data, "text/html", "base64")
                closeBtn.setOnClickListener { dialog.cancel() }
                dialog.setView(dialogView)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                dialog.setCanceledOnTouchOutside(true)
            } else if (pickMeLocals!!.pushNotificatioSubType.length > 0) {
                val storeDetailModel: StoreMasterDetails = pickMeLocals!!.storeDetailModel
                var isOffer = false
                var availability = false
                // The offer flags are set only when the subtype is today's enabled happy hour
                // section. In every other case both extras stay false.
                if (storeDetailModel.happy_Hour_Id == pickMeLocals!!.pushNotificatioSubType
                        && storeDetailModel.is_Happy_Hour_Enabled_Today) {
                    availability = storeDetailModel.is_Offer_Opened
                    isOffer = true
                }
                val key = pickMeLocals!!.nearMeModelArray
                var nm: NearModelNew? = null
                val results = ArrayList<NearModelNew>()
                for (p in key) {
                    if (p.refPromoId == pickMeLocals!!.pushNotificatioSubType) {
                        results.add(p)
                    }
                }
                // Only the first match is used. With no match, nothing opens and the subtype is
                // left as it is.
                nm = results.firstOrNull()
                if (nm != null) {
                    val productModel = nm.productDetailsAry
                    // The section's products are copied into a new list and handed to
                    // HomeDetailActivity through specificCategoryProd on the singleton, not
                    // through the intent.
                    val resultsProduct = ArrayList(productModel)
                    val mContext: Context? = context
                    val i = Intent(mContext, HomeDetailActivity::class.java)
                    i.putExtra(Constant.ishome, isOffer)
                    i.putExtra(Constant.ishomeHourAvaile, availability)
                    i.putExtra(Constant.classIdentifier, Constant.productCellId)
                    pickMeLocals!!.specificCategoryProd = resultsProduct
                    context!!.startActivity(i)
                    (pickMeLocals)!!.pushNotificatioSubType = ""
                    pickMeLocals!!.pushNotificationHtmlType = ""
                    // Saves the section title as the category name in preferences.
                    MyPreferences(context!!).setCategoryName(nm.sectionTitle)
                }
            }
        }
        catch (e: Exception) {
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            curveLayout.visibility = View.VISIBLE
            e.printStackTrace()
        }
    }

    /**
     * Shows the address bar, navigation view and the animation view that a data load reveals.
     * viewLogoViewGone hides more than this restores: the logo background, the welcome line and
     * the grocery text stay hidden.
     */
    @SuppressLint("SetTextI18n")
    fun viewLogoViewVisible() {
        navigationView.visibility = View.VISIBLE
        locationView.visibility = View.VISIBLE
        deliveryAddressTxtView.visibility = View.VISIBLE
        // view!! requires the fragment's view to exist, so neither toggle method may run after
        // onDestroyView.
        view!!.findViewById<OpensasLightTextView>(R.id.deliverTo_textVw_nearMe).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.location_imgVw_nearMe).visibility = View.VISIBLE
        imgjson.visibility = View.VISIBLE
    }

    /**
     * Hides the header, address and decorative views while data is loading or when the screen goes
     * offline.
     */
    @SuppressLint("SetTextI18n")
    fun viewLogoViewGone() {
        locationView.visibility = View.GONE
        navigationView.visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.location_imgVw_nearMe).visibility = View.GONE
        deliveryAddressTxtView.visibility = View.GONE
        view!!.findViewById<OpensasLightTextView>(R.id.deliverTo_textVw_nearMe).visibility = View.GONE
        homeLogBgColor.visibility = View.GONE
        welcomeLineView.visibility = View.GONE
        linGroceryDescripTxt.visibility = View.GONE
        imgjson.visibility = View.GONE
    }

    /**
     * Chooses between the Lottie animations and the static texts or logo, using the animation
     * settings on PickMeLocals. Each animation shows only when its field is non-empty. The logo
     * animation also needs a speed above 0, otherwise the static logo shows. When animations are
     * off, only the static welcome text and logo stay visible.
     */
    fun sethomeLogoLabel() {
        if (pickMeLocals!!.is_Animation_Enabled) {
            if (pickMeLocals!!.home_Santa_Animation.isNotEmpty()) {
                imgHomeSanta.visibility = View.VISIBLE
            } else {
                imgHomeSanta.visibility = View.GONE
            }
            if (pickMeLocals!!.home_Page_Animation.isNotEmpty()) {
                imgjson.visibility = View.VISIBLE
            } else {
                imgjson.visibility = View.GONE
            }
            if (pickMeLocals!!.home_Welcome_Animation.isNotEmpty()) {
                // INVISIBLE rather than GONE keeps the hidden welcome view's space, so the layout
                // doesn't shift between the text and the animation.
                welcomeTxtView.visibility = View.INVISIBLE
                welcomeTxtViewLottie.visibility = View.VISIBLE
            } else {
                welcomeTxtView.visibility = View.VISIBLE
                welcomeTxtViewLottie.visibility = View.INVISIBLE
            }
            if (pickMeLocals!!.home_Logo_Animation.isNotEmpty()) {
                if (pickMeLocals!!.home_Logo_Animation_Speed > 0) {
                    shopezyLogoViewLottie.visibility = View.VISIBLE
                    shopezyLogoView.visibility = View.INVISIBLE
                } else {
                    shopezyLogoViewLottie.visibility = View.INVISIBLE
                    shopezyLogoView.visibility = View.VISIBLE
                }
            } else {
                shopezyLogoViewLottie.visibility = View.GONE
                shopezyLogoView.visibility = View.VISIBLE
            }
        } else {
            welcomeTxtView.visibility = View.VISIBLE
            welcomeTxtViewLottie.visibility = View.GONE
            shopezyLogoViewLottie.visibility = View.GONE
            shopezyLogoView.visibility = View.VISIBLE
            imgjson.visibility = View.GONE
            imgHomeSanta.visibility = View.GONE
        }
    }
    /**
     * Starts a fresh load, showing the shimmer until the ViewModel's list arrives. With no service
     * store id, it goes straight to the no-store state. A non-empty list goes through the same
     * happy hour filtering and push notification handling as loadHomeData, using the list just
     * received.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun callRecyclerVw(currentTime: Long) {
        shimmerLayout!!.visibility = View.VISIBLE
        shimmerLayout!!.startShimmerAnimation()
        // An empty serviceStoreID means there is no store to load for. The else branch shows the
        // no-store message.
        if (pickMeLocals!!.serviceStoreID.isNotEmpty()) {
            nearMeViewModel!!.fetchAllData()
            // Any earlier observer is removed first, so only one is bound to the current view
            // lifecycle. An empty list shows the no-store message.
            nearMeViewModel!!.nearMeListLiveData.removeObservers(viewLifecycleOwner)
            nearMeViewModel!!.nearMeListLiveData.observe(viewLifecycleOwner, Observer {
                if (it.isNotEmpty()) {
                    ProgressDialog.closeDialog()
                    viewLogoViewVisible()
                    shimmerLayout!!.stopShimmerAnimation()
                    shimmerLayout!!.visibility = View.GONE
                    isDataLoaded = true
                    // The list is shown only when a store id is saved in preferences. Otherwise
                    // the no-store message appears in place of the list.
                    val storeId: String = myPreference.storeId!!
                    if (storeId.isNotEmpty()) {
                        nearMeRecyclerView.visibility = View.VISIBLE
                        noStoreTxtVw.visibility = View.GONE
                        curveLayout.visibility = View.VISIBLE
                        // Records the time passed in by the caller as the moment these services
                        // were loaded.
                        pickMeLocals!!.servicesUpdatedTime = currentTime.toDouble()
                        mOutofStockList = pickMeLocals!!.outOfStockArray
                        if (mOutofStockList == null || mOutofStockList!!.size == 0) {
                            mOutofStockList = ArrayList<OutOfStockModel>()
                        }
                        NearMeAdapter()
                        val dados: StoreMasterDetails = pickMeLocals!!.storeDetailModel
                        // This is the same rule as in loadHomeData: keep the happy hour section
                        // only when it is enabled today, and drop sections whose refPromoId
                        // matches happy_Hour_Id otherwise.
                        if (dados.is_Happy_Hour_Enabled_Today) {
                            setAdapter(it)
                        } else {
                            val views = ArrayList<NearModelNew>()
                            if (dados.happy_Hour_Id.isNotEmpty()) {
                                for (nmn in it) {
                                    if (nmn.refPromoId != dados.happy_Hour_Id) {
                                        views.add(nmn)
                                    }
                                }
                                setAdapter(views)
                            } else {
                                setAdapter(it)
                            }
                        }
                        // Whatever the notification fields hold, the flag is cleared and
                        // HomeActivity.nextFargment is called once.
                        if (pickMeLocals!!.notifReceived) {
                            if (pickMeLocals!!.pushNotificationHtmlType.isNotEmpty() || pickMeLocals!!.pushNotificatioSubType.isNotEmpty()) {
                                pickMeLocals!!.notifReceived = false
                                (activity as HomeActivity).nextFargment()
                            } else {
                                pickMeLocals!!.notifReceived = false
                                (activity as HomeActivity).nextFargment()
                            }
                        }
                        // This repeats the HTML dialog from loadHomeData. The scrollbar and layout
                        // settings are left at the WebView defaults here.
                        if (pickMeLocals!!.pushNotificationHtmlType.isNotEmpty()) {
                            pickMeLocals!!.pushNotificatioSubType = ""
                            val dialog: AlertDialog = AlertDialog.Builder(activity as Context, R.style.Refferal).create()
                            val li = activity!!.layoutInflater
                            val dialogView = li.inflate(R.layout.layout_html_view, null)
                            val closeBtn = dialogView.findViewById<TextView>(R.id.txt_html_close)
                            val webViews = dialogView.findViewById<WebView>(R.id.txt_html_view)
                            val data: String = Base64.encodeToString(pickMeLocals!!.pushNotificationHtmlType.toByteArray(), Base64.NO_PADDING)
                            webViews.setWebViewClient(WebViewClient(activity as Context))
                            ProgressDialog.setDialog(activity!!)
                            webViews.loadData(data, "text/html", "base64")
                            closeBtn.setOnClickListener { dialog.cancel() }
                            dialog.setView(dialogView)
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()
                            dialog.setCanceledOnTouchOutside(true)
                        } else if (pickMeLocals!!.pushNotificatioSubType.length > 0) {
                            val storeDetailModel: StoreMasterDetails = pickMeLocals!!.storeDetailModel
                            var isOffer = false
                            var availability = false
                            if (storeDetailModel.happy_Hour_Id == pickMeLocals!!.pushNotificatioSubType
                                    && storeDetailModel.is_Happy_Hour_Enabled_Today) {
                                availability = storeDetailModel.is_Offer_Opened
                                isOffer = true
                            }
                            // Sections are searched in the list just delivered, not in the
                            // singleton's cached array.
                            val key = it
                            val results = ArrayList<NearModelNew>()
                            for (p in key) {
                                if (p.refPromoId == pickMeLocals!!.pushNotificatioSubType) {
                                    results.add(p)
                                }
                            }
                            var nm: NearModelNew? = null
                            nm = results.firstOrNull()
                            if (nm != null) {
                                val productModel = nm.productDetailsAry
                                val resultsProduct = ArrayList(productModel)
                                val mContext: Context? = context
                                val i = Intent(mContext, HomeDetailActivity::class.java)
                                i.putExtra(Constant.classIdentifier, Constant.productCellId)
                                i.putExtra(Constant.ishome, isOffer)
                                i.putExtra(Constant.ishomeHourAvaile, availability)
                                pickMeLocals!!.specificCategoryProd = resultsProduct
                                context!!.startActivity(i)
                                (pickMeLocals)!!.pushNotificatioSubType = ""
                                myPreference.setCategoryName(nm.sectionTitle)
                            }
                        }
                    } else {
                        nearMeRecyclerView.visibility = View.GONE
                        noStoreTxtVw.visibility = View.VISIBLE
                    }
                } else {
                    // An empty list from the ViewModel shows the no-store message, and the list
                    // and the curve layout are hidden.
                    viewLogoViewVisible()
                    shimmerLayout!!.stopShimmerAnimation()
                    shimmerLayout!!.visibility = View.GONE
                    nearMeRecyclerView.visibility = View.GONE
                    curveLayout.visibility = View.GONE
                    noStoreTxtVw.visibility = View.VISIBLE
                }
            })
        } else {
            // Leaves the same no-store state as an empty list, and also closes any open progress
            // dialog.
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            curveLayout.visibility = View.GONE
            ProgressDialog.closeDialog()
            viewLogoViewVisible()
            nearMeRecyclerView.visibility = View.GONE
            noStoreTxtVw.visibility = View.VISIBLE
        }
    }


    /**
     * The arrow opens the orders screen only when the current order status id is above 0. The
     * address bar opens ChooseDeliveryAddActivity through Anko's startActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.arrow_right -> {
                if (pickMeLocals!!.orderModelStatus.ref_Order_Status_Id > 0) {
                    startActivity(Intent(context, YourOrdersActivity::class.java))
                }
            }
            R.id.lay_loc_address -> {
                startActivity<ChooseDeliveryAddActivity>()
            }
        }
    }

    /**
     * Sets the adapter's data and rebuilds the banners. When happy hour is enabled today, it moves
     * that section to the second place. After that it checks whether the one-time referral dialog
     * should appear. It is reached from both loading paths and from the store-master event.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAdapter(ary: ArrayList<NearModelNew>) {
        val dados: StoreMasterDetails = pickMeLocals!!.storeDetailModel
        mOutofStockList = pickMeLocals!!.outOfStockArray
        if (mOutofStockList == null || mOutofStockList!!.size == 0) {
            mOutofStockList = ArrayList<OutOfStockModel>()
        }
        // Rebuilding the banners on every list update also restarts their auto-advance timer.
        setOfferAdapter(pickMeLocals!!.offerHeaderList)
        if (dados.is_Happy_Hour_Enabled_Today) {
            if (dados.happy_Hour_Id.length > 0) {
                // Moves the happy hour section to the second position
                val tempAry = ArrayList<NearModelNew>()
                for (nmn in ary) {
                    tempAry.add(nmn)
                }
                // Example: [A, B, H, C], with H's refPromoId equal to happy_Hour_Id, becomes [A,
                // H, B, C]. When no section matches, the order is kept.
                if (tempAry.size > 0) {
                    var nm: NearModelNew? = null
                    for (nmodel in tempAry) {
                        if (nmodel.refPromoId == dados.happy_Hour_Id) {
                            nm = nmodel
                            break
                        }
                    }
                    if (nm != null) {
                        tempAry.remove(nm)
                        tempAry.add(1, nm)
                    }
                }
                // The adapter gets the list, a context and the out-of-stock list, and is given
                // this fragment as its ISMORE callback before it is attached.
                nearMeAdapter.setData(tempAry, this.requireContext(), mOutofStockList!!)
                nearMeAdapter.moreIntferObj(this)
                nearMeRecyclerView.adapter = nearMeAdapter
            } else {
                nearMeAdapter.setData(ary, context!!, mOutofStockList!!)
                nearMeAdapter.moreIntferObj(this)
                nearMeRecyclerView.adapter = nearMeAdapter
            }
        } else {
            nearMeAdapter.setData(ary, context!!, mOutofStockList!!)
            nearMeAdapter.moreIntferObj(this)
            nearMeRecyclerView.adapter = nearMeAdapter
        }
        // The curve layout is shown once a list is set, on every path through this method.
        curveLayout.visibility = View.VISIBLE

        // The referral dialog appears at most once. It needs the IS_FIRST_ReferralCode flag to be
        // false, a non-empty user id, a currencyCode that trimmed is not "AED", and a referral
        // code in the customer info. showRefferal then sets the flag. Any exception in this check
        // is swallowed, so the list set above stays in place.
        try {
            val firstRef = myPreference.getBool(MyPreferences.IS_FIRST_ReferralCode)
            if (!firstRef!!) {
                if (myPreference.getString(MyPreferences.userID) != null) {
                    if (myPreference.getString(MyPreferences.userID).toString().trim()
                                    .isNotEmpty()) {
                        val cusInfo: CustomerSharedInfoModel? = pickMeLocals!!.customerSharedInfo
                        if (currencyCode != null && currencyCode.trim() != "AED") {
                            if (cusInfo != null) {
                                if (cusInfo.referral_Code != null) {
                                    val referralCode = cusInfo.referral_Code
                                    showRefferal(referralCode!!)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Refreshes the order badge and reports this screen to analytics each time the fragment comes
     * to the front.
     */
    override fun onResume() {
        super.onResume()
        Log.e("ovr", "frg onResume")
        increaseBadgeCount()
        AnalyticsSingleton.getInstance(context!!, FirebaseAnalyticsId.nearMe)
    }

    /**
     * Sums no_Of_Order over the stored order details and shows the total on the host's badge. For
     * example, orders with 2 and 3 give "5". A total of 0 calls nothing, so an existing badge is
     * not cleared here.
     */
    fun increaseBadgeCount() {
        var count = 0
        val orderDetailsList: List<OrderDetails> = myPreference!!.orderDetails
        for (i in orderDetailsList.indices) {
            println("the element at $i is ${orderDetailsList[i]}")
            count += orderDetailsList[i].no_Of_Order
        }
        if (count != 0) {
            (activity as HomeActivity).showBadgeCount(count.toString())
        }
    }

    /**
     * Receives SendMessageEvent on the EventBus while registered, that is from onStart to
     * onDestroyView. It dispatches on the message. Store closed reloads the list, network changes
     * run callNetworkListener, out of stock and store master refresh the list once data is loaded,
     * store master also rebuilds the header, and home refresh runs callNetworkListener only from
     * the no-store state.
     */
    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        if (sendMessageEvent.message == Constant.storeClosed) {
            // Uses the current time as the load time recorded in callRecyclerVw.
            callRecyclerVw(System.currentTimeMillis())
        } else if (sendMessageEvent.message == Constant.networkReachability) {
            callNetworkListener()
        } else if (sendMessageEvent.message == Constant.outOfStock) {
            if (isDataLoaded) getOutOfStockData()
        } else if (sendMessageEvent.message == Constant.storeMaster) {
            if (isDataLoaded) getStoreMasterData()
            // Store master data fills the header: name, address, item name, and today's opening
            // status from the availability time list. If anything here throws, for example a null
            // availability list hitting the !!, the catch fills the header from the store details
            // alone.
            if (pickMeLocals?.storeDetailModel != null) {
                val dados = pickMeLocals?.storeDetailModel!!
                try {

                    storeNameTxt.text = dados.store_Name
                    storeAddressTxt.text = dados.store_Address
                    // "EEEE" gives the full weekday name in English. It is compared
                    // with StoretimeModel.day, trimmed and lower-cased, and only the first match
                    // is used. With no match, storeType and deliveryTime keep their previous text.
                    val dayFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
                    val day = dayFormat.format(Date())
                    val key: ArrayList<StoretimeModel> = dados.store_Availability_Time_List!!
                    val results = ArrayList<StoretimeModel?>()
                    for (p in key) {
                        if (p.day.toString().lowercase().trim() != day.trim().lowercase()) continue
                        results.add(p)
                    }
                    val storeTime = results.firstOrNull()
                    storeName.text = dados.store_Items_Name
                    if (storeTime != null) {
                        // delivery_Time is a default. When today's entry exists and the store is
                        // open, or closed with the text "Open", the entry's time_Text replaces it.
                        deliveryTime.text = dados.delivery_Time
                        if (dados.store_Availability_Status) {
                            storeType.text = "Open for Orders"
                            deliveryTime.text = storeTime.time_Text
                            storeType.setTextColor(resources.getColor(R.color.available_green))
                        } else {
                            storeType.setTextColor(resources.getColor(R.color.Red))
                            // A closed store whose entry still says "Open" shows its opening hour,
                            // read as a 24-hour number. For example, 12 gives "Opens at 12 PM", 24
                            // gives "Opens at 12 AM", 15 gives "Opens at 3 PM" and 9 gives "Opens
                            // at 9 AM". Any other availability text is shown as it stands.
                            if (storeTime.availability_Text == "Open") {
                                deliveryTime.text = storeTime.time_Text
                                if (storeTime.start_Time == 12)
                                {
                                    storeType.text = "Opens at ${storeTime.start_Time} PM"

                                } else if (storeTime.start_Time == 24)
                                {
                                    var timeString: Int? = storeTime.start_Time!!
                                    storeType.text = "Opens at ${timeString!!-12} AM"

                                }else{
                                    if (storeTime.start_Time!! >12)
                                    {
                                        var timeString: Int? = storeTime.start_Time!!
                                        var timeStrings: Int? = timeString!!-12
                                        storeType.text = "Opens at ${timeStrings} PM"
                                    }
                                    else{
                                        storeType.text = "Opens at ${ storeTime.start_Time!! } AM"
                                    }

                                }

                            } else {
                                storeType.text = storeTime.availability_Text
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Fallback used when building the header throws: the store name and item name,
                    // with delivery_Time as the time.
                    storeName.text = dados.store_Name
                    storeType.text = dados.store_Items_Name
                    deliveryTime.text = dados.delivery_Time
                }
            } else if (pickMeLocals?.storeData != null) {
                storeName.text = pickMeLocals?.storeData!!.storeName
                storeType.text = pickMeLocals?.storeData!!.storeSubName
                deliveryTime.text = pickMeLocals?.storeData!!.deliveryTime
            }
        } else if (sendMessageEvent.message == Constant.homeRef) {
            // A home refresh acts only while the no-store message is visible. callNetworkListener
            // then reloads only if the network is reachable.
            if (noStoreTxtVw.visibility == View.VISIBLE) {
                callNetworkListener()
            }
        }
    }

    /**
     * Reapplies the cached list with the latest out-of-stock list so each item's stock state
     * updates. Unlike getStoreMasterData, it shows the full cached list without the happy hour
     * filter. It does nothing on an empty cache or a detached fragment.
     */
    fun getOutOfStockData() {
        if (pickMeLocals!!.nearMeModelArray.size > 0) {
            if (context != null) {
                mOutofStockList = pickMeLocals!!.outOfStockArray
                nearMeAdapter.setData(pickMeLocals!!.nearMeModelArray, context!!, mOutofStockList!!)
                nearMeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                nearMeRecyclerView.adapter = nearMeAdapter
                nearMeAdapter.moreIntferObj(this)
                nearMeRecyclerView.isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * Reapplies the cached list after store master data changes, with the same happy hour rule as
     * loadHomeData. In the enabled branch only, it also needs a non-empty cache and an attached
     * context.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getStoreMasterData() {
        val dados: StoreMasterDetails = pickMeLocals!!.storeDetailModel
        if (dados.is_Happy_Hour_Enabled_Today) {
            if (pickMeLocals!!.nearMeModelArray.size > 0) {
                if (context != null) {
                    setAdapter(pickMeLocals!!.nearMeModelArray)
                }
            }
        } else {
            val views = ArrayList<NearModelNew>()
            if (dados.happy_Hour_Id.isNotEmpty()) {
                for (nmn in pickMeLocals!!.nearMeModelArray) {
                    if (nmn.refPromoId != dados.happy_Hour_Id) {
                        views.add(nmn)
                    }
                }
                setAdapter(views)
            } else {
                setAdapter(pickMeLocals!!.nearMeModelArray)
            }
        }
    }

    /**
     * Switches between the content and the no-connection layout according to networkRechable. Both
     * branches use view!!, so this must only run while the view exists.
     */
    private fun callNetworkListener() {
        if (pickMeLocals!!.networkRechable) {
            // When online, a reload happens only from the no-store state (message shown, list and
            // shimmer hidden) or from the no-connection state that going offline leaves, so a list
            // already on screen is not reloaded.
            if (noStoreTxtVw.getVisibility() == View.VISIBLE
                    && nearMeRecyclerView.getVisibility() == View.GONE && shimmerLayout!!.getVisibility() == View.GONE
                    || view!!.findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility == View.VISIBLE) {
                // Restores the address views and the list, hides both overlays, then reloads
                // through callRecyclerVw and reapplies the logo and animation choice.
                navigationView.visibility = View.VISIBLE
                deliveryAddressTxtView.visibility = View.VISIBLE
                view!!.findViewById<OpensasLightTextView>(R.id.deliverTo_textVw_nearMe).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.location_imgVw_nearMe).visibility = View.VISIBLE
                nearMeRecyclerView.visibility = View.VISIBLE
                noStoreTxtVw.visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility = View.GONE
                callRecyclerVw(System.currentTimeMillis())
                sethomeLogoLabel()
            }
        } else {
            // Offline: every header, animation and list view is hidden and the shimmer is stopped,
            // so only the no-connection layout remains.
            welcomeTxtView.visibility = View.GONE
            shopezyLogoView.visibility = View.GONE
            welcomeLineView.visibility = View.GONE
            groceryTxtView.visibility = View.GONE
            imgjson.visibility = View.GONE
            imgHomeSanta.visibility = View.GONE
            welcomeTxtViewLottie.visibility = View.GONE
            shopezyLogoViewLottie.visibility = View.GONE
            imgHomeSanta.visibility = View.GONE
            navigationView.visibility = View.GONE
            deliveryAddressTxtView.visibility = View.GONE
            view!!.findViewById<OpensasLightTextView>(R.id.deliverTo_textVw_nearMe).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.location_imgVw_nearMe).visibility = View.GONE
            nearMeRecyclerView.visibility = View.GONE
            noStoreTxtVw.visibility = View.GONE
            viewLogoViewGone()
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            curveLayout.visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Removes the Firestore listener, if one was set, when the fragment itself is destroyed rather
     * than just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (li != null) {
            li!!.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("ovr", "pause")
    }

    override fun onStop() {
        super.onStop()
        Log.e("ovr", "pause")
    }

    /**
     * Unregistering here stops events from reaching views that no longer exist, and onStart
     * registers again for a new view. Cancelling the banner timer stops its ticks from touching
     * the old pager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        bannerTimer?.cancel()
        Log.e("ovr", "DestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("ovr", "Destroy")
    }

    /**
     * Adapter callback. It selects the explore tab in the host's bottom navigation and calls
     * HomeActivity.more.
     */
    override fun getIsMore(isMore: Boolean) {
        bottomNavigation.setSelectedItemId(R.id.navigation_explore)
        (activity as HomeActivity).more()
    }

    /**
     * Shows the referral dialog with the user's code, the HTML title and description from
     * PickMeLocals, and the referral image. Tapping the invite text or the code shares a link. The
     * first-time flag is set before the dialog is built, so it is not offered again even if
     * building the dialog fails.
     */
    fun showRefferal(code: String) {
        myPreference.putBool(MyPreferences.IS_FIRST_ReferralCode, true)
        pickMeLocals!!.customerSharedInfo
        val dialog: AlertDialog = AlertDialog.Builder(requireActivity(), R.style.Refferal).create()
        val li = requireActivity().layoutInflater
        val dialogView = li.inflate(R.layout.dialog_rafferal, null)
        val pb = dialogView.findViewById<View>(R.id.pb_ref) as ProgressBar
        // This progress bar stays hidden until showShare starts building the link.
        pb.visibility = View.GONE
        val closeBtn = dialogView.findViewById<TextView>(R.id.txt_reff_close)
        val titleTxt = dialogView.findViewById<TextView>(R.id.txt_reff_title)
        val imgPics = dialogView.findViewById<ImageView>(R.id.img_reff)
        val desText = dialogView.findViewById<TextView>(R.id.txt_reff_desc)
        val myCode = dialogView.findViewById<TextView>(R.id.txt_reff_mycode)
        myCode.text = code
        val myInvite = dialogView.findViewById<TextView>(R.id.txt_reff_invite)
        // Html.FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleTxt.text = Html.fromHtml(pickMeLocals!!.refferalTitle, Html.FROM_HTML_MODE_LEGACY)
            desText.text = Html.fromHtml(pickMeLocals!!.refferalDesc, Html.FROM_HTML_MODE_LEGACY)
        } else {
            desText.text = Html.fromHtml(pickMeLocals!!.refferalDesc)
            titleTxt.text = Html.fromHtml(pickMeLocals!!.refferalTitle)
        }
        myInvite.setOnClickListener { showShare(code, pb) }
        myCode.setOnClickListener { showShare(code, pb) }
        // LinkMovementMethod makes links inside the HTML title and description tappable.
        titleTxt.movementMethod = LinkMovementMethod.getInstance()
        desText.movementMethod = LinkMovementMethod.getInstance()
        // DiskCacheStrategy.ALL caches both the original and the resized image on disk.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context!!).load(pickMeLocals!!.refferalImg).apply(options).into(imgPics)
        closeBtn.setOnClickListener { dialog.cancel() }
        dialog.setView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Builds a short Firebase Dynamic Link that carries the referral code as a query parameter,
     * showing the progress bar until the request finishes. On success it opens the share chooser
     * with refTxt, a newline and the short link. On failure it hides the bar and only logs the
     * error.
     */
    fun showShare(dynamicCode: String, pb: ProgressBar) {
        pb.visibility = View.VISIBLE
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse("https://app.example/referral?code=$dynamicCode")
            domainUriPrefix = "https://app.example/link"
        }.addOnSuccessListener { result ->

            pb.visibility = View.GONE
            val strShareMessage = pickMeLocals!!.refTxt + "\n" + result.shortLink
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, strShareMessage.toString())
            startActivity(Intent.createChooser(intent, "Share Link"))
            Log.e("shortLink", "ss $strShareMessage")

        }.addOnFailureListener { exception ->
            pb.visibility = View.GONE
            Log.e("shortLink error", exception.toString())
        }
    }

    /**
     * WebView client for the notification HTML dialog. It keeps tapped links inside the same
     * WebView. When any page finishes, it closes the progress dialog and clears both push
     * notification fields on PickMeLocals.
     */
    class WebViewClient (context: Context) : android.webkit.WebViewClient() {
        val con: Context
        val pickMeLocals: PickMeLocals
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Loads every tapped URL in this WebView and returns true, so no external browser is
         * opened.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        /**
         * Clearing the notification fields here means a later load of the home list does not show
         * the same HTML again.
         */
        override fun onPageFinished(view: WebView, url: String) {
            ProgressDialog.closeDialog()
            val pick: PickMeLocals = PickMeLocals.getInstance()
            pick.pushNotificationHtmlType = ""
            pick.pushNotificatioSubType = ""
            super.onPageFinished(view, url)
        }

        /**
         * Saves the context and the PickMeLocals singleton when the client is created.
         */
        init {
            con = context
            pickMeLocals = PickMeLocals.getInstance()
        }
    }
}
