/*
 * Receives a new document id for a payment transaction, stores it in the shared id reference, and
 * posts a cash transaction record under that id. The same reference goes to
 * TransactionPaymentUpdateCallback, which reads it to link the order to the transaction, so the id
 * has to be set before the post.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.firestore.FieldValue
import kotlin.jvm.internal.Ref

class TransactionPaymentIdCallback(
    private val id: Ref.ObjectRef<String?>,
    private val model: CardDetailViewModel,
    private val callback: (String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(docid: String, err: String) {
        // This is set first because the next callback reads id.element. The err argument is
        // ignored.
        id.element = docid
        val data = HashMap<String, Any>()
        data["Created_At"] = FieldValue.serverTimestamp()
        data["Updated_At"] = FieldValue.serverTimestamp()
        // This line and the user id line both use !!, so each throws if its stored value is
        // missing.
        data["Ref_Order_Id"] = model.myPreference.orderId!!
        data["Payment_Flag"] = Constant.PaymentTransactionCash
        data["Ref_Customer_Id"] = model.myPreference.getString(MyPreferences.userID)!!
        // The card-related fields are stored as empty strings, and Transaction_Status starts at 0.
        data["Ref_Stripe_Customer_Id"] = ""
        data["Stripe_Card_Id"] = ""
        data["Payment_Charge_Id"] = ""
        data["Transaction_Status"] = 0
        FirebasePostData.getInstance().postPaymentTransaction(
            id.element!!,
            data,
            TransactionPaymentUpdateCallback(id, model, callback)
        )
    }
}
