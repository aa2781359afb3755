/*
 * Describes one offer banner that Gson parses from JSON keys separated by underscores. Each scalar
 * field defaults to null, so a missing key leaves it null, and Gson keeps the coupon dates as
 * plain strings.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. This lets
 * both lists keep their empty defaults when their keys are absent.
 */
data class TopBanner(
    @SerializedName("Offer_Id")
    var OfferId: Int? = null,
    @SerializedName("Offer_Name")
    var offerName: String? = null,
    @SerializedName("Coupon_Code")
    var CouponCode: String? = null,
    @SerializedName("Coupon_Start_Date")
    var CouponStartDate: String? = null,
    @SerializedName("Offer_Description")
    var offerDescription: String? = null,
    @SerializedName("Coupon_Id")
    var CouponId: String? = null,
    @SerializedName("Banner_Display_Order")
    var BannerDisplayOrder: Int? = null,
    @SerializedName("Offer_Banner_Image")
    var offerBannerImage: String? = null,
    @SerializedName("Coupon_End_Date")
    var CouponEndDate: String? = null,
    @SerializedName("Callout_Type")
    var calloutType: String? = null,
    @SerializedName("Products")
    var Products: ArrayList<String> = ArrayList(),
    var productDetailsAry : ArrayList<ProductDetails> = ArrayList()
)
