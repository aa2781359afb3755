// Stand-in for Cloud Firestore's QueryDocumentSnapshot (com.google.firebase:firebase-firestore).
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result: it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String collection, String id, Map<String, Object> data) {
        super(collection, id, data);
    }
}
