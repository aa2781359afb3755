/*
 * Once the payment transaction is saved, marks the order as placed with a cash payment type and
 * links it to the transaction id held in the shared reference. TransactionPaymentResultCallback
 * normalizes the update's outcome before it reaches the caller.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.google.firebase.firestore.FieldValue
import kotlin.jvm.internal.Ref

class TransactionPaymentUpdateCallback(
    private val id: Ref.ObjectRef<String?>,
    private val model: CardDetailViewModel,
    private val callback: (String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(res: String, err: String) {
        // An unsaved transaction leaves the order as it is and reports the failure.
        if (res != Constant.success) return callback(Constant.failure, err)
        val data = HashMap<String, Any>()
        // Created_At is written again here alongside Updated_At, both as server timestamps.
        data["Created_At"] = FieldValue.serverTimestamp()
        data["Updated_At"] = FieldValue.serverTimestamp()
        data["Ref_Order_Status_Id"] = MDOrderStatusId.orderPlaced
        data["Ref_Payment_Type_Id"] = Constant.CASH
        // Throws if the reference is still null. TransactionPaymentIdCallback sets it before it
        // posts the transaction that leads here.
        data["Ref_Order_Transaction_Payment_Id"] = id.element!!
        // orderId must also be non-null at this point, or the !! throws.
        FirebasePostData.getInstance().updateOrder(
            model.myPreference.orderId!!,
            data, TransactionPaymentResultCallback(callback)
        )
    }
}
