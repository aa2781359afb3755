// Stand-in for Facebook Login's LoginResult (com.facebook.login).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult internal constructor(val accessToken: AccessToken) {
    companion object {
        /** The token of the one test account the stand-in signs in. */
        const val TEST_TOKEN = "facebook-access-token-test-user"
    }
}
