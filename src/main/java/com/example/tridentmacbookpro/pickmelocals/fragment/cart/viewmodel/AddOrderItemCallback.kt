package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class AddOrderItemCallback(private val index:Int,
                           private val orderDetailsAry: ArrayList<OrderDetails>,
                           private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    /**
     * Only a success for the last index reaches callback, so earlier items and non-success
     * responses produce no call.
     */
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            if (index == orderDetailsAry.size-1){
                callback (Constant.success, "")

            }
        }
    }

}
