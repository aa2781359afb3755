/*
 * Forwards the result of the order update. A response exactly equal to Constant.success becomes
 * success with an empty error, and anything else becomes Constant.failure with the error text.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class TransactionPaymentResultCallback(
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
