/*
 * Receives taps from ProductGroupListAdapter. It stores the tapped group on the activity and on
 * its view model, and stores the tapped index on the view model as well.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity

import com.example.tridentmacbookpro.pickmelocals.Model.GroceryProductGroupModel
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.adapter.ProductGroupListAdapter

class GroupSelectListener(private val activity: AddProductDetailActivity) : ProductGroupListAdapter.onClickGroupProduct {
    override fun setGroup(groceryProductGroupModel: GroceryProductGroupModel, index: Int) {
        activity.productGroupModel = groceryProductGroupModel
        // This copies the activity field set just above, so after a tap both places hold the same
        // model.
        activity.addProdViewModel!!.productGroupModel = activity.productGroupModel
        activity.addProdViewModel!!.productGroupIndex = index
    }
}
