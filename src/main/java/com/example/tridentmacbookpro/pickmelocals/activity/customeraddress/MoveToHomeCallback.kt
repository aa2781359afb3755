/*
 * Handles the result of a request. On success it resets the shared PickMeLocals state, saves the
 * country code when one is known, opens HomeScreenActivity and finishes this activity. On failure
 * it closes the progress dialog and shows the error in a bottom sheet titled "Error".
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import android.content.Intent

import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class MoveToHomeCallback(private val activity: AddressActivity) : (String, String) -> Unit {
    override fun invoke(res: String, error: String) {
        if (Constant.success == res) {
            ProgressDialog.closeDialog()
            activity.pickMeLocals.servicesUpdatedTime = 0.0
            activity.pickMeLocals.ISRELOADTODAY = false
            activity.pickMeLocals.backClick = false
            activity.pickMeLocals.categoryArray = arrayListOf()
            activity.pickMeLocals.setMDPromotionArray(arrayListOf())
            activity.pickMeLocals.isCustomerAddressStoreUpdate = false
            // countryInfo may be null, and its code is stored only when present, so a country code
            // saved earlier is otherwise kept.
            activity.countryInfo?.let { item ->
                if (item.country_Code != null) {
                    activity.myPreference.putString(MyPreferences.countryCode, item.country_Code.toString())
                }
            }
            val mIntent = Intent(activity, HomeScreenActivity::class.java)
            // CLEAR_TOP closes any activities above an existing HomeScreenActivity in its task
            // instead of stacking a new copy.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(mIntent)
            activity.finish()
        }else{
            ProgressDialog.closeDialog()
            activity.ShowBottomSheet(activity, "Error", error)
        }

    }
}
