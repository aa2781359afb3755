package com.example.tridentmacbookpro.pickmelocals.activity.customeraddress

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseDeleteData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

/**
 * Made once per detail, with index as its position in orderDetails. With 3 details only index 2
 * reports, and an empty list never reports.
 */
class RemoveOrderDetailCallback(private val index: Int, private val orderDetails: List<OrderDetailModel>, private val callback: (String, String) -> Unit): (String, String) -> Unit {
    override fun invoke(response: String, error: String) {
        // Only report back once the last order detail has been handled
        if (index == orderDetails.size - 1) {
            if (response == Constant.success) {
                callback(Constant.success, "")
            }else {
                callback(Constant.failure, error)
            }
        }
    }

}

// region Remove Order Details

/**
 * Remove All the Order Details
 */
internal class RemoveOrderDetailsCallback(val callback: (response: String, error: String) -> Unit
) : (List<OrderDetailModel>, Double, String) -> Unit {
    /**
     * One delete is started per detail, and callback is told once, after every delete has
     * finished, with the first failure if any; with no details, success at once.
     */
    override fun invoke(orderDetails: List<OrderDetailModel>, total: Double, error: String) {
        FirebaseDeleteData.instance.deleteAllOrderDetails(orderDetails, callback)
    }
}
// endregion
