// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms.auth.api.signin): one fixed test identity.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient()

    /**
     * The result of [GoogleSignInClient.signInIntent]: any data means the account was picked and
     * gives [GoogleSignInAccount.TEST]; no data means the user cancelled (ApiException 12501).
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        if (data != null) Tasks.forResult(GoogleSignInAccount.TEST)
        else Tasks.forException(ApiException(Status(12501)))
}
