/*
 * Normalizes a create result. Success becomes (Constant.success, ""), and anything else becomes
 * Constant.failure carrying the original error text.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class CreateNewOrderDetailsCallback(private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            callback(Constant.success,"")
        } else {
            callback(Constant.failure,error)
        }

    }

}
