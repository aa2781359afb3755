package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Ref_Order_Detail_Status_Id values the store sets on an order line after the order is placed.
 * They follow the order statuses of MDOrderStatusId (1 to 21), which order lines also carry.
 */
object ProductStatusID {
    const val product_Replaced = 22
    const val product_Cancelled = 23
    const val product_Changed = 24
    const val product_Edited = 25
}
