/*
 * Runs the cart screen inside HomeActivity. It reads saved order lines from MyPreferences, gets
 * the cart model from the activity-scoped CartViewModel, and shows it through CartAdapter with an
 * age notice, a delivery/pickup toggle and a proceed-to-pay total. The pay button starts a chain
 * of calls: checkCoupon, then proceedOrder for network and store status, then continueOrder for
 * stock, happy-hour and minimum-order checks, and finally setDB, which writes the order. State is
 * shared through the PickMeLocals singleton and preferences, and EventBus messages trigger reloads
 * or a full reset after payment.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.xyiio.fuckprogress.FuckProgress

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.activity.CardDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.couponactivity
import com.example.tridentmacbookpro.pickmelocals.databinding.CartFragmentBinding
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter.CartAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel.CartViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.RecyclerViewItem
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.BottomDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.Loading
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ListenerRegistration

import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Cart screen fragment; it also implements the adapter's getTotalValues callback, so CartAdapter
 * can push a formatted total (getValues) or ask for a reload after points are redeemed (redeemed).
 */
class CartFragment : Fragment(), CartAdapter.getTotalValues {
    private var date_recyclerview: RecyclerView? = null
    private var slot_recyclerview: RecyclerView? = null

    override fun isChooseDeliveryOption(option: Boolean) {

    }

    /**
     * Assigned in onCreateView from the non-null fragment context.
     */
    internal lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var proceedToPayTxtVw: TextView
    lateinit var proceedToPayVw: View
    lateinit var trashImgVw: ImageView
    /**
     * Not read or written anywhere in this fragment.
     */
    var categoryRecyclerArray: ArrayList<RecyclerViewItem> = ArrayList()
    /**
     * Out-of-stock lines handed to each new CartAdapter. It is replaced from
     * pickMeLocals.outOfStockArray when an outOfStock event arrives and again at the start of
     * continueOrder.
     */
    internal var mOutOfStockList = ArrayList<OutOfStockModel>()
    var overallXScrol: Int = 0
    lateinit var homeVp: ViewPager
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var toolbarTxtVw: TextView
    lateinit var addressTitle: TextView
    lateinit var addressDescrip: TextView
    lateinit var mainContent: CoordinatorLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var cartRecyclerView: RecyclerView
    lateinit var noCartTxtVw: TextView
    lateinit var headerConstraint: ConstraintLayout
    lateinit var headerTitle: TextView
    lateinit var txtToggleBtnOn: TextView
    lateinit var txtToggleBtnOff: TextView
    /**
     * Position 0 means delivery and position 1 means pickup. The position listener in
     * onViewCreated and the restore step in reloadCart both follow this mapping.
     */
    internal lateinit var mToggleDeliveryOption: SegmentedButtonGroup
    /**
     * Replaced by a fresh instance on every cart emission in reloadCart. A reference held
     * elsewhere can therefore point to an adapter that is no longer attached.
     */
    var cartAdapter = CartAdapter()
    /**
     * Cart lines from the most recent view-model emission. continueOrder scans them for excluded
     * categories, so it stays empty until the observer in reloadCart has fired once.
     */
    var myOrderList = ArrayList<OrderDetails>()
    /**
     * App-wide singleton that carries fees, coupons, delivery option and store data between this
     * fragment, the adapter and other screens. Most members below dereference it with !!.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    /**
     * Fetched with the activity as owner in onCreateView, so the same instance is shared with any
     * other fragment of HomeActivity that asks for CartViewModel.
     */
    internal var cartViewModel: CartViewModel? = null
    /**
     * lateinit that only the non-reload branch of reloadCart assigns. continueOrder filters it, so
     * that branch must have run first, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mCateListName: ArrayList<CategoryDetails>
    lateinit var mCateListID: ArrayList<String>
    internal lateinit var mTxt18AgeAlert: TextView
    /**
     * Recreated in onCreateView and again on every onResume from the current context.
     */
    lateinit var myPreference: MyPreferences
    lateinit var toolbar: Toolbar
    /**
     * Removed in onDestroy when set. No code in this fragment assigns it.
     */
    var li: ListenerRegistration? = null
    private var dialog: BottomSheetDialog? = null
    private var selectedDate: Date? = null
    private var selectedTimeStr: String? = null
    private var selectedDateStr: String? = null
    /**
     * Registers only when not already registered, because registering the same subscriber twice
     * makes EventBus throw. onStart can run many times while onDestroy unregisters only once.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread. Events still reach the
     * fragment while it is stopped, until onDestroy unregisters it.
     */
    @Subscribe
    fun onEvent(paymentDone: SendMessageEvent) {
        Log.d("Payment Done", paymentDone.message)
        // Messages are matched against Constant values, and only one branch runs per event. A
        // payment completion wipes the whole cart, and a delivery-slot choice only redraws the
        // list.
        if (paymentDone.message == Constant.paymentDone) {

            clearData()
        } else if (paymentDone.message == Constant.deliverySlotSelected) {
            cartAdapter.notifyDataSetChanged()
        } else if (paymentDone.message == Constant.storeMaster) {
            // A store-master update reloads the cart using the exclusion list from the store
            // model. The outOfStock branch below uses the copy on the singleton instead.
            cartViewModel!!.getCartList(pickMeLocals!!.storeDetailModel.exclude_Min_Order_Category_List, true)
        } else if (paymentDone.message == Constant.outOfStock) {
            // Taken before the reload, so adapters built by the observer after this reload receive
            // the new out-of-stock list.
            mOutOfStockList = pickMeLocals!!.outOfStockArray
            cartViewModel!!.getCartList(pickMeLocals!!.exclude_Min_Order_Category_List, true)
        }
    }

    /**
     * Switches the bottom navigation to the near-me tab and the home pager to page 0.
     */
    fun moveToCartFragment() {
        bottomNavigation.selectedItemId = R.id.navigation_nearMe
        homeVp.currentItem = 0

    }

    override fun onResume() {
        super.onResume()
        myPreference = MyPreferences(requireContext())
        // After a completed payment, sends the user back to the near-me tab once. The flag is
        // cleared at once so the next resume stays on the cart.
        if (pickMeLocals!!.isPaidComplete) {
            moveToCartFragment()
            pickMeLocals!!.isPaidComplete = false
        }
        AnalyticsSingleton.getInstance(requireContext(), FirebaseAnalyticsId.cart)
        val orders = myPreference.orders
        if (orders.size > 0) {
            val order: Order = orders[0]
            // When a saved order exists, refreshes the store model for that order's store before
            // reloading. The callback's results are ignored, and reloadCart runs when the fetch
            // finishes. With no saved orders, the cart reloads at once.
            FirebaseGetData.getInstance().fetchStoreModel1(order.ref_Order_Store_Id, 2) { storesAry, error ->
                reloadCart()
            }
        } else {
            reloadCart()
        }

    }

    /**
     * Rebuilds the cart view on each resume. It is empty when no order lines are saved. When
     * IS_CART_RELOAD is set, it fetches each product again, and otherwise it observes the view
     * model and renders the model it emits. The badge count is refreshed at the end in every case.
     */
    fun reloadCart() {
        // deliveryCity and deliveryAddress are dereferenced with !!, so preferences must return
        // non-null strings here. Empty values leave the labels unchanged.
        if (myPreference.deliveryCity!!.isNotEmpty()) {
            addressTitle.text = myPreference.deliveryCity
            toolbarTxtVw.text = myPreference.deliveryCity
        }
        if (myPreference.deliveryAddress!!.isNotEmpty()) {
            addressDescrip.text = myPreference.deliveryAddress
        }
        cartViewModel!!.setContext(requireContext())
        var orderDetail = ArrayList<OrderDetails>()
        orderDetail = myPreference.orderDetails
        Log.e("cartcy", "onCreateView")

        // Shared holder passed to every ProductDetailsCallback created below, so the per-product
        // fetch callbacks write into one list.
        val categoryList = Ref.ObjectRef<ArrayList<ProductDetails>>().apply { element = ArrayList() }
        noCartTxtVw.text = requireContext().getResources().getString(R.string.no_cart_found)
        if (orderDetail.size > 0) {
            if (pickMeLocals!!.IS_CART_RELOAD) {
                noCartTxtVw.text = "Data Loading..."
                // Issues one fetchSingleProduct per saved order line. For example, three lines
                // start three separate fetches, and each gets its own callback sharing
                // categoryList and the same orderDetail list.
                orderDetail.forEach {
                    FirebaseGetData.getInstance().fetchSingleProduct(it.ref_Products_Id, ProductDetailsCallback(categoryList, Ref.ObjectRef<ArrayList<OrderDetails>>().apply { element = orderDetail }, this))
                }
            } else {
                noCartTxtVw.text = requireContext().getResources().getString(R.string.no_cart_found)
                cartViewModel!!.getCartList(pickMeLocals!!.exclude_Min_Order_Category_List, true)
                mCateListName = pickMeLocals!!.categoryArray
                cartViewModel!!.cartModelListLiveData
                // Observers are removed before adding a new one. reloadCart runs on every
                // onResume, and without this each resume would stack another observer and render
                // the cart several times per emission.
                cartViewModel!!.cartModelListLiveData.removeObservers(this)
                cartViewModel!!.cartModelListLiveData.observe(this) {

                    if (it!!.orderDetailModelAry.size > 0) {
                        myOrderList = it.orderDetailModelAry
                        // Reset before the scan so a flag from an earlier cart does not carry
                        // over. The nested loops set it again only when a line's category matches
                        // an age-18 category id.
                        pickMeLocals!!.is18AgeCate = false
                        var isfound18product = false
                        var cate_Array = ArrayList<String>()
                        if (pickMeLocals!!.get18AgeCate().size > 0) {
                            // For each cart line and each age-18 category id that matches, adds
                            // the display name of every category whose documentId equals that id.
                            // For example, two beer lines in the same restricted category add that
                            // category's name twice.
                            myOrderList.forEach {
                                pickMeLocals!!.get18AgeCate().forEach { age18cateId ->
                                    if (it.ref_Category_Id.equals(age18cateId)) {
                                        pickMeLocals!!.is18AgeCate = true
                                        var i = 0
                                        var count = mCateListName.size
                                        while (i < count) {

                                            if (age18cateId.equals(mCateListName[i].documentId)) {
                                                cate_Array.add(mCateListName[i].category_Name)
                                            }
                                            i++
                                        }
                                        isfound18product = true
                                    }
                                }

                            }
                        }
                        if (isfound18product) {
                            // The LinkedHashSet drops repeated names and keeps first-seen order.
                            // The list's toString gives "[A, B]", and stripping the brackets
                            // leaves "A, B" for the message.
                            val listToSet: Set<String> = LinkedHashSet(cate_Array)
                            val listWithoutDuplicates: List<String> = ArrayList(listToSet)
                            var depended_On = listWithoutDuplicates.toString().replace("[", "").replace("]", "")
                            var msg_18 = "Age restricted items (including $depended_On) are not for sale to anyone under the age of 18. You may need to provide a valid ID upon receiving your order."
                            mTxt18AgeAlert.text = msg_18
                            mTxt18AgeAlert.visibility = View.VISIBLE
                        } else {
                            mTxt18AgeAlert.visibility = View.GONE
                        }
                        showNoCartLbl()
                        hideNoCartLbl()
                        cartAdapter = CartAdapter()
                        // The adapter gets the whole cart model plus the current out-of-stock
                        // list, so stock markings reflect the most recent outOfStock event.
                        cartAdapter.setData(it, requireContext(), requireActivity(), mOutOfStockList)
                        var delivery_option_selection = pickMeLocals!!.deliveryOptionType
                        // The saved delivery option is restored onto the toggle only when the
                        // emission was not caused by a toggle click. This stops the control being
                        // reset just after the user changes it. Passing false skips the animation.
                        if (delivery_option_selection.isNotEmpty() && !it.isSegmentedButtonClicked) {
                            if (delivery_option_selection.equals(Constant.DELIVERY_OPTION)) {
                                mToggleDeliveryOption.setPosition(0, false)
                            } else {
                                mToggleDeliveryOption.setPosition(1, false)
                            }
                        }
                        // Registers this fragment as the adapter's total callback, so later
                        // getValues and redeemed calls come back here.
                        cartAdapter.onTriggerTotalVal(this)
                        cartRecyclerView.setAdapter(cartAdapter)
                        var cost = it.cartFooterModel.totalProdPrice
                        val proceedtoPayStr = getResources().getString(R.string.ProceedToPay)
                        // A negative singleton total shows "0.00" after the currency. Otherwise
                        // the footer's totalProdPrice is formatted to two decimals by Utils.
                        if (pickMeLocals!!.totalProductPrice < 0.0) {
                            proceedToPayTxtVw.text = proceedtoPayStr + " " + it.cartFooterModel.productCurrency + "0.00"
                        } else {
                            proceedToPayTxtVw.text = (proceedtoPayStr + " " + it.cartFooterModel.productCurrency + Utils.setLastTwoDecimalvalues(cost.toString()))
                        }
                    } else {
                        showNoCartLbl()
                    }

                }
            }
        } else {
            // With no saved order lines, the age notice is hidden and the empty-cart state is
            // shown without asking the view model.
            mTxt18AgeAlert.visibility = View.GONE
            showNoCartLbl()
        }
        updateBadgeCount()
    }

    /**
     * Sums no_Of_Order over the saved order lines for the navigation badge. For example, lines
     * with 2 and 3 give "5". A zero sum passes an empty string, which clears the badge. The
     * activity must be a HomeActivity, or the cast throws.
     */
    fun updateBadgeCount() {
        var noOfOrder = 0
        val myFavArrayList = myPreference.orderDetails
        for ((index, i) in myFavArrayList.withIndex()) {
            println("the element at $index is $i")
            noOfOrder += i.no_Of_Order
        }
        if (noOfOrder != 0) {
            (activity as HomeActivity).showBadgeCount(noOfOrder.toString())
        } else {

            (activity as HomeActivity).showBadgeCount("")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        // Created with the activity as the ViewModel owner, so cart state survives this fragment's
        // view being recreated within the same activity.
        cartViewModel = ViewModelProviders.of(activity!!).get(CartViewModel::class.java)
        (activity as HomeActivity).setCartstatus()
        val binding = DataBindingUtil.inflate<CartFragmentBinding>(inflater, R.layout.fragment_cart_main, container, false)
        // The first argument is a data-binding variable id for the cart_fragment layout. The view
        // model is bound to the layout through it.
        binding.setVariable(2, cartViewModel)
        val rootView: View = binding.getRoot()
        myPreference = MyPreferences(context!!)
        // Copies the store's fees, slot time, minimum order, exclusion list, age-18 categories and
        // cash-blocked category onto the singleton. Later fee and minimum-order checks in
        // continueOrder read them from there. With no store model, the singleton keeps its earlier
        // values.
        val storeDetailModel: StoreMasterDetails? = pickMeLocals?.storeDetailModel
        if (storeDetailModel != null) {
            pickMeLocals!!.delivryFee = storeDetailModel.delivery_Fee
            pickMeLocals!!.orderSlotTime = storeDetailModel.ref_Slot_Time_Mins
            pickMeLocals!!.bagFee = storeDetailModel.bag_Fee
            pickMeLocals!!.minOrdrAmnt = storeDetailModel.min_Order_Amount
            pickMeLocals!!.exclude_Min_Order_Category_List = storeDetailModel.exclude_Min_Order_Category_List
            pickMeLocals!!.set18AgeCate(storeDetailModel.category_18_List)
            pickMeLocals!!.cashBlockCategory = storeDetailModel.cash_Block_Category
        }
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Closes any shared progress dialog so it does not stay on screen after the user leaves
        // the cart.
        ProgressDialog.closeDialog()
    }

    /**
     * Loads the customer record into the singleton unless the cached record already has a mobile
     * number and first name. A profile image in the response is also saved to preferences. Blank
     * ids do nothing, and any exception is caught and ignored.
     */
    fun fetchCustomer(userID: String) {
        try {
            if (userID.length > 0) {
                if (pickMeLocals!!.customerSharedInfo != null && pickMeLocals!!.customerSharedInfo.customer_Mobile_Number != null && pickMeLocals!!.customerSharedInfo.customer_First_Name != null)
                    return
                FirebaseGetData.getInstance().fetchCustomer(userID) { response, error ->
                    pickMeLocals!!.setCustomerSharedInfor(response)
                    response?.customer_Profile_Image?.let { myPreference.putString(MyPreferences.profileImage, it) }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binds every view lateinit before clickListner and before onResume calls reloadCart. The
     * pager and bottom navigation come from the activity's layout, not the fragment's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mTxt18AgeAlert = view.findViewById(R.id.txt_18age_alert)
        mToggleDeliveryOption = view.findViewById(R.id.buttonGroup_delivery_option)
        mainContent = view.findViewById(R.id.main_content)
        appBarLayout = view.findViewById(R.id.appbar)
        cartRecyclerView = view.findViewById(R.id.cart_recyclerVw_cart)
        noCartTxtVw = view.findViewById(R.id.noCart_txtVw_cart)
        headerConstraint = view.findViewById(R.id.header_constraint_cartHeader)
        proceedToPayVw = view.findViewById(R.id.proceedToPay_view_cart)
        proceedToPayTxtVw = view.findViewById(R.id.proceedToPay_txtVw_cart)
        trashImgVw = view.findViewById(R.id.trash_imgVw_Cart)
        homeVp = activity!!.findViewById(R.id.vp_home)
        bottomNavigation = activity!!.findViewById(R.id.navigationView)
        addressTitle = view.findViewById(R.id.addressTitle_txtVw_CartHeader)
        addressDescrip = view.findViewById(R.id.addressDescrip_txtVw_CartHeader)
        // Second header line that shows the saved delivery address for delivery and the store
        // address for pickup. With no option chosen yet, it keeps its layout text.
        var addressDescrip_txtVw_CartHeader = view.findViewById<TextView>(R.id.addressDescrip_txtVw_CartHeader1)
        var delivery_option_selection = pickMeLocals!!.deliveryOptionType
        if (delivery_option_selection.isNotEmpty()) {
            if (delivery_option_selection.equals(Constant.DELIVERY_OPTION)) {
                addressDescrip_txtVw_CartHeader.text = myPreference.deliveryAddress
            } else {
                addressDescrip_txtVw_CartHeader.text = pickMeLocals!!.storeAddress
            }

        }
        // Tapping the header opens an app chooser with a directions URI. For delivery, both start
        // and end are the saved city coordinates. For pickup, the end is the store's coordinates.
        // Any exception is shown in a bottom sheet with its message.
        addressDescrip_txtVw_CartHeader.setOnClickListener {
            try {
                var delivery_option_selection = pickMeLocals!!.deliveryOptionType
                if (delivery_option_selection.isNotEmpty()) {
                    if (delivery_option_selection.equals(Constant.DELIVERY_OPTION)) {
                        var geoUri = "http://maps.google.com/maps?f=d&hl=en" + "&saddr=" + myPreference.deliveryCityLat + "," + myPreference.deliveryCityLong + "&daddr=" + myPreference.deliveryCityLat + "," + myPreference.deliveryCityLong
                        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)), "Select an application"))
                    } else {
                        var geoUri = "http://maps.google.com/maps?f=d&hl=en" + "&saddr=" + myPreference.deliveryCityLat + "," + myPreference.deliveryCityLong + "&daddr=" + pickMeLocals!!.storeLat + "," + pickMeLocals!!.storeLng
                        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)), "Select an application"))
                    }
                }
            } catch (ex: Exception) {
                ShowBottomSheet(activity!!, "Marketly", ex.message!!)
            }
        }
        val userID = myPreference.getString(MyPreferences.userID)
        // Runs the customer lookups only for a non-blank saved user id. An inactive account gets
        // the inactive-account message in a bottom sheet, and only while the activity is still
        // attached.
        if (userID != null && userID.trim().isNotEmpty()) {
            fetchCustomer(userID)

            FirebaseGetData.getInstance().fetchCustomerISActive(userID) { isActive, err ->
                if (!isActive) {
                    activity?.let {
                        BottomDialog.ShowBottomSheet(it, "Marketly", Constant.inactiveMsg, false)
                    }
                }
            }
        }
        clickListner()
        toolbar = view.findViewById(com.shopezy.app.R.id.toolbar)
        toolbarTxtVw = toolbar.findViewById(R.id.headerTitle_txtVw_CartToolBar)
        // A toggle change saves the option to both the singleton and preferences, then updates the
        // header address. Any redeemed points are dropped because the total changes. For example,
        // 2.50 of used points resets both point fields to 0 and asks the view model for a fresh
        // cart list. Otherwise the adapter is only redrawn.
        mToggleDeliveryOption.setOnPositionChangedListener(object : SegmentedButtonGroup.OnPositionChangedListener {
            override fun onPositionChanged(position: Int) {
                if (position == 0) {
                    pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
                    myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
                } else {
                    pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_PICKUP
                    myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_PICKUP)

                }
                var delivery_option_selection = pickMeLocals!!.deliveryOptionType
                if (delivery_option_selection.isNotEmpty()) {
                    if (delivery_option_selection.equals(Constant.DELIVERY_OPTION)) {
                        addressDescrip_txtVw_CartHeader.text = myPreference.deliveryAddress
                    } else {
                        addressDescrip_txtVw_CartHeader.text = pickMeLocals!!.storeDetailModel.store_Address
                    }

                }
                if (pickMeLocals!!.usedPointPrice > 0.0) {
                    pickMeLocals!!.usedPointPrice = 0.0
                    pickMeLocals!!.usedPointValue = 0.0
                    cartViewModel!!.getCartList(pickMeLocals!!.storeDetailModel.exclude_Min_Order_Category_List)
                } else {
                    cartAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Final checkout step. With a known order id, it checks the stored document's status: a
     * cart-status document has its order details removed through AddOrderDetailsCallback, and any
     * other status adds a new order. With an empty id, it uploads through addOrder and then opens
     * the card detail screen.
     */
    fun setDB(orderId: String, storeMasterDetails: StoreMasterDetails) {
        if (orderId.length > 0) {
            // Shows the shared progress dialog for the existence check. The callbacks receive this
            // fragment, which lets them continue the flow.
            ProgressDialog.setDialog(context!!)
            cartViewModel!!.IsExistDocID(orderId) { ordID, err ->
                if (ordID == MDOrderStatusId.addedToCart) {
                    var orderDetails_ary = myPreference.finalGetOrderDetails()
                    cartViewModel!!.removeOrderDetailsFromDatabase(AddOrderDetailsCallback(this, orderDetails_ary))
                } else {
                    cartViewModel!!.addOrderNew(CardDetailNavigationCallback(this))
                }
            }
        } else {
            val mOfflineprogress = FuckProgress(activity!!)
            Loading.show(mOfflineprogress, Constant.SENDINGORDERS, activity!!)
            // On success, marks the stored lines as uploaded before hiding the loader and
            // navigating. If the fragment has lost its context by then, the loader is already
            // hidden and navigation is skipped.
            cartViewModel!!.addOrder { orderID, error ->
                if (orderID == Constant.success) {
                    updateUploadedFieldinCurrentArray()
                    Loading.hide(mOfflineprogress)
                    val ctx = context ?: return@addOrder
                    val intent = Intent(ctx, CardDetailActivity::class.java)
                    // CLEAR_TOP with NEW_TASK lets the start work from an application or activity
                    // context and clears any copy of the target already on the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                } else {
                    Loading.hide(mOfflineprogress)
                }
            }
        }
    }

    /**
     * First step of checkout. An applied coupon goes straight to proceedOrder. Otherwise, if any
     * coupon in the master list has coupon_Status 5, the user is offered the coupon screen first.
     * Any exception closes the progress dialog and still proceeds.
     */
    fun checkCoupon() {
        try {
            var appCouponId = pickMeLocals!!.appCouponId
            if (appCouponId != null && appCouponId.trim().isNotEmpty()) {
                proceedOrder()
            } else {
                var couponMasterList = pickMeLocals!!.couponMasterList
                if (couponMasterList.size > 0) {
                    var list = couponMasterList.filter { it.coupon_Status == 5 }
                    if (list.size > 0) {
                        showBottomCouponSheet(context!!, getString(R.string.app_name))
                    } else {
                        proceedOrder()
                    }
                } else {
                    proceedOrder()
                }
            }
        } catch (e: Exception) {
            ProgressDialog.closeDialog()
            proceedOrder()
        }
    }

    /**
     * Bottom-anchored prompt built on the login-prompt layout with coupon texts. OK opens the
     * coupon screen without going on with checkout. Cancel dismisses the prompt and runs
     * proceedOrder.
     */
    fun showBottomCouponSheet(context: Context, title: String) {
        val dialogBuilder = AlertDialog.Builder(context)!!
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.alert_skip_user_goto_login, null)
        dialogBuilder.setView(dialogView)


        val mAlertDialog = dialogBuilder.create()!!

        val alertOK = dialogView.findViewById<View>(R.id.alert_ok) as TextView
        var alertTitle = dialogView.findViewById<View>(R.id.title) as TextView
        val alertCancel = dialogView.findViewById<View>(R.id.alert_cancel) as TextView
        val alertSubTitle = dialogView.findViewById<View>(R.id.alert_sub_title) as TextView
        alertSubTitle.text = getString(R.string.unused_coupon)
        alertOK.text = getString(R.string.show)
        alertTitle.text = title
        alertOK.setOnClickListener { v ->
            mAlertDialog.dismiss()
            val intent = Intent(context, couponactivity::class.java)
            context.startActivity(intent)
        }
        alertCancel.setOnClickListener { v ->
            mAlertDialog.dismiss()
            proceedOrder()
        }

        // The transparent background lets the layout's own shape show. The window is then anchored
        // to the bottom with a y offset of 50 pixels before show().
        mAlertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog.window!!.setWindowAnimations(R.style.animation)
        val wlp = mAlertDialog.window!!.attributes

        wlp.copyFrom(mAlertDialog.window!!.attributes)
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM


        mAlertDialog.window!!.attributes = wlp

        mAlertDialog.show()
    }


    /**
     * Runs the order checks in this order: happy-hour promo products, out-of-stock lines, inactive
     * lines, then the minimum order amount. Any of the first three shows the out-of-stock message.
     * A minimum-order failure shows a message and returns, and only a pass reaches setDB.
     */
    fun continueOrder() {
        val storeDetailModel: StoreMasterDetails = pickMeLocals!!.storeDetailModel
        ProgressDialog.setDialog(context!!)
        // Not used after creation.
        val categoryList = java.util.ArrayList<Any>()

        val orderDetails = myPreference.orderDetails
        mOutOfStockList = pickMeLocals!!.outOfStockArray
        var isAvailable = false
        // Once any order line sets isAvailable, the remaining lines are skipped, so it stays
        // true. It can become true only when the store has a happy hour id, a
        // matching promo exists in nearMeModelArray, and happy hour is not enabled today.
        if (storeDetailModel.happy_Hour_Id.length > 0) {
            var nearmeModelAry = pickMeLocals!!.nearMeModelArray
            val nmn = nearmeModelAry.filter { it.refPromoId == storeDetailModel.happy_Hour_Id }.firstOrNull()
            if (nmn != null && !storeDetailModel.is_Happy_Hour_Enabled_Today) {
                orderDetails!!.forEach { orderModel ->
                    if (isAvailable) return@forEach
                    nmn.productDetailsAry.forEach {
                        if (it.documentId == orderModel.ref_Products_Id) {
                            isAvailable = true
                        }
                    }
                }
            }
        }
        var istrue = false
        // Sets istrue when any saved line's product id matches an entry in the out-of-stock list.
        // The check compares every pair, so 3 lines against 4 entries means 12 comparisons.
        for (j in 0 until orderDetails!!.size) {
            for (p in 0 until mOutOfStockList.size) {
                if (orderDetails[j].ref_Products_Id.equals(mOutOfStockList[p].ref_Product_Id)) {
                    istrue = true
                }
            }
        }
        var is_Active = false
        // The flag becomes true when any line has isActive false. One inactive line is enough to
        // block checkout.
        orderDetails.forEach {
            if (!it.isActive) {
                is_Active = true
            }
        }
        if (!istrue && !isAvailable && !is_Active) {

            val orderId = myPreference.orderId
            var totalProductPrice = pickMeLocals!!.totalProductPrice
            var deliveryFee = pickMeLocals!!.serviceDeliveryFee
            var bagCharges = pickMeLocals!!.serviceBagFees
            var serviceChargeToStore_Value = pickMeLocals!!.serviceFinalValue
            // Pickup orders leave out the delivery fee, so the net product amount below comes out
            // higher than for delivery.
            if (pickMeLocals!!.deliveryOptionType.equals(Constant.DELIVERY_OPTION)) {
                Log.e("type", Constant.DELIVERY_OPTION)
            } else {
                deliveryFee = 0.0
            }
            if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0) {

            }
            // Net product amount after fees. For example, a total of 30.00 with delivery 4.00, bag
            // 0.50 and service 1.50 gives 24.00, which fails a 25.00 minimum. The same cart as
            // pickup gives 28.00 and passes.
            var calculatedPrice = totalProductPrice - (deliveryFee + bagCharges + serviceChargeToStore_Value)
            if (calculatedPrice < pickMeLocals!!.serviceMinOrderAmt) {

                var container_18_depended = ArrayList<String>()
                ProgressDialog.closeDialog()
                container_18_depended.clear()
                var isExisted = false
                // Sets isExisted when any cart line belongs to a category excluded from the
                // minimum-order amount. Only then is the message worded around excluded
                // categories.
                myOrderList.forEach {
                    var i = 0
                    var count = pickMeLocals!!.exclude_Min_Order_Category_List.size
                    while (i < count) {
                        if (it.ref_Category_Id.equals(pickMeLocals!!.exclude_Min_Order_Category_List[i])) {
                            isExisted = true
                            break
                        }
                        i++
                    }
                    if (isExisted) return@forEach
                }
                if (isExisted) {
                    myOrderList.forEach {
                        if (isExisted) return@forEach
                        var i = 0
                        var count = pickMeLocals!!.exclude_Min_Order_Category_List.size
                        while (i < count) {
                            if (it.ref_Category_Id.equals(pickMeLocals!!.exclude_Min_Order_Category_List[i])) {
                                isExisted = true
                                break
                            }
                            i++
                        }
                    }
                }
                if (isExisted) {
                    // Collects the names of all excluded categories found in mCateListName, not
                    // only those present in the cart. Ids without a matching category are skipped.
                    pickMeLocals!!.exclude_Min_Order_Category_List.forEach { id ->
                        var list = mCateListName.filter { it.documentId == id }.firstOrNull()
                        list?.let {
                            container_18_depended.add(it.category_Name)
                        }
                    }
                }
                val listToSet: Set<String> = LinkedHashSet(container_18_depended)
                val listWithoutDuplicates: List<String> = ArrayList(listToSet)
                // Locale.US keeps a dot decimal separator whatever the device locale. For example,
                // 25 becomes "25.00".
                val formattedString = String.format(Locale.US, "%.2f", pickMeLocals!!.serviceMinOrderAmt)
                if (container_18_depended.size > 0) {
                    val depended_On = listWithoutDuplicates.toString().replace("[", "").replace("]", "")
                    val cnfMsg = "The minimum order amount is ${myPreference.currencySymbol}  $formattedString (products from $depended_On does not qualify for minimum order amount). Please add more products to your order to proceed."
                    Utils.ShowBottomSheet(activity!! as AppCompatActivity, AlertTitle.appName, cnfMsg)
                } else {
                    val cnfMsg = "The minimum order amount is " + myPreference.currencySymbol + "  " + formattedString + " " + "(excluding Delivery fee, Bag fee and Service fee). Please add more products to your order to proceed."
                    Utils.ShowBottomSheet(activity!! as AppCompatActivity, AlertTitle.appName, cnfMsg)

                }
                return
            }
            // When no excluded products are in the cart, the net check above is enough and the
            // order goes to setDB.
            if (pickMeLocals!!.excludeTotalPrice == 0.0) {
                ProgressDialog.closeDialog()
                setDB(orderId!!, storeDetailModel)

            } else {
                ProgressDialog.closeDialog()
                // Subtotal without excluded products. For example, a subtotal of 40.00 with 20.00
                // of excluded items gives 20.00, which fails a 25.00 minimum even though the net
                // check passed.
                val eligibleOrderPrice = (pickMeLocals!!.subTotalPrice - (pickMeLocals!!.excludeTotalPrice))
                if (eligibleOrderPrice.toDouble() >= pickMeLocals!!.serviceMinOrderAmt) {
                    setDB(orderId!!, storeDetailModel)
                } else {
                    ProgressDialog.closeDialog()
                    var container_18_depended = ArrayList<String>()
                    container_18_depended.clear()
                    var isExisted = false
                    myOrderList.forEach {
                        var i = 0
                        var count = pickMeLocals!!.exclude_Min_Order_Category_List.size
                        while (i < count) {
                            if (it.ref_Category_Id.equals(pickMeLocals!!.exclude_Min_Order_Category_List[i])) {
                                isExisted = true
                                break
                            }
                            i++
                        }
                        if (isExisted) return@forEach
                    }

                    if (isExisted) {
                        pickMeLocals!!.exclude_Min_Order_Category_List.forEach { id ->
                            var list = mCateListName.filter { it.documentId == id }.firstOrNull()
                            list?.let {
                                container_18_depended.add(it.category_Name)
                            }
                        }
                    }
                    val listToSet: Set<String> = LinkedHashSet(container_18_depended)
                    val listWithoutDuplicates: List<String> = ArrayList(listToSet)
                    val formattedString = String.format(Locale.US, "%.2f", pickMeLocals!!.serviceMinOrderAmt)
                    if (container_18_depended.size > 0) {
                        val depended_On = listWithoutDuplicates.toString().replace("[", "").replace("]", "")
                        val cnfMsg = "The minimum order amount is ${myPreference.currencySymbol} $formattedString (products from $depended_On does not qualify for minimum order amount). Please add more products to your order to proceed."
                        Utils.ShowBottomSheet(activity!! as AppCompatActivity, AlertTitle.appName, cnfMsg)
                    } else {
                        val cnfMsg = "The minimum order amount is " + myPreference.currencySymbol + "  " + formattedString + " " + "(excluding Delivery fee, Bag fee and Service fee). Please add more products to your order to proceed."
                        Utils.ShowBottomSheet(activity!! as AppCompatActivity, AlertTitle.appName, cnfMsg)

                    }
                }
            }
        } else {
            ProgressDialog.closeDialog()
            // Shown for any of the first three blockers: a happy-hour product, an out-of-stock
            // product or an inactive line.
            ShowBottomSheet(activity!!, AlertTitle.appName, resources.getString(R.string.Out_of_stocK_cart_msg))
        }
    }

    /**
     * Guards checkout on connectivity and store state. A serviceable store goes on when it is
     * available or accepts orders while offline, and otherwise shows its offline text. A
     * non-serviceable store with store_Serviceable_Action shows its alert with an OK button
     * handled by CartProceedOrderListener. Other cases only show the alert.
     */
    fun proceedOrder() {
        if (pickMeLocals!!.networkReachable) {
            val storeDetailModel: StoreMasterDetails = pickMeLocals!!.storeDetailModel
            if (storeDetailModel.store_Serviceable_Status) {
                if (storeDetailModel.store_Availability_Status) {
                    continueOrder()
                } else {
                    if (storeDetailModel.is_Store_Accept_Order_In_Offline) continueOrder()
                    else Utils.showAlertWithoutButton(activity!! as AppCompatActivity, AlertTitle.appName, storeDetailModel.store_Offline_Text)
                }
            } else if (storeDetailModel.store_Serviceable_Action) {
                Utils.showAlertWithOKButton(activity!! as AppCompatActivity, AlertTitle.appName, storeDetailModel.store_Alert_Message, CartProceedOrderListener(storeDetailModel, this))
            } else {
                Utils.showAlertWithoutButton(activity!! as AppCompatActivity, AlertTitle.appName, storeDetailModel.store_Alert_Message)
            }
        } else Utils.showAlertWithoutButton(activity!! as AppCompatActivity, AlertTitle.appName, AlertMessage.checkConnection)
    }

    /**
     * The pay button starts the checkCoupon chain. The trash icon asks for confirmation, and
     * CartDeliveryOptionListener handles the answer.
     */
    fun clickListner() {
        proceedToPayVw.setOnClickListener {
            checkCoupon()
        }
        trashImgVw.setOnClickListener {
            Utils.showAlertWithButtoon(activity!! as AppCompatActivity, AlertTitle.appName, AlertMessage.clearAllCart, CartDeliveryOptionListener(this))
        }
    }

    /**
     * Sets is_Uploaded on every line in both the final and the working order-detail stores. Each
     * store is then rewritten by removing and saving the edited list, so the two stay in step
     * after an upload.
     */
    fun updateUploadedFieldinCurrentArray() {
        val categoryList = java.util.ArrayList<Any>()
        val orderDetails = myPreference.finalGetOrderDetails()
        val value = orderDetails.map {
            if (!it.is_Uploaded) {
                it.is_Uploaded = true
            }
        }
        myPreference.finalRemoveOrderDetails()
        myPreference.finalSaveOrderDetails(orderDetails)
        val catList = java.util.ArrayList<Any>()
        val myOrderDetails = myPreference.orderDetails
        myOrderDetails.map {
            if (!it.is_Uploaded) {
                it.is_Uploaded = true
            }
        }
        myPreference.removeOrderDetails()
        myPreference.orderDetails = myOrderDetails

    }

    /**
     * Clears is_Update_Available on every line in both order-detail stores, rewriting each the
     * same way as updateUploadedFieldinCurrentArray.
     */
    fun updateUpdatesAvailableFieldinCurrentArray() {
        val categoryList = java.util.ArrayList<Any>()
        val orderDetails = myPreference.orderDetails
        val newOrderArrayList = orderDetails.map {
            if (it.is_Update_Available) {
                it.is_Update_Available = false
            }
        }
        myPreference.removeOrderDetails()
        myPreference.orderDetails = orderDetails
        val catList = java.util.ArrayList<Any>()
        val myOrderDetails = myPreference.finalGetOrderDetails()
        val newFinalOrderArrayList = myOrderDetails.map {
            if (it.is_Update_Available) {
                it.is_Update_Available = false
            }
        }
        myPreference.finalRemoveOrderDetails()
        myPreference.finalSaveOrderDetails(myOrderDetails)

    }

    /**
     * Empty-cart state: hides the app bar, list, toolbar and pay controls and shows only the
     * no-cart text.
     */
    fun showNoCartLbl() {
        appBarLayout.visibility = View.GONE
        cartRecyclerView.visibility = View.GONE
        proceedToPayVw.visibility = View.GONE
        toolbar.visibility = View.GONE
        proceedToPayTxtVw.visibility = View.GONE
        noCartTxtVw.visibility = View.VISIBLE
    }

    /**
     * Opposite of showNoCartLbl, restoring the list, header, toolbar and pay controls.
     */
    fun hideNoCartLbl() {
        appBarLayout.visibility = View.VISIBLE
        cartRecyclerView.visibility = View.VISIBLE
        proceedToPayVw.visibility = View.VISIBLE
        proceedToPayTxtVw.visibility = View.VISIBLE
        noCartTxtVw.visibility = View.GONE
        toolbar.visibility = View.VISIBLE
    }

    /**
     * Resets the cart after a completed payment: asks the view model to delete the cart and shows
     * the empty state. It also updates the badge and zeroes totals and points, clears the order
     * id, slot and calendar positions, coupon fields and stored coupon info, then sets the
     * delivery option back to delivery.
     */
    fun clearData() {

        cartViewModel!!.deleteCart()
        showNoCartLbl()
        updateBadgeCount()
        pickMeLocals!!.totalProdPrice = 0.0
        pickMeLocals!!.subTotalPrice = 0.0
        pickMeLocals!!.savingsPrice = 0.0
        pickMeLocals!!.usedPointPrice = 0.0
        pickMeLocals!!.usedPointValue = 0.0
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
        myPreference.deliveryTimePosition = 0
        myPreference.deliveryCalenderPosition = 0
        myPreference.couponDiscountValue = 0.0
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponId = ""
        pickMeLocals!!.appCouponCode = ""
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        var couponInfo = JSONObject()
        // Stores an empty JSON object as the coupon info. Uses the non-null context, so the
        // fragment must still be attached when a payment event arrives.
        myPreference.setCouponInfo(couponInfo, context!!)
        myPreference.incrementTempOrderPosition = 0
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
        myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
    }

    /**
     * Called by CartAdapter with a cost string that already includes the currency, so it is only
     * appended to the localized prefix.
     */
    override fun getValues(cost: String) {
        var proceedtoPay_cost = resources.getString(R.string.ProceedToPay)
        proceedToPayTxtVw.text = proceedtoPay_cost + " " + cost
    }

    /**
     * Called by the adapter after points are redeemed. The cart is reloaded with the store's
     * exclusion list so the total is recalculated.
     */
    override fun redeemed() {
        cartViewModel!!.getCartList(pickMeLocals!!.storeDetailModel.exclude_Min_Order_Category_List, true)
    }

    /**
     * Bottom-anchored message dialog with a title and body and no buttons. It uses the same
     * transparent background and 50-pixel offset as the coupon prompt.
     */
    fun ShowBottomSheet(context: Context, title: String, content: String) {
        val dialogBuilder = AlertDialog.Builder(context)!!
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.bottom_alert, null)
        dialogBuilder.setView(dialogView)


        val alert = dialogBuilder.create()!!
        //dialog text
        val dialog_title = dialogView.findViewById<View>(R.id.title) as TextView
        val content_txt = dialogView.findViewById<View>(R.id.error_msg) as TextView
        dialog_title.text = title
        content_txt.text = content


        alert.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.window!!.setWindowAnimations(R.style.animation)
        val wlp = alert.window!!.attributes

        wlp.copyFrom(alert.window!!.attributes)
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM


        alert.window!!.attributes = wlp

        alert.show()
    }

    /**
     * Cleanup matches onStart: removes the Firestore listener when one was set and unregisters
     * from EventBus only if registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (li != null) {
            li!!.remove()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * Tag value taken from Constant.cartFragment.
         */
        val TAG = Constant.cartFragment
    }
}
