/*
 * Middle step of the cart order chain, reached when addOrderDetails reports back. On success it
 * calls updateUploadedFieldinCurrentArray on the activity, then asks the cart view model to update
 * the order, passing OrderFromCartDoneCallback for the last step. On failure it closes the
 * progress dialog and shows msg.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

class UpdateOrderFromCartCallback(val activity: RestaurantCartActivity) :
    Function2<String, String, Unit> {
    override fun invoke(result: String, msg: String) {
        if (result == Constant.success){
            activity.updateUploadedFieldinCurrentArray()
            activity.cartViewModel!!.updateOrderFromCart(OrderFromCartDoneCallback(activity))
        } else {
            ProgressDialog.closeDialog()
            Utils.showAlertWithoutButton(
                activity as AppCompatActivity,
                AlertTitle.appName,
                msg
            )
        }
    }

}
