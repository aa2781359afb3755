package com.example.tridentmacbookpro.pickmelocals.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings

/**
 * One-shot current location through android.location.LocationManager, for the delivery-address
 * screens. The caller has checked the location permission first; without it nothing is reported.
 */
class LocationService : LocationListener {
    private var manager: LocationManager? = null
    private var listener: GetLocation? = null

    /**
     * Reports one location to [listener]: the newest last-known fix at once (before this returns)
     * when there is one, else the first fix of an update request, on the main thread.
     */
    fun getLocationDetails(context: Context, listener: GetLocation) {
        RemoveLocation()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) {
                listener.getLocation(last)
                return
            }
            val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .firstOrNull { it in providers } ?: providers.firstOrNull() ?: return
            this.manager = manager
            this.listener = listener
            manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper())
        } catch (e: SecurityException) {
            RemoveLocation()
        }
    }

    override fun onLocationChanged(location: Location) {
        val target = listener
        RemoveLocation()
        target?.getLocation(location)
    }

    /** Stops a pending update request. */
    fun RemoveLocation() {
        manager?.removeUpdates(this)
        manager = null
        listener = null
    }

    /**
     * Asks the user to switch location on: opens the system location settings; the screen's
     * onActivityResult receives [requestCode] when the user comes back.
     */
    fun buildLocationSettingsRequest(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }
}
