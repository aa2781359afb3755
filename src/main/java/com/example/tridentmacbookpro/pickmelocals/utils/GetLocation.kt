/*
 * Callback that hands a location result, which may be null, to a listener.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.location.Location

interface GetLocation {
    fun getLocation(location : Location?)
}
