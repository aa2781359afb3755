/*
 * Posts a reminder notification about items left in the basket, but only while the app is not in
 * the foreground. doWork reads the stored user ID and fetches that customer through
 * FirebaseGetData. Inside the fetch callback, it checks that the customer has notifications
 * enabled and that stored order details exist, then builds a notification that opens HomeActivity.
 * The work is reported as successful in every case, including when an exception is caught.
 */
package com.example.tridentmacbookpro.pickmelocals.workmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

class LocalNotification(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    var context: Context
    lateinit var notificationManager: NotificationManager
    lateinit var notificationChannel: NotificationChannel
    private val channelId = "i.apps.notifications"
    /**
     * Built once per worker instance; Character.toChars turns the code point into a surrogate
     * pair, because it is above 0xFFFF.
     */
    private val description = "Forget Something?"+getEmoji(0x1F914)
    lateinit var builder: Notification.Builder

    init {
        context = appContext
    }

    override fun doWork(): Result {
        try{
            // The process lifecycle counts as foreground in the STARTED or RESUMED state, so no
            // reminder is shown while any activity is visible.
            if (!isAppOnForeground()){
                val prefs = MyPreferences(context)
                var customerID = prefs.getString(MyPreferences.userID)!!
                // An empty stored ID means no signed-in customer, so no fetch is made.
                if (customerID.count() > 0 ){
                    val firebaseGetData= FirebaseGetData.instance
                    firebaseGetData.fetchCustomer(customerID){ customer, error ->
                        if (error == "") {
                            if (customer.is_Notification_Enabled!!){
                                val getData = prefs.orderDetails
                                val pickmeLocals = PickMeLocals.instance
                                // These PickMeLocals flags are set whenever notifications are
                                // enabled, even when the basket turns out to be empty and nothing
                                // is posted.
                                pickmeLocals.backClick = true
                                pickmeLocals.pushNotificationType = "Cart"
                                pickmeLocals.notifReceived = true
                                if (getData.count() > 0 ) {
                                    // For example, one item named Milk gives "You've left Milk in
                                    // your basket…", and two or more items give "You've left Milk
                                    // and other items in your basket…".
                                    var text = "You've left "+ getData[0].ref_Products_Display_Name
                                    text = if (getData.count() > 1 ){
                                        text + " and other items in your basket \n\n complete your order now"
                                    }else{
                                        text + " in your basket \n\n complete your order now"
                                    }
                                    notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)  as NotificationManager
                                    val intent = Intent(context, HomeActivity::class.java)
                                    // If HomeActivity is already running, any activities above it
                                    // are cleared and the existing instance is reused instead of a
                                    // new one being stacked.
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    val pIntent =
                                            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // The channel's user-visible name is the message text, so
                                        // each run re-registers the same channel ID with the
                                        // current text as its name.
                                        notificationChannel = NotificationChannel(channelId, text, NotificationManager.IMPORTANCE_HIGH)
                                        notificationChannel.enableLights(true)
                                        notificationChannel.lightColor = Color.GREEN
                                        notificationChannel.enableVibration(false)
                                        notificationManager.createNotificationChannel(notificationChannel)
                                        builder = Notification.Builder(context, channelId)
                                                .setSmallIcon(R.drawable.shopezynew_logo)
                                                .setContentTitle(description)
                                                .setContentText(text)
                                                .setAutoCancel(true)
                                                .setContentIntent(pIntent)
                                    } else {
                                        // Before Android O there are no channels, and this branch
                                        // does not set auto-cancel, so tapping the notification
                                        // leaves it in place.
                                        builder = Notification.Builder(context)
                                                .setSmallIcon(R.drawable.shopezynew_logo)
                                                .setContentTitle(description)
                                                .setContentText(text)
                                                .setContentIntent(pIntent)
                                    }
                                    // A fixed ID makes each reminder replace the previous one
                                    // instead of adding another notification.
                                    notificationManager.notify(1234, builder.build())
                                }
                            }
                        }
                    }
                }
            }else{
                Log.d("foreground" , "foreground")
            }
        }catch (e: Exception){

        }
        return Result.success()
    }

    private fun isAppOnForeground(): Boolean {

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Converts a Unicode code point to a String, which is two chars long for code points above
     * 0xFFFF.
     */
    fun getEmoji(unicode: Int): String {
        return String(Character.toChars(unicode))
    }
}
