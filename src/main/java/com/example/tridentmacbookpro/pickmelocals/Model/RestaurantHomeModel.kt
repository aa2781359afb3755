/*
 * Groups category, product and out-of-stock lists into one value. The references are fixed, but
 * each ArrayList can still be changed.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel

data class RestaurantHomeModel (

    val category:ArrayList<CategoryDetails>,
    val product :ArrayList<ProductDetails>,
    val outOfStock: ArrayList<OutOfStockModel>
)
