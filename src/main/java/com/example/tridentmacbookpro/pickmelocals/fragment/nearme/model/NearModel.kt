/*
 * Groups one titled section with three separate lists: home entries, product details and offer
 * headers.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

data class NearModel(
    var sectionTitle: String,
    var homeModelAry: ArrayList<HomeModel>,
    var productDetailsAry: ArrayList<ProductDetails>,
    var offersHeaderModelAry: ArrayList<OffersHeaderModel>
)
