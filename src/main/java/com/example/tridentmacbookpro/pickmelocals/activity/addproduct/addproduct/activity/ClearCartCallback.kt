/*
 * Acts on an answer string. Only Constant.okay logs a clear-cart ButtonAction analytics event with
 * the user id and then asks the activity to delete products, using templItemCount. Any other
 * answer does nothing.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity

import android.os.Bundle

import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

class ClearCartCallback (private val activity : AddProductDetailActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it == Constant.okay) {
            val bundle = Bundle()
            bundle.putString("Action", FirebaseAnalyticsId.clearCart)
            // myPreference must already be set, because the !! throws when it is null.
            bundle.putString("UserId",activity.myPreference!!.getString(MyPreferences.userID))
            activity.mFirebaseAnalytics?.logEvent("ButtonAction", bundle)
            activity.deleteProducts(activity.templItemCount)
        }
    }
}
