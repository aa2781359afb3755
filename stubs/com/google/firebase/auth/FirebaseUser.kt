// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth): a user kept in memory.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

/** A signed-in user: its uid, phone number and the providers ("phone", "google.com", "facebook.com") linked to it. */
class FirebaseUser internal constructor(val uid: String, phoneNumber: String?) {
    var phoneNumber: String? = phoneNumber
        private set
    internal val providers = mutableSetOf<String>()

    /** Adds the credential's provider to this user; fails on a wrong phone code or a provider already linked. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential.uid() == null) return Tasks.forException(credential.invalid())
        if (!providers.add(credential.provider)) {
            return Tasks.forException(FirebaseException("User has already been linked to the given provider."))
        }
        if (credential is PhoneAuthCredential) phoneNumber = credential.phoneNumber
        return Tasks.forResult(AuthResult(this))
    }

    /** Replaces the phone number when the credential's code is right. */
    fun updatePhoneNumber(credential: PhoneAuthCredential): Task<Void> {
        if (credential.uid() == null) return Tasks.forException(credential.invalid())
        phoneNumber = credential.phoneNumber
        providers += credential.provider
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }

    fun unlink(provider: String): Task<AuthResult> =
        if (providers.remove(provider)) Tasks.forResult(AuthResult(this))
        else Tasks.forException(FirebaseException("User was not linked to an account with the given provider."))

    /** Deletes the user, which also signs it out. */
    fun delete(): Task<Void> {
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser === this) auth.signOut()
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }
}
