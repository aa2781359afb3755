/*
 * Reports overall success to callback once the detail at the last index of orderDetailsAry
 * succeeds. Any other response, including a failure, is dropped without calling callback.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class AddOrderDetailsItemCallback(private val index:Int,
                                  private val orderDetailsAry: ArrayList<OrderDetails>,
                                  private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            // The test looks only at position. With three details, the callback at index 2 calls
            // back and indices 0 and 1 stay silent, whatever the earlier items returned.
            if (index == orderDetailsAry.size-1){
                callback (Constant.success, "")

            }
        }
    }

}
