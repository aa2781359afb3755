// Stand-in for Firebase Auth's FacebookAuthProvider (com.google.firebase.auth).
package com.google.firebase.auth

object FacebookAuthProvider {
    /** A credential whose uid is derived from [accessToken]. */
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}
