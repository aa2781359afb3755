/*
 * Gson TypeToken that captures Map<String, Any>, for reading JSON into string-keyed maps.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import com.google.gson.reflect.TypeToken

private class FirebaseGetDataSerializeToMapToken : TypeToken<Map<String, Any>>(){
}
