/*
 * Forwards the status ID and error unchanged to the wrapped callback.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

class GetStatusIdCallback(private val callback: (Int, String) -> Unit): (Int, String) -> Unit {
    override fun invoke(statusID: Int, error: String) {
        callback(statusID, error)
    }
}
