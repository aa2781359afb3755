/*
 * Callback that takes a response and an error string and ignores both.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

internal object CustomerStoreCityIdUpdateCallback : (String, String) -> Unit {
    override fun invoke(response: String, responseError: String) {
    }
}
