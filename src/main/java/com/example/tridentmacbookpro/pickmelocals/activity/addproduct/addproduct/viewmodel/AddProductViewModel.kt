/*
 * Manages the add-to-cart flow for a product screen, keeping the cart as one order and its product
 * rows in MyPreferences, with some matching Firestore documents. setContext must run first, and
 * productDetails, no_Of_Orders, orderTotalPrice and the group fields must be set before
 * performAddOrder. performAddOrder either creates the order through createNewOrder or goes
 * straight to createNewOrderDetails, which merges into an existing row or calls addOrderDetails. A
 * store mismatch leads through clearData back into performAddOrder. Most successful paths finish
 * the hosting Activity, so acontext must be an Activity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.viewmodel

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.example.tridentmacbookpro.pickmelocals.Model.GroceryProductGroupModel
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
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.IdHelper
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.RequestedDevices
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.workmanager.LocalNotification
import com.google.firebase.firestore.FieldValue
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AddProductViewModel : ViewModel() {
    /**
     * Receives product group lists from fetchProductGroup. Only non-empty results are posted, so
     * observers keep the last list after an empty fetch.
     */
    var groceGroupModelListmutablelivedata =  MutableLiveData<ArrayList<GroceryProductGroupModel>>()
    /**
     * Shared app-wide state that this class reads (service value, store data, notification
     * settings) and resets (points, coupon and delivery option).
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    /**
     * Must be assigned before performAddOrder or the create and add methods run. All of them
     * dereference it, and reading a lateinit field before it is assigned throws.
     */
    lateinit var productDetails: ProductDetails
    lateinit var myPreference: MyPreferences
    /**
     * Quantity being added or set in this action. It is added to an existing row's count, or
     * becomes a new row's count.
     */
    var no_Of_Orders = 0
    /**
     * Cast to Activity to finish the screen and to AppCompatActivity for dialogs, so it must be an
     * AppCompatActivity for those paths.
     */
    lateinit var acontext: Context
    var markedUpQuantity = 0
    var markedUpPrice = 0.0
    /**
     * Fare for this action's quantity. It is added to a merged row's fare, or stored as a new or
     * updated row's fare.
     */
    var orderTotalPrice = 0.0
    /**
     * Selected group (flavor) of a grouped product. Its unique_Flavor_Id keys rows per group, and
     * it is dereferenced with !! on grouped paths, so it must be set there.
     */
    var productGroupModel: GroceryProductGroupModel? = null
    /**
     * Position of the selected group, stored on the row as group_Selected_Index and compared in
     * updateOrderDetails.
     */
    var productGroupIndex: Int = 0


    /**
     * Also builds the MyPreferences instance that every other method uses, so it must be called
     * before them.
     */
    fun setContext(context: Context) {
        this.acontext = context
        myPreference = MyPreferences(context)
    }


    /**
     * The error message is ignored, so a failed fetch leaves the LiveData unchanged, just as an
     * empty result does.
     */
    fun fetchProductGroup(id: String) {
        FirebaseGetData.getInstance().fetchProductGroup(id) { response, errmsg ->
            if (response.isNotEmpty()) {
                groceGroupModelListmutablelivedata.postValue(response)
            }
        }
    }


    fun performAddOrder() {
        // With no stored order, a new order is created, subject to the per-order limit. Otherwise
        // the existing order's id and store are reused.
        if (myPreference.orders.size == 0) {
            // A limit of 0 or less means no quantity limit applies.
            if (productDetails.product_Add_Limit > 0) {
                // The check is inclusive. With a limit of 5, a quantity of 5 passes and 6 shows
                // the message.
                if (no_Of_Orders <= productDetails.product_Add_Limit){
                    createNewOrder()
                }else{
                    // On rejection nothing is saved, and dismissing the sheet closes the screen.
                    Utils.ShowBottomSheet((acontext as AppCompatActivity), AlertTitle.appName, "This product is quantity restricted. You can add upto " + productDetails.product_Add_Limit + " per order").setOnCancelListener {
                        (acontext as Activity).finish()
                    }
                }
            } else {
                createNewOrder()
            }
        } else {
            val docPath = myPreference.orderId
            val orders = myPreference.orders
            // The size is checked again before reading orders[0]. Only the first stored order's
            // store is compared against the current store.
            if (orders.size > 0) {
                val storeId = orders[0].ref_Order_Store_Id
                // The !! throws if a stored order exists but orderId was never saved.
                createNewOrderDetails(docPath!!, storeId)
            }
        }

    }

    fun createNewOrder() {

        // The returned string becomes the new order's document id and is reused as orderId for its
        // first row.
        FirebaseGetData.getInstance().getOrderStrId { response, errmsg ->
            val order = Order(
                pickMeLocals!!.serviceValue,
                response,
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
            // The cart always holds a single order, so the stored list is replaced rather than
            // appended to.
            val orderList = ArrayList<Order>()
            orderList.add(order)
            myPreference.orders = orderList
            // This is the same storeId the order was built with, so the store check in
            // createNewOrderDetails passes on this path.
            val storeId = myPreference.storeId!!
            // The row is saved, and the Activity may finish, before reminders are scheduled.
            // Scheduling only needs acontext for WorkManager.
            createNewOrderDetails(response, storeId)
            // Any exception here, including a null frequency or time hitting !!, is caught and
            // ignored, so the order and row already saved are kept.
            try {
                // Schedule one reminder per frequency step, each further delayed by the notification time
                if (pickMeLocals?.notificationFrequency!! > 0 && pickMeLocals?.notificationTime!! > 0){
                    // The delays accumulate. With a frequency of 3 and a time of 10, the jobs run
                    // at 10, 20 and 30 minutes.
                    var delay = 0L
                    for (i in 1 .. pickMeLocals?.notificationFrequency!!){
                        delay += pickMeLocals?.notificationTime!!
                        val uploadWorkRequest: WorkRequest = OneTimeWorkRequest.Builder(LocalNotification::class.java)
                            .setInitialDelay(delay, TimeUnit.MINUTES)
                            .build()

                        WorkManager
                            .getInstance(acontext)
                            .enqueue(uploadWorkRequest)
                    }
                }
            }catch (e: Exception){
            }

        }


    }


    /**
     * Resets the stored order, rows, coupon, delivery slot and option, and points in both
     * MyPreferences and PickMeLocals. It then runs performAddOrder again, so the pending product
     * is added under the reset state.
     */
    fun clearData(context:Context) {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        pickMeLocals!!.slotTime = 0L
        myPreference.orderId = ""
        // deliverySlotTime is cleared again further down. The second assignment has the same
        // value.
        myPreference.deliverySlotTime = ""
        myPreference.finalRemoveOrderDetails()
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        val jobj = JSONObject()
        // Saves an empty JSONObject as the coupon info, matching the cleared coupon id, code and
        // discount.
        myPreference.setCouponInfo(jobj,context)
        myPreference.deliverySlotTime = ""
        myPreference.deliveryTimePosition = 0
        myPreference.deliveryCalenderPosition = 0
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponCode = ""
        pickMeLocals!!.appCouponId = ""
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals!!.deliveryOptionType =Constant.DELIVERY_OPTION
        // The delivery option is reset both in memory and in preferences so both sources agree.
        myPreference.putString(MyPreferences.DELIVERYOPTION,Constant.DELIVERY_OPTION)
        pickMeLocals!!.usedPointPrice = 0.0
        pickMeLocals!!.usedPointValue = 0.0
        // This must come last, so the add sees the cleared preferences instead of the old order.
        performAddOrder()
    }



    /**
     * storeId is the store of the order being added to. A different current store prompts to clear
     * the cart before anything is added.
     */
    fun createNewOrderDetails(orderId: String, storeId: String) {
        if (storeId != myPreference.storeId) {
            try {
                // Only the yes answer clears the cart, which re-runs the add. Any other answer
                // leaves the cart and screen unchanged.
                Utils.showAlertForClearCartWithButton(acontext as AppCompatActivity, AlertMessage.orderChangeLocAlert, AlertMessage.orderChangeLocMsg, AlertActions.yes, AlertActions.no, callback = {
                    if (it == AlertActions.yes) {
                        clearData(acontext)
                    }
                })
            } catch (e: Exception) {
                // If the dialog cannot be shown, for example because acontext is not an
                // AppCompatActivity, the cart is cleared without asking.
                clearData(acontext)
            }
        } else if (productDetails != null && productDetails.documentId.length > 0) {
            val orderDetailsList = ArrayList<OrderDetails>()
            val orderDetailsNew = myPreference.orderDetails
            if (orderDetailsNew.isEmpty()) {
                addOrderDetails(orderId, productDetails)
            } else {
                // Finds existing rows for the same product. A match leads to a merge instead of a
                // new row.
                val newList = orderDetailsNew.filter {
                    it.ref_Products_Id == productDetails.documentId
                }

                if (newList.toList().isNotEmpty()) {
                    // For grouped products, rows are matched by group id over all stored rows, so
                    // a different flavor of the same product gets its own row.
                    if (productDetails.is_Product_Group_Available){
                        // productGroupModel must be non-null here, or the !! throws.
                        val newList1 = orderDetailsNew.filter {
                            it.group_Id == productGroupModel!!.unique_Flavor_Id
                        }
                        if (newList1.toList().isEmpty()){
                            addOrderDetails(orderId, productDetails)
                        }else{
                            // The first row with this group id is merged into.
                            val indexOf = orderDetailsNew.indexOf(newList1.toList()[0])
                            if (indexOf >= 0) {
                                val MytempModel = orderDetailsNew[indexOf]
                                // The count is raised on the stored object before the limit check.
                                // If the check fails, the new count is not written back to
                                // preferences.
                                MytempModel.no_Of_Order = MytempModel.no_Of_Order + no_Of_Orders
                                if (productDetails.product_Add_Limit > 0) {
                                    // The merged total is limited. Existing 2 plus adding 3 gives
                                    // 5, which passes a limit of 5 and fails a limit of 4.
                                    if (MytempModel.no_Of_Order<=productDetails.product_Add_Limit){
                                        // Fares add up. An existing 20.0 plus orderTotalPrice 30.0
                                        // gives 50.0.
                                        MytempModel.ref_Order_Total_Fare += orderTotalPrice
                                        MytempModel.ref_Product_Add_Limit = productDetails.product_Add_Limit
                                        orderDetailsNew[indexOf] = MytempModel
                                        // Existing rows are removed before the merged list is
                                        // saved.
                                        myPreference.removeOrderDetails()
                                        myPreference.orderDetails = orderDetailsNew
                                        // Applied loyalty points are cleared whenever the cart
                                        // changes, so they must be applied again at checkout.
                                        pickMeLocals!!.usedPointPrice = 0.0
                                        pickMeLocals!!.usedPointValue = 0.0
                                        (acontext as Activity).finish()
                                    }else{
                                        Utils.ShowBottomSheet((acontext as AppCompatActivity), AlertTitle.appName, "This product is quantity restricted. You can add upto " + productDetails.product_Add_Limit + " per order").setOnCancelListener {
                                            (acontext as Activity).finish()
                                        }
                                    }
                                } else {
                                    MytempModel.ref_Order_Total_Fare += orderTotalPrice
                                    MytempModel.ref_Product_Add_Limit = productDetails.product_Add_Limit
                                    orderDetailsNew[indexOf] = MytempModel
                                    myPreference.removeOrderDetails()
                                    myPreference.orderDetails = orderDetailsNew
                                    pickMeLocals!!.usedPointPrice = 0.0
                                    pickMeLocals!!.usedPointValue = 0.0
                                    (acontext as Activity).finish()
                                }
                            }
                            else{
                                addOrderDetails(orderId, productDetails)
                            }
                        }
                    }else{
                        // For products without groups, the first row with the same product id is
                        // merged into.
                        val indexOf = orderDetailsNew.indexOf(newList[0])
                        if (indexOf >= 0) {
                            val MytempModel = orderDetailsNew[indexOf]
                            // As in the grouped branch, the count is raised before the limit check
                            // and saved only if the check passes.
                            MytempModel.no_Of_Order = MytempModel.no_Of_Order + no_Of_Orders
                            if (productDetails.product_Add_Limit > 0) {
                                if (MytempModel.no_Of_Order<=productDetails.product_Add_Limit){
                                    MytempModel.ref_Order_Total_Fare += orderTotalPrice
                                    MytempModel.ref_Product_Add_Limit = productDetails.product_Add_Limit
                                    orderDetailsNew[indexOf] = MytempModel
                                    myPreference.removeOrderDetails()
                                    myPreference.orderDetails = orderDetailsNew
                                    pickMeLocals!!.usedPointPrice = 0.0
                                    pickMeLocals!!.usedPointValue = 0.0
                                    (acontext as Activity).finish()
                                }else{
                                    // Over the limit, the row in preferences stays unchanged, and
                                    // dismissing the sheet closes the screen.
                                    Utils.ShowBottomSheet((acontext as AppCompatActivity), AlertTitle.appName, "This product is quantity restricted. You can add upto " + productDetails.product_Add_Limit + " per order").setOnCancelListener {
                                        (acontext as Activity).finish()
                                    }
                                }
                            } else {
                                // No limit applies, so the quantity and fare are merged
                                // unconditionally.
                                MytempModel.ref_Order_Total_Fare += orderTotalPrice
                                MytempModel.ref_Product_Add_Limit = productDetails.product_Add_Limit
                                orderDetailsNew[indexOf] = MytempModel
                                myPreference.removeOrderDetails()
                                myPreference.orderDetails = orderDetailsNew
                                pickMeLocals!!.usedPointPrice = 0.0
                                pickMeLocals!!.usedPointValue = 0.0
                                (acontext as Activity).finish()
                            }
                        }
                        else{
                            addOrderDetails(orderId, productDetails)
                        }
                    }

                } else {
                    // No row has this product, so a new row is appended.
                    addOrderDetails(orderId, productDetails)
                }
            }

        }



    }


    /**
     * Builds a new cart row, appends it to the stored rows, logs it and closes the screen. Some
     * fields come from the productDetail argument and others from the productDetails field.
     */
    fun addOrderDetails(orderId: String, productDetail: ProductDetails) {
        if (productDetails != null) {
            if (productDetails.documentId.length > 0) {
                // The row gets a fresh generated id. The product link is kept separately as
                // documentId.
                val productId = IdHelper.generateID()
                val orderDetailsList = ArrayList<OrderDetails>()
                // A running counter stored in preferences. If it holds 4, this row gets 5 and 5 is
                // saved for the next row.
                val tempOrder = myPreference.incrementTempOrderPosition + 1
                myPreference.incrementTempOrderPosition = tempOrder
                val orderDetails = OrderDetails(
                    productDetails.is_Active,
                    productDetails.product_Add_Limit,
                    productId,
                    orderId,
                    MDOrderStatusId.addedToCart,
                    productDetails.documentId,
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
                    orderTotalPrice,
                    false,
                    tempOrder,
                    0,
                    "",
                    "",
                    0.0,
                    false,
                    0.0,
                    "",
                    0,
                    0,
                    DealModel(),
                    FieldValue.serverTimestamp(),
                    FieldValue.serverTimestamp(),
                    ArrayList(),
                    productDetails,
                    group_Id = productGroupModel?.unique_Flavor_Id ?: "",
                    group_Name = productGroupModel?.product_Flavors_Name ?: "",
                    group_Selected_Index = productGroupIndex
                )


                // With no rows yet, the list holds only the new row. Otherwise the stored rows
                // plus the new one are copied into it.
                if (myPreference.orderDetails.size == 0) {
                    orderDetailsList.add(orderDetails)

                } else {
                    val orderDetailsNew = myPreference.orderDetails
                    orderDetailsNew.add(orderDetails)
                    orderDetailsList.addAll(orderDetailsNew)

                }
                // Written before the rows are saved. The log call is asynchronous, so its
                // completion is not awaited.
                putOutOfStockLogs(orderId,productDetails)


                // Replaces the stored rows with the full list, so earlier rows are kept.
                myPreference.orderDetails = orderDetailsList;
                pickMeLocals!!.usedPointPrice = 0.0
                pickMeLocals!!.usedPointValue = 0.0
                (acontext as Activity).finish()
            }
        }
    }


    /**
     * Row documents are deleted before the order document. A failure deleting the rows reaches the
     * caller; otherwise the callback fires only when the order delete reports success.
     */
    fun deleteCartFromDatabase(callback: (String, String) -> Unit) {
        // This sequencing means an order is never deleted while its row deletion reported a
        // failure.
        removeOrderDetailsFromDatabase { response, error ->
            if (response == Constant.success) {
                // The inner response shadows the outer one. Only the order delete's result is
                // checked here.
                removeOrderFromDatabase { response, error ->
                    if (response == Constant.success) {
                        callback(Constant.success, "")
                    }
                }
            } else {
                callback(response, error)
            }
        }
    }

    fun removeOrderFromDatabase(callback: (String, String) -> Unit) {
        // A null orderId makes this cast throw.
        val docPath = myPreference.orderId as String
        // With an empty orderId, nothing is fetched and the callback is never invoked.
        if (docPath.length > 0) {
            // The current order is fetched first so its status can be checked before deleting.
            FirebaseGetData.getInstance().fetchCustomerOrdersCheckDelete(docPath) { response, errmsg ->
                if (response.ref_Order_Status_Id == 1) {
                    FirebaseDeleteData.getInstance().deleteOrder(docPath) { res, error ->
                        if (res == Constant.success) {
                            callback(Constant.success, "")
                        } else {
                            // Passes the delete call's error text on to the caller.
                            callback(Constant.failure, error)
                        }
                    }
                } else {
                    callback(Constant.failure, errmsg)
                }
            }
        }
    }

    fun removeOrderDetailsFromDatabase(callback: (String, String) -> Unit) {
        // As in removeOrderFromDatabase, a null orderId throws, and an empty one skips the fetch
        // without calling back.
        val docPath = myPreference.orderId as String
        if (docPath.length > 0) {
            // The count and error from the fetch are not used. Only the fetched list is passed on
            // for deletion.
            FirebaseGetData.getInstance().fetchorderDetailDelets(docPath) { response, total,error ->
                // The result is reported once every delete has finished. An order with no row
                // documents counts as success, so the order itself can still be deleted.
                FirebaseDeleteData.getInstance().deleteAllOrderDetails(response, callback)
            }
        }
    }


    /**
     * Rewrites the stored row whose documentId matches, setting the quantity and fare, and
     * possibly moving it to the selected group. Only the first match is handled because of the
     * break.
     */
    fun updateOrderDetails(documentId: String, no_Of_Order: Int) {
        val orderDetailsList = ArrayList<OrderDetails>()
        val orderDetails = myPreference.orderDetails
        for (i in 0 until orderDetails.size) {
            val orderProduct = orderDetails[i]
            if (orderProduct.documentId == documentId) {
                // A non-empty group_Id marks a grouped row. Ungrouped rows go to the plain update
                // in the last branch.
                if (orderProduct.group_Id != ""){
                    // The selected group differs from the row's group, so the row is moved to the
                    // new group.
                    if (orderProduct.group_Selected_Index != productGroupIndex){
                        // This looks for rows already in the target group before this row's group
                        // id is changed.
                        val groupProducts = orderDetails.filter {
                            it.group_Id == productGroupModel?.unique_Flavor_Id
                        }.toList()
                        if (groupProducts.isNotEmpty()) {
                            orderProduct.group_Name = productGroupModel!!.product_Flavors_Name
                            orderProduct.group_Id = productGroupModel!!.unique_Flavor_Id
                            orderProduct.group_Name = productGroupModel!!.product_Flavors_Name
                            orderProduct.group_Selected_Index = productGroupIndex
                            val exitsProduct = groupProducts[0]
                            // The counts are merged. An existing row with 2 plus a new quantity of
                            // 3 gives 5, and the fare is the existing fare plus orderTotalPrice.
                            orderProduct.no_Of_Order = exitsProduct.no_Of_Order + no_Of_Order
                            orderProduct.updated_At = FieldValue.serverTimestamp()
                            // is_Update_Available marks the row as changed, alongside the
                            // refreshed updated_At server timestamp.
                            orderProduct.is_Update_Available = true
                            orderProduct.ref_Order_Total_Fare = exitsProduct.ref_Order_Total_Fare + orderTotalPrice
                            // The merged row takes the existing row's slot, and its old position
                            // is then removed, leaving one row for the group.
                            orderDetails[orderDetails.indexOf(exitsProduct)] = orderProduct
                            orderDetails.removeAt(i)
                            myPreference.orderDetails = orderDetails
                        }else{
                            orderProduct.group_Name = productGroupModel!!.product_Flavors_Name
                            orderProduct.group_Id = productGroupModel!!.unique_Flavor_Id
                            orderProduct.group_Name = productGroupModel!!.product_Flavors_Name
                            orderProduct.group_Selected_Index = productGroupIndex
                            orderProduct.no_Of_Order = no_Of_Order
                            orderProduct.updated_At = FieldValue.serverTimestamp()
                            orderProduct.is_Update_Available = true
                            orderProduct.ref_Order_Total_Fare = orderTotalPrice
                            orderDetails[i] = orderProduct
                            myPreference.orderDetails = orderDetails
                        }
                    }
                    else{
                        // The group is unchanged, so only the quantity, fare and update flag
                        // change.
                        orderProduct.no_Of_Order = no_Of_Order
                        orderProduct.updated_At = FieldValue.serverTimestamp()
                        orderProduct.is_Update_Available = true
                        orderProduct.ref_Order_Total_Fare = orderTotalPrice
                        orderDetails[i] = orderProduct
                        myPreference.orderDetails = orderDetails
                    }
                }
                else{
                    orderProduct.no_Of_Order = no_Of_Order
                    orderProduct.updated_At = FieldValue.serverTimestamp()
                    orderProduct.is_Update_Available = true
                    orderProduct.ref_Order_Total_Fare = orderTotalPrice
                    orderDetails[i] = orderProduct
                    myPreference.orderDetails = orderDetails
                }
                break
            }
        }
    }

    /**
     * Removes the first stored order whose documentId matches. If none matches, the list is
     * written back unchanged.
     */
    fun deleteOrder(documentId: String) {
        var order = ArrayList<Order>()
        order = myPreference.orders
        for (i in 0 until order.size) {
            if (order[i].documentId == documentId) {
                order.removeAt(i)
                break
            }

        }
        myPreference.orders = order
    }

    /**
     * Removes the first stored row whose documentId matches. If none matches, the list is written
     * back unchanged.
     */
    fun deleteOrderDetails(documentId: String) {
        var order = ArrayList<OrderDetails>()
        order = myPreference.orderDetails
        for (i in 0 until order.size) {
            if (order[i].documentId == documentId) {
                order.removeAt(i)
                break
            }

        }
        myPreference.orderDetails = order
    }


    /**
     * Fetches a fresh id and writes a log record under it. The record holds the order id, the
     * product's product_Id, name and description, the current store and server timestamps.
     */
    fun putOutOfStockLogs(OrderID: String, OrderDetails: ProductDetails) {
        FirebaseGetData.getInstance().getOrderStrId { response, errmsg ->
            val map = HashMap<String, Any>()
            map.put(
                "Updated_At",
                FieldValue.serverTimestamp()
            )
            map.put(
                "Created_At",
                FieldValue.serverTimestamp()
            )
            map.put("Order_Id", OrderID)
            // Uses product_Id here, while the cart rows link products by documentId.
            map.put("Product_Id", OrderDetails.product_Id)
            map.put("Product_Des", OrderDetails.product_Description)
            map.put("Product_Name", OrderDetails.product_Name)
            map.put("Store_Id", myPreference.storeId!!)

            // The fetched string is the log document's id. The error message from the fetch is not
            // checked.
            FirebasePostData.getInstance().setoutOfStockLog(response, map)

        }

    }
}
