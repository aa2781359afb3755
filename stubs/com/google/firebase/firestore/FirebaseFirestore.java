// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore): the
// entry point to the in-memory document store (DocumentStore), seeded from seed/backend.json.
package com.google.firebase.firestore;

/** The one database; its data loads from the seed at first use. */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /**
     * Not in Firestore: puts the store back to the seed's content and drops every snapshot
     * listener, so tests sharing one JVM start from the same data.
     */
    public static void resetToSeed() {
        DocumentStore.INSTANCE.reset();
    }
}
