// Stand-in for Firebase Auth's AuthResult (com.google.firebase.auth).
package com.google.firebase.auth

/** What a sign-in or link completes with. */
class AuthResult internal constructor(val user: FirebaseUser?)
