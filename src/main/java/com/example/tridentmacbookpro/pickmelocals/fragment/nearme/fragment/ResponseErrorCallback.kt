/*
 * Serves as a two-string callback whose body takes no action on the response or error it receives.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment

internal object ResponseErrorCallback : (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
    }
}
