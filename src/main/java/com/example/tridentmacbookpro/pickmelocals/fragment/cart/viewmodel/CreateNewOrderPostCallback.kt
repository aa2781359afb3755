/*
 * Chains the second step of order creation. The first step's result res goes to
 * FirebasePostData.postOrder along with items. That post's outcome is handed to
 * CreateNewOrderResultCallback, which later stores res as the order's documentId.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.model.Order

class CreateNewOrderPostCallback(private val items:HashMap<String, Any>,private val order: Order,private val viewModel: CartViewModel, private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    /**
     * err is not checked, so postOrder runs even when the first step reported an error.
     */
    override fun invoke(res: String, err: String) {
        FirebasePostData.instance.postOrder(res,items,CreateNewOrderResultCallback(res,order,viewModel,callback))

    }

}
