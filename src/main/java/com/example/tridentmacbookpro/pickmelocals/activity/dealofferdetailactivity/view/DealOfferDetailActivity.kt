/*
 * Shows a deal's product groups as one scrolling list and lets the user confirm the deal as an
 * order or clear it from the cart. onCreate takes the deal and the current order from the
 * PickMeLocals singleton. Unless the screen was opened from the cart, it resets all selections. It
 * then flattens groups and products for the adapter and shows the deal price. The add button
 * checks each group's minimum selection count, then either updates the existing order or adds a
 * new one through the view model. The trash button either clears the whole cart, locally and also
 * in Firebase while the order is still in the added-to-cart status, or removes only this order
 * from the stored order details.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.adapter.DealOfferAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealOfferRecyclerVwItem
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.viewmodel.DealOfferViewModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetailsWithoutOutOfStack
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date
import java.util.Locale

import org.json.JSONObject

private val date2: Date? = null

/**
 * Turns off change animations so that rebinding a row after its selection changes does not flash;
 * the safe cast makes this a no-op for other animator types.
 */
fun RecyclerView.disableItemAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

class DealOfferDetailActivity : AppCompatActivity() {
    lateinit var dealOfferDetailRecyclerView: RecyclerView
    lateinit var backImgVw: ImageView
    lateinit var titleTxtVw: TextView
    lateinit var productPriceTxtVw: TextView
    lateinit var addCartVw: View
    lateinit var trashImgVw: ImageView
    var dealOfferViewModel: DealOfferViewModel = DealOfferViewModel()
    /**
     * Holds the launching screen's name from the intent; Constant.cartfragment means an existing
     * cart order is being edited, which shows the trash button and turns add into update.
     */
    var fromClass = ""
    var dealOfferAdapter: DealOfferAdapter = DealOfferAdapter()
    /**
     * Group headers, each followed by its products; rebuilt by fetchDealOffer and handed to the
     * adapter by reference.
     */
    private var dealOfferList = ArrayList<DealOfferRecyclerVwItem>()
    /**
     * After onCreate this is the same object as the singleton's dealModl, so it and clickListner's
     * minimum check read the same groups.
     */
    var dealModelDetails = DealModel()
    lateinit var myPreference: MyPreferences
    var pickMeLocals: PickMeLocals? = null
    /**
     * Taken from the singleton; its documentId picks the order to update or to remove from stored
     * details.
     */
    var orderDetails = OrderDetails()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onResume() {
        super.onResume()
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.dealOfferDetail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_offer_detail_vc)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        dealOfferDetailRecyclerView = findViewById(R.id.po_deal_offer_detail_recyclerview)
        backImgVw = findViewById(R.id.back_imgVw_dealOfferDetail)
        titleTxtVw = findViewById(R.id.title_txtVw_dealOfferDetail)
        addCartVw = findViewById(R.id.addToCartBg_view_poDealOffer)
        productPriceTxtVw = findViewById(R.id.productPrice_textVw_poDealOffer)
        trashImgVw = findViewById(R.id.trash_imageVw_dealOfferDetail)
        titleTxtVw.text = intent.getStringExtra(Constant.premieumTitle)
        dealOfferViewModel.setContext(this)
        myPreference = MyPreferences(this)
        pickMeLocals = PickMeLocals.getInstance()
        // The !! throws if the intent lacks this extra, so every caller must supply it.
        fromClass = intent.getStringExtra(Constant.currentActivity)!!
        // Outside the cart flow, each group's count and each product's flag are reset so a visit
        // starts with nothing chosen; from the cart, earlier choices are kept.
        if (fromClass != Constant.cartfragment) {
            for (model in PickMeLocals.getInstance().dealModl.dealProductGroup) {
                model.itemSelected = 0
                for (model2 in model.dealProductList) {
                    model2.isSelected = false
                }
            }
            trashImgVw.visibility = View.GONE
        }else{
            trashImgVw.visibility = View.VISIBLE
        }
        // Must be assigned before fetchDealOffer and setupUI, which both read these.
        dealModelDetails = PickMeLocals.getInstance().dealModl
        orderDetails = pickMeLocals!!.orderDetails

        // The list is filled before the adapter receives it, so the first layout already has every
        // row.
        fetchDealOffer()
        callDealOfferAdapter()
        clickListner()
        setupUI()
        dealOfferDetailRecyclerView.disableItemAnimator()
        // The !! throws if no animator is set; zero change duration keeps the remaining change
        // handling instant.
        val itemAnimator: RecyclerView.ItemAnimator = dealOfferDetailRecyclerView.itemAnimator!!
        itemAnimator.changeDuration = 0
    }

    fun setupUI() {
        // Shows promo_Price for quantity one; the call also stores that value as the singleton's
        // order total.
        val currency = productPriceCalculation(1, dealModelDetails.promo_Price)
        productPriceTxtVw.text = currency
    }

    /**
     * Multiplies unit price by quantity, stores the result in orderTotalPrice as a side effect,
     * and formats it with the saved currency symbol; Locale.US forces a dot separator, e.g.
     * quantity 2 at 12.5 gives the symbol followed by " 25.00".
     */
    fun productPriceCalculation(quty: Int, unitPrice: Double): String {
        var unitQuty: Double = unitPrice
        unitQuty *= quty
        pickMeLocals!!.orderTotalPrice = unitQuty
        return String.format(Locale.US, myPreference.currencySymbol + " %.2f", unitQuty)
    }

    fun callDealOfferAdapter() {
        dealOfferAdapter = DealOfferAdapter()
        dealOfferAdapter.setData(dealOfferList, this)
        dealOfferDetailRecyclerView.setHasFixedSize(true)
        dealOfferDetailRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dealOfferAdapter.notifyDataSetChanged()
        dealOfferDetailRecyclerView.adapter = dealOfferAdapter
    }

    // Flattens groups and their products into one list; each product keeps its row, section and header position.
    fun fetchDealOffer() {
        // Clearing first keeps a repeat call from duplicating rows.
        dealOfferList.clear()
        var section = 0
        for (model in dealModelDetails.dealProductGroup) {
            section++
            dealOfferList.add(model)
            // Index of this group's header, e.g. two groups of two products give [G, P, P, G, P,
            // P]: first-group products get section 0, rows 0 and 1, header 0; second-group
            // products get section 1, rows 0 and 1, header 3.
            var exactPosition = dealOfferList.size - 1
            var r = 0
            for (model2 in model.dealProductList) {
                model2.current_Row = r
                // section is incremented before the loop, so subtracting one makes sections
                // zero-based.
                model2.current_Section = section - 1
                model2.exact_Section_Position = exactPosition
                dealOfferList.add(model2)
                r++
            }
        }
    }

    fun clickListner() {
        addCartVw.setOnClickListener {
            // Price, currency, title and images come from the singleton's dealModel, while the
            // selection counts below are checked on dealModl.
            var dealModel = PickMeLocals.getInstance().dealModel
            for (model in PickMeLocals.getInstance().dealModl.dealProductGroup) {
                var groupName = model.group_Name
                var minSel = model.min_Selection_Count
                var selected = model.itemSelected
                // Stops at the first group whose itemSelected is below its min_Selection_Count,
                // naming the group in the alert; nothing is saved and the screen stays open.
                if(selected<minSel){
                    Utils.showAlertWithoutButton(this,AlertTitle.appName,AlertMessage.minItemAlert+"$minSel item in $groupName")

                    return@setOnClickListener
                }
            }

            pickMeLocals!!.orderTotalPrice = dealModel.promo_Price
            dealOfferViewModel.no_Of_Orders = 1
            dealOfferViewModel.dealProductsDetails = PickMeLocals.getInstance().dealModel
            // Wraps the deal as a product record. Only price, currency, description, title and
            // images come from the deal, and both timestamps are set to now.
            dealOfferViewModel.productDetails = ProductDetailsWithoutOutOfStack(0,"","",false,dealModel.promo_Price,dealModel.ref_Currency_Id,dealModel.ref_Currency_Icon,dealModel.promo_Description,"",0.0,0,false,"",false,"",dealModel.promo_Title,"","",0.0,false,dealModel.promo_Images,"","","","",0,0.0,"","",false,true,false,0,0.0,"", Timestamp.now(),Timestamp.now())
            // A cart visit updates the order it came from by documentId; otherwise a new order is
            // added under the promo id.
            if (fromClass == Constant.cartfragment) {
                dealOfferViewModel.updateOrderDetails(orderDetails.documentId)
            } else {
                dealOfferViewModel.performAddOrder(dealModel.ref_Promo_Id)
            }
            // Point usage is reset on both paths before the screen closes.
            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            finish()
        }
        backImgVw.setOnClickListener {
            finish()
        }
        trashImgVw.setOnClickListener {
            var orderId = myPreference.orderId
            var orderDetail = myPreference.orderDetails
            // The full cart clear runs only when exactly one order detail is stored and an order
            // id exists; the !! throws if orderId is null.
            if(orderDetail.size==1 &&orderId!!.length>0){
                Utils.showAlertWithButtoon(this,AlertTitle.appName,AlertMessage.clearDealOffer){
                    if(it == Constant.okay){
                        ProgressDialog.setDialog(this)

                        // Database rows are deleted only while the order still has the
                        // added-to-cart status; for any other status only local state is cleared.
                        FirebaseGetData.getInstance().fetchCustomerOrdersstatus(orderId,{orderStatusId,err ->
                            if (orderStatusId == MDOrderStatusId.addedToCart) {
                                // The local cart is cleared and the screen closes whether or not
                                // the database delete succeeded; only success logs the clear-cart
                                // analytics event.
                                deleteCartFromDatabase { response, error ->
                                    if (response == Constant.success) {
                                        val bundle = Bundle()
                                        bundle.putString("Action", FirebaseAnalyticsId.clearCart)
                                        bundle.putString("UserId", myPreference.getString(MyPreferences.userID))
                                        mFirebaseAnalytics?.logEvent("ButtonAction", bundle)
                                        ProgressDialog.closeDialog()
                                        deleteCart()
                                        pickMeLocals!!.usedPointPrice = 0.0
                                        pickMeLocals!!.usedPointValue = 0.0
                                        finish()
                                    }else{
                                        ProgressDialog.closeDialog()
                                        deleteCart()
                                        pickMeLocals!!.usedPointPrice = 0.0
                                        pickMeLocals!!.usedPointValue = 0.0
                                        finish()
                                    }
                                }
                            } else {
                                ProgressDialog.closeDialog()
                                deleteCart()
                                pickMeLocals!!.usedPointPrice = 0.0
                                pickMeLocals!!.usedPointValue = 0.0
                                finish()
                            }

                        })
                    }
                }
                // Returning here keeps the second dialog from also opening.
                return@setOnClickListener
            }
            // With several stored orders, only the entry whose documentId matches this order is
            // removed and the rest of the cart stays.
            Utils.showAlertWithButtoon(this,AlertTitle.appName,AlertMessage.clearDealOffer){
                if(it == Constant.okay){
                    var orderDetail = myPreference.orderDetails
                    // break follows removeAt, so shifted indices are never read; if no entry
                    // matches, the list is saved back unchanged.
                    for (i in 0..<orderDetail.size) {
                        var model = orderDetail[i]
                        if(model.documentId == orderDetails.documentId){
                            orderDetail.removeAt(i)
                            break
                        }
                    }
                    myPreference.orderDetails = orderDetail
                    pickMeLocals!!.usedPointPrice = 0.0
                    pickMeLocals!!.usedPointValue = 0.0
                    finish()
                }
            }
        }
    }
    /**
     * Resets every stored cart field, in both preferences and the singleton: order details, order
     * id, delivery slot, coupon data, discount and used points.
     */
    fun deleteCart(){
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        myPreference.finalRemoveOrderDetails()
        pickMeLocals!!.excludeTotalPrice = 0.0
        pickMeLocals!!.slotTime = 0
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponCode = ""
        pickMeLocals!!.appCouponId = ""
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        pickMeLocals!!.usedPointPrice = 0.0
        pickMeLocals!!.usedPointValue = 0.0
        myPreference.setCouponInfo(JSONObject(),this)
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
    }
    /**
     * Order details are removed before the order itself. callBack reports success when both steps
     * succeed, and failure when either step reports failure.
     */
    fun deleteCartFromDatabase(callBack: (response: String, error: String) -> Unit) {
        removeOrderDetailsFromDatabase { response, error ->
            if (response == Constant.success) {
                removeOrderFromDatabase { response, error ->
                    if (response == Constant.success) {
                        callBack(Constant.success, "")
                    } else {
                        callBack(Constant.failure, error)
                    }
                }
            } else {
                callBack(Constant.failure, error)
            }
        }
    }

    /**
     * Deletes the order document only when its status id is 1 and otherwise reports failure with
     * the fetch error; with an empty stored order id nothing is fetched and callBack is never
     * called.
     */
    fun removeOrderFromDatabase(callBack: (response: String, error: String) -> Unit) {
        var orderId = myPreference.orderId
        if (orderId!!.isNotEmpty()) {
            FirebaseGetData.getInstance().fetchCustomerOrdersCheckDelete(orderId,{myModel,err ->
                if (myModel.ref_Order_Status_Id == 1) {
                    FirebaseDeleteData.getInstance().deleteOrder(orderId){response, error ->
                        if (response == Constant.success) {
                            callBack(Constant.success, "")
                        }else{
                            callBack(Constant.failure, error)
                        }
                    }
                } else {
                    callBack(Constant.failure, err)
                }
            })
        }
    }

    /**
     * Fetches the order's detail rows and passes them to deleteAllOrderDetails together with
     * callBack; with an empty stored order id callBack is never called, which leaves
     * deleteCartFromDatabase waiting.
     */
    fun removeOrderDetailsFromDatabase(callBack: (response: String, error: String) -> Unit) {
        var orderId = myPreference.orderId
        if (orderId!!.isNotEmpty()) {
            FirebaseGetData.getInstance().fetchorderDetailDelets(orderId, { orderDetailList, subTotal, err ->
                // The result is reported once every deletion has completed.
                FirebaseDeleteData.getInstance().deleteAllOrderDetails(orderDetailList, callBack)
            })
        }
    }

    override fun onStop() {
        super.onStop()
    }


}
