// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore): a copy
// of one document of the in-memory store (DocumentStore) at the time it was taken.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.Date;
import java.util.Map;

/** A document's id and data (null data = the document does not exist). Typed getters convert numbers. */
public class DocumentSnapshot {
    private final String collection;
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String collection, String id, Map<String, Object> data) {
        this.collection = collection;
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public DocumentReference getReference() {
        return new DocumentReference(collection, id);
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null if the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : DocumentStore.cast(DocumentStore.copy(data));
    }

    /** The fields themselves, for the store's query code. */
    Map<String, Object> raw() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : DocumentStore.copy(data.get(field));
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    /** The document as a model object, or null if it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.toObject(data, valueType);
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v == null || type.isInstance(v)) return type.cast(v);
        throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
    }
}
