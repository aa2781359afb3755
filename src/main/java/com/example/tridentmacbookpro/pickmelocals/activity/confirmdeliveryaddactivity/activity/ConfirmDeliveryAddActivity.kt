/*
 * Shows a map screen for confirming a delivery address and hands map setup and location work to
 * ConfirmDeliveryViewModel. onCreate inflates the layout through data binding, gets the view model
 * from a factory, gives it this activity and the map fragment with the intent extras, and then
 * observes two LiveData streams. A permissionRequest emission either asks for location permission
 * or opens the location-settings dialog with request code 1000. onActivityResult matches that code
 * and, on acceptance, asks the view model for the location. An onBackPress emission closes the
 * screen.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityConfirmDeliveryAddressBinding
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.ConfirmDeliveryViewModelFactory
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.LocationService
import com.google.android.gms.maps.SupportMapFragment

class ConfirmDeliveryAddActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; onActivityResult also reads it, so a settings result relies on
     * onCreate having set it.
     */
    private lateinit var confirmDeliveryViewModel: ConfirmDeliveryViewModel
    private lateinit var searchEdt: EditText

    /***Activity class Where we initiate maps and map data together here**/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding component gives ConfirmDeliveryViewModel.PickUpTextAnimation to the
        // generated binding, so the instance binding adapters the layout uses resolve through it.
        val binding: ActivityConfirmDeliveryAddressBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_confirm_delivery_address,
                DataBindingComponent { ConfirmDeliveryViewModel.PickUpTextAnimation })
        // The factory built from this activity creates the view model, and ViewModelProviders
        // hands back the same instance for this activity across configuration changes.
        confirmDeliveryViewModel = ViewModelProviders.of(
            this,
            ConfirmDeliveryViewModelFactory.getInstance(this)
        )
            .get(ConfirmDeliveryViewModel::class.java)
        // Data binding variable id of the view model
        binding.setVariable(
            13,
            confirmDeliveryViewModel
        )

        // Any exception from the fragment cast, the view setup or initmap is printed and
        // swallowed, so the screen stays open without a map; the back-press observer below is
        // registered either way.
        try {
            val mapFragment: SupportMapFragment =
                supportFragmentManager.findFragmentById(R.id.delivery_add_map) as SupportMapFragment

            searchEdt = findViewById<View>(com.shopezy.app.R.id.location_edt) as EditText
            // With clicks, cursor and focus turned off, the field cannot take input or open the
            // keyboard and only displays text.
            searchEdt.isClickable = false
            searchEdt.isCursorVisible = false
            searchEdt.isFocusable = false

            // The view model gets this activity both as its context and as its activity before
            // initmap runs.
            confirmDeliveryViewModel.setContext(this);
            confirmDeliveryViewModel.activity = this;

            // intent.extras!! throws when the activity was started without extras; the catch below
            // then absorbs it and the map is not initialised.
            confirmDeliveryViewModel.initmap(mapFragment, intent.extras!!)

            // permissionRequest is nullable, so the observer is attached only if the view model
            // has created it; each emission checks permission first and location accuracy second.
            confirmDeliveryViewModel.permissionRequest?.observe(this, Observer {
                if (!Constant.checkIsPermissionEnabled(this)) {
                    Constant.makeRequest(this)
                } else if (!Constant.checkHighAccuracyLocationMode(this)) {
                    // Request code 1000 here must match the branch in onActivityResult that
                    // handles the settings dialog's outcome.
                    LocationService().buildLocationSettingsRequest(this, 1000)
                }
            })

        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // The view model closes the screen by posting to onBackPress.
        confirmDeliveryViewModel.onBackPress.observe(this, Observer {
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen reports its analytics id again.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.confirmDeliveryAdd)
    }

    /***ActivityResult For Setting Location Request**/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 1000 is handled; other request codes, and result codes other than OK or
        // CANCELED, are ignored.
        when (requestCode) {
            1000 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // The user accepted the location-settings change, so the view model can now
                    // read the location.
                    confirmDeliveryViewModel.setLocation()
                }

                Activity.RESULT_CANCELED -> {
                    Toast.makeText(
                        this,
                        "Please Enable GPS",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onStop() {
        super.onStop()
    }
}
