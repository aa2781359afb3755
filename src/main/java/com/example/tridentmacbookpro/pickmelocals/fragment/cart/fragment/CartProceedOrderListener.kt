/*
 * Handles the answer to a proceed-with-order prompt. On Constant.okay it calls
 * CartFragment.continueOrder when the store is available, or when it is offline but accepts orders
 * while offline; otherwise it shows the store's offline text in an alert. Any other result does
 * nothing.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

class CartProceedOrderListener(
    private val storeMasterDetails: StoreMasterDetails,
    private val cartFragment: CartFragment
) : (String) -> Unit {

    override fun invoke(result: String) {
        if (result == Constant.okay) {
            if (storeMasterDetails.store_Availability_Status)
                cartFragment.continueOrder()
            else {
                if (storeMasterDetails.is_Store_Accept_Order_In_Offline) {
                    cartFragment.continueOrder()
                } else {
                    // Neither availability flag allows the order here, so the alert shows
                    // store_Offline_Text and the order does not continue.
                    Utils.showAlertWithoutButton(
                        cartFragment.activity!! as AppCompatActivity,
                        AlertTitle.appName,
                        storeMasterDetails.store_Offline_Text
                    )
                }
            }
        }
    }
}
