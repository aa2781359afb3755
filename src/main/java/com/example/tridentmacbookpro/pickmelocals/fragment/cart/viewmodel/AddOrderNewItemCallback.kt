/*
 * Completes a batch of item additions. callback gets (Constant.success, "") only when the item at
 * the final index reports success. Every non-success response is silently discarded.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class AddOrderNewItemCallback(private val index:Int,
                              private val orderDetailsAry: ArrayList<OrderDetails>,
                              private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            // Earlier indices are not tracked. With size 4, only index 3 can call back.
            if (index == orderDetailsAry.size-1){
                callback (Constant.success, "")
            }
        }
    }

}
