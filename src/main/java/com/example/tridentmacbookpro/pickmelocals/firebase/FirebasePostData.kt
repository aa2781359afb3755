/*
 * Wraps the app's Firebase writes in one shared object: Firestore set and update calls for
 * customer, order, payment, device and referral documents, Realtime Database writes for chat,
 * Storage uploads for images, and Auth provider linking. Every method starts an asynchronous task
 * and returns at once, and results reach the caller only through the callback lambda. Most
 * callbacks take two strings, either a status and a message or a result and an error, where an
 * empty string marks the missing side. Most methods reassign the shared db field before writing.
 * The address methods also set or clear ids held on pickMeLocals.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import android.net.Uri
import android.util.Log

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model.ChatMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model.ChatModel
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.ChatDatbase
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.UUID

/**
 * The private constructor means the only instance is the one built by Holder and exposed through
 * the companion object.
 */
class FirebasePostData private constructor() {
    /**
     * Taken from PickMeLocals.instance once, when the singleton is first built. The address
     * methods write store ids and flags onto it.
     */
    var pickMeLocals: PickMeLocals? = null
    /**
     * This field is reassigned by most Firestore methods just before they write. Each listener is
     * attached to the task returned at call time, so a later reassignment does not redirect an
     * earlier write. Reading it before any method has assigned it throws, because it is lateinit.
     */
    lateinit var db: DocumentReference
    /**
     * The chat reference is built from ChatDatbase.chaturl, while the chat methods below call
     * FirebaseDatabase.getInstance() with no URL.
     */
    var chatDatabase: DatabaseReference

    /**
     * Holding the instance in a nested object defers construction until Holder is first touched,
     * which happens through the lazy companion property.
     */
    object Holder {
        val value: FirebasePostData = synchronized(FirebasePostData::class.java) {
            FirebasePostData()
        }
    }

    /**
     * This runs once, inside Holder's initializer, so the app-wide object and the chat reference
     * are captured a single time.
     */
    init {
        pickMeLocals = PickMeLocals.instance
        chatDatabase =
            FirebaseDatabase.getInstance(ChatDatbase.chaturl).reference
    }

    /**
     * The document id is generated locally before the write. On success it is stored in
     * customerAddressStoreID so later address-store code can find the new document, and on failure
     * that id is reset to "". The callback receives (Constant.success, "") or (Constant.failure,
     * error text).
     */
    fun postCustomerAddres(items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        // document().id only creates a random id on the client. Nothing is written to the Order
        // collection here, and the id is then used in customer_Address.
        val documenId = FirebaseFirestore.getInstance()
            .collection(FirebaseConstants.Order)
            .document().id
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.customer_Address).document(documenId)
        // set creates the document, or replaces its whole content if the id already exists.
        db.set(items)
            .addOnSuccessListener {
                pickMeLocals!!.customerAddressStoreID = documenId
                callback(Constant.success, "")
            }
            .addOnFailureListener {
                pickMeLocals!!.customerAddressStoreID = ""
                callback(Constant.failure, it.localizedMessage)
            }
    }

    /**
     * update changes only the listed fields, and it fails if the customer_Shared_Information
     * document does not exist yet. In that case the callback gets Constant.failure.
     */
    fun updateCustomerSharedInfo(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.customer_Shared_Information).document(documentId)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Writes with set under a caller-chosen id in order_Transaction_Payment, replacing any earlier
     * content of that document.
     */
    fun postPaymentTransaction(
        docId: String,
        items: HashMap<String, Any>,
        callback: (String, String) -> Unit
    ) {
        db = FirebaseFirestore .getInstance()
            .collection(FirebaseConstants.order_Transaction_Payment).document(docId)
        db.set(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Writes the whole Order document with set. Fields missing from items are not kept from an
     * earlier version.
     */
    fun postOrder(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.Order).document(documentId)
        db.set(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Same pattern as postOrder, but the target collection is Order_Details.
     */
    fun postOrderDetails(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db =FirebaseFirestore.getInstance()
            .collection(FirebaseConstants.Order_Details).document(documentId)
        db.set(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * This updates the Order collection, not Order_Details. The failure text is
     * it.message.toString(), so a null message reaches the callback as the four-letter string
     * "null".
     */
    fun updateOrderDetailsPayment(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.Order).document(documentId)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.message.toString()) }
    }

    /**
     * Writes the whole device document with set. updateDeviceID later changes only two fields of
     * that same document.
     */
    fun postCustomerDeviceDetails(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance()
            .collection(FirebaseConstants.customer_Device_Details).document(documentId)
        db.set(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * No listeners are attached, so the caller is never told whether the write worked. Because
     * update fails on a missing document, postCustomerDeviceDetails must have created it first.
     */
    fun updateDeviceID(docID: String, token: String) {
        val dataToSave = HashMap<String, Any>()
        dataToSave["Device_Token"] = token
        // serverTimestamp is filled in by the server at commit time, not taken from the device
        // clock.
        dataToSave["Updated_At"] = FieldValue.serverTimestamp()
        var firestoreInstance = FirebaseFirestore.getInstance()
        firestoreInstance.collection(FirebaseConstants.customer_Device_Details)
            .document(docID)
            .update(dataToSave)
    }

    /**
     * Copies pickMeLocals.serviceStoreID into the address document's Ref_Store_Id field.
     */
    fun updateCustomerAddressStoreIdUpdate(docID: String) {
        val firestoreDB = FirebaseFirestore.getInstance()
        val document = firestoreDB.collection(FirebaseConstants.customer_Address)
            .document(docID)
        document.update("Ref_Store_Id", pickMeLocals!!.serviceStoreID).addOnSuccessListener {
            // These two assignments run only after the write succeeds. They mark the store update
            // as done and clear the id that postCustomerAddres stored. On failure, both values
            // stay as they were.
            pickMeLocals!!.isCustomerAddressStoreUpdate = true
            pickMeLocals!!.customerAddressStoreID = ""
        }.addOnFailureListener { }
    }

    /**
     * Uses set, so the order_Status_Count document is created or fully replaced.
     * update_Delivered_Status_Count later uses update on the same collection.
     */
    fun postOrderStatusCount(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.order_Status_Count).document(documentId)
        db.set(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * updateOrder and updateOrderFromCart both run the same partial update on the Order
     * collection. They differ only in the parameter name.
     */
    fun updateOrder(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.Order).document(documentId)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Partial update of an existing customer_Address document. It fails if no document has that
     * id.
     */
    fun updateCustomerAddress(documentId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance()
            .collection(FirebaseConstants.customer_Address).document(documentId)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    fun updateOrderFromCart(orderId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.Order).document(orderId)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Partial update on order_Status_Count. It needs the document that postOrderStatusCount
     * created.
     */
    fun update_Delivered_Status_Count(docId: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.order_Status_Count).document(docId)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Both listeners are empty, so the outcome of this log write is not reported anywhere.
     */
    fun setoutOfStockLog(docId: String, items: HashMap<String, Any>) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.order_Out_Of_Stock_Log).document(docId)
        db.set(items)
            .addOnSuccessListener { }
            .addOnFailureListener { }
    }

    /**
     * The callback carries only Constant.success or Constant.failure, with no message. On failure,
     * the error is first logged under the tag "reff".
     */
    fun CreateRefferal(items: HashMap<String, Any>, callback: (String) -> Unit) {
        val documenId =
            FirebaseFirestore.getInstance().collection(FirebaseConstants.order_Referral).document().id
        FirebaseFirestore.getInstance().collection(FirebaseConstants.order_Referral)
            .document(documenId)
            .set(items)
            .addOnSuccessListener {
                callback(Constant.success)
            }
            .addOnFailureListener {
                Log.e("reff", it.message!!)
                callback(Constant.failure)
            }
    }

    /**
     * Same collection and update as updateCustomerSharedInfo, keyed here by the user id.
     */
    fun updateCustomerobj(userID: String, items: HashMap<String, Any>, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.customer_Shared_Information).document(userID)
        db.update(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * First links the credential to the signed-in Auth user. Only if that succeeds does it record
     * the method number in customer_Master. For example, flag 2 ends with ("fb", "") and any other
     * flag with ("gmail", ""). A Firestore failure gives ("", "error").
     */
    fun updateSignInMethod(authCredential: AuthCredential, userID: String, flag: Int, callback: (String, String) -> Unit) {
        // The !! throws at once if nobody is signed in, before any task is started.
        FirebaseAuth.getInstance().currentUser!!
            .linkWithCredential(authCredential)
            .addOnCompleteListener {
                // Success and failure are both handled in the complete listener. The trailing
                // empty failure listener therefore adds nothing.
                if (it.isSuccessful) {
                    db = FirebaseFirestore.getInstance().collection(FirebaseConstants.customer_Master).document(userID)

                    val dataToSave = HashMap<String, Any>()
                    // arrayUnion adds flag only if it is not already present, so linking the same
                    // provider twice leaves one entry.
                    dataToSave["Ref_Customer_Signup_Method_Id"] = FieldValue.arrayUnion(flag)
                    dataToSave["Updated_At"] = FieldValue.serverTimestamp()

                    db.update(dataToSave)
                        .addOnSuccessListener { if(flag == 2){callback("fb", "")} else {callback("gmail", "")} }
                        .addOnFailureListener { callback("", "error") }
                } else {
                    // When linking fails, Firestore is not touched. The Auth exception message is
                    // passed back as the second value.
                    callback("", "${it.exception!!.message!!}")
                }
            }
            .addOnFailureListener {  }
    }

    // An existing profile image is deleted before the new one is uploaded.
    fun uploadImage(userID: String, url: String, uri: Uri, callback: (String, String) -> Unit) {
        // The path depends only on userID, so each user has a single profile image file that every
        // upload writes to.
        val storage = FirebaseStorage.getInstance()
        val storageRef: StorageReference = storage
            .getReference("Profile_Images/" + userID +"/ProfileImage.png")
        // Only emptiness of url is checked and its content is not used. With url == "" the upload
        // starts directly. With any other value, the file is deleted first.
        if(url != ""){
            // If the delete fails, nothing is uploaded and the callback gets ("", "error").
            storageRef.delete().addOnSuccessListener {
                storageRef.putFile(uri)
                    .addOnSuccessListener { taskSnapshot ->
                        if (taskSnapshot != null) {
                            // The download URL is a second request made after the upload finishes.
                            // Success passes (url, "") and any failure passes ("", "error").
                            storageRef.downloadUrl
                                .addOnSuccessListener { downloadUrl ->
                                    callback(downloadUrl.toString(), "")
                                }
                                .addOnFailureListener { callback("", "error") }
                        } else {
                            callback("", "error")
                        }
                    }
                    .addOnFailureListener { callback("", "error") }
            }.addOnFailureListener { callback("", "error") }
        } else{
            // This branch is the same upload-then-fetch-URL chain without the preceding delete.
            storageRef.putFile(uri)
                .addOnSuccessListener { taskSnapshot ->
                    if (taskSnapshot != null) {
                        storageRef.downloadUrl
                            .addOnSuccessListener { downloadUrl ->
                                callback(downloadUrl.toString(), "")
                            }
                            .addOnFailureListener { callback("", "error") }
                    } else {
                        callback("", "error")
                    }
                }
                .addOnFailureListener { callback("", "error") }
        }
    }

    /**
     * Adds a new chat master entry under messages_Master. It returns the generated key so the
     * caller can pass it as messagemasterID to sendMessage, sendMessageHashmap and
     * updateMessageMasterTime.
     */
    fun sendMessageMaster(chatMasterModel: ChatMasterModel, callback: (String, String) -> Unit) {
        val database = FirebaseDatabase.getInstance().reference
        // push().key is generated on the client without a network call. Keys made this way sort in
        // creation order.
        val messageKey = database.child(FirebaseConstants.messages_Master).push().key
        val reference = database.child(FirebaseConstants.messages_Master)

        // The callback receives the key only after the write succeeds. On failure it gets ("",
        // error message).
        reference.child(messageKey!!).setValue(chatMasterModel)
            .addOnSuccessListener { callback(messageKey, "") }
            .addOnFailureListener { callback("", it.message!!) }
    }

    /**
     * Messages are stored under Messages/<messagemasterID>/<pushKey>. Because push keys sort by
     * creation time, a thread's children list in the order they were created.
     */
    fun sendMessage(chatModel: ChatModel, messagemasterID: String, callback: (String, String) -> Unit) {
        val database = FirebaseDatabase.getInstance().reference
        val messageKey = database.child(FirebaseConstants.Messages).child(messagemasterID).push().key
        val reference = database.child(FirebaseConstants.Messages).child(messagemasterID).child(messageKey!!)

        reference.setValue(chatModel)
            .addOnSuccessListener { callback(messageKey, "") }
            .addOnFailureListener { callback("", it.message!!) }
    }

    /**
     * Same path and key scheme as sendMessage, but the value is a map. A null entry stores nothing
     * for that key.
     */
    fun sendMessageHashmap(chatModel: HashMap<String, Any?>, messagemasterID: String, callback: (String, String) -> Unit) {
        val database = FirebaseDatabase.getInstance().reference
        val messageKey = database.child(FirebaseConstants.Messages).child(messagemasterID).push().key
        val reference = database.child(FirebaseConstants.Messages).child(messagemasterID).child(messageKey!!)

        reference.setValue(chatModel)
            .addOnSuccessListener { callback(messageKey, "") }
            .addOnFailureListener { callback("", it.message!!) }
    }

    /**
     * updateChildren overwrites only the keys present in chatModel and leaves the master entry's
     * other children as they are. Success reports ("ok", "").
     */
    fun updateMessageMasterTime(chatModel: HashMap<String, Any?>, messagemasterID: String, callback: (String, String) -> Unit) {
        val database = FirebaseDatabase.getInstance().reference
        val reference = database.child(FirebaseConstants.messages_Master).child(messagemasterID)

        reference.updateChildren(chatModel)
            .addOnSuccessListener { callback("ok", "") }
            .addOnFailureListener { callback("", it.message!!) }
    }

    /**
     * Uploads a chat image, then fetches its download URL. The caller gets (url, "") or an error
     * in the second value.
     */
    fun sendChatImage(uri: Uri, callback: (String, String) -> Unit) {
        val storage = FirebaseStorage.getInstance()
        // The random UUID prefix keeps two images with the same file name from overwriting each
        // other. The !! throws if the Uri has no last path segment.
        val storageRef: StorageReference = storage
            .getReference("Message_Images/" + UUID.randomUUID().toString() + "_" + uri.lastPathSegment!!)
        // An upload failure passes the exception message, while a failed URL fetch passes the
        // literal "error".
        storageRef.putFile(uri)
            .addOnSuccessListener { taskSnapshot ->
                if (taskSnapshot != null) {
                    storageRef.downloadUrl
                        .addOnSuccessListener { downloadUrl ->
                            callback(downloadUrl.toString(), "")
                        }
                        .addOnFailureListener { callback("", "error") }
                } else {
                    callback("", "error")
                }
            }
            .addOnFailureListener { callback("", it.message!!) }
    }

    /**
     * Removes the given provider from the signed-in user. When currentUser is null, nothing runs
     * and the callback is never called.
     */
    fun setUnlink(provider: String, callback: (String, String) -> Unit) {
        val mAuth = FirebaseAuth.getInstance().currentUser
        mAuth?.let {
            // A successful unlink reports ("Success", ""), and a failed one reports ("", exception
            // message).
            mAuth.unlink(provider).addOnCompleteListener {
                if (it.isSuccessful) {
                    callback("Success", "")
                } else {
                    callback("", "${it.exception!!.message!!}")
                }
            }
        }
    }

    /**
     * The counterpart of updateSignInMethod's Firestore step. Its Auth side is setUnlink.
     */
    fun updateSignUpMethod(userID: String, flag: Int, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.customer_Master).document(userID)

        val dataToSave = HashMap<String, Any>()
        // arrayRemove deletes every occurrence of flag from the array. It does nothing if flag is
        // absent.
        dataToSave["Ref_Customer_Signup_Method_Id"] = FieldValue.arrayRemove(flag)
        dataToSave["Updated_At"] = FieldValue.serverTimestamp()

        db.update(dataToSave)
            .addOnSuccessListener { callback("success", "") }
            .addOnFailureListener { callback("", it.message.toString()) }
    }

    /**
     * Overwrites Stripe_Customer_Id in customer_Master with a fixed literal and refreshes
     * Updated_At. It reports ("success", "") or ("", message text).
     */
    fun UpdateCustomerMaster(userID: String, callback: (String, String) -> Unit) {
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.customer_Master).document(userID)
        val dataToSave = HashMap<String, Any>()
        dataToSave["Stripe_Customer_Id"] = "XXXXXX"
        dataToSave["Updated_At"] = FieldValue.serverTimestamp()
        db.update(dataToSave).addOnSuccessListener { callback("success", "") }
            .addOnFailureListener { callback("", it.message.toString()) }
    }
    /**
     * Copies the fields of OrderDetails into a map under the stored field names, with the given
     * orderId as Ref_Order_Id. It then replaces the whole original_Order_Details document that has
     * id documentId.
     */
    fun postOriginalOrderDertails(documentId: String, orderId: String, orderDetails: OrderDetails, callback: (String, String) -> Unit) {
        // The map allows null values, so nullable OrderDetails properties are written as null
        // fields.
        val orderDetail = HashMap<String,Any?>()
        orderDetail["Ref_Order_Id"] = orderId
        orderDetail["Ref_Order_Detail_Status_Id"] = orderDetails.ref_Order_Detail_Status_Id
        orderDetail["Ref_Products_Id"] = orderDetails.ref_Products_Id
        orderDetail["Ref_Products_Display_Name"] = orderDetails.ref_Products_Display_Name
        orderDetail["Ref_Products_Description"] = orderDetails.ref_Products_Description
        orderDetail["Ref_Product_Brand_Id"] = orderDetails.ref_Product_Brand_Id
        orderDetail["Ref_Product_Thumb_Image_Url"] = orderDetails.ref_Product_Thumb_Image_Url
        orderDetail["No_Of_Units"] = orderDetails.no_Of_Units
        orderDetail["No_Of_Order"] = orderDetails.no_Of_Order
        orderDetail["Ref_Currency_Id"] = orderDetails.ref_Currency_Id
        orderDetail["Ref_Products_Actual_Fare"] = orderDetails.ref_Products_Actual_Fare
        orderDetail["Ref_Products_Is_Discounted"] = orderDetails.ref_Products_Is_Discounted
        orderDetail["Ref_Products_Discounted_Price"] = orderDetails.ref_Products_Discounted_Price
        orderDetail["Ref_Products_Has_Mandatory_Selections"] = orderDetails.ref_Products_Has_Mandatory_Selections
        orderDetail["Ref_Products_Offer_Type"] = orderDetails.ref_Products_Offer_Type
        orderDetail["Ref_Products_Offer_Value"] = orderDetails.ref_Products_Offer_Value
        orderDetail["Ref_Products_Offer_Shared_By"] = orderDetails.ref_Products_Offer_Shared_By
        orderDetail["Ref_Products_Tax_Applicable"] = orderDetails.ref_Products_Tax_Applicable
        orderDetail["Ref_Product_Tax_Slab"] = orderDetails.ref_Product_Tax_Slab
        orderDetail["Ref_Product_Commision_Slab"] = orderDetails.ref_Product_Commision_Slab
        orderDetail["Ref_Product_Disclaimer"] = orderDetails.ref_Product_Disclaimer
        orderDetail["Ref_Product_Rating"] = orderDetails.ref_Product_Rating
        orderDetail["Is_Marked_Up_Price_Enabled"] = orderDetails.is_Marked_Up_Price_Enabled
        orderDetail["Marked_Up_Quantity"] = orderDetails.marked_Up_Quantity
        orderDetail["Marked_Up_Price"] = orderDetails.marked_Up_Price
        orderDetail["Ref_Order_Total_Fare"] = orderDetails.ref_Order_Total_Fare
        orderDetail["Ref_Product_Rating"] = orderDetails.ref_Product_Rating
        orderDetail["Is_From_Premier_Offer"] = orderDetails.is_From_Premier_Offer
        orderDetail["Ref_Promotion_Type_Id"] = orderDetails.ref_Promotion_Type_Id
        orderDetail["Promo_Display_Name"] = orderDetails.promo_Display_Name
        orderDetail["Promo_Split_Price"] = orderDetails.promo_Split_Price
        orderDetail["Premier_Promo_Applied"] = orderDetails.premier_Promo_Applied
        orderDetail["Promotion_Price"] = orderDetails.promotion_Price
        orderDetail["Ref_Promo_Id"] = orderDetails.ref_Promo_Id
        orderDetail["Ref_promo_product_buy_qty"] = orderDetails.ref_promo_product_buy_qty
        orderDetail["Ref_promo_product_get_qty"] = orderDetails.ref_promo_product_get_qty
        // Both timestamps are resolved by the server. Because set replaces the document,
        // Created_At is reset on every call with the same documentId.
        orderDetail["Created_At"] = FieldValue.serverTimestamp()
        orderDetail["Updated_At"] = FieldValue.serverTimestamp()
        orderDetail["ModifierGroup"] = orderDetails.modifierGroup
        orderDetail["Group_Id"] = orderDetails.group_Id
        orderDetail["Group_Name"] = orderDetails.group_Name
        orderDetail["Group_Selected_Index"] = orderDetails.group_Selected_Index
        orderDetail["Special_Instruction"] = orderDetails.special_Instruction
        db = FirebaseFirestore.getInstance().collection(FirebaseConstants.original_Order_Details).document(documentId)
        db.set(orderDetail)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    /**
     * Targets the same collection and document id, with the same set semantics, as
     * postPaymentTransaction.
     */
    fun postOrderTransPayment(
        docId: String,
        items: HashMap<String, Any>,
        callback: (String, String) -> Unit
    ) {
        db = FirebaseFirestore .getInstance()
            .collection(FirebaseConstants.order_Transaction_Payment).document(docId)
        db.set(items)
            .addOnSuccessListener { callback(Constant.success, "") }
            .addOnFailureListener { callback(Constant.failure, it.localizedMessage) }
    }

    companion object {
        /**
         * JvmName sets the Java getter to instance(), so the property does not clash with the
         * explicit getInstance() function below. lazy is synchronized by default, and it simply
         * forwards to Holder.value.
         */
        @get:JvmName("instance") val instance: FirebasePostData by lazy { Holder.value }
        /**
         * Java and Kotlin callers can both use getInstance(). It returns the same object as the
         * instance property.
         */
        fun getInstance(): FirebasePostData = instance
    }
}
