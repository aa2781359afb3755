/*
 * Backs the your-orders screen: it loads a customer's orders from Firestore through
 * FirebaseGetData from a chosen start date, sorts them by status and hands them to the adapter,
 * and lets the user repeat a past order. Repeating an order runs a chain of callbacks. It gets a
 * fresh order id, then the past order's lines, then each product's current details. From these it
 * rebuilds cart lines and an Order, replaces the cart held in MyPreferences and the PickMeLocals
 * singleton, and finishes the activity. setContext must run before any other call, because it sets
 * the preferences and the Activity context that later steps cast and use. After loading, a review
 * prompt may appear, and a bottom-sheet picker reloads orders for today, the last week or the
 * current month.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.adapter.YourOrderAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.IdHelper
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground
import com.example.tridentmacbookpro.pickmelocals.utils.ParseDouble
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.RequestedDevices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.FieldValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the adapter's item-click listener, so a tap on a listed order reaches OnItemClick and
 * from there the repeat-order flow.
 */
class YourOrderViewModel: ViewModel(),
    YourOrderAdapter.OnItemClickListener {
    /**
     * Title shown above the list; fetchUser sets it to the label of the chosen period, such as
     * "Today".
     */
    var ordertext= ObservableField<String>("")
    var nodataavailabletext= ObservableBackground()
    /**
     * Single adapter instance; Adapter() replaces its rows on every load instead of creating a new
     * adapter.
     */
    val orderAdapter = YourOrderAdapter()
    /**
     * Set only in setContext; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var myPreference: MyPreferences
    /**
     * Also set only in setContext, and later cast to Activity in getRepeatOrder, so it must be an
     * Activity context.
     */
    lateinit var acontext: Context
    var list = arrayListOf<OrderModel>()
    /**
     * App-wide singleton that holds cart, coupon, notification and navigation flags, which this
     * class reads and changes.
     */
    lateinit var pickMeLocals: PickMeLocals


    /**
     * Registering here means clicks work as soon as the adapter is bound, with no separate setup
     * call.
     */
    init {
        orderAdapter.setOnItemClickListener(this)
        pickMeLocals = PickMeLocals.getInstance()
    }

    /**
     * Wipes the stored cart, order id and coupon discount in preferences, and the coupon code, id,
     * object and discount fare in the singleton, so no coupon from the old cart carries over to
     * the repeated one.
     */
    fun clearData() {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        myPreference.orderId = ""
        myPreference.couponDiscountValue = 0.0
        pickMeLocals.discountFare = 0.0
        pickMeLocals.appCouponCode = ""
        pickMeLocals.appCouponId = ""
        pickMeLocals.setmyCoupon(CuponMasterModel())
    }

    /**
     * Builds an AlertDialog pinned to the bottom of the window that asks before the existing cart
     * is overwritten; only the OK button goes on to getRepeatOrder, and cancel just dismisses.
     */
    fun ShowBottomSheet(order: OrderModel, context: Context,title:String) {

        val mView =
            LayoutInflater.from(context).inflate(R.layout.alert_skip_user_goto_login, null)
        val b = AlertDialog.Builder(context).setView(mView)
        val mAlertDialog = b.create()
        val mAlertok = mView.findViewById<TextView>(R.id.alert_ok)
        val mAlertcancel = mView.findViewById<TextView>(R.id.alert_cancel)
        val sabtitle = mView.findViewById<TextView>(R.id.alert_sub_title)

        sabtitle.text=title
        mAlertok.setOnClickListener {
            mAlertDialog.dismiss()
            getRepeatOrder(order,context)
        }
        mAlertcancel.setOnClickListener { mAlertDialog.dismiss() }
        val window = mAlertDialog.window
        // The transparent background lets the inflated layout's own shape show; the !! throws if
        // the dialog has no window yet.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.animation)
        val wlp = window.attributes
        wlp.copyFrom(window.attributes)
        // Places the dialog 50 pixels up from the bottom edge, because gravity is BOTTOM.
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        mAlertDialog.show()

    }
    /**
     * Chooses between three outcomes. If the cart already holds items, the user is asked first.
     * Otherwise the order is repeated only when its store appears in the loaded store list, and if
     * the store is missing or no stores are loaded a toast is shown instead.
     */
    override fun OnItemClick(order: OrderModel, context: Context) {
        if (myPreference.orderDetails.size>0){
            ShowBottomSheet(order,context,AlertMessage.RepeatOrder)
        } else if (pickMeLocals.storeResponseModel.storedata.isNotEmpty()){

            // Keeps only stores whose storeId equals the order's store id; an empty result means
            // the store is no longer offered.
            val list = pickMeLocals.storeResponseModel.storedata.filter {
                it.storeId == order.ref_Order_Store_Id
            }
            if (list.isNotEmpty()){
                getRepeatOrder(order,context)
            }else{
                Toast.makeText(context, "Sorry some of items that you are trying  to order have been modified or not available. Please make an order manually.",Toast.LENGTH_SHORT).show()
            }

        }
        else{
            Toast.makeText(context, "Sorry some of items that you are trying  to order have been modified or not available. Please make an order manually.",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs three nested asynchronous lookups in order: new order id, past order lines, then one
     * product fetch per line. Each product callback builds one cart line, and whichever callback
     * arrives last builds the Order and commits the cart.
     */
    fun getRepeatOrder(order: OrderModel, context: Context){
        var orderId:String = ""
        // This progress dialog is closed only when the past order has no lines or when the last
        // product arrives.
        ProgressDialog.setDialog(context)

        // The id is fetched before anything else so that every cart line and the Order share the
        // same orderId.
        FirebaseGetData.getInstance().getOrderStrId { res, err ->
            orderId = res

            // Both lists are captured by every product callback; productDetailsList counts how
            // many products have arrived so far.
            val productOrderDetailsList = arrayListOf<OrderDetails>()
            val productDetailsList = arrayListOf<ProductDetails>()

            FirebaseGetData.getInstance().fetchorderDetail(order.orderID) { model, error, is_success ->
                if (model.size == 0) {
                    ProgressDialog.closeDialog()
                    Toast.makeText(context, "Sorry some of items that you are trying  to order have been modified or not available. Please make an order manually.",Toast.LENGTH_SHORT).show()
                }

                model.forEach { it1 ->

                    FirebaseGetData.getInstance().fetchSingleProduct(it1.ref_Products_Id) { productModel,error1 ->
                        productDetailsList.add(productModel)

                        val productDetail = productModel
                        productDetail.product_Name
                        productDetail.documentId
                        productDetail.product_Description
                        pickMeLocals.base_url
                        productDetail.product_Thumb_Image_Url
                        productDetail.ref_Currency_Symbol
                        it1.no_Of_Order.toString()
                        productDetail.is_Marked_Up_Price_Enabled
                        productDetail.marked_Up_Price
                        productDetail.marked_Up_Quantity


                        // Unit price is the discounted price when the product is flagged as
                        // discounted, otherwise the actual price, using current product data
                        // rather than the price paid before.
                        val myPrice: Double = if (productDetail.product_Is_Discounted) {
                            productDetail.product_Discounted_Price
                        } else {
                            productDetail.product_Actual_Price
                        }
                        // Line total is unit price times the past quantity, e.g. 2.50 × 3 = 7.50.
                        val total = (myPrice * it1.no_Of_Order)
                        productQtyChangedWithProductDetails(productModel, it1.no_Of_Order)


                        val result = String.format(Locale.US, "%.2f", total).toDouble()

                        // One cart line per product: a newly generated line id, the shared
                        // orderId, status addedToCart, the product's current fields with the past
                        // quantity, and FieldValue.serverTimestamp() placeholders that Firestore
                        // replaces with server time only when the object is written to it.
                        val orderDetails =
                            OrderDetails(
                                productDetail.is_Active,
                                productDetail.product_Add_Limit,
                                IdHelper.generateID(),
                                orderId,
                                MDOrderStatusId.addedToCart,
                                productDetail.documentId,
                                productDetail.product_Name,
                                productDetail.product_Description,
                                productDetail.ref_Product_Brand_Id,
                                productDetail.ref_Category_Id,
                                productDetail.ref_Sub_Category_Id,
                                productDetail.product_Thumb_Image_Url,
                                productDetail.product_No_Of_Units,
                                it1.no_Of_Order,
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
                                0.0, false,
                                1,
                                0,
                                "",
                                "",
                                0.0, false,
                                0.0,
                                "",
                                0,
                                0,
                                DealModel(),
                                FieldValue.serverTimestamp(),
                                FieldValue.serverTimestamp(),
                                productDetail.modifierGroup,
                                productModel,
                                System.currentTimeMillis(),
                                "",
                                order.store_Type,
                                "")

                        productOrderDetailsList.add(orderDetails)


                        // Callbacks can arrive in any order, so completion is detected by count:
                        // when as many products have arrived as the past order had lines, the cart
                        // is complete.
                        if (model.size == productDetailsList.size) {


                            // The Order takes store, city, currency and user id from preferences;
                            // each !! throws a NullPointerException if that value was never
                            // stored.
                            val orderModel = Order(
                                pickMeLocals.serviceValue,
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
                                0.0, "",
                                "",
                                0.0,
                                0.0,
                                "",
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                0.0, "",
                                0.0,
                                0, "", "", "",FieldValue.serverTimestamp(), FieldValue.serverTimestamp(),
                                order.store_Type
                            )

                            // Preferences hold orders as a list, so the single Order is wrapped in
                            // one.
                            val orderList = arrayListOf<Order>()
                            orderList.add(orderModel)
                            // The cart is written to preferences before the activity closes, so
                            // the next screen can read it. acontext must be an Activity, set
                            // through setContext.
                            // The old cart, coupon and discount are cleared only once the new cart
                            // is ready to replace them.
                            clearData()
                            myPreference.orders = orderList
                            myPreference.orderDetails=productOrderDetailsList
                            ProgressDialog.closeDialog()
                            // These singleton flags are set before finish() so the screen
                            // returning to the front sees a repeated, reloaded cart.
                            pickMeLocals.isRepeatOrder = true
                            pickMeLocals.IS_CART_RELOAD = true
                            pickMeLocals.currentFragment = 3
                            (acontext as Activity).finish()

                        }

                    }

                }
            }

        }

    }




    /**
     * Must be called before any method that uses preferences or acontext; it also creates the
     * MyPreferences used by every later step.
     */
    fun setContext(context: Context) {
        acontext = context
        myPreference = MyPreferences(context)

    }

    /**
     * Prices a quantity of one product. A mix-and-match promotion for the product is applied
     * first; if there is none, a marked-up bundle price is applied if enabled; otherwise the plain
     * price is used. With a whole-number buy quantity of 3 at a bundle price of 10, ordering 7
     * units of a 4.00 item gives 7 % 3 = 1 loose unit and 7 / 3 = 2 bundles, so 4.00 + 20.00 =
     * 24.00.
     */
    fun productQtyChangedWithProductDetails(
        productModel: ProductDetails,
        noofOrder: Int
    ):String {

        val promoLst = arrayListOf<Any>()
        // Only promotions of type mixAndMatch for this exact product count; when several match,
        // only the first one is used below.
        val filteredList=myPreference.productPromoDetails.filter { it.ref_Product_Id==productModel.documentId && it.ref_Promo_Type_Id==PromotionTypeId.mixAndMatch }

        val perProductAmt = if (productModel.product_Is_Discounted) {
            productModel.product_Discounted_Price
        } else {
            productModel.product_Actual_Price
        }

        var orderTotalAmont = 0.0
        if (filteredList.size > 0) {

            // Below the buy quantity no bundle is formed, so every unit is charged at the unit
            // price.
            if (filteredList[0].ref_Promo_Product_Buy_Qty > noofOrder) {

                orderTotalAmont = ParseDouble.getTwoPointDecimal((noofOrder * perProductAmt))
            } else {
                val remainingQty = noofOrder % filteredList[0].ref_Promo_Product_Buy_Qty
                val payableAmount = (noofOrder / filteredList[0].ref_Promo_Product_Buy_Qty) * filteredList[0].ref_Promo_Product_Price

                orderTotalAmont =
                    ParseDouble.getTwoPointDecimal((remainingQty * perProductAmt) + payableAmount)
                pickMeLocals.orderTotalPrice = orderTotalAmont

            }
        } else {
            // Marked-up pricing follows the same bundle arithmetic, using marked_Up_Quantity and
            // marked_Up_Price in place of the promotion's values.
            if (productModel.is_Marked_Up_Price_Enabled) {
                if (productModel.marked_Up_Quantity > noofOrder) {

                    orderTotalAmont = ParseDouble.getTwoPointDecimal((noofOrder * perProductAmt))
                    pickMeLocals.orderTotalPrice = orderTotalAmont
                } else {
                    val remainingQty = noofOrder % productModel.marked_Up_Quantity
                    val payableAmount =
                        (noofOrder / productModel.marked_Up_Quantity) * productModel.marked_Up_Price
                    orderTotalAmont =
                        ParseDouble.getTwoPointDecimal((remainingQty * perProductAmt) + payableAmount)
                }

            } else {
                orderTotalAmont = ParseDouble.getTwoPointDecimal((noofOrder * perProductAmt))
                pickMeLocals.orderTotalPrice = orderTotalAmont
            }
        }


        // Returned as text, e.g. 24.0 becomes "24.0"; rounding to two decimals is done by
        // ParseDouble.
        return orderTotalAmont.toString()
    }



    /**
     * Loads the user's orders from the given date. The callback closes the progress dialog, stops
     * the pull-to-refresh spinner if one was passed, and fills the list. It may also open the
     * review prompt.
     */
    fun fetchUser(userID: String, title: String, date: Date,swipeRefreshLayout: SwipeRefreshLayout?) {
     ordertext.set(title)
        nodataavailabletext.setVisibility(View.VISIBLE)
        FirebaseGetData.getInstance().fetchCustomerOrders(userID, date) { userlist, is_success ->
            ProgressDialog.closeDialog()
            swipeRefreshLayout?.isRefreshing=false
            if (is_success == "" && userlist.isNotEmpty()) {
                // Grouping by Unit puts every order into one group, so the nested loops visit each
                // order once.
                val data1 = userlist.groupBy { Unit }
                data1.forEach { unit, orders ->
                    orders.forEach {order ->
                        when (order.ref_Order_Status_Id) {
                            // Flags rank orders: 1 for any other status, 2 for delivered, 3 for
                            // manager-rejected.
                            MDOrderStatusId.delivered -> {
                                order.flag = 2
                            }
                            MDOrderStatusId.managerRejected -> {
                                order.flag = 3
                            }
                            else -> {
                                order.flag = 1
                            }
                        }
                    }
                }

                // Sorting by flag lists open orders first, then delivered, then rejected; sortedBy
                // is stable, so each group keeps the order the fetch returned.
                val sortList = userlist.sortedBy {
                    it.flag
                }
                Adapter(sortList)

                try {

                    // Looks for the order named by the notification that opened the screen; null
                    // if it is not in this date range.
                    val getNotificOrder =sortList.filter { it.orderID==pickMeLocals.notificOrderId}.firstOrNull()


                    val intValue = myPreference.getInt(MyPreferences.isReviewOpend)
                // The prompt opens only if all of these hold: the screen came from a notification,
                // the review flag is still 0 or less, the order was found, its
                // ref_Total_No_of_Order is 0, and it is delivered.
                if (pickMeLocals.isNotification && intValue<=0
                    && getNotificOrder!=null && getNotificOrder.ref_Total_No_of_Order==0 &&
                    getNotificOrder.ref_Order_Status_Id==MDOrderStatusId.delivered){
                openReview(acontext)
                   }
                }catch (e:Exception){}
// Cleared after every successful load, so a later refresh cannot open the prompt again for the
// same notification.
pickMeLocals.isNotification=false
            } else {

                nodataavailabletext.setVisibility(1)
                // On an error or an empty result the adapter still gets the returned list, which
                // replaces any rows from a previous period.
                Adapter(userlist)
                ProgressDialog.closeDialog()
            }

        }


    }


    /**
     * Stores 1 under isReviewOpend first, so the prompt condition in fetchUser fails from now on
     * even if the page cannot be opened.
     */
    fun rateApp(context: Context) {
        try {
            myPreference.saveInt(1,MyPreferences.isReviewOpend)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.trustpilot.com/evaluate/store.example"))
            context.startActivity(intent)
        } catch (anfe: Exception) {
            // Reached when startActivity throws, for example when no app handles the view intent;
            // the fallback starts an activity only if one resolves.
            viewInBrowser(context,"https://www.trustpilot.com/evaluate/store.example")
        }
    }
    fun viewInBrowser(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when nothing can handle the URL, and then nothing is
        // started.
        if (null != intent.resolveActivity(context.packageManager)) {
            context.startActivity(intent)
        }
    }
    /**
     * Asks for a review in a bottom-pinned dialog that reuses the card-payment confirmation layout
     * with its texts replaced. OK opens the review page, and Cancel records the prompt as handled.
     */
    fun openReview(context: Context) {
        // Cleared again here so the prompt is not repeated even if fetchUser's own reset is not
        // reached.
        pickMeLocals.isNotification =false
        val mView = LayoutInflater.from(context).inflate(R.layout.confirm_card_payment, null)
        val mView1 = LayoutInflater.from(context).inflate(R.layout.activity_card_detail, null)
        val b = AlertDialog.Builder(context).setView(mView)
        val mAlertDialog = b.create()
        val buttonOK = mView.findViewById<Button>(R.id.btn_ok)
        val btnCancel = mView.findViewById<Button>(R.id.btn_cancel)
        val text = mView.findViewById<TextView>(R.id.title)
        val erroText = mView.findViewById<TextView>(R.id.error_msg)



        text.text = context.getString(R.string.app_name)
        erroText.text = "Was your order delivered properly, Rate your experience on Trustpilot"
        buttonOK.text = "Okay"
        btnCancel.text = "Cancel"
        buttonOK.setOnClickListener {
            mAlertDialog.cancel()
            rateApp(context)
        }
        val window = mAlertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.animation)
        val wlp = window.attributes
        wlp.copyFrom(window.attributes)
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        mAlertDialog.show()
        // Back presses and outside taps do not close the prompt, so the user must choose OK or
        // Cancel.
        mAlertDialog.setCancelable(false)
        btnCancel.setOnClickListener {
            // Declining sets the same flag as rating, so either choice stops later prompts.
            myPreference.saveInt(1,MyPreferences.isReviewOpend)
            mAlertDialog.cancel()
        }


    }

    /**
     * Passes the list and the stored context to the adapter and redraws all rows; setContext must
     * have run first.
     */
    fun Adapter(userlist: List<OrderModel>) {
        orderAdapter.setData(userlist, acontext)
        orderAdapter.notifyDataSetChanged()
    }

    /**
     * view.context must be an Activity, since it is cast and finished to close the screen.
     */
    fun onImageClick(view: View) {
        (view.context as Activity).finish()
    }

    fun onClickFilter(view: View) {

        when (view.id) {

            // Both the arrow and the location field open the same period picker.
            com.shopezy.app.R.id.down_arrow -> {
                val context = view.context
                openSortDialog(context)
            }
            com.shopezy.app.R.id.location_edt -> {
                val context = view.context
                openSortDialog(context)
            }

        }

    }


    /**
     * Shows a bottom sheet with Today, This Week, This Month and Cancel. Each period button
     * computes a start date, shows a progress dialog, reloads orders through fetchUser without a
     * refresh layout, and dismisses the sheet. A ParseException only dismisses the sheet.
     */
    fun openSortDialog(context: Context) {

        val views: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                                    R.layout.bottom_sheet, null)
        val dialog = BottomSheetDialog(context )
        val c = Calendar.getInstance()

        // Formatting and then parsing with a date-only pattern drops the time of day, so a time of
        // 15:30 becomes midnight of the same day.
        val date = SimpleDateFormat("yyyy-MM-dd")

        dialog.setContentView(views)

        // Dialog lookups return nullable views; each !! throws if bottom_sheet lacks that id.
        val btnToday = dialog.findViewById<Button>(R.id.btn_today)!!
        val btnWeek = dialog.findViewById<Button>(R.id.btn_week)!!
        val btnMonth = dialog.findViewById<Button>(R.id.btn_mnth)!!
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)!!

        val preferences = MyPreferences(context)
        // Read when the sheet opens; the !! at each fetchUser call throws if no user id is stored.
        val userId = preferences.getString(MyPreferences.userID)

        btnToday.setOnClickListener {
            val todayDate = date.format(c.time)


            try {


                ProgressDialog.setDialog(context)

                val parse = date.parse(todayDate)

                fetchUser(userId!!, "Today", parse,null)


               dialog. dismiss()
            } catch (e: ParseException) {
                e.printStackTrace()
               dialog. dismiss()
            }
        }

        btnWeek.setOnClickListener {
            // Moves the calendar back seven days, so "This Week" covers the last seven days rather
            // than the calendar week.
            c.add(Calendar.DAY_OF_MONTH, -7)
            val todayDate = date.format(c.time)
            try {
                ProgressDialog.setDialog(context)
                val parse = date.parse(todayDate)

                fetchUser(userId!!, "This Week", parse,null)

               dialog. dismiss()
            } catch (e: ParseException) {
                e.printStackTrace()
               dialog. dismiss()
            }
        }

        btnMonth.setOnClickListener {
            // Setting the day to 1 keeps month and year, giving midnight on the first day of the
            // current month.
            c.set(Calendar.DAY_OF_MONTH, 1)
            val todayDate = date.format(c.time)
            try {
                ProgressDialog.setDialog(context)


                val parse = date.parse(todayDate)

                fetchUser(userId!!, "This Month", parse,null)
               dialog. dismiss()


            } catch (e: ParseException) {
                e.printStackTrace()
               dialog. dismiss()
            }
        }

        btnCancel.setOnClickListener { dialog.cancel() }

        // Unlike the review prompt, this sheet closes on an outside tap or back press without
        // loading anything.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }





}
