package com.example.tridentmacbookpro.pickmelocals.firebase

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails

import kotlin.comparisons.compareValues

internal class FirebaseGetDataCategoryComparator : Comparator<CategoryDetails> {
    /**
     * Ascending by category_Display_Order: display orders 3, 1, 2 sort to 1, 2, 3.
     */
    override fun compare(p0: CategoryDetails, p1: CategoryDetails): Int =
            compareValues(p0.category_Display_Order, p1.category_Display_Order)
}
