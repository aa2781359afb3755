/*
 * Holds one promo section, with its title, products and sort order, and gets value equality and
 * copy as a data class.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import java.util.ArrayList

data class BottomPromoModel(var sectionTitle: String,
                            var productDetailsAry: ArrayList<ProductDetails>,
                            var promoSortOrder: Int)
