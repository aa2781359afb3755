// Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase.auth): codes are logged, not sent by SMS.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Issues a 6-digit code per phone number, the same every time for a number, and writes it to the
 * log (tag "PhoneAuthStub") where the SMS would carry it.
 */
class PhoneAuthProvider private constructor() {
    /** Handed to [OnVerificationStateChangedCallbacks.onCodeSent] for a later resend. */
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    /**
     * Logs the code of [phoneNumber] and calls onCodeSent on the main looper; no code is read
     * automatically, so onCodeAutoRetrievalTimeOut follows after [timeout]. A number of fewer than
     * 8 digits fails. Every call sends a code, so a resend token changes nothing.
     */
    fun verifyPhoneNumber(phoneNumber: String, timeout: Long, unit: TimeUnit, activity: Activity,
                          callbacks: OnVerificationStateChangedCallbacks, forceResendingToken: ForceResendingToken? = null) {
        val digits = phoneNumber.filter { it.isDigit() }
        val handler = Handler(Looper.getMainLooper())
        if (digits.length < 8) {
            handler.post { callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")) }
            return
        }
        Log.i(TAG, "Verification code for +$digits: ${codeFor("+$digits")}")
        val verificationId = ID_PREFIX + digits
        handler.post { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
        handler.postDelayed({ callbacks.onCodeAutoRetrievalTimeOut(verificationId) }, unit.toMillis(timeout))
    }

    companion object {
        private const val TAG = "PhoneAuthStub"
        internal const val ID_PREFIX = "vid_"
        private val instance = PhoneAuthProvider()

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = instance

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)

        /** The code of a number written "+" and digits, e.g. "+447700900123". */
        internal fun codeFor(number: String): String = (abs(number.hashCode()) % 900000 + 100000).toString()
    }
}
