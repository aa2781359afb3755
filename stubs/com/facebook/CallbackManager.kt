// Stand-in for Facebook's CallbackManager (com.facebook).
package com.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginResult

/**
 * Routes the login screen's activity result to the callback a LoginButton registered: RESULT_OK
 * gives a LoginResult with the test token [LoginResult.TEST_TOKEN], any other result a cancel.
 */
class CallbackManager private constructor() {
    internal var loginCallback: FacebookCallback<LoginResult>? = null

    /** True when [requestCode] is the login screen's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LOGIN_REQUEST_CODE) return false
        val callback = loginCallback ?: return true
        if (resultCode == Activity.RESULT_OK) callback.onSuccess(LoginResult(AccessToken(LoginResult.TEST_TOKEN)))
        else callback.onCancel()
        return true
    }

    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }

    companion object {
        /** The request code the login screen is started with. */
        const val LOGIN_REQUEST_CODE = 64206
    }
}
