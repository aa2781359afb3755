/*
 * Middle step of the cart submission chain. On success it updates the fragment's uploaded fields
 * and asks the view model to update the order, passing the result to UpdateOrderFromCartCallback.
 * On failure it closes the progress dialog and shows the error.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class UploadedFieldCallback(private val cartFragment: CartFragment) : (String, String) -> Unit {

    override fun invoke(response: String, error: String) {
        if (response == Constant.success) {
            cartFragment.updateUploadedFieldinCurrentArray()
            cartFragment.cartViewModel!!.updateOrderFromCart(UpdateOrderFromCartCallback(cartFragment))
        } else {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(cartFragment.activity!! as AppCompatActivity, AlertTitle.appName, error)
        }
    }
}
