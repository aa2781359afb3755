/*
 * Maps an update response to success with an empty error when it equals Constant.success, and
 * otherwise to Constant.failure carrying the supplied error.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class UpdateOrderCallback(private val callback: (result: String, error: String) -> Unit): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            callback(Constant.success, "")
        }else{
            callback(Constant.failure, error)
        }
    }
}
