/*
 * Handles the answer to a prompt about switching the cart to the delivery option. On Constant.okay
 * it saves the delivery choice in the shared pickMeLocals object and in preferences, then empties
 * the cart and resets the cart screen. The stored order ID, and the status fetched through
 * cartViewModel.getStatusID when that ID exists, pick one of three ways to clear the cart; only
 * the added-to-cart status uses the asynchronous deleteCartFromDatabase call under a progress
 * dialog. Each successful path posts the same paymentDone event, logs a clearCart analytics
 * action, shows the empty-cart label, moves the toggle to position 0 and clears the badge. All
 * state is read from the given CartFragment, whose view model, activity and context must be
 * non-null.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import org.greenrobot.eventbus.EventBus

class CartDeliveryOptionListener(private val cartFragment: CartFragment) : (String) -> Unit {

    override fun invoke(result: String) {

        // Any other result string leaves both the cart and the delivery choice untouched.
        if (result == Constant.okay) {

            cartFragment.pickMeLocals!!.deliveryOptionType = Constant.DELIVERY_OPTION

            // Writing the same value to preferences keeps later preference reads in line with the
            // shared object.
            cartFragment.myPreference.putString(MyPreferences.DELIVERYOPTION, Constant.DELIVERY_OPTION)

            val orderId =
                cartFragment.myPreference.orderId!!

            // An empty order ID means there is no status to look up, so the cart is cleared at
            // once in the final branch.
            if (orderId.isNotEmpty()) {

                // The status comes back in a callback along with an error string; a non-empty
                // error shows an alert and returns before any clearing, so the cart stays as it
                // was while the delivery choice is already saved.
                cartFragment.cartViewModel!!.getStatusID(orderId) { mdOrderStatusId, ex ->

                    if (ex.isNotEmpty()) {
                        Utils.showAlertWithoutButton(
                            cartFragment.activity!! as AppCompatActivity,
                            AlertTitle.appName,
                            ex
                        )
                        return@getStatusID
                    }

                    if (mdOrderStatusId == MDOrderStatusId.addedToCart) {

                        // The dialog opened here is closed in both the success and the failure
                        // branch of the delete callback.
                        ProgressDialog.setDialog(cartFragment.context!!)

                        cartFragment.cartViewModel!!.deleteCartFromDatabase { res, error ->

                            if (res == Constant.success) {
                                EventBus.getDefault().post(SendMessageEvent(Constant.paymentDone))
                                val params = Bundle()
                                params.putString(
                                    "Action",
                                    FirebaseAnalyticsId.clearCart
                                )
                                params.putString(
                                    "UserId",
                                    cartFragment.myPreference.getString(MyPreferences.userID)
                                )
                                cartFragment.mFirebaseAnalytics?.logEvent("ButtonAction", params)
                                ProgressDialog.closeDialog()
                                cartFragment.showNoCartLbl()

                                (cartFragment.activity as HomeActivity).showBadgeCount("")
                                cartFragment.mToggleDeliveryOption.setPosition(0, false)

                            } else {
                                ProgressDialog.closeDialog()
                                Utils.showAlertWithoutButton(
                                    cartFragment.activity!! as AppCompatActivity,
                                    AlertTitle.appName,
                                    error
                                )
                            }
                        }
                    } else {

                        // Any status other than added-to-cart clears the cart with deleteCart,
                        // which takes no callback, so the screen is reset as soon as that call
                        // returns.
                        cartFragment.cartViewModel!!.deleteCart()
                        EventBus.getDefault().post(SendMessageEvent(Constant.paymentDone))

                        val params = Bundle()
                        params.putString("Action", FirebaseAnalyticsId.clearCart)
                        params.putString(
                            "UserId",
                            cartFragment.myPreference.getString(MyPreferences.userID)
                        )
                        cartFragment.mFirebaseAnalytics?.logEvent("ButtonAction", params)

                        cartFragment.showNoCartLbl()
                        cartFragment.mToggleDeliveryOption.setPosition(0, false)

                        (cartFragment.activity as HomeActivity).showBadgeCount("")
                    }
                }
            } else {

                cartFragment.cartViewModel!!.deleteCart()
                // Only this branch also sets excludeTotalPrice to zero before resetting the
                // screen.
                cartFragment.pickMeLocals!!.excludeTotalPrice = 0.0
                EventBus.getDefault().post(SendMessageEvent(Constant.paymentDone))
                val params = Bundle()
                params.putString("Action", FirebaseAnalyticsId.clearCart)
                params.putString(
                    "UserId",
                    cartFragment.myPreference.getString(MyPreferences.userID)
                )
                cartFragment.mFirebaseAnalytics?.logEvent("ButtonAction", params)
                cartFragment.showNoCartLbl()
                cartFragment.mToggleDeliveryOption.setPosition(0, false)

                (cartFragment.activity as HomeActivity).showBadgeCount("")
            }
        }
    }
}
