/*
 * Handles the result of one step in the cart submission chain. On success it sends the collected
 * order details through the view model, with UploadedFieldCallback as the next step. Otherwise it
 * closes the progress dialog and shows the error in an alert.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class AddOrderDetailsCallback(private val cartFragment: CartFragment,
                                       private val finalArray: ArrayList<OrderDetails>) : (String, String) -> Unit {

    override fun invoke(response: String, error: String) {
        if (response == Constant.success) {
            // The progress dialog stays open here so the later callbacks in the chain can close
            // it.
            cartFragment.cartViewModel!!.addOrderDetails(finalArray, UploadedFieldCallback(cartFragment))
        } else {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(cartFragment.activity!! as AppCompatActivity, AlertTitle.appName, error)
        }
    }
}
