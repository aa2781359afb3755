/*
 * Shows the cart for one restaurant order, kept in local preferences. It refreshes the cart with
 * store fees, out-of-stock items and age-restricted categories fetched from Firebase, then hands a
 * valid order to the card detail screen. On each resume the stored orders are re-read. When an
 * order exists, the customer's order count and the first order's store model are fetched before
 * reloadCart builds the list from CartViewModel's LiveData. Shared state lives in the PickMeLocals
 * singleton (fees, prices, delivery option, coupons) and in MyPreferences. EventBus messages
 * trigger refreshes or close the screen. Checkout runs checkCoupon, then proceedOrder, then
 * continueOrder, then setDB, in that order.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cn.xyiio.fuckprogress.FuckProgress
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.activity.CardDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.couponactivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter.CartAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartModel
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel.CartViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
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
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ListenerRegistration
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.json.JSONObject

/**
 * Implements the CartAdapter.getTotalValues callbacks: the adapter reports the payable total
 * through getValues and a redemption through redeemed.
 */
class RestaurantCartActivity : AppCompatActivity(),CartAdapter.getTotalValues {

    /**
     * Removed in onDestroy when set; nothing in this class assigns it.
     */
    var li: ListenerRegistration? = null

    private var dialog: BottomSheetDialog? = null
    lateinit var cartViewModel: CartViewModel
    lateinit var myPreference: MyPreferences
    /**
     * Placeholder only, because every cart emission replaces it with a new adapter; the segmented
     * toggle and the deliverySlotSelected event redraw whichever instance is current.
     */
    var cartAdapter = CartAdapter()
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    lateinit var appBarLayout: AppBarLayout
    lateinit var headerConstraint: ConstraintLayout
    lateinit var proceedToPayVw: View

    lateinit var proceedToPayTxtVw: TextView
    lateinit var cartRecyclerView: RecyclerView
    lateinit var trashImgVw: ImageView
    lateinit var addressTitle: TextView
    lateinit var toolbar: Toolbar
    lateinit var addressDescrip: TextView
    lateinit var headerTitle: TextView
    lateinit var noCartTxtVw: TextView

    lateinit var toolbarTxtVw: TextView
    private var date_recyclerview: RecyclerView? = null
    private var slot_recyclerview: RecyclerView? = null

    lateinit var mToggleDeliveryOption : SegmentedButtonGroup
    /**
     * Process-wide state shared with other screens; every access below unwraps it with !!.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    lateinit var mainContent: CoordinatorLayout
    var overallXScrol: Int = 0
    var categoryRecyclerArray = ArrayList<RecyclerViewItem>()
    /**
     * Passed to each new CartAdapter; refreshed from pickMeLocals.outOfStockArray on the
     * outOfStock event and again at the start of continueOrder.
     */
    var mOutOfStockList = ArrayList<OutOfStockModel>()

    /**
     * Assigned only in reloadCart's non-reload branch; continueOrder reads it when building
     * minimum-order messages, so it must be set before checkout.
     */
    lateinit var mCateListName: ArrayList<CategoryDetails>
    lateinit var mCateListID : ArrayList<String>

    private var selectedDate: Date? = null
    private var selectedDateStr: String? = null
    private var selectedTimeStr: String? = null
    lateinit var txtToggleBtnOn: TextView
    lateinit var txtToggleBtnOff: TextView
    lateinit var mTxt18AgeAlert: TextView

    /**
     * The last non-empty cart emitted by the view model; continueOrder scans it for minimum-order
     * excluded categories.
     */
    var myOrderList = ArrayList<OrderDetails>()

    /**
     * Only the first entry is used, as the source of the store id for the store model and
     * out-of-stock fetches.
     */
    var ordersAry = ArrayList<Order>()
    companion object {
        val TAG = Constant.cartFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_cart_main)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel::class.java)
        myPreference = MyPreferences(this)
        // Read once here so the out-of-stock fetch below has a store id; onResume re-reads it.
        ordersAry = myPreference.orders
        mTxt18AgeAlert = findViewById<TextView>(R.id.txt_18age_alert)
        mToggleDeliveryOption = findViewById<SegmentedButtonGroup>(R.id.buttonGroup_delivery_option)
        mainContent = findViewById(R.id.main_content)
        appBarLayout = findViewById(R.id.appbar)
        cartRecyclerView = findViewById(R.id.cart_recyclerVw_cart)
        noCartTxtVw = findViewById(R.id.noCart_txtVw_cart)
        headerConstraint = findViewById(R.id.header_constraint_cartHeader)
        proceedToPayVw = findViewById(R.id.proceedToPay_view_cart)
        proceedToPayTxtVw = findViewById(R.id.proceedToPay_txtVw_cart)
        trashImgVw = findViewById(R.id.trash_imgVw_Cart)
        addressTitle = findViewById(R.id.addressTitle_txtVw_CartHeader)
        addressDescrip = findViewById(R.id.addressDescrip_txtVw_CartHeader)

        // Second address line: the saved delivery address in delivery mode, otherwise the store
        // address; an empty option leaves the layout text unchanged.
        var addressDescrip1 = findViewById<TextView>(R.id.addressDescrip_txtVw_CartHeader1)
        var deliveryOption = pickMeLocals!!.deliveryOptionType
        if (deliveryOption.length > 0){
            if (deliveryOption == Constant.DELIVERY_OPTION){
                addressDescrip1.text = myPreference.deliveryAddress
            } else {
                addressDescrip1.text = pickMeLocals!!.storeAddress
            }
        }

        // Opens a maps directions chooser. In delivery mode both ends of the route are the saved
        // delivery city coordinates; in pickup mode the route runs from those coordinates to the
        // store's.
        addressDescrip1.setOnClickListener {
            try {
                var deliveryOption = pickMeLocals!!.deliveryOptionType
                if (deliveryOption.length > 0){
                    if (deliveryOption == Constant.DELIVERY_OPTION){
                        val geoUri = "http://maps.google.com/maps?f=d&hl=en&saddr=${myPreference.deliveryCityLat},${myPreference.deliveryCityLong}&daddr=${myPreference.deliveryCityLat},${myPreference.deliveryCityLong}"
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                        startActivity(Intent.createChooser(mapIntent, "Select an application"))
                    } else {
                        val latitude = myPreference.deliveryCityLat
                        val longitude = myPreference.deliveryCityLong
                        val geoUri = "http://maps.google.com/maps?f=d&hl=en&saddr=${latitude},${longitude}&daddr=${pickMeLocals!!.storeLat},${pickMeLocals!!.storeLng}"
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                        startActivity(Intent.createChooser(mapIntent, "Select an application"))
                    }

                }

            } catch (ex: Exception) {
                // Any failure while building or launching the intent is shown in this screen's own
                // bottom sheet with the exception message.
                ShowBottomSheet(this, "Shopezy", ex.message!!)
            }
        }

        // Customer lookup and the active-status check run only for a non-blank user id; an
        // inactive customer gets the inactive-account bottom sheet.
        var userId = myPreference.getString(MyPreferences.userID)
        if (userId != null) {
            if (userId.trim().length > 0) {
                fetchCustomer(userId)
                FirebaseGetData.getInstance().fetchCustomerISActive(userId){s, g ->
                    if (!s){
                        BottomDialog.ShowBottomSheet(this, "Shopezy", Constant.inactiveMsg, false)
                    }
                }
            }
        }

        if (userId!!.length > 0) {
            FirebaseGetData.getInstance().fetchCustomerDetails(userId, this)
        }
        // Needs proceedToPayVw and trashImgVw, so it runs after the findViewById calls above.
        clickListner()
        toolbar = findViewById<View>(com.shopezy.app.R.id.toolbar) as Toolbar
        toolbarTxtVw = toolbar.findViewById<View>(R.id.headerTitle_txtVw_CartToolBar) as TextView

        // Position 0 selects delivery and any other position selects pickup; the choice is written
        // to both the singleton and preferences, and the address line is updated to match.
        mToggleDeliveryOption.setOnPositionChangedListener(SegmentedButtonGroup.OnPositionChangedListener{ position ->
            if (position == 0){
                pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
                myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
            } else {
                pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_PICKUP
                myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_PICKUP)
            }
            var deliveryOption = pickMeLocals!!.deliveryOptionType
            if (deliveryOption.length > 0){
                if (deliveryOption == Constant.DELIVERY_OPTION){
                    addressDescrip1.text = myPreference.deliveryAddress
                } else {
                    // The pickup address here comes from storeDetailModel.store_Address, while
                    // onCreate uses pickMeLocals.storeAddress.
                    addressDescrip1.text = pickMeLocals!!.storeDetailModel.store_Address
                }
            }
            // When loyalty points had been applied, they are zeroed and the cart list is requested
            // again so totals are recomputed; otherwise the existing adapter is only redrawn.
            if (pickMeLocals!!.usedPointPrice > 0.0){
                pickMeLocals!!.usedPointPrice = 0.0
                pickMeLocals!!.usedPointValue = 0.0
                cartViewModel.getCartList(pickMeLocals!!.storeDetailModel.exclude_Min_Order_Category_List)
            } else {
                cartAdapter.notifyDataSetChanged()
            }
        })

        if (ordersAry.isNotEmpty()){
            // The result is stored on the singleton and announced as an outOfStock event; onEvent
            // then copies it into mOutOfStockList and requests the cart again.
            FirebaseGetData.getInstance().fetchOutofStockList1Restaurant(ordersAry[0].ref_Order_Store_Id){outStockArray, error ->
                Log.d("out_of_stock", outStockArray.size.toString())
                pickMeLocals!!.outOfStockArray = outStockArray
                var event = SendMessageEvent(Constant.outOfStock)
                EventBus.getDefault().post(event)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Registered at most once, guarded by isRegistered; unregistration happens only in
        // onDestroy, so events are still received while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
    }


    @Subscribe
    fun onEvent(paymentDone: SendMessageEvent) {
        Log.d("Payment Done", paymentDone.message)
        when (paymentDone.message) {
            // After payment the cart and coupon state are reset and the screen closes.
            Constant.paymentDone -> {
                clearData()
                finish()

            }
            Constant.deliverySlotSelected -> cartAdapter.notifyDataSetChanged()
            Constant.storeMaster ->{
                // Both refresh branches force the cart list again; storeMaster takes the excluded
                // categories from storeDetailModel, while outOfStock takes them from the singleton
                // list that loadRestaurantOrder fills.
                cartViewModel.getCartList(pickMeLocals!!.storeDetailModel.exclude_Min_Order_Category_List, true)
            }
            Constant.outOfStock -> {
                mOutOfStockList = pickMeLocals!!.outOfStockArray
                cartViewModel.getCartList(pickMeLocals!!.exclude_Min_Order_Category_List, true)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes the restaurant listener in FirebaseGetData after the default back handling.
        FirebaseGetData.getInstance().closeRestaurantRegistration()
    }

    /**
     * Runs from onResume once the customer's order count for the store has come back. It copies
     * the store's delivery fee, slot time, bag fee, minimum order, excluded and age-restricted
     * categories and cash-blocked category into the singleton. It also sets the currency before
     * reloadCart, so totals and minimum-order checks use the fetched values. With no stored orders
     * it redraws the cart directly.
     */
    fun loadRestaurantOrder(){
            // A completed payment is consumed once: the flag is cleared right after it is handled.
            if (pickMeLocals!!.isPaidComplete) {
                moveToCartFragment()
                pickMeLocals!!.isPaidComplete = false
            }

            AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.cart)

            if (ordersAry.size > 0){
                val orders = ordersAry[0]
                // Store model fetch for the first order's store; the numeric argument is passed
                // through unchanged.
                FirebaseGetData.getInstance().fetchStoreModel1(orders.ref_Order_Store_Id, 2){storeAry: StoreMasterDetails, error: String ->
                    pickMeLocals!!.delivryFee = storeAry.delivery_Fee
                    pickMeLocals!!.orderSlotTime = storeAry.ref_Slot_Time_Mins
                    pickMeLocals!!.bagFee = storeAry.bag_Fee
                    pickMeLocals!!.minOrdrAmnt = storeAry.min_Order_Amount
                    pickMeLocals!!.exclude_Min_Order_Category_List = storeAry.exclude_Min_Order_Category_List
                    pickMeLocals!!.set18AgeCate(storeAry.category_18_List)
                    pickMeLocals!!.cashBlockCategory = storeAry.cash_Block_Category
                    setCurrencySymbol(storeAry.ref_Operating_City_Id)
                    reloadCart()

                }
            } else {
                reloadCart()
            }

    }

    override fun onResume() {
        super.onResume()

        ordersAry = myPreference.orders
        if (ordersAry.isNotEmpty()){
            // Orders are re-read on every resume. With orders present, the cart loads only after
            // the store order count callback fires; with none, the empty or stored cart is drawn
            // immediately.
            FirebaseGetData.getInstance().fetchCustomerStoreOrderCount(myPreference.getString(MyPreferences.userID)!!, ordersAry[0].ref_Order_Store_Id){
                loadRestaurantOrder()
            }

        }else {
            reloadCart()

        }

    }

    /**
     * Two-phase load. While IS_CART_RELOAD is set, each order line's product is fetched. The last
     * callback clears the flag and calls reloadCart again, which then takes the view-model branch.
     * That branch requests the cart list and observes it to build the adapter, the age alert and
     * the pay button text.
     */
    fun reloadCart(){
        // Header and toolbar titles keep their layout text when no delivery city or address is
        // saved.
        if (myPreference.deliveryCity!!.length > 0) {
            addressTitle.text = myPreference.deliveryCity
            toolbarTxtVw.text = myPreference.deliveryCity
        }
        if (myPreference.deliveryAddress!!.length > 0) {
            addressDescrip.text = myPreference.deliveryAddress
        }
        cartViewModel.setContext(this)

        var myNewOrderDetails = ArrayList<OrderDetails>()
        myNewOrderDetails = myPreference.orderDetails
        Log.e("cartcy", "onCreateView")

        var productArray = ArrayList<ProductDetails>()
        noCartTxtVw.text = resources.getString(R.string.no_cart_found)
        // An empty stored order list goes straight to the empty-cart state at the bottom.
        if (myNewOrderDetails.size > 0) {
            if (pickMeLocals!!.IS_CART_RELOAD) {
                noCartTxtVw.text = "Data Loading..."
                // With three lines, three fetches run; only the callback that brings the count to
                // three triggers the rebuild. If a fetch never calls back, the label stays on the
                // loading text.
                for (details in myNewOrderDetails) {
                    FirebaseGetData.getInstance().fetchSingleProduct(details.ref_Products_Id) { product, error ->
                        productArray.add(product)
                        // Rebuild the cart once every product of the order has been fetched
                        if (productArray.size == myNewOrderDetails.size) {
                            pickMeLocals!!.IS_CART_RELOAD = false
                            reloadCart()
                        }
                    }
                }
            } else {
                noCartTxtVw.text = resources.getString(R.string.no_cart_found)
                // The list is requested before observing; the observer below receives the model
                // whenever cartModelListLiveData emits.
                cartViewModel.getCartList(pickMeLocals!!.exclude_Min_Order_Category_List, true)
                mCateListName = pickMeLocals!!.categoryArray

                val cartListObserver = Observer<CartModel>{
                    model ->
                    if (model!!.orderDetailModelAry.size > 0) {
                        myOrderList = model.orderDetailModelAry
                        pickMeLocals!!.is18AgeCate = false
                        var validate18Age = false
                        var nameText =  ArrayList<String>()
                        // For every cart line and every age-restricted category id that matches,
                        // the category's display name is collected from mCateListName. A category
                        // shared by several lines is therefore added more than once.
                        if (pickMeLocals!!.get18AgeCate().size > 0) {
                            for (i in myOrderList) {
                                for (one18AgeCate in pickMeLocals!!.get18AgeCate()) {
                                    if (i.ref_Category_Id == one18AgeCate){
                                        pickMeLocals!!.is18AgeCate = true
                                        validate18Age = true

                                        for (name in mCateListName.indices){
                                            if (one18AgeCate == mCateListName[name].documentId){
                                                nameText.add(mCateListName[name].category_Name)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        if (validate18Age){
                            // LinkedHashSet drops repeats but keeps first-seen order: [Wine, Beer,
                            // Wine] becomes [Wine, Beer], printed as "Wine, Beer" once the
                            // brackets are stripped.
                            val uniqueList : ArrayList<String> = ArrayList(LinkedHashSet<String>(nameText))
                            var nameTextMsg = "Age restricted items (including " + uniqueList.toString().replace("[", "").replace("]", "") + ") are not for sale to anyone under the age of 18. You may need to provide a valid ID upon receiving your order."
                            mTxt18AgeAlert.text = nameTextMsg
                            mTxt18AgeAlert.visibility = View.VISIBLE
                        } else {
                            mTxt18AgeAlert.visibility = View.GONE
                        }
                        // Calling show then hide leaves the cart views visible and the empty label
                        // hidden.
                        showNoCartLbl()
                        hideNoCartLbl()
                        cartAdapter = CartAdapter()
                        // The activity is passed both as context and as the totals listener; the
                        // current out-of-stock list lets the adapter mark unavailable lines.
                        cartAdapter.setData(model,this, this, mOutOfStockList)
                        val deliveryOptionType = pickMeLocals!!.deliveryOptionType
                        // The toggle is synced to the saved option unless this emission came from
                        // a segmented button click, which has already set the position.
                        if (deliveryOptionType.length > 0 && !model.isSegmentedButtonClicked){
                            if (deliveryOptionType == Constant.DELIVERY_OPTION){
                                mToggleDeliveryOption.setPosition(0,false)
                            } else {
                                mToggleDeliveryOption.setPosition(1,false)
                            }
                        }

                        cartAdapter.onTriggerTotalVal(this)

                        cartRecyclerView.adapter = cartAdapter

                        var totalPrice = model.cartFooterModel.totalProdPrice
                        val proceedToPay1 = resources.getString(R.string.ProceedToPay)
                        // The sign test uses the singleton's totalProductPrice, but the amount
                        // shown is the footer's totalProdPrice. For example, a negative singleton
                        // total shows the currency symbol followed by 0.00.
                        if (pickMeLocals!!.totalProductPrice < 0.0) {
                            proceedToPayTxtVw.text =
                                proceedToPay1 + " " + model.cartFooterModel.productCurrency + "0.00"
                        } else {
                            proceedToPayTxtVw.text =
                                proceedToPay1 + " " + model.cartFooterModel.productCurrency + Utils.setLastTwoDecimalvalues(
                                    totalPrice.toString()
                                )
                        }

                    } else {
                        showNoCartLbl()


                    }
                }

                cartViewModel.cartModelListLiveData
                cartViewModel.cartModelListLiveData.observe(this, cartListObserver)

            }
        } else {
            // With no stored lines the age alert is hidden along with the cart.
            mTxt18AgeAlert.visibility = View.GONE
            showNoCartLbl()
        }

        updateBadgeCount()
    }

    fun updateBadgeCount() {
        var myNewOrderDetails = ArrayList<OrderDetails>()
        myNewOrderDetails = myPreference.orderDetails
        var number = 0
        for (i in myNewOrderDetails.indices) {
            val element = myNewOrderDetails[i]
            println("the element at $i is $element")
            number = number + element.no_Of_Order
        }
    }

    override fun onPause() {
        super.onPause()

        // Closes any progress dialog opened during checkout before the activity leaves the
        // foreground.
        ProgressDialog.closeDialog()
    }

    /**
     * Skips the network call when the singleton already holds customer info with both a mobile
     * number and a first name. Otherwise it fetches the customer, stores the result on the
     * singleton and caches any profile image path in preferences. Exceptions are swallowed.
     */
    fun fetchCustomer(userID: String) {
        try {
            if (userID.length > 0) {
                if (pickMeLocals!!.customerSharedInfo != null) {
                    if (pickMeLocals!!.customerSharedInfo.customer_Mobile_Number != null) {
                        if (pickMeLocals!!.customerSharedInfo.customer_First_Name != null){
                            return
                        }
                    }
                }

                FirebaseGetData.getInstance()
                    .fetchCustomer(userID){customerSharedInfo, error ->
                        pickMeLocals!!.setCustomerSharedInfor(customerSharedInfo)
                        customerSharedInfo.customer_Profile_Image?.let {
                            myPreference.putString(MyPreferences.profileImage, it)
                        }
                    }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Sends the order, then opens CardDetailActivity with clear-top and new-task flags. A
     * non-empty order id is first checked with IsExistDocID. If the status is still addedToCart,
     * the old order details are removed and the saved final list is put back; any other status
     * posts a new order. An empty id posts the order with a loading indicator, and navigation
     * happens only on success.
     */
    fun setDB(orderId: String, storeMasterDetails: StoreMasterDetails){
        if (orderId.length > 0) {
            ProgressDialog.setDialog(this)
            cartViewModel.IsExistDocID(orderId){nOrdersOnFirebase, error ->
                if (nOrdersOnFirebase==MDOrderStatusId.addedToCart) {
                    var myNewOrderDetails = ArrayList<OrderDetails>()
                    // Read before the removal call and written back in its callback, so the final
                    // order lines survive the database cleanup.
                    myNewOrderDetails = myPreference.finalGetOrderDetails()
                    cartViewModel.removeOrderDetailsFromDatabase { _, _ ->
                        ProgressDialog.closeDialog()
                        myPreference.finalSaveOrderDetails(myNewOrderDetails)
                        updateUploadedFieldinCurrentArray()
                        startActivity(intentFor<CardDetailActivity>().clearTop().newTask())
                    }
                } else {
                    cartViewModel.addOrderNew { _, _ ->
                        ProgressDialog.closeDialog()
                        updateUploadedFieldinCurrentArray()
                        startActivity(intentFor<CardDetailActivity>().clearTop().newTask())
                    }
                }
            }
        } else {
            val loading = FuckProgress(this)
            Loading.show(loading, Constant.SENDINGORDERS, this)
            cartViewModel.addOrder(){
                    result, error ->

                if (result == Constant.success) {
                    updateUploadedFieldinCurrentArray()
                    Loading.hide(loading)
                    startActivity(intentFor<CardDetailActivity>().clearTop().newTask())

                } else {
                    // On failure the loader is hidden and the user stays on the cart with no
                    // message.
                    Loading.hide(loading)
                }
            }
        }
    }
    /**
     * Goes straight to proceedOrder when a coupon id is already set. Otherwise, when any coupon in
     * the list has coupon_Status 5, it offers the coupon screen first. Any exception closes the
     * progress dialog and proceeds anyway.
     */
    fun checkCoupon(){
        try {
            var coupon = pickMeLocals!!.appCouponId
            if (coupon!=null && coupon.trim().length!=0){
                proceedOrder()
            } else {
                var couponList = pickMeLocals!!.couponMasterList
                if (couponList.size>0){
                    var myUnusedCoupons = couponList.filter { cupon ->
                        cupon.coupon_Status==5
                    }
                    if (myUnusedCoupons.size>0){
                        showBottomCouponSheet(this, getString(R.string.app_name))
                    } else {
                        proceedOrder()
                    }

                } else {
                    proceedOrder()
                }
            }
        } catch (ex : Exception){
            ProgressDialog.closeDialog()
            proceedOrder()
        }

    }

    /**
     * Looks up the operating city by id, then the currency record via the city's ref_Currency_Id.
     * It saves the symbol, code and Stripe keys, and stores the country record's happy-hour texts
     * in preferences. The whole block runs only when the city has a country code id. Each value is
     * written only when non-null, so earlier values stay when a field is missing. Errors are
     * ignored.
     */
    fun setCurrencySymbol(cityId : String){
        try {
            val mCurrency = pickMeLocals!!.operatingCityArray.filter { one ->
                one.operatingCityID==cityId }.toCollection(
                ArrayList()
            )
            val firstCity = mCurrency.firstOrNull()
            if (firstCity!=null && firstCity.ref_Country_Code_Id!=null){
                val mCurrency = pickMeLocals!!.currencyArray.filter { one ->
                    one.documentId==firstCity.ref_Currency_Id }.toCollection(
                    ArrayList()
                )
                val currencyInfo = mCurrency.firstOrNull()
                if (currencyInfo!=null && currencyInfo.currency_Symbol!=null){
                    myPreference.currencySymbol = currencyInfo.currency_Symbol
                }
                if (currencyInfo!=null && currencyInfo.currency_Code!=null){
                    myPreference.currencyCode = currencyInfo.currency_Code
                }
                if (currencyInfo!=null && currencyInfo.stripe_Publish_Key!=null){
                    StripeKey.key = currencyInfo.stripe_Publish_Key
                }
                if (currencyInfo!=null && currencyInfo.stripe_Secret_Key!=null){
                    StripeKey.secret_key = currencyInfo.stripe_Secret_Key
                }
                val codeInfoID = pickMeLocals!!.countryCodeArray.firstOrNull {
                        cinfo -> cinfo.documentId==firstCity.ref_Country_Code_Id
                }
                if (codeInfoID?.happy_Hour_Text != null){
                    myPreference.putString(MyPreferences.happyHourText, codeInfoID.happy_Hour_Text.toString())
                }
                if (codeInfoID?.happy_Hour_Text_Close != null){
                    myPreference.putString(MyPreferences.happyHourTextClose, codeInfoID.happy_Hour_Text_Close.toString())
                }
                if (codeInfoID?.happy_Hour_Text_Open != null){
                    myPreference.putString(MyPreferences.happyHourTextOpen, codeInfoID.happy_Hour_Text_Open.toString())
                }
            }
        } catch (e : Exception){

        }

    }

    /**
     * Reuses the login prompt layout with coupon wording. Show opens the coupon screen without
     * continuing the order; cancel dismisses the dialog and proceeds with checkout.
     */
    fun showBottomCouponSheet(context: Context, title: String) {
        var bottomSheetBuilder = LayoutInflater.from(context).inflate(R.layout.alert_skip_user_goto_login, null)
        var dialog = AlertDialog.Builder(context)
            .setView(bottomSheetBuilder)
            .create()
        var alert_ok = bottomSheetBuilder.findViewById<View>(R.id.alert_ok) as TextView
        var alert_title = bottomSheetBuilder.findViewById<View>(R.id.title) as TextView
        var alert_cancel = bottomSheetBuilder.findViewById<View>(R.id.alert_cancel) as TextView
        var alert_sub_title = bottomSheetBuilder.findViewById<View>(R.id.alert_sub_title) as TextView
        alert_sub_title.text = getString(R.string.unused_coupon)
        alert_ok.text = getString(R.string.show)
        alert_title.text = title
        alert_ok.setOnClickListener {
            dialog.dismiss()

            var mIntent = Intent(context, couponactivity::class.java)
            context.startActivity(mIntent)

        }
        alert_cancel.setOnClickListener {
            dialog.dismiss()
            proceedOrder()
        }
        // Transparent window anchored at the bottom and lifted 50 pixels, with the shared
        // animation style; the same setup is used in ShowBottomSheet.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.animation)
        val wlp = window.attributes
        wlp.copyFrom(window.attributes)
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        dialog.show()
    }

    /**
     * Checkout validation. The order is blocked with the out-of-stock message in three cases: a
     * happy-hour product while happy hour is off today, a product on the out-of-stock list, or an
     * inactive line. Otherwise the product total without fees must reach the service minimum, both
     * overall and after subtracting excluded-category prices, before setDB is called.
     */
    fun continueOrder(){
        val storeDetailModel = pickMeLocals!!.storeDetailModel
        ProgressDialog.setDialog(this)

        var myNewOrderDetails = ArrayList<OrderDetails>()
        myNewOrderDetails = myPreference.orderDetails

        mOutOfStockList = pickMeLocals!!.outOfStockArray
        var hour24Time = false
        var delHHTime = false
        // The happy-hour check applies only when the store has a happy-hour id, a near-me entry
        // carries that promo id, and happy hour is not enabled today.
        if (storeDetailModel.happy_Hour_Id.length > 0){
            var hhModelAry = pickMeLocals!!.nearMeModelArray.filter {
                it.refPromoId==storeDetailModel.happy_Hour_Id
            }
                val nmn = hhModelAry.firstOrNull()
                if (nmn!=null) {
                    if (!storeDetailModel.is_Happy_Hour_Enabled_Today) {
                    var finalNmn = nmn
                    // The flag ends up reflecting whether any cart item is a happy-hour product
                    for (details in myNewOrderDetails) {
                        delHHTime = false
                        hour24Time = false
                        first@ for (productArray in finalNmn.productDetailsAry) {
                            if (productArray.documentId == details.ref_Products_Id) {
                                hour24Time = true
                                break@first
                            }
                        }
                        if (!hour24Time) {
                            continue
                        } else {
                            delHHTime = true
                            break
                        }
                    }

                    }
            }
        } else {
            delHHTime = false
        }

        var deleteItem = false
        // True when any stored line's product id appears in the out-of-stock list.
        for (details in myNewOrderDetails){
            for (oout in mOutOfStockList){
                if (details.ref_Products_Id == oout.ref_Product_Id){
                    deleteItem= true
                }
            }
        }

        var hour24Time1 = false
        // One inactive line is enough to block the order.
        for (details in myNewOrderDetails){
            if(!details.isActive){
                hour24Time1 = true
                break
            }
        }

        if (!deleteItem && !delHHTime && !hour24Time1){
            val nOrdersOnFirebase = myPreference.orderId
            val totalProductPrice: Double = pickMeLocals!!.totalProductPrice
            var exclusiveLockdownCharge: Double = 0.0
            var deliveryfee: Double = pickMeLocals!!.serviceDeliveryFee
            var bag_fee_charge: Double = pickMeLocals!!.serviceBagFees
            var taxes: Double = pickMeLocals!!.serviceFinalValue
            // Pickup orders subtract no delivery fee in the calculation below.
            if (pickMeLocals!!.deliveryOptionType == Constant.DELIVERY_OPTION) {
                Log.e("type",Constant.DELIVERY_OPTION)
            } else {
                deliveryfee = 0.0
            }
            if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0) {
                exclusiveLockdownCharge = 0.0
            }

            // Fees and taxes are removed from the product total before the minimum check. For
            // example, 30.00 minus (3.00 + 0.50 + 1.50) gives 25.00, which fails a 30.00 minimum.
            val total_Order_Amount = totalProductPrice - (deliveryfee + bag_fee_charge + taxes)
            if (total_Order_Amount < pickMeLocals!!.serviceMinOrderAmt) {
                var exceptListArry = ArrayList<String>()
                ProgressDialog.closeDialog()
                exceptListArry.clear()
                var exclusionExist = false
                // Detects whether any cart line is in a minimum-order excluded category. When one
                // is, the message below lists the names of every excluded category found in
                // mCateListName, not only those in the cart.
                first@ for (details in myOrderList) {
                    second@ for (excCat in pickMeLocals!!.exclude_Min_Order_Category_List.indices) {
                        if (details.ref_Category_Id.equals(
                                pickMeLocals!!.exclude_Min_Order_Category_List.get(excCat)
                            )
                        ) {
                            exclusionExist = true
                            break@first
                        }
                    }
                }
                if (exclusionExist) {
                    first@ for (details in myOrderList) {
                        if (exclusionExist) {
                            break@first
                        }
                        second@ for (excCat in pickMeLocals!!.exclude_Min_Order_Category_List.indices) {
                            if (details.ref_Category_Id.equals(
                                    pickMeLocals!!.exclude_Min_Order_Category_List.get(excCat)
                                )
                            ) {
                                exclusionExist = true
                                break@first
                            }
                        }
                    }
                }
                if (exclusionExist) {
                    for (excCat in pickMeLocals!!.exclude_Min_Order_Category_List) {
                        val model = mCateListName.filter { one -> one.documentId==excCat }.firstOrNull()
                        if (model!=null) {
                            exceptListArry.add(model.category_Name)
                        }
                    }
                }
                var uniqueList : ArrayList<String> = ArrayList(LinkedHashSet<String>(exceptListArry))

                // Locale.US keeps a dot as decimal separator on any device, so 15.0 becomes
                // "15.00".
                val restrMinPrice = String.format(Locale.US, "%.2f", pickMeLocals!!.serviceMinOrderAmt)

                if (exceptListArry.size > 0) {

                    val msg = "The minimum order amount is " + myPreference.currencySymbol + "  " + restrMinPrice + " (products from " +
                            uniqueList.toString().replace(
                                "[",
                                ""
                            ).replace("]", "") + " does not qualify for minimum order amount). Please add more products to your order to proceed."

                    Utils.ShowBottomSheet(this, AlertTitle.appName, msg)
                } else {
                    val msg = "The minimum order amount is " + myPreference.currencySymbol + "  " + restrMinPrice + " (excluding Delivery fee, Bag fee and Service fee). Please add more products to your order to proceed."
                    Utils.ShowBottomSheet(this, AlertTitle.appName, msg)
                }
            } else {
                // With nothing excluded the order is sent as is. Otherwise the excluded amount is
                // taken from the subtotal: a subtotal of 40.00 with 15.00 excluded gives 25.00,
                // which fails a 30.00 minimum.
                if (pickMeLocals!!.excludeTotalPrice == 0.0) {
                    ProgressDialog.closeDialog()
                    // The stored order id decides setDB's path; an empty id creates a new order.
                    setDB(nOrdersOnFirebase!!, storeDetailModel)
                } else {
                    ProgressDialog.closeDialog()
                    val total_product_price =
                        pickMeLocals!!.subTotalPrice - pickMeLocals!!.excludeTotalPrice
                    val total_order_amt = total_product_price
                    if (total_order_amt < pickMeLocals!!.serviceMinOrderAmt) {
                        ProgressDialog.closeDialog()
                        var exceptListArry = ArrayList<String>()
                        exceptListArry.clear()
                        var exclusionExist = false
                        first@for (details in myOrderList) {
                            second@ for (excCat in pickMeLocals!!.exclude_Min_Order_Category_List.indices) {
                                if (details.ref_Category_Id.equals(
                                        pickMeLocals!!.exclude_Min_Order_Category_List.get(excCat)
                                    )
                                ) {
                                    exclusionExist = true
                                    break@first
                                }
                            }
                        }
                        if (exclusionExist) {
                            for (excCat in pickMeLocals!!.exclude_Min_Order_Category_List) {
                                val model = mCateListName.filter { one -> one.documentId==excCat }.firstOrNull()
                                if (model!=null) {
                                    exceptListArry.add(model.category_Name)
                                }
                            }
                        }
                        var uniqueList : ArrayList<String> = ArrayList(LinkedHashSet<String>(exceptListArry))
                        val restrMinPrice = String.format(Locale.US, "%.2f", pickMeLocals!!.serviceMinOrderAmt)

                        if (exceptListArry.size > 0) {
                            val msg = "The minimum order amount is " + myPreference.currencySymbol + " " + restrMinPrice + " (products from " + uniqueList.toString().replace(
                                    "[",
                                    ""
                                ).replace("]", "") + " does not qualify for minimum order amount). Please add more products to your order to proceed."

                            Utils.ShowBottomSheet(this, AlertTitle.appName, msg)

                        } else {
                            val msg = "The minimum order amount is " + myPreference.currencySymbol + "  " + restrMinPrice + " (excluding Delivery fee, Bag fee and Service fee). Please add more products to your order to proceed."

                            Utils.ShowBottomSheet(this, AlertTitle.appName, msg)

                        }
                    } else {

                        setDB(nOrdersOnFirebase!!, storeDetailModel)
                    }
                }
            }

        } else {
            ProgressDialog.closeDialog()
            // The same out-of-stock message covers all three blocking cases found above.
            ShowBottomSheet(this, AlertTitle.appName, resources.getString(R.string.Out_of_stocK_cart_msg))
        }
    }

    /**
     * Network gate, then store status. A serviceable store continues when it is available or
     * accepts offline orders, and otherwise shows its offline text. A non-serviceable store with
     * the action flag shows an OK alert whose callback continues under the same availability rule;
     * without the flag only the alert is shown.
     */
    fun proceedOrder(){
        if (pickMeLocals!!.networkReachable) {
            val storeDetailModel = pickMeLocals!!.storeDetailModel

                if (storeDetailModel.store_Serviceable_Status) {

                    if (storeDetailModel.store_Availability_Status) {
                        continueOrder()
                    }
                    else {
                        if (storeDetailModel.is_Store_Accept_Order_In_Offline) {
                            continueOrder()
                        }
                        else {
                            Utils.showAlertWithoutButton(
                                this,
                                AlertTitle.appName,
                                storeDetailModel.store_Offline_Text
                            )
                        }
                    }
                }
                else {

                    if (storeDetailModel.store_Serviceable_Action) {
                        Utils.showAlertWithOKButton(
                            this,
                            AlertTitle.appName,
                            storeDetailModel.store_Alert_Message,
                            { _ ->
                                if (storeDetailModel.store_Availability_Status || storeDetailModel.is_Store_Accept_Order_In_Offline) {
                                    continueOrder()
                                }
                            }
                        )
                    } else {
                        Utils.showAlertWithoutButton(
                            this,
                            AlertTitle.appName,
                            storeDetailModel.store_Alert_Message
                        )
                    }
                }

        } else {
            Utils.showAlertWithoutButton(this, AlertTitle.appName, AlertMessage.checkConnection)
        }

    }

    fun clickListner(){

        // The pay button always starts with the coupon check, never directly with the order.
        proceedToPayVw.setOnClickListener {

                checkCoupon()
        }
        trashImgVw.setOnClickListener {
            // Clearing the cart needs confirmation in the alert; clearData runs only from its
            // button callback.
            Utils.showAlertWithButtoon(this, AlertTitle.appName, AlertMessage.clearAllCart, { _ -> clearData() })

        }


    }

    /**
     * Marks every line as uploaded in both the final order list and the working order list. Each
     * list is removed from preferences and saved again whole.
     */
    fun updateUploadedFieldinCurrentArray() {
        var myOrders = ArrayList<OrderDetails>()
        myOrders = myPreference.finalGetOrderDetails()
        first@for (details in myOrders) {
            if (!details.is_Uploaded) {
                details.is_Uploaded = true
            }
        }
        myPreference.finalRemoveOrderDetails()
        myPreference.finalSaveOrderDetails(myOrders)
        var myNewOrderDetails = ArrayList<OrderDetails>()
        myNewOrderDetails = myPreference.orderDetails
        first@for (details in myNewOrderDetails) {
            if (!details.is_Uploaded) {
                details.is_Uploaded = true
            }
        }
        myPreference.removeOrderDetails()
        myPreference.orderDetails = myNewOrderDetails
    }

    fun updateUpdatesAvailableFieldinCurrentArray() {
        var myNewOrderDetails = ArrayList<OrderDetails>()
        myNewOrderDetails = myPreference.orderDetails
        first@for (details in myNewOrderDetails) {
            if (details.is_Update_Available) {
                details.is_Update_Available = false
            }
        }

        myPreference.removeOrderDetails()
        myPreference.orderDetails = myNewOrderDetails

        var myOrders = ArrayList<OrderDetails>()
        myOrders = myPreference.finalGetOrderDetails()
        first@for (details in myOrders) {
            if (details.is_Update_Available) {
                details.is_Update_Available = false
            }
        }
        myPreference.finalRemoveOrderDetails()
        myPreference.finalSaveOrderDetails(myOrders)
    }

    /**
     * Empty-cart state: hides the app bar, list, pay bar and toolbar, and shows only the no-cart
     * label.
     */
    fun showNoCartLbl() {
        appBarLayout!!.visibility = View.GONE
        cartRecyclerView!!.visibility = View.GONE
        proceedToPayVw!!.visibility = View.GONE
        toolbar!!.visibility = View.GONE

        proceedToPayTxtVw!!.visibility = View.GONE
        noCartTxtVw!!.visibility = View.VISIBLE
    }

    /**
     * Reverse of showNoCartLbl; used whenever the observer receives at least one line.
     */
    fun hideNoCartLbl() {
        appBarLayout!!.visibility = View.VISIBLE
        cartRecyclerView!!.visibility = View.VISIBLE
        proceedToPayVw!!.visibility = View.VISIBLE

        proceedToPayTxtVw!!.visibility = View.VISIBLE
        noCartTxtVw!!.visibility = View.GONE
        toolbar!!.visibility = View.VISIBLE
    }

    /**
     * Deletes the cart through the view model and shows the empty state. It then resets prices,
     * loyalty points, order id, delivery slot positions and every coupon field in both the
     * singleton and preferences. Finally it sets the delivery option back to delivery, so the next
     * cart starts in delivery mode.
     */
    fun clearData() {
        cartViewModel.deleteCart()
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
        myPreference.setCouponInfo(JSONObject(), this)
        myPreference.incrementTempOrderPosition = 0
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
        myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)

    }

    /**
     * Adapter callback; the cost string is placed after the pay label as given, replacing the text
     * set by the observer.
     */
    override fun getValues(cost: String) {
        var proceedToPay = resources.getString(R.string.ProceedToPay)
        proceedToPayTxtVw.text = "$proceedToPay $cost"

    }

    /**
     * After a redemption in the adapter, the cart list is requested again with the store's
     * excluded categories.
     */
    override fun redeemed() {
        cartViewModel.getCartList(pickMeLocals!!.storeDetailModel.exclude_Min_Order_Category_List, true)
    }

    /**
     * Message-only sheet with title and content, placed at the bottom like the coupon dialog; it
     * has no buttons, so it closes by the dialog's default cancel behaviour.
     */
    fun ShowBottomSheet(context: Context, title: String, content: String) {
        var bottomSheetBuilder = LayoutInflater.from(context).inflate(R.layout.bottom_alert, null)

        var dialog = AlertDialog.Builder(context)
            .setView(bottomSheetBuilder)
            .create()

        var alert_title = bottomSheetBuilder.findViewById<View>(R.id.title) as TextView
        var error_msg = bottomSheetBuilder.findViewById<View>(R.id.error_msg) as TextView
        alert_title.text = title
        error_msg.text = content
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.animation)
        val wlp = window.attributes
        wlp.copyFrom(window.attributes)
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        dialog.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the listener if one was set and drops the EventBus subscription made in
        // onStart.
        li?.remove()
        EventBus.getDefault().unregister(this)

    }

    override fun isChooseDeliveryOption(option: Boolean) {
    }

    fun moveToCartFragment() {
    }
}
