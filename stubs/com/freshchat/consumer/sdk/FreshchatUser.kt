// Stand-in for Freshchat's FreshchatUser (com.freshchat.consumer.sdk).
package com.freshchat.consumer.sdk

/** The chat user's name, email and phone, kept in memory. */
class FreshchatUser internal constructor() {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneCountryCode: String? = null
        private set
    var phone: String? = null
        private set

    fun setPhone(countryCode: String, number: String) {
        phoneCountryCode = countryCode
        phone = number
    }
}
