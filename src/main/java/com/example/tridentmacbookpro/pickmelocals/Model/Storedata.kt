/*
 * Holds one store's record as read from JSON with Gson, where each constructor property is bound
 * to the JSON key in its SerializedName annotation rather than to its Kotlin name. Every property
 * is a nullable var with a default, so Kotlin also gives the class a no-argument constructor, and
 * a key missing from the JSON leaves that property at its default.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property does not change parsing, but editing an annotation string breaks the match
 * with that JSON key. Each of the four lists defaults to a new empty ArrayList per instance, yet
 * copy() hands the same list objects to the copy.
 */
data class Storedata(@SerializedName("Store_Id") var storeId: String? = null,
                     @SerializedName("Store_Logo") var storeLogo: String? = null,
                     @SerializedName("Store_Name") var storeName: String? = null,
                     @SerializedName("Store_Type") var storeType: Int? = null,
                     @SerializedName("Delivery_Time") var deliveryTime: String? = null,
                     @SerializedName("Store_Sub_Name") var storeSubName: String? = null,
                     @SerializedName("Store_Items_Name") var storeItemsName: String? = null,
                     @SerializedName("Ref_Operating_City_Id") var refOperatingCityId: String? = null,
                     @SerializedName("Service_Type") var service_Type: Int? = 0,
                     @SerializedName("Service_Value") var service_Value: Double? = 0.0,
                     @SerializedName("Delivery_Fee") var delivery_Fee: Double? = 0.0,
                     @SerializedName("Bag_Fee") var bag_Fee: Double? = 0.0,
                     @SerializedName("Store_Availability_Status") var store_Availability_Status: Boolean? = false,
                     @SerializedName("Static_Min_Order_Amount") var Static_Min_Order_Amount: Double? = 10.0,
                     @SerializedName("Cash_Back_Fee") var cash_Back_Fee: Double? = 1.0,
                     @SerializedName("Cash_Back_Category") var Cash_Back_Category: String? = "",
                     @SerializedName("Exclude_Min_Order_Category_List") var exclude_Min_Order_Category_List: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Cash_Block_Category") var cash_Block_Category: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Point_Block_Category_List") var point_Block_Category_List: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Category_18_List") var category_18_List: ArrayList<String>? = ArrayList<String>(),
                     @SerializedName("Is_Service_And_Delivery_Fee_Free") var is_Service_And_Delivery_Fee_Free: Boolean? = false,
                     @SerializedName("Service_And_Delivery_Fee_Free_Count") var service_And_Delivery_Fee_Free_Count: Int? = 0)
