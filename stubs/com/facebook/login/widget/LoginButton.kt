// Stand-in for Facebook Login's LoginButton (com.facebook.login.widget): a plain Button.
package com.facebook.login.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.widget.Button
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

/**
 * A click starts the login screen's intent for result (request code
 * [CallbackManager.LOGIN_REQUEST_CODE]); nothing answers it here, so whoever plays the user returns
 * the result, which the activity hands to its CallbackManager.
 */
class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    private var permissions = listOf<String>()

    init {
        if (text.isNullOrEmpty()) text = "Continue with Facebook"
    }

    fun setReadPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbackManager.loginCallback = callback
    }

    override fun performClick(): Boolean {
        var c = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        (c as? Activity)?.startActivityForResult(
            Intent("com.facebook.LOGIN").putExtra("permissions", permissions.toTypedArray()),
            CallbackManager.LOGIN_REQUEST_CODE
        )
        return super.performClick()
    }
}
