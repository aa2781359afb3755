/*
 * Bundles the address header, the order details list, the summary footer and a Boolean flag into
 * one value.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.model

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

import java.util.ArrayList

/**
 * The header and footer are not data classes, so equals and copy compare or share them by
 * reference.
 */
data class CartModel(var cartHeaderModel: CartHeaderModel,
                     var orderDetailModelAry: ArrayList<OrderDetails>,
                     var cartFooterModel: CartFooterModel,
                     var isSegmentedButtonClicked: Boolean)
