/*
 * Shows a chat screen for either an order chat or an admin chat, chosen by the "flag" intent
 * extra, which defaults to 1 (order chat). onCreate binds the layout to a ChatViewModel and asks
 * it to load the chat. For an order, the id comes from the parcelable "obj" extra, or from the
 * PickMeLocals instance when a chat notification was received. Any other flag loads the admin
 * chat. The view model's imgclick LiveData then drives the screen: "image" starts an image crop
 * once storage permissions are granted, and any other value scrolls the list. The cropped image's
 * URI comes back in onActivityResult and is passed to the view model's setImage.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityChatBinding
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

class ChatActivity : AppCompatActivity() {
    /**
     * Holds the order id whose chat is loaded. It is left empty when the admin chat is shown.
     */
    private var orderID:String=""
    private var chatviewmodel: ChatViewModel? = null
    lateinit var pickMeLocals: PickMeLocals
    private lateinit var mrecyclerview: RecyclerView
    /**
     * Stays -1 until onCreate reads the "flag" extra. A value of 1 selects the order chat; any
     * other value is passed unchanged to getAdminChat.
     */
    private var flag:Int=-1
    override fun onResume() {
        super.onResume()
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.chat)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the notification marker, so a later opening with flag 1 reads the order from the
        // intent instead of notificationOrderId.
        pickMeLocals.chatNotificationReceived=false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flag = intent.getIntExtra("flag", 1)
        // The !! throws if getInstance returns null, so the application instance must exist before
        // this screen opens.
        pickMeLocals = PickMeLocals.getInstance()!!
        var  binding:ActivityChatBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        mrecyclerview=findViewById(R.id.recyclerview_chat)

        chatviewmodel = ViewModelProvider(this, ViewModelFactory.getInstance(this)).get(ChatViewModel::class.java)
        // 13 is the generated binding id of the chat view model variable
        binding.setVariable(13, chatviewmodel)
        val pref= MyPreferences(this)
        var orderModel: OrderModel? = null
        // The context is handed over before any of the chat loading calls below, which also
        // receive this activity.
        this.chatviewmodel!!.setContext(this)
        val userID=pref.getString(MyPreferences.userID)

        if (flag == 1) {
            orderModel = intent.getParcelableExtra("obj")
            // Case opened from a chat notification: the order id comes from notificationOrderId,
            // and the marker is cleared so that id is used only once. The displayed order id is
            // set to an empty string.
            if (pickMeLocals?.chatNotificationReceived==true){
                orderID = pickMeLocals?.notificationOrderId!!
                 pickMeLocals.chatNotificationReceived=false

                this.chatviewmodel!!.setOrderID("")
                this.chatviewmodel!!.getOderChat(orderID,this,userID!!)


            }else {
                // The !! throws if the "obj" extra was not supplied. Callers that pass flag 1
                // without a notification must include it.
                orderID = orderModel!!.orderID
                val displayOrderID = orderModel.display_Order_Id
                this.chatviewmodel!!.setOrderMode(orderModel, flag)
                this.chatviewmodel!!.getOderChat(orderID, this,userID!!)
                this.chatviewmodel!!.setOrderID(displayOrderID)

            }

        } else {
            chatviewmodel!!.getAdminChat(flag,userID!!,this)
            chatviewmodel!!.setOrderID("Admin Chat")
        }

        // The observer is tied to this activity's lifecycle. Values are either the literal "image"
        // or a list position written as text.
        this.chatviewmodel!!.imgclick!!.observe(this, Observer { value->
            if(value=="image"){
                if (!checkPermission()) {
                    requestPermission()
                }
                else{
                    CropImage.activity().setAllowFlipping(false)
                            .setAllowRotation(false)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropMenuCropButtonTitle("Select")
                            .start(this)
                }
            }
            else{
                // Any value other than "image" must be a decimal integer. For example, "5" scrolls
                // the chat list to row 5, and non-numeric text throws NumberFormatException.
                mrecyclerview.scrollToPosition(Integer.parseInt(value))
            }
        })

    }


    /**
     * Code 20 matches requestPermission. Only grantResults[0], the read permission, is checked
     * before cropping starts; if the user denies it, nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            20 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.activity().setAllowFlipping(false)
                        .setAllowRotation(false)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropMenuCropButtonTitle("Select")
                        .start(this)
            }
        }
    }



    private fun requestPermission() {
        ActivityCompat.requestPermissions(
                this,
                arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                20
        )
    }

    /**
     * Returns true only when both read and write storage permissions are granted.
     */
    fun checkPermission(): Boolean {
        val frist = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val sec = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return frist == PackageManager.PERMISSION_GRANTED && sec == PackageManager.PERMISSION_GRANTED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the crop library's request code is handled here. A result that is not RESULT_OK,
        // such as a cancelled crop, leaves the chat unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                chatviewmodel!!.setImage(resultUri,this)
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }

}
