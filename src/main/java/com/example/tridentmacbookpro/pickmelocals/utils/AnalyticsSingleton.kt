/*
 * Reports the current screen name to Firebase Analytics, creating the client once and reusing it
 * for all later calls.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * [AnalyticsSingleton] singleton for setting Firebase Analytics
 *
 */
class AnalyticsSingleton {
    companion object {
        private var mFirebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Synchronization makes concurrent first calls create only one client.
         */
        @Synchronized
        fun getInstance(mCtx: Context, name: String) {
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mCtx)
            }
            // The cast means callers must pass an Activity; any other Context throws here.
            return mFirebaseAnalytics!!.setCurrentScreen((mCtx as Activity?)!!, name, null /* class override */)

        }
    }
}
