// Stand-in for Cloud Firestore's ListenerRegistration (com.google.firebase:firebase-firestore).
package com.google.firebase.firestore;

/** A snapshot listener's registration; after {@link #remove()} the listener gets no more events. */
public interface ListenerRegistration {
    void remove();
}
