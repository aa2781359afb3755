/*
 * Chooses the next step from an order's status ID. An order still in the added-to-cart state has
 * its cart deleted first, under a progress dialog that CartDeletedCallback closes. Any other
 * status saves the address to preferences, clears the form and moves home at once.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class OrderStatusCallback(private val activity: AddressActivity, private val orderId: String): (Int,String) -> Unit{
    override fun invoke(p1: Int, p2: String) {
        // The error string p2 is ignored; only the status ID picks the branch.
        if (p1 == MDOrderStatusId.addedToCart) {
            ProgressDialog.setDialog(activity)
            activity.deleteCartFromDatabase(orderId, CartDeletedCallback(activity))
        }else {
            PickMeLocals.getInstance().servicesUpdatedTime = 0.0
            activity.myPreference.deliveryAddress =  activity.mEdtFlatNum.text.toString().trim()+ ", " + activity.mEdtStreetName.text.toString().trim() + ", " + activity.mEdtPostCode.text.toString().trim() + ", " + activity.mEdtLandmark.text.toString().trim()
            activity.myPreference.deliveryCity = activity.mEdtStreetName.text.toString().trim()
            activity.myPreference.deliveryCityLat = activity.lat
            activity.myPreference.deliveryCityLong = activity.lng
            activity.myPreference.postCode = activity.mEdtPostCode.text.toString().trim()
            activity.clearData()
            activity.moveToHome()
        }
    }

}
