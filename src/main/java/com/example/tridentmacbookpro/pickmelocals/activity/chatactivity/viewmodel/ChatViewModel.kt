/*
 * Runs a chat screen by reading one conversation from Firestore through FirebaseGetData and
 * posting text and image messages through FirebasePostData. Callers first call setContext, then
 * either setOrderMode and getOderChat for a store chat (flag 1) or getAdminChat for an admin chat;
 * each looks up a message master key, keeps it in messageMasterID and passes it to getMessages,
 * which listens for messages and fills chatAdapter. When no master exists yet, sending first
 * builds one with getChatMasterModel and only sends once its key has arrived. After each message,
 * the master's Updated_At, customer name and store id are rewritten. When chatNotificationReceived
 * is set on the shared PickMeLocals instance, its notification fields take the place of the
 * order's values.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.adapter.ChatAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model.ChatMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model.ChatModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.utils.ChatTypeMetaDataId
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.google.firebase.firestore.ListenerRegistration

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class ChatViewModel : ViewModel() {

    var userID: String? = null
    var ordermodelobjs: OrderModel? = null
    var messageMasterID:String?=null
    val display_orderid = ObservableField<String>("")
    /**
     * A value of 1 selects the store-customer chat; any other value, null included, takes the
     * admin-customer branch in getChatMasterModel and sends an empty To_Id.
     */
    var flag: Int?= null
    /**
     * Both lateinit fields are set only by setContext, so it must run before getChatMasterModel's
     * admin branch or any send callback reads myPreference, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var acontext: Context
    val chatAdapter = ChatAdapter()
    /**
     * These formatters use the device's default locale and time zone; the date is day-month-year
     * joined by dashes and the time is on a 24-hour clock.
     */
    var dateformat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    var timeformat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    lateinit var myPreference : MyPreferences
    var message= ObservableField<String>("")
    /**
     * Carries two kinds of value: "image" from the attach button, or the index of the last message
     * as a string after each load. For example, five messages post "4" and an empty list posts
     * "-1", so the observer must tell these apart.
     */
    val imgclick = MutableLiveData<String>()
    val title = ObservableField<String>("")
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    /** The message listener of getMessages; a new one replaces it, and it stops when the screen is gone. */
    private var messagesRegistration: ListenerRegistration? = null

    /**
     * Detaches the Firestore listener so it stops calling setadapter once the screen's view model
     * is gone.
     */
    override fun onCleared() {
        messagesRegistration?.remove()
    }

    fun setContext(context: Context) {
        acontext = context
        myPreference= MyPreferences(context)
    }

    /**
     * Only flag 1 sets the title here; other flags leave the title as it was.
     */
    fun setOrderMode(orderobj: OrderModel, flag: Int) {
        ordermodelobjs = orderobj
        this.flag=flag
        if(flag==1) {
            title.set(Constant.chatwithstore)
        }
    }

    /**
     * The display id from a notification takes precedence over the one passed in.
     */
    fun setOrderID(displayOrderID: String){
        if(pickMeLocals!!.chatNotificationReceived){
            display_orderid.set(pickMeLocals!!.notificationDisplayOrderId)
        }else{
            display_orderid.set(displayOrderID)
        }
    }
    /**
     * The error argument of the callback is never read; whatever key arrives is stored and
     * listened on.
     */
    fun getOderChat(orderID: String, context: Context, userID: String) {
        if(pickMeLocals!!.chatNotificationReceived){
            title.set(Constant.chatwithstore)
        }
        this.userID = userID
        FirebaseGetData.getInstance().fetchOrderChat(
            orderID
        ) { messagemasterkey, error ->
            messageMasterID = messagemasterkey
            getMessages(messagemasterkey, context, userID)

        }
    }

    /**
     * Looks up the admin-customer master for this user id and, like getOderChat, listens on the
     * key it returns.
     */
    fun getAdminChat(flag: Int, userID: String, context: Context) {
        title.set(Constant.chatwithcustomer)
        this.flag=flag
        this.userID = userID
        FirebaseGetData.getInstance().fetchAdminMessageMaster(
            ChatTypeMetaDataId.admin_Customer,
            userID
        ) { messagemasterkey, error ->
            messageMasterID = messagemasterkey
            getMessages(messagemasterkey, context, userID)

        }
    }

        fun getMessages(mesageMasterID: String, context: Context, userID: String) {
            // Removing the old listener first keeps one listener feeding the adapter. Otherwise,
            // after a new master is created and getMessages runs again, two listeners would both
            // reset its data.
            messagesRegistration?.remove()
            messagesRegistration = FirebaseGetData.getInstance().fetchmessage(
               mesageMasterID
            ) { chatlist, error ->
                setadapter(chatlist, context, userID)
            }
        }

        fun setadapter(
            chatlist: ArrayList<ChatModel>,
            context: Context,
            userID: String
        ) {
            // Replaces the adapter's whole data set and redraws every row, since
            // notifyDataSetChanged gives no finer change information.
            chatAdapter.setData(chatlist,userID,context)
            chatAdapter.notifyDataSetChanged()
            // postValue can be called from a background thread, but if several posts arrive before
            // the main thread handles them, observers see only the last one.
            imgclick.postValue((chatlist.size-1).toString())
        }

        fun onClickItem(view: View) {
            when (view.id) {
                R.id.back_button_chat -> {
                    // Clears the notification flag so the next chat opened does not reuse stale
                    // notification ids.
                    pickMeLocals!!.chatNotificationReceived=false
                    (view.context as Activity).finish()
                }
                com.shopezy.app.R.id.img_send -> {

                    // Empty or whitespace-only text is not sent.
                    if (!message.get().toString().trim().isEmpty()) {
                        // With no conversation yet, the master is created first, and the message
                        // is sent only inside its callback, so messageMasterID is set before
                        // sendMessage reads it with !!.
                        if (messageMasterID == null || messageMasterID=="") {
                            ProgressDialog.setDialog(view.context)
                            val chatMasterModel = getChatMasterModel()
                            FirebasePostData.getInstance().sendMessageMaster(
                                chatMasterModel
                            ) { messagemasterKey, error ->
                                ProgressDialog.closeDialog()
                                // An empty error string means success; on failure the dialog
                                // closes and the typed text stays in the field.
                                if (error == "") {
                                    messageMasterID= messagemasterKey
                                    sendMessage(view.context)
                                    getMessages(messagemasterKey,view.context,userID!!)
                                }
                            }
                        }
                        else {
                            sendMessage(view.context)
                        }
                    }

                }
                R.id.img_attch ->{
                    imgclick.postValue("image")
                }
            }
        }

    /**
     * Builds the conversation header document for a new chat. All timestamps are whole seconds, so
     * 12345 ms becomes 12 seconds.
     */
    fun getChatMasterModel(): ChatMasterModel {
        val chatMasterModel=ChatMasterModel()
        if (flag==1){
            chatMasterModel.chat_Type=ChatTypeMetaDataId.store_Customer
            // This branch takes ids from the notification but still reads the display order id
            // from ordermodelobjs, so setOrderMode must have run first; ref_City_Id is left unset
            // here.
            if (pickMeLocals!!.chatNotificationReceived){
                chatMasterModel.customer_Id= pickMeLocals!!.notificationToId
                chatMasterModel.manager_Id= pickMeLocals!!.notificationFromId
                chatMasterModel.ref_Customer_Name=pickMeLocals!!.notificationCusName
                chatMasterModel.ref_Order_Id=pickMeLocals!!.notificationOrderId
                chatMasterModel.ref_Store_Id=pickMeLocals!!.notificationStoreId
                chatMasterModel.ref_Display_Order_Id=ordermodelobjs!!.display_Order_Id
            }else{
                chatMasterModel.customer_Id= ordermodelobjs!!.ref_Customer_Id
                chatMasterModel.manager_Id= ordermodelobjs!!.ref_Order_Manager_Id
                chatMasterModel.ref_City_Id=ordermodelobjs!!.ref_Geo_Id
                chatMasterModel.ref_Customer_Name=ordermodelobjs!!.ref_Customer_Name
                chatMasterModel.ref_Order_Id=ordermodelobjs!!.orderID
                chatMasterModel.ref_Store_Id=ordermodelobjs!!.ref_Order_Store_Id
                chatMasterModel.ref_Display_Order_Id=ordermodelobjs!!.display_Order_Id
            }
            // Falls back to an empty string when the customer has no profile image.
            chatMasterModel.ref_Customer_Profile_Pic= pickMeLocals!!.customerSharedInfo.customer_Profile_Image
                ?: ""
        }else{
            chatMasterModel.chat_Type=ChatTypeMetaDataId.admin_Customer
            chatMasterModel.customer_Id= userID!!
            chatMasterModel.manager_Id=""
            chatMasterModel.ref_City_Id=""
            // Throws if the user name or store id preference is missing, because of the !!
            // operators.
            chatMasterModel.ref_Customer_Name= myPreference.getString(MyPreferences.userName)!!
            chatMasterModel.ref_Customer_Profile_Pic= pickMeLocals!!.customerSharedInfo.customer_Profile_Image
                ?: ""
            chatMasterModel.ref_Order_Id=""
            chatMasterModel.ref_Store_Id= myPreference.storeId!!
        }
        chatMasterModel
            .admin_Id=""
        chatMasterModel
            .created_At=System.currentTimeMillis()/1000
        chatMasterModel
            .ref_Chat_Status_Id= 1
        chatMasterModel
            .updated_At=System.currentTimeMillis()/1000
        return chatMasterModel
    }

    /**
     * Sends a text message as a map keyed by capitalised Firestore field names, then updates the
     * master; the text field is cleared whether or not either write succeeds.
     */
    fun sendMessage(context: Context) {
        val currentdate: String = dateformat.format(Date())
        val currentTime:String=timeformat.format(Date())
        val message = HashMap<String, Any?>()
        message["From_Id"] = userID!!
        // Is_Read is stored as the string "False", not a boolean, so readers must compare strings.
        message["Is_Read"]= "False"
        message["Message_Date"] = currentdate
        message["Message_Time"]=currentTime
        message["Text"] = this.message.get()!!
        message["Time_Stamp"] = System.currentTimeMillis() / 1000
        // In a store chat the reply goes to the notification sender if one opened the screen,
        // otherwise to the order's manager.
        if (flag==1) {
            if (pickMeLocals!!.chatNotificationReceived) {
                message["To_Id"] = pickMeLocals!!.notificationFromId
            } else {
                message["To_Id"] = ordermodelobjs!!.ref_Order_Manager_Id
            }
        }else{
            message["To_Id"] = ""
        }
        // The dialog opened here is closed in whichever callback ends the chain.
        ProgressDialog.setDialog(context)
        FirebasePostData.getInstance().sendMessageHashmap(
            message,
            messageMasterID!!

        ) { key, error ->
            if (key.isNotEmpty()) {
                val updateTime = HashMap<String, Any?>()
                updateTime["Ref_Customer_Name"] =
                    myPreference.getString(MyPreferences.userName)
                updateTime["Updated_At"] = System.currentTimeMillis() / 1000
                updateTime["Ref_Store_Id"] = myPreference.storeId
                FirebasePostData.getInstance().updateMessageMasterTime(
                    updateTime,
                    messageMasterID!!
                ) { key, error ->
                    ProgressDialog.closeDialog()
                    if (key.isNotEmpty()) {
                        this.message.set("")
                    } else {
                        this.message.set("")
                        Log.e("err", error)
                    }
                }
            } else {
                ProgressDialog.closeDialog()
                this.message.set("")
            }
        }
    }

    /**
     * The dialog opened here stays up through the upload and is closed by sendImage on failure or
     * by sendImageMessage before it writes.
     */
    fun setImage(uri: Uri, context: Context) {
        ProgressDialog.setDialog(context)
        if (messageMasterID == null || messageMasterID=="") {
            val chatMasterModel = getChatMasterModel()
            FirebasePostData.getInstance().sendMessageMaster(
                chatMasterModel
            ) { messagemasterKey, error ->
                if (error == "") {
                    messageMasterID = messagemasterKey
                    sendImage(uri, context)
                    getMessages(messagemasterKey,context,userID!!)
                } else {
                    ProgressDialog.closeDialog()
                }
            }
        }
        else {
            sendImage(uri, context)
        }
    }

    /**
     * Uploads the image first and measures it only after the upload returns a URL.
     */
    fun sendImage(uri: Uri, context: Context) {
        FirebasePostData.getInstance().sendChatImage(
            uri
        ) { url, error ->
            if (error == "") {
                // Decode only the bounds to read the image size
                val options = BitmapFactory.Options()
                // With inJustDecodeBounds set, decoding fills outHeight and outWidth without
                // allocating pixels.
                options.inJustDecodeBounds = true
                try {
                    context.contentResolver.openInputStream(uri).use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                    sendImageMessage(url,options.outHeight,options.outWidth)
                }catch (e :Exception){
                    // Any exception while opening or reading the stream falls back to a fixed 700
                    // height and 750 width.
                    sendImageMessage(url,700,750)
                }
            } else {
                ProgressDialog.closeDialog()
            }
        }
    }
    /**
     * Writes the image message as a ChatModel object rather than a map. Any text typed in the
     * field goes along as the text, and to_Id is always empty, even in a store chat.
     */
    fun sendImageMessage(url :String,height:Int,widht :Int){
        val chatModel = ChatModel()

        chatModel.image_Url = url
        chatModel.image_Height=height
        chatModel.image_Width=widht
        chatModel.from_Id = userID!!
        chatModel.is_Read= "False"
        val currentDate: String = dateformat.format(Date())
        chatModel.message_Date = currentDate
        val currentTime: String = timeformat.format(Date())
        chatModel.message_Time = currentTime
        chatModel.text = message.get()!!
        chatModel.time_Stamp = System.currentTimeMillis() / 1000
        chatModel.to_Id = ""

        // The dialog closes before the write starts, so the send and master update run without a
        // progress indicator.
        ProgressDialog.closeDialog()

        FirebasePostData.getInstance().sendMessage(
            chatModel,
            messageMasterID!!
        ) { id, error ->
            if (id.isNotEmpty()) {
                val updateTime = HashMap<String, Any?>()
                updateTime["Ref_Customer_Name"] =
                    myPreference.getString(MyPreferences.userName)
                updateTime["Updated_At"] = System.currentTimeMillis() / 1000
                updateTime["Ref_Store_Id"] = myPreference.storeId
                FirebasePostData.getInstance().updateMessageMasterTime(
                    updateTime,
                    messageMasterID!!
                ) { key, error ->
                    if (key.isNotEmpty()) {
                        this.message.set("")
                    } else {
                        this.message.set("")
                        Log.e("err", error)
                    }
                }
            } else {
                this.message.set("")
            }
        }
    }
}
