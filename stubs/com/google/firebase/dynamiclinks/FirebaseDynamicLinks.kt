// Stands in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): a short link is built
// locally from its parts (the domain prefix plus a code derived from the long link), and an
// incoming link is read from the intent's data (its "link" parameter, or the data itself).
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class FirebaseDynamicLinks private constructor() {
    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    /**
     * The deep link an intent opened the app with: a short link made in this process gives its
     * long link's target; otherwise the data's "link" parameter, or the data itself; null without data.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data
        val link = data?.let { shortened[it.toString()] ?: it.getQueryParameter("link")?.let(Uri::parse) ?: it }
        return TaskCompletionSource<PendingDynamicLinkData?>().apply { setResult(link?.let(::PendingDynamicLinkData)) }.task
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        /** Short link to deep link, for the links made here. */
        internal val shortened = ConcurrentHashMap<String, Uri>()

        @JvmStatic fun getInstance(): FirebaseDynamicLinks = instance
    }
}

/** A link's parts; the long link is domainUriPrefix?link=...&apn=...&ibi=...&isi=... */
class DynamicLink private constructor() {
    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal val parameters = LinkedHashMap<String, String>()

        /** The short link: the domain prefix and the first 10 base-36 digits of the long link's SHA-256. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val prefix = domainUriPrefix?.trimEnd('/')
            val target = link
            if (prefix == null || target == null) {
                return Tasks.forException(IllegalArgumentException("link and domainUriPrefix are required"))
            }
            val long = Uri.parse(prefix).buildUpon().appendQueryParameter("link", target.toString())
                .apply { parameters.forEach { (k, v) -> appendQueryParameter(k, v) } }.build()
            val digest = MessageDigest.getInstance("SHA-256").digest(long.toString().toByteArray())
            val short = Uri.parse("$prefix/" + BigInteger(1, digest).toString(36).take(10))
            FirebaseDynamicLinks.shortened[short.toString()] = target
            return Tasks.forResult(ShortDynamicLink(short, short.buildUpon().appendQueryParameter("d", "1").build()))
        }
    }

    class AndroidParameters private constructor() {
        class Builder(val packageName: String)
    }

    class IosParameters private constructor() {
        class Builder(val bundleId: String) {
            var appStoreId: String? = null
        }
    }
}

/** A built short link; destructures as (shortLink, previewLink). */
data class ShortDynamicLink(val shortLink: Uri?, val previewLink: Uri?)

class PendingDynamicLinkData(val link: Uri?)
