// Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase.auth).
package com.google.firebase.auth

object GoogleAuthProvider {
    /** A credential whose uid is derived from [idToken] (or [accessToken] when there is no id token). */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        require(idToken != null || accessToken != null) { "Must specify an idToken or an accessToken." }
        return AuthCredential("google.com", idToken ?: accessToken)
    }
}
