/*
 * Holds the near-me screen's state: a LiveData list of nearby items, buffers for products, offers
 * and premier categories, and three bindable store-detail fields. setContext must run before
 * acontext or myPreference is read, since it alone assigns them; it also copies the app's store
 * data into the bindable fields. getDistance is a standalone coordinate helper.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel

import android.content.Context
import android.location.Location

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.xyiio.fuckprogress.FuckProgress

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.NearMeAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.OffersHeaderAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearMeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList

class NearMeViewModel : ViewModel(), NearMeAdapter.ClickListener
{
    lateinit var progress : FuckProgress
    // Assigned only in setContext; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var acontext: Context
    var nearmelistmutablelivedata = MutableLiveData<ArrayList<NearModel>>()
    lateinit var fragmentActiv: FragmentActivity

    var nearMeMdlAry = ArrayList<NearMeModel>()

    var productsAry = ArrayList<ProductModel>()

    // OffersHeader
    var offersHeaderMdlAry = ArrayList<OffersHeaderModel>()

    // Store Detail
    val storeName = ObservableField<String>("".trim())
    // Together with storeName, these start empty and are filled from the app's store data in
    // setContext.
    val storeType = ObservableField<String>("".trim())
    val deliveryTime = ObservableField<String>("".trim())

    var premierOfferArray = ArrayList<Premier_Category>()
    // take global app instance
    var pickMeLocals = PickMeLocals.instance
    lateinit var myPreference: MyPreferences
    var offersHeaderAdapter = OffersHeaderAdapter()

    // Returns the same MutableLiveData instance, so callers can both observe and post to it.
    val nearMeListLiveData: MutableLiveData<ArrayList<NearModel>> get()
    {
        return nearmelistmutablelivedata
    }

    override fun onClick(nearMeModelobj: NearMeModel) {
        print(nearMeModelobj)
    }

    fun setAdapter(nearMeList: ArrayList<NearModel>, fragmentActiv: FragmentActivity)
    {}

    fun getDistance(my_latlong: LatLng, frnd_latlong: LatLng): Double
    {
        var distance:Double
        val locationA = Location("One")
        locationA.latitude = my_latlong.latitude
        locationA.longitude = my_latlong.longitude
        val locationB = Location("Two")
        locationB.latitude = frnd_latlong.latitude
        locationB.longitude = frnd_latlong.longitude
        val distance_meters = locationA.distanceTo(locationB)

        // Up to 1000 m the result stays in meters; above that it is meters divided by 1609 using
        // Float division, e.g. 3218 m gives 2.0 while 800 m gives 800.0.
        if (distance_meters > 1000)
        {
            // convert to miles
            val distance_kilo= (distance_meters / 1609).toDouble()
            distance =distance_kilo


        } else
        {
            // show meter unit

            distance = distance_meters.toDouble()
        }


        return (distance)
    }

    fun setContext(context: Context, myPreference: MyPreferences)
    {
        this.acontext = context
        // The safe call followed by !! throws NullPointerException if the app instance or its
        // storeData is null, leaving myPreference unassigned.
        this.storeName.set(pickMeLocals?.storeData!!.storeName)
        this.storeType.set(pickMeLocals?.storeData!!.storeSubName)
        this.deliveryTime.set(pickMeLocals?.storeData!!.deliveryTime)
        // ObservableField.set notifies only when the value changes, so these calls force bound
        // views to refresh even when the text is the same.
        storeName.notifyChange()
        storeType.notifyChange()
        deliveryTime.notifyChange()
        this.myPreference = myPreference
    }
}
