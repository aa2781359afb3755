/*
 * Returns true for any OrderDetails with the same documentId as eachDic, regardless of its other
 * values.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

class SameDocumentAsDic9(private val eachDic: OrderDetails) : (OrderDetails) ->Boolean{
    override fun invoke(it: OrderDetails): Boolean {
        return it.documentId == eachDic.documentId
    }

}
