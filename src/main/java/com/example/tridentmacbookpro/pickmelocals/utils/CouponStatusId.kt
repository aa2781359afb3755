package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Values of a coupon's Coupon_Discount_Type: a percentage of the subtotal or a fixed amount
 * (the same numbering as MDOfferTypeId).
 */
object CouponStatusId {
    const val percent = 1
    const val value = 2
}
