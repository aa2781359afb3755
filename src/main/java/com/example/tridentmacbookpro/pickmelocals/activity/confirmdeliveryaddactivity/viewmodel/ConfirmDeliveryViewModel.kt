/*
 * Drives a map screen where the user drags the map to pick a delivery point, then hands that point
 * to AddressActivity. initmap reads the start position from a Bundle and requests the map.
 * onMapReady and setMarker fly the camera there, and only after that flight do camera callbacks
 * start changing textview_flag and image_visibility, which the binding adapters in
 * PickUpTextAnimation turn into shimmer, slide and visibility changes. Each time the camera
 * settles, getAddress looks up the address of the centre on a background thread, discarding stale
 * replies through a request counter, and stores the result in address_txt and locationModel. It
 * also passes order status lookups and deletions to the Firebase helpers and clears the saved cart
 * from preferences.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.LocationModel
import com.example.tridentmacbookpro.pickmelocals.activity.customeraddress.AddressActivity
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.GetLocation
import com.example.tridentmacbookpro.pickmelocals.utils.LocationService
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.SingleLiveEvent
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

class ConfirmDeliveryViewModel(val context: Context) : ViewModel(), OnMapReadyCallback, GetLocation, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener {

    private var gpsenabled = false
    private var mLocation: Location? = null
    /**
     * Start coordinates read from the Bundle in initmap; setMarker flies there and onImageClicked
     * recentres on them, so they never follow the camera.
     */
    private var Lat: Double = 0.0
    /**
     * Coordinates of the last accepted geocoding reply, sent to AddressActivity; they stay 0.0
     * until a reply arrives and are set even if that reply's JSON then fails to parse.
     */
    private var PickedLat: Double = 0.0
    private var PickedLng: Double = 0.0
    private var Lng: Double = 0.0
    private lateinit var mgoogleMaps: GoogleMap
    private lateinit var locationService: LocationService
    private var customerLocation: LatLng? = null
    val address_txt: ObservableField<String> = ObservableField<String>("")
    /**
     * Screen state read by the binding adapters: 0 hides the shimmer, 1 means the camera is idle
     * (label and button slide in), 2 means it is moving (they slide out), 3 means an address is
     * loading or failed (button hidden). Any value but 0 shows the shimmer.
     */
    val textview_flag: ObservableField<Int> = ObservableField<Int>(0)
    /**
     * True while the camera moves; the Visibility adapter inverts it, so bound views are hidden
     * while it is true.
     */
    val image_visibility: ObservableField<Boolean> = ObservableField<Boolean>(false)
    var address: String = ""
    /**
     * Copied from the Bundle's "Tag" in initmap; only the value 2 makes onMapReady fly to the
     * start point and attach the camera listeners.
     */
    private var tag: Int? = 0
    var city = ""
    var code = ""
    var num = ""
    val permissionRequest: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val pickMeLocals = PickMeLocals.getInstance()
    val onBackPress = SingleLiveEvent<Boolean>()
    private var pid = ""
    /**
     * Must be assigned before the first camera move, because onCameraMoveStarted reads its focused
     * view.
     */
    lateinit var activity: Activity
    lateinit var myPreference: MyPreferences
    lateinit var acontext: Context
    /**
     * Must run before deleteCart, which uses myPreference.
     */
    fun setContext(context: Context) {
        acontext = context
        myPreference = MyPreferences(context)
    }

    private var maddress = ""
    /**
     * Built by getAddress from the latest accepted reply and passed to AddressActivity; it stays
     * null until a lookup succeeds.
     */
    private var locationModel: LocationModel? = null
    /**
     * Generation counter for getAddress: each call takes the next number, and a reply is applied
     * only if no newer call has started since.
     */
    private val addressRequestId = AtomicInteger(0)

    /**
     * Marks the camera as moving: flag 2 slides the label and button away and hides views bound to
     * image_visibility. notifyChange is needed because ObservableField.set only notifies when the
     * value changes, and the adapters must run again even when the flag already equals 2. The soft
     * keyboard is closed so it does not cover the map.
     */
    override fun onCameraMoveStarted(reason: Int) {
        textview_flag.set(2)
        image_visibility.set(true)
        textview_flag.notifyChange()
        image_visibility.notifyChange()
        val view = activity.currentFocus
        view?.let { v ->
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Marks the camera as settled (flag 1, label and button come back), stores the centre as
     * customerLocation and starts an address lookup for that point.
     */
    override fun onCameraIdle() {
        textview_flag.set(1)
        textview_flag.notifyChange()
        image_visibility.set(false)
        image_visibility.notifyChange()
        val Lat = mgoogleMaps.cameraPosition.target.latitude
        val Lng = mgoogleMaps.cameraPosition.target.longitude
        customerLocation = LatLng(Lat, Lng)
        val Lat1 = mgoogleMaps.cameraPosition.target.latitude
        getAddress(Lat1, mgoogleMaps.cameraPosition.target.longitude)
    }

    /**
     * Called by LocationService with each fix; the fix is only stored here.
     */
    override fun getLocation(location: Location?) {
        this.mLocation = location
    }

    /**
     * Records that GPS is on and shows the progress dialog on the view model's context.
     */
    fun setLocation() {
        gpsenabled = true
        ProgressDialog.setDialog(context)
    }

    /**
     * Animation resource ids by index: 0 and 1 slide the pickup label up and down, 2 and 3 slide
     * the confirm button up and down.
     */
    internal var animations = intArrayOf(
        R.anim.adjustpickup_move_up, R.anim.adjustpickup_move_down,
        R.anim.confirmbtn_move_up, R.anim.confirmbtn_move_bottom
    )
    private val pickup_txt_movedown: Animation = AnimationUtils.loadAnimation(context, animations[1])
    private val confirmbtn_moveup: Animation = AnimationUtils.loadAnimation(context, animations[2])
    private val pickup_txt_moveup: Animation = AnimationUtils.loadAnimation(context, animations[0])
    private val confirmbtn_movedown: Animation = AnimationUtils.loadAnimation(context, animations[3])

    /**
     * Holds the binding adapters. Its animations are loaded once from the application instance and
     * shared, so every bind starts the same Animation object and replaces its listener; only the
     * listener from the last bound view runs when that animation ends.
     */
    object PickUpTextAnimation {
        var animations = intArrayOf(
            R.anim.adjustpickup_move_up, R.anim.adjustpickup_move_down,
            R.anim.confirmbtn_move_up, R.anim.confirmbtn_move_bottom
        )
        val pickup_txt_movedown: Animation =
            AnimationUtils.loadAnimation(PickMeLocals.getInstance(), animations[1])
        val pickup_txt_moveup: Animation =
            AnimationUtils.loadAnimation(PickMeLocals.getInstance(), animations[0])
        val confirmbtn_moveup: Animation =
            AnimationUtils.loadAnimation(PickMeLocals.getInstance(), animations[2])
        val confirmbtn_movedown: Animation =
            AnimationUtils.loadAnimation(PickMeLocals.getInstance(), animations[3])

        @JvmStatic
        @BindingAdapter("ShimmerAction")
        fun ShimmerFrameLayout.shimmerAction(textview_flag: Int) {
            // Any flag other than 0 starts the shimmer, so it also runs while the camera is idle
            // with flag 1.
            when (textview_flag) {
                0 -> {
                    ShimmerFrameLayout@ this@shimmerAction.stopShimmerAnimation()
                    ShimmerFrameLayout@ this@shimmerAction.visibility = View.GONE
                }
                else -> {
                    ShimmerFrameLayout@ this@shimmerAction.startShimmerAnimation()
                    ShimmerFrameLayout@ this@shimmerAction.visibility = View.VISIBLE
                }
            }
        }

        @BindingAdapter("PickUpTextAnimation")
        fun setPickUpTextViewAnimation(textview: TextView, textview_flag: Int) {
            // Flag 1 slides the label down and shows it once the slide ends; flag 2 slides it up
            // and hides it at the end; 0 and 3 leave it as it is.
            when (textview_flag) {
                1 -> {
                    TextView@ textview.startAnimation(pickup_txt_movedown)
                    // Attaching the listener after startAnimation still works, because the end
                    // callback fires only when the slide finishes.
                    pickup_txt_movedown.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            TextView@ textview.visibility = View.VISIBLE
                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }

                    })

                }
                2 -> {
                    TextView@ textview.startAnimation(pickup_txt_moveup)
                    pickup_txt_moveup.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            TextView@ textview.visibility = View.GONE
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }
                    })
                }
            }
        }

        @JvmStatic
        @BindingAdapter("PickUpButtonAnimation")
        fun setPickUpButtonAnimation(confirmButton: Button, textview_flag: Int) {
            // Flag 1 slides the button in and shows it, 2 slides it out and hides it, 3 hides it
            // at once with no animation, so the button is unavailable while a lookup runs or after
            // it fails.
            when (textview_flag) {
                1 -> {
                    Button@ confirmButton.startAnimation(confirmbtn_moveup)
                    confirmbtn_moveup.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            Button@ confirmButton.visibility = View.VISIBLE
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }
                    })
                }
                2 -> {
                    Button@ confirmButton.startAnimation(confirmbtn_movedown)
                    confirmbtn_movedown.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            Button@ confirmButton.visibility = View.GONE
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }

                    })
                }
                3 -> {
                    Button@ confirmButton.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        @BindingAdapter("Visibility")
        fun setVisibility(view: View, value: Boolean?) {
            // The value must not be null. True hides the view and false shows it, the reverse of
            // what the attribute name suggests.
            if (value!!) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the map and starts LocationService with this view model as its listener. With tag 2
     * the label shows "Loading...", flag 3 starts the shimmer and hides the button, and the camera
     * flies to the Bundle's point; any other tag only shows the progress dialog, and this class
     * then never attaches the camera listeners.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        try {
            mgoogleMaps = googleMap!!

            locationService = LocationService()
            locationService.getLocationDetails(context, this)
            if (tag != null && tag == 2) {
                address_txt.set("Loading...")
                textview_flag.set(3)
                textview_flag.notifyChange()
                setMarker(Lat, Lng)
            } else {
                ProgressDialog.setDialog(context)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Zooms to level 20 on the given point. The camera listeners are attached only in onFinish, so
     * this flight does not itself trigger a move or an address lookup; if the flight is cancelled,
     * onCancel does nothing and the listeners stay unattached.
     */
    private fun setMarker(Lat: Double, Lng: Double) {
        mgoogleMaps.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(Lat, Lng), 20f
            ), object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    mgoogleMaps.setOnCameraIdleListener(this@ConfirmDeliveryViewModel)
                    mgoogleMaps.setOnCameraMoveStartedListener(this@ConfirmDeliveryViewModel)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Starts a lookup and returns at once with the address of the last completed lookup (empty
     * before any), not the one for lat and lng; the real result arrives later through address_txt,
     * textview_flag and locationModel.
     */
    fun getAddress(lat: Double, lng: Double): String {
        val requestId = addressRequestId.incrementAndGet()
        doAsync {
            try {
                // Flag 3 starts the shimmer and hides the button while the request runs.
                textview_flag.set(3)
                textview_flag.notifyChange()
                val response =
                    URL("https://maps.googleapis.com/maps/api/geocode/json?latlng=$lat,$lng&key=${pickMeLocals!!.APIKEY}").readText(
                        Charsets.UTF_8
                    )
                // Drops a reply when a newer call has started: if calls 1 and 2 run and reply 1
                // arrives after call 2 took its number, the counter reads 2, so reply 1 is ignored
                // and cannot overwrite the newer address.
                if (requestId != addressRequestId.get()) return@doAsync
                PickedLat = lat
                PickedLng = lng
                val jsonObj = JSONObject(response)
                val Results = jsonObj.getJSONArray("results")
                // The address text always comes from the first result; an empty results array
                // makes this throw, and the catch then shows "Error".
                address = Results.getJSONObject(0).getString("formatted_address")
                var destinationPlace: String
                // These values are not reset between results, so a later result that has, say, a
                // postal_code overwrites an earlier one, while a type missing from later results
                // keeps the earlier value.
                var locality = ""
                var postalCode = ""
                var neighborhood = ""
                var street = ""
                var country = ""
                for (i in 0 until Results.length()) {
                    //for placeDetails
                    destinationPlace = Results.getJSONObject(i).getString("place_id")

                    //for address components
                    val addressComponent =
                        Results.getJSONObject(i).getJSONArray("address_components")
                    for (j in 0 until addressComponent.length()) {
                        val types = addressComponent.getJSONObject(j).getJSONArray("types")
                        for (k in 0 until types.length()) {
                            if (types.get(k).toString().equals("locality", true)) {
                                locality = addressComponent.getJSONObject(j).getString("long_name")
                            }
                            if (types.get(k).toString().equals("postal_code", true)) {
                                postalCode = addressComponent.getJSONObject(j).getString("long_name")
                            }
                            if (types.get(k).toString().equals("neighborhood", true)) {
                                neighborhood =
                                    addressComponent.getJSONObject(j).getString("long_name")
                            }
                            if (types.get(k).toString().equals("street_number", true)) {
                                street = addressComponent.getJSONObject(j).getString("long_name")
                            }
                            if (types.get(k).toString().equals("country", true)) {
                                country = addressComponent.getJSONObject(j).getString("long_name")
                            }
                        }
                    }

                    // The address is fixed before the loop, so this check gives the same answer on
                    // every pass; flag 1 brings the button back and 3 keeps it hidden.
                    if (!address.equals("") && !address.equals("Error") && !address.equals("Loading...")) {
                        textview_flag.set(1)
                        textview_flag.notifyChange()
                    } else {
                        textview_flag.set(3)
                        textview_flag.notifyChange()
                    }
                    // Rebuilt on each pass, so the final model carries the place_id of the last
                    // result together with the components gathered up to that pass.
                    locationModel = LocationModel(
                        destinationPlace,
                        lat,
                        lng,
                        locality,
                        "",
                        "",
                        false,
                        street,
                        neighborhood,
                        postalCode,
                        country,
                        "",
                        Constant.SAVED_LOCATION
                    )
                    address_txt.set(address)
                    // Also stored on the application instance, where it outlives this view model.
                    pickMeLocals.deliveryAddressTemp = address_txt.get()!!
                }
            } catch (e: Exception) {
                // A failure from a stale request is ignored too, so it cannot replace a newer
                // address with "Error".
                if (requestId != addressRequestId.get()) return@doAsync
                address = "Error"
                address_txt.set(address)
                textview_flag.set(3)
                textview_flag.notifyChange()
            }
        }
        return address
    }

    /**
     * Recentres on the start point from the Bundle at zoom 17, not on the current device fix.
     */
    fun onImageClicked(view: View) {
        mgoogleMaps.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(Lat, Lng), 17f))
    }

    /**
     * Sends the last accepted coordinates and locationModel to AddressActivity; before any lookup
     * succeeds these are 0.0, 0.0 and null.
     */
    fun onButtonClicked(view: View) {
        ProgressDialog.closeDialog()
        val intent = Intent(context, AddressActivity::class.java).apply {
            putExtra("Lat", PickedLat)
            putExtra("Long", PickedLng)
            putExtra(Constant.Location, locationModel)
        }

        context.startActivity(intent)
    }

    fun getStatusID(
        docId: String,
        callback: (status: Int, order: String) -> Unit
    ) {
        // The fetch's status and error text are passed to callback unchanged.
        FirebaseGetData.getInstance().fetchCustomerOrdersstatus(docId,
            callback = { sts: Int, err: String ->
                callback(sts, err)
            })
    }

    fun onBackImageClicked(view: View) {
        onBackPress.postValue(true)
    }

    /**
     * Deletes the order only when its stored ref_Order_Status_Id is 1; any other status reports
     * failure with the fetch's error text. An empty orderId returns without calling callback at
     * all.
     */
    fun removeOrderFromDatabase(orderId: String, callback: (status: String, error: String) -> Unit) {
        if (orderId.isNotEmpty()) {
            FirebaseGetData.getInstance().fetchCustomerOrdersCheckDelete(orderId,
                callback = { res: OrderModel, err: String ->
                    if (res.ref_Order_Status_Id == 1) {
                        FirebaseDeleteData.getInstance().deleteOrder(orderId,
                            callback = { response: String, error: String ->
                                if (response == Constant.success)
                                    callback(Constant.success, "")
                                else
                                    callback(Constant.failure, error)
                            })
                    } else {
                        callback(Constant.failure, err)
                    }
                })
        }
    }


    /**
     * An empty orderId returns without calling callback. The fetch's total and error values are
     * not read; callback is handed on unchanged to the delete step, which reports the result.
     */
    fun removeOrderDetailsFromDatabase(orderId: String, callback: (status: String, error: String) -> Unit) {
        if(orderId.isNotEmpty()) {
            FirebaseGetData.getInstance().fetchorderDetailDelets(orderId,
                    callback = { docList: MutableList<OrderDetailModel>, _: Double, error: String ->
                        // Each document is deleted separately; the caller hears once all
                        // deletes have finished, with the first failure if any, and an empty
                        // list reports success without deleting anything.
                        FirebaseDeleteData.getInstance().deleteAllOrderDetails(docList, callback)
                    })
        }
    }

    /**
     * Asks for the map first and then reads the start point from mbundle, which must hold
     * "Address" or this throws; mapFragment must already have its view. The Google watermark is
     * then pinned to the bottom-left, with margins given in dp and scaled by screen density, so at
     * density 2.0 the 100 dp bottom margin becomes 200 px and the 20 dp left margin becomes 40 px.
     */
    fun initmap(mapFragment: SupportMapFragment, mbundle: Bundle) {
        mapFragment.getMapAsync(this)
        tag = mbundle.getInt("Tag")
        Lat = mbundle.getDouble("Lat")
        Lng = mbundle.getDouble("Long")
        maddress = mbundle.getString("Address")!!
        val density = context.resources.displayMetrics.density
        val marginBottomInDp = 100
        val marginLeftInDp = 20
        val marginBottom = (marginBottomInDp * density).toInt()
        val marginLeft = (marginLeftInDp * density).toInt()

        val googleLogo = mapFragment.view!!.findViewWithTag<View>("GoogleWatermark")
        val layoutParams = googleLogo.layoutParams as RelativeLayout.LayoutParams

        // Clear existing rules
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0) // Clear left alignment
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE) // Align to bottom

        // Set up new rules
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE) // Align to left

        // Clear top alignment rules
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0) // Clear top alignment
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0) // Clear right alignment

        // Set margins
        layoutParams.setMargins(marginLeft, 0, 0, marginBottom)

        // Apply the modified LayoutParams back to the view
        googleLogo.layoutParams = layoutParams

    }

    /**
     * Removes the stored order, its details and slot time from preferences and resets the shared
     * slot time to 0; myPreference must have been set through setContext first.
     */
    fun deleteCart() {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        pickMeLocals.slotTime = 0
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
        myPreference.finalRemoveOrderDetails()
    }
}
