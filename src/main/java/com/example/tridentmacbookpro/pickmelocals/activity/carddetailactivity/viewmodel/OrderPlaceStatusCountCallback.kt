/*
 * Decides whether to increment an existing order status count or create a new one, based on a
 * lookup result. If at least one record comes back, the first record's count is raised by one and
 * written back with a server-side update time, and OrderPlaceUpdateCountCallback handles that
 * write. If no record comes back, the model creates a count and OrderPlaceCreateCountCallback
 * handles the result.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.model.Order_Status_Count_Model
import com.google.firebase.firestore.FieldValue

class OrderPlaceStatusCountCallback(
    private val model: CardDetailViewModel,
    private val context: Context
) : (ArrayList<Order_Status_Count_Model>, String) -> Unit {
    override fun invoke(response: ArrayList<Order_Status_Count_Model>, error: String) {
        // Only the first element is used, and any further matches stay unchanged.
        if (response.isNotEmpty()) {
            val docid = response[0].documentId
            // The new value is computed on the client, so a stored count of 4 is written back as
            // 5.
            val count = response[0].status_Count + 1
            val value = HashMap<String, Any>()
            value["Status_Count"] = count
            value["Updated_At"] = FieldValue.serverTimestamp()
            FirebasePostData.getInstance().update_Delivered_Status_Count(
                docid,
                value, OrderPlaceUpdateCountCallback(model, context)
            )
        } else {
            // An empty list counts as having no record whatever the error string says, so a failed
            // lookup also leads to creating a new count.
            model.createOrderStatusCount(OrderPlaceCreateCountCallback(model, context))
        }
    }
}
