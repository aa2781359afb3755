// Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms.auth.api.signin).
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(
    val email: String?, val givenName: String?, val familyName: String?, val idToken: String?
) {
    companion object {
        /** The one account the stand-in signs in. */
        @JvmField
        val TEST = GoogleSignInAccount("test.user@example.com", "Test", "User", "google-id-token-test-user")
    }
}
