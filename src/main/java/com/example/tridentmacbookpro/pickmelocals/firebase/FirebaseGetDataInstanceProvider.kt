/*
 * Function object that returns the shared FirebaseGetData.Holder.value.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

internal class FirebaseGetDataInstanceProvider : (() -> FirebaseGetData) {
    override fun invoke(): FirebaseGetData = FirebaseGetData.Holder.value
}
