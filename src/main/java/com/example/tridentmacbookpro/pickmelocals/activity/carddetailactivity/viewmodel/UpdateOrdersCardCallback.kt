/*
 * Wraps another two-argument callback and normalizes a result. Constant.success is forwarded with
 * an empty error, and anything else becomes Constant.failure with the original error text.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

internal class UpdateOrdersCardCallback(
    private val callback: Function2<String, String, Unit>
): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        if (response == Constant.success){
            callback.invoke(Constant.success,"")
        }
        else{
            callback.invoke(Constant.failure,error)
        }
    }
}
