// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth).
package com.google.firebase.auth

/**
 * A credential of one provider. [uid] gives the user it signs in, or null when it is not valid;
 * a token credential's uid is "uid_" + provider short name + "_" + a number derived from the token.
 */
open class AuthCredential internal constructor(val provider: String, private val token: String?) {
    internal open fun uid(): String? = token?.let { "uid_${provider.substringBefore('.')}_${Integer.toHexString(it.hashCode())}" }

    internal open fun invalid(): Exception = FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed or has expired.")
}
