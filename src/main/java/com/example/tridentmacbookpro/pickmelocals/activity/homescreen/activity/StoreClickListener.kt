/*
 * Handles a tap on a store row coming from HomeScreenAdapter. It first sets the currency symbol
 * for the store's operating city. It then records the store on the shared pickMeLocals object and
 * in MyPreferences, and opens a screen chosen by store type. storeId and refOperatingCityId are
 * force-unwrapped, so a Storedata missing either one throws before anything is saved or started.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity

import android.content.Intent
import android.util.Log
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter.HomeScreenAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.activity.RestaurantActivity
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

internal class StoreClickListener(private val homeActivity: HomeScreenActivity) : HomeScreenAdapter.ClickListener{
    override fun onClick(nearMeModelobj: Storedata) {
        Log.d("StoreID", nearMeModelobj.storeId!!)


        homeActivity.setCurrencySymbol(nearMeModelobj.refOperatingCityId!!)

        // Each of these three writes checks pickMeLocals for null on its own. When it is null,
        // none of the shared fields is set, but the preferences below are still written.
        if (homeActivity.pickMeLocals!=null)
            homeActivity.pickMeLocals!!.storeData = nearMeModelobj

        if (homeActivity.pickMeLocals!=null)
            homeActivity.pickMeLocals!!.isHomeStoreClicked = true

        if (homeActivity.pickMeLocals!=null)
            homeActivity.pickMeLocals!!.serviceStoreID = nearMeModelobj.storeId!!

        val preferences = MyPreferences(homeActivity)
        preferences.serviceStoreId = nearMeModelobj.storeId!!

        preferences.storeId = nearMeModelobj.storeId!!

        // Only storeType 2 opens RestaurantActivity; null or any other value goes to HomeActivity.
        if (nearMeModelobj.storeType!=null&&nearMeModelobj.storeType==2){
            homeActivity.startActivity(Intent(homeActivity, RestaurantActivity::class.java))
        }else{
            homeActivity.startActivity(Intent(homeActivity, HomeActivity::class.java))
        }
    }
}
