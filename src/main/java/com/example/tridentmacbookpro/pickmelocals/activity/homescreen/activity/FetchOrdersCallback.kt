/*
 * Logs the size of a fetched order list under the "response" tag; the error string it receives is
 * not read, and as a singleton object it keeps no state.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity

import android.util.Log
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import kotlin.jvm.functions.Function2

internal object FetchOrdersCallback : (List<OrderModel>, String) -> Unit {
    override fun invoke(response: List<OrderModel>, error: String) {
       Log.d("response",""+response.size)
    }
}
