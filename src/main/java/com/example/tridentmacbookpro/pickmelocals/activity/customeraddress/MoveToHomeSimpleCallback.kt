/*
 * Handles success and failure the same way as MoveToHomeCallback, but leaves the saved country
 * code untouched. On success it closes the progress dialog and resets the PickMeLocals flags,
 * update time and cached category and promotion lists. It then opens HomeScreenActivity and
 * finishes this activity. On failure it shows the error in a bottom sheet.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import android.content.Intent

import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class MoveToHomeSimpleCallback(private val activity: AddressActivity) : (String, String) -> Unit {
    override fun invoke(res: String, error: String) {
        if (res == Constant.success) {
            ProgressDialog.closeDialog()
            activity.pickMeLocals.servicesUpdatedTime = 0.0
            activity.pickMeLocals.ISRELOADTODAY = false
            activity.pickMeLocals.backClick = false
            activity.pickMeLocals.isCustomerAddressStoreUpdate = false
            activity.pickMeLocals.categoryArray = arrayListOf()
            activity.pickMeLocals.setMDPromotionArray(arrayListOf())
            val mIntent = Intent(activity, HomeScreenActivity::class.java)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(mIntent)
            // finish() removes the address screen so Back does not return to it.
            activity.finish()
        }else {
            ProgressDialog.closeDialog()
            activity.ShowBottomSheet(activity, "Error", error)
        }
    }
}
