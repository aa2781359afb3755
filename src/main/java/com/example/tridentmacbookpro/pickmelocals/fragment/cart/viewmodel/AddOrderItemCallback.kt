package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class AddOrderItemCallback(private val index:Int,
                           private val orderDetailsAry: ArrayList<OrderDetails>,
                           private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    /**
     * A success reaches callback only for the last index; a non-success response is passed
     * on to callback with its error.
     */
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            if (index == orderDetailsAry.size-1){
                callback (Constant.success, "")

            }
        } else {
            callback (response, error)
        }
    }

}
