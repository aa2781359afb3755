package com.example.tridentmacbookpro.pickmelocals.Model

import com.google.gson.annotations.SerializedName

data class Storedata(@SerializedName("Store_Id") var StoreId: String? = null,
                     @SerializedName("Store_Logo") var StoreLogo: String? = null,
                     @SerializedName("Store_Name") var StoreName: String? = null,
                     @SerializedName("Store_Type") var StoreType: Int? = null,
                     @SerializedName("Delivery_Time") var DeliveryTime: String? = null,
                     @SerializedName("Store_Sub_Name") var StoreSubName: String? = null,
                     @SerializedName("Store_Items_Name") var StoreItemsName: String? = null,
                     @SerializedName("Ref_Operating_City_Id") var RefOperatingCityId: String? = null,
                     @SerializedName("Service_Type") var Service_Type: Int? = 0,
                     @SerializedName("Service_Value") var Service_Value: Double? = 0.0,
                     @SerializedName("Delivery_Fee") var Delivery_Fee: Double? = 0.0,
                     @SerializedName("Bag_Fee") var Bag_Fee: Double? = 0.0,
                     @SerializedName("Store_Availability_Status") var Store_Availability_Status: Boolean? = false,
                     @SerializedName("Static_Min_Order_Amount") var Static_Min_Order_Amount: Double? = 10.0,
                     @SerializedName("Cash_Back_Fee") var Cash_Back_Fee: Double? = 1.0,
                     @SerializedName("Cash_Back_Category") var Cash_Back_Category: String? = "",
                     @SerializedName("Exclude_Min_Order_Category_List") var Exclude_Min_Order_Category_List: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Cash_Block_Category") var Cash_Block_Category: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Point_Block_Category_List") var Point_Block_Category_List: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Category_18_List") var Category_18_List: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Is_Service_And_Delivery_Fee_Free") var Is_Service_And_Delivery_Fee_Free: Boolean? = false,
                     @SerializedName("Service_And_Delivery_Fee_Free_Count") var Service_And_Delivery_Fee_Free_Count: Int? = 0)
