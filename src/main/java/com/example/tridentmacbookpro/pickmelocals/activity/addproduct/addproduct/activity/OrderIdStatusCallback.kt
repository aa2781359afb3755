/*
 * Starts the chain of cart callbacks. On an answer equal to Constant.okay it shows the progress
 * dialog and fetches the status of orderId, handing the result to CartStatusCallback, which may go
 * on to run CartDeleteCallback.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity

import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class OrderIdStatusCallback(private val activity: AddProductDetailActivity, private val orderId: String?) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it == Constant.okay) {
            // Every path through CartStatusCallback and CartDeleteCallback ends with
            // ProgressDialog.closeDialog().
            ProgressDialog.setDialog(activity)
            FirebaseGetData
                .getInstance()
                .fetchCustomerOrdersstatus(orderId, CartStatusCallback(activity))
        }
    }
}
