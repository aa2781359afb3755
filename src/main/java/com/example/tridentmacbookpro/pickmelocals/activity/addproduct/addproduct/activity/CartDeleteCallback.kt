/*
 * Handles the result of deleting the cart from the database. On success it logs a clear-cart
 * ButtonAction analytics event with the user id. On every result it closes the progress dialog,
 * calls deleteCart on the activity and finishes it.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity

import android.os.Bundle

import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class CartDeleteCallback(private val activity: AddProductDetailActivity) : Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        // Only an exact match with Constant.success logs the event. Any other response skips just
        // the logging.
        if (response == Constant.success) {
            val bundle = Bundle()
            bundle.putString("Action", FirebaseAnalyticsId.clearCart)
            bundle.putString("UserId",activity.myPreference!!.getString(MyPreferences.userID))
            activity.mFirebaseAnalytics?.logEvent("ButtonAction", bundle)
            ProgressDialog.closeDialog()
            activity.deleteCart()
            activity.finish()
        }else{
            ProgressDialog.closeDialog()
            activity.deleteCart()
            activity.finish()
        }
    }
}
