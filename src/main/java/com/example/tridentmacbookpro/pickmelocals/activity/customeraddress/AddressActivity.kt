/*
 * Collects and confirms a delivery address for a location handed in by the caller, with a static
 * map centred on it and form fields filled from the passed LocationModel or from a
 * reverse-geocoding lookup. Text watchers keep a read-only summary field in step with the flat,
 * street, postcode and landmark inputs. On confirm, onClick validates the form. Guests (empty user
 * ID in preferences) get the address written to preferences and go home. Signed-in users go
 * through onButtonClicked, which may ask to drop a stored cart, then moveToHome, which writes the
 * address to Firestore. lat and lng, set in onCreate, feed the map, the geocoder and every save
 * path.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView


import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.LocationModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.MD_Promotion
import com.example.tridentmacbookpro.pickmelocals.utils.AlertActions
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FieldValue

import java.net.URL
import java.util.Locale

import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate calls back onMapReady, and
 * View.OnClickListener for both the back image and the confirm button.
 */
class AddressActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {
    private lateinit var mEdtTagLoc: EditText
    private lateinit var mEdtloc: EditText
    private lateinit var mBtnSaveAddress: Button
    /**
     * Both stay 0.0 until onCreate copies them from locobj; the map camera, the geocoding URL and
     * every saved address read these two values.
     */
    internal var lat = 0.0
    internal var lng = 0.0

    /**
     * Assigned once in onCreate from the intent. Its checkType decides whether the tag field is
     * shown and required, its country switches the United Arab Emirates handling, and its placeID
     * and country are copied into the Firestore maps.
     */
    lateinit var locobj: LocationModel

    private lateinit var imgBack: ImageView
    internal lateinit var mEdtFlatNum: EditText
    private lateinit var txtTagLab: TextView
    private lateinit var imgStar: LinearLayout
    internal lateinit var mEdtStreetName: EditText
    internal lateinit var mEdtPostCode: EditText
    internal lateinit var mEdtLandmark: EditText
    /**
     * -1 means no option chosen yet; onClick overwrites it from the checked radio button before
     * validating.
     */
    var deliveryType = -1

    private var mStrFlatNum = ""
    var mStrpostNum = ""
    var mStrStreetName = ""
    /**
     * Receives the geocoder's formatted_address, assigned on the background thread inside
     * getLocationDetails.
     */
    private var address = ""

    lateinit var myPreference: MyPreferences
    val pickMeLocals = PickMeLocals.getInstance()
    lateinit var mRadioGroup: RadioGroup
    /**
     * Stays null when the intent carries no "countryObj" or it is not a CountryCodeModel;
     * moveToHome reads its country_Code only for guests.
     */
    internal var countryInfo: CountryCodeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        myPreference = MyPreferences(this)
        // The cast assumes the layout hosts a SupportMapFragment under this id; the map itself
        // arrives later through onMapReady.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.delivery_add_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        imgBack = findViewById(R.id.img_bk)
        imgBack.setOnClickListener(this)
        mEdtFlatNum = findViewById(R.id.edt_flatnum)
        txtTagLab = findViewById(R.id.txt_tag_lab)
        imgStar = findViewById(R.id.img_star)
        mEdtStreetName = findViewById(R.id.edt_st_address)
        mEdtPostCode = findViewById(R.id.edt_postcode)
        mEdtTagLoc = findViewById(R.id.edt_tag_address)
        mEdtLandmark = findViewById(R.id.edt_landmark)


        // A missing extra makes !! throw, and a different type makes the cast throw; both are
        // swallowed, leaving countryInfo null.
        try {
            countryInfo = intent.getParcelableExtra<Parcelable>("countryObj")!! as CountryCodeModel
        } catch (exp: Exception) {

        }

        // Touching the tag field tints its background grey again, undoing the red tint onClick
        // applies when the tag is missing. Returning the view's own onTouchEvent result keeps
        // normal focus and cursor handling.
        mEdtTagLoc.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                mEdtTagLoc.background.mutate().setColorFilter(resources.getColor(R.color.Grey_Gondola), PorterDuff.Mode.SRC_ATOP)
                return v?.onTouchEvent(event) ?: true
            }
        })

        mRadioGroup = findViewById(R.id.radioGroup)
        mEdtloc = findViewById(com.shopezy.app.R.id.location_edt)
        mBtnSaveAddress = findViewById(R.id.btn_confirm)

        // The summary field is display only; its text comes from code and from the watchers below,
        // never from typing.
        mEdtloc.isClickable = false
        mEdtloc.isEnabled = false

        // The caller must pass a LocationModel under Constant.Location; the !! throws if it is
        // absent.
        locobj = intent.getParcelableExtra<Parcelable>(Constant.Location)!! as LocationModel
        if (locobj != null) {
            lat = locobj.lat
            lng = locobj.lng
            // Postal results fill only street (secondaryText) and postcode (minTxt) and leave the
            // flat number blank. For example, secondaryText "Mill Lane" and minTxt "AB1 2CD" give
            // the summary "Mill Lane, AB1 2CD".
            if(locobj.isPostal)
            {
                mEdtStreetName.setText(locobj.secondaryText)
                mEdtPostCode.setText(locobj.minTxt)
                mEdtloc.setText(locobj.secondaryText +", "+locobj.minTxt)
            }
            else if (locobj.houseNo.isEmpty() &&
                    locobj.streetAddress.isEmpty() &&
                    locobj.postalcode.isEmpty()) {
                getLocationDetails()
            } else {
                if (locobj.houseNo != null) {
                    mEdtFlatNum.setText(locobj.houseNo)
                }

                if (locobj.tagAddress != null) {
                    mEdtTagLoc.setText(locobj.tagAddress)
                }

                if (locobj.streetAddress != null) {
                    mEdtStreetName.setText(locobj.streetAddress)
                }

                if (locobj.postalcode != null) {
                    mEdtPostCode.setText(locobj.postalcode)
                }
                // In the UAE the postcode field holds the street address instead
                if(locobj.country!=null && locobj.country == "United Arab Emirates"){
                    if(locobj.streetAddress!=null && locobj.streetAddress.trim().isNotEmpty()){
                        mEdtPostCode.setText(locobj.streetAddress)
                        mEdtStreetName.setText("")
                    }
                }
                // The summary joins the raw values with ", ". For example, houseNo "5", street
                // "Mill Lane" and postcode "AB1 2CD" give "5, Mill Lane, AB1 2CD".
                mEdtloc.setText(locobj.houseNo+", "+locobj.streetAddress+", "+locobj.postalcode)
            }

            // An empty user ID marks a guest, who never sees the tag field. Signed-in users see it
            // only for Constant.SAVED_LOCATION, and that is also the only case where onClick
            // requires a tag.
            val userID = myPreference.getString(MyPreferences.userID)

            if (userID!!.isEmpty()) {
                txtTagLab.visibility = View.GONE
                mEdtTagLoc.visibility = View.GONE
                imgStar.visibility = View.GONE
            } else {
                if(locobj.checkType == Constant.SAVED_LOCATION) {
                    mEdtTagLoc.visibility = View.VISIBLE
                    imgStar.visibility = View.VISIBLE
                    txtTagLab.visibility = View.VISIBLE
                }else{
                    txtTagLab.visibility = View.GONE
                    mEdtTagLoc.visibility = View.GONE
                    imgStar.visibility = View.GONE
                }
            }
        }
        try{
            // Outside the United Arab Emirates the postcode field cannot be typed into and acts as
            // a button. There, it is editable and hinted as area/district. If anything here
            // throws, the field is left read-only.
            if(locobj != null && locobj.country!="United Arab Emirates"){
                mEdtPostCode.isClickable = false
                mEdtPostCode.isCursorVisible = false
                mEdtPostCode.isFocusable = false
            }else{
                mEdtPostCode.isClickable = true
                mEdtPostCode.setHint(getString(R.string.area_district))
                mEdtPostCode.isCursorVisible = true
                mEdtPostCode.isFocusable = true
            }
        }catch (exp:Exception){
            mEdtPostCode.isClickable = false
            mEdtPostCode.isCursorVisible = false
            mEdtPostCode.isFocusable = false
        }
        // For non-UAE locations a tap replaces this screen with ChooseDeliveryAddActivity and
        // finishes it; for UAE locations the tap does nothing extra.
        mEdtPostCode.setOnClickListener {
            try{
                if(locobj != null && locobj.country!="United Arab Emirates"){
                    startActivity(Intent(this, ChooseDeliveryAddActivity::class.java))
                    finish()
                }
            }catch (exp:Exception){
                startActivity(Intent(this, ChooseDeliveryAddActivity::class.java))
                finish()
            }
        }
        val rbDoor: RadioButton = findViewById(R.id.rb_door)
        val rbOut: RadioButton = findViewById(R.id.rb_out)
        val rbLeave: RadioButton = findViewById(R.id.rb_leave)
        // Context.getColor(int) exists only from API 23 (M), so older devices keep the radio
        // buttons' default text colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            rbLeave.setTextColor(getColor(R.color.Grey_Gondola))
            rbDoor.setTextColor(getColor(R.color.Grey_Gondola))
            rbOut.setTextColor(getColor(R.color.Grey_Gondola))
        }
        mBtnSaveAddress.setOnClickListener(this)

        // Each watcher rebuilds the whole summary. It uses the new text s for its own field and
        // reads the other fields directly, so the summary always mirrors the current inputs. For
        // example, flat "12", street "Main Road" and an empty postcode give "12, Main Road, ".
        mEdtFlatNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged runs after the edit is applied, so s already holds this field's
                // new text.
                mEdtloc.setText("$s, " + "${mEdtStreetName.text}, " + "${mEdtPostCode.text}")
            }
        })

        mEdtStreetName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mEdtloc.setText("${mEdtFlatNum.text}, " + "$s, " + "${mEdtPostCode.text}")
            }
        })

        mEdtPostCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The flat, street and postcode watchers build only three parts, so any landmark
                // drops out of the summary until the landmark field changes again.
                mEdtloc.setText("${mEdtFlatNum.text}, " + "${mEdtStreetName.text}, " + "$s")
            }
        })

        mEdtLandmark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only this watcher appends the landmark as a fourth part, for example "12, Main
                // Road, AB1 2CD, Near Park".
                mEdtloc.setText("${mEdtFlatNum.text}, " + "${mEdtStreetName.text}, " + "${mEdtPostCode.text}, " + s)
            }
        })
    }

    /**
     * Reverse geocodes lat/lng with the Geocoding API on a background thread, reading only the
     * first result. The dialog opened here is closed on the UI thread once the fields are filled,
     * or once the request fails.
     */
    fun getLocationDetails() {
        ProgressDialog.setDialog(this)
        // The first lambda is doAsync's exception handler. Any network or parsing failure,
        // including a JSONException from getJSONObject(0) when results is empty, only closes the
        // dialog and leaves the fields as they were.
        doAsync({ runOnUiThread { ProgressDialog.closeDialog() } }) {
            var gAPIStreetNum = ""
            var gAPIStName = ""
            var gAPIPostcode = ""

            // lat and lng are inserted with Kotlin's Double formatting; url.readText blocks, which
            // is why this runs inside doAsync.
            val url = URL("https://maps.googleapis.com/maps/api/geocode/json?latlng=$lat,$lng&key=${pickMeLocals.APIKEY}")
            val connection = url.readText()

            val results = JSONObject(connection).getJSONArray("results")
            address = results.getJSONObject(0).getString("formatted_address")
            val address_components = results.getJSONObject(0).getJSONArray("address_components")
            var locality = ""
            // Every type of every component is checked. If several components match the same type,
            // the later one overwrites the earlier, and postal_town is kept only as a street-name
            // fallback.
            for (i in 0 until address_components.length()) {

                val typeArray = address_components.getJSONObject(i).getJSONArray("types")

                for (j in 0 until typeArray.length()) {
                    if (typeArray.get(j).toString().equals("postal_town", true)) {
                        locality = address_components.getJSONObject(i).getString("long_name")
                    }
                    if (typeArray.get(j).toString().equals("postal_code", true)) {

                        gAPIPostcode = address_components.getJSONObject(i).getString("long_name")
                    }
                    if (typeArray.get(j).toString().equals("route", true)) {
                        gAPIStName = address_components.getJSONObject(i).getString("long_name")
                    }
                    if (typeArray.get(j).toString().equals("street_number", true)) {
                        gAPIStreetNum = address_components.getJSONObject(i).getString("long_name")
                    }
                }
            }

            if (gAPIPostcode.isEmpty()) {
                gAPIPostcode = ""
            }
            if (gAPIStreetNum.isEmpty()) {
                gAPIStreetNum = ""
            }

            // An empty street or one reading "Unnamed Road" in any case is replaced by
            // postal_town. For example, route "Unnamed Road" with postal_town "Ashford" gives
            // street "Ashford"; with no postal_town the street stays empty.
            if (!gAPIStName.isNullOrEmpty()) {
                if ("unnamed road".contentEquals(gAPIStName.lowercase(Locale.getDefault()))) {
                    gAPIStName = locality
                }
            } else {
                gAPIStName = locality
            }

            // Views may only be touched on the UI thread. The three setText calls fire the
            // watchers, which write comma-joined summaries; the last line then replaces them with
            // "number street, postcode", for example "5 Mill Lane, AB1 2CD".
            runOnUiThread {
                ProgressDialog.closeDialog()
                mEdtPostCode.setText(gAPIPostcode)
                mEdtFlatNum.setText(gAPIStreetNum)
                mEdtStreetName.setText(gAPIStName)
                mEdtloc.setText("$gAPIStreetNum $gAPIStName, $gAPIPostcode")
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Gestures are disabled so the map acts as a fixed preview, centred on lat/lng at zoom 17.
        googleMap!!.uiSettings.setAllGesturesEnabled(false)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 17.0f))
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img_bk -> finish()
            R.id.btn_confirm -> {
                val rbId = mRadioGroup.checkedRadioButtonId

                // RadioGroup returns -1 when nothing is checked, which matches none of these ids
                // and leaves deliveryType unchanged.
                when (rbId) {
                    R.id.rb_door -> deliveryType = Constant.MEET_AT_DOOR

                    R.id.rb_out -> deliveryType = Constant.MEET_OUTSIDE

                    R.id.rb_leave -> deliveryType = Constant.LEAVE_AT_DOOR
                }

                // Checks run in order: flat number, postcode, street, delivery option, then the
                // country-specific part. Every failure shows the same message and stops there.
                if (mEdtFlatNum.text.toString().isEmpty()) {
                    ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please fill all the delivery details")
                } else if (mEdtPostCode.text.toString().isEmpty()) {
                    ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please fill all the delivery details")
                } else if (mEdtStreetName.text.toString().isEmpty()) {
                    ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please fill all the delivery details")
                } else if (rbId == -1 && deliveryType == -1) {
                    ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please fill all the delivery details")
                }else if(locobj.country!=null && locobj.country =="United Arab Emirates"){
                    if (mEdtLandmark.text.toString().isEmpty()) {
                        ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please fill all the delivery details")
                    } else {
                        // Guests skip Firestore and the cart prompt. The address goes to
                        // preferences and pickMeLocals.deliveryAddressTemp, cart and coupon state
                        // are cleared, and moveToHome takes its guest branch.
                        if (myPreference.getString(MyPreferences.userID)!!.isEmpty()) {
                            myPreference.postCode = mEdtPostCode.text.toString().trim()
                            myPreference.deliveryCity = mEdtStreetName.text.toString().trim()
                            myPreference.deliveryCityLat = lat
                            myPreference.deliveryCityLong = lng
                            pickMeLocals.deliveryAddressTemp = "${mEdtFlatNum.text.toString().trim()}, ${mEdtStreetName.text.toString().trim()}, ${mEdtPostCode.text.toString().trim()}, ${mEdtLandmark.text.toString().trim()}"
                            clearData()
                            moveToHome()
                        } else {
                            // A saved-location address needs a tag. When it is blank, the field is
                            // tinted red until the next touch resets it, and nothing is saved.
                            if(locobj.checkType == Constant.SAVED_LOCATION){
                                if (mEdtTagLoc.text.toString().trim().isEmpty()) {
                                    mEdtTagLoc.background.mutate()
                                            .setColorFilter(resources.getColor(android.R.color.holo_red_light), PorterDuff.Mode.SRC_ATOP)
                                    ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please give a tag to this address")
                                } else {
                                    onButtonClicked()
                                }
                            }else{
                                onButtonClicked()
                            }
                        }
                    }
                    } else {
                        // Same flow as the UAE branch above, minus the landmark requirement.
                        if (myPreference.getString(MyPreferences.userID)!!.isEmpty()) {
                            myPreference.postCode = mEdtPostCode.text.toString().trim()
                            myPreference.deliveryCity = mEdtStreetName.text.toString().trim()
                            myPreference.deliveryCityLat = lat
                            myPreference.deliveryCityLong = lng
                            pickMeLocals.deliveryAddressTemp = "${mEdtFlatNum.text.toString().trim()}, ${mEdtStreetName.text.toString().trim()}, ${mEdtPostCode.text.toString().trim()}, ${mEdtLandmark.text.toString().trim()}"
                            clearData()
                            moveToHome()
                        } else {
                            if(locobj.checkType == Constant.SAVED_LOCATION){
                                if (mEdtTagLoc.text.toString().trim().isEmpty()) {
                                    mEdtTagLoc.background.mutate()
                                            .setColorFilter(resources.getColor(android.R.color.holo_red_light), PorterDuff.Mode.SRC_ATOP)
                                    ShowBottomSheet(this@AddressActivity, AlertTitle.appName, "Please give a tag to this address")
                                } else {
                                    onButtonClicked()
                                }
                            }else{
                                onButtonClicked()
                            }
                        }
                    }
                }


        }
    }

    /**
     * Leaves for HomeScreenActivity. Guests first have service timing, categories, promotions and
     * the stored country code reset. Signed-in users first have the address written to Firestore
     * under a tag, and navigation waits for that write's callback.
     */
    fun moveToHome() {

        var customeId = myPreference.getString(MyPreferences.userID)
        if (customeId!!.isEmpty()) {
            pickMeLocals.servicesUpdatedTime = 0.0
           pickMeLocals.ISRELOADTODAY = false
            pickMeLocals.backClick = false
            countryInfo?.let {
                it.country_Code?.let {
                    myPreference.putString(MyPreferences.countryCode, "${it}")
                }
            }
            pickMeLocals.isCustomerAddressStoreUpdate = false
            pickMeLocals.categoryArray = ArrayList<CategoryDetails>()
            pickMeLocals.setMDPromotionArray(ArrayList<MD_Promotion>())
            val intent = Intent(this, HomeScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            ProgressDialog.setDialog(this)
            // The tag is lowercased, then its first letter is title-cased, so "my OFFICE" becomes
            // "My office". An empty or hidden tag field gives "Home".
            var homeAddress = mEdtTagLoc.text.toString().trim().lowercase(Locale.getDefault())
            if (homeAddress!!.isNotEmpty())
                homeAddress = homeAddress.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                    ) else
                        it.toString()
                }

            if (homeAddress!!.isEmpty())
                homeAddress = "Home"

            pickMeLocals.homeAddressTag = homeAddress
            // When exist is true a new document is posted. When false, the same fields are written
            // to the document named by existingAddressId. The error argument is not read.
            FirebaseGetData.instance.isCheeExsickstCustomerAddress(customeId!!, homeAddress) { exist, existingAddressId, error ->
                if (exist) {
                    val map = HashMap<String, Any>()
                    map["Post_Code"] = mEdtPostCode.text.toString().trim()
                    map["Place_Id"] = locobj.placeID
                    map["Flat_House_Number"] = mEdtFlatNum.text.toString().trim()
                    map["Street_Address"] = mEdtStreetName.text.toString().trim()
                    // This Full_Address has flat, street and postcode only, while the map in the
                    // other branch also appends the landmark.
                    map["Full_Address"] = "${mEdtFlatNum.text.toString().trim()}, ${mEdtStreetName.text.toString().trim()}, ${mEdtPostCode.text.toString().trim()}"
                    map["Address_Name"] = homeAddress!!
                    map["Delivery_Option"] = deliveryType
                    map["Ref_Customer_Id"] = customeId
                    map["Country"] = locobj.country
                    map["Latitude"] = lat
                    map["Longitude"] = lng
                    // Firestore fills serverTimestamp on its side at write time. Both fields are
                    // set on every save, so Created_At is rewritten too.
                    map["Created_At"] = FieldValue.serverTimestamp()
                    map["Updated_At"] = FieldValue.serverTimestamp()
                    // The callback's results are ignored; the dialog closes and navigation happens
                    // whatever the write reports.
                    FirebasePostData.instance.postCustomerAddres(map) { _, _ ->
                        ProgressDialog.closeDialog()
                        val intent = Intent(this@AddressActivity, HomeScreenActivity::class.java)
                        // CLEAR_TOP removes any activities above an existing HomeScreenActivity in
                        // the task, so back does not return to this form.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    val map = HashMap<String, Any>()
                    map["Latitude"] = lat
                    map["Longitude"] = lng
                    map["Post_Code"] = mEdtPostCode.text.toString().trim()
                    map["Flat_House_Number"] = mEdtFlatNum.text.toString().trim()
                    map["Street_Address"] = mEdtStreetName.text.toString().trim()
                    map["Full_Address"] = "${mEdtFlatNum.text.toString().trim()}, ${mEdtStreetName.text.toString().trim()}, ${mEdtPostCode.text.toString().trim()}, ${mEdtLandmark.text.toString().trim()}"
                    map["Address_Name"] = homeAddress!!
                    map["Place_Id"] = locobj.placeID
                    map["Country"] = locobj.country
                    map["Delivery_Option"] = deliveryType
                    map["Ref_Customer_Id"] = customeId
                    map["Created_At"] = FieldValue.serverTimestamp()
                    map["Updated_At"] = FieldValue.serverTimestamp()
                    FirebasePostData.instance.updateCustomerAddress(existingAddressId, map) { _, _ ->
                        ProgressDialog.closeDialog()
                        val intent = Intent(this@AddressActivity, HomeScreenActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
            }

        }
    }

    /**
     * When stored orders exist, the user must confirm. On yes, the cart is deleted from the
     * database before the local state is cleared; on no, nothing changes. Both branches write the new address into
     * preferences.
     */
    fun onButtonClicked() {
        // orders is the stored list whose size triggers the prompt; orderId is the single order
        // that gets deleted.
        val docId = myPreference.orders
        val oleCartOrder = myPreference.orderId
        // Only the yes answer continues, and it proceeds only after deleteCartFromDatabase calls
        // back. The !! throws if orderId is null.
        if (docId.size>0) {
            Utils.showAlertForClearCartWithButton(this@AddressActivity,
                    AlertMessage.orderChangeLocAlert,
                    AlertMessage.orderChangeLocMsg,
                    AlertActions.yes,
                    AlertActions.no
            ) { action ->
                if (action == AlertActions.yes) deleteCartFromDatabase(oleCartOrder!!) { _, _ ->
                    myPreference.deliveryAddress = "${mEdtFlatNum.text.toString().trim()}, ${mEdtStreetName.text.toString().trim()}, ${mEdtPostCode.text.toString().trim()}, ${mEdtLandmark.text.toString().trim()}"
                    myPreference.postCode = mEdtPostCode.text.toString().trim()
                    myPreference.deliveryCityLat = lat
                    myPreference.deliveryCityLong = lng
                    myPreference.deliveryCity = mEdtStreetName.text.toString().trim()
                    clearData()
                    moveToHome()
                }
            }
        } else {
            // Resetting servicesUpdatedTime happens only on this no-orders path.
            PickMeLocals.getInstance().servicesUpdatedTime = 0.0
            myPreference.deliveryAddress = "${mEdtFlatNum.text.toString().trim()}, ${mEdtStreetName.text.toString().trim()}, ${mEdtPostCode.text.toString().trim()}, ${mEdtLandmark.text.toString().trim()}"
            myPreference.postCode = mEdtPostCode.text.toString().trim()
            myPreference.deliveryCityLat = lat
            myPreference.deliveryCityLong = lng
            myPreference.deliveryCity = mEdtStreetName.text.toString().trim()
            clearData()
            moveToHome()
        }
    }



    /**
     * Passes the status and error from fetchCustomerOrdersstatus straight through to callback,
     * unchanged.
     */
    fun getStatusID(docId: String, callback: (status: Int, error: String) -> Unit) {
        FirebaseGetData.instance.fetchCustomerOrdersstatus(docId) { status, error ->
            callback(status, error)
        }
    }

    /**
     * Order details are removed first. The order is removed only if that step returns
     * Constant.success; otherwise a message is shown, the callback never fires and the screen
     * stays put.
     */
    fun deleteCartFromDatabase(orderId: String, callback: (status: String, error: String) -> Unit) {
        removeOrderDetailsFromDatabase(orderId) { response, error ->
            if (response == Constant.success) {
                removeOrderFromDatabase(orderId) { status, removeError ->
                    callback(status, removeError)
                }
            } else {
                ShowBottomSheet(this@AddressActivity, AlertTitle.appName, if (error.isNotEmpty()) error else "Unable to clear the cart, please try again")
            }
        }
    }

    /**
     * With an empty orderId no request is made and callback is never invoked.
     */
    fun removeOrderFromDatabase(orderId: String, callback: (status: String, error: String) -> Unit) {
        if (orderId.length > 0) {
            FirebaseGetData.instance.fetchCustomerOrdersCheckDelete(orderId, RemoveOrderCallback(orderId, callback))
        }
    }

    /**
     * With an empty orderId no request is made; callback fires at once with two empty strings.
     */
    fun removeOrderDetailsFromDatabase(orderId: String, callback: (status: String, error: String) -> Unit) {
        if (orderId.length > 0) {
            FirebaseGetData.instance.fetchorderDetailDelets(orderId, RemoveOrderDetailsCallback(callback))
        } else {
            callback("", "")
        }
    }

    /**
     * Every save path in this file calls this before moveToHome. It drops the stored cart, then
     * resets coupon, delivery slot, delivery option and redeemed-point state in both preferences
     * and pickMeLocals.
     */
    fun clearData() {
        deleteCart()
        myPreference.couponId = ""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        // The coupon info is overwritten with an empty JSONObject, alongside the id, code and
        // discount fields cleared above.
        myPreference.setCouponInfo(JSONObject(), this)
        myPreference.deliverySlotTime = ""
        myPreference.deliveryTimePosition = 0
        myPreference.deliveryCalenderPosition = 0
        pickMeLocals.discountFare = 0.0
        pickMeLocals.appCouponCode = ""
        // Preference and in-memory delivery option are set to the same default, so later screens
        // see matching values.
        myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
        pickMeLocals.deliveryOptionType = Constant.DELIVERY_OPTION
        pickMeLocals.appCouponId = ""
        pickMeLocals.setmyCoupon(CuponMasterModel())
        pickMeLocals.usedPointPrice=0.0
        pickMeLocals.usedPointValue=0.0

    }

    /**
     * Clears only local state: order and order details in preferences, the order id, the delivery
     * slot and pickMeLocals.slotTime. The database cleanup is deleteCartFromDatabase.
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
