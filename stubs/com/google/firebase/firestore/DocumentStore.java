// Stand-in for the Cloud Firestore backend (com.google.firebase:firebase-firestore): the in-memory
// document store behind FirebaseFirestore, loaded at first use from the class-path seed
// "seed/backend.json" ({ collection: { documentId: { field: value } } }, timestamps as {"$time": ...}).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Documents by collection path ("Order", or "Order/x/Sub" for a subcollection) and id. Values are
 * kept as Firestore holds them: String, Boolean, Long, Double, Timestamp, List and Map. Reads hand
 * out copies. Snapshot listeners get a snapshot on the main looper once on registration and after
 * every write that touches their document, or a document matching their query before or after the
 * write.
 */
final class DocumentStore {
    static final DocumentStore INSTANCE = new DocumentStore();
    private static final Pattern RELATIVE_TIME = Pattern.compile("now(?:([+-])(\\d+)([mhd]))?");

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private boolean loaded;

    /** A listener on one document (query == null) or on a query. */
    private final class Registration implements ListenerRegistration {
        final Query query;
        final String collection;
        final String id;
        final EventListener<Object> listener;
        volatile boolean active = true;

        Registration(Query query, String collection, String id, EventListener<Object> listener) {
            this.query = query;
            this.collection = collection;
            this.id = id;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
            registrations.remove(this);
        }

        /** Takes the snapshot now and hands it to the listener on the main looper. */
        void fire() {
            Object snapshot = query != null ? runQuery(query) : snapshotOf(collection, id);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }
    }

    private synchronized void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        InputStream in = DocumentStore.class.getClassLoader().getResourceAsStream("seed/backend.json");
        if (in == null) {
            Log.w("FirestoreStub", "seed/backend.json not on the class path: the store starts empty");
            return;
        }
        Map<?, ?> root = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        Instant now = Instant.now();
        for (Map.Entry<?, ?> c : root.entrySet()) {
            TreeMap<String, Map<String, Object>> docs = docs((String) c.getKey());
            for (Map.Entry<?, ?> d : ((Map<?, ?>) c.getValue()).entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) fromSeed(d.getValue(), now);
                docs.put((String) d.getKey(), data);
            }
        }
    }

    /** Seed value to stored value: {"$time": "now-2d"|"now+3h"|"now"|ISO-8601} becomes a Timestamp. */
    private static Object fromSeed(Object v, Instant now) {
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            if (m.size() == 1 && m.get("$time") instanceof String) {
                String s = (String) m.get("$time");
                Matcher r = RELATIVE_TIME.matcher(s);
                if (!r.matches()) return new Timestamp(Date.from(Instant.parse(s)));
                if (r.group(1) == null) return new Timestamp(Date.from(now));
                long n = Long.parseLong(r.group(2)) * ("-".equals(r.group(1)) ? -1 : 1);
                Duration d = "m".equals(r.group(3)) ? Duration.ofMinutes(n)
                        : "h".equals(r.group(3)) ? Duration.ofHours(n) : Duration.ofDays(n);
                return new Timestamp(Date.from(now.plus(d)));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), fromSeed(e.getValue(), now));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) v) out.add(fromSeed(e, now));
            return out;
        }
        return v;
    }

    /** Deep copy of a stored value (maps and lists; other values are immutable). */
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) v) out.add(copy(e));
            return out;
        }
        return v;
    }

    private TreeMap<String, Map<String, Object>> docs(String collection) {
        return collections.computeIfAbsent(collection, k -> new TreeMap<>());
    }

    synchronized DocumentSnapshot snapshotOf(String collection, String id) {
        ensureLoaded();
        Map<String, Object> data = docs(collection).get(id);
        return new DocumentSnapshot(collection, id, data == null ? null : DocumentStore.<Map<String, Object>>cast(copy(data)));
    }

    synchronized QuerySnapshot runQuery(Query q) {
        ensureLoaded();
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs(q.path).entrySet()) {
            if (q.matches(e.getValue())) {
                out.add(new QueryDocumentSnapshot(q.path, e.getKey(), cast(copy(e.getValue()))));
            }
        }
        q.sortAndLimit(out);
        return new QuerySnapshot(out);
    }

    /** Registers a listener on a document (query null) or a query, and fires it once. */
    @SuppressWarnings("unchecked")
    ListenerRegistration listen(Query query, String collection, String id, EventListener<?> listener) {
        Registration r = new Registration(query, collection, id, (EventListener<Object>) listener);
        registrations.add(r);
        r.fire();
        return r;
    }

    /** Writes the whole document (set) from serialized data, resolving FieldValue sentinels. */
    Task<Void> set(String collection, String id, Map<String, Object> data) {
        return write(collection, id, old -> cast(resolve(data, null)));
    }

    /** Updates fields (dotted paths reach into maps) of an existing document. */
    Task<Void> update(String collection, String id, Map<String, Object> fields) {
        return write(collection, id, old -> {
            if (old == null) return null;
            Map<String, Object> doc = cast(copy(old));
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                String[] path = e.getKey().split("\\.");
                Map<String, Object> m = doc;
                for (int i = 0; i < path.length - 1; i++) {
                    Object next = m.get(path[i]);
                    if (!(next instanceof Map)) m.put(path[i], next = new LinkedHashMap<String, Object>());
                    m = cast(next);
                }
                String last = path[path.length - 1];
                Object value = resolve(e.getValue(), m.get(last));
                if (value == DELETE) m.remove(last); else m.put(last, value);
            }
            return doc;
        });
    }

    Task<Void> delete(String collection, String id) {
        return write(collection, id, old -> DELETE);
    }

    private static final Object DELETE = new Object();

    private interface Change {
        Object apply(Map<String, Object> old);
    }

    private Task<Void> write(String collection, String id, Change change) {
        Map<String, Object> old;
        Object result;
        synchronized (this) {
            ensureLoaded();
            old = docs(collection).get(id);
            result = change.apply(old);
            if (result == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + collection + "/" + id, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            // Firestore itself does not change a written document; here a write to "Order" may
            // gain a Display_Order_Id inside the same lock, before any listener fires.
            if (result != DELETE && collection.equals("Order")) numberIfPlaced(old, cast(result));
            if (result == DELETE) docs(collection).remove(id); else docs(collection).put(id, cast(result));
        }
        Map<String, Object> now = result == DELETE ? null : cast(result);
        for (Registration r : registrations) {
            if (!r.collection.equals(collection)) continue;
            if (r.query == null ? r.id.equals(id)
                    : (old != null && r.query.matches(old)) || (now != null && r.query.matches(now))) {
                r.fire();
            }
        }
        // The task is already complete when returned, whereas the library's write task completes
        // only once the backend has acknowledged the write.
        return Tasks.forResult(null);
    }

    /**
     * The server's part in placing an order: an order that becomes placed (status 2) without a
     * Display_Order_Id gets the next number after the highest one in "Order".
     */
    private void numberIfPlaced(Map<String, Object> old, Map<String, Object> order) {
        Object number = order.get("Display_Order_Id");
        if (!isPlaced(order) || isPlaced(old) || (number != null && !number.toString().isEmpty())) return;
        long highest = 0;
        for (Map<String, Object> o : docs("Order").values()) {
            String n = String.valueOf(o.get("Display_Order_Id"));
            if (n.matches("\\d+")) highest = Math.max(highest, Long.parseLong(n));
        }
        order.put("Display_Order_Id", String.valueOf(highest + 1));
    }

    private static boolean isPlaced(Map<String, Object> order) {
        return order != null && order.get("Ref_Order_Status_Id") instanceof Number
                && ((Number) order.get("Ref_Order_Status_Id")).longValue() == 2;
    }

    /** Replaces FieldValue sentinels in a serialized value; {@code old} is the value it replaces. */
    private static Object resolve(Object v, Object old) {
        if (v instanceof FieldValue) {
            FieldValue f = (FieldValue) v;
            List<Object> list = new ArrayList<>();
            if (old instanceof List) list.addAll(cast(old));
            switch (f.firestoreFieldValue) {
                case "serverTimestamp":
                    // The device clock is used and the value is stored at once; in the library the
                    // server sets the time, and by default local snapshots read the field as null
                    // until then.
                    return Timestamp.now();
                case "arrayUnion":
                    for (Object e : f.elements) {
                        Object s = CustomClassMapper.serialize(e);
                        if (list.stream().noneMatch(x -> Query.same(x, s))) list.add(s);
                    }
                    return list;
                case "arrayRemove":
                    for (Object e : f.elements) {
                        Object s = CustomClassMapper.serialize(e);
                        list.removeIf(x -> Query.same(x, s));
                    }
                    return list;
                default:
                    return DELETE;
            }
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : DocumentStore.<Map<String, Object>>cast(v).entrySet()) {
                Object r = resolve(e.getValue(), null);
                // A sentinel that resolves to a deletion just drops its key, even in a set, where
                // the library rejects FieldValue.delete() in a set without merge.
                if (r != DELETE) out.put(e.getKey(), r);
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) v) out.add(resolve(e, null));
            return out;
        }
        return v;
    }

    /** Back to the seed's content, with every listener dropped (for tests, which share one JVM). */
    synchronized void reset() {
        for (Registration r : registrations) r.remove();
        collections.clear();
        loaded = false;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }
}
