// Stand-in for Cloud Firestore's FieldValue (com.google.firebase:firebase-firestore): sentinels
// that the in-memory store (DocumentStore) resolves when it applies a write.
package com.google.firebase.firestore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A write sentinel. Models keep {@link #serverTimestamp()} as a default value and the app stores
 * them with Gson and in Parcels, so this is a plain serializable object: Gson writes it as
 * {@code {"firestoreFieldValue":"serverTimestamp"}}, and a map of that shape written back to the
 * store counts as the same sentinel.
 */
public final class FieldValue implements Serializable {
    static final String KEY = "firestoreFieldValue";

    final String firestoreFieldValue;
    final List<Object> elements;

    FieldValue(String op, List<Object> elements) {
        this.firestoreFieldValue = op;
        this.elements = elements;
    }

    /** The time at which the store applies the write, read back as a Timestamp. */
    public static FieldValue serverTimestamp() {
        return new FieldValue("serverTimestamp", null);
    }

    /** Adds each element not already present to the array field. */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue("arrayUnion", new ArrayList<>(Arrays.asList(elements)));
    }

    /** Removes every occurrence of each element from the array field. */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue("arrayRemove", new ArrayList<>(Arrays.asList(elements)));
    }
}
