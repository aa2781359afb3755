/*
 * Finishes order creation. On success it stamps res onto the order, saves the order and res in
 * viewModel.myPreference, and requests an id for every entry of finalOrderDetailsArray before
 * reporting success. On failure it passes Constant.failure with the error.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.model.Order
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class CreateNewOrderResultCallback(private val res: String,private val order: Order, private val viewModel: CartViewModel, private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    override fun invoke(response: String, error: String) {
        if(response == Constant.success){
            order.documentId = res
            // The preference replaces orders with a single-element list holding only this order.
            viewModel.myPreference.apply {
                orders = arrayListOf(order)
                orderId = res
            }
            // Each index gets its own SetOrderDetailIdCallback, and callback below does not depend
            // on these lookups' results.
            for (index in 0 until viewModel.finalOrderDetailsArray.size) {
                FirebaseGetData.instance.getOrderDetailsStrId(SetOrderDetailIdCallback(viewModel,index,res)) //Get orderDetails document identifiers to set them
            }
            callback(Constant.success,"")

        } else {
            callback(Constant.failure,error)
        }

    }

}
