/*
 * Holds one product inside a deal group: its prices, its selection flag, and the section, row and
 * header positions that the detail screen assigns when it flattens groups into one list.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model

import java.util.Date

data class DealProductList(
    var current_Section: Int,
    var current_Row: Int,
    var exact_Section_Position: Int,
    var product_Id: String,
    var ref_Products_Image_Url: String,
    var ref_Products_Display_Name: String,
    var product_Actual_Price: Double,
    var product_Discounted_Price: Double,
    var isSelected: Boolean,
    var updated_At: Date
): DealOfferRecyclerVwItem()
