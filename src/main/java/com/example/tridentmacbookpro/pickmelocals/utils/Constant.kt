/*
 * Holds the app's shared keys, labels and numeric codes as members of a companion object, so
 * callers read them as Constant.NAME without creating an instance, and adds three location
 * helpers. Members declared with var can be reassigned at runtime, and the new value is then seen
 * by every reader. checkHighAccuracyLocationMode reads the system location setting.
 * checkIsPermissionEnabled and makeRequest both work on ACCESS_FINE_LOCATION, so a grant obtained
 * through makeRequest is what checkIsPermissionEnabled reports afterwards.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class Constant {

    companion object {

        /**
         * Percentage is 0 here, but offerTypePercentage further down is 1, so a value from one
         * pair cannot be compared against the other pair.
         */
        val ISpercentage = 0;
        val ISvalue = 1;
        /**
         * Both delivery preference codes are plain integers and are kept apart from the
         * "Delivery"/"Pickup" strings below, which are text labels.
         */
        val delivery_Preferences = 1;
        val delivery_Preferences_PICKUP = 2;
        val DELIVERY_OPTION = "Delivery"
        val DELIVERY_PICKUP = "Pickup"
        val NUMBER = "Number"
        val FNAME = "fname"
        val LNAME = "lname"
        val uRI = "uri"
        val URL = "url"

        val CURRENT_LOCATION = 1
        val SAVED_LOCATION = 6

        val inactiveMsg = "Your account has been blocked due to suspicious activity. Please conduct our customer support +44 1234567890 for assistance."  //Inactive Customer

        //Notifications releated Keys
        val title = "Title";         val type = "Type";           val Order_Id_Notifi = "Order_Id_Notifi";      val subType = "SubType"
        val HTMLCode = "HTMLCode";   val from_Id = "From_Id";     val to_Id = "To_Id";                          val ref_Display_Order_Id = "Ref_Display_Order_Id"
        val ImageNotifi = "ImageNotifi";                          var isOccurePushNotifi = "IsOccurePushNotifi";var isOccureChatNotifi = "IsOccureChatNotifi"
        /**
         * Card and cash use 7 and 6 here, while CARD and CASH on the next line use 1 and 2, so the
         * pair a stored number came from must be known before matching it.
         */
        val notifibundle = "NOTBUN";   val PaymentTransactionCard = 7; val PaymentTransactionCash = 6
        val CASH = 2;   val CARD = 1

        /**
         * notfiOrder is lowercase "order" while the other categories are capitalised, and string
         * equality is case-sensitive, so incoming values must match exactly.
         */
        val notfiCommon = "Common";   val notfiproduct = "Product";  val notfiCart = "Cart";  val notfiOrder = "order";val notfiChat = "Chat"

        //Showing Occasions
        val MEET_AT_DOOR = 1;   val MEET_OUTSIDE = 2; val LEAVE_AT_DOOR = 3

        //Flag
        val FLAG_ONE = 1;  val FLAG_TW0 = 2

        //Offer
        val ISOFFER = "isOff"
        val ISCOUPON = "ISC"

        var loginToChat = "You need to login to view chat"
        var loginToyourorder = "You need to login to view your order"
        var loginToProfile = "You need to login to view profile details"
        var loginToProceedOrder = "You need to login to proceed ordering"

        /**
         * nearMeFragment ("Near Me Fragment") and nearMefragment ("NearMefragment") hold different
         * strings, so checks written against one will not match the other.
         */
        var nearMeFragment = "Near Me Fragment"
        var exploreFragment = "Explore Fragment"
        /**
         * cartfragment further down holds the same text, "Cart Fragment", so an equality check
         * against either constant gives the same result.
         */
        val cartFragment = "Cart Fragment"
        val api_key = "YOUR_API_KEY"
        val settingsFragment = "Settings Fragment"
        val notificationFragment = "Notification Fragment"

        val predictions = "predictions"
        val terms = "terms"
        val value = "value"
        val geoType = "types"
        val pincode = "postal_code"

        val description = "description"
        val place_id = "place_id"
        val ISHOMEAVAIL = "ISHOMEAVAIL"
        val Location = "location"
        /**
         * These offer type codes start at 1, unlike ISpercentage/ISvalue above, which start at 0.
         */
        val offerTypePercentage = 1
        val offerTypeValue = 2
        val customerId = "123"


        val eachProduct = "EachProduct"
        val AllProducts = "AllProducts"
        /// identifer Category Condition For Coming From ...
        var currentActivity = "Current Activity"
        var classIdentifier = "ClassIdentifier"
        var ishome = "ishome"
        var ishomeHourAvaile = "IshomeHourAvaile"
        var nearMefragment = "NearMefragment"
        var cartfragment = "Cart Fragment"
        var addProductDetail = "AddProductDetail"
        var pOProductDetail = "POProductDetail"
        var homeDetailActivty = "HomeDetailActivty"
        var exploreDetailActivity = "ExploreDetailActivity"
        var productCellId = "ProductCellId"
        var offersHeaderCellId = "OffersHeaderCellId"
        var offerDetailActivity = "Offer Detail Activity"
        var networkReachability = "NetworkReachability"
        var cartCount = "CartCount"
        var cartTempCount = "CartTempCount"
        var exploreCategory = "ExploreCategory"
        val category_ID = "CATEID"
        val category_NAME = "CATENAME"
        var premieumTitle = "PremieumTitle"
        val offerTypeId = "OfferTypeId"
        var success = "Success"
        var failure = "Failure"
        var writingDataFailed = "WritingDataFailed"
        var SENDINGORDERS = "SENDING ORDERS"
        var FETCHINGPRODS = "Fetching Products"
        var CHECKINGCOUPON = "Checking coupon"
        val saved_location = "Saved Location"
        val recent_delivery = "Recent Delivery"
        val recent_searches = "Recent Searches"
        val results = "Result"
        val saved = "Saved"
        var okay = "Okay"
        var cancel = "Cancel"
        var pay = "Pay"
        var paymentDone = "PaymentDone"
        var refreshListener = "RefreshListener"
        var navigateHome = "NavigateHome"
        var repeate = "Repeate"
        var deliverySlotSelected = "DeliverySlotSelected"
        var noCards = "NoCards"
        var cardsAvailable = "CardsAvailable"
        var storeClosed = "StoreClosed"
        var outOfStock = "OutOfStock"
        var homeRef = "HomeRef"
        var storeMaster = "StoreMaster"
        var orderStatus = "OrderStatus"
        var orderCompleted = "OrderCompleted"

        /**
         * CLOSE and CLOSEED are distinct strings, so a check for one will not accept the other.
         */
        val OPEN = "OPEN";  val CLOSE = "CLOSE";   val CLOSEED = "CLOSEED"

        //Referesh Observer
        val dataRefresh = "ProductRef"
        val categroyRefresh = "CategoryRef"
        var CouponApplied = "CouponApplied"
        var Ref_Customer_Id = "Ref_Customer_Id"; var Ref_Order_Id = "Ref_Order_Id"

        //ISOpenClose
        val City_Status = "City_Status"; val Updated_At = "Updated_At"; val Created_At = "Created_At"

        //Chat Type
        var chat_Type = "Chat_Type";
        var chatwithstore = "Chat with Store Manager"
        var chatwithcustomer = "Chat with Customer Support"

        var callout_Product = "Products"; var Callout_Detail = "Detail";

        //Share
        val general = "General";  val Referral = "Referral"

        val orderIdReview = "OrderID_Review"
        var coupon_copied = "Coupon Copied"
        var coupon_pasted = "Coupon Pasted"

        //Driver Rating
        val order_Rating_Driver = "Order_Rating_Driver"

        //Auth Provider
        var facebook_provider = "facebook.com"
        /**
         * Provider identifiers are compared as exact strings, so any change to these texts changes
         * which sign-ins match.
         */
        var google_provider = "google.com"

        val isCart = "IsCart"

        /**
         * Returns true only when the device reports high-accuracy location. For example,
         * battery-saving or device-only mode gives false on API 19 and above, and only "gps"
         * without "network" gives false below it.
         */
        fun checkHighAccuracyLocationMode(context: Context): Boolean {
            //this is for location services enabled check
            var bool = false
            // KITKAT is API 19, the level from which the single LOCATION_MODE integer is read
            // instead of the provider list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    //Get the current location mode into the locationMode int
                    val locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)

                    //This checks the mode and returns a boolean based on the mode
                    bool = locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
                } catch (e: Settings.SettingNotFoundException) {
                    // The exception is swallowed, so bool keeps its initial false and the caller
                    // sees high accuracy as off.
                    e.printStackTrace()
                }

            } else {
                // Below API 19, the allowed providers come back as one comma-separated string,
                // such as "gps,network", which is searched by substring.
                val locationProviderSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                val containsGPS = locationProviderSetting.contains("gps")
                val containsNetwork = locationProviderSetting.contains("network")
                // Both providers must appear. For example, "gps,network" gives true, while
                // "network" alone gives false.
                bool = if (containsGPS && containsNetwork) true else false
            }
            //Return the boolean to see if high accuracy location is enabled
            return bool
        }

        /**
         * Below API 16 this returns false without asking the system, even if the permission is
         * declared.
         */
        fun checkIsPermissionEnabled(context: Context):Boolean{
            if (Build.VERSION.SDK_INT >= 16) {
                    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
            return false
        }

        /**
         * Asks the user for fine location. Nothing is returned here, and the answer arrives later
         * in the Activity's permission-result callback.
         */
        fun makeRequest(context: Activity)
        {
            // The callback receives request code 1000, so the Activity's handler must check for
            // that same number to recognise this request.
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),1000);
        }
    }
}
