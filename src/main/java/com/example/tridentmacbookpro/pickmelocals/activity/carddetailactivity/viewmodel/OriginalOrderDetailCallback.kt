/*
 * Wraps the write result for each item so that only the callback built for the last index of
 * orderDetailsAry forwards an outcome, mapped to Constant.success or to Constant.failure with the
 * error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class OriginalOrderDetailCallback(
    private val index: Int,
    private val orderDetailsAry: ArrayList<OrderDetails>,
    private val callback: (String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        // Only the last order detail reports the result
        if (index == orderDetailsAry.size - 1) {
            if (response == Constant.success) {
                callback(Constant.success, "")
            } else {
                callback(Constant.failure, error)
            }
        }
    }
}
