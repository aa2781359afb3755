/*
 * Holds two mutable, app-wide platform label strings for iOS and Android.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class RequestedDevices {

    companion object {
        var iOS : String = "iOS"
        var android : String = "Android"
    }
}
