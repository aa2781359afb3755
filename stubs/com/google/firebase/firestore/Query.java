// Stand-in for Cloud Firestore's Query (com.google.firebase:firebase-firestore): filters, ordering
// and limits run by the in-memory store (DocumentStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * An immutable query on one collection. Filters follow Firestore: a document lacking the field
 * never matches; range filters compare values of the same kind only (numbers, strings, timestamps,
 * booleans); numbers compare by value (1 == 1.0). Results are ordered by document id unless
 * ordered by fields (documents lacking an ordered field are left out), then cut to the limit.
 */
public class Query {
    /** Sort direction of {@link #orderBy(String, Direction)}. */
    public enum Direction { ASCENDING, DESCENDING }

    private static final class Filter {
        final String field;
        final String op;
        final Object value;

        Filter(String field, String op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    final String path;
    private final List<Filter> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(String path, List<Filter> filters, List<Object[]> orders, long limit) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query where(String field, String op, Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, op, CustomClassMapper.serialize(value)));
        return new Query(path, f, orders, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, "==", value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(field, "!=", value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, "<", value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(field, "<=", value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, ">", value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, ">=", value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, "array-contains", value);
    }

    public Query whereIn(String field, List<? extends Object> values) {
        return where(field, "in", values);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[] {field, direction});
        return new Query(path, filters, o, limit);
    }

    public Query limit(long limit) {
        return new Query(path, filters, orders, limit);
    }

    /** Completes at once with the matching documents; listeners added to the task run on the main looper. */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(DocumentStore.INSTANCE.runQuery(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return DocumentStore.INSTANCE.listen(this, path, null, listener);
    }

    boolean matches(Map<String, Object> data) {
        for (Filter f : filters) {
            Object v = field(data, f.field);
            if (v == MISSING) return false;
            boolean ok;
            switch (f.op) {
                case "==": ok = same(v, f.value); break;
                case "!=": ok = v != null && !same(v, f.value); break;
                case "array-contains": ok = v instanceof List && ((List<?>) v).stream().anyMatch(x -> same(x, f.value)); break;
                case "in": ok = ((List<?>) f.value).stream().anyMatch(x -> same(v, x)); break;
                default:
                    if (rank(v) != rank(f.value) || rank(v) == 0 || rank(v) > 4) return false;
                    int c = compare(v, f.value);
                    ok = f.op.equals("<") ? c < 0 : f.op.equals("<=") ? c <= 0 : f.op.equals(">") ? c > 0 : c >= 0;
            }
            if (!ok) return false;
        }
        return true;
    }

    void sortAndLimit(List<QueryDocumentSnapshot> docs) {
        Comparator<QueryDocumentSnapshot> cmp = null;
        for (Object[] o : orders) {
            String f = (String) o[0];
            docs.removeIf(d -> field(d.raw(), f) == MISSING);
            Comparator<QueryDocumentSnapshot> c = (a, b) -> compare(field(a.raw(), f), field(b.raw(), f));
            if (o[1] == Direction.DESCENDING) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        if (cmp != null) docs.sort(cmp.thenComparing(QueryDocumentSnapshot::getId));
        if (limit >= 0 && docs.size() > limit) docs.subList((int) limit, docs.size()).clear();
    }

    private static final Object MISSING = new Object();

    /** The value at a dotted field path, or MISSING. */
    private static Object field(Map<String, Object> data, String path) {
        Object v = data;
        for (String part : path.split("\\.")) {
            if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(part)) return MISSING;
            v = ((Map<?, ?>) v).get(part);
        }
        return v;
    }

    /** Firestore's order of value kinds: null, boolean, number, timestamp, string, others. */
    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3
                : v instanceof String ? 4 : 5;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 2) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 1 || ra == 3 || ra == 4) return ((Comparable<Object>) a).compareTo(b);
        return 0;
    }

    /** Firestore equality: numbers by value, other values by equals. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }
}
