/*
 * Builds the shopping cart screen's data and turns the cart into order records. cartLogic rebuilds
 * the stored "final" list of order-detail lines from the saved cart, sorting lines into
 * combo/deal, mix-and-match, buy-one-get-one and normal groups and pricing each one. getCartList
 * adds fees, coupon discount, point redemption and earned points on top, then posts a CartModel
 * through LiveData. createNewOrder, createNewOrderDetails and updateOrderFromCart write to
 * Firestore through FirebasePostData, and the remove and delete methods undo that and clear local
 * state. State is shared through the PickMeLocals instance and MyPreferences, so setContext must
 * come first and getCartList must run before an order is written, because it fills subTotalPrice,
 * serviceFinalValue, points and CASH_TOTAL_AMT.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter.CartAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartFooterModel
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartModel
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.MixAndMatchModel
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.CouponStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.IdHelper
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ParseDouble
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.reportAfterAll
import com.google.firebase.firestore.FieldValue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import org.json.JSONObject

class CartViewModel : ViewModel() {
    /**
     * Filled only by getCartList through postValue, so it can be updated off the main thread;
     * cartModelListLiveData hands out this same instance.
     */
    var cartlistmutablelivedata = MutableLiveData<CartModel>()
    /**
     * cartLogic clears and refills this list with the priced detail lines, and addOrder and
     * addOrderNew post its contents, so it is empty until cartLogic has run.
     */
    var finalOrderDetailsArray = ArrayList<OrderDetails>()
    var cartAdapter: CartAdapter = CartAdapter()
    /**
     * Almost every method dereferences this with !!, so a null instance throws
     * NullPointerException at the first use.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    /**
     * Set by setContext; addOrder and addOrderNew rebuild myPreference from it, and clearOnly
     * passes it to setCouponInfo.
     */
    lateinit var acontext: Context
    /**
     * lateinit: any method that reads preferences before setContext has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myPreference: MyPreferences
    lateinit var fragmentActiv: FragmentActivity

    val PostDeliveryFare = MutableLiveData<String>()


    /**
     * Exposes the same object as cartlistmutablelivedata, so observers of either one see every
     * posted CartModel.
     */
    val cartModelListLiveData: MutableLiveData<CartModel> get() {
        return cartlistmutablelivedata
    }

    /**
     * Must run before any other method here, because both lateinit fields used by the cart and
     * order methods are assigned only in this method.
     */
    fun setContext(context: Context) {
        acontext = context
        myPreference = MyPreferences(context)
    }

    /**
     * Returns the single adapter created with the view model; nothing in this class replaces it.
     */
    fun getNearMeAdapter(): CartAdapter {
        return cartAdapter
    }

    fun setAdapter(cartModel: CartModel, fragmentActiv: FragmentActivity) {
    }

    /**
     * Computes fees, the cart body, totals, coupon and points, and posts one CartModel; isClicked
     * is only passed through into that model. Fee values found for the cart's store are written
     * back into pickMeLocals as well, so later order writes send the same fees the screen shows.
     */
    fun getCartList(cateList: ArrayList<String>, isClicked: Boolean = false) {

        // Start from the shared values; they are replaced below only when the first stored order's
        // store is found in storeResponseModel.
        var deliveryFee = pickMeLocals!!.serviceDeliveryFee
        var bagFee = pickMeLocals!!.serviceBagFees
        var serviceFee = pickMeLocals!!.serviceValue
        var casbackFee = pickMeLocals!!.cashBack_fee
        var service_Type = pickMeLocals!!.serviceType

        val orders = myPreference.orders

        // Only the store of the first stored order decides the fee settings; with no stored
        // orders, or no matching store, the shared defaults stay in use.
        if (orders.size > 0) {
            val storedata =
                pickMeLocals!!.storeResponseModel.storedata.firstOrNull { it.storeId == orders[0].ref_Order_Store_Id }
            if (storedata != null) {
                // Free-fee rule: fees are waived only while the customer's order count at this
                // store is below service_And_Delivery_Fee_Free_Count. Example: a free count of 3
                // waives fees at 2 orders and charges them at 3. A count of -1 skips the check and
                // charges the store's fees. The !! throws if the store leaves the flag or count
                // null.
                if (storedata.is_Service_And_Delivery_Fee_Free!!) {
                    if (pickMeLocals!!.customerStoreOrderCount != -1) {
                        if (pickMeLocals!!.customerStoreOrderCount < storedata.service_And_Delivery_Fee_Free_Count!!) {
                            // Zeroes the local and shared values together, and also
                            // pickMeLocals.delivryFee, which the charging branches below do not
                            // touch.
                            pickMeLocals!!.serviceDeliveryFee = 0.0
                            serviceFee = 0.0
                            deliveryFee = 0.0
                            pickMeLocals!!.serviceValue = 0.0
                            pickMeLocals!!.delivryFee = 0.0
                        } else {
                            deliveryFee = storedata.delivery_Fee!!
                            serviceFee = storedata.service_Value!!
                            pickMeLocals!!.serviceDeliveryFee = storedata.delivery_Fee!!
                            pickMeLocals!!.serviceValue = storedata.service_Value!!
                        }
                    } else {
                        deliveryFee = storedata.delivery_Fee!!
                        serviceFee = storedata.service_Value!!
                        pickMeLocals!!.serviceDeliveryFee = storedata.delivery_Fee!!
                        pickMeLocals!!.serviceValue = storedata.service_Value!!
                    }
                } else {
                    deliveryFee = storedata.delivery_Fee!!
                    serviceFee = storedata.service_Value!!
                    pickMeLocals!!.serviceDeliveryFee = storedata.delivery_Fee!!
                    pickMeLocals!!.serviceValue = storedata.service_Value!!
                }
                // Bag fee, cashback fee and service type come from the store in every branch,
                // whether or not delivery and service are free.
                bagFee = storedata.bag_Fee!!
                casbackFee = storedata.cash_Back_Fee!!
                service_Type = storedata.service_Type!!
            }
        }
        // The header always carries these fixed strings and zero amounts, whatever the stored
        // delivery address is.
        var cartHead =
            CartHeaderModel("Home", "Woodbridge, HY, 2012XA", 0.0, 0.0)
        // cartLogic has to run before the totals below, because it sets
        // pickMeLocals.subTotalPrice, which is read a few lines further on.
        var cartBody = cartLogic(cateList)
        var subtotalCount = 0
        var subtotalPrice = 0.0
        // Points base: the sum of line fares, leaving out lines whose category is in
        // point_Block_Category_List, but only when the store detail's service_Type is 1 and that
        // list is not empty.
        var Exclude18catPrice = 0.0
        var CASH_TOTAL_AMT = 0.0
        // This loop only counts items and builds the points base and cashback total; the subtotal
        // itself comes from cartLogic.
        for (i in cartBody) {
            subtotalCount += i.no_Of_Order
            if (pickMeLocals!!.storeDetailModel.service_Type == 1) {
                if (pickMeLocals!!.storeDetailModel.point_Block_Category_List.size > 0) {
                    val isContains =
                        pickMeLocals!!.storeDetailModel.point_Block_Category_List.firstOrNull { it == i.ref_Category_Id }
                    if (isContains == null) {
                        Exclude18catPrice += i.ref_Order_Total_Fare
                    }
                } else {
                    Exclude18catPrice += i.ref_Order_Total_Fare
                }
            } else {
                Exclude18catPrice += i.ref_Order_Total_Fare
            }

            // Lines whose category id equals pickMeLocals.cashBack_amt add to the cashback total,
            // and the shared value is updated on each match.
            if (i.ref_Category_Id == pickMeLocals!!.cashBack_amt) {
                CASH_TOTAL_AMT += i.ref_Order_Total_Fare
                pickMeLocals!!.CASH_TOTAL_AMT = CASH_TOTAL_AMT
            }
        }
        // Resets the shared total when no line matched, so an amount left from an earlier call
        // cannot add the cashback fee again.
        if (CASH_TOTAL_AMT == 0.0) {
            pickMeLocals!!.CASH_TOTAL_AMT = 0.0
        }
        subtotalPrice = pickMeLocals!!.subTotalPrice
        // When service_Type equals Constant.ISpercentage, the store's service value is read as a
        // percent of the subtotal: 5 on a 40.00 subtotal gives 2.00. Otherwise it is a flat fee.
        // serviceFinalValue is what createNewOrder and updateOrderFromCart send as
        // Ref_Service_Fee.
        if (Constant.ISpercentage == service_Type) {
            serviceFee = (serviceFee / 100) * subtotalPrice
            pickMeLocals!!.serviceFinalValue = serviceFee
        } else {
            pickMeLocals!!.serviceFinalValue = serviceFee
        }
        pickMeLocals!!.subTotalCount = subtotalCount
        var cartFoot: CartFooterModel

        // Example: 4 items give "Subtotal (4)".
        var strSubtotalCount = "Subtotal (" + subtotalCount + ")"
        // Locale.US keeps a decimal point whatever the device locale is; 12.5 becomes "12.50".
        var strSubTotalPrice = String.format(Locale.US, "%.2f", subtotalPrice)
        var totalPrice = 0.0
        // The cashback fee is added only when some line is in the cashback category. Example:
        // subtotal 20, delivery 3, bag 0.10 and service 1 give 24.10, or 24.60 with a 0.50
        // cashback fee.
        if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0)
            totalPrice = (subtotalPrice + deliveryFee + bagFee + serviceFee)
        else
            totalPrice = (subtotalPrice + deliveryFee + bagFee + serviceFee + casbackFee)
        // applyCoupon calls back at once, within this call, with the discounted subtotal, and the
        // total is rebuilt from it. It may call back twice, once for the stored coupon info and
        // once for the in-memory coupon, and then the last result stands. It also sets
        // discountFare and couponDiscountValue, which the points step reads.
        if (pickMeLocals!!.appCouponId.length > 0) {
            applyCoupon(subtotalPrice) { it ->
                if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0)
                    totalPrice = (it + deliveryFee + bagFee + serviceFee)
                else
                    totalPrice = (it + deliveryFee + bagFee + serviceFee + casbackFee)
            }
        }
        var couponFinalPrice = 0.0
        // Points are redeemed only if the total covers their price; otherwise both the price and
        // the value of the redemption are reset to zero. Example: a total of 10.00 with
        // usedPointPrice 2.50 becomes 7.50, and couponFinalPrice holds 2.50 for the footer.
        if (pickMeLocals!!.usedPointPrice > 0) {
            if (totalPrice >= pickMeLocals!!.usedPointPrice) {
                totalPrice -= pickMeLocals!!.usedPointPrice
                couponFinalPrice = pickMeLocals!!.usedPointPrice
            } else {
                pickMeLocals!!.usedPointPrice = 0.0
                pickMeLocals!!.usedPointValue = 0.0
            }
        }
        // Rounded to two decimals before it is stored and shown.
        totalPrice = ParseDouble.getTwoPointDecimal(totalPrice)
        pickMeLocals!!.totalProductPrice = totalPrice
        // With the Constant.DELIVERY_OPTION option the stored product total includes delivery. Any
        // other option, such as the pickup preference that createNewOrder records, leaves delivery
        // out, while the footer still shows totalPrice with it.
        if (pickMeLocals!!.deliveryOptionType == Constant.DELIVERY_OPTION) {
            pickMeLocals!!.totalProductPrice = totalPrice
        } else {
            pickMeLocals!!.totalProductPrice = totalPrice - deliveryFee
        }
        var points_Price = 0.0
        var points = 0
        val model = pickMeLocals!!.storeDetailModel
        // Any exception in the points lookup, such as a !! on a null country price or customer
        // point value, falls through to the catch. The catch builds the same footer with
        // countryPointsPrice 0.0 and whatever points and points_Price had been reached.
        try {
            var countryPointsPrice = 0.0
            val operatingCityArray = pickMeLocals!!.operatingCityArray
            // Lookup chain: store detail, then operating city, then country. If any link is
            // missing, points stay 0 and no price is set.
            val operating = operatingCityArray.firstOrNull { it.operatingCityID == model.ref_Operating_City_Id }
            if (operating != null) {
                val countryArray = pickMeLocals!!.countryCodeArray
                val country = countryArray.firstOrNull {
                    it.documentId == operating.ref_Country_Code_Id
                }
                if (country != null) {
                    if (country.points_Value != null) {
                        countryPointsPrice = country.points_Price!!
                        // Earned points are the points base times the country's points_Value,
                        // rounded, minus the coupon discount and then the redeemed point price,
                        // rounding after each step and never going below 0. Example: 23.40 × 10 =
                        // 234, minus 2.50 = 231.5, which rounds to 232, minus 1.00 = 231.
                        points = (Exclude18catPrice * country.points_Value!!).roundToInt()
                        val discount = myPreference.couponDiscountValue
                        if (myPreference.couponDiscountValue > 0) {
                            points = (points.toDouble() - myPreference.couponDiscountValue).roundToInt()
                        }
                        if (pickMeLocals!!.usedPointPrice > 0) {
                            points = (points.toDouble() - pickMeLocals!!.usedPointPrice).roundToInt()
                        }
                        if (points < 0) {
                            points = 0
                        }
                        // Saved for createNewOrder and updateOrderFromCart, which send it as
                        // Order_Point_Value.
                        pickMeLocals!!.points = points

                        // The country's points price is multiplied by the customer's point value
                        // taken from customerShanredobj.
                        points_Price = country!!.points_Price!! * pickMeLocals!!.customerShanredobj.customer_Point_Value!!
                    }
                }
            }

            // When the store has no point system, earned points are zeroed after they are
            // computed, but points_Price and countryPointsPrice keep their values.
            if (!model.is_Point_System_Available) {
                pickMeLocals!!.points = 0
                points = 0
            }

            // The total goes in as Kotlin's plain Double text, so 24.10 appears as "24.1"; only
            // the subtotal string has a fixed two decimals.
            cartFoot = CartFooterModel(
                "$strSubtotalCount",
                strSubTotalPrice,
                deliveryFee,
                bagFee,
                pickMeLocals!!.serviceFinalValue,
                myPreference.currencySymbol!!,
                "$totalPrice",
                points,
                points_Price,
                couponFinalPrice,
                countryPointsPrice
            )

            var cartModel = CartModel(cartHead, cartBody, cartFoot, isClicked)
            // postValue hands the model to the main thread, and observers see only the latest of
            // several quick posts.
            cartlistmutablelivedata.postValue(cartModel)
        } catch (ignored: Exception) {
            cartFoot = CartFooterModel(
                "$strSubtotalCount",
                strSubTotalPrice,
                deliveryFee,
                bagFee,
                pickMeLocals!!.serviceFinalValue,
                myPreference.currencySymbol!!,
                "$totalPrice",
                points,
                points_Price,
                couponFinalPrice,
                0.0
            )

            var cartModel = CartModel(cartHead, cartBody, cartFoot, isClicked)
            cartlistmutablelivedata.postValue(cartModel)
        }
    }

    /**
     * Builds the order document from the passed order, the shared totals and the preferences, then
     * writes it. With isExist true a new document id is first fetched from getOrderStrId;
     * otherwise order.documentId is used. On success the id is saved in myPreference.orderId,
     * which createNewOrderDetails and updateOrderFromCart read. The callback gets Constant.success
     * with an empty message, or Constant.failure with an error text.
     */
    fun createNewOrder(
        isExist: Boolean,
        order: Order,
        callback: (isSuccess: String, response: String) -> Unit
    ) {
        // Mobile number and trip count are forced with !! below, so this shared info must already
        // be loaded.
        val shareinfo = pickMeLocals!!.customerSharedInfo
        var couponId = ""
        var couponApplicable: Boolean = false
        // A coupon counts as applied exactly when appCouponId is non-empty; no other coupon source
        // is checked here.
        if (pickMeLocals!!.appCouponId.length > 0) {
            couponApplicable = true
            couponId = pickMeLocals!!.appCouponId;
        }

        val listOrder = myPreference.orders
        // The delivery fee comes from the shared value getCartList last set, while the bag and
        // cashback fees are read again from the first stored order's store.
        var delvryfee = pickMeLocals!!.serviceDeliveryFee
        var bagfee = pickMeLocals!!.serviceBagFees
        var cashBackFee = pickMeLocals!!.cashBack_fee
        if (listOrder.size > 0) {
            val storedata =
                pickMeLocals!!.storeResponseModel.storedata.firstOrNull { it.storeId == listOrder[0].ref_Order_Store_Id }
            if (storedata != null) {
                bagfee = storedata.bag_Fee!!
                cashBackFee = storedata.cash_Back_Fee!!
            }
        }


        // The values are typed Any and cannot be null, so each nullable preference value is forced
        // with !!, which throws if it is unset.
        var hash: HashMap<String, Any> = HashMap<String, Any>()
        hash["Delivery_Preferences_Code"] = ""
        hash["Ref_Customer_Mobile_No"] = shareinfo.customer_Mobile_Number!!
        hash["Order_Postal_Code"] = myPreference.postCode!!
        hash["Ref_Order_Store_Id"] = order.ref_Order_Store_Id
        hash["Display_Order_Id"] = order.display_Order_Id
        hash["Ref_Geo_Id"] = order.ref_Geo_Id
        hash["Ref_Geo_Type"] = order.ref_Geo_Type
        hash["Ref_Order_Status_Id"] = order.ref_Order_Status_Id
        hash["Order_Coupon_Applicable"] = couponApplicable
        hash["Order_Discount_Fare"] = pickMeLocals!!.discountFare
        hash["Order_Modify_Fare"] = order.order_Modify_Fare
        hash["Ref_Payment_Type_Id"] = order.ref_Payment_Type_Id
        hash["Ref_Payment_Status_Id"] = order.ref_Payment_Status_Id
        hash["Ref_Order_Transaction_Payment_Id"] = order.ref_Order_Transaction_Payment_Id
        hash["Order_Currency_Symbol"] = myPreference.currencySymbol!!
        hash["Order_Request_Device"] = order.order_Request_Device
        hash["Order_Delivery_Latitude"] = myPreference.deliveryCityLat
        hash["Order_Delivery_Longitude"] = myPreference.deliveryCityLong
        hash["Order_Delivery_Address"] = myPreference.deliveryAddress!!
        hash["Driver_Accepted_Latitude"] = order.driver_Accepted_Latitude
        hash["Driver_Accepted_Longitude"] = order.driver_Accepted_Longitude
        hash["Ref_Order_Manager_Id"] = order.ref_Order_Manager_Id
        hash["Order_Mileage"] = pickMeLocals!!.serviceMiles
        hash["Ref_Coupon_Id"] = couponId
        hash["Ref_Customer_Id"] = order.ref_Customer_Id
        hash["Ref_Driver_Id"] = order.ref_Driver_Id
        hash["Order_Travel_Time"] = order.order_Travel_Time
        hash["Customer_Availability_Rating"] = order.customer_Availability_Rating
        hash["Address_Rating"] = order.address_Rating
        hash["Order_Rating_Driver"] = order.order_Rating_Driver
        hash["Driver_Accepted_Address"] = order.driver_Accepted_Address
        hash["Actual_Source_Address"] = order.actual_Source_Address
        hash["Actual_Source_Latitude"] = order.actual_Source_Latitude
        hash["Actual_Source_Longitude"] = order.actual_Source_Longitude
        hash["Actual_Destination_Address"] = order.actual_Destination_Address
        hash["Actual_Destination_Latitude"] = order.actual_Destination_Latitude
        hash["Actual_Destination_Longitude"] = order.actual_Destination_Longitude
        hash["PickedUp_Time"] = order.pickedUp_Time
        hash["Start_Time"] = order.start_Time
        hash["Delivered_Time"] = order.delivered_Time
        hash["Order_Rating_Driver"] = order.order_Rating_Driver

        // Delivery time in epoch seconds. If the store is available, it is now plus orderSlotTime
        // minutes. Otherwise it is a whole hour, today if the current time of day is before
        // order_Start_Time, else tomorrow, with addMinute used as the hour of day. Example: start
        // 9 and slot 1, at 08:15, give today 10:00:00; at 09:30 they give tomorrow 10:00:00.
        val currentTime: Date = Date()
        val c = Calendar.getInstance(Locale.getDefault())
        c.time = currentTime

        val storeDetail = pickMeLocals!!.storeDetailModel
        if (storeDetail.store_Availability_Status) {
            c.add(Calendar.MINUTE, pickMeLocals!!.orderSlotTime)
            hash["Order_Delivery_Time"] = (c.timeInMillis / 1000)
        } else {
            val addMinute = (storeDetail.order_Start_Time + storeDetail.ref_Slot_Time)

            // formattedTime(9) gives "09:00", which is parsed onto the same base date as the
            // current time below.
            val date1 =
                SimpleDateFormat("HH:mm").parse(formattedTime(storeDetail.order_Start_Time))
            // Formatting the current time as HH:mm and parsing it back drops the date, so before()
            // compares times of day only, both in the default time zone.
            if (SimpleDateFormat("HH:mm").let { it.parse(it.format(currentTime)) }.before(date1)) {
                val currentCal = Calendar.getInstance(Locale.getDefault())
                currentCal.time = currentTime
                currentCal.set(Calendar.HOUR_OF_DAY, addMinute)
                currentCal.set(Calendar.MINUTE, 0)
                currentCal.set(Calendar.SECOND, 0)
                currentCal.set(Calendar.MILLISECOND, 0)
                hash["Order_Delivery_Time"] = (currentCal.timeInMillis / 1000)
            } else {
                val nextCal = Calendar.getInstance(Locale.getDefault())
                nextCal.time = currentTime
                nextCal.add(Calendar.DATE, 1)
                nextCal.set(Calendar.HOUR_OF_DAY, addMinute)
                nextCal.set(Calendar.MINUTE, 0)
                nextCal.set(Calendar.SECOND, 0)
                nextCal.set(Calendar.MILLISECOND, 0)
                hash["Order_Delivery_Time"] = (nextCal.timeInMillis / 1000)
                Log.e("DateDays", (nextCal.timeInMillis).toString())
            }
        }
        hash["Comments"] = order.comments
        hash["Total_Price"] = pickMeLocals!!.subTotalPrice // All Product Total Price Do not add Delivery & tax
        hash["Total_Item_Count"] = pickMeLocals!!.subTotalCount // Cart Item Total Count
        hash["Order_OTP"] = order.order_OTP
        hash["Ref_Customer_Name"] = myPreference.getString(MyPreferences.userName)!!
        hash["Ref_Driver_Name"] = order.ref_Driver_Name
        // Device UTC offset in seconds at this moment, daylight saving included; for example,
        // UTC+5:30 gives 19800.
        val offSet = getTimeZone()
        hash["TimeZone_Offset"] = offSet!!.toLong()
        hash["Saving_Price"] = pickMeLocals!!.savingsPrice
        // The serverTimestamp placeholder is filled in by Firestore with the server time at write,
        // not with the device clock.
        hash["Created_At"] = FieldValue.serverTimestamp()
        hash["Updated_At"] = FieldValue.serverTimestamp()
        hash["Is_18Cat_Exist"] = pickMeLocals!!.is18AgeCate
        hash["Ref_Delivery_Option"] = pickMeLocals!!.deliveryOption
        hash["Ref_Total_No_of_Order"] = shareinfo.customer_Number_Of_Trips!!
        hash["App_Version"] = pickMeLocals!!.appVersionName
        // Cashback fields follow the same rule as getCartList's total: they are non-zero only when
        // some line fell in the cashback category.
        if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0) {
            hash["Ref_Cash_Back_Amount"] = 0.0
            hash["Ref_Cash_Back_Fee"] = 0.0
        } else {
            hash["Ref_Cash_Back_Amount"] = pickMeLocals!!.CASH_TOTAL_AMT
            hash["Ref_Cash_Back_Fee"] = cashBackFee
        }

        // An empty deliveryOptionType falls back to delivery with a fee. A non-empty value other
        // than Constant.DELIVERY_OPTION is recorded as pickup with a zero delivery fee.
        if (pickMeLocals!!.deliveryOptionType.length > 0 as Int) {
            if (pickMeLocals!!.deliveryOptionType == Constant.DELIVERY_OPTION) {
                hash["Ref_Delivery_Fee"] = delvryfee
                hash["Ref_Delivery_Preferences"] = Constant.delivery_Preferences // Deliver Order
            } else {
                hash["Ref_Delivery_Preferences"] =
                    Constant.delivery_Preferences_PICKUP // Pickup Order
                hash["Ref_Delivery_Fee"] = 0.0
            }
        } else {
            hash["Ref_Delivery_Fee"] = delvryfee
            hash["Ref_Delivery_Preferences"] = Constant.delivery_Preferences // Default
        }

        hash["Ref_Service_Fee"] = pickMeLocals!!.serviceFinalValue
        hash["Ref_Bag_Fee"] = bagfee
        hash["Order_Point_Value"] = pickMeLocals!!.points
        hash["Used_Order_Point_Value"] = pickMeLocals!!.usedPointValue
        hash["Used_Order_Point_Price"] = pickMeLocals!!.usedPointPrice

        // Store Type
        val storeType = pickMeLocals?.storeDetailModel?.store_Type ?: 1
        // Falls back to 1 when pickMeLocals or store_Type in the safe-call chain yields null.
        hash["Store_Type"] = storeType
        // getOrderStrId reports success with an empty status, and only then is the order written
        // under the fetched docID. In this branch, a failed write forwards postOrder's first
        // argument as the error text.
        if (isExist) {
            FirebaseGetData.getInstance().getOrderStrId { docID, status ->
                if (status.isEmpty())
                    FirebasePostData.getInstance().postOrder(
                        docID,
                        hash
                    ) { isSuccess: String, documentID: String ->
                        if (isSuccess == Constant.success) {
                            myPreference.orderId = docID
                            callback(Constant.success, "")
                        } else {
                            callback(Constant.failure, isSuccess)
                        }
                    }
                else
                    callback(Constant.failure, status)
            }
        } else {
            // Writes under the order's own document id and forwards postOrder's second argument as
            // the error text on failure.
            FirebasePostData.getInstance().postOrder(
                order.documentId,
                hash
            ) { response: String, error: String ->
                if (response == Constant.success) {
                    myPreference.orderId = order.documentId
                    callback(Constant.success, "")
                } else {
                    callback(Constant.failure, error)
                }
            }
        }

    }


    /**
     * Builds an "HH:00" string from the tens and units of slotTime: 9 gives "09:00" and 14 gives
     * "14:00". The minutes are always 00.
     */
    fun formattedTime(slotTime: Int): String {
        return (slotTime / 10).toString() + "" + (slotTime % 10) + ":00"
    }

    /**
     * Writes one detail line under the order id stored by a successful createNewOrder, so it must
     * run after that call. The line's own documentId names the record, and FirebasePostData's
     * result goes straight to callback.
     */
    fun createNewOrderDetails(
        orderDetails: OrderDetails,
        callback: (isSuccess: String, response: String) -> Unit
    ) {
        var hash: HashMap<String, Any> = HashMap<String, Any>()
        // Throws if no order id was ever stored; an empty id from deleteCart is sent as it is.
        hash["Ref_Order_Id"] = myPreference.orderId!!
        hash["Ref_Order_Detail_Status_Id"] = orderDetails.ref_Order_Detail_Status_Id
        hash["Ref_Products_Id"] = orderDetails.ref_Products_Id
        hash["Ref_Products_Display_Name"] = orderDetails.ref_Products_Display_Name
        hash["Ref_Products_Description"] = orderDetails.ref_Products_Description
        hash["Ref_Product_Brand_Id"] = orderDetails.ref_Product_Brand_Id
        hash["Ref_Product_Thumb_Image_Url"] = orderDetails.ref_Product_Thumb_Image_Url
        hash["No_Of_Units"] = orderDetails.no_Of_Units
        hash["No_Of_Order"] = orderDetails.no_Of_Order
        hash["Ref_Currency_Id"] = myPreference.currencyId!!
        hash["Ref_Products_Actual_Fare"] = orderDetails.ref_Products_Actual_Fare
        hash["Ref_Products_Is_Discounted"] = orderDetails.ref_Products_Is_Discounted
        hash["Ref_Products_Discounted_Price"] = orderDetails.ref_Products_Discounted_Price
        hash["Ref_Products_Has_Mandatory_Selections"] = orderDetails.ref_Products_Has_Mandatory_Selections
        hash["Ref_Products_Offer_Type"] = orderDetails.ref_Products_Offer_Type
        hash["Ref_Products_Offer_Value"] = orderDetails.ref_Products_Offer_Value
        hash["Ref_Products_Offer_Shared_By"] = orderDetails.ref_Products_Offer_Shared_By
        hash["Ref_Products_Tax_Applicable"] = orderDetails.ref_Products_Tax_Applicable
        hash["Ref_Product_Tax_Slab"] = orderDetails.ref_Product_Tax_Slab
        hash["Ref_Product_Commision_Slab"] = orderDetails.ref_Product_Commision_Slab
        hash["Ref_Product_Disclaimer"] = orderDetails.ref_Product_Disclaimer
        hash["Ref_Product_Rating"] = orderDetails.ref_Product_Rating
        hash["Ref_Category_Id"] = orderDetails.ref_Category_Id
        hash["Ref_Sub_Category_Id"] = orderDetails.ref_Sub_Category_Id
        hash["Is_Marked_Up_Price_Enabled"] = orderDetails.is_Marked_Up_Price_Enabled
        hash["Marked_Up_Quantity"] = orderDetails.marked_Up_Quantity
        hash["Marked_Up_Price"] = orderDetails.marked_Up_Price
        hash["Ref_Order_Total_Fare"] = orderDetails.ref_Order_Total_Fare
        hash["Ref_Product_Rating"] = orderDetails.ref_Product_Rating
        hash["Is_From_Premier_Offer"] = orderDetails.is_From_Premier_Offer
        hash["Ref_Promotion_Type_Id"] = orderDetails.ref_Promotion_Type_Id
        hash["Promo_Display_Name"] = orderDetails.promo_Display_Name
        hash["Promo_Split_Price"] = orderDetails.promo_Split_Price
        hash["Premier_Promo_Applied"] = orderDetails.premier_Promo_Applied
        hash["Promotion_Price"] = orderDetails.promotion_Price
        hash["Ref_Promo_Id"] = orderDetails.ref_Promo_Id
        // The same temp_Display_Order_Id is the sort key that selector_order gives to
        // mix-and-match grouping.
        hash["Display_Order_Detail_Id"] = orderDetails.temp_Display_Order_Id
        hash["Ref_promo_product_buy_qty"] = orderDetails.ref_promo_product_buy_qty
        hash["Ref_promo_product_get_qty"] = orderDetails.ref_promo_product_get_qty
        hash["ModifierGroup"] = orderDetails.modifierGroup
        hash["Product_Modifier_Name"] = orderDetails.product_Modifier_Name
        hash["Special_Instruction"] = orderDetails.special_Instruction
        hash["Group_Id"] = orderDetails.group_Id
        hash["Group_Name"] = orderDetails.group_Name
        hash["Group_Selected_Index"] = orderDetails.group_Selected_Index
        hash["Created_At"] = FieldValue.serverTimestamp()
        hash["Updated_At"] = FieldValue.serverTimestamp()
        FirebasePostData.getInstance()
            .postOrderDetails(orderDetails.documentId, hash, callback)
    }


    /**
     * Writes every stored order with its own document id. After each successful write, all lines
     * in finalOrderDetailsArray are posted under the orderId most recently saved, so with several
     * stored orders the lines are posted once per order and callback may fire several times.
     */
    fun addOrder(callback: (isSuccess: String, response: String) -> Unit) {
        // Rebuilt from acontext, so preferences changed elsewhere since setContext are read fresh.
        myPreference = MyPreferences(acontext)
        var order = myPreference.orders
        // This is the same list object, not a copy, so a cartLogic run before the async writes
        // finish changes what gets posted.
        val orderDetailsTemp = finalOrderDetailsArray
        for (item in order) {
            createNewOrder(
                false,
                item
            ) { response, error ->
                if (response == Constant.success) {
                    addOrderDetails(orderDetailsTemp, callback)
                } else {
                    callback(response, error)
                }
            }
        }
    }

    /**
     * Writes only the first stored order, under a freshly fetched document id, then posts all
     * final detail lines. At least one stored order must exist.
     */
    fun addOrderNew(callback: (isSuccess: String, response: String) -> Unit) {
        myPreference = MyPreferences(acontext)
        var order = myPreference.orders[0]
        createNewOrder(true, order) { result, err ->
            if (result != Constant.success) {
                callback(result, err)
                // Leaves only this lambda: on failure no detail lines are posted.
                return@createNewOrder
            }
            addOrderDetails(finalOrderDetailsArray, callback)
        }
    }

    fun addOrderDetails(
        orderDetailsAry: ArrayList<OrderDetails>,
        callback: (isSuccess: String, response: String) -> Unit
    ) {
        // Reports once, after every order detail is posted, with the first failure if any.
        var i = 0
        reportAfterAll(orderDetailsAry, callback) { item, done ->
            System.out.println("the element at $i is $item")
            // done is passed straight as the write's callback, so each line's result reaches
            // reportAfterAll.
            createNewOrderDetails(item, done)
            i++
        }
    }

    /**
     * Partly updates the existing order document at myPreference.orderId with totals, fees, coupon
     * and points recomputed by the last getCartList. Unlike createNewOrder, the discount is sent
     * only when a coupon id is set, and it is 0.0 otherwise.
     */
    fun updateOrderFromCart(callback: (isSuccess: String, response: String) -> Unit) {
        var couponId = ""
        var couponApplicable: Boolean = false
        if (pickMeLocals!!.appCouponId.length > 0) {
            couponApplicable = true
            couponId = pickMeLocals!!.appCouponId
        }
        var discount = 0.0
        if (pickMeLocals!!.appCouponId.length > 0) {
            discount = pickMeLocals!!.discountFare
        }

        // Now plus orderSlotTime minutes; used only when the store is available.
        val c = Calendar.getInstance(Locale.getDefault())
        c.add(Calendar.MINUTE, pickMeLocals!!.orderSlotTime)

        val listOrder = myPreference.orders
        var delvryfee = pickMeLocals!!.serviceDeliveryFee
        var bagfee = pickMeLocals!!.serviceBagFees
        // Only the bag fee is read again from the store. The delivery fee stays the shared value,
        // and the cashback fee below comes from pickMeLocals.cashBack_fee rather than from the
        // store.
        if (listOrder.size > 0) {
            val storedata =
                pickMeLocals!!.storeResponseModel.storedata.firstOrNull { it.storeId == listOrder[0].ref_Order_Store_Id }
            if (storedata != null) {
                bagfee = storedata.bag_Fee!!
            }
        }


        var hash: HashMap<String, Any> = HashMap<String, Any>()


        val storeDetail = pickMeLocals!!.storeDetailModel
        if (storeDetail.store_Availability_Status) {
            hash["Order_Delivery_Time"] = (c.timeInMillis / 1000)
        } else {
            val currentTime: Date = Date()
            val addMinute = (storeDetail.order_Start_Time + storeDetail.ref_Slot_Time)
            // Same delivery-time rule as in createNewOrder: compare time of day with
            // order_Start_Time, then take hour addMinute today or tomorrow.
            val date1 =
                SimpleDateFormat("HH:mm").parse(formattedTime(storeDetail.order_Start_Time))
            if (SimpleDateFormat("HH:mm").let { it.parse(it.format(currentTime)) }.before(date1)) {
                val currentCal = Calendar.getInstance(Locale.getDefault())
                currentCal.time = currentTime
                currentCal.set(Calendar.HOUR_OF_DAY, addMinute)
                currentCal.set(Calendar.MINUTE, 0)
                currentCal.set(Calendar.SECOND, 0)
                currentCal.set(Calendar.MILLISECOND, 0)
                hash["Order_Delivery_Time"] = (currentCal.timeInMillis / 1000)
            } else {
                val nextCal = Calendar.getInstance(Locale.getDefault())
                nextCal.time = currentTime
                nextCal.add(Calendar.DATE, 1)
                nextCal.set(Calendar.HOUR_OF_DAY, addMinute)
                nextCal.set(Calendar.MINUTE, 0)
                nextCal.set(Calendar.SECOND, 0)
                nextCal.set(Calendar.MILLISECOND, 0)
                hash["Order_Delivery_Time"] = (nextCal.timeInMillis / 1000)
                Log.e("DateDays", (nextCal.timeInMillis).toString())
            }
        }
        hash["Total_Item_Count"] = pickMeLocals!!.subTotalCount // Cart Item Total Count
        hash["Saving_Price"] = pickMeLocals!!.savingsPrice
        hash["Updated_At"] = FieldValue.serverTimestamp()
        hash["Total_Price"] = pickMeLocals!!.subTotalPrice // All Product Total Price Do not add Delivery & tax
        hash["Ref_Coupon_Id"] = couponId
        hash["Ref_Customer_Name"] = myPreference.getString(MyPreferences.userName)!!
        hash["Order_Coupon_Applicable"] = couponApplicable
        hash["Order_Discount_Fare"] = discount
        hash["Is_18Cat_Exist"] = pickMeLocals!!.is18AgeCate
        hash["App_Version"] = pickMeLocals!!.appVersionName
        // With an empty deliveryOptionType the fee is 0.0 and no Ref_Delivery_Preferences key is
        // sent at all.
        if (pickMeLocals!!.deliveryOptionType.length > 0 as Int) {
            if (pickMeLocals!!.deliveryOptionType == Constant.DELIVERY_OPTION) {
                hash["Ref_Delivery_Fee"] = delvryfee
                hash["Ref_Delivery_Preferences"] = Constant.delivery_Preferences // Deliver Order
            } else {
                hash["Ref_Delivery_Fee"] = 0.0
                hash["Ref_Delivery_Preferences"] =
                    Constant.delivery_Preferences_PICKUP // Pickup Order
            }
        } else {
            hash["Ref_Delivery_Fee"] = 0.0
        }
        hash["Ref_Bag_Fee"] = bagfee
        hash["Ref_Service_Fee"] = pickMeLocals!!.serviceFinalValue
        hash["Ref_Customer_Mobile_No"] = pickMeLocals!!.customerSharedInfo.customer_Mobile_Number!!
        hash["Order_Postal_Code"] = myPreference.postCode!!
        hash["Order_Point_Value"] = pickMeLocals!!.points
        hash["Used_Order_Point_Value"] = pickMeLocals!!.usedPointValue
        hash["Used_Order_Point_Price"] = pickMeLocals!!.usedPointPrice

        if (pickMeLocals!!.CASH_TOTAL_AMT == 0.0) {
            hash["Ref_Cash_Back_Amount"] = 0.0
            hash["Ref_Cash_Back_Fee"] = 0.0
        } else {
            hash["Ref_Cash_Back_Amount"] = pickMeLocals!!.CASH_TOTAL_AMT
            hash["Ref_Cash_Back_Fee"] = pickMeLocals!!.cashBack_fee
        }

        // The update result is forwarded unchanged.
        FirebasePostData.getInstance().updateOrderFromCart(
            myPreference.orderId!!,
            hash
        ) { response, error ->
            callback(response, error)
        }
    }

    /**
     * Deletes the detail records of the stored order id. With an empty id the method returns
     * without calling callback, and a null id throws.
     */
    fun removeOrderDetailsFromDatabase(callback: (isSuccess: String, response: String) -> Unit) {
        if (myPreference.orderId!!.length > 0) {
            FirebaseGetData.getInstance().fetchorderDetailDelets(
                myPreference.orderId!!
            ) { lines, total, error ->
                OrderDetailsCompletionCallback(callback)(lines, total, error)
            }
        }
    }

    /**
     * Deletes the order record itself; like the detail removal, it does nothing and never calls
     * back when orderId is empty.
     */
    fun removeOrderFromDatabase(callback: (isSuccess: String, response: String) -> Unit) {
        if (myPreference.orderId!!.length > 0) {
            FirebaseGetData.getInstance().fetchCustomerOrdersCheckDelete(
                myPreference.orderId!!
            ) { response, error ->
                OrderRemovalCallback(myPreference.orderId!!, callback)(response, error)
            }
        }
    }

    /**
     * Category ids for the stored store are fetched and handed back as they arrive; storeId must
     * be set.
     */
    fun fetch18Category(callback: (ArrayList<String>, isSuccess: String) -> Unit) {
        FirebaseGetData.getInstance()
            .fetch18ageCategoery(myPreference.storeId!!) { list, status ->
                callback(list, status)
            }
    }

    /**
     * Same pattern as fetch18Category, with a different category query for the stored store.
     */
    fun fetchExclude(callback: (ArrayList<String>, isSuccess: String) -> Unit) {
        FirebaseGetData.getInstance()
            .fetchExcludeageCategoery(myPreference.storeId!!) { list, status ->
                callback(list, status)
            }
    }

    /**
     * Order matters: the detail records go first, then the order record, and local cart state is
     * cleared only when both succeed. callback gets the first failure, or the removal result.
     */
    fun deleteCartFromDatabase(callback: (isSuccess: String, response: String) -> Unit) {
        removeOrderDetailsFromDatabase() { isSuccess: String, response: String ->
            if (isSuccess == Constant.success) {
                removeOrderFromDatabase { result, error ->
                    if (result == Constant.success) {
                        deleteCart()
                    }
                    callback(result, error)
                }
            } else {
                callback(isSuccess, response)
            }
        }
    }


    /**
     * Calendar's time in milliseconds counts from the UTC epoch whatever the locale, so this is
     * current epoch seconds.
     */
    fun getCurrentTimeLongUTC(): Long {
        return (Calendar.getInstance(Locale.getDefault()).timeInMillis / 1000)
    }

    /**
     * Passes the fetched status and document id through unchanged.
     */
    fun getStatusID(docId: String, callback: (status: Int, docId: String) -> Unit) {
        FirebaseGetData.getInstance()
            .fetchCustomerOrdersstatus(docId) { status, id ->
                callback(status, id)
            }
    }


    /**
     * Clears the stored order and detail lists and the final list, resets coupon, points and slot
     * values, and sets the delivery option back to Constant.DELIVERY_OPTION both in memory and in
     * preferences, then clears coupon preferences through clearOnly.
     */
    fun deleteCart() {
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
        pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
        myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
        pickMeLocals!!.usedPointPrice = 0.0
        pickMeLocals!!.usedPointValue = 0.0
        clearOnly()
    }

    /**
     * Resets both coupon sources that applyCoupon reads, the preference JSON and the in-memory
     * CuponMasterModel, together with the saved discount that getCartList subtracts from points.
     */
    fun clearOnly() {
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        myPreference.setCouponInfo(JSONObject(), acontext)
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
    }

    /**
     * Offset in seconds at the current instant; UTC-5 gives -18000. The value is never null
     * despite the nullable return type.
     */
    fun getTimeZone(): Int? {
        return TimeZone.getDefault().getOffset(Date().time) / 1000
    }


    /**
     * Applies up to two coupons to finalPrice: the JSON stored in preferences, then the in-memory
     * CuponMasterModel. Each present coupon stores its discount in discountFare and
     * couponDiscountValue and calls back with the discounted price, floored at 0. If a coupon's
     * type is neither percent nor value, the callback gets 0.0.
     */
    fun applyCoupon(finalPrice: Double, callback: (Double) -> Unit) {
        val cupInfo = myPreference.getCouponInfo(acontext)
        var myCoupn = pickMeLocals!!.getmyCoupon()
        // getBoolean, getDouble and getInt throw JSONException when a key is missing, so a
        // non-empty coupon JSON must hold all four fields.
        if (cupInfo.length() > 0) {
            var subtotalPrice = finalPrice
            val coupon_Ceiling_Limit_Applicable =
                cupInfo.getBoolean("Coupon_Ceiling_Limit_Applicable")
            val coupon_Ceiling_Limit_Value = cupInfo.getDouble("Coupon_Ceiling_Limit_Value")
            val coupon_Discount_Type = cupInfo.getInt("Coupon_Discount_Type")
            val coupon_Discount_Value = cupInfo.getDouble("Coupon_Discount_Value")
            var couponFinalPrice = 0.0
            // With a ceiling, the discount is capped at the ceiling value. Example: 10% of 80.00
            // is 8.00; a ceiling of 5.00 gives a 5.00 discount and 75.00, and a ceiling of 10.00
            // gives 72.00. A flat 15.00 with a ceiling of 10.00 takes off 10.00.
            if (coupon_Ceiling_Limit_Applicable == true) {
                if (coupon_Discount_Type == CouponStatusId.percent) {
                    // 100.0f is widened to Double, and 100 is exact in Float, so this equals
                    // dividing by 100.0.
                    val discount = (coupon_Discount_Value / 100.0f) * subtotalPrice
                    if (coupon_Ceiling_Limit_Value > discount) {
                        pickMeLocals!!.discountFare = discount
                        myPreference.couponDiscountValue = discount
                        subtotalPrice -= discount
                        couponFinalPrice = subtotalPrice
                        // A discount larger than the subtotal reports 0.0, while discountFare
                        // keeps the full discount: a flat 15.00 on 10.00 calls back 0.0 with
                        // discountFare 15.00.
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    } else {
                        pickMeLocals!!.discountFare = coupon_Ceiling_Limit_Value
                        myPreference.couponDiscountValue = coupon_Ceiling_Limit_Value
                        subtotalPrice -= coupon_Ceiling_Limit_Value
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    }
                } else if (coupon_Discount_Type == CouponStatusId.value) {
                    val discount = coupon_Discount_Value
                    if (coupon_Ceiling_Limit_Value > discount) {
                        pickMeLocals!!.discountFare = discount
                        myPreference.couponDiscountValue = discount
                        subtotalPrice -= discount
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    } else {
                        pickMeLocals!!.discountFare = coupon_Ceiling_Limit_Value
                        myPreference.couponDiscountValue = coupon_Ceiling_Limit_Value
                        subtotalPrice -= coupon_Ceiling_Limit_Value
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    }
                }
            } else {
                // Without a ceiling, the full percent or flat discount applies.
                if (coupon_Discount_Type == CouponStatusId.percent) {
                    val discount = (coupon_Discount_Value / 100.0f) * subtotalPrice
                    pickMeLocals!!.discountFare = discount
                    myPreference.couponDiscountValue = discount
                    subtotalPrice -= discount
                    couponFinalPrice = subtotalPrice
                    if (!(subtotalPrice >= 0.0)) {
                        couponFinalPrice = 0.0
                    }
                } else if (coupon_Discount_Type == CouponStatusId.value) {
                    pickMeLocals!!.discountFare = coupon_Discount_Value
                    myPreference.couponDiscountValue = coupon_Discount_Value
                    subtotalPrice -= coupon_Discount_Value
                    couponFinalPrice = subtotalPrice
                    if (!(subtotalPrice >= 0.0)) {
                        couponFinalPrice = 0.0
                    }
                }
            }
            callback(couponFinalPrice)

        }

        // Same rules for the in-memory coupon; coupon_Code and the four fields are forced with !!,
        // so they must be set whenever the code is non-empty.
        if (myCoupn.coupon_Code!!.length > 0) {
            var subtotalPrice = finalPrice
            val coupon_Ceiling_Limit_Applicable = myCoupn.coupon_Ceiling_Limit_Applicable!!
            val coupon_Ceiling_Limit_Value = myCoupn.coupon_Ceiling_Limit_Value!!
            val coupon_Discount_Type = myCoupn.coupon_Discount_Type!!
            val coupon_Discount_Value = myCoupn.coupon_Discount_Value!!

            var couponFinalPrice = 0.0
            if (coupon_Ceiling_Limit_Applicable == true) {
                if (coupon_Discount_Type == CouponStatusId.percent) {
                    val discount = (coupon_Discount_Value / 100.0f) * subtotalPrice
                    if (coupon_Ceiling_Limit_Value > discount) {
                        pickMeLocals!!.discountFare = discount
                        myPreference.couponDiscountValue = discount
                        subtotalPrice -= discount
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    } else {
                        pickMeLocals!!.discountFare = coupon_Ceiling_Limit_Value
                        myPreference.couponDiscountValue = coupon_Ceiling_Limit_Value
                        subtotalPrice -= coupon_Ceiling_Limit_Value
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    }
                } else if (coupon_Discount_Type == CouponStatusId.value) {
                    val discount = coupon_Discount_Value
                    if (coupon_Ceiling_Limit_Value > discount) {
                        pickMeLocals!!.discountFare = discount
                        myPreference.couponDiscountValue = discount
                        subtotalPrice -= discount
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    } else {
                        pickMeLocals!!.discountFare = coupon_Ceiling_Limit_Value
                        myPreference.couponDiscountValue = coupon_Ceiling_Limit_Value
                        subtotalPrice -= coupon_Ceiling_Limit_Value
                        couponFinalPrice = subtotalPrice
                        if (!(subtotalPrice >= 0.0)) {
                            couponFinalPrice = 0.0
                        }
                    }
                }
            } else {
                if (coupon_Discount_Type == CouponStatusId.percent) {
                    val discount = (coupon_Discount_Value / 100.0f) * subtotalPrice
                    pickMeLocals!!.discountFare = discount
                    myPreference.couponDiscountValue = discount
                    subtotalPrice -= discount
                    couponFinalPrice = subtotalPrice
                    if (!(subtotalPrice >= 0.0)) {
                        couponFinalPrice = 0.0
                    }
                } else if (coupon_Discount_Type == CouponStatusId.value) {
                    pickMeLocals!!.discountFare = coupon_Discount_Value
                    myPreference.couponDiscountValue = coupon_Discount_Value
                    subtotalPrice -= coupon_Discount_Value
                    couponFinalPrice = subtotalPrice
                    if (!(subtotalPrice >= 0.0)) {
                        couponFinalPrice = 0.0
                    }
                }
            }
            callback(couponFinalPrice)
        }
    }

    /**
     * Sort key for mix-and-match lines, in ascending temp_Display_Order_Id.
     */
    fun selector_order(p: OrderDetails): Int {
        return p.temp_Display_Order_Id
    }

    /**
     * Rebuilds the final detail list in preferences from scratch. Combo and deal lines move across
     * first, then mix-and-match bundles, then buy-one-get-one lines, then all the rest as normal
     * lines. Each final line is then priced, and subTotalPrice, totalItemCount, savingsPrice and
     * excludeTotalPrice are summed. The method returns finalOrderDetailsArray itself. With no
     * detail lines it returns a new empty list and leaves subTotalPrice, totalItemCount and
     * savingsPrice as they were.
     */
    fun cartLogic(cateList: ArrayList<String>): ArrayList<OrderDetails> {
        myPreference.finalRemoveOrderDetails()
        var resultArray = ArrayList<OrderDetails>()
        pickMeLocals!!.excludeTotalPrice = 0.0
        finalOrderDetailsArray.clear()
        val orderDetails = myPreference.orderDetails
        // Working set of lines not yet placed in a group, made with copy(). Each step below
        // removes the lines it claims by documentId, so no line is placed twice.
        val orderDetailsTemp = ArrayList<OrderDetails>(orderDetails.map { it.copy() })

        // region Check Combo And Deal Offer are Applicable or Not
        for (item in orderDetails) {
            // Lines that already carry a combo or deal promotion are moved across as they are,
            // without repricing or splitting.
            if (item.premier_Promo_Applied == true) {
                if (item.ref_Promotion_Type_Id == PromotionTypeId.comboOffer || item.ref_Promotion_Type_Id == PromotionTypeId.dealOffer) {
                    // Each write rereads the whole final list, appends to it, and saves it again;
                    // the same pattern repeats in every step below.
                    var finalarray = myPreference.finalGetOrderDetails()
                    finalarray.add(item)
                    myPreference.finalRemoveOrderDetails()
                    myPreference.finalSaveOrderDetails(finalarray)
                    orderDetailsTemp.removeAll { it.documentId == item.documentId }
                }
            }
        }
        // endregion

        if (orderDetails.size > 0) {

            // region Mix Match discount
            var mixAndMatchTemp = ArrayList<OrderDetails>()
            // For each mix-and-match promo entry, only the first remaining line with that product
            // id is tagged with the promo id and name.
            val productPromoDetails = myPreference.productPromoDetails
            val mixAndMatchList =
                productPromoDetails.filter { it.ref_Promo_Type_Id == PromotionTypeId.mixAndMatch }
            for (item in mixAndMatchList) {
                val orderDetailsForMIxOffer =
                    orderDetailsTemp.filter { it.ref_Products_Id == item.ref_Product_Id }
                if (orderDetailsForMIxOffer.size > 0) {
                    val orderDetail = orderDetailsForMIxOffer.first()
                    orderDetail.ref_Promo_Id = item.ref_Promo_Id
                    orderDetail.promo_Display_Name = item.ref_Promo_Display_Name
                    mixAndMatchTemp.add(orderDetail)
                }
            }
            // Groups tagged lines by promo id, with each group sorted by display order, so bundles
            // fill in the order items were added.
            if (mixAndMatchTemp.size > 0) {
                val temp = arrayListOf<MixAndMatchModel>()
                val tempID = arrayListOf<String>()
                for (item in mixAndMatchTemp) {
                    if (!tempID.contains(item.ref_Promo_Id)) {
                        val items =
                            ArrayList(mixAndMatchTemp.filter { it.ref_Promo_Id == item.ref_Promo_Id })
                        if (items.size > 1)
                            items.sortBy { selector_order(it) }
                        tempID.add(item.ref_Promo_Id)
                        temp.add(MixAndMatchModel(item.ref_Promo_Id, items))
                    }
                }
                // all Mix and Match  products are added in temp model
                for (item in temp) {
                    var filterPromodetails =
                        mixAndMatchList.filter { it.ref_Promo_Id == item.promoId }
                    if (filterPromodetails.size > 0) {
                        val promoDetail = filterPromodetails.first()
                        // Buy quantity and bundle price come from the first promo entry with this
                        // id.
                        val mixMathbuy = promoDetail.ref_Promo_Product_Buy_Qty
                        val mixMathPrice = promoDetail.ref_Promo_Product_Price

                        //region Mutable array
                        var mIndex = 0
                        var whileOrderList = ArrayList<OrderDetails>()
                        var tmpOrderList = ArrayList<OrderDetails>()
                        //endregion
                        for (orderModel in item.orderDetailsArray) {
                            // Quantities add up in mIndex; nothing is assigned to the promo until
                            // the collected quantity reaches the buy quantity.
                            whileOrderList.add(orderModel)
                            val getOrderQty = orderModel.no_Of_Order
                            mIndex += getOrderQty
                            // Apply the promo only once the collected quantity reaches the buy quantity
                            if (mixMathbuy == mIndex || mixMathbuy < mIndex) {
                                tmpOrderList.clear()
                                tmpOrderList = ArrayList(whileOrderList.map { it.copy() })
                                var sum = 0
                                for (i in tmpOrderList.indices) {
                                    val orderDetails = tmpOrderList[i]
                                    val newSum = orderDetails.no_Of_Order + sum
                                    // A line whose running total passes a multiple of the buy
                                    // quantity in the middle of the line is split. Example with
                                    // buy 3 and lines A×2, B×2: A (running total 2) joins whole,
                                    // then B (total 4) splits into 1 unit in the promo and 1 left
                                    // over, so the bundle is A×2 plus B×1.
                                    if (mixMathbuy <= newSum && newSum != mixMathbuy && newSum % mixMathbuy != 0) {
                                        // Split the item: one part joins the promo, the remainder stays a normal product
                                        var count = newSum % mixMathbuy
                                        val promoQty: Int
                                        if (mixMathbuy <= newSum) {
                                            // Units of this line needed to complete whole bundles:
                                            // 4 / 3 × 3 − 2 = 1 in the A and B example.
                                            promoQty = newSum / mixMathbuy * mixMathbuy - sum
                                        } else {
                                            promoQty = mixMathbuy - sum
                                            count = orderDetails.no_Of_Order - promoQty
                                        }
                                        orderDetails.ref_promo_product_get_qty = mixMathbuy
                                        orderDetails.ref_Promotion_Type_Id =
                                            PromotionTypeId.mixAndMatch
                                        orderDetails.promotion_Price = mixMathPrice
                                        orderDetails.premier_Promo_Applied = true
                                        orderDetails.no_Of_Order = promoQty
                                        orderDetails.promo_Split_Price =
                                            mixMathPrice / mixMathbuy.toDouble()
                                        var finalArray = myPreference.finalGetOrderDetails()
                                        // If the final list already holds this product under this
                                        // promo, the quantity is added to that line; otherwise the
                                        // line is appended.
                                        val index =
                                            finalArray.indexOfFirst { it.ref_Products_Id == orderDetails.ref_Products_Id && it.ref_Promo_Id == orderDetails.ref_Promo_Id }
                                        val filterOrderList =
                                            finalArray.filter { it.ref_Products_Id == orderDetails.ref_Products_Id && it.ref_Promo_Id == orderDetails.ref_Promo_Id }
                                        if (filterOrderList.size > 0) {
                                            var quantity =
                                                finalArray[index].no_Of_Order
                                            val indexdata =
                                                finalArray.first { it.ref_Products_Id == orderDetails.ref_Products_Id && it.ref_Promo_Id == orderDetails.ref_Promo_Id }
                                            indexdata.no_Of_Order = quantity + orderDetails.no_Of_Order
                                            myPreference.finalRemoveOrderDetails()

                                            myPreference.finalSaveOrderDetails(finalArray)
                                        } else {
                                            finalArray.add(orderDetails)
                                            myPreference.finalRemoveOrderDetails()
                                            myPreference.finalSaveOrderDetails(finalArray)
                                        }
                                        orderDetailsTemp.removeAll { it.documentId == orderDetails.documentId }
                                        // The leftover part gets a new id and loses its promo
                                        // flag, and it goes back into the working set, so it can
                                        // be claimed by buy-one-get-one or end up as a normal
                                        // line. Its entry in whileOrderList is updated the same
                                        // way, so it counts toward the next bundle.
                                        val ID = IdHelper.generateID()
                                        whileOrderList.first { it.documentId == orderDetails.documentId }.documentId =
                                            ID
                                        whileOrderList.first { it.documentId == ID }.premier_Promo_Applied =
                                            false
                                        whileOrderList.first { it.documentId == ID }.no_Of_Order =
                                            count
                                        orderDetails.no_Of_Order = count
                                        orderDetails.premier_Promo_Applied = false
                                        orderDetails.documentId = ID
                                        orderDetailsTemp.add(orderDetails)
                                        // Only the promo units leave the running count, so the
                                        // leftover units stay counted.
                                        mIndex -= promoQty
                                    } else {
                                        // The line ends exactly on a bundle boundary, or before
                                        // it, so it joins the promo whole and leaves the working
                                        // set.
                                        orderDetails.ref_promo_product_get_qty = mixMathbuy
                                        orderDetails.ref_Promotion_Type_Id =
                                            PromotionTypeId.mixAndMatch
                                        orderDetails.promotion_Price = mixMathPrice
                                        orderDetails.premier_Promo_Applied = true
                                        orderDetails.promo_Split_Price =
                                            mixMathPrice / mixMathbuy.toDouble()
                                        mIndex -= orderDetails.no_Of_Order

                                        var finalArray = myPreference.finalGetOrderDetails()
                                        val index =
                                            finalArray.indexOfFirst { it.ref_Products_Id == orderDetails.ref_Products_Id && it.ref_Promo_Id == orderDetails.ref_Promo_Id }
                                        val filterOrderList =
                                            finalArray.filter { it.ref_Products_Id == orderDetails.ref_Products_Id && it.ref_Promo_Id == orderDetails.ref_Promo_Id }
                                        if (filterOrderList.size > 0) {
                                            var quantity =
                                                finalArray[index].no_Of_Order
                                            val indexdata =
                                                finalArray.first { it.ref_Products_Id == orderDetails.ref_Products_Id && it.ref_Promo_Id == orderDetails.ref_Promo_Id }
                                            indexdata.no_Of_Order = quantity + orderDetails.no_Of_Order
                                            myPreference.finalRemoveOrderDetails()

                                            myPreference.finalSaveOrderDetails(finalArray)
                                        } else {
                                            finalArray.add(orderDetails)
                                            myPreference.finalRemoveOrderDetails()
                                            myPreference.finalSaveOrderDetails(finalArray)
                                        }
                                        whileOrderList.removeAll { it.documentId == orderDetails.documentId }
                                        orderDetailsTemp.removeAll { it.documentId == orderDetails.documentId }
                                    }
                                    sum = newSum
                                }
                            }
                        }

                    }
                }
            }
            // endregion

            //region Buy 1 and Get 1 Logic
            val productPromoDetails1 = myPreference.productPromoDetails
            val filterBuyOneGetOne =
                productPromoDetails1.filter { it.ref_Promo_Type_Id == PromotionTypeId.buy1Get1 }
            // For each buy-one-get-one entry, the first remaining line with that product id is
            // flagged, priced at its actual fare, and moved to the final list.
            for (item in filterBuyOneGetOne) {
                val orderDetail =
                    orderDetailsTemp.filter { it.ref_Products_Id == item.ref_Product_Id }
                if (orderDetail.size > 0) {
                    val finalModel = orderDetail.first()
                    finalModel.ref_Promo_Id = item.ref_Promo_Id
                    finalModel.ref_promo_product_get_qty = item.ref_Promo_Product_Get_Qty
                    finalModel.promo_Display_Name = item.ref_Promo_Display_Name
                    finalModel.ref_Promotion_Type_Id = PromotionTypeId.buy1Get1
                    finalModel.premier_Promo_Applied = true
                    finalModel.promotion_Price = finalModel.ref_Products_Actual_Fare
                    var finalOrderDetails = myPreference.finalGetOrderDetails()
                    finalOrderDetails.add(finalModel)
                    myPreference.finalRemoveOrderDetails()
                    myPreference.finalSaveOrderDetails(finalOrderDetails)
                    orderDetailsTemp.removeAll { it.documentId == finalModel.documentId }
                    Log.d("Order size", "" + myPreference.orderDetails.size)
                }
            }
            //endregion

            //region All the Other Normal Products list
            if (orderDetailsTemp.size > 0) {
                // Copies of every unclaimed line have their promo fields cleared and are added as
                // normal lines.
                val tempList = ArrayList(orderDetailsTemp.map { it.copy() })
                for (item in tempList) {
                    item.ref_promo_product_get_qty = 0
                    item.ref_Promotion_Type_Id = 0
                    item.promotion_Price = 0.0
                    item.premier_Promo_Applied = false
                    var finalOrderDetails = myPreference.finalGetOrderDetails()
                    finalOrderDetails.add(item)
                    myPreference.finalRemoveOrderDetails()
                    myPreference.finalSaveOrderDetails(finalOrderDetails)
                    orderDetailsTemp.removeAll { it.documentId == item.documentId }
                    Log.d("Order size", "" + myPreference.orderDetails.size)

                }
            }
            //endregion
            pickMeLocals!!.subTotalPrice = 0.0
            pickMeLocals!!.totalItemCount = 0
            pickMeLocals!!.savingsPrice = 0.0
            for (orders in myPreference.finalGetOrderDetails()) {
                // Unit price is the discounted price when the product is flagged as discounted,
                // and the actual fare otherwise.
                val splitPrice: Double =
                    if (orders.ref_Products_Is_Discounted) orders.ref_Products_Discounted_Price else orders.ref_Products_Actual_Fare
                var price = 0.0
                pickMeLocals!!.totalItemCount += orders.no_Of_Order
                if (orders.premier_Promo_Applied) {
                    // Example: 2 units at 3.00 add 6.00 both to the subtotal and to the savings.
                    if (orders.ref_Promotion_Type_Id == PromotionTypeId.buy1Get1) {
                        val buy1Get1Price = splitPrice * orders.no_Of_Order
                        price = buy1Get1Price
                        pickMeLocals!!.subTotalPrice += buy1Get1Price
                        pickMeLocals!!.savingsPrice += buy1Get1Price
                    } else if (orders.ref_Promotion_Type_Id == PromotionTypeId.mixAndMatch) {
                        // The line's own fare stays full price, while the subtotal is charged the
                        // bundle share. Example: 3 for 5.00 gives about 1.6667 a unit, so 2 units
                        // at 2.00 add 3.33 to the subtotal and 0.67 to the savings.
                        val orderPrice = orders.ref_Products_Actual_Fare * orders.no_Of_Order
                        val mixMatchprice = orders.no_Of_Order * orders.promo_Split_Price
                        price = orderPrice
                        pickMeLocals!!.subTotalPrice += mixMatchprice
                        pickMeLocals!!.savingsPrice += (orderPrice - mixMatchprice)

                    } else if (orders.ref_Promotion_Type_Id == PromotionTypeId.comboOffer || orders.ref_Promotion_Type_Id == PromotionTypeId.dealOffer) {
                        // Combo and deal lines are charged their promotion price per unit and add
                        // no savings.
                        var premierPrice = orders.no_Of_Order * orders.promotion_Price
                        price = premierPrice
                        pickMeLocals!!.subTotalPrice += premierPrice
                    }
                } else {
                    // Whole groups of marked_Up_Quantity are charged marked_Up_Price, and the
                    // remaining units are charged at the unit price. Example: 5 units, groups of 2
                    // for 3.00, unit 2.00, give 6.00 + 2.00 = 8.00.
                    if (orders.is_Marked_Up_Price_Enabled == true && orders.marked_Up_Quantity <= orders.no_Of_Order) {
                        val markedprice =
                            (orders.marked_Up_Price * (orders.no_Of_Order / orders.marked_Up_Quantity))
                        val totalMarkedAmount =
                            markedprice + ((orders.no_Of_Order % orders.marked_Up_Quantity) * splitPrice)
                        price = totalMarkedAmount
                    } else {
                        price = orders.no_Of_Order * splitPrice
                    }
                    //    Store Type
                    if (pickMeLocals!!.storeDetailModel.store_Type == 1) {
                        pickMeLocals!!.subTotalPrice += price
                    } else {
                        pickMeLocals!!.subTotalPrice += orders.ref_Order_Total_Fare
                    }
                }
                //Exclude Total Price

                if (cateList.size > 0) {
                    // excludeTotalPrice sums the line price for categories in cateList;
                    // mix-and-match lines count at full price here.
                    if (cateList.contains(orders.ref_Category_Id)) {
                        pickMeLocals!!.excludeTotalPrice += price
                    }
                }
                //Exclude Total Price End
                if (pickMeLocals!!.storeDetailModel.store_Type == 1)
                    orders.ref_Order_Total_Fare = price
                Log.d("total price", orders.ref_Order_Total_Fare.toString())
                finalOrderDetailsArray.add(orders)
            }
            // Only savings are rounded here, while subTotalPrice keeps full precision.
            pickMeLocals!!.savingsPrice =
                ParseDouble.getTwoPointDecimal(pickMeLocals!!.savingsPrice)
            myPreference.finalRemoveOrderDetails()
            myPreference.finalSaveOrderDetails(finalOrderDetailsArray)
            // The field itself is returned, so the next cartLogic call clears the list an earlier
            // caller received.
            resultArray = finalOrderDetailsArray
        }
        return resultArray
    }


    /**
     * Passes through the existence check's status and document id unchanged.
     */
    fun IsExistDocID(docID: String, callback: (status: Int, docId: String) -> Unit) {
        FirebaseGetData.getInstance()
            .isCheckexistDocId(docID) { status, id ->
                callback(status, id)
            }
    }
}
