/*
 * Reports a delete result only from the instance whose index is the last position in orderDetails,
 * mapping Constant.success to success and anything else to Constant.failure with the error.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class OrderDetailDeleteCallback(private val index: Int, private val orderDetails: List<OrderDetailModel>, private val callback: (result: String, error: String) -> Unit): Function2<String, String, Unit> {
    override fun invoke(response: String, error: String) {
        // With three details, only index 2 forwards; an empty list makes the target -1, so no
        // instance reports.
        if (index == (orderDetails.size-1)){
            if (response == Constant.success){
                callback(Constant.success, "")
            }else{
                callback(Constant.failure, error)
            }
        }
    }
}
