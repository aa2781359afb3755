/*
 * Finishes the path where an order's cart is deleted, reporting whether the delete succeeded. On
 * success it saves the form's address, street, coordinates and post code to preferences, resets
 * the services update time, clears the form and moves home. On failure it shows the error in an
 * alert. Both branches close the progress dialog opened by OrderStatusCallback.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

class CartDeletedCallback(private val activity: AddressActivity): (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        if (response == Constant.success) {
            PickMeLocals.getInstance().servicesUpdatedTime = 0.0
            // Parts are trimmed and joined with ", ", so flat "4", street "Main St", post code
            // "N1" and an empty landmark give "4, Main St, N1, ".
            activity.myPreference.deliveryAddress =  activity.mEdtFlatNum.text.toString().trim()+ ", " + activity.mEdtStreetName.text.toString().trim() + ", " + activity.mEdtPostCode.text.toString().trim() + ", " + activity.mEdtLandmark.text.toString().trim()
            activity.myPreference.deliveryCity = activity.mEdtStreetName.text.toString().trim()
            activity.myPreference.deliveryCityLat = activity.lat
            activity.myPreference.deliveryCityLong = activity.lng
            activity.myPreference.postCode = activity.mEdtPostCode.text.toString().trim()
            activity.clearData()
            activity.moveToHome()
            ProgressDialog.closeDialog()
        }else {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(activity, AlertTitle.appName, error)
        }
    }
}
