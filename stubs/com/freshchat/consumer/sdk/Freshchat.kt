// Stand-in for Freshchat (com.freshchat.consumer.sdk), the support-chat service: keeps config, user and properties in memory.
package com.freshchat.consumer.sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/** No chat service is reached: showConversations opens nothing and Freshchat pushes are dropped. */
class Freshchat private constructor() {
    var config: FreshchatConfig? = null
        private set
    var user = FreshchatUser()
    val userProperties = mutableMapOf<String, String>()
    var pushToken: String? = null
        private set

    fun init(config: FreshchatConfig) {
        this.config = config
    }

    fun setUserProperties(properties: Map<String, String>) {
        userProperties += properties
    }

    fun setPushRegistrationToken(token: String) {
        pushToken = token
    }

    companion object {
        private val instance = Freshchat()

        @JvmStatic
        fun getInstance(context: Context) = instance

        /** Would open the chat screen; the stand-in has none, so nothing starts. */
        @JvmStatic
        fun showConversations(context: Context) {}

        @JvmStatic
        fun trackEvent(context: Context, name: String, properties: Map<String, *>) {}

        /** A Freshchat push carries data "source" = "freshchat_user". */
        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage) = message.data["source"] == "freshchat_user"

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {}
    }
}
