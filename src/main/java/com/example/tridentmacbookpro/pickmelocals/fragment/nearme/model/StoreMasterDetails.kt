package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.example.tridentmacbookpro.pickmelocals.Model.StoretimeModel
import com.google.firebase.firestore.FieldValue

/**
 * Firestore maps documents onto this class through the no-arg constructor, which relies on public
 * mutable properties. created_At and updated_At are typed Any so they can hold either the
 * FieldValue.serverTimestamp() sentinel, which Firestore replaces with server time on write, or
 * the value read back. The no-arg constructor passes "" for both, so an instance built that way
 * carries blank strings there, not the sentinel.
 */
class StoreMasterDetails(
    var Cash_Back_Category:String,
    var cash_Back_Fee:Double,
    var order_Start_Time:Int,
    var store_Collection_Time:Int,
    var store_Alert_Message:String,
    var store_Serviceable_Status:Boolean,
    var is_Offer_Opened:Boolean,
    var is_Offer_Closed:Boolean,
    var happy_Hour_Id:String,
    var happy_Hour_Unix_End_Time:Long,
    var happy_Hour_Unix_Start_Time:Long,
    var is_Happy_Hour_Enabled_Today:Boolean,
    var ref_Slot_Time:Int,
    var ref_Slot_Time_Mins:Int,
    var documentId:String,
    var Configuration_Message_One:String,
    var Configuration_Message_Two:String,
    var Ref_Geo_Id:String,
    var Ref_Geo_Type:String,
    var store_Address:String,
    var store_Availability_Status:Boolean,
    var Store_Display_Id:Int,
    var Store_Id:String,
    var store_Location_Latitude:Double,
    var store_Location_Longitude:Double,
    var service_Value:Double,
    var service_Type:Int,
    var store_Logo:String,
    var store_Name:String,
    var category_18_List:ArrayList<String>,
    var cash_Block_Category:ArrayList<String>,
    var point_Block_Category_List:ArrayList<String>,
    var exclude_Min_Order_Category_List:ArrayList<String>,
    var delivery_Fee:Double,
    var bag_Fee:Double,
    var min_Order_Amount:Double,
    var created_At:Any= FieldValue.serverTimestamp(),
    var updated_At:Any= FieldValue.serverTimestamp(),
    var is_Service_And_Delivery_Fee_Free:Boolean,
    var service_And_Delivery_Fee_Free_Count:Int,
    var is_Point_Redeem_System_Available:Boolean,
    var is_Point_System_Available:Boolean,
    var ref_Operating_City_Id:String,
    var store_Type: Int,
    var store_Offline_Text: String,
    var store_Serviceable_Action: Boolean,
    var is_Store_Accept_Order_In_Offline: Boolean,
    var store_Availability_Time_List:ArrayList<StoretimeModel>,
    var store_Items_Name:String,
    var delivery_Time:String,
    var store_Number:Long,
    var food_Hygiene_Rating: Int

    ) {
    // Empty instance with blank values, service type 1 and hygiene rating 5
    constructor() : this("", 0.0, 0, 0, "", false, false, false, "", 0L, 0L, false, 0, 0, "", "", "", "", "", "", false, 0, "", 0.0,
        0.0, 0.0, 1, "", "", ArrayList(), ArrayList(), ArrayList(),
        ArrayList(), 0.0, 0.0, 0.0, "", "", false, 0, false, false, "", 0, "", false, false,
        ArrayList(), "", "", 0L, 5)
}
