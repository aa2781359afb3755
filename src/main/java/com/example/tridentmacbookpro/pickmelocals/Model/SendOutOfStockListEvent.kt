/*
 * Event that carries a mutable list of out-of-stock items as its message.
 */
package com.example.tridentmacbookpro.pickmelocals.model

data class SendOutOfStockListEvent(var message:ArrayList<OutOfStockModel>)
