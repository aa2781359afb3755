/*
 * Maps the delete result to the wrapped callback: success with an empty error, or failure carrying
 * the delete error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

/**
 * Remove Order Result Callback
 */
internal class RemoveOrderResultCallback(val callback: (response: String, error: String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(removedOrderRes: String, removeOrderErr: String) {
        if (removedOrderRes == Constant.success) {
            callback(Constant.success ,"")
        } else {
            callback(Constant.failure, removeOrderErr)
        }
    }
}
