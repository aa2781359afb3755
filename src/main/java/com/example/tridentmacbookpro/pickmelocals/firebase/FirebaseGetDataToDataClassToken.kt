/*
 * Gson TypeToken that captures the type Any, visible only in this file.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import com.google.gson.reflect.TypeToken

private class FirebaseGetDataToDataClassToken : TypeToken<Any>() {
}
