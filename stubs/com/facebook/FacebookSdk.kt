// Stand-in for Facebook's FacebookSdk (com.facebook): nothing to start.
package com.facebook

import android.content.Context

object FacebookSdk {
    @JvmStatic
    fun sdkInitialize(context: Context) {}
}
