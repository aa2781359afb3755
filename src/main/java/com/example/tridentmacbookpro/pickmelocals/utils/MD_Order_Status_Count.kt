package com.example.tridentmacbookpro.pickmelocals.utils

class MD_Order_Status_Count {



    /**
     * Numbering separate from MDOrderStatusId: delivered is 4 here but 12 there.
     */
    companion object {
        var DelayedDelivery = 1
        var DelayedPickup = 2
        var yetToAcceptd = 3
        var delivered = 4
    }
}
