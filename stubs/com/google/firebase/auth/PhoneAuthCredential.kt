// Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase.auth).
package com.google.firebase.auth

/** A verification id (which names the phone number) and the code the user typed. */
class PhoneAuthCredential internal constructor(private val verificationId: String, val smsCode: String?) :
    AuthCredential("phone", null) {
    internal val phoneNumber: String get() = "+" + verificationId.removePrefix(PhoneAuthProvider.ID_PREFIX)

    /** "uid_" + the number's digits when [smsCode] is the number's code, else null. */
    override fun uid(): String? =
        if (verificationId.startsWith(PhoneAuthProvider.ID_PREFIX) && smsCode == PhoneAuthProvider.codeFor(phoneNumber)) {
            "uid_" + phoneNumber.drop(1)
        } else null

    override fun invalid(): Exception = FirebaseAuthInvalidCredentialsException(
        "The sms verification code used to create the phone auth credential is invalid. Please resend the verification code sms and be sure to use the verification code provided by the user."
    )
}
