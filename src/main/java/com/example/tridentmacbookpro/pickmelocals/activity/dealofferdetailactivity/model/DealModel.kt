/*
 * Holds one promotion deal's data as var fields that can change in place: images, title,
 * description, price, buy and free quantities, currency, an Int date range and the deal's product
 * groups.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model

data class DealModel(var banner_Image: String,
                     var buy_Promo_Qty: Int,
                     var free_Promo_Qty: Int,
                     var promo_Images: String,
                     var promo_Price: Double,
                     var promo_Title: String,
                     var promo_Description: String,
                     var ref_Promo_Type_Id: Int,
                     var ref_Promo_Id: String,
                     var from_Date: Int,
                     var to_Date: Int,
                     var ref_Currency_Icon: String,
                     var ref_Currency_Id: String,
                     var dealProductGroup: ArrayList<DealProductGroup>) {

    /**
     * Fills every field with an empty string, zero or 0.0, and gives each instance its own new
     * empty group list.
     */
    constructor() : this("",
            0, 0, "", 0.0, "", "",  0, "", 0, 0, "",
            "", arrayListOf())
}
