// Stand-in for Cloud Firestore's ServerTimestamp (com.google.firebase:firebase-firestore): a
// property that, when null, is written as the store's time of the write.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A null value of this property is written as {@link FieldValue#serverTimestamp()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ServerTimestamp {
}
