package com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model

import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import kotlinx.parcelize.Parcelize

/**
 * A placed order as read from Order/{orderID}, the keys being the PropertyName values, and passed
 * to the detail, tracking and chat screens as a Parcelable. Fees and prices are in the order's
 * currency; delivered_Time is in epoch seconds; order_OTP and the delivery code are encrypted with
 * CryptLib. flag and isEarned are not stored: the order lists set them for grouping.
 */
@Parcelize
data class OrderModel(
    /** The document id. */
    @get:Exclude var orderID: String = "",
    @get:PropertyName("Display_Order_Id") @set:PropertyName("Display_Order_Id")
    var display_Order_Id: String = "",
    /** One of MDOrderStatusId (1 in the cart, 2 placed, 12 delivered, ...). */
    @get:PropertyName("Ref_Order_Status_Id") @set:PropertyName("Ref_Order_Status_Id")
    var ref_Order_Status_Id: Int = 0,
    @get:PropertyName("Ref_Order_Store_Id") @set:PropertyName("Ref_Order_Store_Id")
    var ref_Order_Store_Id: String = "",
    @get:PropertyName("Store_Type") @set:PropertyName("Store_Type")
    var store_Type: Int = 0,
    @get:PropertyName("Ref_Customer_Id") @set:PropertyName("Ref_Customer_Id")
    var ref_Customer_Id: String = "",
    @get:PropertyName("Ref_Customer_Name") @set:PropertyName("Ref_Customer_Name")
    var ref_Customer_Name: String = "",
    @get:PropertyName("Ref_Geo_Id") @set:PropertyName("Ref_Geo_Id")
    var ref_Geo_Id: String = "",
    @get:PropertyName("Ref_Order_Manager_Id") @set:PropertyName("Ref_Order_Manager_Id")
    var ref_Order_Manager_Id: String = "",
    @get:PropertyName("Ref_Driver_Id") @set:PropertyName("Ref_Driver_Id")
    var ref_Driver_Id: String = "",
    @get:PropertyName("Ref_Driver_Name") @set:PropertyName("Ref_Driver_Name")
    var ref_Driver_Name: String = "",
    /** Constant.CARD or Constant.CASH. */
    @get:PropertyName("Ref_Payment_Type_Id") @set:PropertyName("Ref_Payment_Type_Id")
    var ref_Payment_Type_Id: Int = 0,
    /** Delivery or pickup (Constant.delivery_Preferences / delivery_Preferences_PICKUP). */
    @get:PropertyName("Ref_Delivery_Preferences") @set:PropertyName("Ref_Delivery_Preferences")
    var ref_Delivery_Preferences: Int = 0,
    @get:PropertyName("Delivery_Preferences_Code") @set:PropertyName("Delivery_Preferences_Code")
    var delivery_Preferences_Code: String = "",
    @get:PropertyName("Order_OTP") @set:PropertyName("Order_OTP")
    var order_OTP: String = "",
    @get:PropertyName("Order_Currency_Symbol") @set:PropertyName("Order_Currency_Symbol")
    var order_Currency_Symbol: String = "",
    @get:PropertyName("Order_Delivery_Address") @set:PropertyName("Order_Delivery_Address")
    var order_Delivery_Address: String = "",
    @get:PropertyName("Order_Delivery_Latitude") @set:PropertyName("Order_Delivery_Latitude")
    var order_Delivery_Latitude: Double = 0.0,
    @get:PropertyName("Order_Delivery_Longitude") @set:PropertyName("Order_Delivery_Longitude")
    var order_Delivery_Longitude: Double = 0.0,
    @get:PropertyName("Actual_Source_Latitude") @set:PropertyName("Actual_Source_Latitude")
    var actual_Source_Latitude: Double = 0.0,
    @get:PropertyName("Actual_Source_Longitude") @set:PropertyName("Actual_Source_Longitude")
    var actual_Source_Longitude: Double = 0.0,
    @get:PropertyName("Actual_Destination_Latitude") @set:PropertyName("Actual_Destination_Latitude")
    var actual_Destination_Latitude: Double = 0.0,
    @get:PropertyName("Actual_Destination_Longitude") @set:PropertyName("Actual_Destination_Longitude")
    var actual_Destination_Longitude: Double = 0.0,
    @get:PropertyName("Total_Price") @set:PropertyName("Total_Price")
    var total_Price: Double = 0.0,
    @get:PropertyName("Total_Item_Count") @set:PropertyName("Total_Item_Count")
    var total_Item_Count: Int = 0,
    @get:PropertyName("Saving_Price") @set:PropertyName("Saving_Price")
    var saving_Price: Double = 0.0,
    @get:PropertyName("Order_Discount_Fare") @set:PropertyName("Order_Discount_Fare")
    var order_Discount_Fare: Double = 0.0,
    /** The total after the store changed the order; 0 when unchanged. */
    @get:PropertyName("Order_Modify_Fare") @set:PropertyName("Order_Modify_Fare")
    var order_Modify_Fare: Double = 0.0,
    @get:PropertyName("Order_Rating_Driver") @set:PropertyName("Order_Rating_Driver")
    var order_Rating_Driver: Double = 0.0,
    @get:PropertyName("Ref_Bag_Fee") @set:PropertyName("Ref_Bag_Fee")
    var ref_Bag_Fee: Double = 0.0,
    @get:PropertyName("Ref_Cash_Back_Fee") @set:PropertyName("Ref_Cash_Back_Fee")
    var ref_Cash_Back_Fee: Double = 0.0,
    @get:PropertyName("Ref_Cash_Back_Amount") @set:PropertyName("Ref_Cash_Back_Amount")
    var ref_Cash_Back_Amount: Double = 0.0,
    @get:PropertyName("Ref_Delivery_Fee") @set:PropertyName("Ref_Delivery_Fee")
    var ref_Delivery_Fee: Double = 0.0,
    @get:PropertyName("Ref_Service_Fee") @set:PropertyName("Ref_Service_Fee")
    var ref_Service_Fee: Double = 0.0,
    /** Points the order earns. */
    @get:PropertyName("Order_Point_Value") @set:PropertyName("Order_Point_Value")
    var order_Point_Value: Double = 0.0,
    /** Points spent on the order and the money they took off. */
    @get:PropertyName("Used_Order_Point_Value") @set:PropertyName("Used_Order_Point_Value")
    var used_Order_Point_Value: Double = 0.0,
    @get:PropertyName("Used_Order_Point_Price") @set:PropertyName("Used_Order_Point_Price")
    var used_Order_Point_Price: Double = 0.0,
    @get:PropertyName("Delivered_Time") @set:PropertyName("Delivered_Time")
    var delivered_Time: Long = 0,
    /** The customer's number of earlier orders when this one was placed. */
    @get:PropertyName("Ref_Total_No_of_Order") @set:PropertyName("Ref_Total_No_of_Order")
    var ref_Total_No_of_Order: Int = 0,
    @get:PropertyName("Updated_At") @set:PropertyName("Updated_At")
    var updated_At: Timestamp? = null,
    /** The list's group: 1 active, 2 delivered, 3 rejected (see YourOrderViewModel). */
    @get:Exclude var flag: Int = 0,
    /** In the points history: true for points earned, false for points spent. */
    @get:Exclude var isEarned: Boolean = false
) : Parcelable
