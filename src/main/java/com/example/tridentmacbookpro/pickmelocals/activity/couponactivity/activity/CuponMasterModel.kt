/*
 * Holds one coupon record mapped by Firestore, with each annotation tying a Kotlin property to its
 * capitalised field name. Every property has a default, so the class has the no-argument
 * constructor that Firestore needs.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity

import com.google.firebase.firestore.PropertyName

class CuponMasterModel {
    /**
     * This property has no PropertyName annotation, unlike the fields below, so its stored name
     * follows the default naming of its accessors.
     */
    var CouponID: String = "";
    @get:PropertyName("Coupon_Code") @set:PropertyName("Coupon_Code")
    var coupon_Code: String? = ""

    /**
     * The nullable types accept stored nulls, and the defaults remain when a document lacks the
     * field.
     */
    @get:PropertyName("Coupon_Ceiling_Limit_Applicable") @set:PropertyName("Coupon_Ceiling_Limit_Applicable")
    var coupon_Ceiling_Limit_Applicable: Boolean? = false

    @get:PropertyName("Coupon_Ceiling_Limit_Value") @set:PropertyName("Coupon_Ceiling_Limit_Value")
    var coupon_Ceiling_Limit_Value: Double? = 0.0

    @get:PropertyName("Coupon_Discount_Type") @set:PropertyName("Coupon_Discount_Type")
    var coupon_Discount_Type: Int? = 0

    @get:PropertyName("Coupon_Discount_Value") @set:PropertyName("Coupon_Discount_Value")
    var coupon_Discount_Value: Double? = 0.0

    @get:PropertyName("Coupon_Description") @set:PropertyName("Coupon_Description")
    var coupon_Description: String? = ""

    @get:PropertyName("Coupon_Title") @set:PropertyName("Coupon_Title")
    var coupon_Title: String? = ""

    @get:PropertyName("Coupon_Status") @set:PropertyName("Coupon_Status")
    var coupon_Status: Int? = 0



}
