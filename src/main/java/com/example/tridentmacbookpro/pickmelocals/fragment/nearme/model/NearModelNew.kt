/*
 * Holds a titled product list tied to a promo reference id, with a nullable flash flag that
 * defaults to false.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

class NearModelNew(
        var sectionTitle : String,
        var productDetailsAry : ArrayList<ProductDetails>,
        var refPromoId : String,
        var isFlash : Boolean? = false
)
