/*
 * Holds the header data for one offer: a callout type, coupon code and id, banner image,
 * description, offer id and name, plus the offer's product list. Callers either pass all eight
 * values to the full constructor or use the empty one and set the public properties afterwards.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel

import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails

class OffersHeaderViewModel : ViewModel {

    /**
     * The property initializers run before this body, so each field is first set to its empty
     * default and then overwritten. The product list is kept as the same reference the caller
     * passed in, so later changes to that list show up here.
     */
    constructor(
        callout_Type: String,
        coupon_Code: String,
        coupon_Id: String,
        offer_Banner_Image: String,
        offer_Description: String,
        offer_Id: String,
        offer_Name: String,
        productDetailsAry: ArrayList<ProductDetails>
    ){
        this.callout_Type=callout_Type
        this.coupon_Code=coupon_Code
        this.coupon_Id=coupon_Id
        this.offer_Banner_Image=offer_Banner_Image
        this.offer_Description=offer_Description
        this.offer_Id=offer_Id
        this.offer_Name=offer_Name
        this.productDetailsAry=productDetailsAry

    }

    /**
     * Leaves every field at its empty-string or empty-list default.
     */
    constructor(){

    }

    var callout_Type : String=""

    var coupon_Code : String=""

    var coupon_Id : String=""

    var offer_Banner_Image : String=""

    var offer_Description : String=""

    var offer_Id : String=""

    var offer_Name : String=""

    var productDetailsAry : ArrayList<ProductDetails>
            = ArrayList()
}
