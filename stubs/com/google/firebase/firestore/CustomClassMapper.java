// Stand-in for Cloud Firestore's object mapping (com.google.firebase:firebase-firestore): converts
// documents to model objects and model objects to documents for the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a model's fields (of the class and its superclasses) to document keys: the key is the
 * {@link PropertyName} on the field or on its getter/setter, else the field's own name
 * ({@code Product_Name}); on reading, a key differing only in the case of its first letter also
 * matches. {@link Exclude} leaves a property out; a null {@link ServerTimestamp} property is written
 * as the time of the write. Numbers convert to the field's type; Timestamps read into Timestamp,
 * Date or Any fields; lists and maps convert their elements to the declared element type.
 */
final class CustomClassMapper {
    private static final class Prop {
        final Field field;
        final String key;
        final boolean serverTimestamp;

        Prop(Field field, String key, boolean serverTimestamp) {
            this.field = field;
            this.key = key;
            this.serverTimestamp = serverTimestamp;
        }
    }

    private static final Map<Class<?>, List<Prop>> PROPS = new ConcurrentHashMap<>();

    private CustomClassMapper() {
    }

    /** Converts a model, map, list or plain value to what the store keeps (Long, Double, Timestamp, ...). */
    @SuppressWarnings("unchecked")
    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp
                || o instanceof FieldValue) return o;
        // Short and Byte values are widened to Long here, where the library refuses numbers of
        // those types.
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Number) return ((Number) o).doubleValue();
        // A Character is stored as a one-letter String, where the library refuses Characters.
        if (o instanceof Character) return o.toString();
        if (o instanceof Date) return new Timestamp((Date) o);
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<?, ?> in = (Map<?, ?>) o;
            if (in.get(FieldValue.KEY) instanceof String) {
                Object elements = in.get("elements");
                return new FieldValue((String) in.get(FieldValue.KEY),
                        elements instanceof List ? (List<Object>) serialize(elements) : null);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            // Keys of any type are turned into strings, where the library refuses maps with
            // non-string keys.
            for (Map.Entry<?, ?> e : in.entrySet()) out.put(String.valueOf(e.getKey()), serialize(e.getValue()));
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object e : (Collection<?>) o) out.add(serialize(e));
            return out;
        }
        // Arrays are stored as lists here, where the library refuses to serialize arrays.
        if (o.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(o); i++) out.add(serialize(java.lang.reflect.Array.get(o, i)));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            // Property values are read straight from the fields, so getters are never called,
            // unlike the library, which reads each property through its public getter.
            for (Prop p : props(o.getClass())) {
                Object v = p.field.get(o);
                out.put(p.key, v == null && p.serverTimestamp ? FieldValue.serverTimestamp() : serialize(v));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /** Builds an instance of {@code type} from a document's data (through its no-argument constructor). */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(convert(data, type));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Type type) {
        if (v == null) return null;
        if (type instanceof WildcardType) return convert(v, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> out = new ArrayList<>();
                for (Object e : expect(v, List.class, type)) out.add(convert(e, p.getActualTypeArguments()[0]));
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) expect(v, Map.class, type)).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), p.getActualTypeArguments()[1]));
                }
                return out;
            }
            return convert(v, raw);
        }
        if (!(type instanceof Class)) return DocumentStore.copy(v);
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return DocumentStore.copy(v);
        if (c == String.class) return expect(v, String.class, c);
        if (c == Boolean.class || c == boolean.class) return expect(v, Boolean.class, c);
        if (c == Integer.class || c == int.class) {
            Number n = expect(v, Number.class, c);
            if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                throw new RuntimeException("Numeric value out of 32-bit integer range: " + n);
            }
            return n.intValue();
        }
        if (c == Long.class || c == long.class) return expect(v, Number.class, c).longValue();
        if (c == Double.class || c == double.class) return expect(v, Number.class, c).doubleValue();
        if (c == Float.class || c == float.class) return expect(v, Number.class, c).floatValue();
        if (c == Timestamp.class) return expect(v, Timestamp.class, c);
        if (c == Date.class) return expect(v, Timestamp.class, c).toDate();
        if (c.isEnum()) return Enum.valueOf((Class<Enum>) c, expect(v, String.class, c));
        if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) return DocumentStore.copy(v);
        Map<String, Object> data = expect(v, Map.class, c);
        try {
            Constructor<?> ctor;
            try {
                ctor = c.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Class " + c.getName() + " does not define a no-argument constructor.");
            }
            ctor.setAccessible(true);
            Object o = ctor.newInstance();
            for (Prop p : props(c)) {
                String key = p.key;
                if (!data.containsKey(key)) key = flipFirst(key);
                // A key with no matching property is skipped silently, where the library logs a
                // warning by default.
                if (!data.containsKey(key)) continue;
                Object value = convert(data.get(key), p.field.getGenericType());
                // The field is set directly and a setter is never called, unlike the library,
                // which uses a property's public setter when it has one.
                if (value != null || !p.field.getType().isPrimitive()) p.field.set(o, value);
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + c.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T expect(Object v, Class<T> wanted, Type target) {
        if (wanted.isInstance(v)) return (T) v;
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + v.getClass().getName() + " to " + target.getTypeName());
    }

    private static String flipFirst(String s) {
        if (s.isEmpty()) return s;
        char f = s.charAt(0);
        return (Character.isUpperCase(f) ? Character.toLowerCase(f) : Character.toUpperCase(f)) + s.substring(1);
    }

    private static List<Prop> props(Class<?> c) {
        return PROPS.computeIfAbsent(c, k -> {
            List<Prop> out = new ArrayList<>();
            for (Class<?> k2 = k; k2 != null && k2 != Object.class; k2 = k2.getSuperclass()) {
                for (Field f : k2.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")) continue;
                    List<java.lang.reflect.AccessibleObject> sites = new ArrayList<>();
                    sites.add(f);
                    String cap = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
                    String[] names = f.getName().startsWith("is") && f.getName().length() > 2
                            ? new String[] {f.getName(), "set" + f.getName().substring(2), "get" + cap, "set" + cap}
                            : new String[] {"get" + cap, "set" + cap};
                    for (Method meth : k2.getDeclaredMethods()) {
                        for (String n : names) if (meth.getName().equals(n)) sites.add(meth);
                    }
                    String key = f.getName();
                    boolean excluded = false, stamp = false;
                    for (java.lang.reflect.AccessibleObject s : sites) {
                        PropertyName pn = s.getAnnotation(PropertyName.class);
                        if (pn != null) key = pn.value();
                        excluded |= s.isAnnotationPresent(Exclude.class);
                        stamp |= s.isAnnotationPresent(ServerTimestamp.class);
                    }
                    if (excluded) continue;
                    // Private fields become properties too, whereas the library maps only public
                    // fields and public getters and setters.
                    f.setAccessible(true);
                    out.add(new Prop(f, key, stamp));
                }
            }
            return out;
        });
    }
}
