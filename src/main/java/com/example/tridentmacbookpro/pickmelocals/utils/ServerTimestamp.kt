/*
 * Wraps one nullable Date that Firestore fills with its server write time when the field is sent
 * as null.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import java.util.Date

class ServerTimestamp {

    @com.google.firebase.firestore.ServerTimestamp
    private var date: Date? = null

    constructor(date: Date? = null) {
        this.date = date
    }

    fun getDate(): Date? {
        return date
    }

    fun setDate(date: Date?) {
        this.date = date
    }


}
