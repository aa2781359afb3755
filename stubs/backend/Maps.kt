// Stand-in for the Google Maps web services (maps.googleapis.com): Places autocomplete and details,
// reverse geocoding and driving directions, computed from the places of seed/places.json.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Answers in the response shapes of the Maps web services; null for a path it does not serve. */
internal object Maps {
    /** Average driving speed of the directions, km/h. */
    private const val SPEED_KMH = 24.0

    private class Point(val lat: Double, val lng: Double)

    fun answer(path: String, q: Map<String, String>): JsonObject? = when (path) {
        "/maps/api/place/autocomplete/json" -> autocomplete(q["input"].orEmpty())
        "/maps/api/place/details/json" -> details(q["placeid"] ?: q["place_id"])
        "/maps/api/geocode/json" -> geocode(point(q["latlng"]))
        "/maps/api/directions/json" -> directions(point(q["origin"]), point(q["destination"]), q["units"] == "imperial")
        else -> null
    }

    /** Places whose name and address hold every word of [input], case-insensitively (at most 5). */
    private fun autocomplete(input: String): JsonObject {
        val words = input.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return obj("predictions" to JsonArray(), "status" to "INVALID_REQUEST")
        val found = Seed.places.filter { p -> "${p.str("name")} ${p.str("formatted_address")}".lowercase().let { t -> words.all { it in t } } }.take(5)
        val predictions = found.map { p ->
            val description = p.str("formatted_address")!!
            val secondary = listOfNotNull(p.str("postal_town") ?: p.str("locality"), p.str("country").takeIf { p.str("country_code") != "GB" } ?: "UK")
            val terms = (listOf(p.str("name")!!) + secondary).map { obj("offset" to maxOf(0, description.indexOf(it)), "value" to it) }
            obj("description" to description, "place_id" to p.str("place_id"), "reference" to p.str("place_id"), "terms" to terms, "types" to p["types"],
                "structured_formatting" to obj("main_text" to p.str("name"), "secondary_text" to secondary.joinToString(", ")))
        }
        return obj("predictions" to predictions, "status" to if (predictions.isEmpty()) "ZERO_RESULTS" else "OK")
    }

    private fun details(placeId: String?): JsonObject {
        val p = Seed.places.firstOrNull { it.str("place_id") == placeId } ?: return obj("html_attributions" to JsonArray(), "status" to if (placeId == null) "INVALID_REQUEST" else "NOT_FOUND")
        return obj("html_attributions" to JsonArray(), "result" to result(p).apply { addProperty("name", p.str("name")) }, "status" to "OK")
    }

    /** Reverse geocoding: the street-level place nearest to [at]. */
    private fun geocode(at: Point?): JsonObject {
        // Google returns several results for a point, from most to least specific, but this stub
        // returns only the one nearest seed place. It answers INVALID_REQUEST when there is no
        // point and no place, where Google would give ZERO_RESULTS for a valid point with no
        // match.
        val p = at?.let { nearest(it, streetLevel = true) } ?: return obj("results" to JsonArray(), "status" to "INVALID_REQUEST")
        return obj("plus_code" to JsonObject(), "results" to listOf(result(p)), "status" to "OK")
    }

    /**
     * A driving route from [from] to [to]: east-west first, then north-south, with a point every
     * 100 m; the duration comes from the length at [SPEED_KMH].
     */
    private fun directions(from: Point?, to: Point?, imperial: Boolean): JsonObject {
        if (from == null || to == null) return obj("geocoded_waypoints" to JsonArray(), "routes" to JsonArray(), "status" to "NOT_FOUND")
        // Google follows the road network and times routes by real roads. This stub always draws
        // one east-west leg and then one north-south leg, at a fixed 24 km/h.
        val corners = listOf(from, Point(from.lat, to.lng), to)
        val steps = JsonArray()
        val all = mutableListOf(from)
        var metres = 0.0
        for (i in 0 until corners.size - 1) {
            val a = corners[i]; val b = corners[i + 1]
            val km = distanceKm(a.lat, a.lng, b.lat, b.lng)
            if (km < 0.001) continue
            val n = ceil(km / 0.1).toInt()
            val pts = (0..n).map { Point(a.lat + (b.lat - a.lat) * it / n, a.lng + (b.lng - a.lng) * it / n) }
            all += pts.drop(1)
            metres += km * 1000
            val heading = if (i == 0) (if (b.lng > a.lng) "east" else "west") else (if (b.lat > a.lat) "north" else "south")
            steps.add(obj("distance" to distance(km * 1000, imperial), "duration" to duration(km), "start_location" to loc(a), "end_location" to loc(b),
                "html_instructions" to "Head <b>$heading</b>", "polyline" to obj("points" to encode(pts)), "travel_mode" to "DRIVING"))
        }
        if (all.size == 1) all += to
        val leg = obj("distance" to distance(metres, imperial), "duration" to duration(metres / 1000), "start_location" to loc(from), "end_location" to loc(to),
            "start_address" to nearest(from, true)?.str("formatted_address"), "end_address" to nearest(to, true)?.str("formatted_address"),
            "steps" to steps, "traffic_speed_entry" to JsonArray(), "via_waypoint" to JsonArray())
        val bounds = obj("northeast" to loc(Point(maxOf(from.lat, to.lat), maxOf(from.lng, to.lng))), "southwest" to loc(Point(minOf(from.lat, to.lat), minOf(from.lng, to.lng))))
        val route = obj("bounds" to bounds, "copyrights" to "Map data", "legs" to listOf(leg), "overview_polyline" to obj("points" to encode(all)),
            "summary" to nearest(to, true)?.str("route").orEmpty(), "warnings" to JsonArray(), "waypoint_order" to JsonArray())
        // Google fills each geocoded waypoint with its place id, but this stub leaves it empty.
        val waypoint = obj("geocoder_status" to "OK", "place_id" to "", "types" to listOf("street_address"))
        return obj("geocoded_waypoints" to listOf(waypoint, waypoint), "routes" to listOf(route), "status" to "OK")
    }

    private fun result(p: JsonObject): JsonObject {
        val parts = listOf("street_number" to listOf("street_number"), "route" to listOf("route"), "neighborhood" to listOf("neighborhood", "political"),
            "postal_town" to listOf("postal_town"), "locality" to listOf("locality", "political"), "country" to listOf("country", "political"), "postal_code" to listOf("postal_code"))
        val components = parts.mapNotNull { (key, types) ->
            p.str(key)?.let { obj("long_name" to it, "short_name" to if (key == "country") p.str("country_code") else it, "types" to types) }
        }
        return obj("address_components" to components, "formatted_address" to p.str("formatted_address"),
            "geometry" to obj("location" to loc(Point(p.num("lat")!!, p.num("lng")!!)), "location_type" to "ROOFTOP"),
            "place_id" to p.str("place_id"), "types" to p["types"])
    }

    private fun nearest(at: Point, streetLevel: Boolean) = Seed.places.filter { !streetLevel || "postal_code" !in it.strings("types") }
        .minByOrNull { distanceKm(at.lat, at.lng, it.num("lat")!!, it.num("lng")!!) }

    /**
     * Only a literal "lat,lng" is accepted, so an address that Google would geocode as an origin
     * or destination gets NOT_FOUND here.
     */
    private fun point(s: String?): Point? = s?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { Point(it[0], it[1]) }

    private fun loc(p: Point) = obj("lat" to p.lat, "lng" to p.lng)

    private fun distance(metres: Double, imperial: Boolean) = obj("value" to metres.roundToInt(), "text" to when {
        imperial && metres < 160 -> "${(metres * 3.28084).roundToInt()} ft"
        imperial -> "%.1f mi".format(metres / 1609.344)
        metres < 1000 -> "${metres.roundToInt()} m"
        else -> "%.1f km".format(metres / 1000)
    })

    private fun duration(km: Double): JsonObject {
        val seconds = (km / SPEED_KMH * 3600).roundToInt()
        val mins = maxOf(1, (seconds / 60.0).roundToInt())
        val text = if (mins < 60) "$mins min${if (mins > 1) "s" else ""}" else "${mins / 60} hour${if (mins >= 120) "s" else ""} ${mins % 60} mins"
        return obj("value" to seconds, "text" to text)
    }

    /** Google's encoded polyline format (precision 1e5). */
    private fun encode(points: List<Point>): String {
        val sb = StringBuilder()
        var last = longArrayOf(0, 0)
        for (p in points) {
            val cur = longArrayOf((p.lat * 1e5).roundToLong(), (p.lng * 1e5).roundToLong())
            for (i in 0..1) {
                val d = cur[i] - last[i]
                var v = if (d < 0) (d shl 1).inv() else d shl 1
                while (v >= 0x20) { sb.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
                sb.append((v.toInt() + 63).toChar())
            }
            last = cur
        }
        return sb.toString()
    }
}
