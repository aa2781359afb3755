// Stands in for Firebase Realtime Database (com.google.firebase.database): a working in-memory
// JSON tree with push keys, set/update, value listeners (fired on the main looper when the data
// under their location changes) and orderByChild/equalTo queries. Objects map through Gson.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.PropertyName
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.util.Random
import java.util.TreeMap

/**
 * The database. Every instance, whatever its URL, reads and writes the same tree: the app has one
 * project, and its chat is written through [getInstance] and may be read through either.
 */
class FirebaseDatabase private constructor() {
    /** The root of the tree. */
    val reference: DatabaseReference get() = DatabaseReference(emptyList())

    fun getReference(path: String): DatabaseReference = reference.child(path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic fun getInstance(): FirebaseDatabase = instance

        @JvmStatic fun getInstance(url: String): FirebaseDatabase = instance
    }
}

/** Calls back with the data at a location, once or on every change. */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

/** A failed read; the in-memory tree never cancels a listener, so none is made here. */
class DatabaseError(val code: Int, val message: String) {
    fun toException(): DatabaseException = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)

/**
 * The data at one location when it was read: [value] is a String, Long, Double, Boolean, List or a
 * Map of children (in key order, or in the query's order), or null when nothing is there.
 */
class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    fun exists(): Boolean = value != null

    /** Maps the value onto [valueType] by Gson, field names being the keys. */
    fun <T> getValue(valueType: Class<T>): T? =
        if (value == null) null else Tree.gson.fromJson(Tree.gson.toJsonTree(value), valueType)
}

/**
 * A location, optionally ordered by a child and filtered to children whose [orderBy] value equals
 * the one given to [equalTo].
 */
open class Query internal constructor(
    internal val path: List<String>,
    private val orderBy: List<String>? = null,
    private val filtered: Boolean = false,
    private val equal: Any? = null
) {
    fun orderByChild(path: String): Query = Query(this.path, Tree.split(path))

    /** Takes a String, a number or a Boolean; numbers compare by value. */
    fun equalTo(value: Any?): Query = Query(path, orderBy, true, value)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        Tree.listen(this, listener, false)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        Tree.listen(this, listener, true)
    }

    fun removeEventListener(listener: ValueEventListener) {
        Tree.unlisten(listener)
    }

    /** Reads the snapshot this query gives now; the caller holds the tree's lock. */
    internal fun read(): DataSnapshot {
        val data = Tree.copy(Tree.get(path))
        val by = orderBy
        if (by == null || data !is Map<*, *>) return DataSnapshot(path.lastOrNull(), data)
        val picked = data.entries.filter { !filtered || Tree.same(Tree.get(by, it.value), equal) }
            .sortedWith { a, b -> Tree.compare(Tree.get(by, a.value), Tree.get(by, b.value)) }
        return DataSnapshot(path.lastOrNull(), if (picked.isEmpty()) null else picked.associateTo(LinkedHashMap()) { it.key to it.value })
    }
}

/** A location in the tree; writes complete at once and their Tasks call back on the main looper. */
class DatabaseReference internal constructor(path: List<String>) : Query(path) {
    /** The last path segment, null at the root. */
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(path + Tree.split(pathString))

    /** A child under a new key that sorts after every key pushed before it. */
    fun push(): DatabaseReference = DatabaseReference(path + Tree.pushId())

    /** Writes [value] (a primitive, a Map or an object with fields) here; null removes. */
    fun setValue(value: Any?): Task<Void> {
        Tree.write(mapOf(path to Tree.plain(value)))
        return Tree.done()
    }

    /** Writes each key (a relative path) of [update], leaving other children as they are. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        Tree.write(update.entries.associate { (k, v) -> path + Tree.split(k) to Tree.plain(v) })
        return Tree.done()
    }
}

/** The shared tree, its listeners and the helpers that convert values. */
internal object Tree {
    /** Objects are kept under the keys their getters name with PropertyName (the app's models use Firestore's). */
    val gson: Gson = GsonBuilder().setFieldNamingStrategy { f ->
        f.declaringClass.methods.firstOrNull { it.name.equals("get" + f.name, true) }
            ?.getAnnotation(PropertyName::class.java)?.value ?: f.name
    }.create()
    private val root = TreeMap<String, Any?>()

    private class Listening(val query: Query, val listener: ValueEventListener, val once: Boolean) {
        var last: Any? = Unit
    }

    private val listening = ArrayList<Listening>()

    /** A finished write. */
    fun done(): Task<Void> = TaskCompletionSource<Void>().apply { setResult(null) }.task

    fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    fun get(path: List<String>, from: Any? = root): Any? =
        path.fold(from) { node, k -> (node as? Map<*, *>)?.get(k) }

    @Suppress("UNCHECKED_CAST")
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> TreeMap(v.mapValues { copy(it.value) } as Map<String, Any?>)
        is List<*> -> v.map { copy(it) }
        else -> v
    }

    /** A value as the tree keeps it, through Gson for objects. */
    fun plain(value: Any?): Any? = plain(gson.toJsonTree(value))

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.entrySet().mapNotNull { (k, v) -> plain(v)?.let { k to it } }
            .toMap(TreeMap()).ifEmpty { null }
        e.isJsonArray -> e.asJsonArray.map { plain(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asNumber.let { n ->
            if ((n is Double || n is Float) && n.toDouble() != Math.floor(n.toDouble())) n.toDouble() else n.toLong()
        }
        else -> e.asString
    }

    /** Applies every write, then tells the listeners whose data changed. */
    @Suppress("UNCHECKED_CAST")
    fun write(values: Map<List<String>, Any?>) = synchronized(this) {
        for ((path, value) in values) {
            if (path.isEmpty()) {
                root.clear()
                (value as? Map<String, Any?>)?.let { root.putAll(it) }
                continue
            }
            var node: MutableMap<String, Any?> = root
            val trail = ArrayList<MutableMap<String, Any?>>()
            for (k in path.dropLast(1)) {
                trail.add(node)
                node = node[k] as? MutableMap<String, Any?> ?: TreeMap<String, Any?>().also { node[k] = it }
            }
            if (value == null) node.remove(path.last()) else node[path.last()] = value
            for (i in trail.indices.reversed()) if ((trail[i][path[i]] as Map<*, *>).isEmpty()) trail[i].remove(path[i])
        }
        listening.toList().forEach { deliver(it) }
    }

    fun listen(query: Query, listener: ValueEventListener, once: Boolean) = synchronized(this) {
        Listening(query, listener, once).also { listening.add(it) }.let { deliver(it) }
    }

    fun unlisten(listener: ValueEventListener) = synchronized(this) { listening.removeAll { it.listener === listener } }

    /** Posts the query's snapshot to the main looper when it differs from the one last sent. */
    private fun deliver(l: Listening) {
        val snapshot = l.query.read()
        if (snapshot.value == l.last) return
        l.last = snapshot.value
        if (l.once) listening.remove(l)
        Handler(Looper.getMainLooper()).post {
            if (l.once || synchronized(this) { l in listening }) l.listener.onDataChange(snapshot)
        }
    }

    fun same(a: Any?, b: Any?) = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    /** The database's order of child values: null, booleans, numbers, strings, then maps. */
    fun compare(a: Any?, b: Any?): Int {
        fun rank(v: Any?) = when (v) { null -> 0; is Boolean -> 1; is Number -> 2; is String -> 3; else -> 4 }
        if (rank(a) != rank(b)) return rank(a) - rank(b)
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }

    private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private val random = Random()
    private var lastPushTime = 0L
    private val lastRandom = IntArray(12)

    /** 8 characters of time and 12 random ones, raised by one when the time is the same. */
    @Synchronized fun pushId(): String {
        var now = System.currentTimeMillis()
        if (now != lastPushTime) {
            for (i in 0 until 12) lastRandom[i] = random.nextInt(64)
        } else {
            var i = 11
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0
            if (i >= 0) lastRandom[i]++
        }
        lastPushTime = now
        val time = CharArray(8)
        for (i in 7 downTo 0) time[i] = PUSH_CHARS[(now % 64).toInt()].also { now /= 64 }
        return String(time) + lastRandom.joinToString("") { PUSH_CHARS[it].toString() }
    }
}
