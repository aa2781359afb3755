/*
 * Exposes connectivity as one process-wide LiveData<Boolean>: true when a network becomes
 * available, false when one is lost. init stores the ConnectivityManager, and
 * registerNetworkCallback only builds the callback. onActive runs when the first observer becomes
 * active. It posts the current state and registers the callback with the system. onInactive
 * unregisters it when the last observer goes. Values arrive through postValue, so observers
 * receive them on the main thread.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData

object NetworkUtility : LiveData<Boolean>() {

    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: NetworkCallback

    /**
     * Both init and registerNetworkCallback must run before the first observer. Otherwise onActive
     * hits an uninitialized lateinit, the catch logs it, and nothing is posted.
     */
    fun init(context: Context) {
        connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    fun registerNetworkCallback() {
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        try {
            // Seeds an initial value so observers need not wait for a callback; with no active
            // network this posts false.
            postValue(connectivityManager.activeNetworkInfo?.isConnected == true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                // Below API 24 there is no default-network callback, so a general network request
                // is registered instead.
                val requestBuilder = NetworkRequest.Builder()
                connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback)
            }
        } catch (e: Exception) {
            Log.e("NetworkUtility", "Network callback registration failed", e)
        }
    }

    override fun onInactive() {
        super.onInactive()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Log.e("NetworkUtility", "Network callback unregistration failed", e)
        }
    }
}
