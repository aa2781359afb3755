/*
 * Passes a success response on to the wrapped callback as success with an empty error; other
 * responses are not forwarded.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class DeleteCartFromDatabaseCallback(private val callback: (String, String) -> Unit): (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        if (Constant.success == response) {
            callback(Constant.success, "")
        }
    }

}
