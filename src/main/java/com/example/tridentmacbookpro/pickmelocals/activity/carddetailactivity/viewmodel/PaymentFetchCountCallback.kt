/*
 * Chooses the next step of the payment chain from the store's order status count documents. With
 * at least one document it increments that count through update_Delivered_Status_Count. With none
 * it asks the view model to create a count document. Each branch ends in a callback that shows
 * success or an error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import android.util.Log
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.model.Order_Status_Count_Model
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.google.firebase.firestore.FieldValue

internal class PaymentFetchCountCallback(
    private val viewModel: CardDetailViewModel,
    private val context: Context): Function2<ArrayList<Order_Status_Count_Model>, String, Unit> {
    override fun invoke(response: ArrayList<Order_Status_Count_Model>, error: String) {
        Log.e("carddelete","fetchOrderStatusCount")
        // The dialog is closed here, before either write has finished.
        ProgressDialog.closeDialog()
        // Increment the existing status count, or create a new one if none exists
        if (response.size > 0) {
            val docId = response[0].documentId
            // Only the first document is used, so a stored count of 4 is written back as 5.
            var statusCount = response[0].status_Count
                statusCount++
            val hashMap = HashMap<String, Any>()
            hashMap["Status_Count"] = statusCount
            // The timestamp is filled in by the Firestore server, not the device clock.
            hashMap["Updated_At"] = FieldValue.serverTimestamp()

            FirebasePostData.instance.update_Delivered_Status_Count(
                docId,
                hashMap,
                PaymentDeliveredCountCallback(viewModel, context)
            )
        } else {
            viewModel.createOrderStatusCount(PaymentCreateCountCallback(viewModel, context))
        }
    }
}
