/*
 * Turns a status count creation result into the caller's callback. A response exactly equal to
 * Constant.success passes on success with an empty error, and any other response passes
 * Constant.failure with the original error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class CreateOrderStatusCountCallback(
    private val callback: (String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        if (response == Constant.success) {
            callback(Constant.success, "")
        } else {
            callback(Constant.failure, error)
        }
    }
}
