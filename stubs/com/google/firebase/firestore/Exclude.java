// Stand-in for Cloud Firestore's Exclude (com.google.firebase:firebase-firestore): a property the
// object mapping of this package neither reads nor writes.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Leaves a field (or the property of an annotated getter/setter) out of the mapping. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
