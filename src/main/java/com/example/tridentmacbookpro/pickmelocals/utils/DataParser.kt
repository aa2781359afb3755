package com.example.tridentmacbookpro.pickmelocals.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import org.json.JSONObject

/**
 * Reads a Google Directions answer (routes[0]). Each method throws on an answer without routes
 * (status other than OK), which the callers catch.
 */
class DataParser {

    /** The route's travel time in seconds: the sum of its legs' duration.value. */
    fun getTime(json: JSONObject): Int = sumLegs(json, "duration").toInt()

    /** The route's length in metres: the sum of its legs' distance.value. */
    fun getDistance(json: JSONObject): Double = sumLegs(json, "distance")

    /**
     * The route's points from start to end: every step's polyline, decoded and joined; the
     * overview polyline when the legs carry no steps.
     */
    fun parse(json: JSONObject): List<LatLng> {
        val route = json.getJSONArray("routes").getJSONObject(0)
        val points = ArrayList<LatLng>()
        val legs = route.getJSONArray("legs")
        for (l in 0 until legs.length()) {
            val steps = legs.getJSONObject(l).optJSONArray("steps") ?: continue
            for (s in 0 until steps.length()) {
                points.addAll(PolyUtil.decode(steps.getJSONObject(s).getJSONObject("polyline").getString("points")))
            }
        }
        return if (points.isNotEmpty()) points
        else PolyUtil.decode(route.getJSONObject("overview_polyline").getString("points"))
    }

    private fun sumLegs(json: JSONObject, key: String): Double {
        val legs = json.getJSONArray("routes").getJSONObject(0).getJSONArray("legs")
        return (0 until legs.length()).sumOf { legs.getJSONObject(it).getJSONObject(key).getDouble("value") }
    }
}
