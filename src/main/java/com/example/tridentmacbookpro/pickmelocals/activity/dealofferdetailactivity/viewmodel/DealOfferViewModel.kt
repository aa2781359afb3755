/*
 * Adds a deal offer to the locally stored cart and keeps that cart in MyPreferences up to date.
 * setContext must run first, and productDetails and dealProductsDetails must be assigned before
 * performAddOrder, because all three are lateinit. performAddOrder either creates a new Order,
 * adds a detail to the existing order, or asks the user to clear a cart that belongs to another
 * store. clearData resets the cart and checkout state, then calls performAddOrder again. Each cart
 * change reads a whole list from preferences, edits it, and writes it back; deal selections and
 * prices come from the shared PickMeLocals instance.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetailsWithoutOutOfStack
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertActions
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.IdHelper
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.RequestedDevices
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.firebase.firestore.FieldValue
import org.json.JSONObject

class DealOfferViewModel : ViewModel() {

    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    /**
     * Passed unchanged into every OrderDetails built here; nothing in this class changes it from
     * 0.
     */
    var no_Of_Orders = 0
    /**
     * Created in setContext; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myPreference: MyPreferences

    /**
     * Being lateinit, reading it before assignment throws instead of giving null, so the null
     * check in createNewOrderDetailsWithPromotion never sees an unset value.
     */
    lateinit var productDetails: ProductDetailsWithoutOutOfStack

    lateinit var acontext: Context
    lateinit var dealProductsDetails: DealModel
    fun setContext(context: Context) {
        this.acontext = context
        myPreference = MyPreferences(context)
    }

    fun performAddOrder(promoId: String) {
        // An empty stored order list means there is no cart yet, so a fresh Order is created along
        // with its first detail.
        if (myPreference.orders.size == 0) {
            createNewOrder(promoId)
        } else {
            val orderId = myPreference.orderId
            val ordersSize: ArrayList<Order> = myPreference.orders
            if (ordersSize.size > 0) {
                // Only the first stored order's store is compared with the current store; a
                // mismatch means the cart holds items from another store.
                if (ordersSize[0].ref_Order_Store_Id != myPreference.storeId) {
                    try {
                        Utils.showAlertForClearCartWithButton(
                            acontext as AppCompatActivity,
                            AlertMessage.orderChangeLocAlert,
                            AlertMessage.orderChangeLocMsg,
                            AlertActions.yes, AlertActions.no
                        ) { data ->
                            if (data == AlertActions.yes) {
                                // Runs only on "yes"; clearData wipes the cart and then calls
                                // performAddOrder again, so the deal is added to a new cart.
                                clearData(acontext, promoId)
                            }
                        }
                    } catch (e: Exception) {
                        // If the dialog can't be shown, such as when acontext is not an
                        // AppCompatActivity and the cast throws, the cart is cleared without
                        // asking.
                        clearData(acontext, promoId)
                    }
                } else {
                    // The !! throws a NullPointerException if no order id is stored, even though
                    // orders exist.
                    createNewOrderDetailsWithPromotion(orderId!!, promoId)
                }
            } else {
                createNewOrderDetailsWithPromotion(orderId!!, promoId)
            }
        }
    }

    fun createNewOrder(promoId: String) {
        // The new id becomes the Order's id and is also passed to the detail created below, which
        // links the two.
        val orderId = IdHelper.generateID()
        // Store, city, currency and user id come from preferences, and each !! throws if that
        // value is missing. The serverTimestamp values are placeholders that Firestore fills in
        // when the object is written.
        val order = Order(
            pickMeLocals!!.serviceValue,
            orderId,
            myPreference.storeId!!,
            "",
            myPreference.cityId!!,
            "",
            MDOrderStatusId.addedToCart,
            false,
            0.0,
            0.0,
            Constant.CARD,
            0,
            "",
            myPreference.currencySymbol!!,
            RequestedDevices.android,
            0.0,
            0.0,
            "",
            0.0,
            0.0,
            "",
            0.0,
            "",
            myPreference.getString(MyPreferences.userID)!!,
            "",
            "",
            0.0,
            0.0,
            0.0,
            "",
            "",
            0.0,
            0.0,
            "",
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            "",
            0.0,
            0,
            "",
            "",
            "",
            FieldValue.serverTimestamp(),
            FieldValue.serverTimestamp(),
            pickMeLocals?.storeData?.storeType!!
        )
        val list = ArrayList<Order>()
        list.add(order)
        // Replaces the stored order list with a list that holds only this order.
        myPreference.orders = list
        createNewOrderDetailsWithPromotion(orderId, promoId)
    }

    fun createNewOrderDetailsWithPromotion(orderId: String, promoId: String) {
        if (productDetails != null) {
            addOrderDetailsWithPromotion(orderId, productDetails,promoId)
        }
    }

    fun addOrderDetailsWithPromotion(
        orderId: String,
        productDetail: ProductDetailsWithoutOutOfStack,
        promoId: String
    ) {
        val orderDetailId = IdHelper.generateID()
        var orderDetails: ArrayList<OrderDetails> = arrayListOf()
        // Increments a persisted counter and gives the new value to this detail; for example, a
        // stored 4 gives this detail position 5 and saves 5.
        var tempPos = myPreference.incrementTempOrderPosition
        tempPos += 1
        myPreference.incrementTempOrderPosition = tempPos
        var products = ""

        // Joins the display names of selected products from every deal group with " + ". Selecting
        // "Burger" and then "Fries" gives "Burger + Fries"; with nothing selected the name is
        // empty.
        pickMeLocals!!.dealModel.dealProductGroup.forEach {
            it.dealProductList.forEach{
                if (it.isSelected){
                    if (products.isNotEmpty()) {
                        products += " + " + it.ref_Products_Display_Name
                    } else {
                        products = it.ref_Products_Display_Name
                    }
                }
            }
        }
        // Activity and add limit are read from the productDetails field, while the other product
        // fields come from the productDetail parameter. The line price and total both use
        // pickMeLocals.orderTotalPrice, the type is dealOffer, and the current deal selection
        // travels along in dealProductsDetails.
        val orderDetail = OrderDetails(
            productDetails.is_Active,
            productDetails.product_Add_Limit,
            orderDetailId,
            orderId,
            MDOrderStatusId.addedToCart,
            promoId,
            products,
            productDetail.product_Description,
            productDetail.ref_Product_Brand_Id,
            productDetail.ref_Category_Id,
            productDetail.ref_Sub_Category_Id,
            productDetail.product_Thumb_Image_Url,
            productDetail.product_No_Of_Units,
            no_Of_Orders,
            productDetail.ref_Currency_Id,
            productDetail.ref_Currency_Symbol,
            productDetail.product_Actual_Price,
            productDetail.product_Is_Discounted,
            productDetail.product_Discounted_Price,
            productDetail.product_Has_Mandatory_Selections,
            productDetail.ref_Product_Offer_Type,
            productDetail.ref_Product_Offer_Value,
            productDetail.product_Offer_Shared_By,
            false,
            "",
            productDetail.ref_Product_Commision_Slab,
            productDetail.product_Disclaimer,
            productDetail.product_Rating,
            false,
            false,
            productDetail.is_Marked_Up_Price_Enabled,
            productDetail.marked_Up_Quantity,
            productDetail.marked_Up_Price,
            pickMeLocals!!.orderTotalPrice,
            false,
            tempPos,
            PromotionTypeId.dealOffer,
            "Deal Offer",
            "",
            0.0,
            true,
            pickMeLocals!!.orderTotalPrice,
            "",
            1,
            1,
            dealProductsDetails,
            FieldValue.serverTimestamp(),
            FieldValue.serverTimestamp(),
            arrayListOf(),
        )
        // For an empty stored list the detail goes into a new list; otherwise it is appended to
        // the stored list, which is then saved whole.
        if (myPreference.orderDetails.size == 0) {
            orderDetails.add(orderDetail)
        } else {
            orderDetails = myPreference.orderDetails
            orderDetails.add(orderDetail)
        }
        myPreference.orderDetails = orderDetails
    }

    /**
     * Rewrites an existing cart line after its deal selection changed, using the same name-joining
     * rule as when the line was added.
     */
    fun updateOrderDetails(documentId: String) {
        val orderDetailList: ArrayList<OrderDetails> = arrayListOf()
        var orderDetails: ArrayList<OrderDetails> = myPreference.orderDetails

        var products = ""

        pickMeLocals!!.dealModel.dealProductGroup.forEach {
            it.dealProductList.forEach{data->
                if (data.isSelected){
                    if (products.isNotEmpty()) {
                        products += " + " + data.ref_Products_Display_Name
                    } else {
                        products = data.ref_Products_Display_Name
                    }
                }
            }
        }

        // Each first call throws NoSuchElementException if no stored detail has this documentId.
        // With duplicate ids, only the earliest match is changed.
        orderDetails.first { it.documentId == documentId }.ref_Products_Display_Name = products
        orderDetails.first { it.documentId == documentId }.updated_At = FieldValue.serverTimestamp()
        orderDetails.first { it.documentId == documentId }.dealProductDetails = dealProductsDetails

        // Marks the line as changed locally after it was first added.
        orderDetails.first { it.documentId == documentId }.is_Update_Available = true

        // Clears the stored details before saving the edited list back.
        myPreference.removeOrderDetails()

        myPreference.orderDetails = orderDetails
    }

    fun deleteOrder(documentId: String) {
        val orderList: ArrayList<Order> = arrayListOf()
        var order: ArrayList<Order> = myPreference.orders
        // Removes every order with this id, duplicates included; when nothing matches, the
        // unchanged list is still written back.
        order.removeAll { it.documentId == documentId }
        myPreference.removeOrder()
        myPreference.orders = order
    }

    fun deleteOrderDetails(documentId: String) {
        val orderDetailsList: ArrayList<OrderDetails> = arrayListOf()
        var orderDetails: ArrayList<OrderDetails> = myPreference.orderDetails
        // Same read, filter and write sequence as deleteOrder, applied to the order details.
        orderDetails.removeAll { it.documentId == documentId }
        myPreference.removeOrderDetails()
        myPreference.orderDetails = orderDetails
    }

    /**
     * Resets the cart, delivery slot and position, coupon, points and delivery option in both
     * preferences and the PickMeLocals singleton, so no checkout state from the old store carries
     * over.
     */
    fun clearData(context: Context, promoId: String) {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        pickMeLocals!!.slotTime = 0
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
        myPreference.finalRemoveOrderDetails()
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue=0.0
        myPreference.setCouponInfo(JSONObject(),context)
        myPreference.deliverySlotTime = ""
        myPreference.deliveryTimePosition = 0
        myPreference.deliveryCalenderPosition = 0
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponCode = ""
        pickMeLocals!!.appCouponId = ""
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
        // Stores the default delivery option in preferences as well as in memory so the two match.
        myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
        pickMeLocals!!.usedPointPrice = 0.0
        pickMeLocals!!.usedPointValue = 0.0
            // Re-enters performAddOrder so the pending deal is added to the now cleared cart.
            performAddOrder(promoId)
    }
}
