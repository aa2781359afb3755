// Stands in for the Kotlin extensions of Firebase Dynamic Links (com.google.firebase.dynamiclinks.ktx).
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()

fun DynamicLink.Builder.androidParameters(packageName: String, init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
    // Only the package name is kept, as apn; the library puts the whole built parameters on the
    // link.
    DynamicLink.AndroidParameters.Builder(packageName).apply(init)
    parameters["apn"] = packageName
}

fun DynamicLink.Builder.iosParameters(bundleId: String, init: DynamicLink.IosParameters.Builder.() -> Unit) {
    val ios = DynamicLink.IosParameters.Builder(bundleId).apply(init)
    parameters["ibi"] = bundleId
    ios.appStoreId?.let { parameters["isi"] = it }
}
