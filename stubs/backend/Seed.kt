// Stand-in for the data behind the backend's HTTP services: the seed of the backend (seed/backend.json)
// and the list of places (seed/places.json), as the HTTP stand-in reads them.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Instant
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The seed read once from the class path: `{ "<Collection>": { "<docId>": {...} } }`, with every
 * `{"$time": ...}` turned into epoch seconds at load time ("now", "now-2d", "now+3h", "now-30m" or
 * an ISO-8601 instant).
 */
internal object Seed {
    private val loadedAt = Instant.now().epochSecond
    private val data: JsonObject by lazy { resolve(read("seed/backend.json")).asJsonObject }

    /** Places of seed/places.json: place_id, name, street_number, route, neighborhood, postal_town, locality, postal_code, country, country_code, lat, lng, types. */
    val places: List<JsonObject> by lazy { read("seed/places.json").asJsonArray.map { it.asJsonObject } }

    /** The documents of [collection] as (id, fields) pairs, in seed order. */
    fun docs(collection: String): List<Pair<String, JsonObject>> =
        data.getAsJsonObject(collection)?.entrySet()?.map { it.key to it.value.asJsonObject }.orEmpty()

    fun doc(collection: String, id: String?): JsonObject? = id?.let { data.getAsJsonObject(collection)?.getAsJsonObject(it) }

    fun now() = Instant.now().epochSecond

    private fun read(name: String): JsonElement = Seed::class.java.classLoader.getResourceAsStream(name)
        ?.reader()?.use { JsonParser.parseReader(it) } ?: error("$name is not on the class path")

    private fun resolve(e: JsonElement): JsonElement = when {
        e.isJsonObject && e.asJsonObject.has("\$time") -> JsonPrimitive(time(e.asJsonObject["\$time"].asString))
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolve(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolve(it)) } }
        else -> e
    }

    private fun time(s: String): Long {
        val m = Regex("now(?:([+-])(\\d+)([mhd]))?").matchEntire(s.trim()) ?: return Instant.parse(s).epochSecond
        if (m.groupValues[1].isEmpty()) return loadedAt
        val unit = when (m.groupValues[3]) { "m" -> 60L; "h" -> 3600L; else -> 86400L }
        return loadedAt + (if (m.groupValues[1] == "-") -1 else 1) * m.groupValues[2].toLong() * unit
    }
}

private val gson = Gson()

/** A JSON object of [pairs]; values that are not JSON elements go through Gson. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.num(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble
internal fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
internal fun JsonObject.strings(key: String): List<String> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()

/** Great-circle distance in kilometres (haversine). */
internal fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).let { it * it } + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).let { it * it }
    return 2 * 6371.0088 * asin(sqrt(a))
}
