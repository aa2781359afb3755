/*
 * Shared alert labels held as companion vars, so any reassignment changes them for every caller.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class AlertActions {
    companion object {
        var clearCart = "Clear Cart"
        var okay = "Okay"
        var cancel = "Cancel"
        var yes = "Yes"
        var no = "No"
    }
}
