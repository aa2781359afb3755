/*
 * Manages the shopping cart. The cart is kept in MyPreferences and mirrored in the PickMeLocals
 * singleton, and the cart's order and lines can also be removed from Firestore. An add starts at
 * performAddOrder. An empty cart gets a new Order built from a freshly fetched order id. A cart
 * from another store prompts the user to clear it. Otherwise createNewOrderDetails either merges
 * the quantity into a matching line through checkLimitProceed or appends a new line through
 * addOrderDetails. The add paths check the product's add limit and report through
 * addProductResponse, so setPreference and productDetails must be set first.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.viewmodel

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertActions
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.IdHelper
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.RequestedDevices
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.firebase.firestore.FieldValue

import java.util.HashMap

import org.json.JSONObject

/**
 * The add methods read no_Of_Orders, orderTotalPrice and productDetails instead of taking them as
 * arguments, so these fields must hold the current selection before any add call.
 */
class ModifierGroupViewModel : ViewModel() {

    /**
     * Receives Success(true) when a line is saved locally, or Failure with the quantity-limit
     * message. postValue may be called from any thread, which lets the Firebase callbacks publish
     * here.
     */
    val addProductResponse: MutableLiveData<ResultOf<Boolean>> = MutableLiveData()

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var productDetails: ProductDetails

    /**
     * Stores the cart: orders, order detail lines, order id, store, coupon and delivery values. It
     * is nullable, but most methods use it with !! and throw if setPreference was not called
     * first.
     */
    var myPreference: MyPreferences? = null

    // Number of items ordered
    var no_Of_Orders = 1

    // order total price
    var orderTotalPrice: Double = 0.0

    /**
     * App-wide singleton holding session values: the line being edited, the store data, and the
     * coupon and point amounts that the add and clear paths reset.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.instance

    fun setPreference(myPreferences: MyPreferences) {
        this.myPreference = myPreferences
    }

    /**
     * Asynchronous: the order id is fetched first, and only inside that callback are the Order and
     * its first line created. The result reaches addProductResponse after this method has
     * returned.
     */
    fun createNewOrder(isEdit: Int, specialInstruction: String) {

        //get order id
        FirebaseGetData.instance.getOrderStrId { orderStrId, orderId ->

            val newOrder = Order(pickMeLocals!!.serviceValue,
                    orderStrId,
                    myPreference?.storeId!!,
                    "",
                    myPreference?.cityId!!,
                    "",
                    MDOrderStatusId.addedToCart,
                    false,
                    0.0,
                    0.0,
                    Constant.CARD,
                    0,
                    "",
                    myPreference?.currencySymbol!!,
                    RequestedDevices.android,
                    0.0,
                    0.0,
                    "",
                    0.0,
                    0.0,
                    "",
                    0.0,
                    "",
                    myPreference?.getString(MyPreferences.userID)!!,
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
                    this.pickMeLocals?.storeData?.storeType!!)

            // The cart holds a single order, so the stored list is replaced by a one-element list
            // rather than appended to.
            val ordersAry = arrayListOf<Order>()
            ordersAry.add(newOrder)
            this.myPreference?.orders = ordersAry

            // The new order's string id is passed on so that the first line refers to this order.
            createNewOrderDetails(orderStrId, isEdit, specialInstruction)

        }
    }

    /**
     * Deletes every stored detail line for the current order. It calls back once every delete
     * has finished, with the first failure if any. An empty order id means the
     * callback is never invoked. A missing detail list counts as success.
     */
    fun removeOrderDetailsFromDatabase(callback: (String, String) -> Unit) {

        // Throws if setPreference was not called or the stored order id is null, because of the !!
        // operators.
        val orderIdd = this.myPreference!!.orderId
        if (orderIdd!!.isNotEmpty()) {

            // Only the fetched list is handed on; the fetch's order id and error text are not
            // used, so the outcome comes from deleteAllOrderDetails alone.
            FirebaseGetData.instance.fetchorderDetailDelets(orderIdd) { orderDetailsList, orderID, errorMsg ->
                FirebaseDeleteData.instance.deleteAllOrderDetails(orderDetailsList, callback)
            }
        }
    }

    /**
     * The order is deleted only when its status id is 1. Any other status reports failure, and an
     * empty order id means the callback is never invoked.
     */
    fun removeOrderFromDatabase(callback: (String, String) -> Unit) {

        val orderIdd = this.myPreference!!.orderId
        if (orderIdd!!.isNotEmpty()) {

            // The status is read from the copy of the order fetched from Firestore, not from the
            // local one, before anything is deleted.
            FirebaseGetData.instance.fetchCustomerOrdersCheckDelete(orderIdd, callback = { it, error ->

                if (it.ref_Order_Status_Id == 1) {

                    // On failure, the delete call's own error text is reported instead of the
                    // fetch's.
                    FirebaseDeleteData.instance.deleteOrder(orderIdd) { response, error ->
                        if (response == Constant.success)
                            callback(Constant.success, "")
                        else
                            callback(Constant.failure, error)

                    }
                } else {
                    // A status other than 1 reports failure with the error text from the fetch.
                    callback(Constant.failure, error)
                }

            })
        }
    }

    /**
     * Detail lines are removed before the order itself. A failure removing the lines is passed to
     * the callback; otherwise it fires only when the order removal succeeds.
     */
    fun deleteCartFromDatabase(callback: (String, String) -> Unit) {

        // Nesting enforces the order of steps: the order document is only touched after its detail
        // lines report success.
        removeOrderDetailsFromDatabase { response, error ->
            if (response == Constant.success) {
                removeOrderFromDatabase { response, error ->
                    if (response == Constant.success) {
                        callback(Constant.success, "")
                    }
                }
            } else {
                // A failure deleting the lines is passed on unchanged, and the order document
                // stays in place.
                callback(response, error)
            }
        }
    }


    /**
     * Removes the local line whose documentId matches and leaves the list unchanged when none
     * matches. Nothing is deleted in Firestore here.
     */
    fun deleteOrderDetails(documentId: String) {

        val orderDetailsAry = arrayListOf<OrderDetails>()

        // Works on a copy so the stored list is replaced in a single assignment.
        orderDetailsAry.addAll(this.myPreference!!.orderDetails)

        for (orderDetails in orderDetailsAry) {

            if (orderDetails.documentId == documentId) {
                // Removing inside the for loop works only because of the break right after it;
                // advancing the iterator again would throw ConcurrentModificationException. Only
                // the first match is removed, even if duplicates exist.
                orderDetailsAry.removeAt(orderDetailsAry.indexOf(orderDetails))
                break
            }
        }
        this.myPreference?.orderDetails = orderDetailsAry
    }

    /**
     * Same pattern as deleteOrderDetails, applied to the stored orders list and matched on
     * documentId. Throws if orders is null.
     */
    fun deleteOrder(documentId: String) {

        val orderAry = arrayListOf<Order>()

        orderAry.addAll(this.myPreference?.orders!!)

        for (order in orderAry) {

            if (order.documentId == documentId) {
                orderAry.removeAt(orderAry.indexOf(order))
                break
            }
        }
        this.myPreference?.orders = orderAry
    }

    /**
     * Resets the cart in both MyPreferences and PickMeLocals: stored order and lines, order id,
     * delivery slot and positions, coupon, delivery option and points. It then reruns
     * performAddOrder so the pending product is added against the reset state.
     */
    fun clearData(context: Context, isEdit: Int, specialInstruction: String) {

        this.myPreference?.removeOrderDetails()
        this.myPreference?.removeOrder()
        this.pickMeLocals!!.slotTime = 0
        this.myPreference?.orderId = ""
        this.myPreference?.deliverySlotTime = ""
        this.myPreference?.finalRemoveOrderDetails()
        this.myPreference?.couponId = ""
        this.myPreference?.couponCode = ""
        this.myPreference?.couponDiscountValue = 0.0
        this.myPreference?.setCouponInfo(JSONObject(), context)
        this.myPreference?.deliverySlotTime = ""
        this.myPreference?.deliveryTimePosition = 0
        this.myPreference?.deliveryCalenderPosition = 0

        this.pickMeLocals!!.discountFare = 0.0
        this.pickMeLocals!!.appCouponCode = ""
        this.pickMeLocals!!.appCouponId = ""
        this.pickMeLocals!!.setmyCoupon(CuponMasterModel())
        // The delivery option goes back to Constant.DELIVERY_OPTION in both the singleton and the
        // stored string, keeping the two in step.
        this.pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
        this.myPreference?.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
        this.pickMeLocals!!.usedPointPrice = 0.0
        this.pickMeLocals!!.usedPointValue = 0.0

        // Passes the same isEdit and specialInstruction, so the retried add behaves like the first
        // attempt.
        performAddOrder(isEdit,specialInstruction,context)
    }
    /**
     * Entry point for adding the selected product. A product_Add_Limit of 0 or less means no
     * limit. Example: with a limit of 3, choosing 4 on an empty cart posts the restriction Failure
     * and no order is created.
     */
    fun performAddOrder(isEdit: Int, specialInstruction: String,context: Context) {

        //check if cart is empty
        val isCartEmpty = this.myPreference?.orders?.size == 0

        if (isCartEmpty) {

            //check product has limit
            if (this.productDetails.product_Add_Limit > 0) {

                //check reached order
                if (this.no_Of_Orders <= this.productDetails.product_Add_Limit) {

                    //create new order
                    createNewOrder(isEdit, specialInstruction)

                } else {
                    // The message carries the limit, e.g. "You can add upto 3 per order".
                    this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))

                }

            } else {

                //create new order
                createNewOrder(isEdit, specialInstruction)

            }

        } else {
            //create or edit order details

            //1. get existing order string id
            val orderID = this.myPreference?.orderId

            //2. check store id matches
            val currentStoreId = this.myPreference?.orders!![0].ref_Order_Store_Id

            // The cart belongs to the store of its first order, so a different current storeId
            // sends the user to the change-store prompt instead of adding.
            if (!(currentStoreId.equals(this.myPreference?.storeId) || currentStoreId.equals(this.myPreference
                    ?.storeId))) {

                //3. prompt change store/loc
                try {
                    // The cast needs the context to be an AppCompatActivity. If it is not, or the
                    // alert throws, the catch below clears the cart without asking.
                    Utils.showAlertForClearCartWithButton(activity = context as AppCompatActivity
                            , title = AlertMessage.orderChangeLocAlert,
                            message = AlertMessage.orderChangeLocMsg,
                            firstBtnTitle = AlertActions.yes,
                            secondBtnTitle = AlertActions.no) {

                        // Only yes clears and re-adds; no leaves the cart untouched and posts
                        // nothing.
                        if (it == AlertActions.yes) {
                            //clear the current cart and add again
                            this.clearData(context,isEdit, specialInstruction)
                        }

                    }
                }
                catch (e:Exception){
                    this.clearData(context,isEdit, specialInstruction)
                }
            } else {

                //edit or add new order detail
                createNewOrderDetails(orderID!!, isEdit, specialInstruction)

            }


        }
    }

    /**
     * Edits the line the user opened, found by matching its localId against
     * pickMeLocals.orderDetails. It replaces that line's quantity and fare instead of adding to
     * them. Example: a line holding 2, edited to 4 under a limit of 5, is stored as 4. If the list
     * is empty or no line matches, nothing is saved or posted.
     */
    fun updateOrderDetail(specialInstruction: String) {
        val orderDetails = this.myPreference!!.orderDetails
        var found = false
        var position = -1

        if (orderDetails.isNotEmpty()) {

            for (i in orderDetails.indices) {

                val details = orderDetails[i]
                // The null check keeps the !! after it from throwing when no line is being edited.
                if (this.pickMeLocals?.orderDetails != null && details.localId == this.pickMeLocals!!.orderDetails!!.localId) {
                    found = true
                    position = i
                    break
                }
            }

            // found = true means need to update order details
            if (found) {

                // details is the element held in the list, so the field writes below change that
                // element before it is put back at the same position.
                val details = orderDetails[position]


                // check whether the product has customizations

                if (details.modifierGroup!!.size == 0 && details.modifierGroup!!.isEmpty()) {

                    // A line without modifiers only gets new fare, limit, instruction and
                    // quantity; its stored name and modifier list stay as they were.
                    details.ref_Order_Total_Fare = this.orderTotalPrice
                    details.ref_Product_Add_Limit = this.productDetails.product_Add_Limit
                    details.special_Instruction = specialInstruction

                    details.no_Of_Order = this.no_Of_Orders

                    if (this.productDetails.product_Add_Limit > 0) {

                        if (this.no_Of_Orders <= this.productDetails.product_Add_Limit) {
                            orderDetails[position] = details


                            // The old stored lines are removed before the edited list is written
                            // back.
                            myPreference?.removeOrderDetails()
                            this.myPreference?.orderDetails = orderDetails

                            // Point usage is reset to zero, as in each save path in this class.
                            this.pickMeLocals!!.usedPointPrice = 0.0
                            this.pickMeLocals!!.usedPointValue = 0.0

                            this.addProductResponse.postValue(ResultOf.Success(true))

                        } else {
                            this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))
                        }
                    }
                } else {

                    // Customized lines use the same limit rule, with a limit of 0 or less meaning
                    // unlimited.
                    if (productDetails.product_Add_Limit <= 0 || no_Of_Orders <= productDetails.product_Add_Limit) {

                        var display_Name = this.productDetails.product_Name

                        var modifierGroup = ""

                        // Each selected option is prepended, so names come out in reverse group
                        // order. Example: with Cheese then Bacon selected, modifierGroup becomes "
                        // + Bacon   + Cheese  " and the name "Burger  + Bacon   + Cheese  ".
                        // Unlike in addOrderDetails, this name is not trimmed.
                        this.productDetails.modifierGroup.map {

                            // Throws NullPointerException when a group's product_Group is null.
                            for (i in 0 until ((it.product_Group?.size!!)!!)) {

                                val category = it.product_Group[i]

                                if (category.isSelected)
                                    modifierGroup = " + " + category.name + "  " + modifierGroup
                            }
                        }

                        display_Name = display_Name + " " + modifierGroup

                        details.modifierGroup = (productDetails.modifierGroup)

                        details.product_Modifier_Name = (display_Name)

                        details.ref_Order_Total_Fare = this.orderTotalPrice

                        details.modifierGroup = (this.productDetails.modifierGroup)!!

                        details.ProductDetails = this.productDetails

                        // Actual, discounted and marked-up prices are all set to the same
                        // orderTotalPrice for the chosen quantity.
                        details.ref_Products_Actual_Fare = this.orderTotalPrice
                        details.ref_Products_Discounted_Price = this.orderTotalPrice
                        details.special_Instruction = specialInstruction
                        details.marked_Up_Price = this.orderTotalPrice
                        details.no_Of_Order = this.no_Of_Orders

                        orderDetails[position] = details

                        myPreference?.removeOrderDetails()
                        this.myPreference?.orderDetails = orderDetails

                        pickMeLocals!!.usedPointPrice = 0.0
                        pickMeLocals!!.usedPointValue = 0.0

                        this.addProductResponse.postValue(ResultOf.Success(true))

                    } else {
                        this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))
                    }
                }

            }

        }


    }

    /*Create or update order details*/
    fun createNewOrderDetails(orderId: String, isEdit: Int, specialInstruction: String) {

        // Decides between adding a new line and merging into an existing one for productDetails;
        // nothing happens when its documentId is empty. An empty cart skips matching and goes to
        // addOrderDetails after the limit check.
        if (this.productDetails != null && this.productDetails.documentId.isNotEmpty()) {

            val orderDetailsAry = arrayListOf<OrderDetails>()

            // Throws if the stored line list is null.
            orderDetailsAry.addAll(this.myPreference?.orderDetails!!)

            // check for empty

            if (orderDetailsAry.isEmpty()) {
                //add order details

                if (this.productDetails.product_Add_Limit > 0) {
                    if (this.no_Of_Orders <= this.productDetails.product_Add_Limit) {

                        addOrderDetails(orderId, this.productDetails, specialInstruction)

                    } else {
                        this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))

                    }
                } else {
                    addOrderDetails(orderId, this.productDetails, specialInstruction)
                }

            } else {

                val userSelectedObj = this.productDetails
                val encodedOrderDetailsAry = arrayListOf<OrderDetails>()

                // then check product documentid matches

                encodedOrderDetailsAry.addAll(orderDetailsAry.filter {
                    // A line belongs to the product when its ref_Products_Id equals the product's
                    // documentId.
                    it.ref_Products_Id == userSelectedObj.documentId
                })

                if (encodedOrderDetailsAry.isEmpty()) {
                    // With no line for this product, checkLimitProceed finds no match either and
                    // falls back to adding a new line, logging through putOutOfStockLogs first.
                    checkLimitProceed(orderDetailsAry, userSelectedObj.documentId,
                            orderId,
                            specialInstruction,
                            isEdit)
                } else {
                    // product already in cart: proceed only while within the add limit
                    if (productDetails.product_Add_Limit <= 0 || encodedOrderDetailsAry[0].no_Of_Order + this.no_Of_Orders <= productDetails.product_Add_Limit) {

                        // Only the first matching line's quantity is counted. Example: limit 5 and
                        // that line holds 3; adding 2 gives 5 and proceeds, while adding 3 gives 6
                        // and posts the restriction Failure.
                        checkLimitProceed(orderDetailsAry,
                                userSelectedObj.documentId,
                                orderId,
                                specialInstruction,
                                isEdit)
                    } else {
                        this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))

                    }
                }
            }
        }
    }

    /**
     * Merges the added quantity into a line of the same product when that line has no modifiers,
     * or when it is the line being edited (isEdit 2 and a matching localId). A customized product
     * otherwise gets a separate new line through the fallback at the end.
     */
    fun checkLimitProceed(orderDetailsAry: ArrayList<OrderDetails>,
            productId: String,
            orderId: String, specialInstruction: String, isEdit: Int) {
        var found = false

        // orderDetailsAry[0] needs a non-empty list; createNewOrderDetails only calls this from
        // its non-empty branch.
        putOutOfStockLogs(orderDetailsAry[0].ref_Order_Id,productDetails)

        // The loop does not stop at a match, so each matching line is merged and each one posts
        // its own result.
        for (i in orderDetailsAry.indices) {

            val orderDetailObj = orderDetailsAry[i]


            if ((orderDetailObj.ref_Products_Id.equals(productId) && orderDetailObj.modifierGroup
                            .isEmpty())
                    || (orderDetailObj.ref_Products_Id.equals(productId) && isEdit == 2 && this.pickMeLocals?.orderDetails != null
                            && orderDetailObj.localId == pickMeLocals!!.orderDetails!!
                            .localId)) {

                // The quantity grows before the limit check. Example: a line holding 2 plus 3 more
                // under a limit of 4 gives 5, which posts Failure, and the list is not saved.
                orderDetailObj.no_Of_Order=orderDetailObj.no_Of_Order.plus(this.no_Of_Orders)

                if (this.productDetails.product_Add_Limit > 0) {
                    if (orderDetailObj.no_Of_Order <= this.productDetails.product_Add_Limit) {
                        // Fares accumulate too: the stored fare plus orderTotalPrice for the added
                        // quantity.
                        orderDetailObj.ref_Order_Total_Fare = orderDetailObj.ref_Order_Total_Fare.plus(orderTotalPrice)
                        orderDetailObj.ref_Product_Add_Limit = this.productDetails.product_Add_Limit



                        // When the product carries modifiers, the line's modifiers and display
                        // name are replaced by the current selection, with the name built as in
                        // updateOrderDetail.
                        if (productDetails.modifierGroup != null && !productDetails.modifierGroup.isEmpty()) {

                            var display_Name = this.productDetails.product_Name

                            var modifierGroup = ""

                            this.productDetails.modifierGroup.map {

                                for (i in 0 until ((it.product_Group?.size!!)!!)) {

                                    val category = it.product_Group[i]

                                    if (category.isSelected)
                                        modifierGroup = " + " + category.name + "  " + modifierGroup
                                }
                            }

                            display_Name = display_Name + " " + modifierGroup

                            orderDetailObj.modifierGroup = (productDetails.modifierGroup)

                            orderDetailObj.product_Modifier_Name = (display_Name)
                        }


                        orderDetailsAry[i] = orderDetailObj

                        myPreference?.removeOrderDetails()
                        this.myPreference?.orderDetails = orderDetailsAry
                        this.pickMeLocals!!.usedPointPrice = 0.0
                        this.pickMeLocals!!.usedPointValue = 0.0
                        this.addProductResponse.postValue(ResultOf.Success(true))

                    } else {
                        this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))

                    }

                    // found is set even after a limit failure, so the fallback below adds no new
                    // line for this product.
                    found = true

                } else {

                    // With a limit of 0 or less, the quantity added above is kept without a check,
                    // and the fare accumulates as in the limited branch.
                    orderDetailObj.ref_Order_Total_Fare = orderDetailObj.ref_Order_Total_Fare.plus(orderTotalPrice)
                    orderDetailObj.ref_Product_Add_Limit = this.productDetails.product_Add_Limit

                    if (productDetails.modifierGroup != null && !productDetails.modifierGroup.isEmpty()) {

                        var display_Name = this.productDetails.product_Name

                        var modifierGroup = ""

                        this.productDetails.modifierGroup.map {

                            for (i in 0 until ((it.product_Group?.size!!)!!)) {

                                val category = it.product_Group[i]

                                if (category.isSelected)
                                    modifierGroup = " + " + category.name + "  " + modifierGroup
                            }
                        }

                        display_Name = display_Name + " " + modifierGroup

                        orderDetailObj.modifierGroup = (productDetails.modifierGroup)

                        orderDetailObj.product_Modifier_Name = (display_Name)
                    }
                    orderDetailsAry[i] = orderDetailObj

                    myPreference?.removeOrderDetails()
                    myPreference?.orderDetails = orderDetailsAry

                    this.pickMeLocals!!.usedPointPrice = 0.0
                    this.pickMeLocals!!.usedPointValue = 0.0
                    found = true
                    this.addProductResponse.postValue(ResultOf.Success(true))

                }
            }
        }

        // When no line matched, a new line is added after the same limit check, applied to the
        // quantity alone.
        if (found == false) {
            if (this.productDetails.product_Add_Limit > 0) {
                if (this.no_Of_Orders <= this.productDetails.product_Add_Limit) {
                    addOrderDetails(orderId, this.productDetails, specialInstruction)

                } else {
                    this.addProductResponse.postValue(ResultOf.Failure("This product is quantity restricted. You can add upto "+this.productDetails.product_Add_Limit+" per order"))

                }
            } else
                addOrderDetails(orderId, this.productDetails, specialInstruction)

        }
    }

    /**
     * Appends a new cart line with a fresh localId from IdHelper, quantity no_Of_Orders, fare
     * orderTotalPrice and the added-to-cart status. The active flag, add limit and product id come
     * from the productDetails field, the other product values from productDetail. Each call in
     * this class passes the field itself, so both sources agree.
     */
    fun addOrderDetails(orderId: String,
            productDetail: ProductDetails,
            specialInstruction: String) {


        // Nothing is added when the product's documentId is empty.
        if (productDetails != null && productDetails.documentId.isNotEmpty()) {

            var display_Name = ""

            var modifierGroup = ""

            if (productDetail.modifierGroup != null && !productDetail.modifierGroup.isEmpty()) {
                productDetail.modifierGroup.map {

                    for (i in 0 until ((it.product_Group?.size!!)!!)) {

                        val category = it.product_Group[i]

                        if (category.isSelected)
                            modifierGroup = " + " + category.name + "  " + modifierGroup
                    }
                }

            }

            // Without selected options the name is the product name plus a space, and the trim()
            // in the constructor call removes that space.
            display_Name = productDetail.product_Name + " " + modifierGroup

            val localId = IdHelper.generateID()
            val orderDetailsAry = arrayListOf<OrderDetails>()

            // A running counter in MyPreferences gives each new line a rising position; the value
            // used is one more than the stored one and is written back.
            val incrementTempOrderPosition = this.myPreference?.incrementTempOrderPosition!! + 1
            this.myPreference?.incrementTempOrderPosition = incrementTempOrderPosition

            // Create a new order details object

            val newOrderDetail = OrderDetails(this.productDetails.is_Active,
                    this.productDetails.product_Add_Limit,
                    localId,
                    orderId,
                    MDOrderStatusId.addedToCart,

                    this.productDetails.documentId,
                    productDetail.product_Name,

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
                    productDetail.product_Tax_Applicable,
                    productDetail.ref_Product_Tax_Slab,
                    productDetail.ref_Product_Commision_Slab,
                    productDetail.product_Disclaimer,
                    productDetail.product_Rating,
                    false,
                    false,
                    productDetail.is_Marked_Up_Price_Enabled,
                    productDetail.marked_Up_Quantity,
                    productDetail.marked_Up_Price,
                    this.orderTotalPrice,
                    false,
                    incrementTempOrderPosition,
                    0,
                    "",
                    "",
                    0.00,
                    false,
                    0.0,
                    "",
                    0,
                    0,
                    DealModel(),
                    FieldValue.serverTimestamp(),
                    FieldValue.serverTimestamp(),
                    productDetail.modifierGroup,
                    this.productDetails,
                    System.currentTimeMillis(),
                    specialInstruction, this.pickMeLocals?.storeData
                    ?.storeType!!, display_Name.trim(),
                    "",
                    "",
                    0)



            // Both branches produce the existing lines followed by the new one.
            if (this.myPreference?.orderDetails!!.size == 0) {
                orderDetailsAry.add(newOrderDetail)
            } else {
                orderDetailsAry.addAll(this.myPreference?.orderDetails!!)

                orderDetailsAry.add(newOrderDetail)
            }

            // The log is written in an asynchronous callback and does not hold up the local save
            // that follows.
            putOutOfStockLogs(orderId,productDetails)
            this.myPreference?.orderDetails = orderDetailsAry

            this.pickMeLocals!!.usedPointPrice = 0.0
            this.pickMeLocals!!.usedPointValue = 0.0

            this.addProductResponse.postValue(ResultOf.Success(true))


        }
    }
    /**
     * Writes a log document to Firestore for this product and order, with server timestamps and
     * the current store id. The first value from getOrderStrId, the same call that supplies new
     * order ids in createNewOrder, becomes the log's document id.
     */
    fun putOutOfStockLogs(OrderID:String,OrderDetails: ProductDetails){
        FirebaseGetData.instance.getOrderStrId { OrderOutOfStock_docId, orderStrId ->
            val map=HashMap<String,Any>()
            map["Updated_At"]=FieldValue.serverTimestamp()
            map["Created_At"]=FieldValue.serverTimestamp()
            map["Order_Id"]=OrderID
            // Product_Id is taken from product_Id, whereas cart lines refer to the product by its
            // documentId.
            map["Product_Id"]=OrderDetails.product_Id
            map["Product_Des"]=OrderDetails.product_Description
            map["Product_Name"]=OrderDetails.product_Name
            // Throws inside the callback if storeId is null.
            map["Store_Id"]=myPreference?.storeId!!
            FirebasePostData.instance.setoutOfStockLog(OrderOutOfStock_docId,map)
        }
    }

    fun getOrderCount() {

    }


}
