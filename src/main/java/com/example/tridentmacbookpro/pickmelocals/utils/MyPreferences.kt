/*
 * Keeps the app's small pieces of state in one private SharedPreferences file, so values outlive
 * the screen or process that set them. Each property getter reads one fixed key and returns a
 * type-specific default when the key is absent, and each setter writes that key through edit() and
 * apply(). Lists and order-detail wrappers are turned into JSON text with Gson and parsed back
 * with a TypeToken. Doubles are kept as long bit patterns. Generic key-based accessors and
 * removevalue reach any key, including the constants in the companion object.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import android.content.SharedPreferences

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.FinalOrderDetail
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Product_Promo_Details
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * The context is used only to open the preferences file, so every instance built with the same app
 * reads and writes the same stored values.
 */
class MyPreferences(context: Context) {

    val PREFERENCE_NAME = "SharedPreferenceExample"
    /**
     * MODE_PRIVATE limits the file to this app. Because the file name is fixed, separate
     * MyPreferences instances see each other's writes as soon as apply() returns.
     */
    val preference: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * These strings are the actual stored keys and are case-sensitive, so ORDERID and OrderId are
     * separate entries. Changing a string's value leaves data saved under the old key unreachable,
     * while renaming the constant alone changes nothing on disk.
     */
    companion object {
        val Product_Promo_Details ="Product_Promo_Details"

        val PRODUCT_NAME = "PRODUCT_NAME"
        val PRODUCT_DESCRIP = "PRODUCT_DESCRIP"
        val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        val PRODUCT_PRICE = "PRODUCT_PRICE"
        val CATEGORY_NAME = "CATEGORY_NAME"
        val CURRENCY = "CURRENCY"
        val CURRENCYCODE = "CURRENCY_CODe"
        val ISRELOADTODAY = "ISRELOADTODAY"
        val CURRENTDATA = "CURRENTDATA"
        val CURRENCY_HOME = "CURRENCY_HOME"
        val CURRENCYID = "CURRENCYID"
        val ORDERS = "ORDERS"
        val ORDERID = "ORDERID"
        val PRODUCTS = "PRODUCTS"
        val OFFERSPRODUCTS = "OFFERSPRODUCTS"
        val ORDERDETAILS = "ORDERDETAILS"
        val DELIVERYCITY = "DELIVERYCITY"
        val DELIVERYADDRESS = "DELIVERYADDRESS"
        val DELIVERYCITYLAT = "DELIVERYCITYLAT"
        val POSTCODE = "POSTCODE"
        val DELIVERYCITYLONG = "DELIVERYCITYLONG"
        val STOREDETAILS = "STOREDETAILS"
        val userID = "UserID"
        val DELIVERYOPTION = "DELIVERYOPTION"
        val IS_FIRST_ReferralCode = "ISFIRSTReferralCode"
        val ESTIMATEDDIS = "ESTIMATEDDIS"
        val userName = "UserName"
        val profileImage = "ProfileImage"
        val SubTotalCount = "SubTotalCount"
        val stripCustomerID = "StripeCustomerID"
        val OrderId = "OrderId"
        val SelectedDeliveryTime = "SelectedDeliveryTime"
        val DeliveryCalenderPosition = "DeliveryCalenderPosition"
        val DeliveryTimePosition = "DeliveryTimePosition"
        val StoreId = "StoreId"
        val ServiceStoreId = "ServiceStoreId"
        val CityId = "CityId"
        val CouponId = "CouponId"
        val REVIEWCOUNT = "ReviewCount"
        val CouponCode = "CouponCode"
        val CouponDiscountValue = "CouponDiscountValue"
        val CouponInformation = "CouponInformation"
        val CustomerFirstName = "CustomerFirstName"
        val IncrementOrderPosition = "IncrementOrderPosition"
        val LastProductFetchTime = "LastProductFetchTime"
        val FinalOrderDetails = "finalOrder"
        val StoreMasterModel = "StoreMasterModel"
        val isReviewOpend = "IsReviewOpened"
        val CountryPreference = "CountryPreference"
        val countryCode = "CountryCode"
        val PhoneLimit = "Phonelimit"
        val happyHourText = "HappyHourText"
        val happyHourTextOpen = "HappyHourTextOpen"
        val happyHourTextClose= "HappyHourTextClose"


    }

    /**
     * The name Product_Promo_Details is both a key constant and a model class. Kotlin resolves it
     * as the string when it is an argument to getString and as the class inside TypeToken. The
     * getter returns an empty list when nothing is stored. Otherwise it parses a fresh list, so
     * edits to the returned list persist only when assigned back through the setter.
     */
    var productPromoDetails: ArrayList<Product_Promo_Details> get() {
        var gson = Gson()
        val json = preference!!.getString(Product_Promo_Details, null)
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson needs
        // that type to build Product_Promo_Details objects instead of untyped maps.
        val type = object : TypeToken<List<Product_Promo_Details>>() {

        }.type
        var myList: ArrayList<Product_Promo_Details> = ArrayList()
        if (json != null) {
            myList = gson.fromJson<ArrayList<Product_Promo_Details>>(json, type)
        }
        return myList
    }
    set(orders) {
        // The setter replaces the whole stored JSON array. There is no append, so callers must
        // read, modify and write back the full list.
        val editor = preference.edit()
        val text = Gson().toJson(orders)
        editor.putString(Product_Promo_Details, text)
        editor.apply()
    }
    fun finalRemoveProductPromoDetails(context: Context) {
        val editor = preference.edit()
        editor.remove(Product_Promo_Details)
        editor.apply()
    }

    var postCode: String? get() {

        // The default here is a single space rather than an empty string, so an isEmpty() check on
        // an unset post code returns false.
        return preference!!.getString(POSTCODE, " ")
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(POSTCODE, symbol)
        editor.apply()

    }
    var productName: String? get() {

        return preference!!.getString(PRODUCT_NAME, "")
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(PRODUCT_NAME, symbol)
        editor.apply()

    }


    var productDescrip: String? get() {

        return preference!!.getString(PRODUCT_DESCRIP, "")
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(PRODUCT_DESCRIP, symbol)
        editor.apply()

    }


    var productImage: String? get() {

        return preference!!.getString(PRODUCT_IMAGE, "")
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(PRODUCT_IMAGE, symbol)
        editor.apply()

    }


    /**
     * SharedPreferences stores this as a 32-bit float, so a price such as 19.99 comes back as the
     * nearest float value, and an unset price reads as 0.0.
     */
    var productPrice: Float get() {

        return preference!!.getFloat(PRODUCT_PRICE, 0.0f)
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putFloat(PRODUCT_PRICE, symbol)
        editor.apply()

    }

    /**
     * Category name uses explicit get and set functions instead of a property. The setter accepts
     * only a non-null string, while the getter returns "" when nothing is stored.
     */
    fun getCategoryName(): String? {

        return preference!!.getString(CATEGORY_NAME, "")
    }

    fun setCategoryName(symbol: String) {

        val editor = preference.edit()
        editor.putString(CATEGORY_NAME, symbol)
        editor.apply()

    }

    var currencySymbol: String? get() {

        return preference!!.getString(CURRENCY, "")
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(CURRENCY, symbol)
        editor.apply()

    }


    var currencyCode: String? get() {

        return preference!!.getString(CURRENCYCODE, "")
    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(CURRENCYCODE, symbol)
        editor.apply()

    }

    var currencyId: String? get() {

        return preference!!.getString(CURRENCYID, "")
    }
    set(id) {

        val editor = preference.edit()
        editor.putString(CURRENCYID, id)
        editor.apply()

    }



    /**
     * Same read-modify-write pattern as productPromoDetails under the ORDERS key: absent data
     * yields an empty list, and each read creates new Order objects.
     */
    var orders: ArrayList<Order> get() {
        val json = preference!!.getString(ORDERS, null)
        val type = object : TypeToken<List<Order>>() {

        }.type
        var myList: ArrayList<Order> = ArrayList()
        if (json != null) {
            myList = Gson().fromJson<ArrayList<Order>>(json, type)
        }
        return myList
    }
    set(orders) {
        val editor = preference.edit()
        val text = Gson().toJson(orders)
        editor.putString(ORDERS, text)
        editor.apply()
    }
    fun removeOrder() {
        val editor = preference.edit()
        editor.remove(ORDERS)
        editor.apply()

    }

    /**
     * Removes whatever key it is given, so passing any companion constant clears that entry no
     * matter which accessor wrote it.
     */
    fun removevalue(key:String){
        val editor = preference.edit()
        editor.remove(key)
        editor.apply()
    }


    var orderId: String? get() {

        return preference!!.getString(ORDERID, "")
    }
    set(id) {

        val editor = preference.edit()
        editor.putString(ORDERID, id)
        editor.apply()
    }


    /**
     * Order details are stored wrapped in a FinalOrderDetail object rather than as a bare JSON
     * array. The getter parses the wrapper and returns its orderDetailsArray with a non-null
     * assertion, so a stored wrapper whose array is null throws instead of returning an empty
     * list.
     */
    var orderDetails: ArrayList<OrderDetails> get() {
        val json = preference!!.getString(ORDERDETAILS, null)
        val type = object : TypeToken<FinalOrderDetail>() {

        }.type
        // This default instance is replaced by the parsed one before any use. The else branch
        // returns its own new empty list.
        var myList: FinalOrderDetail = FinalOrderDetail()
        if (json != null) {
            myList = Gson().fromJson<FinalOrderDetail>(json, type)
            return myList.orderDetailsArray!!
        } else {
            return ArrayList()
        }

    }
    set(orders) {
        // The setter wraps the list in a FinalOrderDetail before serializing. This keeps the
        // stored shape identical to what the getter expects to parse.
        var finalOrderDetail: FinalOrderDetail = FinalOrderDetail(orders)
        val editor = preference.edit()
        val text = Gson().toJson(finalOrderDetail)
        editor.putString(ORDERDETAILS, text)
        editor.apply()
    }
    fun removeOrderDetails() {
        val editor = preference.edit()
        editor.remove(ORDERDETAILS)
        editor.apply()

    }
    /**
     * Uses the same wrapper format as orderDetails but the separate key "finalOrder". Saving or
     * removing here leaves the ORDERDETAILS copy untouched, and the reverse holds as well.
     */
    fun finalSaveOrderDetails(orders: ArrayList<OrderDetails>) {
        var finalOrderDetail: FinalOrderDetail = FinalOrderDetail(orders)
        val editor = preference.edit()
        val text = Gson().toJson(finalOrderDetail)
        editor.putString(FinalOrderDetails, text)
        editor.apply()
    }

    /**
     * Mirrors the orderDetails getter for the "finalOrder" key: empty list when absent, and a
     * null-assertion on the wrapped array when present.
     */
    fun finalGetOrderDetails(): ArrayList<OrderDetails> {

        val json = preference!!.getString(FinalOrderDetails, null)
        val type = object : TypeToken<FinalOrderDetail>() {

        }.type
        var myList: FinalOrderDetail = FinalOrderDetail()
        if (json != null) {
            myList = Gson().fromJson<FinalOrderDetail>(json, type)
            return myList.orderDetailsArray!!
        } else {
            return ArrayList()
        }

    }

    fun finalRemoveOrderDetails() {
        val editor = preference.edit()
        editor.remove(FinalOrderDetails)
        editor.apply()
    }


    /**
     * Products and offer products use the same ProductDetails list format under two different
     * keys, PRODUCTS and OFFERSPRODUCTS, so each can be replaced or cleared without touching the
     * other.
     */
    var productDetails: ArrayList<ProductDetails> get() {
        val json = preference!!.getString(PRODUCTS, null)
        val type = object : TypeToken<List<ProductDetails>>() {

        }.type
        var myList: ArrayList<ProductDetails> = ArrayList()
        if (json != null) {
            myList = Gson().fromJson<ArrayList<ProductDetails>>(json, type)
        }
        return myList
    }
    set(orders) {
        val editor = preference.edit()
        val text = Gson().toJson(orders)
        editor.putString(PRODUCTS, text)
        editor.apply()
    }
    var offersProductDetails: ArrayList<ProductDetails> get() {
        val json = preference!!.getString(OFFERSPRODUCTS, null)
        val type = object : TypeToken<List<ProductDetails>>() {

        }.type
        var myList: ArrayList<ProductDetails> = ArrayList()
        if (json != null) {
            myList = Gson().fromJson<ArrayList<ProductDetails>>(json, type)
        }
        return myList
    }
    set(orders) {
        val editor = preference.edit()
        val text = Gson().toJson(orders)
        editor.putString(OFFERSPRODUCTS, text)
        editor.apply()
    }

    fun finalRemoveOfferProductDetails(context: Context) {
        val editor = preference.edit()
        editor.remove(OFFERSPRODUCTS)
        editor.apply()
    }
    fun finalRemoveProductDetails() {
        val editor = preference.edit()
        editor.remove(PRODUCTS)
        editor.apply()
    }

    var deliveryAddress: String? get() {

        return preference!!.getString(DELIVERYADDRESS, "")
    }
    set(address) {

        val editor = preference.edit()
        editor.putString(DELIVERYADDRESS, address)
        editor.apply()

    }


    var deliveryCity: String? get() {

        return preference!!.getString(DELIVERYCITY, "")
    }
    set(city) {

        val editor = preference.edit()
        editor.putString(DELIVERYCITY, city)
        editor.apply()

    }



    /**
     * An unset key reads as long 0, whose bit pattern is the double 0.0. A stored latitude such as
     * 51.5 comes back bit-for-bit identical, with no float rounding.
     */
    var deliveryCityLat: Double get() {
        return java.lang.Double.longBitsToDouble(preference!!.getLong(DELIVERYCITYLAT,0))


    }
    set(latitude) {
        // Doubles are kept as their raw long bits, since SharedPreferences has no double type
        val editor = preference.edit()
        editor.putLong(DELIVERYCITYLAT, java.lang.Double.doubleToRawLongBits(latitude))
        editor.apply()

    }



    /**
     * Longitude is stored the same way as latitude: raw double bits in a long, with 0.0 when
     * unset.
     */
    var deliveryCityLong: Double get() {
        return java.lang.Double.longBitsToDouble(preference!!.getLong(DELIVERYCITYLONG,0))
    }
    set(latitude) {
        val editor = preference.edit()
        editor.putLong(DELIVERYCITYLONG, java.lang.Double.doubleToRawLongBits(latitude))
        editor.apply()
    }

    /**
     * Clears the JSON list that setNearMeModelDetails writes under STOREDETAILS. After this call
     * getNearMeModelDetails returns an empty list.
     */
    fun removeStoreDetails(context: Context) {
        val editor = preference.edit()
        editor.remove(STOREDETAILS)
        editor.apply()
    }


    /**
     * Uses the same raw-bits encoding as the delivery coordinates, so the stored distance
     * round-trips exactly and reads 0.0 when unset.
     */
    var estimatedDis: Double get() {
        return java.lang.Double.longBitsToDouble(preference!!.getLong(ESTIMATEDDIS,0))
    }
    set(time) {
        val editor = preference.edit()
        editor.putLong(ESTIMATEDDIS, java.lang.Double.doubleToRawLongBits(time))
        editor.apply()
    }

    /**
     * These generic accessors work on any key. getString returns "" for a missing key, and
     * getBool's nullable return type never actually carries null, because the read falls back to
     * false.
     */
    fun getString(key: String): String? {

        return preference!!.getString(key, "")
    }

    fun putString(key: String, value: String) {

        val editor = preference.edit()
        editor.putString(key, value)
        editor.apply()

    }
    fun getBool(key: String): Boolean? {

        return preference!!.getBoolean(key, false)
    }

    /**
     * A key written here must be read back with getBool. SharedPreferences throws a
     * ClassCastException when a key holding one type is read as another.
     */
    fun putBool(key: String, value: Boolean) {

        val editor = preference.edit()

        editor.putBoolean(key, value)
        editor.apply()

    }
    var deliverySlotTime: String? get() {

        return preference!!.getString(SelectedDeliveryTime,"")
    }
    set(time) {

        val editor = preference.edit()
        editor.putString(SelectedDeliveryTime, time)
        editor.apply()
    }
    /**
     * An unset position and a saved position of 0 both read as 0, so callers cannot tell "never
     * chosen" from "first item chosen".
     */
    var deliveryCalenderPosition: Int get() {

        return preference!!.getInt(DeliveryCalenderPosition, 0)
    }
    set(count) {

        val editor = preference.edit()
        editor.putInt(DeliveryCalenderPosition, count)
        editor.apply()
    }

    /**
     * Takes the value before the key, the reverse of putString's order. Callers switching between
     * the two must swap the arguments.
     */
    fun saveInt(value: Int, key: String) {
        val editor = preference.edit()

        editor.putInt(key, value)
        editor.apply()

    }
    /**
     * Returns 0 for a missing key, matching the defaults of the typed Int properties.
     */
    fun getInt(key: String): Int {

        return preference!!.getInt(key, 0)
    }
    var deliveryTimePosition: Int get() {

        return preference!!.getInt(DeliveryTimePosition, 0)
    }
    set(count) {

        val editor = preference.edit()
        editor.putInt(DeliveryTimePosition, count)
        editor.apply()
    }
    var storeId: String? get() {

        return preference!!.getString(StoreId, "")
    }
    set(time) {

        val editor = preference.edit()
        editor.putString(StoreId, time)
        editor.apply()
    }

    var serviceStoreId: String? get() {

        return preference!!.getString(ServiceStoreId, "")
    }
    set(time) {

        val editor = preference.edit()
        editor.putString(ServiceStoreId, time)
        editor.apply()
    }
    var cityId: String? get() {

        return preference!!.getString(CityId, "")
    }
    set(time) {

        val editor = preference.edit()
        editor.putString(CityId, time)
        editor.apply()
    }
    var reviewCount: Int get() {

        return preference!!.getInt(REVIEWCOUNT, 0)
    }
    set(id) {

        val editor = preference.edit()
        editor.putInt(REVIEWCOUNT, id)
        editor.apply()
    }
    var couponId: String? get() {

        return preference!!.getString(CouponId, "")
    }
    set(id) {

        val editor = preference.edit()
        editor.putString(CouponId, id)
        editor.apply()
    }

    var couponCode: String? get() {
        return preference!!.getString(CouponCode, "")
    }
    set(id) {

        val editor = preference.edit()
        editor.putString(CouponCode, id)
        editor.apply()

    }

    /**
     * The coupon discount is kept as raw double bits like the coordinates, so 12.5 comes back
     * exactly as 12.5, and an unset discount reads 0.0.
     */
    var couponDiscountValue: Double get() {
        return java.lang.Double.longBitsToDouble(preference!!.getLong(CouponDiscountValue,0))
    }
    set(time) {

        val editor = preference.edit()
        editor.putLong(CouponDiscountValue, java.lang.Double.doubleToRawLongBits(time))
        editor.apply()
    }
    /**
     * Stores the JSONObject's text form. Later changes to the passed object are not saved unless
     * this is called again.
     */
    fun setCouponInfo(orders: JSONObject,context: Context) {
        val editor = preference.edit()
        editor.putString(CouponInformation, orders.toString())
        editor.apply()
    }

    /**
     * When no coupon information has been saved, the stored value defaults to "", and constructing
     * a JSONObject from "" throws JSONException. Callers must catch it or save coupon info first.
     */
    @Throws(JSONException::class)
    fun getCouponInfo(context: Context): JSONObject {
        val saveString = preference.getString(CouponInformation, "")

        return JSONObject(saveString)
    }

    var customerFirstName: String? get() {
        return preference!!.getString(CustomerFirstName, "")

    }
    set(symbol) {

        val editor = preference.edit()
        editor.putString(CustomerFirstName, symbol)
        editor.apply()
    }

    /**
     * Serializes the whole list into STOREDETAILS in one chained edit, replacing any list saved
     * earlier.
     */
    fun setNearMeModelDetails(orders: ArrayList<NearModelNew>,context: Context) {
        val text = Gson().toJson(orders)
        preference.edit().putString(STOREDETAILS,text).apply()
    }

    /**
     * Returns an empty list when STOREDETAILS is absent. Otherwise it returns newly parsed
     * NearModelNew objects that are independent of the stored text.
     */
    fun getNearMeModelDetails(context: Context): ArrayList<NearModelNew> {
        val preferences = preference
        var gson= Gson()
        val json = preferences.getString(STOREDETAILS, null)
        val type = object : TypeToken<List<NearModelNew>>() {

        }.type
        var myList: ArrayList<NearModelNew> = ArrayList()
        if (json != null) {
            myList = Gson().fromJson<ArrayList<NearModelNew>>(json, type)
        }
        return myList
    }


    /**
     * A plain Int counter with default 0. Any increment must be done by the caller, which reads,
     * adds and writes it back.
     */
    var incrementTempOrderPosition: Int get() {


        return preference!!.getInt(IncrementOrderPosition, 0)

    }
    set(count) {
        val editor = preference.edit()
        editor.putInt(IncrementOrderPosition, count)
        editor.apply()
    }

    /**
     * The fetch time is kept as whatever string the caller supplied and comes back as "" when it
     * has never been set, so any parsing into a time belongs to the caller.
     */
    fun getProductFetchTime(): String? {

        return preference!!.getString(LastProductFetchTime, "")

    }
    fun setProductFetchTime(time: String) {

        val editor = preference.edit()
        editor.putString(LastProductFetchTime, time)
        editor.apply()
    }

}
