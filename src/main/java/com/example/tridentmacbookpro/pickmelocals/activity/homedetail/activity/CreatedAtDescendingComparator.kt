/*
 * Orders ProductDetails by descending created_At: compareValues gets b before a, so larger values
 * come first.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails

class CreatedAtDescendingComparator : Comparator<ProductDetails> {
    override fun compare(a: ProductDetails, b: ProductDetails): Int = compareValues(b.created_At, a.created_At)
}
