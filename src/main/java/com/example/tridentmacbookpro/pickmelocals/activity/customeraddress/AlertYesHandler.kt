/*
 * Acts on an alert answer only when it equals the yes action; any other answer does nothing. With
 * a non-empty order ID it fetches that order's status and lets OrderStatusCallback choose the next
 * step. With an empty ID it saves the typed address and coordinates to preferences, clears the
 * form and moves home.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.AlertActions

class AlertYesHandler(private val orderId: String?, private val activity: AddressActivity): (String) -> Unit {
    override fun invoke(p1: String) {
        if (p1 == AlertActions.yes) {
            // A null orderId throws here through !!.
            if (orderId!!.isNotEmpty()) {
                activity.getStatusID(orderId, OrderStatusCallback(activity, orderId))
            }else {
                PickMeLocals.getInstance().servicesUpdatedTime = 0.0
                activity.myPreference.deliveryAddress =  activity.mEdtFlatNum.text.toString().trim()+ ", " + activity.mEdtStreetName.text.toString().trim() + ", " + activity.mEdtPostCode.text.toString().trim() + ", " + activity.mEdtLandmark.text.toString().trim()
                activity.myPreference.postCode = activity.mEdtPostCode.text.toString().trim()
                activity.myPreference.deliveryCityLat = activity.lat
                activity.myPreference.deliveryCityLong = activity.lng
                activity.myPreference.deliveryCity = activity.mEdtStreetName.text.toString().trim()
                activity.clearData()
                activity.moveToHome()
            }
        }
    }

}
