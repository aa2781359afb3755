/*
 * Data holder wrapping an optional list of OrderDetails, null by default.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

data class FinalOrderDetail(
    var orderDetailsArray: ArrayList<OrderDetails>? = null)
