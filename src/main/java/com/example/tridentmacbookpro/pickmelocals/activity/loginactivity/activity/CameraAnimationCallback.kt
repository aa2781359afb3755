/*
 * When a map camera animation finishes, starts an endless loop on the given Handler that keeps
 * raising LoginActivity's lat and recentring its map there. It reads and writes the activity's
 * lat, longs and mMap fields, so lat and mMap must be non-null by then.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity

import android.os.Handler

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class CameraAnimationCallback(private val handler: Handler, private val activity: LoginActivity) : GoogleMap.CancelableCallback {

     override fun onFinish() {
        // Keeps nudging the camera northwards every 100 ms
        val kmzAnimationRunnable = object : Runnable {
            override fun run() {
                // Each tick adds 0.00004 degrees, so ten ticks (one second) raise lat by 0.0004.
                activity.lat = activity.lat!! + 0.00004
                activity.mMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(activity.lat!!, activity.longs)))
                // Reposting itself with a 100 ms delay keeps the loop going on the handler's
                // thread.
                handler.postDelayed(this, 100)
            }
        }
        handler.post(kmzAnimationRunnable)
    }

     override fun onCancel() {
    }

}
