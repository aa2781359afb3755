/*
 * Decides whether a confirmed checkout may go on, based on the store's availability. With
 * Constant.okay, continueOrder runs if the store is available, or if it is offline but accepts
 * offline orders. Otherwise the store's offline text is shown in an alert, and any other answer
 * does nothing.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class ProceedOrderCallback(      private val storeMasterDetails: StoreMasterDetails,
    private val activity: RestaurantCartActivity ) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it == Constant.okay) {
            if (storeMasterDetails.store_Availability_Status) {
                activity.continueOrder()
            } else {
                // Orders may still go through while the store is offline if it accepts offline orders
                if (storeMasterDetails.is_Store_Accept_Order_In_Offline == true) {
                    activity.continueOrder()
                } else {
                    Utils.showAlertWithoutButton(
                        activity, AlertTitle.appName,
                        storeMasterDetails.store_Offline_Text
                    )
                }
            }
        }
    }
}
