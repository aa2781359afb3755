/*
 * Shows one order on a Google map and follows its driver live. onCreate reads the OrderModel from
 * the intent and works out the customer's dialling prefix. onMapReady then marks the delivery
 * point and branches on the order status: a started order subscribes to the driver's en-route
 * document and to the order document, while arrived, verified and delivered orders lock the map or
 * frame the finished trip. Route callbacks fill polylineLatlng and mpolyline, UpdatePolyline trims
 * them as the driver advances, and move or animateMarker slides the driver marker. onDestroy
 * removes both listeners, and a delivered order ends with a rating write that returns to the
 * orders list.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.trackingactivity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseConstants
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.example.tridentmacbookpro.pickmelocals.utils.CustomTypefaceSpan
import com.example.tridentmacbookpro.pickmelocals.utils.DrawRoute
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.PlotPolyline
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.RedrawPolyline
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.maps.android.PolyUtil

import java.util.Collections

/**
 * Implements the map-ready callback, the route and redraw callbacks, and one click listener shared
 * by the back, done and call views. The views are bound in onCreate, but mMap exists only once
 * onMapReady has run, so every method that touches the map assumes that callback has already
 * happened.
 */
class TrackingActivity : AppCompatActivity(), OnMapReadyCallback, DrawRoute, RedrawPolyline, View.OnClickListener {
    private lateinit var img_call: ImageView
    private lateinit var txt_otp: TextView
    private var img_back: ImageView? = null
    private  lateinit var txt_name: TextView
    private var rating: RatingBar? = null
    private var btn_done: Button? = null
    private var parent: RelativeLayout? = null
    private var mapFragment: SupportMapFragment? = null
    private lateinit var mMap: GoogleMap
    private var ratinglayout: ConstraintLayout? = null
    private lateinit var txt_time: TextView
    private var ordermodel: OrderModel? = null
    private var mpolyline: Polyline? = null
    private var markerDriver: Marker? = null
    /**
     * Route points still ahead of the driver. Route callbacks set this list, and UpdatePolyline
     * shortens it from the front.
     */
    private var polylineLatlng: MutableList<LatLng>? = null
    /**
     * Last driver position taken from an en-route snapshot; it stays 0.0 until the first snapshot
     * arrives.
     */
    private var driver_current_lat: Double = 0.toDouble()
    private var driver_current_lng: Double = 0.toDouble()
    private var isFirst: Boolean = false
    /**
     * Previous target given to move. move only animates when this is already set, and it replaces
     * this with the new target on every call.
     */
    private var fromPosition: Location? = null
    /**
     * Target rotation for the driver marker in degrees, kept between 0 and 360 by move.
     */
    private var angle: Float = 0.toFloat()
    /**
     * Delivery point copied in onCreate; isLocationonPolyline treats 0.0 in either coordinate as
     * no destination.
     */
    private var dest_lat: Double = 0.toDouble()
    private var dest_lng: Double = 0.toDouble()
    var firestore = FirebaseFirestore.getInstance()
    /**
     * Driver phone number fetched by getDriverPhoneNumber. A value of 0 means it is not known yet,
     * and the call action then does nothing.
     */
    private var driver_phone_number: Long=0
    /**
     * Dialling prefix such as "+44", built in onCreate; it stays empty when the customer's country
     * code id matches no entry.
     */
    private var countryCode = ""
    /**
     * Firestore listener handles kept so onDestroy can detach them; both stay null unless the
     * order was started when the map loaded.
     */
    private var enrouteRegistration: ListenerRegistration? = null
    private var orderRegistration: ListenerRegistration? = null

    /**
     * Dispatches clicks by view id. Back closes the screen, done saves the rating bar value for
     * the current order, and call asks for confirmation before opening the dialler.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            com.shopezy.app.R.id.img_back -> {
                finish()
            }
            R.id.btn_done -> {
                updaterating(ordermodel!!.orderID, rating!!.rating)

            }
            R.id.img_call -> {

                // The dialog callback receives the chosen button, and only the okay result leads
                // to dialling.
                Utils.showAlertWithButtoon(v.context as AppCompatActivity, AlertTitle.appName, AlertMessage.callDriver) {
                    when (it) {

                        Constant.okay -> {
                                // A zero number means the driver lookup has not succeeded yet, so
                                // the confirmation ends silently. Example: prefix "+44" and number
                                // 7700900123 give the URI "tel:+44 7700900123".
                                if (driver_phone_number != 0.toLong())
                                    try {
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        intent.data = Uri.parse("tel:" + countryCode + " " +driver_phone_number)
                                        startActivity(intent)
                                    }catch (e:Exception)
                                    {
                                        // If starting the dialler throws, the exception message is
                                        // shown as a toast and the screen stays open.
                                        Toast.makeText(this,e.message,Toast.LENGTH_SHORT).show()
                                    }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the views, requests the map asynchronously and reads the order. The intent must carry
     * an OrderModel under the key "obj", or ordermodel!! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking)
        txt_name = findViewById(R.id.txt_name)
        ratinglayout = findViewById(R.id.rating_layout)
        img_back = findViewById(com.shopezy.app.R.id.img_back)
        rating = findViewById(com.shopezy.app.R.id.rating)
        btn_done = findViewById(R.id.btn_done)
        parent = findViewById(R.id.parent)
        // getMapAsync returns at once and onMapReady runs later, so nothing in onCreate may touch
        // mMap.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)

        img_back!!.setOnClickListener(this)
        btn_done!!.setOnClickListener(this)
        txt_time = findViewById(R.id.txt_time)
        txt_otp = findViewById(R.id.txt_otp)
         img_call = findViewById(R.id.img_call)

        img_call.setOnClickListener(this)
        ordermodel = intent.getParcelableExtra("obj")

        txt_name.text = ordermodel!!.ref_Driver_Name

        // Finds the customer's country code in the app-wide country list by document id; the first
        // match wins.
        val list = PickMeLocals.instance

        var countryCodeModel: CountryCodeModel?=null
        val countryCodeData = list.countryCodeArray
        val customer = list.customerSharedInfo

        for (data in countryCodeData) {
            if (data.documentId == customer.ref_Customer_Country_Code_Id)
            {
                countryCodeModel = data
                break
            }
        }


        // Example: a matched country_Code of 44 gives countryCode "+44". A null model or a null
        // code leaves it empty.
        if (countryCodeModel!=null && countryCodeModel.country_Code != null)
            countryCode = "+" + countryCodeModel.country_Code


        // The delivery point is also kept in its own fields for the off-route check in
        // isLocationonPolyline.
        dest_lat = ordermodel!!.order_Delivery_Latitude
        dest_lng = ordermodel!!.order_Delivery_Longitude

    }

    override fun onResume() {
        super.onResume()
        // Reports the tracking screen id to the analytics helper on every resume.
        AnalyticsSingleton.getInstance(this,FirebaseAnalyticsId.tracking)
    }


    /**
     * Stores the map, marks the delivery point at zoom 17 and shows the OTP if the order has one.
     * It then sets up the screen for the order's status; statuses other than the four handled here
     * show only the delivery marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // The own-location layer is shown only when either location permission is granted. The
        // rest of the setup runs regardless.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
        }

        // Delivery marker. updateMarker later calls GoogleMap.clear, which removes it once driver
        // positions start arriving.
        val marker = MarkerOptions()
        marker.flat(true)

        marker.position(LatLng(ordermodel!!.order_Delivery_Latitude, ordermodel!!.order_Delivery_Longitude))
        marker.icon(bitmapDescriptorFromVector(this, R.drawable.ic_start_loc))
        mMap!!.addMarker(marker)

        // Move the camera instantly to location with a zoom of 17.
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(ordermodel!!.order_Delivery_Latitude, ordermodel!!.order_Delivery_Longitude)).zoom(17f)
            .build()

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))


        // An empty OTP hides the OTP view but keeps its space, because an INVISIBLE view still
        // takes part in layout.
        if (ordermodel!!.order_OTP != "") {
            txt_otp.visibility = View.VISIBLE
            getOtp(ordermodel!!.order_OTP)
        } else {
            txt_otp.visibility = View.INVISIBLE
        }

        when (ordermodel!!.ref_Order_Status_Id) {
            // A started order gets live tracking: driver positions, the driver's phone number for
            // the call button, and status changes on the order document.
            MDOrderStatusId.orderStarted -> {

                getEnrouteToCustomer(ordermodel!!.orderID)
                getDriverPhoneNumber(ordermodel!!.ref_Driver_Id)
                OrderListner(ordermodel!!.orderID)
            }

            // Once the driver has arrived or the customer is verified, the map is frozen. This
            // happens only when all four actual trip coordinates are non-zero; a zero in any of
            // them is read as not recorded.
            MDOrderStatusId.arrived, MDOrderStatusId.customerVerified -> {

                getDriverPhoneNumber(ordermodel!!.ref_Driver_Id)

                val sourceLat = ordermodel!!.actual_Source_Latitude
                val sourceLng = ordermodel!!.actual_Source_Longitude

                val destLat = ordermodel!!.actual_Destination_Latitude
                val destLng = ordermodel!!.actual_Destination_Longitude


                if (sourceLat != 0.0 && sourceLng != 0.0 && destLat != 0.0 && destLng != 0.0) {

                    mMap.uiSettings?.isScrollGesturesEnabled = false
                    mMap.uiSettings?.setAllGesturesEnabled(false)


                }


            }
            // A delivered order shows the rating panel, hides and disables the call button, and
            // removes the OTP view from the layout.
            MDOrderStatusId.delivered -> {

                ratinglayout!!.visibility = View.VISIBLE
                img_call.visibility = View.INVISIBLE
                txt_otp.visibility = View.GONE

                img_call.isClickable = false

                val sourceLat = ordermodel!!.actual_Source_Latitude
                val sourceLng = ordermodel!!.actual_Source_Longitude

                val destLat = ordermodel!!.actual_Destination_Latitude
                val destLng = ordermodel!!.actual_Destination_Longitude


                // When all four trip coordinates are recorded, marks both ends of the trip and
                // fits the camera to them.
                if (sourceLat != 0.0 && sourceLng != 0.0 && destLat != 0.0 && destLng != 0.0) {

                    val markerSource =  MarkerOptions()
                    markerSource.flat(true)
                    markerSource.anchor(0.5f, 0.5f)
                    markerSource.position(LatLng(sourceLat, sourceLng))
                    markerSource.icon(bitmapDescriptorFromVector(this, R.drawable.ic_start_loc))
                    mMap!!.addMarker(markerSource)

                    val markerDestination =  MarkerOptions()
                    markerDestination.flat(true)
                    markerDestination.anchor(0.5f, 0.5f)
                    markerDestination.position(LatLng(destLat, destLng))
                    markerDestination.icon(bitmapDescriptorFromVector(this, R.drawable.ic_start_loc))
                    mMap!!.addMarker(markerDestination)


                    val builder = LatLngBounds.Builder()

                    builder.include(LatLng(sourceLat, sourceLng))
                    builder.include(LatLng(destLat, destLng))
                    val bounds = builder.build()
                    val width = resources.displayMetrics.widthPixels
                    val height = resources.displayMetrics.heightPixels
                    // Example: a screen 1080 px wide gives a padding of 108 px around the bounds.
                    val padding = (width * 0.10).toInt() // offset from edges of the map 10% of screen
                    // This overload takes an explicit map size, so it does not depend on the map
                    // view's layout; the full screen size is passed.
                    val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                    mMap.animateCamera(cu)
                    // Places the map between the customer header and the rating panel in the
                    // RelativeLayout; this needs the fragment's view to exist, which holds once
                    // the map is ready.
                    val params = mapFragment!!.view!!.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ABOVE, R.id.rating_layout)
                    params.addRule(RelativeLayout.BELOW, R.id.customer_layout)
                }

            }
        }
    }

    /**
     * Decrypts the stored OTP with the key from Crypt and shows it as "OTP  " followed by the
     * code, with a small label and a large white code. Any failure, including a decryption error,
     * is swallowed and leaves txt_otp unchanged.
     */
    fun getOtp(stringkey: String) {

        try {

            val cryptObj = CryptLib()
            val key = Crypt.key
            val plainText = cryptObj.decryptCipherTextWithRandomIV(stringkey, key)

            val monocharsSpan = SpannableStringBuilder()
            val font_semibold = Typeface.createFromAsset(this.assets, "fonts/opensansbold.ttf")
            val font_extrabold = Typeface.createFromAsset(this.assets, "fonts/opensanssemibold.ttf")
            monocharsSpan.append("OTP  ")
            // start marks where the code will begin, so the later spans apply only from the code
            // onwards; the label spans are set before the code is appended.
            val start = monocharsSpan.length
            // The label gets 0.7 relative size and the asset font opensanssemibold.
            monocharsSpan.setSpan(
                RelativeSizeSpan(0.7f),
                0,
                monocharsSpan.length,
                0
            )
            monocharsSpan.setSpan(
                CustomTypefaceSpan("", font_extrabold),
                0,
                monocharsSpan.length,
                0
            )
            monocharsSpan.append(plainText)
            // The code, from start to the end, gets white colour, 1.5 relative size and the asset
            // font opensansbold.
            monocharsSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#ffffff")),
                start, monocharsSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            monocharsSpan.setSpan(
                RelativeSizeSpan(1.5f),
                start,
                monocharsSpan.length,
                0
            )

            monocharsSpan.setSpan(
                CustomTypefaceSpan("", font_semibold),
                start, monocharsSpan.length, 0
            )



            txt_otp.setText(monocharsSpan)
        } catch (e: Exception) {
            e.message

        }


    }


    /**
     * Animates a marker towards toPosition in two stages: it first turns over 300 ms, then slides
     * over 1000 ms, with each frame posted about every 16 ms. The first call only records the
     * target, because a bearing needs a previous point. flag 2 makes the camera follow the marker
     * at the current zoom.
     */
    fun move(marker: Marker?, toPosition: Location?, flag: Int) {

        if (fromPosition != null && marker != null && toPosition != null) {
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val startRotation = marker.rotation
            val duration: Long = 300
            val interpolator = LinearInterpolator()

            // bearingTo returns a value from -180 to 180 degrees. Adding 360 to negative values
            // maps them into 0 to 360; for example, -90 becomes 270.
            var bearing = fromPosition!!.bearingTo(toPosition)
            if (bearing < 0.0f) {
                bearing += 360.0f
            }
            angle = bearing

            angle = angle % 360

            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - start
                    // t grows linearly with time, so 150 ms into the 300 ms turn gives t = 0.5.
                    // The turn ends once t reaches 1.
                    val t = interpolator.getInterpolation(elapsed.toFloat() / duration)

                    var rot = t * angle + (1 - t) * startRotation

                    rot = if (-rot > 180.0f) rot / 2 else rot

                    marker.rotation = rot

                    if (t < 1.0) {
                        handler.postDelayed(this, 16)


                    } else {
                        // The slide starts from the marker's current position, read back through a
                        // round trip to screen coordinates, and blends linearly to the target.
                        val handler = Handler()
                        val start = SystemClock.uptimeMillis()
                        val startLatLng = mMap.projection
                            .fromScreenLocation(mMap.projection.toScreenLocation(marker.position))

                        val duration = 1000
                        val interpolator = LinearInterpolator()
                        handler.post(object : Runnable {
                            override fun run() {
                                val elapsed = SystemClock.uptimeMillis() - start
                                val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                                // Example: halfway through (t = 0.5), moving from longitude 10 to
                                // 12 puts the marker at 11.
                                val lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                                val lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude
                                marker.position = LatLng(lat, lng)
                                if (flag == 2) {

                                    val cameraPosition = CameraPosition.Builder()
                                        .target(
                                            LatLng(
                                                toPosition.latitude,
                                                toPosition.longitude
                                            )
                                        )

                                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.zoom(mMap.cameraPosition.zoom).build()))

                                }
                                // Reposting stops once t reaches 1.
                                if (t < 1.0) {
                                    handler.postDelayed(this, 16)
                                }
                            }
                        })

                    }
                }
            })

        }
        // This runs even when no animation started, so the next call has a starting point.
        fromPosition = toPosition
    }

    /**
     * Subscribes to the order's en-route document. Each snapshot redraws the driver marker at
     * Latitude and Longitude and shows Estimated_Time as "Arriving in …" with the time in white. A
     * missing coordinate makes the !! throw; the exception is printed, and that snapshot's time
     * text is skipped.
     */
    fun getEnrouteToCustomer(orderID: String) {

        val registerDataReference =
            firestore.collection(FirebaseConstants.RD_Enroute_To_Customer)
                .document(orderID)

        // The registration is kept so onDestroy can stop these updates.
        enrouteRegistration = registerDataReference!!.addSnapshotListener(EventListener<DocumentSnapshot> { snapshot, e ->

            if (snapshot != null &&snapshot!!.exists()) {


            if (snapshot!!.exists()) {

                try {
                    var est_time = snapshot!!.getString("Estimated_Time")
                    driver_current_lat = snapshot!!.getDouble("Latitude")!!
                    driver_current_lng = snapshot!!.getDouble("Longitude")!!

                    updateMarker(driver_current_lat,driver_current_lng)

                    // An empty estimate hides the time view.
                    if (est_time != "") {
                        txt_time.text = ""
                        val tag = SpannableStringBuilder()
                        tag.append("Arriving in ")
                        val start = tag.length
                        tag.append(est_time)
                        tag.setSpan(
                            ForegroundColorSpan(Color.parseColor("#ffffff")),
                            start, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        txt_time.text = tag
                    } else {
                        txt_time.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            }

        })

    }

    /**
     * Clears every marker and polyline from the map, then draws only the driver icon at the given
     * point. It centres the camera there at zoom 17, so each update resets any zoom the user
     * chose.
     */
    private fun updateMarker(driver_current_lat: Double, driver_current_lng: Double) {

        mMap.clear()
        val marker = MarkerOptions()

        marker.flat(true)

        marker.position(LatLng(driver_current_lat, driver_current_lng))

        marker.icon(bitmapDescriptorFromVector(this, R.drawable.driver_marker))
        mMap!!.addMarker(marker)

        // Move the camera instantly to location with a zoom of 17.
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(driver_current_lat, driver_current_lng)).zoom(17f)
            .build()

        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

    }

    override fun getError(errormessage: String) {

    }


    /**
     * Callback with a recalculated route. It swaps the points of the existing polyline and makes
     * the new points the remaining route; it does nothing when no polyline has been drawn yet.
     */
    override fun redraw(polylineOptions: PolylineOptions) {
        if (mpolyline != null) {
            mpolyline!!.points = polylineOptions.points

            if (polylineOptions.points != null) {
                // The old remaining-route list is emptied before the field is pointed at the new
                // one.
                if (polylineLatlng != null)
                    polylineLatlng!!.clear()

                polylineLatlng = polylineOptions.points

                var location =  Location("")
                location.latitude = polylineOptions.points[0].latitude
                location.longitude = polylineOptions.points[0].longitude
            }
        }
    }

    override fun redrawError(message: String) {


    }

    /**
     * Callback with a fresh route. It replaces any previous polyline with an orange 5 px line,
     * puts the driver marker on the first point and a destination marker on the last, and fits the
     * camera to all points with 130 px padding.
     */
    override fun getRoute(polylineOptions: PolylineOptions, meter: Double?) {
        if (mpolyline != null) {
            mpolyline!!.remove()
        }
        polylineOptions.color(Color.parseColor("#f39c12"))
        polylineOptions.width(5f)


        mpolyline = mMap.addPolyline(polylineOptions)


        if (polylineOptions.points != null) {

            polylineLatlng = polylineOptions.points
            val builder = LatLngBounds.Builder()


            val firstLatLng = polylineLatlng!![0]
            // RideMarker replaces markerDriver, so later moves animate this marker.
            RideMarker(firstLatLng.latitude, firstLatLng.longitude)

            val endLatLng = polylineLatlng!![polylineLatlng!!.size - 1]

            val markerDestination  = MarkerOptions()
            markerDestination.flat(true)
            markerDestination.anchor(0.5f, 0.5f)
            markerDestination.position(endLatLng)
            markerDestination.icon(bitmapDescriptorFromVector(this, R.drawable.ic_start_loc))
            mMap!!.addMarker(markerDestination)



            for (latLng in polylineLatlng!!) {
                builder.include(latLng)
            }
            val padding = 130
            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
            // The camera jumps to the bounds, and the same update is then animated as well.
            mMap.moveCamera(cu)
            mMap.animateCamera(cu)

        }
    }

    /**
     * Renders a drawable resource into an ARGB_8888 bitmap at its intrinsic size, because marker
     * icons must be given as a bitmap descriptor. A resource id that yields no drawable makes the
     * !! throw.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)

        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Asks PlotPolyline for a route from the given point to the order's delivery point. This
     * activity, which implements the route callbacks, is passed as the last argument.
     */
    fun plotPolyline(current_lat: Double, current_lng: Double)
    {
        val  drawRoute = PlotPolyline()

        drawRoute.PlotPolyline(current_lat, current_lng, ordermodel!!.order_Delivery_Latitude, ordermodel!!.order_Delivery_Longitude,this)

    }

    /**
     * Checks whether the driver is still on the drawn route, within 30 metres, with the route
     * treated as straight segments (geodesic false). Off the route, a new route to the destination
     * is requested; on it, UpdatePolyline trims the part already passed. It does nothing when
     * there is no polyline or either destination coordinate is zero.
     */
    fun isLocationonPolyline(currentlatlong:LatLng, polyline: Polyline?):Unit {
        if (polyline != null) {

            if (dest_lat != 0.0 && dest_lng != 0.0) {

                if (!PolyUtil.isLocationOnPath(
                        currentlatlong, polyline!!.getPoints(), false, 30.0
                    )
                ) {
                    val redraw_polyline  = PlotPolyline()
                    redraw_polyline.PlotRedrawPolyline(
                        currentlatlong.latitude,
                        currentlatlong.longitude,
                        dest_lat,
                        dest_lng,this
                    )
                } else {
                    UpdatePolyline(currentlatlong.latitude,currentlatlong.longitude)
                }
            }
        }

    }


    /**
     * Trims the route points the driver has passed and moves the driver marker. With more than two
     * points, everything before the nearest segment is dropped; with one or two, the marker jumps
     * to the last point and the polyline is removed. Any exception, including one from a null
     * route or null coordinates, is printed and ignored.
     */
    fun UpdatePolyline(lat_decimal: Double?, lng_decimal: Double?) {

        try {

            val locations = ArrayList<LatLng>()

            if (polylineLatlng!!.size > 2) {

                // Example: on a five-point route whose closest segment runs from index 2 to 3,
                // nearestPoint is 2. Points 0 and 1 move into locations, and the old index 2
                // becomes the new start. A result of -1 removes nothing.
                val nearestPoint = findNearestPoint(LatLng(lat_decimal!!, lng_decimal!!), polylineLatlng)

                // Move the points already passed from the route into locations.
                for (i in 0 until nearestPoint) {

                    locations.add(polylineLatlng!![0])

                    polylineLatlng!!.removeAt(0)

                }

                if (mpolyline != null) {

                    mpolyline!!.points = polylineLatlng

                    if (polylineLatlng!!.size > 0) {

                        var driverLocation = Location("")
                        // The sorted list is only checked for its size, so the marker moves only
                        // when at least one point was trimmed. It moves to the new first route
                        // point, not to the reported position.
                        val listdummy = sortLocations(locations, lat_decimal, lng_decimal)
                        if (listdummy.size > 0) {
                            driverLocation.latitude = polylineLatlng!![0].latitude
                            driverLocation.longitude = polylineLatlng!![0].longitude
                            setDriverNewMaker(driverLocation)


                        }
                    } else {
                        // When the route is used up, the marker moves straight to the reported
                        // position and the camera follows it.
                        var driverLocation = Location("")

                        driverLocation.latitude = lat_decimal
                        driverLocation.longitude = lng_decimal
                        setDriverMarker(driverLocation)
                    }
                }

            } else {
                if (polylineLatlng!!.size > 0) {

                    var driverLocation = Location("")
                    driverLocation.latitude = polylineLatlng!![polylineLatlng!!.size - 1].latitude
                    driverLocation.longitude = polylineLatlng!![polylineLatlng!!.size - 1].longitude

                    setDriverNewMaker(driverLocation)

                    if (mpolyline != null) {
                        mpolyline!!.remove()
                    }


                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Creates the driver marker at the location if none exists; otherwise it slides the existing
     * marker there over 300 ms with animateMarker. A null location does nothing.
     */
    fun setDriverNewMaker(latLng: Location?) {
        if (latLng != null) {
            if (markerDriver == null) {
                val locationLatlng = latLng
                RideMarker(locationLatlng.latitude, locationLatlng.longitude)
            } else {
                animateMarker(latLng,markerDriver)
            }
        }
    }

    /**
     * Makes the same choice as setDriverNewMaker, but an existing marker moves through move with
     * flag 2, so it turns first and the camera follows.
     */
    private fun setDriverMarker(latLng: Location?) {
        if (latLng != null) {
            if (markerDriver == null) {
                val locationLatlng =   latLng
                RideMarker(locationLatlng.latitude, locationLatlng.longitude)
            } else {
                move(markerDriver, latLng, 2)
            }
        }

    }

    /**
     * Adds a flat, centred current-location marker at the point and stores it as markerDriver for
     * later animation.
     */
    fun RideMarker(lat: Double, lng: Double) {
        val marker = MarkerOptions()
        val markerRide = LatLng(lat, lng)
        marker.flat(true)
        marker.anchor(0.5f, 0.5f)
        marker.position(markerRide)
        marker.icon(bitmapDescriptorFromVector(this, R.drawable.ic_current_loc_marker))
        markerDriver = mMap!!.addMarker(marker)
    }


    /**
     * Sorts the list in place by distance from the given point, nearest first, using the first
     * element of the distanceBetween result. It returns the same list.
     */
    fun sortLocations(locations: MutableList<LatLng>, myLatitude: Double, myLongitude: Double): List<LatLng> {

        Collections.sort(locations) { lng, lng1 ->
            val result1 = FloatArray(3)
            Location.distanceBetween(myLatitude, myLongitude, lng.latitude, lng.longitude, result1)
            val result2 = FloatArray(3)
            Location.distanceBetween(myLatitude, myLongitude, lng1.latitude, lng1.longitude, result2)
            result1[0].compareTo(result2[0])
        }
        return locations
    }

    /**
     * Returns the index of the route segment closest to test, where segment i runs from point i to
     * point i+1 and the last segment wraps back to point 0. Ties keep the earlier index, and a
     * null or empty list returns -1.
     */
    private fun findNearestPoint(test: LatLng?, target: List<LatLng>?): Int {
        var best= -1
        if (test != null && target != null) {
            var md = -1.0
            var len = target.size
            for (i in 0 until len) {
                var one = target[i]
                var two = target[if (i + 1 >= target.size) 0 else i + 1]
                // distanceToLine measures to the segment rather than to the infinite line, so a
                // point beyond either end is measured to that end.
                var d = PolyUtil.distanceToLine(test, one, two)
                if (md == -1.0 || d < md) {
                    findNearestPoint(test, one, two)
                    md = d
                    best = i
                }
            }
        }
        return best
    }

    /**
     * Projects p onto the segment from start to end, treating latitude and longitude in radians as
     * flat coordinates. u is the position along the segment: 0 or less gives start, and 1 or more
     * gives end. Example: start (0,0), end (0,2) and p (1,1) give u = 0.5 and the result (0,1).
     */
    private fun findNearestPoint(p: LatLng, start: LatLng, end: LatLng): LatLng {
        // Equal ends would make the denominator below zero, so start is returned before dividing.
        if (start == end) {
            return start
        }

        val s0lat = Math.toRadians(p.latitude)
        val s0lng = Math.toRadians(p.longitude)
        val s1lat = Math.toRadians(start.latitude)
        val s1lng = Math.toRadians(start.longitude)
        val s2lat = Math.toRadians(end.latitude)
        val s2lng = Math.toRadians(end.longitude)

        var s2s1lat = s2lat - s1lat
        var s2s1lng = s2lng - s1lng
        val u = ((s0lat - s1lat) * s2s1lat + (s0lng - s1lng) * s2s1lng) / (s2s1lat * s2s1lat + s2s1lng * s2s1lng)
        if (u <= 0) {
            return start
        }
        if (u >= 1) {
            return end
        }

        return LatLng(start.latitude + u * (end.latitude - start.latitude),
            start.longitude + u * (end.longitude - start.longitude))

    }


    /**
     * Blends between two positions for marker animation; only the linear variant is defined.
     */
    private interface LatLngInterpolator {
        fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

        /**
         * Linear blend that wraps longitude. Example: going from 170 to -170, the delta of -340
         * becomes 20, so fraction 0.5 gives longitude 180 rather than 0.
         */
        class LinearFixed : TrackingActivity.LatLngInterpolator {
            override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
                val lat = (b.latitude - a.latitude) * fraction + a.latitude
                var lngDelta = b.longitude - a.longitude
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360
                }
                val lng = lngDelta * fraction + a.longitude
                return LatLng(lat, lng)
            }
        }
    }


    /**
     * Slides the marker from its current position to destination over 300 ms with a linear
     * ValueAnimator, setting its rotation to the bearing of the whole move on each frame. A null
     * marker, or equal start and end positions, does nothing. Exceptions thrown during a frame are
     * ignored.
     */
    fun animateMarker(destination: Location, marker: Marker?)  {
        if (marker != null) {
            val startPosition = marker.getPosition()
            val endPosition = LatLng(destination.getLatitude(), destination.getLongitude())
            if (!startPosition.equals(endPosition)) {
                val latLngInterpolator = TrackingActivity.LatLngInterpolator.LinearFixed()
                val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                valueAnimator.setDuration(300)
                valueAnimator.setInterpolator(LinearInterpolator())
                valueAnimator.addUpdateListener { animation ->
                    try {
                        val v = animation.animatedFraction
                        val newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition)
                        marker.setPosition(newPosition)

                        marker.rotation = getBearing(startPosition, LatLng(destination.latitude, destination.longitude))
                    } catch (ex: Exception) {
                    }
                }
                valueAnimator.start()
            }
        }
    }

    /**
     * Computes a compass bearing from begin to end by quadrant, from the arctangent of the
     * absolute longitude difference over the latitude difference. Example: (0,0) to (1,1) gives
     * 45; (1,0) to (0,1) gives 90 - 45 + 90 = 135.
     */
    private fun getBearing(begin: LatLng, end: LatLng): Float {
        val lat = Math.abs(begin.latitude - end.latitude)
        val lng = Math.abs(begin.longitude - end.longitude)

        if (begin.latitude < end.latitude && begin.longitude < end.longitude)
            return Math.toDegrees(Math.atan(lng / lat)).toFloat()
        else if (begin.latitude >= end.latitude && begin.longitude < end.longitude)
            return (90 - Math.toDegrees(Math.atan(lng / lat)) + 90).toFloat()
        else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude)
            return (Math.toDegrees(Math.atan(lng / lat)) + 180).toFloat()
        else if (begin.latitude < end.latitude && begin.longitude >= end.longitude)
            return (90 - Math.toDegrees(Math.atan(lng / lat)) + 270).toFloat()
        return (-1).toFloat()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Detaches both Firestore listeners so no snapshot reaches the activity after it is gone. The
     * ?. calls cover orders whose listeners were never added.
     */
    override fun onDestroy() {
        enrouteRegistration?.remove()
        orderRegistration?.remove()
        super.onDestroy()
    }


    /**
     * Listens to the order document and reacts to status changes during tracking. Arrived or
     * verified orders freeze the map when all four actual coordinates are non-zero, and delivered
     * orders show the rating panel and freeze the map under the same check. Other statuses and
     * missing documents change nothing.
     */
    private fun OrderListner(orderID: String) {

        var docRef: DocumentReference?  =null

        try
        {
            docRef =  firestore!!.collection(FirebaseConstants.Order)
                .document(orderID)

            orderRegistration = docRef!!.addSnapshotListener(object : EventListener<DocumentSnapshot> {
                override fun onEvent(documentSnapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
                    if (documentSnapshot != null && documentSnapshot!!.exists()) {

                        // toObject maps the document fields onto OrderModel; a null result skips
                        // the update.
                        val orderModel = documentSnapshot!!.toObject(OrderModel::class.java)

                        if (orderModel != null) {
                            when (orderModel.ref_Order_Status_Id) {

                                MDOrderStatusId.arrived, MDOrderStatusId.customerVerified -> {

                                    val sourceLat = orderModel.actual_Source_Latitude
                                    val sourceLng = orderModel.actual_Source_Longitude

                                    val destLat = orderModel.actual_Destination_Latitude
                                    val destLng = orderModel.actual_Destination_Longitude


                                    if (sourceLat != 0.0 && sourceLng != 0.0 && destLat != 0.0 && destLng != 0.0) {

                                        mMap.uiSettings?.isScrollGesturesEnabled = false
                                        mMap.uiSettings?.setAllGesturesEnabled(false)


                                    }
                                }
                                MDOrderStatusId.delivered -> {

                                    ratinglayout!!.visibility = View.VISIBLE


                                    val sourceLat = orderModel.actual_Source_Latitude
                                    val sourceLng = orderModel.actual_Source_Longitude

                                    val destLat = orderModel.actual_Destination_Latitude
                                    val destLng = orderModel.actual_Destination_Longitude


                                    if (sourceLat != 0.0 && sourceLng != 0.0 && destLat != 0.0 && destLng != 0.0) {

                                        mMap.uiSettings?.isScrollGesturesEnabled = false
                                        mMap.uiSettings?.setAllGesturesEnabled(false)
                                    }
                                }

                            }


                        }

                    }
                }
            })
        }catch (ex: Exception)
        {
            ex.printStackTrace()

        }
    }

    /**
     * Reads Driver_Mobile_Number from the driver shared-information document with the given id and
     * stores it for the call button. The read happens once and asynchronously, and the number
     * stays 0 until it succeeds. The try covers only building the request, not the callback.
     */
    private fun getDriverPhoneNumber(customerID: String) {

        try {
            firestore!!.collection(FirebaseConstants.driver_Shared_Information).document(customerID)
                .get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot.exists()) {

                        driver_phone_number = documentSnapshot.getLong("Driver_Mobile_Number")!!

                    }
                }

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /**
     * Writes the rating bar value to the order's driver rating field. On success it opens the
     * orders list and finishes this screen; on failure it shows the error as a toast and keeps the
     * screen open.
     */
    fun updaterating(orderId : String, rating :Float) {

        // The dialog is closed in the success callback, just before leaving for the orders
        // list, or when the update fails.
        ProgressDialog.setDialog(this)

        val map = HashMap<String, Any>()
        // A Firestore update fails when the document does not exist, which leads to the failure
        // toast.
        map[Constant.order_Rating_Driver] = rating


        firestore!!.collection(FirebaseConstants.Order)
            .document(orderId)
            .update(map)
            .addOnSuccessListener {

                ProgressDialog.closeDialog()

                this.startActivity(
                    Intent(
                        this,
                        YourOrdersActivity::class.java
                    )
                )


                this.finish()

            }
            .addOnFailureListener { e ->
                ProgressDialog.closeDialog()
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }

    }
}
