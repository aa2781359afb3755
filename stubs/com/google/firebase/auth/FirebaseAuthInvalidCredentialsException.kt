// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (com.google.firebase.auth).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

/** A wrong verification code, a malformed phone number or a bad credential. */
class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)
