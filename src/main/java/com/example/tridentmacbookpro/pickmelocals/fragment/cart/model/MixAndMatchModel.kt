/*
 * Pairs a promo id with the order details list that belongs to it.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.model

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

import java.util.ArrayList

data class MixAndMatchModel(var promoId: String,
                            var orderDetailsArray: ArrayList<OrderDetails>)
