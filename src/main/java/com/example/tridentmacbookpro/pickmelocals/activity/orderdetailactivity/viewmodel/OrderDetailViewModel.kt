/*
 * Drives the data-bound order detail screen. setOrderModel (or setCustomerContent) copies one
 * OrderModel into observable strings, colours and 0/1 flags, and writes a due-time label straight
 * into a TextView. fetchOrderDetail fills the subtotal and savings and loads the order's line
 * items from Firebase into the adapter. setOrderModel must run first, because it stores the
 * context, model and PickMeLocals instance that later calls dereference with !!. Encrypted OTP
 * strings pass through getOptEncoded before display, and the help chat opens only once
 * fetchOrderDetail has set orderID.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.adapter.OrderDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.example.tridentmacbookpro.pickmelocals.utils.CustomTypefaceSpan
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground
import com.example.tridentmacbookpro.pickmelocals.utils.TimeDifferenceCalc
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import java.util.Date
import java.util.Locale

class OrderDetailViewModel : ViewModel() {
    /**
     * Set only by setOrderModel. fetchOrderDetail's callback and every colour lookup in
     * setDeliveryFee use it with !!, so they throw a null-pointer exception if setOrderModel has
     * not run.
     */
    var acontext: Context? = null
    /**
     * Assigned by fetchOrderDetail. While it is null, onImgClick shows a toast instead of opening
     * help.
     */
    var orderID: String? = null
    var orderdisplayID: String? = null
    /**
     * Filled by setOrderModel. getFreshChatConfig reads the customer, the country codes and the
     * store from it.
     */
    var pickMeLocals: PickMeLocals? = null
    /**
     * Holds a resolved colour value from ContextCompat.getColor, not a resource id, and so does
     * every other *_color field; setDeliveryFee fills them all.
     */
    val cashtxt_color: ObservableField<Int> = ObservableField(0)
    val cash_txt: ObservableField<String> = ObservableField("")
    val txtPaymentType = ObservableField("")
    val discount_txt: ObservableField<String> = ObservableField("")
    val spendNsave_txt: ObservableField<String> = ObservableField("")
    var orderModels: OrderModel? = null
    val isOtpVisible = ObservableBackground()
    val otp_txt: ObservableField<String> = ObservableField("")
    val subtotal_txt: ObservableField<String> = ObservableField("")
    val savings_txt: ObservableField<String> = ObservableField("")
    val delivery_txt: ObservableField<String> = ObservableField("")
    val bag_txt: ObservableField<String> = ObservableField("")
    val service_txt: ObservableField<String> = ObservableField("")
    val deliverytxt_color: ObservableField<Int> = ObservableField(0)
    val bagtxt_color: ObservableField<Int> = ObservableField(0)
    val servicetxt_color: ObservableField<Int> = ObservableField(0)
    var orderid = ObservableField("")
    var orderAddress = ObservableField("")
    var total = ObservableField("")
    var helptextvisibility = ObservableBackground()
    var spendsavevisibility = ObservableBackground()
    var tracktextvisibility = ObservableBackground()
    var tracktext: ObservableField<String> = ObservableField("")
    var time: ObservableField<SpannableStringBuilder> = ObservableField()
    var drivername = ObservableField("")
    /**
     * Created once with the ViewModel. fetchOrderDetail refreshes it and hands it the fetched line
     * items.
     */
    val orderDetailAdapter: OrderDetailAdapter = OrderDetailAdapter()
    /**
     * Used only by getOptEncoded to decrypt OTP strings.
     */
    var cryptLib: CryptLib? = CryptLib()

    /**
     * The track and OTP flags start at 0, so their bound views begin in that state until
     * setOrderModel or setCustomerContent sets them.
     */
    init {
        tracktextvisibility.visibility = 0
        isOtpVisible.visibility = 0
    }

    /**
     * Stores both ids and fills subtotal and savings at once. It then asks Firebase for the line
     * items, which reach the adapter later in the callback; only the first callback argument is
     * used. A positive order_Modify_Fare replaces total_Price as the subtotal: modify 18.5 and
     * total 20 with "$" give "$ 18.50", while zero or a negative value falls back to total_Price.
     */
    fun fetchOrderDetail(orderobj: OrderModel, orderID: String, orderdisplayID: String) {
        this.orderID = orderID
        this.orderdisplayID = orderdisplayID
        if (orderobj.order_Modify_Fare > 0) {
            subtotal_txt.set(orderobj.order_Currency_Symbol + " " + String.format(Locale.US, "%.2f", orderobj.order_Modify_Fare))
        } else {
            subtotal_txt.set(orderobj.order_Currency_Symbol + " " + String.format(Locale.US, "%.2f", orderobj.total_Price))
        }
        savings_txt.set(orderobj.order_Currency_Symbol + " " + String.format(Locale.US, "%.2f", orderobj.saving_Price))
        // Redraws the adapter with whatever it already holds, before the fetch returns.
        orderDetailAdapter.notifyDataSetChanged()
        // The callback runs asynchronously, and its acontext!! needs setOrderModel to have stored
        // a context by then.
        FirebaseGetData.getInstance().fetchorderDetail(orderID) { response, _, _ ->
            orderDetailAdapter.setData(response, acontext!!, orderobj.order_Currency_Symbol)
            orderDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Main binding pass. It stores the context and model, then derives the payment label, the help
     * and track flags, the total, the driver name, the due label written into textView, and the
     * OTP flag and text. Unlike setCustomerContent it has no try/catch, so any exception reaches
     * the caller.
     */
    fun setOrderModel(orderobj: OrderModel, context: Context, textView: TextView) {
        acontext = context
        orderModels = orderobj
        // A payment type that matches neither constant leaves txtPaymentType unchanged.
        if (orderobj.ref_Payment_Type_Id == Constant.CARD) {
            txtPaymentType.set("Card")
        } else if (orderobj.ref_Payment_Type_Id == Constant.CASH) {
            txtPaymentType.set("Cash")
        }
        // Help flag is 0 while the order is addedToCart or orderPlaced, and 1 for every other
        // status.
        if ((orderModels!!.ref_Order_Status_Id == MDOrderStatusId.addedToCart)) {
            helptextvisibility.visibility = 0
        } else if (orderModels!!.ref_Order_Status_Id == MDOrderStatusId.orderPlaced) {
            helptextvisibility.visibility = 0
        } else {
            helptextvisibility.visibility = 1
        }
        // The link reads Track for started, arrived or customerVerified orders, and Rating for
        // delivered orders whose driver rating is exactly 0.0. It gets flag 0 in every other case,
        // including a delivered order that is already rated.
        if (orderModels!!.ref_Order_Status_Id == MDOrderStatusId.orderStarted) {
            tracktextvisibility.visibility = 1
            tracktext.set("Track")
        } else if (orderModels!!.ref_Order_Status_Id == MDOrderStatusId.arrived || orderModels!!.ref_Order_Status_Id == MDOrderStatusId.customerVerified) {
            tracktextvisibility.visibility = 1
            tracktext.set("Track")
        } else if (orderModels!!.ref_Order_Status_Id == MDOrderStatusId.delivered && orderModels!!.order_Rating_Driver == 0.0) {
            tracktextvisibility.visibility = 1
            tracktext.set("Rating")
        } else {
            tracktextvisibility.visibility = 0
        }
        pickMeLocals = PickMeLocals.getInstance()
        val typeface = Typeface.createFromAsset(context.assets, "fonts/opensansbold.ttf")
        orderid.set(orderModels!!.display_Order_Id)
        orderAddress.set(orderModels!!.order_Delivery_Address)

        // Total is cash-back fee + fare + delivery + service + bag − discount − points used, where
        // fare is order_Modify_Fare when positive and total_Price otherwise. Example: total_Price
        // 20, delivery 2.5, service 1, bag 0.1, cash-back 0, discount 3 and points 0.5 give 20.1,
        // shown as "$ 20.10"; Locale.US keeps the decimal point a dot.
        if (orderModels!!.order_Modify_Fare > 0.0) {
            total.set(String.format(Locale.US, orderobj.order_Currency_Symbol + " %.2f", orderModels!!.ref_Cash_Back_Fee + orderModels!!.order_Modify_Fare + orderModels!!.ref_Delivery_Fee + orderModels!!.ref_Service_Fee + orderModels!!.ref_Bag_Fee - orderModels!!.order_Discount_Fare - orderModels!!.used_Order_Point_Price))
        } else {
            total.set(String.format(Locale.US, orderobj.order_Currency_Symbol + " %.2f", orderModels!!.ref_Cash_Back_Fee + orderModels!!.total_Price + orderModels!!.ref_Delivery_Fee + orderModels!!.ref_Service_Fee + orderModels!!.ref_Bag_Fee - orderModels!!.order_Discount_Fare - orderModels!!.used_Order_Point_Price))
        }

        // An empty driver name is replaced by a placeholder.
        if (orderobj.ref_Driver_Name != "") drivername.set(orderobj.ref_Driver_Name) else drivername.set("___")
        // delivered_Time is multiplied by 1000 to compare with the millisecond clock, so the
        // difference is in milliseconds and turns negative once that time has passed. A
        // delivered_Time 90 seconds ahead gives about 90000.
        val dueDiff = orderobj.delivered_Time * 1000 - Date().time
        val dueText = TimeDifferenceCalc.timeDiff(dueDiff)
        // The literal "Already Due" is shown as plain text. Any other result is rebuilt as "due in
        // " followed by its words, each enlarged 1.5 times and set in the bold font, while "due in
        // " itself stays unstyled.
        if (dueText != "Already Due") {
            val due = "due in "
            val ra = SpannableStringBuilder()
            ra.append(due)
            var start = ra.length
            // Splitting on single spaces and dropping trailing empty pieces gives the words. s[0]
            // and s[1] are always read, so the text needs at least two words.
            val s = dueText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            ra.append(s[0])
            ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
            ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
            ra.append(" ")
            start = ra.length
            ra.append(s[1])
            ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
            ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
            // the spans of the following parts also cover the space before them
            start = ra.length
            ra.append(" ")
            // Words three to five are added only when there are at least five words, s[2] and s[3]
            // are non-empty and s[3] parses as an integer of 1 or more. For words w0 to w4 the
            // label then reads "due in w0 w1 w2 w3 w4 ". With fewer words, or s[3] below 1, it
            // stops after w1 and one space.
            if (s.size >= 5) {
                if (s[2].length > 0 && s[3].length > 0) {
                    if (s[3].toInt() >= 1) {
                        ra.append(s[2])
                        ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                        ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                        start = ra.length
                        ra.append(" ")
                        ra.append(s[3])
                        ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                        ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                        start = ra.length
                        ra.append(" ")
                        ra.append(s[4])
                        ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                        ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                        ra.append(" ")
                        textView.text = ra
                    } else {
                        textView.text = ra
                    }
                }
            } else {
                textView.text = ra
            }
        } else {
            textView.text = dueText
        }
        // For the preference equal to Constant.delivery_Preferences the OTP comes from order_OTP;
        // for any other preference it comes from delivery_Preferences_Code. Delivered and
        // managerRejected orders get flag 0 in both cases.
        if ((orderobj.ref_Delivery_Preferences == Constant.delivery_Preferences)) {
            if ((orderobj.ref_Order_Status_Id == MDOrderStatusId.delivered) || (orderobj.ref_Order_Status_Id == MDOrderStatusId.managerRejected)) {
                isOtpVisible.visibility = 0
            } else {
                // flag == 1 only decides whether otp_txt is refreshed. The rating check below runs
                // afterwards and overwrites the visibility flag, so the final value depends only
                // on the driver rating and on whether order_OTP is non-empty.
                if (orderobj.flag == 1) {
                    isOtpVisible.visibility = 1
                    if (orderobj.order_OTP != "") {
                        //decrypt
                        val optEncoded = getOptEncoded(orderobj.order_OTP)
                        otp_txt.set("OTP $optEncoded")
                    } else {
                        otp_txt.set("")
                        isOtpVisible.visibility = 0
                    }
                } else {
                    isOtpVisible.visibility = 0
                }
                // A positive rating forces 0; otherwise the flag is 1 exactly when order_OTP is
                // non-empty. Example: flag 0, rating 0.0 and a non-empty order_OTP end at 1, while
                // otp_txt keeps its earlier value.
                if (orderobj.order_Rating_Driver.toFloat() > 0) {
                    isOtpVisible.visibility = 0
                } else {
                    if (orderobj.order_OTP != "") {
                        isOtpVisible.visibility = 1
                    } else {
                        isOtpVisible.visibility = 0
                    }
                }
            }
        } else {
            if ((orderobj.ref_Order_Status_Id == MDOrderStatusId.delivered) || (orderobj.ref_Order_Status_Id == MDOrderStatusId.managerRejected)) {
                isOtpVisible.visibility = 0
            } else {
                // Any other preference shows the decrypted delivery_Preferences_Code, and an empty
                // code clears the text and sets the flag to 0.
                isOtpVisible.visibility = 1
                //decrypt
                if (orderobj.delivery_Preferences_Code.length > 0) {
                    val optEncoded = getOptEncoded(orderobj.delivery_Preferences_Code)
                    otp_txt.set("OTP $optEncoded")
                } else {
                    otp_txt.set("")
                    isOtpVisible.visibility = 0
                }
            }
        }
    }


    /**
     * Repeats setOrderModel's binding for an order the caller passes in, but stores no context,
     * model, PickMeLocals or display id. The parameter orderModels shadows the field, which stays
     * unchanged. A try/catch discards any exception, so a failure keeps the updates made before
     * the failing step and skips the rest.
     */
    fun setCustomerContent(orderModels: OrderModel, textView: TextView, context: Context) {
        try {
            orderAddress.set(orderModels.order_Delivery_Address)
            if ((orderModels.ref_Payment_Type_Id == Constant.CARD)) {
                txtPaymentType.set("Card")
            } else if (orderModels.ref_Payment_Type_Id == Constant.CASH) {
                txtPaymentType.set("Cash")
            }
            if ((orderModels.ref_Order_Status_Id == MDOrderStatusId.addedToCart)) {
                helptextvisibility.visibility = 0
            } else if (orderModels.ref_Order_Status_Id == MDOrderStatusId.orderPlaced) {
                helptextvisibility.visibility = 0
            } else {
                helptextvisibility.visibility = 1
            }
            if (orderModels.ref_Order_Status_Id == MDOrderStatusId.orderStarted) {
                tracktextvisibility.visibility = 1
                tracktext.set("Track")
            } else if (orderModels.ref_Order_Status_Id == MDOrderStatusId.arrived || orderModels.ref_Order_Status_Id == MDOrderStatusId.customerVerified) {
                tracktextvisibility.visibility = 1
                tracktext.set("Track")
            } else if (orderModels.ref_Order_Status_Id == MDOrderStatusId.delivered && orderModels.order_Rating_Driver == 0.0) {
                tracktextvisibility.visibility = 1
                tracktext.set("Rating")
            } else {
                tracktextvisibility.visibility = 0
            }
            if (orderModels.order_Modify_Fare > 0.0) {
                total.set(String.format(Locale.US, orderModels.order_Currency_Symbol + " %.2f", orderModels.ref_Cash_Back_Fee + orderModels.order_Modify_Fare + orderModels.ref_Delivery_Fee + orderModels.ref_Service_Fee + orderModels.ref_Bag_Fee - orderModels.order_Discount_Fare - orderModels.used_Order_Point_Price))
            } else {
                total.set(String.format(Locale.US, orderModels.order_Currency_Symbol + " %.2f", orderModels.ref_Cash_Back_Fee + orderModels.total_Price + orderModels.ref_Delivery_Fee + orderModels.ref_Service_Fee + orderModels.ref_Bag_Fee - orderModels.order_Discount_Fare - orderModels.used_Order_Point_Price))
            }


            if (orderModels.ref_Driver_Name != "") drivername.set(orderModels.ref_Driver_Name) else drivername.set("___")
            val typeface = Typeface.createFromAsset(context.assets, "fonts/opensansbold.ttf")
            // Builds the due label the same way as setOrderModel, except that the extra words are
            // tried once there are at least three words instead of five.
            val dueText = TimeDifferenceCalc.timeDiff(orderModels.delivered_Time * 1000 - Date().time)
            if (dueText != "Already Due") {
                val ra = SpannableStringBuilder()
                val due = "due in "
                ra.append(due)
                var start = ra.length
                val s = dueText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                ra.append(s[0])
                ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                ra.append(" ")
                start = ra.length
                ra.append(s[1])
                ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                // the spans of the following parts also cover the space before them
                start = ra.length
                ra.append(" ")
                if (s.size >= 3) {
                    if (s[2].length > 0 && s[3].length > 0) {
                        if (s[3].toInt() >= 1) {
                            ra.append(s[2])
                            ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                            ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                            start = ra.length
                            ra.append(" ")
                            ra.append(s[3])
                            ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                            ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                            start = ra.length
                            ra.append(" ")
                            ra.append(s[4])
                            ra.setSpan(RelativeSizeSpan(1.5f), start, ra.length, 0)
                            ra.setSpan(CustomTypefaceSpan("", typeface), start, ra.length, 0)
                            ra.append(" ")
                            textView.text = ra
                        } else {
                            textView.text = ra
                        }
                    }
                } else {
                    textView.text = ra
                }
            } else {
                textView.text = dueText
            }
            val optEncoded: String
            // As in setOrderModel, the rating check runs last and decides the final OTP flag: 0
            // for delivered or managerRejected orders, a rated driver or no order_OTP, otherwise 1.
            if ((orderModels.ref_Delivery_Preferences == Constant.delivery_Preferences)) {
                // flag == 1 only controls whether otp_txt is refreshed from order_OTP, and an
                // empty order_OTP clears it.
                if (orderModels.flag == 1) {
                    isOtpVisible.visibility = 1
                    if (orderModels.order_OTP != "") {
                        //decrypt
                        optEncoded = getOptEncoded(orderModels.order_OTP)
                        otp_txt.set("OTP $optEncoded")
                    } else {
                        otp_txt.set("")
                    }
                } else {
                    isOtpVisible.visibility = 0
                }
                if (orderModels.order_Rating_Driver.toFloat() > 0 || orderModels.order_OTP == ""
                    || orderModels.ref_Order_Status_Id == MDOrderStatusId.delivered
                    || orderModels.ref_Order_Status_Id == MDOrderStatusId.managerRejected) {
                    isOtpVisible.visibility = 0
                } else {
                    isOtpVisible.visibility = 1
                }
            } else {
                if ((orderModels.ref_Order_Status_Id == MDOrderStatusId.delivered) || (orderModels.ref_Order_Status_Id == MDOrderStatusId.managerRejected)) {
                    isOtpVisible.visibility = 0
                } else {
                    // Unlike setOrderModel, an empty delivery_Preferences_Code here clears the
                    // text but leaves the flag at 1.
                    isOtpVisible.visibility = 1
                    //decrypt
                    if (orderModels.delivery_Preferences_Code.length > 0) {
                        optEncoded = getOptEncoded(orderModels.delivery_Preferences_Code)
                        otp_txt.set("OTP $optEncoded")
                    } else {
                        otp_txt.set("")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads one order from Firebase and reports through callback. An error string of at least
     * three characters sends a new empty OrderModel with that error. Anything else, including a
     * shorter non-empty error, sends the fetched order with an empty error.
     */
    fun getRefreshtOrder(orderId: String, context: Context, callback: (order: OrderModel, error: String) -> Unit) {
        var orderModel = OrderModel()
        FirebaseGetData.getInstance().getOrderById(orderId) { res, err ->
            if (err != "" && err.length >= 3) {
                callback(orderModel, err)
            } else {
                orderModel = res
                callback(res, "")
            }
        }


    }

    /**
     * Decrypts an OTP with cryptLib and the key from Crypt.getKey. Any exception, including a null
     * cryptLib, is swallowed and yields an empty string, so callers then show just "OTP ".
     */
    fun getOptEncoded(otp: String): String {
        try {
            return cryptLib!!.decryptCipherTextWithRandomIV(otp, Crypt.getKey())
        } catch (e: Exception) {
            e.message
        }
        return ""
    }


    /**
     * Formats the fee rows of the bill; every colour lookup uses acontext!!, so setOrderModel must
     * have run first. Zero tests are exact: a service fee of 0.004 is not FREE but shows as "$
     * 0.00" in grey.
     */
    fun setDeliveryFee(deliveryPref: Int, cashFeev: Double, cashAmt: Double, deliveryFeev: Double, bagFeev: Double, serviceFeev: Double, currencySymbol: String) {
        val deliveryFee = String.format(Locale.US, "%.2f", deliveryFeev)
        val bagfee = String.format(Locale.US, "%.2f", bagFeev)
        val servicefee = String.format(Locale.US, "%.2f", serviceFeev)

        // cashAmt only picks the branch: zero shows 0.00, otherwise cashFeev is shown. Both
        // branches use the same colour.
        if (cashAmt == 0.0) {
            cashtxt_color.set(ContextCompat.getColor(acontext!!, R.color.Grey_Nero))
            cash_txt.set(currencySymbol + " " + String.format(Locale.US, "%.2f", 0.0))
        } else {
            cashtxt_color.set(ContextCompat.getColor(acontext!!, R.color.Grey_Nero))
            cash_txt.set(currencySymbol + " " + String.format(Locale.US, "%.2f", cashFeev))
        }

        if (serviceFeev == 0.0) {
            servicetxt_color.set(ContextCompat.getColor(acontext!!, R.color.SavingsGreen))
            service_txt.set("FREE")
        } else {
            servicetxt_color.set(ContextCompat.getColor(acontext!!, R.color.Grey_Nero))
            service_txt.set(currencySymbol + " " + servicefee)
        }

        // The pickup preference wins over the fee, so a pickup order with a 3.00 delivery fee
        // still shows Constant.DELIVERY_PICKUP in green.
        if (deliveryPref == Constant.delivery_Preferences_PICKUP) {
            deliverytxt_color.set(ContextCompat.getColor(acontext!!, R.color.SavingsGreen))
            delivery_txt.set(Constant.DELIVERY_PICKUP)
        } else if (deliveryFeev == 0.0) {
            deliverytxt_color.set(ContextCompat.getColor(acontext!!, R.color.SavingsGreen))
            delivery_txt.set("FREE")
        } else {
            deliverytxt_color.set(ContextCompat.getColor(acontext!!, R.color.Grey_Nero))
            delivery_txt.set(currencySymbol + " " + deliveryFee)
        }

        if (bagFeev == 0.0) {
            bagtxt_color.set(ContextCompat.getColor(acontext!!, R.color.SavingsGreen))
            bag_txt.set("FREE")
        } else {
            bagtxt_color.set(ContextCompat.getColor(acontext!!, R.color.Grey_Nero))
            bag_txt.set(currencySymbol + " " + bagfee)
        }
    }

    /**
     * Configures the chat SDK, identifies the current customer, attaches user id, store and
     * postcode properties, logs a page-visit event and opens the conversation list, in that order.
     * One try/catch drops any exception. A null pickMeLocals, user id, postcode or customer name
     * therefore stops the sequence silently, and the conversations are not shown.
     */
    fun getFreshChatConfig(context: Context) {
        try {
            val fchatconfig = FreshchatConfig(Webservices.APPID,
                    Webservices.APPKEY)
            fchatconfig.domain = Webservices.freshchatDomain
            fchatconfig.isResponseExpectationEnabled = true
            fchatconfig.isTeamMemberInfoVisible = true

            fchatconfig.isCameraCaptureEnabled = true
            fchatconfig.isGallerySelectionEnabled = true
            fchatconfig.isResponseExpectationEnabled = true
            val fchatinstance = Freshchat.getInstance(context)
            // The instance is initialised with this config before the user, properties and event
            // are set on it.
            fchatinstance.init(fchatconfig)
            val custModel = pickMeLocals!!.customerSharedInfo
            // Finds the customer's country by matching documentId against
            // ref_Customer_Country_Code_Id. If none matches, or its code is null, the prefix stays
            // a bare "+"; otherwise a country code 44 gives "+44".
            val countryCodeModel = pickMeLocals!!.countryCodeArray.firstOrNull { countryCodeModel -> countryCodeModel.documentId == custModel.ref_Customer_Country_Code_Id }
            var code = "+"
            if (countryCodeModel != null && countryCodeModel.country_Code != null) {
                code += countryCodeModel.country_Code
            }
            val user = Freshchat.getInstance(context).user
            user.firstName = custModel.customer_First_Name
            user.lastName = custModel.customer_Last_Name
            user.email = custModel.customer_Email_Address
            user.setPhone(code, custModel.customer_Mobile_Number.toString())
            Freshchat.getInstance(context).user = user
            val preferences = MyPreferences(context)
            val userid = preferences.getString(MyPreferences.userID)
            val metaInfo = HashMap<String, String>()
            // The stored user id is reused below as the event's From_Id.
            metaInfo["User_Id"] = userid!!
            metaInfo["Store_Name"] = pickMeLocals!!.storeDetailModel.store_Name
            metaInfo["Postal_Code"] = preferences.postCode!!
            Freshchat.getInstance(context).setUserProperties(metaInfo)
            val eventMap = HashMap<String, String>()
            eventMap["From_Id"] = userid
            eventMap["To_Id"] = "AdminID"
            eventMap["firstName"] = custModel.customer_First_Name!!
            eventMap["lastName"] = custModel.customer_Last_Name!!
            eventMap["email"] = custModel.customer_Email_Address!!
            // Here the number is joined directly to the prefix, while setPhone above receives
            // prefix and number separately.
            eventMap["Phone"] = code + custModel.customer_Mobile_Number
            eventMap["Store_Name"] = pickMeLocals!!.storeDetailModel.store_Name
            Freshchat.trackEvent(context, "Visited Order Details page", eventMap)
            Freshchat.showConversations(context)
        } catch (e: Exception) {
        }
    }

    /**
     * Click handler for the back and help views; any other id does nothing. Back casts the view's
     * context to an Activity and closes it. Help opens the chat only after fetchOrderDetail has
     * set orderID, and otherwise shows a short toast.
     */
    fun onImgClick(view: View) {
        when (view.id) {
            R.id.img_bk -> (view.context as Activity).finish()
            R.id.txt_help -> if (orderID != null) {
                val context = view.context
                getFreshChatConfig(context)
            } else {
                Toast.makeText(view.context, "Please Wait For SomeTime", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A positive discount gets a minus sign, so 2.5 with "$" gives "- $ 2.50". Zero or a negative
     * value gets a leading space instead: 0 gives " $ 0.00" and -1 gives " $ -1.00".
     */
    fun setDiscountPrice(discountprice: Double, currencySymbol: String) {
        if (discountprice > 0) {
            discount_txt.set("- " + currencySymbol + " " + String.format(Locale.US, "%.2f", discountprice))
        } else {
            discount_txt.set(" " + currencySymbol + " " + String.format(Locale.US, "%.2f", discountprice))
        }
    }

    /**
     * A positive amount sets the row flag to 1 and text such as "- $ 1.50". Zero or a negative
     * value sets the flag to 0 and leaves spendNsave_txt unchanged.
     */
    fun setSpendNSave(spendNsave: Double, currencySymbol: String) {
        if (spendNsave > 0) {
            spendsavevisibility.visibility = 1
            spendNsave_txt.set("- $currencySymbol " + String.format(Locale.US, "%.2f", spendNsave))
        } else {
            spendsavevisibility.visibility = 0
        }
    }
}
