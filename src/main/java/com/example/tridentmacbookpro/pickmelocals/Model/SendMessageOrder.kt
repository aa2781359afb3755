/*
 * Pairs a message text with the order it refers to.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel

data class SendMessageOrder(var message: String, var orderModel: OrderModel)
