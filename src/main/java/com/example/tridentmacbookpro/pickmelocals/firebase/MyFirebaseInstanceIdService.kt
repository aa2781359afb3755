/*
 * Firebase Cloud Messaging service that, on each new token, runs the base handling and then
 * sendTokenToServer.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseInstanceIdService : FirebaseMessagingService(){


    override fun onNewToken(p0: String) {

        super.onNewToken(p0)
        sendTokenToServer()
    }


    fun sendTokenToServer(){

    }
}
