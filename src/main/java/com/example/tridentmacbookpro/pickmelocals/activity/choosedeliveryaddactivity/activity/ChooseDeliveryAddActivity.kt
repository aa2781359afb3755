/*
 * Lets the user pick a delivery address: it binds ChooseDeliveryViewModel to the layout, feeds the
 * saved-address list into its adapter, and reacts when the view model signals a permission
 * request. On that signal it checks the location permission and high-accuracy mode, asking for
 * each through request codes 1000 and 1001. Device fixes arrive through getLocation and are stored
 * in lat/lng, and moveAddressPage hands them to the view model once both are non-zero. The
 * resolved location then comes back through the view model's getLocation() LiveData, which opens
 * ConfirmDeliveryAddActivity or AddressActivity depending on the country.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.example.tridentmacbookpro.pickmelocals.BR
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.LocationModel
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.activity.ConfirmDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.customeraddress.AddressActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityChooseDeliveryAddBinding
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.GetLocation
import com.example.tridentmacbookpro.pickmelocals.utils.LocationService
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory

class ChooseDeliveryAddActivity : AppCompatActivity(), View.OnClickListener,
    GetLocation {

    lateinit var myPreference: MyPreferences
    private var chooseDeliveryViewModel: ChooseDeliveryViewModel? = null
    private var countryInfo: CountryCodeModel? = null
    private lateinit var locationservice: LocationService
    /**
     * Marks that the address page is wanted but no usable fix exists yet; the next non-null fix in
     * getLocation clears it and calls moveAddressPage again.
     */
    private var isLocationPermissionRequested: Boolean = false
    private lateinit var imgBack: ImageView


    /**
     * 0.0 acts as "no fix yet": moveAddressPage treats either coordinate being exactly 0.0 as
     * missing, so lat 25.2 with lng 0.0 still waits.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityChooseDeliveryAddBinding =
            DataBindingUtil.setContentView(
                this@ChooseDeliveryAddActivity, R.layout.activity_choose_delivery_add
            )


        chooseDeliveryViewModel =
            ViewModelProviders.of(this, ViewModelFactory.getInstance(this))
                .get(ChooseDeliveryViewModel::class.java)
        binding.setVariable(BR.chooseDeliveryViewModel, chooseDeliveryViewModel)
        myPreference = MyPreferences(this)

        chooseDeliveryViewModel?.setContext(this, this)

        locationservice = LocationService()
        // The country extra is optional; any exception while reading it is swallowed and
        // countryInfo stays null.
        try {
            if (intent.extras != null) {
                val countryIntent: Intent? = intent
                countryInfo = countryIntent?.getParcelableExtra("countryObj")
            }
        } catch (e: Exception) {

        }
        chooseDeliveryViewModel?.getDeliveryAddressList()

        // Each emitted address list replaces the adapter contents through setAdapter.
        chooseDeliveryViewModel?.deliverAddressListLiveData?.observe(
            this@ChooseDeliveryAddActivity,
            {
                chooseDeliveryViewModel?.setAdapter(it)
            })

        chooseDeliveryViewModel!!.getLocation().observe(this@ChooseDeliveryAddActivity, {
            // Only the exact string "United Arab Emirates" goes to the confirm screen with Tag 2,
            // and this activity stays on the back stack; any other or null country closes the
            // progress dialog, passes the whole model under Constant.Location to AddressActivity
            // and finishes.
            if (it.country != null && it.country == "United Arab Emirates") {
                val lat = it.lat
                val lng = it.lng
                val intent =
                    Intent(this@ChooseDeliveryAddActivity, ConfirmDeliveryAddActivity::class.java)
                intent.putExtra("Lat", lat)
                intent.putExtra("Long", lng)
                intent.putExtra("Tag", 2)
                intent.putExtra("Address", it.streetAddress)
                startActivity(intent)
            } else {
                val lat = it.lat
                val lng = it.lng
                ProgressDialog.closeDialog()
                val intent =
                    Intent(this@ChooseDeliveryAddActivity, AddressActivity::class.java)
                intent.putExtra("Lat", lat)
                intent.putExtra("Long", lng)
                intent.putExtra(Constant.Location, it)
                startActivity(intent)
                finish()
            }
        })

        // Three outcomes: permission and high accuracy present, so start updates and try to move;
        // permission present but accuracy mode off, so ask for settings; no permission, so request
        // it.
        chooseDeliveryViewModel?.permissionRequest?.observe(this@ChooseDeliveryAddActivity, {

            val isGranded = Constant.checkIsPermissionEnabled(this@ChooseDeliveryAddActivity)
            if (isGranded) {
                val locationGranted =
                    Constant.checkHighAccuracyLocationMode(this@ChooseDeliveryAddActivity)
                if (locationGranted)
                {
                    // Updates are started first; moveAddressPage proceeds at once only if an
                    // earlier fix is stored, otherwise it sets the flag and the move waits for
                    // getLocation.
                    locationservice.getLocationDetails(this, this)

                    moveAddressPage()

                }else
                {
                    // The old service is discarded before a new one shows the settings request,
                    // whose answer returns to onActivityResult under code 1001.
                    locationservice.RemoveLocation()
                    locationservice = LocationService()
                    locationservice.buildLocationSettingsRequest(this@ChooseDeliveryAddActivity,1001)
                }
            } else {
                // The permission answer is handled in onRequestPermissionsResult under code 1000.
                Constant.makeRequest(this@ChooseDeliveryAddActivity)
            }
        })

        imgBack = findViewById(R.id.img_bk)
        imgBack.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.chooseDeliveryAdd)
    }

    override fun onDestroy() {
        // Any location updates started by getLocationDetails are removed before the activity is
        // destroyed.
        locationservice.RemoveLocation()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    val locationGranted =
                        Constant.checkHighAccuracyLocationMode(this@ChooseDeliveryAddActivity)
                    if (locationGranted) {
                        locationservice.getLocationDetails(this, this)
                        // Unlike the observer path, the move is attempted here only with a stored
                        // fix; without one the flag is set directly, which has the same effect as
                        // moveAddressPage's own check.
                        if (lat != 0.0 && lng != 0.0) {
                            moveAddressPage()
                        } else {
                            isLocationPermissionRequested = true
                        }
                    } else {
                        locationservice.RemoveLocation()
                        locationservice = LocationService()
                        locationservice.buildLocationSettingsRequest(this@ChooseDeliveryAddActivity,1001)
                    }

                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_bk -> finish()

        }
    }

    /**
     * Callback from LocationService; null fixes are ignored, and each non-null fix overwrites
     * lat/lng but only triggers a move when one is pending.
     */
    override fun getLocation(location: Location?) {
        if (location != null) {
            lat = location.latitude
            lng = location.longitude
            if (isLocationPermissionRequested) {
                isLocationPermissionRequested = false
                moveAddressPage()
            }
        }
    }

    /**
     * The shared gate for leaving this screen: with both coordinates non-zero it stops updates,
     * asks the view model to resolve them, and the result reaches the getLocation() observer set
     * up in onCreate.
     */
    fun moveAddressPage() {
        if (lat == 0.0 || lng == 0.0) {
            isLocationPermissionRequested = true
        } else {
            locationservice.RemoveLocation()
            chooseDeliveryViewModel!!.getLocationDetails(lat, lng)
            ProgressDialog.closeDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Updates are requested first; with no stored fix the move waits for `getLocation`.
                        locationservice.getLocationDetails(this, this)
                        moveAddressPage()
                    }
                    // Declining the settings request only shows a toast; nothing retries until the
                    // view model emits another permission request.
                    Activity.RESULT_CANCELED -> Toast.makeText(this,"Please Enable GPS",Toast.LENGTH_LONG).show()

                }
        }
    }
}
