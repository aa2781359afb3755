// Stand-in for Cloud Firestore's EventListener (com.google.firebase:firebase-firestore).
package com.google.firebase.firestore;

/** Receives snapshots on the main looper: once on registration and after each change. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
