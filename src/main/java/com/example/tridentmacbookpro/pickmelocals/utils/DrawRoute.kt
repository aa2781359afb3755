package com.example.tridentmacbookpro.pickmelocals.utils

import com.google.android.gms.maps.model.PolylineOptions

/**
 * Receives a route from [PlotPolyline.PlotPolyline] on the main thread: its line and its length
 * in metres, or an error text.
 */
interface DrawRoute {
    fun getRoute(polylineOptions: PolylineOptions, meter: Double?)
    fun getError(errormessage: String)
}
