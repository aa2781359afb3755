/*
 * Holds two mutable, app-wide key strings in a companion object.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class StripeKey {

    companion object {

        var key : String = ""
        var secret_key : String = ""
    }


}
