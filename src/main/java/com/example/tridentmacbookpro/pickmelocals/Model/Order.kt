package com.example.tridentmacbookpro.pickmelocals.model

import com.google.firebase.firestore.FieldValue

/**
 * The cart's order before it is placed, kept in preferences (MyPreferences.orders, through Gson)
 * and written to Order/{documentId} by CartViewModel.createNewOrder under the keys its field names
 * give with a capital first letter (ref_Order_Store_Id -> Ref_Order_Store_Id). Callers build it
 * positionally, in this order. Prices are in the store's currency; times are epoch seconds.
 */
class Order(
    var ref_Service_Fee: Double,
    var documentId: String,
    var ref_Order_Store_Id: String,
    var display_Order_Id: String,
    /** The operating city's id. */
    var ref_Geo_Id: String,
    var ref_Geo_Type: String,
    var ref_Order_Status_Id: Int,
    var order_Coupon_Applicable: Boolean,
    var order_Discount_Fare: Double,
    var order_Modify_Fare: Double,
    var ref_Payment_Type_Id: Int,
    var ref_Payment_Status_Id: Int,
    var ref_Order_Transaction_Payment_Id: String,
    var order_Currency_Symbol: String,
    var order_Request_Device: String,
    var order_Delivery_Latitude: Double,
    var order_Delivery_Longitude: Double,
    var order_Delivery_Address: String,
    var driver_Accepted_Latitude: Double,
    var driver_Accepted_Longitude: Double,
    var ref_Order_Manager_Id: String,
    var order_Mileage: Double,
    var ref_Coupon_Id: String,
    var ref_Customer_Id: String,
    var ref_Driver_Id: String,
    var order_Travel_Time: String,
    var customer_Availability_Rating: Double,
    var address_Rating: Double,
    var order_Rating_Driver: Double,
    var driver_Accepted_Address: String,
    var actual_Source_Address: String,
    var actual_Source_Latitude: Double,
    var actual_Source_Longitude: Double,
    var actual_Destination_Address: String,
    var actual_Destination_Latitude: Double,
    var actual_Destination_Longitude: Double,
    var pickedUp_Time: Double,
    var start_Time: Double,
    var delivered_Time: Double,
    var comments: String,
    var total_Price: Double,
    var total_Item_Count: Int,
    /** Encrypted with CryptLib. */
    var order_OTP: String,
    var ref_Customer_Name: String,
    var ref_Driver_Name: String,
    var created_At: Any = FieldValue.serverTimestamp(),
    var updated_At: Any = FieldValue.serverTimestamp(),
    var store_Type: Int
)
