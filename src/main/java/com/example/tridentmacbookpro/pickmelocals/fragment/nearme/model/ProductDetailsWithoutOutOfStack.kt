package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.google.firebase.Timestamp

/**
 * A product built in code for a deal offer (DealOfferDetailActivity), read by DealOfferViewModel
 * when it writes the deal's cart line. It mirrors [ProductDetails] in field order without the
 * search key, the stock and home-page flags, the store, the product-group flag and the modifier
 * groups; the names are the ones its readers use.
 */
data class ProductDetailsWithoutOutOfStack(
    var product_Add_Limit: Int = 0,
    var ref_Product_Tax_Slab: String = "",
    var documentId: String = "",
    var is_Active: Boolean = false,
    var product_Actual_Price: Double = 0.0,
    var ref_Currency_Id: String = "",
    var ref_Currency_Symbol: String = "",
    var product_Description: String = "",
    var product_Disclaimer: String = "",
    var product_Discounted_Price: Double = 0.0,
    var product_Display_Order: Int = 0,
    var product_Has_Mandatory_Selections: Boolean = false,
    var product_Id: String = "",
    var product_Is_Discounted: Boolean = false,
    var product_Measuring_Quantity: String = "",
    var product_Name: String = "",
    var product_No_Of_Units: String = "",
    var product_Offer_Shared_By: String = "",
    var product_Rating: Double = 0.0,
    var product_Tax_Applicable: Boolean = false,
    var product_Thumb_Image_Url: String = "",
    var ref_Category_Id: String = "",
    var ref_Category_Name: String = "",
    var ref_Product_Brand_Id: String = "",
    var ref_Product_Commision_Slab: String = "",
    var ref_Product_Offer_Type: Int = 0,
    var ref_Product_Offer_Value: Double = 0.0,
    var ref_Sub_Category_Id: String = "",
    var ref_Sub_Category_Name: String = "",
    var is_Selected: Boolean = false,
    var is_Premium_Promo: Boolean = false,
    var is_Marked_Up_Price_Enabled: Boolean = false,
    var marked_Up_Quantity: Int = 0,
    var marked_Up_Price: Double = 0.0,
    var display_Name: String = "",
    var created_At: Timestamp? = null,
    var updated_At: Timestamp? = null
)
