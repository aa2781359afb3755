// Stand-in for Facebook's GraphRequest (com.facebook): the "me" request answers the test profile.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class GraphRequest private constructor(private val callback: GraphJSONObjectCallback) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Answers on the main looper with the test profile (id, first_name, last_name, email). */
    fun executeAsync() {
        val me = JSONObject().put("id", "1000000001").put("first_name", "Test").put("last_name", "User")
            .put("email", "test.user@example.com")
        Handler(Looper.getMainLooper()).post { callback.onCompleted(me, GraphResponse(me)) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback) = GraphRequest(callback)
    }
}
