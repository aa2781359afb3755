/*
 * Holds the Firestore collection names that the firebase classes pass to db.collection, as in
 * FirebaseDeleteData, so each name is spelled in one object. Each entry is a read-only String, and
 * renaming a value points every caller at a different collection.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

object FirebaseConstants {
    val Category_Details= "Categories"
    val order_Transaction_Payment= "Order_Transaction_Payment"
    val Sub_Category_Details= "Sub_Categories"
    /**
     * Product_Details and Product_Details1 hold the same string, so reads and writes through
     * either name reach one collection.
     */
    val Product_Details= "Product_Details1"
    val Product_Details1= "Product_Details1"
    val Product_Promo_Details ="Product_Promo_Details1"
    val Product_Out_Stock="Product_Out_Stock1"
    val CURRENCY="MD_Currency"
    val Order= "Order"
    val product_Group= "Product_Group"
    val order_Out_Of_Stock_Log= "Order_Out_Of_Stock_Log"
    val Order_Details= "Order_Details"
    val order_Status_Count= "Order_Status_Count"
    val Stores_Master= "Stores_Master"
    val Slot_Master= "Slot_Master"
    val customer_Shared_Information= "Customer_Shared_Information"
    val customer_Master= "Customer_Master"
    val order_Referral= "Order_Referral"
    val Individual_Coupon_Master= "Individual_Coupon_Master"
    val Coupons_Master= "Coupons_Master"
    val Operating_City_Master= "Operating_City_Master"
    val MD_Country_Code= "MD_Country_Code"
    val Constants= "Constants"
    val MD_Promotion_Type= "MD_Promotion_Type"
    val customer_Device_Details= "Customer_Device_Details"
    val customer_Address= "Customer_Address"
    val messages_Master= "Messages_Master"
    val Messages= "Messages"
    val RD_Enroute_To_Customer= "RD_Enroute_To_Customer"
    val driver_Shared_Information= "Driver_Shared_Information"
    val original_Order_Details= "Original_Order_Details"
    val UploadProduct= "UploadProduct"
    val Unavailable_Slot_Master= "Unavailable_Slot_Master"
    /**
     * The value is Send_Push_Notification, not the property name.
     */
    val Notification ="Send_Push_Notification"

}
