/*
 * The companion object holds mutable, app-wide payment type codes for paying later or paying
 * immediately.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class PaymentTypeId {
    companion object {
        var payLater = 6
        var payImmediately = 7
    }
}
