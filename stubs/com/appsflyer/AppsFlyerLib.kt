// Stand-in for the AppsFlyer attribution SDK (an ad-measurement service, not rebuilt here; the
// served SDK needs Xiaomi's referrer library, which no registry serves). It sends nothing.
package com.appsflyer

import android.content.Context

/** The SDK's entry point, with the calls the app makes; none of them reports anywhere. */
class AppsFlyerLib private constructor() {

    fun init(key: String, conversionListener: Any?, context: Context): AppsFlyerLib = this

    fun start(context: Context) {}

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
