/*
 * Deletes Firestore documents by id from Order_Details or Order and reports each outcome through a
 * (response, error) callback. It hands out one shared instance built lazily through Holder.
 * Results arrive later from Firestore task listeners, not when the call returns.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.reportAfterAll
import com.google.firebase.firestore.FirebaseFirestore

class FirebaseDeleteData private constructor(){

    /**
     * Set in init, so it is assigned before any method can read it.
     */
    private lateinit var db: FirebaseFirestore

    init {
        db = FirebaseFirestore.getInstance()
    }

    companion object {
        /**
         * Java sees the getter as instance(); getInstance() returns the same object.
         */
        @get:JvmName("instance") val instance:FirebaseDeleteData by lazy { Holder.value }
        fun getInstance(): FirebaseDeleteData = instance
    }
    /**
     * Holder.value is built once, on first access, under a lock on the class.
     */
    object Holder{
        val value= synchronized(FirebaseDeleteData::class.java){
            FirebaseDeleteData()
        }
    }

    fun deleteOrderDetails(documentId : String,callback: (response:String,error:String) -> Unit) {
        db.collection(FirebaseConstants.Order_Details)
                .document(documentId)
                .delete()
                .addOnSuccessListener {
                    // On success the error string is empty.
                    callback(Constant.success,"")
                }
                .addOnFailureListener {
                    callback(Constant.failure,it.localizedMessage)
                }
    }

    /**
     * Deletes every one of [orderDetails] from Order_Details and calls back once, after the last
     * delete has finished: Constant.success, or Constant.failure with the first failure's message.
     * An empty list has nothing to delete and reports success at once.
     */
    fun deleteAllOrderDetails(orderDetails: List<OrderDetailModel>, callback: (response: String, error: String) -> Unit) =
        reportAfterAll(orderDetails, callback) { orderDetail, done -> deleteOrderDetails(orderDetail.documentId, done) }

    // delete order

    fun deleteOrder(documentId : String,callback: (response:String,error:String) -> Unit) {
        db.collection(FirebaseConstants.Order)
                .document(documentId)
                .delete()
                .addOnSuccessListener {
                    callback(Constant.success,"")
                }
                .addOnFailureListener {
                    callback(Constant.failure,it.localizedMessage)
                }
    }

}
