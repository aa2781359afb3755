/*
 * When the task it listens to succeeds, opens the Google sign-in screen from LoginActivity and
 * then shows the activity's progress indicator.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity

import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnSuccessListener

class SignInSuccessListener(private val client: GoogleSignInClient, private val activity: LoginActivity) :
    OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {
        val intent: Intent = client.signInIntent
        // The sign-in result comes back to the activity's onActivityResult tagged with request
        // code 100.
        activity.startActivityForResult(intent, 100)
        activity.showprogress(activity as Context)
    }

}
