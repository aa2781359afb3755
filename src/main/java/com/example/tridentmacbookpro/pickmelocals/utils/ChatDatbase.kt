package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Where the chat lives: the Realtime Database url that FirebasePostData and the chat reads open.
 */
object ChatDatbase {
    const val chaturl = "https://chat.app.example"
}
