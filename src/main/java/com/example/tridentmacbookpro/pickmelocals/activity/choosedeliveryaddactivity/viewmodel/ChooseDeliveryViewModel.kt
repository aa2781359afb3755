/*
 * The view model backs a screen for picking a delivery address. It builds a list that starts with
 * a "Current Location" row, followed by the user's saved tagged places from Firebase, and hands
 * that list to an adapter whose taps come back through onClick. A tap either posts a permission
 * request, fetches Google Place details off the main thread, or clears cart state and opens the
 * home screen, sometimes after deleting a cart order remotely. Place and reverse-geocode results
 * are parsed into a LocationModel and posted through a single-shot live event. setContext must run
 * before anything that touches myPreference or acontext.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.adapter.ChooseDeliveryAddressAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.LocationModel
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.model.TagModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.model.ChooseDeliverAddressModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertActions
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.LocationService
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.SingleLiveEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor context is used for toasts, the adapter, dialogs and navigation, and
 * moveToHomeActivity casts it to Activity. acontext is used only for the progress dialog opened in
 * onClick.
 */
class ChooseDeliveryViewModel(val context: Context): ViewModel(), ChooseDeliveryAddressAdapter.ClickListener {

  lateinit var acontext: Context
  lateinit var myPreference: MyPreferences
  var userID = ""
  /**
   * Kept private; observers read it through deliverAddressListLiveData.
   */
  private val deliveryAddressListLiveData = SingleLiveEvent<ArrayList<ChooseDeliverAddressModel>>()
  private val getLocation = SingleLiveEvent<LocationModel>()
  /**
   * This list is only ever appended to, and each call to getDeliveryAddressList adds another set
   * of rows. The same instance is posted to observers and reused to reset the adapter when the
   * search text gets short.
   */
  private var deliveryAddressList: ArrayList<ChooseDeliverAddressModel> = ArrayList()
  var appCompatActivity: AppCompatActivity? = null
  /**
   * Posted with "Turn On" when the current-location row is tapped; an observer of this event
   * handles the permission itself.
   */
  val permissionRequest= SingleLiveEvent<String>()
  var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
  /**
   * setAdapter registers this view model as the adapter's click listener, which is how taps reach
   * onClick.
   */
  val deliveryAddressAdapter = ChooseDeliveryAddressAdapter()
  private var locationservice = LocationService()

  /**
   * Must be called before onClick, getDeliveryAddressList or clearData, because myPreference and
   * acontext are lateinit and are only assigned here.
   */
  fun setContext(context: Context, appCompatActivity: AppCompatActivity) {
    this.acontext = context
    this.appCompatActivity = appCompatActivity
    myPreference = MyPreferences(context)

  }

  /**
   * The request runs inside anko's doAsync, so both parsers use postValue rather than setValue.
   * When isTagLoc is true, the saved-tag model supplies the address fields. Otherwise jsonObject
   * is read as a prediction carrying the types and structured_formatting. On any exception the
   * progress dialog is closed and the message is toasted on the UI thread. The connection is
   * disconnected in finally on both paths.
   */
  fun getPlaceDetails(chooseDeliverAddressModelobj: ChooseDeliverAddressModel, jsonObject: JSONObject, input_str: String, address: String, isTagLoc: Boolean) {
    doAsync {

      var inputStream: InputStream? = null
      var resultJson = ""
      var urlConnection: HttpURLConnection? = null

      try {
        val url = URL("https://maps.googleapis.com/maps/api/place/details/json?placeid=" + input_str + "&key=" + pickMeLocals!!.APIKEY)
        urlConnection = url.openConnection() as HttpURLConnection
        inputStream = urlConnection.inputStream

        resultJson = streamToString(inputStream)
        Log.d("response", resultJson)
        if (isTagLoc) {
          getTagLocationDetails(chooseDeliverAddressModelobj, resultJson)
        }else {
          parsePlaceDetails(input_str, jsonObject, resultJson, address)
        }
      } catch (e: Exception) {
        ProgressDialog.closeDialog()
        uiThread {
          Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
        e.printStackTrace()
      } finally {
        urlConnection?.disconnect()
      }
    }
  }

  // Reads lines until readLine() returns null, which ends the loop through the catch
  fun streamToString(inputStream: InputStream): String {
    val bufferReader = BufferedReader(InputStreamReader(inputStream))
    var line: String
    var result = ""

    try {
      while (true) {
        line = bufferReader.readLine()
        // Lines are joined with no separator, so line breaks in the body are dropped; the JSON
        // parsers below do not depend on them.
        result += line
      }

    } catch (e: Exception) {
    } finally {
      // The stream is closed here even though the loop always ends in the swallowed exception.
      inputStream.close()
    }

    return result
  }

  /**
   * Only the first entry of the prediction's type array is checked. When it matches
   * Constant.pincode, main_text becomes the postcode and secondary_text the description. For any
   * other type, geoType is blanked and both fields stay empty. A missing key throws JSONException,
   * which closes the dialog and posts nothing.
   */
  fun parsePlaceDetails(placeID: String, jsonObjectPin: JSONObject, response_str: String, address: String) {
    try {
      val response = JSONObject(response_str)
      var Postcode = ""
      var title = ""
      var description = ""
      var ispincode = false
      var countryName = ""

      var geoType = jsonObjectPin.getJSONArray(Constant.geoType).get(0).toString()
      if (geoType != null && geoType.contentEquals(Constant.pincode)) {
        val pinObj = jsonObjectPin.getJSONObject("structured_formatting")
        Postcode = pinObj.getString("main_text").toString()
        description = pinObj.getString("secondary_text").toString()
        ispincode = true
      } else {
        geoType = ""
      }

      val results = response.getJSONObject("result")
      val geometry = results.getJSONObject("geometry")
      val location = geometry.getJSONObject("location")
      val latitude = location.getDouble("lat")
      val longitude = location.getDouble("lng")
      // This inner catch means missing address components do not stop the location from being
      // posted; countryName just stays empty.
      try {
        val address_components = results.getJSONArray("address_components")
        for (j in 0 until address_components.length()) {
          val types = address_components.getJSONObject(j).getJSONArray("types")
          for (k in 0 until types.length()) {
            // If more than one component carries the "country" type, the last one wins.
            if (types.get(k).equals("country")) {
              countryName = address_components.getJSONObject(j).getString("long_name")
            }
            
            Log.d("types", types.toString());
          }
        }
      } catch (e: Exception) {}

      // The house, street and postal fields are left empty for a searched place; only coordinates,
      // the prediction fields and the country are filled.
      val locationData = LocationModel(placeID, latitude, longitude, geoType, description, Postcode, ispincode, "", "", "",countryName,"", Constant.SAVED_LOCATION)
      getLocation.postValue(locationData)


    } catch (e: JSONException) {
      ProgressDialog.closeDialog()
      e.printStackTrace()
    }
  }

  /**
   * The coordinates and country come from the response, while the place id, house number, street,
   * postal code and tag come from the saved model that was tapped.
   */
  fun getTagLocationDetails(chooseDeliverAddressModelobj: ChooseDeliverAddressModel, response_str: String) {
    try {
      val response = JSONObject(response_str)
      val results = response.getJSONObject("result")
      val geometry = results.getJSONObject("geometry")
      val location = geometry.getJSONObject("location")
      val latitude = location.getDouble("lat")
      val longitude = location.getDouble("lng")

      var countryName = ""

      try {
        val address_components = results.getJSONArray("address_components")
        for (j in 0 until address_components.length()) {
          val types = address_components.getJSONObject(j).getJSONArray("types")
          for (k in 0 until types.length()) {
            if (types.get(k).equals("country")) {
              countryName = address_components.getJSONObject(j).getString("long_name")
            }

            Log.d("types", types.toString());
          }
        }
      } catch (e: Exception) {}
      // The geo type, description and postcode slots stay empty and the flag is false, unlike a
      // searched place whose type matched Constant.pincode.
      val locationData = LocationModel(chooseDeliverAddressModelobj.placeID, latitude, longitude, "", "", "", false, chooseDeliverAddressModelobj.houseNo, chooseDeliverAddressModelobj.streetAddress, chooseDeliverAddressModelobj.postalcode, countryName, chooseDeliverAddressModelobj.tagAddress, Constant.SAVED_LOCATION)
      getLocation.postValue(locationData)

    } catch (e: JSONException) {
      ProgressDialog.closeDialog()
      e.printStackTrace()
    }
  }

  /**
   * A read-only view of the private event, so only this class can post to it.
   */
  val deliverAddressListLiveData: SingleLiveEvent<ArrayList<ChooseDeliverAddressModel>> get() {
    return deliveryAddressListLiveData
  }

  fun getLocation(): SingleLiveEvent<LocationModel> {
    return getLocation
  }

  /**
   * The local userID shadows the field, and the null assertion throws if the preference is
   * missing. The current-location row with tag 1 is always added first. For a signed-in user, the
   * list is posted only after the Firebase fetch returns.
   */
  fun getDeliveryAddressList() {
    val userID = myPreference.getString(MyPreferences.userID)!!
    deliveryAddressList.add(ChooseDeliverAddressModel(JSONObject(),
        "Current Location",
        "Tap to get your current location", "", 1,""))
    if (userID.isNotEmpty()) {
      FirebaseGetData.getInstance().fetchTagLocation(userID, { location: ArrayList<TagModel>, isNetworkFailure ->
        if (location != null) {
          location.forEach {
            // Saved tags without a place id are skipped. Each kept tag becomes a tag 6 row that
            // carries its own coordinates, house number, street, postcode and country.
            if (it.place_Id.isNotEmpty()) {
              deliveryAddressList.add(ChooseDeliverAddressModel(JSONObject(),
                  it.address_Name,
                  it.full_Address, it.place_Id, 6, it.flat_House_Number, it.street_Address, it.post_Code,
                  it.address_Name,it.longitude, it.latitude, it.country))
            }
          }
        }
        deliveryAddressListLiveData.postValue(deliveryAddressList)
      })
    } else {
      // With no stored user id, observers get just the current-location row.
      deliveryAddressListLiveData.postValue(deliveryAddressList)
    }
  }

  fun setAdapter(deliveryaddresslist: ArrayList<ChooseDeliverAddressModel>) {
    deliveryAddressAdapter.setData(deliveryaddresslist, context)
    deliveryAddressAdapter.notifyDataSetChanged()
    deliveryAddressAdapter.setOnItemClickListener(this)
  }

  /**
   * Each keystroke schedules its own delayed job, and earlier jobs are not cancelled, so each one
   * runs a second later with the text it captured. For example, typing "a" then "ab" first resets
   * the full list and then filters by "ab". Handler() binds to the calling thread's looper, so
   * this must be called on the main thread.
   */
  fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    val handler = Handler()
    handler.postDelayed({
      if (s.length > 1) {
        deliveryAddressAdapter.filter.filter(s)
      } else {
        setAdapter(deliveryAddressList)
      }
    }, 1000)
  }

  /**
   * Confirming runs clearData for the model, which may delete a remote cart order and then move to
   * the home screen. Cancelling only dismisses the dialog.
   */
  fun ShowBottomSheet(chooseDeliverAddressModelobj: ChooseDeliverAddressModel,context: Context,title: String) {
    val view = LayoutInflater.from(context).inflate(R.layout.alert_skip_user_goto_login, null)
    val alertDialog = AlertDialog.Builder(context).setView(view).create()

    val alertOK = view.findViewById<View>(R.id.alert_ok) as TextView
    val alertCancel = view.findViewById<View>(R.id.alert_cancel) as TextView
    val alertSubtitle = view.findViewById<View>(R.id.alert_sub_title) as TextView

    alertSubtitle.text=title
    alertOK.setOnClickListener {
      alertDialog.dismiss()
      clearData(chooseDeliverAddressModelobj)
    }
    alertCancel.setOnClickListener {
      alertDialog.dismiss()
    }

    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    alertDialog.window!!.setWindowAnimations(R.style.animation)
    val wmlp = alertDialog.window!!.attributes
    wmlp.copyFrom(alertDialog.window!!.attributes)
    // With gravity BOTTOM, y offsets the dialog 50 pixels up from the bottom edge.
    wmlp.y = 50
    wmlp.gravity = Gravity.BOTTOM
    alertDialog.window!!.attributes = wmlp


    alertDialog.show()

  }

  /**
   * The adapter's tag decides the branch: tag 1 asks for location permission, tag 6 is a saved
   * tagged place, and any other tag is a search result. For a saved place, a stored cart leads to
   * a confirmation first. If showing that alert throws, for example when appCompatActivity is
   * null, the data is cleared without asking.
   */
  override fun onClick(chooseDeliverAddressModelobj: ChooseDeliverAddressModel) {
    if (chooseDeliverAddressModelobj.tag == 1) {
      permissionRequest.postValue("Turn On");
    }else {
      if (chooseDeliverAddressModelobj.tag == 6) {
        if (myPreference.orders.size > 0) {
          try {
            Utils.showAlertForClearCartWithButton(appCompatActivity!!,AlertMessage.orderChangeLocAlert,AlertMessage.orderChangeLocMsg,AlertActions.yes, AlertActions.no) {
              if(it == AlertActions.yes) {
                clearData(chooseDeliverAddressModelobj)
              }
            }
          } catch (e: Exception) {
            clearData(chooseDeliverAddressModelobj)
          }

        }  else {
          // With no stored orders there is no remote order to check, so only local state is reset
          // before navigating.
          clearData(context)
          moveToHomeActivity(chooseDeliverAddressModelobj, context)
          ProgressDialog.closeDialog()
        }
      } else {
        ProgressDialog.setDialog(acontext)
        // For search rows, the model's PostalCode field is passed as the prediction JSON that
        // parsePlaceDetails reads.
        getPlaceDetails(chooseDeliverAddressModelobj, chooseDeliverAddressModelobj.PostalCode, chooseDeliverAddressModelobj.placeID, chooseDeliverAddressModelobj.title, false)
      }
    }
  }

  /**
   * The address is saved as "house, street, postal", for example "12, High Street, AB1 2CD". The
   * singleton's cached services, categories and promotions are reset so the home screen reloads
   * them. CLEAR_TOP with NEW_TASK plus finish() leaves the home screen as the entry point. The
   * context must be an Activity or the cast throws.
   */
  fun moveToHomeActivity(chooseDeliverAddressModelobj: ChooseDeliverAddressModel, context: Context) {
    myPreference.deliveryAddress = chooseDeliverAddressModelobj.houseNo + ", " + chooseDeliverAddressModelobj.streetAddress + ", " + chooseDeliverAddressModelobj.postalcode
    myPreference.postCode = chooseDeliverAddressModelobj.postalcode
    myPreference.deliveryCityLat = chooseDeliverAddressModelobj.saveLat
    myPreference.deliveryCityLong = chooseDeliverAddressModelobj.saveLng
    myPreference.deliveryCity = chooseDeliverAddressModelobj.streetAddress
    pickMeLocals!!.servicesUpdatedTime = 0.0
    pickMeLocals!!.homeAddressTag = chooseDeliverAddressModelobj.tagAddress
    pickMeLocals!!.ISRELOADTODAY = false
    pickMeLocals!!.backClick = false
    pickMeLocals!!.categoryArray = ArrayList()
    pickMeLocals!!.setMDPromotionArray(ArrayList())
    val intent = Intent(context, HomeScreenActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    (context as Activity).finish()
  }

  fun deleteCartFromDatabase(orderId: String, callback: (String, String) -> Unit) {

    // The callback reports success only when both the detail rows and then the order document
    // report success; any other outcome reports failure.
    removeOrderDetailsFromDatabase(orderId) { orderDetails: String, detailsError: String ->
      if (orderDetails == Constant.success) {
        // The order document is attempted only after its detail rows are gone, so a failed detail
        // delete never leaves an order without its details.
        removeOrderFromDatabase(orderId) { orders: String, orderError: String ->
          if (orders == Constant.success) {
            callback(Constant.success, "")
          } else {
            callback(Constant.failure, orderError)
          }
        }
      } else {
        callback(Constant.failure, detailsError)
      }
    }
  }
  fun removeOrderFromDatabase(orderId: String, callback: (String, String) -> Unit) {
    // With an empty order id no fetch is made and the callback is never invoked, so a caller
    // waiting on it gets no answer.
    if (orderId.isNotEmpty()) {
      FirebaseGetData.getInstance().fetchCustomerOrdersCheckDelete(orderId) { order: OrderModel, err: String ->
        val orderStatusId = order.ref_Order_Status_Id

        // The order document is deleted only while its status id is 1; for any other status
        // nothing is deleted and failure is reported.
        if (orderStatusId == 1) {
          FirebaseDeleteData.getInstance().deleteOrder(orderId) { status, errorMessage ->
            if (status == Constant.success) {
              callback(Constant.success, "")
            } else {
              callback(Constant.failure, errorMessage)
            }
          }
        } else {
          callback(Constant.failure, err)
        }
      }
    }
  }
  fun removeOrderDetailsFromDatabase(orderId: String, callback: (String, String) -> Unit) {
    // As in removeOrderFromDatabase, an empty id means the callback never runs.
    if (orderId.isNotEmpty()) {
      FirebaseGetData.getInstance().fetchorderDetailDelets(orderId) { orderDetails: List<OrderDetailModel>, total: Double, errorMessage: String ->
        // Every detail row is deleted, and the callback runs once all deletes have reported;
        // any failed delete makes the result a failure. With no detail rows there is nothing to
        // delete, which counts as success so the order itself can still be removed.
        FirebaseDeleteData.getInstance().deleteAllOrderDetails(orderDetails, callback)
      }
    }
  }
  /**
   * The second callback argument is passed through unchanged from the Firebase status fetch.
   */
  fun getStatusID(docId: String, callback: (Int, String) -> Unit) {
    FirebaseGetData.getInstance().fetchCustomerOrdersstatus(docId) {status,isNetworkFailure ->
      callback(status, isNetworkFailure)
    }
  }

  /**
   * When the stored cart order still has the added-to-cart status, the remote cart is deleted
   * first. Navigation happens only if that delete succeeds; otherwise the error is shown and the
   * user stays on this screen. For any other status, or with no order id, only local state is
   * cleared. A null order id throws, gets caught, and nothing happens.
   */
  fun clearData(chooseDeliverAddressModelobj: ChooseDeliverAddressModel) {
   try {
     val orderId = myPreference.orderId!!
     if (orderId.isNotEmpty()) {
       getStatusID(orderId) { orderStatusId: Int, isNetworkFailure: String->
         if (orderStatusId == MDOrderStatusId.addedToCart) {
           ProgressDialog.setDialog(context)
           deleteCartFromDatabase(orderId) { status, errorMessage ->
             if (status == Constant.success) {
               clearData(context)
               moveToHomeActivity(chooseDeliverAddressModelobj, context)
               ProgressDialog.closeDialog()
             }else {
               ProgressDialog.closeDialog()
               Utils.showAlertWithoutButton(context as AppCompatActivity, AlertTitle.appName, errorMessage)
             }
           }
         }else {
           clearData(context)
           moveToHomeActivity(chooseDeliverAddressModelobj, context)
         }
       }

     }else {
       clearData(context)
       moveToHomeActivity(chooseDeliverAddressModelobj, context)
     }
   } catch (e: Exception) {
     e.printStackTrace()
   }
  }

  /**
   * This overload touches only local state: the stored order and details, the slot selection, the
   * coupon, the delivery option and the used points, both in preferences and in the singleton.
   */
  fun clearData(context: Context) {
    myPreference.removeOrderDetails()
    myPreference.removeOrder()
    pickMeLocals!!.slotTime = 0
    myPreference.orderId = ""
    myPreference.deliverySlotTime = ""
    myPreference.finalRemoveOrderDetails()
    myPreference.couponId = ""
    myPreference.couponCode = ""
    myPreference.couponDiscountValue = 0.0
    myPreference.setCouponInfo(JSONObject(), context)
    myPreference.deliverySlotTime = ""
    myPreference.deliveryTimePosition = 0
    myPreference.deliveryCalenderPosition = 0
    pickMeLocals!!.discountFare = 0.0
    pickMeLocals!!.appCouponCode = ""
    pickMeLocals!!.appCouponId = ""
    pickMeLocals!!.setmyCoupon(CuponMasterModel())

    pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
    // The delivery option is reset in the singleton and in preferences together, so both hold the
    // same value.
    myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
    pickMeLocals!!.usedPointPrice = 0.0
    pickMeLocals!!.usedPointValue = 0.0
  }

  /**
   * Reverse-geocodes the coordinates on a background thread and reads only the first result.
   * Address fields default to empty strings when their component types are absent.
   */
  fun getLocationDetails(lat: Double, lng: Double) {

    doAsync {

      val api = URL("https://maps.googleapis.com/maps/api/geocode/json?latlng=$lat,$lng&key=${pickMeLocals!!.APIKEY}").readText()
      val apiJson = JSONObject(api)
      val addressArray = apiJson.getJSONArray("results")
      val address = addressArray.getJSONObject(0).getString("formatted_address")
      val address_components = addressArray.getJSONObject(0).getJSONArray("address_components")

      var postal_town:String = ""
      var street_number:String = ""
      var route:String = ""
      var postal_code:String = ""
      var countryCode:String = ""
      // Type names are compared case-insensitively, and when several components match the same
      // type, the later one overwrites the earlier.
      for (j in 0 until address_components.length()) {

        val types = address_components.getJSONObject(j).getJSONArray("types")

        for (k in 0 until types.length()) {

          if (types.get(k).toString().equals("postal_town", ignoreCase = true)) {

            postal_town = address_components.getJSONObject(j).getString("long_name")
          }

          if (types.get(k).toString().equals("postal_code", ignoreCase = true)) {

            postal_code = address_components.getJSONObject(j).getString("long_name")
          }

          if (types.get(k).toString().equals("route", ignoreCase = true)) {

            route = address_components.getJSONObject(j).getString("long_name")
          }

          if (types.get(k).toString().equals("street_number", ignoreCase = true)) {

            street_number = address_components.getJSONObject(j).getString("long_name")
          }

          if (types.get(k).toString().equals("country", ignoreCase = true)) {

            countryCode = address_components.getJSONObject(j).getString("long_name")
          }
        }
      }

      val pinc1 = postal_code ?: ""
      val house = street_number ?: ""
      val sreet = route?.lowercase() // converting to lowercase to compare
      // The street falls back to the postal town when the route is empty or reads "unnamed road"
      // in any case. For example, route "Unnamed Road" with postal town "Leeds" gives "Leeds".
      val HomeAdd = if(route.isEmpty() || "unnamed road".contentEquals(sreet ?: "")) postal_town ?: "" else route ?: ""
      val country = countryCode ?: ""
      // The place id is empty because this location comes from coordinates rather than a place.
      // The postal code fills the fourth and tenth arguments, and countryCode holds the
      // component's long_name, not a code.
      val locationData = LocationModel("", lat, lng, pinc1, "", "", false, house, HomeAdd, pinc1, country ?: "", "", Constant.SAVED_LOCATION)
      getLocation.postValue(locationData)
    }
  }
}
