/*
 * Forwards the flag and document id to the wrapped callback unchanged.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

class IsExistDocIdCallback(private val callback: (flag:Int,docId:String) ->Unit) : (Int,String) ->Unit{
    override fun invoke(p1: Int, p2: String) {
        callback(p1,p2)
    }

}
