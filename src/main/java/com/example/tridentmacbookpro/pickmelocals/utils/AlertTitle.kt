/*
 * Shared dialog title strings; each one is var, so it can be reassigned.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class AlertTitle {
    companion object {
        var appName = "Shopezy"
        var Success = "Success"
        var Error = "Error"
    }
}
