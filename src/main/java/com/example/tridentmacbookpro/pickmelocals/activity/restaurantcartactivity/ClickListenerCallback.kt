/*
 * Handles the answer to a confirmation prompt by clearing the cart and switching the order to the
 * delivery option. Only the Constant.okay answer acts, and any other string is ignored. When a
 * stored order id is present, the view model is first asked for that order's status. The status
 * picks between deleting the cart from the database behind a progress dialog and a plain local
 * deleteCart. With no order id, the local path runs and excludeTotalPrice is also reset. Each
 * successful path posts a paymentDone event, logs a clearCart analytics action, shows the
 * empty-cart label and moves the delivery toggle to position 0.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

import android.os.Bundle

import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

import org.greenrobot.eventbus.EventBus

internal class ClickListenerCallback(  private val activity: RestaurantCartActivity,
 ) : (String) -> Unit {
     override fun invoke(it: String) {
         if (it == Constant.okay) {
             // The delivery choice is written to both the shared pickMeLocals object and
             // preferences before any cart deletion starts, so it stays set even when the deletion
             // below fails.
             activity.pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION
             activity.myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)
             val orderId = activity.myPreference.orderId
             // orderId must not be null here, or the !! throws. An empty id skips the status
             // lookup and clears the cart locally in the else branch.
             if (orderId!!.isNotEmpty()) {
                 // Runs when getStatusID reports back. Only the status decides the path.
                 val cmpltHandler = { status: Int, err: String ->
                     if (status == MDOrderStatusId.addedToCart) {
                         // The dialog stays up until deleteCartFromDatabase answers, and both
                         // branches of its callback close it.
                         ProgressDialog.setDialog(activity)
                         activity.cartViewModel!!.deleteCartFromDatabase { response, err12 ->
                             if (response == Constant.success) {
                                 val messageEvent = SendMessageEvent(Constant.paymentDone)
                                 EventBus.getDefault().post(messageEvent)
                                 val bundleFireBase = Bundle()
                                 bundleFireBase.putString("Action", FirebaseAnalyticsId.clearCart)
                                 bundleFireBase.putString(
                                     "UserId", activity.myPreference.getString(
                                         MyPreferences.userID
                                     )
                                 )
                                 activity.mFirebaseAnalytics?.logEvent("ButtonAction", bundleFireBase)
                                 ProgressDialog.closeDialog()
                                 activity.showNoCartLbl()
                                 activity.mToggleDeliveryOption.setPosition(0, false)
                             } else {
                                 // On failure the empty-cart label and the toggle are left as they
                                 // were, and the deletion's error text is shown instead.
                                 ProgressDialog.closeDialog()
                                 Utils.showAlertWithoutButton(
                                     activity, AlertTitle.appName,
                                     err12
                                 )
                             }
                         }
                     } else {
                         // For any status other than addedToCart, the cart is cleared with
                         // deleteCart and no dialog is shown. Unlike the no-order branch,
                         // excludeTotalPrice is not reset here.
                         activity.cartViewModel!!.deleteCart()
                         val messageEvent = SendMessageEvent(Constant.paymentDone)
                         EventBus.getDefault().post(messageEvent)
                         val bundleFireBase = Bundle()
                         bundleFireBase.putString("Action", FirebaseAnalyticsId.clearCart)
                         bundleFireBase.putString(
                             "UserId", activity.myPreference.getString(
                                 MyPreferences.userID
                             )
                         )
                         activity.mFirebaseAnalytics?.logEvent("ButtonAction", bundleFireBase)
                         activity.showNoCartLbl()
                         activity.mToggleDeliveryOption.setPosition(0, false)
                     }
                 }
                 // The cart is not touched until this lookup calls cmpltHandler.
                 activity.cartViewModel!!.getStatusID(orderId, cmpltHandler)
             } else {
                 activity.cartViewModel!!.deleteCart()
                 activity.pickMeLocals!!.excludeTotalPrice = 0.0
                 val messageEvent = SendMessageEvent(Constant.paymentDone)
                 EventBus.getDefault().post(messageEvent)
                 val bundleFireBase = Bundle()
                 bundleFireBase.putString("Action", FirebaseAnalyticsId.clearCart)
                 bundleFireBase.putString(
                     "UserId", activity.myPreference.getString(
                         MyPreferences.userID
                     )
                 )
                 activity.mFirebaseAnalytics?.logEvent("ButtonAction", bundleFireBase)
                 activity.showNoCartLbl()
                 activity.mToggleDeliveryOption.setPosition(0, false)
             }
         }
     }
 }
