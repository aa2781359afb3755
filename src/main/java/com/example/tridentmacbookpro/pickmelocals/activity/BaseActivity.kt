/*
 * Base screen for the app's activities. On creation it listens for connectivity changes, copies
 * each new state into the PickMeLocals singleton and posts it on EventBus. It also gives
 * subclasses helpers: reverse geocoding a coordinate into a short place name or a full address
 * line, requesting and checking fine-location permission, checking the location mode, and showing
 * a bottom-anchored alert. Geocoding and dialog errors are caught, so the helpers return an empty
 * string or show nothing.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.NetworkUtility
import org.greenrobot.eventbus.EventBus
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Takes the first Geocoder match and returns the most specific name it has: street, else
     * sub-locality, else feature name, else locality. With no match, addresses[0] throws, and the
     * catch turns that into an empty string.
     */
    fun getLocalityAddress(lat: Double, lng: Double, tag: Int): String {
        var addLine: String = ""
        try {
            val geo = Geocoder(this, Locale.getDefault())
            val addresses = geo.getFromLocation(lat, lng, 1)
            addLine = if (addresses[0].thoroughfare != null) {
                addresses[0].thoroughfare
            } else if (addresses[0].subLocality != null) {
                addresses[0].subLocality
            } else if (addresses[0].featureName != null) {
                addresses[0].featureName
            } else {
                addresses[0].locality
            }
        } catch (ex: Exception) {

        }

        return addLine
    }

    /**
     * Returns the first address line of the first Geocoder match, or an empty string if the lookup
     * fails or finds nothing.
     */
    fun getAddress(lat: Double, lng: Double, tag: Int): String {
        var addLine: String = ""
        try {
            val geo = Geocoder(this, Locale.getDefault())
            val addresses = geo.getFromLocation(lat, lng, 1)
            addLine = addresses[0].getAddressLine(0)
        } catch (ex: Exception) {

        }

        return addLine
    }

    /**
     * The result arrives in onRequestPermissionsResult with request code 1000, so a handler must
     * check for that code.
     */
    fun makeRequest() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1000
        )
    }

    /**
     * True only on API 16 or later when fine location is granted.
     */
    fun checkIsPermissionEnabled(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On API 19 and later this is true only when the system location mode is high accuracy, and a
     * missing setting falls through to false. Older versions instead need both the gps and network
     * providers enabled.
     */
    fun checkHighAccuracyLocationMode(): Boolean {
        var appLocationMode = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                appLocationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
                return appLocationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }

        } else {
            val mode =
                Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return mode.contains("gps") && mode.contains("network")
        }

        return false
    }


    /**
     * Subclasses must call super.onCreate so that the network listener is set up for them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpNetworkListener()
    }

    private fun setUpNetworkListener(){
        val pickMeLocals = PickMeLocals.getInstance()
        NetworkUtility.init(this)
        NetworkUtility.registerNetworkCallback()
        // The observer is bound to this activity's lifecycle. Each non-null value is stored in
        // networkReachable before the event is posted, so subscribers that read the singleton see
        // the new state.
        NetworkUtility.observe(this, Observer<Boolean> { isConnected ->
            if (isConnected != null) {
                pickMeLocals.networkReachable = isConnected
                val msg =
                    SendMessageEvent(Constant.networkReachability)
                EventBus.getDefault().post(msg)
            }
        })
    }

    fun ShowBottomSheet(context: Context, title: String, content: String) {
        try {
            val dialogBuilder: AlertDialog
            val li = LayoutInflater.from(context)
            val promptsView = li.inflate(R.layout.bottom_alert, null)

            val view = AlertDialog.Builder(context)
                .setView(promptsView)
            dialogBuilder = view.create()

            // set title and message
            val txtTitle = promptsView.findViewById<TextView>(R.id.title)
            val txtMsg = promptsView.findViewById<TextView>(R.id.error_msg)

            txtTitle.text = title
            txtMsg.text = content

            val window = dialogBuilder.window
            // A transparent background lets the inflated layout's own shape show instead of the
            // default dialog frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.animation)
            val wlayoutParams = window.attributes
            wlayoutParams.copyFrom(dialogBuilder.window!!.attributes)
            wlayoutParams.y = 50
            // Bottom gravity anchors the dialog to the lower edge, and y lifts it 50 pixels above
            // that edge.
            wlayoutParams.gravity = Gravity.BOTTOM
            window.attributes = wlayoutParams
            dialogBuilder.show()
        } catch (ex: Exception) {

        }

    }
}
