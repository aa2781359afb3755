package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.example.tridentmacbookpro.pickmelocals.Model.StoretimeModel
import com.google.firebase.firestore.FieldValue

/**
 * Firestore maps documents onto this class through the no-arg constructor, which relies on public
 * mutable properties. Created_At and Updated_At are typed Any so they can hold either the
 * FieldValue.serverTimestamp() sentinel, which Firestore replaces with server time on write, or
 * the value read back. The no-arg constructor passes "" for both, so an instance built that way
 * carries blank strings there, not the sentinel.
 */
class StoreMasterDetails(
    var Cash_Back_Category:String,
    var Cash_Back_Fee:Double,
    var Order_Start_Time:Int,
    var Store_Collection_Time:Int,
    var Store_Alert_Message:String,
    var Store_Serviceable_Status:Boolean,
    var Is_Offer_Opened:Boolean,
    var Is_Offer_Closed:Boolean,
    var Happy_Hour_Id:String,
    var Happy_Hour_Unix_End_Time:Long,
    var Happy_Hour_Unix_Start_Time:Long,
    var Is_Happy_Hour_Enabled_Today:Boolean,
    var Ref_Slot_Time:Int,
    var Ref_Slot_Time_Mins:Int,
    var documentId:String,
    var Configuration_Message_One:String,
    var Configuration_Message_Two:String,
    var Ref_Geo_Id:String,
    var Ref_Geo_Type:String,
    var Store_Address:String,
    var Store_Availability_Status:Boolean,
    var Store_Display_Id:Int,
    var Store_Id:String,
    var Store_Location_Latitude:Double,
    var Store_Location_Longitude:Double,
    var Service_Value:Double,
    var Service_Type:Int,
    var Store_Logo:String,
    var Store_Name:String,
    var Category_18_List:ArrayList<String>,
    var Cash_Block_Category:ArrayList<String>,
    var Point_Block_Category_List:ArrayList<String>,
    var Exclude_Min_Order_Category_List:ArrayList<String>,
    var Delivery_Fee:Double,
    var Bag_Fee:Double,
    var Min_Order_Amount:Double,
    var Created_At:Any= FieldValue.serverTimestamp(),
    var Updated_At:Any= FieldValue.serverTimestamp(),
    var Is_Service_And_Delivery_Fee_Free:Boolean,
    var Service_And_Delivery_Fee_Free_Count:Int,
    var Is_Point_Redeem_System_Available:Boolean,
    var Is_Point_System_Available:Boolean,
    var Ref_Operating_City_Id:String,
    var Store_Type: Int,
    var Store_Offline_Text: String,
    var Store_Serviceable_Action: Boolean,
    var Is_Store_Accept_Order_In_Offline: Boolean,
    var Store_Availability_Time_List:ArrayList<StoretimeModel>,
    var Store_Items_Name:String,
    var Delivery_Time:String,
    var Store_Number:Long,
    var Food_Hygiene_Rating: Int

    ) {
    // Empty instance with blank values, service type 1 and hygiene rating 5
    constructor() : this("", 0.0, 0, 0, "", false, false, false, "", 0L, 0L, false, 0, 0, "", "", "", "", "", "", false, 0, "", 0.0,
        0.0, 0.0, 1, "", "", ArrayList(), ArrayList(), ArrayList(),
        ArrayList(), 0.0, 0.0, 0.0, "", "", false, 0, false, false, "", 0, "", false, false,
        ArrayList(), "", "", 0L, 5)
}
