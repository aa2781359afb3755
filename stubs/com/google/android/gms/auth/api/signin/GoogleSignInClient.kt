// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin).
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class GoogleSignInClient internal constructor() {
    /**
     * The account picker's intent, for startActivityForResult. Nothing answers it here: whoever
     * plays the user returns a result (any data intent picks the test account).
     */
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    fun signOut(): Task<Void> = TaskCompletionSource<Void>().apply { setResult(null) }.task
}
