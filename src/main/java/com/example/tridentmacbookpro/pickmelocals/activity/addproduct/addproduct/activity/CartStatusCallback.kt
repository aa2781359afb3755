/*
 * Acts on a fetched order status. Only MDOrderStatusId.addedToCart triggers a database cart
 * delete, which CartDeleteCallback finishes. Any other status closes the dialog, clears the cart
 * and finishes the activity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity

import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class CartStatusCallback(private val activity: AddProductDetailActivity) : Function2<Int, String, Unit> {
    override fun invoke(i: Int, err: String) {
        if (i == MDOrderStatusId.addedToCart) {
            // The progress dialog stays open here; CartDeleteCallback closes it.
            activity.addProdViewModel!!.deleteCartFromDatabase(CartDeleteCallback(activity))
        } else {
            ProgressDialog.closeDialog()
            activity.deleteCart()
            activity.finish()
        }
    }
}
