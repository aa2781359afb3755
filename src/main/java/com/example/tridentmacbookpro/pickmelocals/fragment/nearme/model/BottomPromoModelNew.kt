/*
 * Holds a promo section with a promo reference id and a nullable flash-title flag that defaults to
 * false; as a plain class it compares by identity.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import java.util.ArrayList

class BottomPromoModelNew(var sectionTitle: String,
                            var refpromo_Id: String,
                            var productDetailsAry: ArrayList<ProductDetails>,
                            var promoSortOrder: Int, var isFlashTitle: Boolean? = false
)
