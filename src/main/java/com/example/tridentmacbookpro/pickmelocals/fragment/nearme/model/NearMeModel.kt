/*
 * Holds one titled section that pairs a list of product details with a list of offer headers.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

data class NearMeModel (
        var sectionTitle : String,
        var productDetailsAry: ArrayList<ProductDetails>,
        var offersHeaderModelAry: ArrayList<OffersHeaderModel>
)
