package com.example.tridentmacbookpro.pickmelocals.utils

import com.google.android.gms.maps.model.PolylineOptions

/**
 * Receives a recomputed route from [PlotPolyline.PlotRedrawPolyline] on the main thread (the
 * driver left the drawn one), or an error text.
 */
interface RedrawPolyline {
    fun redraw(polylineOptions: PolylineOptions)
    fun redrawError(message: String)
}
