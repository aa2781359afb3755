// Stand-in for Facebook Login's LoginManager (com.facebook.login).
package com.facebook.login

class LoginManager private constructor() {
    /** Nothing is kept between logins, so there is nothing to end. */
    fun logOut() {}

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
