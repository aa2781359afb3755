/*
 * Drives the payment step of checkout, where the customer picks cash or a saved card and the order
 * is then written to Firestore. getCardDetails loads the saved cards, puts a cash row at position
 * 0 and fills the adapter, and taps come back through OnItemClick, which sets selectedPos and
 * userCardModel. The pay button checks the network, the selection and the store, touches the order
 * document, and then orderPlaceProcessNew splits the flow. The cash path writes the order detail
 * copies and a cash transaction. The card path asks the server for a payment intent on a worker
 * thread, publishes a StripeModel through confirmPayVm, and cardSuccess takes the outcome and
 * records the card transaction. Both paths end in showSuccessMessage, then successAlert, which
 * writes the final order fields and returns to the home screen; myPreference must be set by
 * getCardDetails or orderPlaceProcessNew before the other methods read it.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.appsflyer.AppsFlyerLib
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.activity.AddCardActivity
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.adapter.UsersCardAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.model.UserCardModel
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseConstants
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.model.GoogleTagProductMode
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.model.StripeModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.CardValidation
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.example.tridentmacbookpro.pickmelocals.utils.GetUserCards
import com.example.tridentmacbookpro.pickmelocals.utils.IdHelper
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MD_Order_Status_Count
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.RemoveCard
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentIntent

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Implements the adapter's click listener, so the adapter built in init reports every row tap and
 * delete tap back to OnItemClick.
 */
class CardDetailViewModel : ViewModel(), UsersCardAdapter.OnItemClickListener {
    /**
     * -1 means nothing is selected, 0 is the cash row and any higher value is a saved card.
     * onClickCard toggles it, removeCard resets it and orderPlaceProcessNew branches on it.
     */
    var selectedPos = -1
    private var usersCardAdapter: UsersCardAdapter
    /**
     * Set only in onClickCard and never cleared on deselect. getPostpaymentIntend reads its id, so
     * a row must have been tapped before a card payment; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var userCardModel: UserCardModel
    /**
     * Assigned only when purchasesWithFirebaseAnalaytics runs; stays null until then.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    lateinit var stripe: Stripe
    /**
     * App-wide shared state: cash-blocked categories, cash-back total, store details, points,
     * delivery option and payment flags. Every use dereferences it with !!.
     */
    var pickMeLocals: PickMeLocals?
    var ServerTimestamp = Date()
    /**
     * Guards getPostpaymentIntend so that only one StripeModel is published per attempt. It is
     * cleared on a failed intent response and at the start of cardSuccess.
     */
    var isLoader = false
    /**
     * Filled with postValue because getPostpaymentIntend runs on the worker thread started by
     * stripeLogic, not on the main thread.
     */
    val confirmPayVm = MutableLiveData<StripeModel>()
    /**
     * Assigned in getCardDetails and orderPlaceProcessNew. OnItemClick, checkStoreAvailability and
     * successAlert read it without a check, so getCardDetails has to run first on this screen.
     */
    lateinit var myPreference: MyPreferences
    lateinit var paymentIntentClientSecret: String

    /**
     * Registers this object as the click listener before any data is set, so the first rows shown
     * already report taps.
     */
    init {
        usersCardAdapter = UsersCardAdapter()
        usersCardAdapter.setOnItemClickListener(this)
        pickMeLocals = PickMeLocals.getInstance()
    }

    fun getUserCardAdapter(): UsersCardAdapter {
        return usersCardAdapter
    }

    /**
     * Replaces the whole data set and redraws every row. Callers pass a list that already has the
     * cash row at index 0, so adapter positions match selectedPos.
     */
    fun Adapter(userlist: ArrayList<UserCardModel>) {
        usersCardAdapter.setData(userlist)
        usersCardAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a list with only the fixed entry that getCardDetails also inserts at position 0,
     * meaning the screen offers cash alone.
     */
    fun ada() {
        val userCardModel = arrayListOf<UserCardModel>()
        userCardModel.add(UserCardModel("aa", "br", "cus", 1, 1, "!11"))
        Adapter(userCardModel)
    }

    /**
     * Shows the progress dialog and, when a Stripe customer id is stored, asks GetUserCards for
     * the saved cards. The callback gets the row count including the cash row. For example, two
     * saved cards give callback(3) and post cardsAvailable, while no customer id gives
     * callback(0).
     */
    fun getCardDetails(context: Context, callback: (Int) -> Unit) {
        ProgressDialog.setDialog(context)
        myPreference = MyPreferences(context)
        val stID = MyPreferences(context).getString(MyPreferences.stripCustomerID)
        // Only an empty string skips the lookup. In that case the adapter keeps whatever rows it
        // showed before.
        if (stID != "") {
            val getCardDetails = GetUserCards()
            getCardDetails.setListener(object : GetUserCards.getCard {
                override fun getCardDetails(userCardModel: ArrayList<UserCardModel>) {
                    ProgressDialog.closeDialog()
                    val list = arrayListOf<UserCardModel>()
                    // Position 0 is the cash payment entry
                    userCardModel.add(0, UserCardModel("aa", "br", "cus", 1, 1, "!11"))
                    Adapter(userCardModel)
                    // The count passed on includes the cash row, so 1 here means no saved cards at
                    // all.
                    callback(userCardModel.size)
                    // More than one row means at least one real card besides the cash entry. The
                    // event bus tells other screens which case applies.
                    if (userCardModel.size > 1) {
                        EventBus.getDefault().post(SendMessageEvent(Constant.cardsAvailable))
                    } else {
                        EventBus.getDefault().post(SendMessageEvent(Constant.noCards))
                    }
                }
            })
            // The listener is registered before execute starts the lookup, so the result has a
            // receiver when it arrives.
            getCardDetails.execute(stID)
        } else {
            ProgressDialog.closeDialog()
            callback(0)
        }
    }

    /**
     * A flag of 0 is a delete tap and opens the removal dialog; any other flag is a selection.
     * Only the cash row at position 0 is checked against the cash-blocked categories. A blocked
     * cart item shows a bottom sheet and leaves the selection unchanged.
     */
    override fun OnItemClick(userCardModel: UserCardModel, pos: Int, flag: Int, context: Context) {
        if (flag == 0) {
            removeCard(context, userCardModel, 0)
        } else {
            if (pos == 0) {
                var isCategoryBlock = false
                val arrCartItem = myPreference.orderDetails

                // With an empty cart or no blocked categories, cash is selectable straight away.
                if (arrCartItem.size > 0 && pickMeLocals!!.cashBlockCategory.size > 0) {

                    val catAry = ArrayList<String>()

                    for (blockCategory in pickMeLocals!!.cashBlockCategory) {
                        // Items whose ref_Category_Id is empty never match, so uncategorised items
                        // never block cash.
                        val blockedItems =
                            arrCartItem.filter { it.ref_Category_Id != "" && it.ref_Category_Id == blockCategory }
                        if (blockedItems.isNotEmpty()) {
                            val categoryName =
                                pickMeLocals!!.categoryArray.firstOrNull { it.documentId == blockCategory }
                            categoryName?.let { catAry.add(it.category_Name) }
                            isCategoryBlock = true
                            // Stops at the first blocked category, so the message names at most
                            // one category even when several apply.
                            break
                        }
                    }

                    if (isCategoryBlock) {
                        // The list's toString gives "[Bakery]", and removing the brackets yields
                        // "...as it has Bakery. Please pay by card...".
                        val message =
                            "This order cannot be paid by cash as it has ${catAry.toString()
                                .replace("[", "").replace("]", "")}. Please pay by card to complete this order."
                        ShowBottomSheet(context, context.getString(R.string.app_name), message)
                    } else {
                        onClickCard(pos, context, userCardModel)
                    }
                } else {
                    onClickCard(pos, context, userCardModel)
                }
            } else {
                onClickCard(pos, context, userCardModel)
            }
        }
    }

    /**
     * Tapping the selected row again clears the selection to -1. Tapping another row selects it
     * and records its card model. When a cash-back amount is set and cash is picked, a warning is
     * shown but the selection still stands; orderPlaceProcessNew rejects it later.
     */
    fun onClickCard(pos: Int, context: Context, userCardModel: UserCardModel) {
        if (selectedPos != pos) {
            this.userCardModel = userCardModel
            selectedPos = pos
            usersCardAdapter.setSelectedPosition(pos)
            if (pickMeLocals!!.CASH_TOTAL_AMT > 0) {
                if (pos == 0) {
                    Utils.showAlertWithoutButton(
                        context as AppCompatActivity,
                        AlertTitle.appName,
                        "Cash payment not available as cashback service is opted."
                    )
                }
            }
        } else {
            selectedPos = -1
            usersCardAdapter.setSelectedPosition(-1)
        }
    }

    /**
     * Builds "HH:00" from the tens and units digits of the hour, so 9 gives "09:00" and 17 gives
     * "17:00". Hours from 0 to 23 give text that the "HH:mm" parsers in this class accept.
     */
    fun formattedTime(hours: Int): String {
        return "" + hours / 10 + hours % 10 + ":00"
    }

    fun onButtonClicked(view: View) {
        // Routes clicks by view id. The pay branch checks, in order: the network, then a
        // selection, then store availability.
        when (view.id) {
            R.id.img_bk -> {
                (view.context as Activity).finish()
            }

            R.id.btn_pay -> {
                if (pickMeLocals!!.networkReachable) {
                    if (selectedPos == -1) {
                        Utils.showAlertWithoutButton(
                            view.context as AppCompatActivity,
                            AlertTitle.appName,
                            AlertMessage.selectCard
                        )
                    } else {
                        ProgressDialog.setDialog(view.context)
                        // The store document is read fresh from Firestore here, so the open/closed
                        // decision uses the current value, not the cached storeDetailModel.
                        checkStoreAvailability { storeDetails, _ ->
                            if (storeDetails.store_Availability_Status) {
                                val ordDetails = HashMap<String, Any>()
                                // The order document is touched first, and orderPlaceProcessNew
                                // runs only if that write succeeds. A failed write stops the flow
                                // with the order-failure alert.
                                ordDetails.put("Updated_At", FieldValue.serverTimestamp())
                                FirebasePostData.getInstance()
                                    .updateOrder(myPreference.orderId!!, ordDetails) { s, e ->
                                        if (s == Constant.success) {
                                            orderPlaceProcessNew(view.context)
                                        } else {
                                            ProgressDialog.closeDialog()
                                            Utils.showAlertWithoutButton(
                                                view.context as AppCompatActivity,
                                                AlertTitle.appName,
                                                AlertMessage.orderPlacingFail
                                            )
                                        }
                                    }
                            } else {
                                // Closed store: builds a message saying when delivery or
                                // collection starts, then shows the two-argument ShowBottomSheet,
                                // whose OK button places the order anyway.
                                ProgressDialog.closeDialog()
                                val storeDetailModel = pickMeLocals!!.storeDetailModel
                                // Despite its name, endTime holds the store's order_Start_Time
                                // hour, and time holds the slot length in hours.
                                val endTime = storeDetailModel.order_Start_Time
                                val collectionEndTime = storeDetailModel.store_Collection_Time
                                val time = storeDetailModel.ref_Slot_Time
                                val date24Format = SimpleDateFormat("HH:mm")
                                val date12Format = SimpleDateFormat("hh:mm a")
                                var storeTimeMsg = ""
                                val deliveryOptionType = pickMeLocals!!.deliveryOptionType

                                // An empty delivery option is handled the same way as the delivery
                                // option. Any other non-empty value is treated as collection.
                                if (deliveryOptionType.length > 0) {
                                    if (deliveryOptionType == Constant.DELIVERY_OPTION) {
                                        // Delivery starts at the start hour plus the slot. For
                                        // example, a start of 9 and a slot of 1 give 10, shown as
                                        // "10 AM"; a start of 11 and a slot of 2 give 13,
                                        // formatted as "13:00" and shown as "01:00 PM".
                                        val deliveryTime = time + endTime
                                        // isBefore being true means the current server time is
                                        // earlier than today's start hour, so the message says
                                        // today; otherwise it says Tomorrow.
                                        if (isBefore(endTime)) {
                                            val todayMsg =
                                                if (deliveryTime < 12) "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from $deliveryTime AM Happy Shopping!!" else "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from ${date12Format.format(
                                                    date24Format.parse(
                                                        formattedTime(deliveryTime)
                                                    )
                                                )} Happy Shopping!!"
                                            storeTimeMsg = todayMsg
                                        } else {
                                            val tomorrowMsg =
                                                if (deliveryTime < 12) "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from $deliveryTime AM Tomorrow Happy Shopping!!" else "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from ${date12Format.format(
                                                    date24Format.parse(
                                                        formattedTime(deliveryTime)
                                                    )
                                                )} Tomorrow Happy Shopping!!"
                                            storeTimeMsg = tomorrowMsg
                                        }
                                    } else {
                                        // Collection starts at the collection hour plus the slot,
                                        // and the today/tomorrow choice compares against the
                                        // collection hour instead of the start hour.
                                        val deliveryTime = collectionEndTime + time
                                        if (isBefore(collectionEndTime)) {
                                            val todayMsg =
                                                if (deliveryTime < 12) "Sorry, store is closed at the moment. We will be accepting your order, but you can collect from $deliveryTime AM Happy Shopping!!" else "Sorry, store is closed at the moment. We will be accepting your order, but you can collect from ${date12Format.format(
                                                    date24Format.parse(
                                                        formattedTime(deliveryTime)
                                                    )
                                                )} Happy Shopping!!"
                                            storeTimeMsg = todayMsg
                                        } else {
                                            val tomorrowMsg =
                                                if (deliveryTime < 12) "Sorry, store is closed at the moment. We will be accepting your order, but you can collect from $deliveryTime AM Tomorrow Happy Shopping!!" else "Sorry, store is closed at the moment. We will be accepting your order, but you can collect from ${date12Format.format(
                                                    date24Format.parse(
                                                        formattedTime(deliveryTime)
                                                    )
                                                )} Tomorrow Happy Shopping!!"
                                            storeTimeMsg = tomorrowMsg
                                        }
                                    }
                                } else {
                                    // Same delivery wording as the delivery-option branch, used
                                    // when no delivery option is stored.
                                    val deliveryTime = time + endTime
                                    if (isBefore(endTime)) {
                                        val todayMsg =
                                            if (deliveryTime < 12) "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from $deliveryTime AM Happy Shopping!!" else "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from ${date12Format.format(
                                                date24Format.parse(
                                                    formattedTime(deliveryTime)
                                                )
                                            )} Happy Shopping!!"
                                        storeTimeMsg = todayMsg
                                    } else {
                                        val tomorrowMsg =
                                            if (deliveryTime < 12) "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from $deliveryTime AM Tomorrow Happy Shopping!!" else "Sorry, store is closed at the moment. We will be accepting your order, but the delivery will start from ${date12Format.format(
                                                date24Format.parse(
                                                    formattedTime(deliveryTime)
                                                )
                                            )} Tomorrow Happy Shopping!!"
                                        storeTimeMsg = tomorrowMsg
                                    }
                                }
                                ShowBottomSheet(
                                    view.context,
                                    storeTimeMsg
                                )
                            }
                        }
                    }
                } else {
                    Utils.showAlertWithoutButton(
                        view.context as AppCompatActivity,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                }
            }
            R.id.img_add_card -> {
                // Both add-card views open the same screen. Nothing here reloads the card list on
                // return.
                val addCardIntent = Intent(view.context, AddCardActivity::class.java)
                view.context.startActivity(addCardIntent)
            }
            R.id.txt_add_new_card -> {
                val addCardIntent = Intent(view.context, AddCardActivity::class.java)
                view.context.startActivity(addCardIntent)
            }
        }
    }

    // Compares only the time of day of the server timestamp with the given hour
    fun isBefore(time: Int): Boolean {
        // Both sides go through the same "HH:mm" format, so both land on the same base day and
        // only the clock time is compared. For example, a server time of 08:30 against 9 compares
        // 08:30 with 09:00 and returns true; equal times return false.
        val format = SimpleDateFormat("HH:mm")
        return format.parse(format.format(ServerTimestamp)).before(format.parse(formattedTime(time)))
    }

    /**
     * Reads any dynamic link on the activity's intent. An "invitedby" code is handled as a
     * referral when it differs from the customer's own referral code and the customer has no trips
     * yet. Every other outcome, including a failed link lookup, goes straight to successAlert.
     */
    fun showSuccessMessage(context: Context) {
        Firebase.dynamicLinks.getDynamicLink((context as Activity).intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                val deepLink = pendingDynamicLinkData?.link
                // getBooleanQueryParameter is true only when the parameter is present and its
                // value is not "false" or "0", so such values count as no referral.
                if (deepLink != null && deepLink.getBooleanQueryParameter("invitedby", false)) {
                    val referrerCode = deepLink.getQueryParameter("invitedby")
                    if (referrerCode != null) {
                        val customerSharedInfo = pickMeLocals!!.customerSharedInfo
                        // Referral is only handled for a customer's first order
                        if (referrerCode.length > 0 && referrerCode != customerSharedInfo.referral_Code
                            && customerSharedInfo.customer_Number_Of_Trips!!.toInt() == 0
                        ) {
                            FirebaseGetData.getInstance().fetchCustomerSenderAutId(referrerCode) {
                                // The fetched result is handed to ReferralCreateCallback, built
                                // with this view model, the context and the referrer code.
                                ReferralCreateCallback(this@CardDetailViewModel, context, referrerCode)(it)
                            }
                        } else {
                            successAlert(context)
                        }
                    } else {
                        successAlert(context)
                    }
                } else {
                    successAlert(context)
                }
            }
            .addOnFailureListener {
                successAlert(context)
                Log.e("dy link err ", it.toString())
            }
    }

    /**
     * Writes the order's final fields: mobile number, postcode, timestamps, store id, points and
     * Order_Delivery_Time in Unix seconds. The store id falls back to serviceStoreId when storeId
     * is null or empty. On success it shows the placed message, and the wrap-up runs when the user
     * cancels that sheet.
     */
    fun successAlert(context: Context) {
        val customerSharedInfo = pickMeLocals!!.customerSharedInfo
        val ordDetails = HashMap<String, Any>()
        ordDetails.put("Ref_Customer_Mobile_No", customerSharedInfo.customer_Mobile_Number!!)
        ordDetails.put("Order_Postal_Code", myPreference.postCode!!)
        ordDetails.put("Updated_At", FieldValue.serverTimestamp())
        ordDetails.put("Created_At", FieldValue.serverTimestamp())
        if (!myPreference.storeId.isNullOrEmpty()) {
            ordDetails.put("Ref_Order_Store_Id", myPreference.storeId!!)
        } else {
            ordDetails.put("Ref_Order_Store_Id", myPreference.serviceStoreId!!)
        }
        ordDetails.put("Order_Point_Value", pickMeLocals!!.points)
        ordDetails.put("Used_Order_Point_Value", pickMeLocals!!.usedPointValue)
        ordDetails.put("Used_Order_Point_Price", pickMeLocals!!.usedPointPrice)
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.time = ServerTimestamp
        val storeDetailModel = pickMeLocals!!.storeDetailModel
        // Open store: delivery is now plus orderSlotTime minutes. For example, a server time of
        // 14:10 and a slot of 30 give 14:40.
        if (storeDetailModel.store_Availability_Status) {
            calendar.add(Calendar.MINUTE, pickMeLocals!!.orderSlotTime)
            ordDetails.put("Order_Delivery_Time", calendar.timeInMillis / 1000)
        } else {
            var startTime = storeDetailModel.order_Start_Time
            val collectionEndTime = storeDetailModel.store_Collection_Time
            val time = storeDetailModel.ref_Slot_Time
            val deliveryOptionType = pickMeLocals!!.deliveryOptionType
            val deliveryTime: Int
            // Collection orders swap in the collection hour as the start, so isBefore below
            // compares against it. Delivery orders, and orders with no option, use the order start
            // hour.
            if (deliveryOptionType.length > 0 && deliveryOptionType != Constant.DELIVERY_OPTION) {
                deliveryTime = time + collectionEndTime
                startTime = collectionEndTime
            } else {
                deliveryTime = time + startTime
            }
            // The delivery time is on the hour: today if the server time is before the start hour,
            // otherwise tomorrow. For example, a start of 9, a slot of 1 and a server time of
            // 20:00 give tomorrow at 10:00.
            if (isBefore(startTime)) {
                val deliveryCalendar = Calendar.getInstance(Locale.getDefault())
                deliveryCalendar.time = ServerTimestamp
                deliveryCalendar.set(Calendar.HOUR_OF_DAY, deliveryTime)
                deliveryCalendar.set(Calendar.MINUTE, 0)
                deliveryCalendar.set(Calendar.SECOND, 0)
                deliveryCalendar.set(Calendar.MILLISECOND, 0)
                ordDetails.put("Order_Delivery_Time", deliveryCalendar.timeInMillis / 1000)
            } else {
                val deliveryCalendar = Calendar.getInstance(Locale.getDefault())
                deliveryCalendar.time = ServerTimestamp
                // Adding to DATE lets Calendar roll over month and year ends, for example from the
                // 31st to the 1st.
                deliveryCalendar.add(Calendar.DATE, 1)
                deliveryCalendar.set(Calendar.HOUR_OF_DAY, deliveryTime)
                deliveryCalendar.set(Calendar.MINUTE, 0)
                deliveryCalendar.set(Calendar.SECOND, 0)
                deliveryCalendar.set(Calendar.MILLISECOND, 0)
                ordDetails.put("Order_Delivery_Time", deliveryCalendar.timeInMillis / 1000)
                Log.e("DateDays", deliveryCalendar.timeInMillis.toString())
            }
        }
        // On a failed write only the progress dialog closes. The order keeps its earlier fields,
        // and the user stays on this screen.
        FirebasePostData.getInstance().updateOrder(myPreference.orderId!!, ordDetails) { response, error ->
            if (response == Constant.success) {
                ProgressDialog.closeDialog()
                pickMeLocals!!.currentFragment = 1
                pickMeLocals!!.isPaidComplete = true
                val dialog = ShowBottomSheet(context, AlertTitle.appName, AlertMessage.orderPlaced)
                // Runs when the sheet is cancelled, for example by Back or a tap outside it. It
                // resets the cash total, saves the order id for review, zeroes the point balance
                // if points were used, and posts the paymentDone and refreshListener events. It
                // also logs OrderPlaced to AppsFlyer and restarts the home screen.
                dialog.setOnCancelListener {
                    pickMeLocals!!.CASH_TOTAL_AMT = 0.0
                    myPreference.putString(Constant.orderIdReview, myPreference.orderId!!)
                    if (pickMeLocals!!.usedPointPrice > 0.0) {
                        pickMeLocals!!.customerShanredobj.customer_Point_Value = 0.0
                    }
                    EventBus.getDefault().post(SendMessageEvent(Constant.paymentDone))
                    val eventValues = HashMap<String, Any>()
                    eventValues.put("OrderID", myPreference.orderId!!)
                    AppsFlyerLib.getInstance().logEvent(context, "OrderPlaced", eventValues)
                    EventBus.getDefault().post(SendMessageEvent(Constant.refreshListener))
                    val homeIntent = Intent(context, HomeScreenActivity::class.java)
                    // NEW_TASK with CLEAR_TASK clears the back stack, and finishAffinity closes
                    // this task's activities, so Back cannot return to checkout.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(homeIntent)
                    (context as Activity).finishAffinity()
                }
            } else {
                ProgressDialog.closeDialog()
            }
        }
    }

    // delete card

    fun removeCard(context: Context, card: UserCardModel, pos: Int) {
        val deleteBuilder: AlertDialog.Builder
        val deleteAlert: AlertDialog
        val inflater = LayoutInflater.from(context)
        val nullParent: ViewGroup? = null
        val accountDialog = inflater.inflate(R.layout.confirm_card_payment, nullParent)
        val ok: Button
        val cancel: Button
        val title: TextView
        val error: TextView
        var secretkey = ""
        val stripsecretKey: String = StripeKey.secret_key.orEmpty()
        secretkey = (stripsecretKey)
        deleteBuilder = AlertDialog.Builder(context).setView(accountDialog);
        deleteAlert = deleteBuilder.create();
        ok = accountDialog.findViewById(R.id.btn_ok) as Button;
        cancel = accountDialog.findViewById(R.id.btn_cancel) as Button;
        title = accountDialog.findViewById(R.id.title) as TextView
        error = accountDialog.findViewById(R.id.error_msg) as TextView
        title.setText("Shopezy")
        error.setText("Are You Sure You Want To Delete The Card?")
        ok.setText("Okay,proceed")
        cancel.setText("Cancel")
        ok.setOnClickListener(View.OnClickListener {
            ProgressDialog.setDialog(context)
            val removeCardAPI = RemoveCard()
            val lib = CryptLib()
            try {
                val sharedPreferences =
                    MyPreferences(context)
                val stID = sharedPreferences.getString(MyPreferences.stripCustomerID)

                removeCardAPI.execute(
                    stID,
                    lib.encryptPlainTextWithRandomIV(card.id!!, Crypt.key),
                    secretkey
                )
                removeCardAPI.setListener(object : CardValidation.CardValidationListner {
                    override fun getCardDetails(userCardModel: Boolean) {
                        // On success the selection is cleared before the list is reloaded.
                        // Otherwise a stale selectedPos could point at a row that has moved.
                        if (userCardModel) {
                            ProgressDialog.closeDialog()
                            deleteAlert.cancel()
                            selectedPos = -1
                            usersCardAdapter.setSelectedPosition(-1)
                            // Reloads through getCardDetails, which inserts the cash row again,
                            // and ignores the count.
                            this@CardDetailViewModel.getCardDetails(context) { }
                        } else {
                            ProgressDialog.closeDialog()
                            Toast.makeText(
                                context,
                                "Something Went Wrong Please Try Again Later.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            } catch (e: Exception) {
                // Any exception here, for example a null card id, closes only the progress dialog
                // and leaves the confirmation open.
                e.printStackTrace()
                ProgressDialog.closeDialog()
            }
        })
        // Transparent background, slide animation, and a 50 pixel offset from the bottom edge,
        // because the gravity is BOTTOM.
        deleteAlert.getWindow()!!.setBackgroundDrawable(ColorDrawable(0));
        deleteAlert.getWindow()!!.setWindowAnimations(R.style.animation);
        val wmlpDelete = deleteAlert.getWindow()!!.getAttributes();
        wmlpDelete.copyFrom(deleteAlert.getWindow()!!.getAttributes())
        wmlpDelete.y = 50;   //y position
        wmlpDelete.gravity = Gravity.BOTTOM;
        deleteAlert.getWindow()!!.setAttributes(wmlpDelete);
        deleteAlert.show()
        cancel.setOnClickListener {
            deleteAlert.cancel()
        }

    }

    /**
     * Reads the document for myPreference.storeId from Stores_Master and calls back only when it
     * exists, always with "" as the second value. A missing document or a read failure closes the
     * progress dialog without calling back, so the caller simply never continues.
     */
    fun checkStoreAvailability(callback: ((StoreMasterDetails, String) -> Unit)) {
        val firestore =
            FirebaseFirestore.getInstance().collection(FirebaseConstants.Stores_Master)
        firestore.document(myPreference.storeId!!).get().addOnSuccessListener { documentSnapshot ->
            if (documentSnapshot.exists()) {
                val storeDetails = documentSnapshot.toObject(StoreMasterDetails::class.java)
                // toObject returning null here throws instead of reaching the callback.
                callback(storeDetails!!, "")
            } else {
                ProgressDialog.closeDialog()
            }
        }.addOnFailureListener {
            ProgressDialog.closeDialog()
            Log.e("store check err ", it.toString())
        }
    }

    /**
     * Writes a copy of each cart line under the current order, keyed by the line's documentId. The
     * callback fires once: success after every write succeeds, or the first failure's result and
     * error. For example, with 3 lines where the second fails, it reports that failure, and the
     * later successes never trigger success.
     */
    fun createOriginalOrderDetail(
        orderDetailsAry: ArrayList<OrderDetails>,
        callback: (String, String) -> Unit
    ) {
        if (orderDetailsAry.isEmpty()) {
            // An empty cart reports success at once, because no write callback would ever arrive.
            callback(Constant.success, "")
            return
        }
        var remaining = orderDetailsAry.size
        var failed = false
        for (i in 0 until orderDetailsAry.size) {
            FirebasePostData.getInstance().postOriginalOrderDertails(
                orderDetailsAry.get(i).documentId,
                myPreference.orderId!!, orderDetailsAry.get(i)
            ) { result, error ->
                if (result == Constant.success) {
                    remaining--
                    if (remaining == 0 && !failed) {
                        callback(Constant.success, "")
                    }
                } else if (!failed) {
                    failed = true
                    callback(result, error.orEmpty())
                }
            }
        }
    }

    /**
     * Logs a purchase event with one item per cart row, the delivery fee, the coupon and the order
     * id. The currency falls back to "GBP" when none is stored. Items are built only when the
     * stored orders list is not empty; otherwise the event carries an empty items list.
     */
    fun purchasesWithFirebaseAnalaytics(context: Context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val arrCartItem: ArrayList<OrderDetails> = myPreference.orderDetails
        val orderAry: ArrayList<Order> = myPreference.orders
        var currencyCode = myPreference.currencyCode
        currencyCode = if (currencyCode == null || currencyCode == "") {
            "GBP"
        } else {
            currencyCode
        }
        var orderId = myPreference.orderId
        val productInfoList = java.util.ArrayList<GoogleTagProductMode>()
        if (orderAry.size > 0) {
            for (i in 0 until arrCartItem.size) {
                val arrtempCartItem: ArrayList<OrderDetails> = java.util.ArrayList()
                for (ik in 0 until arrCartItem.size) {
                    // Finds the first row with the same documentId. If documentIds repeat, each
                    // such row reuses the first one's product fields but keeps its own quantity.
                    if (arrCartItem[ik].documentId == arrCartItem[i].documentId) {
                        arrtempCartItem.add(arrCartItem[ik])
                    }
                }
                // This never finds nothing, because row i always matches itself.
                val product = arrtempCartItem.firstOrNull()!!
                val info: GoogleTagProductMode = GoogleTagProductMode(
                    product.ref_Products_Id,
                    product.ref_Products_Display_Name,
                    product.ref_Category_Id,
                    product.ref_Product_Brand_Id,
                    product.ref_Products_Actual_Fare,
                    currencyCode,
                    arrCartItem[i].no_Of_Order
                )
                productInfoList.add(info)
            }
        }
        var value = pickMeLocals!!.totalProductPrice
        // With a coupon, the discount is added back to the total. For example, a total of 20.0 and
        // a discount of 5.0 give 25.0.
        if (pickMeLocals!!.appCouponCode.length > 0) {
            value = pickMeLocals!!.totalProductPrice + myPreference.couponDiscountValue
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", productInfoList)
        bundle.putString("AnalyticsParameterAffiliation", "Google Store - Online")
        bundle.putDouble("AnalyticsParameterShipping", pickMeLocals!!.serviceDeliveryFee)
        bundle.putString("AnalyticsParameterCoupon", pickMeLocals!!.appCouponCode)
        bundle.putDouble("AnalyticsParameterValue", value)
        bundle.putString("AnalyticsParameterCurrency", currencyCode)
        bundle.putString("AnalyticsParameterTransactionID", orderId)
        mFirebaseAnalytics?.logEvent("AnalyticsEventEcommercePurchase", bundle)
    }

    /**
     * Marks the order as placed and paid by card, and links it to the transaction document id. Any
     * failure is reported as writingDataFailed, together with the returned status.
     */
    fun updateOrdersCard(transPayID: String, callback: (String, String) -> Unit) {
        val ordDetails = HashMap<String, Any>()
        ordDetails.put("Created_At", FieldValue.serverTimestamp())
        ordDetails.put("Updated_At", FieldValue.serverTimestamp())
        ordDetails.put("Ref_Order_Status_Id", MDOrderStatusId.orderPlaced)
        ordDetails.put("Ref_Payment_Type_Id", Constant.CARD)
        ordDetails.put("Ref_Order_Transaction_Payment_Id", transPayID)
        ordDetails.put("Ref_Payment_Status_Id", MDOrderStatusId.waitingForPickup)
        FirebasePostData.getInstance().updateOrder(myPreference.orderId!!, ordDetails) { s, e ->
            if (s == Constant.success) {
                callback(Constant.success, "")
            } else {
                callback(s, Constant.writingDataFailed)
            }
        }
    }


    /**
     * Creates a status-count document under a fresh generated id with a count of 1 for the store.
     * The document covers a window from now to a fixed offset later, in Unix seconds.
     */
    fun createOrderStatusCount(callback: ((String, String) -> Unit)) {
        val dateTime = System.currentTimeMillis() / 1000
        val orderID = IdHelper.generateID()
        val orderCountObj = HashMap<String, Any>()
        orderCountObj.put("Status_Count", 1)
        orderCountObj.put("Status_Id", MD_Order_Status_Count.yetToAcceptd)
        orderCountObj.put("Ref_Order_Store_Id", myPreference.storeId!!)
        orderCountObj.put("Current_StartDate_Unix_Time", dateTime)
        orderCountObj.put("Current_EndDate_Unix_Time", dateTime + 86340)
        orderCountObj.put("Created_At", FieldValue.serverTimestamp())
        orderCountObj.put("Updated_At", FieldValue.serverTimestamp())
        FirebasePostData.getInstance().postOrderStatusCount(orderID, orderCountObj) { s, e ->
            if (s == Constant.success) {
                callback(Constant.success, "")
            } else {
                callback(s, Constant.writingDataFailed)
            }
        }
    }

    fun creatTransactionPayment(callback: ((String, String?) -> Unit)) {
        // The cash transaction, then the order placed as cash and linked to it.
        val transID = Ref.ObjectRef<String?>()
        // The ObjectRef is shared with TransactionPaymentIdCallback, which fills in the id. The
        // inner callback reads it only after a success is reported.
        FirebaseGetData.getInstance().getTranscationPaymentStrId(TransactionPaymentIdCallback(transID, this) { s, e ->
                    if (s == Constant.success) {
                        // A null second argument signals success to the caller. On failure it is a
                        // message, and the first argument is the error code instead of an id.
                        callback(transID.element!!, null)
                    } else {
                        ProgressDialog.closeDialog()
                        callback(Constant.writingDataFailed, AlertMessage.orderPlacingFail)

                    }
                })
    }

    /**
     * Confirmation sheet for a closed store; the text passed in becomes its message. OK runs the
     * same steps as the open-store pay path: it touches Updated_At, then calls
     * orderPlaceProcessNew. Cancel only dismisses.
     */
    fun ShowBottomSheet(context: Context, title: String) {
        val deleteBuilder: AlertDialog.Builder
        val deleteAlert: AlertDialog
        val inflater = LayoutInflater.from(context)
        val nullParent: ViewGroup? = null
        val accountDialog = inflater.inflate(R.layout.alert_skip_user_goto_login, nullParent)
        val ok: TextView
        val cancel: TextView
        val errormsg: TextView
        deleteBuilder = AlertDialog.Builder(context).setView(accountDialog);
        deleteAlert = deleteBuilder.create();
        ok = accountDialog.findViewById(R.id.alert_ok) as TextView;
        cancel = accountDialog.findViewById(R.id.alert_cancel) as TextView
        errormsg = accountDialog.findViewById(R.id.alert_sub_title) as TextView
        errormsg.setText(title)
        ok.setOnClickListener(View.OnClickListener {
            deleteAlert.dismiss()
            ProgressDialog.setDialog(context)
            val ordDetails = HashMap<String, Any>()
            ordDetails.put("Updated_At", FieldValue.serverTimestamp())
            FirebasePostData.getInstance().updateOrder(myPreference.orderId!!, ordDetails) { s, e ->
                if (s == Constant.success) {
                    orderPlaceProcessNew(context)
                } else {
                    ProgressDialog.closeDialog()
                    Utils.showAlertWithoutButton(
                        context as AppCompatActivity,
                        AlertTitle.appName,
                        AlertMessage.orderPlacingFail
                    )
                }
            }
        })
        deleteAlert.getWindow()!!.setBackgroundDrawable(ColorDrawable(0));
        deleteAlert.getWindow()!!.setWindowAnimations(R.style.animation);
        val wmlpDelete = deleteAlert.getWindow()!!.getAttributes();
        wmlpDelete.copyFrom(deleteAlert.getWindow()!!.getAttributes())
        wmlpDelete.y = 50;   //y position
        wmlpDelete.gravity = Gravity.BOTTOM;
        deleteAlert.getWindow()!!.setAttributes(wmlpDelete);
        deleteAlert.show()

        cancel.setOnClickListener(View.OnClickListener { deleteAlert.dismiss() })
    }

    /**
     * Reloads preferences from the context, then requires a non-empty store id on both paths;
     * otherwise it posts storeClosed and shows the offline alert. Cash (position 0) needs
     * CASH_TOTAL_AMT to be exactly 0.0, then writes the order lines, the cash transaction and the
     * success flow. Cards go to stripeLogic.
     */
    fun orderPlaceProcessNew(context: Context) {
        if (selectedPos == 0) {
            myPreference = MyPreferences(context)
            if (myPreference.storeId!!.length > 0) {
                if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0) {
                    createOriginalOrderDetail(myPreference.orderDetails) { res, error ->
                        if (Constant.success == res) {
                            // Runs only after every order line is written, so the transaction
                            // never exists without its lines.
                            creatTransactionPayment { transID, transError ->
                                if (transError == null) {
                                    showSuccessMessage(context)
                                } else {
                                    Utils.showAlertWithoutButton(
                                        context as AppCompatActivity,
                                        AlertTitle.appName,
                                        transError
                                    )
                                }
                            }
                        } else {
                            ProgressDialog.closeDialog()
                            Utils.showAlertWithoutButton(
                                context as AppCompatActivity,
                                AlertTitle.appName,
                                error
                            )
                        }

                    }
                } else {
                    ProgressDialog.closeDialog()
                    Utils.showAlertWithoutButton(
                        context as AppCompatActivity,
                        AlertTitle.appName,
                        "Cash payment not available as cashback service is opted."
                    )
                }
            } else {
                ProgressDialog.closeDialog()
                EventBus.getDefault().post(SendMessageEvent(Constant.storeClosed))
                Utils.showAlertWithoutButton(
                    context as AppCompatActivity,
                    AlertTitle.appName,
                    AlertMessage.cartPageOffline
                )
            }
        } else {
            myPreference = MyPreferences(context)
            if (myPreference.storeId!!.length > 0) {

                // A null or empty stored currency falls back to "GBP" before the payment intent is
                // requested.
                val currency =
                    myPreference.currencyCode.let { if (it == null || it.equals("")) "GBP" else it }
                stripeLogic(currency, context)
            } else {
                ProgressDialog.closeDialog()
                EventBus.getDefault().post(SendMessageEvent(Constant.storeClosed))
                Utils.showAlertWithoutButton(
                    context as AppCompatActivity,
                    AlertTitle.appName,
                    AlertMessage.cartPageOffline
                )
            }
        }
    }


    /**
     * Runs the HTTP request on a new thread, because Android forbids network calls on the main
     * thread. It posts form fields for the order, currency, customer and key. A 200 response body
     * goes to getPostpaymentIntend; any other status or any exception, including bad JSON, goes to
     * showPaymentFailure.
     */
    fun stripeLogic(currency: String, context: Context) {
        Thread {
            try {
                val url = java.net.URL(Webservices.paymentIntent)
                var customerStripeId: String? =
                    myPreference.getString(MyPreferences.stripCustomerID)
                // A missing customer id is sent as an empty value rather than the text "null".
                customerStripeId = if (customerStripeId == null) {
                    ""
                } else {
                    customerStripeId
                }
                var stripeKey = StripeKey.secret_key
                stripeKey = if (stripeKey == null) {
                    ""
                } else {
                    stripeKey
                }
                val param =
                    "Order_Id=" + myPreference.orderId + "&Currency=" + currency + "&Stripe_Customer_Id=" + customerStripeId + "&stripekey=" + stripeKey + "&Customer_Id=" + myPreference.getString(
                        MyPreferences.userID
                    )
                val bytes = param.toByteArray(charset("UTF-8"))
                val conn = url.openConnection() as HttpURLConnection
                try {
                    conn.setRequestMethod("POST")
                    conn.setRequestProperty(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                    ) // Force the content-type to application/x-www-form-urlencoded.
                    // The length is taken from the UTF-8 bytes, so multi-byte characters in the
                    // fields are counted correctly.
                    conn.setRequestProperty("Content-Length", bytes.size.toString())
                    conn.setDoOutput(true)
                    conn.getOutputStream().use { it.write(bytes) }
                    if (conn.getResponseCode() == 200) {
                        val sb = StringBuffer("")
                        val `in` = BufferedReader(
                            InputStreamReader(
                                conn.getInputStream(),
                                "UTF-8"
                            )
                        )
                        // Lines are joined without separators, which is enough for parsing a JSON
                        // body.
                        `in`.use { it.forEachLine { line -> sb.append(line) } }
                        // Called on the worker thread, so exceptions from reading JSON keys are
                        // caught by the catch below.
                        getPostpaymentIntend(org.json.JSONObject(sb.toString()), context)
                    } else {
                        showPaymentFailure(context)
                    }
                } finally {
                    // The connection is released whether or not the response was read.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                Log.e("er", e.toString())
                showPaymentFailure(context)
            }
        }.start()
    }

    private fun showPaymentFailure(context: Context) {
        (context as Activity).runOnUiThread {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(
                context as AppCompatActivity,
                AlertTitle.appName,
                AlertMessage.orderPlacingFail
            )
        }
    }

    /**
     * With a ReturnCode of 200, it reads client_secret and, if no intent is already in flight,
     * publishes the selected card id with the secret. Any other code clears Ref_Payment_Indent_Id
     * on the order without checking the result, then resets isLoader and shows the server's
     * Message.
     */
    fun getPostpaymentIntend(jsonObject: JSONObject, context: Context) {
        val status = jsonObject.getInt("ReturnCode")
        // Message is read before the status check, so a response without it throws even when the
        // status is 200.
        val msg = jsonObject.getString("Message")
        if (status == 200) {
            val clientSecret = jsonObject.getString("client_secret")
            if (!isLoader) {
                Log.e("carddelete", "payment intent client secret received")
                isLoader = true
                val stripModel = StripeModel(userCardModel.id!!, clientSecret)
                confirmPayVm.postValue(stripModel)
            }
        } else {
            val orderId = myPreference.orderId
            if (orderId != null && orderId != "") {
                val ordDetails = HashMap<String, Any>()
                ordDetails.put("Ref_Payment_Indent_Id", "")
                FirebasePostData.getInstance()
                    .updateOrderDetailsPayment(
                        orderId,
                        ordDetails
                    ) { _, _ -> }
            }
            isLoader = false
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(context as AppCompatActivity, AlertTitle.appName, msg)
        }

    }

    fun cardSuccess(
        context: Context,
        statusId: Int,
        error: String,
        paymentIntent: PaymentIntent?
    ) {
        // Reset first, so that a failed or repeated attempt can publish a new intent later.
        isLoader = false
        // A status of 1 is treated as success: the intent id and payment method id go on to
        // paymentTransaction. Any other value shows the error in a bottom sheet and clears the
        // stored intent id on the order.
        if (statusId == 1) {
            val paymentIntentId: String? = paymentIntent!!.id
            val paymentMethodId: String? = paymentIntent.paymentMethodId
            paymentTransaction(context, paymentMethodId!!, paymentIntentId!!)
        } else {
            try {
                ProgressDialog.closeDialog()
                ShowBottomSheet(context, AlertTitle.appName, error)
                val orderId = myPreference.orderId
                if (orderId != null && orderId != "") {
                    val ordDetails = HashMap<String, Any>()
                    ordDetails.put("Ref_Payment_Indent_Id", "")
                    FirebasePostData.getInstance()
                        .updateOrderDetailsPayment(
                            orderId,
                            ordDetails
                        ) { _, _ -> }
                }
            } catch (e: Exception) {
                ProgressDialog.closeDialog()
            }
        }
    }

    /**
     * Message-only sheet with no buttons of its own. It is returned so callers can attach a cancel
     * listener, as successAlert does.
     */
    fun ShowBottomSheet(
        context: Context,
        title: String,
        content: String
    ): Dialog {
        val deleteBuilder: AlertDialog.Builder
        val deleteAlert: AlertDialog
        val inflater = LayoutInflater.from(context)
        val nullParent: ViewGroup? = null
        val accountDialog = inflater.inflate(R.layout.bottom_alert, nullParent)
        val titleText: TextView
        val error: TextView
        deleteBuilder = AlertDialog.Builder(context).setView(accountDialog);
        deleteAlert = deleteBuilder.create();
        titleText = accountDialog.findViewById(R.id.title) as TextView
        error = accountDialog.findViewById(R.id.error_msg) as TextView
        titleText.setText(title)
        error.setText(content)
        deleteAlert.getWindow()!!.setBackgroundDrawable(ColorDrawable(0));
        deleteAlert.getWindow()!!.setWindowAnimations(R.style.animation);
        val wmlpDelete = deleteAlert.getWindow()!!.getAttributes();
        wmlpDelete.copyFrom(deleteAlert.getWindow()!!.getAttributes())
        wmlpDelete.y = 50;   //y position
        wmlpDelete.gravity = Gravity.BOTTOM;
        deleteAlert.getWindow()!!.setAttributes(wmlpDelete);
        deleteAlert.show()
        return deleteAlert
    }


    /**
     * Gets a new transaction document id and writes the billing record. The intent id is stored as
     * Payment_Charge_Id, and the payment method id is encrypted with Crypt.key. Only after that
     * write succeeds does updateOrdersCard link the order to the id, and only then does
     * showSuccessMessage run.
     */
    fun paymentTransaction(
        context: Context,
        paymentMethodIdStr: String,
        stripeIdStr: String
    ) {
        FirebaseGetData.getInstance().getOrderDetailsStrId { orderTranID, error ->
            val orderId = myPreference.orderId
            val customerId = myPreference.getString(MyPreferences.userID)
            val stripeCardId = CryptLib().encryptPlainTextWithRandomIV(
                paymentMethodIdStr,
                Crypt.key
            ).takeIf { it.isNotEmpty() } ?: ""
            val orderBilling = HashMap<String, Any>()
            orderBilling.put("Created_At", FieldValue.serverTimestamp())
            orderBilling.put("Updated_At", FieldValue.serverTimestamp())
            orderBilling.put("Payment_Charge_Id", stripeIdStr)
            orderBilling.put("Payment_Flag", Constant.PaymentTransactionCard)
            // Null customer, order or Stripe ids throw here, inside the Firestore callback, before
            // anything is written.
            orderBilling.put("Ref_Customer_Id", customerId!!)
            orderBilling.put("Ref_Order_Id", orderId!!)
            orderBilling.put("Ref_Stripe_Customer_Id", myPreference.getString(MyPreferences.stripCustomerID)!!)
            orderBilling.put("Stripe_Card_Id", stripeCardId)
            orderBilling.put("Transaction_Status", MDOrderStatusId.waitingForPickup)
            FirebasePostData.getInstance()
                .postOrderTransPayment(orderTranID, orderBilling) { s, e ->
                    if (s == Constant.success) {
                        updateOrdersCard(orderTranID) { res, err ->
                            if (res == Constant.success) {
                                showSuccessMessage(context)
                            } else {
                                ProgressDialog.closeDialog()
                                Utils.showAlertWithoutButton(
                                    context as AppCompatActivity,
                                    AlertTitle.appName,
                                    AlertMessage.orderPlacingFail
                                )
                            }
                        }
                    } else {
                        ProgressDialog.closeDialog()
                        Utils.showAlertWithoutButton(
                            context as AppCompatActivity,
                            AlertTitle.appName,
                            AlertMessage.orderPlacingFail
                        )
                    }
                }
        }

    }
}
