/*
 * On a success response it clears the cart through viewModel.deleteCart and then reports success.
 * Any other response is forwarded to callback unchanged with its error.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class DeleteCartCallback(private val viewModel:CartViewModel, private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            viewModel.deleteCart()
            callback(Constant.success,"")
        } else {
            callback(response, error)
        }

    }

}
