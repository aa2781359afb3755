// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore): a
// document of the in-memory store (DocumentStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * One document. Writes apply at once and return completed tasks (their listeners run on the main
 * looper); {@code update} of a missing document fails with NOT_FOUND, as in Firestore.
 */
public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collection + "/" + id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(getPath() + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(DocumentStore.INSTANCE.snapshotOf(collection, id));
    }

    /** Replaces the document with a map or a model object (mapped as {@link DocumentSnapshot#toObject} reads it). */
    public Task<Void> set(Object data) {
        Object map = CustomClassMapper.serialize(data);
        if (!(map instanceof Map)) throw new IllegalArgumentException("Invalid data: not a map or an object");
        return DocumentStore.INSTANCE.set(collection, id, DocumentStore.cast(map));
    }

    public Task<Void> update(Map<String, Object> data) {
        return DocumentStore.INSTANCE.update(collection, id, DocumentStore.cast(CustomClassMapper.serialize(data)));
    }

    /** Updates {@code field} and further field/value pairs. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(data);
    }

    public Task<Void> delete() {
        return DocumentStore.INSTANCE.delete(collection, id);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return DocumentStore.INSTANCE.listen(null, collection, id, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).getPath().equals(getPath());
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }
}
