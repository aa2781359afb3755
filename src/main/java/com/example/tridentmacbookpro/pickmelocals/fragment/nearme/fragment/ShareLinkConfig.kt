/*
 * Configures a Firebase dynamic link builder for sharing a code: the deep link is the Webservices
 * long link with the code appended, under the Webservices domain prefix, with iOS and Android app
 * parameters also taken from Webservices.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment

import android.net.Uri
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

internal class ShareLinkConfig(private val code: String) : (DynamicLink.Builder) -> Unit {
    override fun invoke(shortLinkAsync: DynamicLink.Builder) = with(shortLinkAsync) {
        // The code is joined as-is, so code "ABC" gives longDynamicLink followed by "ABC".
        link = Uri.parse(Webservices.longDynamicLink + code)
        domainUriPrefix = Webservices.domain
        iosParameters(Webservices.ios) { appStoreId = "YOUR_APP_STORE_ID" }
        // Only the Android package identifier is set; every other Android option keeps its
        // default.
        androidParameters(Webservices.androidBID) {}
    }
}
