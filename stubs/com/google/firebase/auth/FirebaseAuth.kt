// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth): a local sign-in state, no server.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Holds the signed-in user of this process. A phone credential signs in only with the code that
 * [PhoneAuthProvider.verifyPhoneNumber] logged for its number; Google and Facebook credentials
 * always sign in, with a uid derived from their token.
 */
class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** Completes with the user of [credential] and makes it [currentUser], or fails with a wrong code. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val uid = credential.uid() ?: return Tasks.forException(credential.invalid())
        val user = FirebaseUser(uid, (credential as? PhoneAuthCredential)?.phoneNumber)
        user.providers += credential.provider
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
