/*
 * Copies a callback's integer result into the fragment's pickMeLocals deliveryOption, ignoring the
 * message, and throws if pickMeLocals is null.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment

internal class DeliveryOptionCallback(private val fragment: NearMeFragment) : (Int, String) -> Unit {
    override fun invoke(responseString: Int, err: String) {
        fragment.pickMeLocals!!.deliveryOption = responseString
    }
}
