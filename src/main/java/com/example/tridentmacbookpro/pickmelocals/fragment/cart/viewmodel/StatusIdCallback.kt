/*
 * Passes a status id and error straight through to the wrapped lambda, unchanged.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

class StatusIdCallback(private val callback: (statusId: Int,err:String)-> Unit): (Int, String) -> Unit {
    override fun invoke(statusId: Int, err: String) {
        callback(statusId, err)
    }
}
