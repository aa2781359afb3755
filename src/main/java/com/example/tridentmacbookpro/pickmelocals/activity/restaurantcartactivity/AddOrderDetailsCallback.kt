/*
 * Handles the result of an earlier order step for the cart screen. On success it passes finalArray
 * to the cart view model's addOrderDetails with an UpdateOrderFromCartCallback, so the chain
 * continues there. On failure it stops the chain by closing the progress dialog and showing msg in
 * an alert.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.util.ArrayList

class AddOrderDetailsCallback(val activity: RestaurantCartActivity, val finalArray : ArrayList<OrderDetails>) :
    Function2<String, String, Unit> {
    override fun invoke(result: String, msg: String) {
        if (result == Constant.success){
            activity.cartViewModel!!.addOrderDetails(finalArray, UpdateOrderFromCartCallback(activity))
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
