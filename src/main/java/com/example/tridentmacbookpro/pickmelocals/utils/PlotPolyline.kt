package com.example.tridentmacbookpro.pickmelocals.utils

import android.os.Handler
import android.os.Looper
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.google.android.gms.maps.model.PolylineOptions
import java.net.URL
import org.json.JSONObject

/**
 * Fetches a driving route from Google Directions on a background thread and hands its line to
 * the map screen on the main thread (TrackingActivity implements both receivers).
 */
class PlotPolyline {
    private val main = Handler(Looper.getMainLooper())

    /** The route from the driver to the delivery point, for a first drawing. */
    fun PlotPolyline(lat: Double, lng: Double, destLat: Double, destLng: Double, drawRoute: DrawRoute) {
        fetch(lat, lng, destLat, destLng, { line, metres -> drawRoute.getRoute(line, metres) }, drawRoute::getError)
    }

    /** The same request, when the driver has left the drawn route. */
    fun PlotRedrawPolyline(lat: Double, lng: Double, destLat: Double, destLng: Double, redraw: RedrawPolyline) {
        fetch(lat, lng, destLat, destLng, { line, _ -> redraw.redraw(line) }, redraw::redrawError)
    }

    private fun fetch(
        lat: Double, lng: Double, destLat: Double, destLng: Double,
        onRoute: (PolylineOptions, Double) -> Unit, onError: (String) -> Unit
    ) {
        Thread {
            try {
                val url = "https://maps.googleapis.com/maps/api/directions/json?origin=$lat,$lng" +
                    "&destination=$destLat,$destLng&mode=driving&key=" + PickMeLocals.getInstance().APIKEY
                val json = JSONObject(URL(url).readText())
                val parser = DataParser()
                val line = PolylineOptions().addAll(parser.parse(json))
                val metres = parser.getDistance(json)
                main.post { onRoute(line, metres) }
            } catch (e: Exception) {
                main.post { onError(e.message ?: "Route not available") }
            }
        }.start()
    }
}
