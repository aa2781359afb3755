/*
 * Predicate comparing an OrderDetails to eachOrderDetail by documentId only. Equal ids give true.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

class SameDocumentAsOrderDetail(private val eachOrderDetail: OrderDetails) : (OrderDetails) ->Boolean {
    override fun invoke(it: OrderDetails): Boolean {
        return it.documentId == eachOrderDetail.documentId
    }

}
