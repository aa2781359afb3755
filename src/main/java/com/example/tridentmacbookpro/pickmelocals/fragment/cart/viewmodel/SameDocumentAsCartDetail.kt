/*
 * Predicate that matches an OrderDetails whose documentId equals that of eachCartDetail. No other
 * fields are compared.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

class SameDocumentAsCartDetail(private val eachCartDetail: OrderDetails) : (OrderDetails) ->Boolean{
    override fun invoke(it: OrderDetails): Boolean {
        return it.documentId == eachCartDetail.documentId
    }

}
