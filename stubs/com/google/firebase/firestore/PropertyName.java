// Stand-in for Cloud Firestore's PropertyName (com.google.firebase:firebase-firestore): the
// document key a model property maps to, read by the object mapping of this package.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the document key of a field or of its getter/setter (Kotlin: {@code @get:}/{@code @set:}). */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
