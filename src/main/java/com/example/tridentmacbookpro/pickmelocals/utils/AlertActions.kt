package com.example.tridentmacbookpro.pickmelocals.utils

class AlertActions {
    companion object {
        /**
         * These labels are vars, so any caller can reassign them for the whole app.
         */
        var ClearCart = "Clear Cart"
        var Okay = "Okay"
        var Cancel = "Cancel"
        var Yes = "Yes"
        var No = "No"
    }
}
