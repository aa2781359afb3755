/*
 * Matches OrderDetails whose documentId equals eachTempItem's. Here eachTempItem is a public val.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

class SameDocumentAsTempItem(val eachTempItem: OrderDetails) : (OrderDetails) ->Boolean{
    override fun invoke(it: OrderDetails): Boolean {
        return it.documentId == eachTempItem.documentId
    }

}
