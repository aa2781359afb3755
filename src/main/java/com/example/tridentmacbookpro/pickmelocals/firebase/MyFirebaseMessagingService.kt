/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns app-specific pushes into
 * a system notification. A new token is passed to Freshchat. An incoming message goes to the
 * Freshchat SDK if it recognises it; otherwise it goes to sendNotification. sendNotification reads
 * the data payload and writes push details into the shared PickMeLocals instance. It then builds
 * an intent to IntroActivity, optionally downloads an image through getBitmapfromUrl, and posts
 * the notification on one channel under one notification id.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.IntroActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseToken"
    private val ADMIN_CHANNEL_ID = "Android4Dev"
    private var notificationManager: NotificationManager? = null
    lateinit var myPreference: MyPreferences
    /**
     * Called with each freshly issued token; forwarding it to Freshchat keeps that SDK's push
     * registration in step with the device's current token.
     */
    override fun onNewToken(token: String) {
        Log.e("FB token", token)
        super.onNewToken(token)
        Freshchat.getInstance(this@MyFirebaseMessagingService)
            .setPushRegistrationToken(token)
    }

    /**
     * Rasterises a drawable resource at its intrinsic size, for example a 48x48 vector gives a
     * 48x48 ARGB_8888 bitmap, because setLargeIcon needs a Bitmap rather than a drawable id. The
     * drawable must report a positive intrinsic width and height, since createBitmap rejects zero
     * or negative sizes.
     */
    fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, drawableId)!!
        val bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A drawable draws only inside its bounds, which start empty, so without this the bitmap
        // would stay transparent.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Routing happens here: Freshchat messages are handled entirely by the SDK and never reach
     * sendNotification, and every other message with a data map is posted by sendNotification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("notification1", remoteMessage.toString())
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
            Log.e("notification1", remoteMessage.toString())
        } else {
            if (remoteMessage.data != null) {
                Log.e("notification1", remoteMessage.toString())
                // Keys missing from the data map are read as null later, so a push without Title
                // or Description still posts, just with no title or text.
                sendNotification(remoteMessage)
            }
            remoteMessage.notification?.let {
            }
        }
    }

    /**
     * Runs in three stages: it reads the payload keys, then records push state on PickMeLocals and
     * picks intent extras according to Type, then wraps the intent and posts the notification,
     * which has a picture style when the attachment image downloads.
     */
    fun sendNotification(remoteMessage: RemoteMessage) {
        // Rebuilt on every push; the lateinit field must not be read before the first call here,
        // or Kotlin throws UninitializedPropertyAccessException.
        myPreference = MyPreferences(this@MyFirebaseMessagingService)
        val title: String? = remoteMessage.data.get("Title")
        val desc: String? = remoteMessage.data.get("Description")
        val type: String? = remoteMessage.data.get("Type")
        val orderId: String? = remoteMessage.data.get("Order_Id")
        val subType: String? = remoteMessage.data.get("SubType")
        val html: String? = remoteMessage.data.get("HTMLCode")
        val image: String? = remoteMessage.data.get("attachment-url")

        Log.e("cdsdssaas", "title: $title-desc=$desc-type= $type- order-=$orderId- sub-=$subType")

        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        var intent: Intent

        // Creating the channel on each push is allowed; for an id that already exists Android
        // keeps the importance, light and vibration settings from the first creation, so edits
        // here reach existing installs only after the channel is deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Setup notification channel
            val name: CharSequence = "Notification"
            val description = "Notification Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This id must match the one passed to both NotificationCompat.Builder calls below, or
            // on Android O and later the notification is not shown.
            val mChannel = NotificationChannel("SHOPEZY KOTLIN", name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            //Set the notification LED blink color
            mChannel.lightColor = Color.BLUE
            //Set the vibration
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 500)
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // notifReceived is set true up front and cleared again only for chat pushes, which use
        // chatNotificationReceived instead.
        val item = PickMeLocals.getInstance();
        item.notifReceived = true;
        // Branch outcome: a null or empty Type gives a plain intent; common, cart, product or
        // order (case-insensitive) gives a plain intent, with order also saving the order id; chat
        // adds an extras bundle; any other Type gives a plain intent.
        if (type != null) {
            if (type.length > 0) {

                // Type is stored untrimmed while SubType is trimmed, so " offer " becomes "offer",
                // and a missing or empty SubType resets the field to "".
                item.pushNotificationType = type;

                if (subType != null) {
                    if (subType.length > 0) {
                        item.pushNotificatioSubType = subType.trim();
                    } else {
                        item.pushNotificatioSubType = "";
                    }
                } else {
                    item.pushNotificatioSubType = "";
                }

                // HTML is overwritten only when the payload has a non-empty value, so otherwise
                // the value from an earlier push remains on the instance.
                if (html != null) {
                    if (html.length > 0) {
                        item.pushNotificationHtmlType = html.trim();
                        Log.d("html", html);
                    }
                }

                // The second argument true makes each comparison ignore case, so "ORDER" and
                // "order" take the same path.
                if (!type.equals(Constant.notfiCommon, true)
                    && !type.equals(Constant.notfiCart, true)
                    && !type.equals(Constant.notfiproduct, true)
                    && !type.equals(Constant.notfiOrder, true)
                ) {

                    if (type.equals(Constant.notfiChat, true)) {

                        item.notifReceived = false;

                        if (item.appIsOnline) {
                            intent = Intent(this, IntroActivity::class.java);
                        } else {
                            intent = Intent(this, IntroActivity::class.java);
                        }

                        // These ids come only from chat payloads; Ref_Store_Id goes onto the
                        // PickMeLocals instance but not into the bundle.
                        val fromId: String? = remoteMessage.data.get("From_Id");
                        val toId: String? = remoteMessage.data.get("To_Id");
                        val refstoreId: String? = remoteMessage.data.get("Ref_Store_Id");
                        val refdisplyId: String? = remoteMessage.data.get("Ref_Display_Order_Id");

                        val bundle: Bundle = Bundle();
                        bundle.putString(Constant.from_Id, fromId);
                        bundle.putString(Constant.to_Id, toId);
                        bundle.putBoolean(Constant.isOccurePushNotifi, false);
                        bundle.putBoolean(Constant.isOccureChatNotifi, true);
                        bundle.putString(Constant.ref_Display_Order_Id, refdisplyId);

                        intent.putExtra(Constant.notifibundle, bundle);
                        // With CLEAR_TOP plus SINGLE_TOP, an IntroActivity already in the task is
                        // reused and gets onNewIntent, and the activities above it are finished,
                        // instead of a second copy starting.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        item.chatNotificationReceived = true;
                        // Chat pushes must carry Order_Id, From_Id, To_Id, Ref_Store_Id and
                        // Ref_Display_Order_Id; a missing one throws NullPointerException here,
                        // after the earlier fields were already set.
                        item.notificationOrderId = orderId!!;
                        item.notificationFromId = fromId!!;
                        item.notificationToId = toId!!;
                        item.notificationStoreId = refstoreId!!;
                        item.notificationDisplayOrderId = refdisplyId!!;

                    } else {
                        if (item.appIsOnline) {
                            intent = Intent(this, IntroActivity::class.java);
                        } else {
                            intent = Intent(this, IntroActivity::class.java);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }


                } else {

                    if (item.appIsOnline) {
                        intent = Intent(this, IntroActivity::class.java);
                    } else {
                        intent = Intent(this, IntroActivity::class.java);
                    }
                    item.notifReceived = true;
                    // Only the order type marks isNotification, and a null Order_Id leaves any
                    // earlier notificOrderId in place.
                    if (Constant.notfiOrder.equals(type, true)) {
                        item.isNotification = true;
                        if (orderId != null) {
                            item.notificOrderId = orderId;
                        }
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }

            } else {
                if (item.appIsOnline) {
                    intent = Intent(this, IntroActivity::class.java);
                } else {
                    intent = Intent(this, IntroActivity::class.java);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        } else {
            if (item.appIsOnline) {
                intent = Intent(this, IntroActivity::class.java);
            } else {
                intent = Intent(this, IntroActivity::class.java);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // Every push uses request code 0 and the same target activity, so they share one
        // PendingIntent; FLAG_UPDATE_CURRENT replaces its extras, meaning a notification still on
        // screen opens with the newest push's bundle.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
        // The download runs synchronously inside message handling, so the notification appears
        // only after the fetch finishes or fails; a null result selects the text-only layout.
        val bitmap: Bitmap? = getBitmapfromUrl(image);


        var mNotifyBuilder: NotificationCompat.Builder

        // Both builders share the channel, flags, colour, icon, sound and intent; they differ only
        // in large icon and style.
        if (bitmap == null) {

            mNotifyBuilder =
                NotificationCompat.Builder(this, "SHOPEZY KOTLIN")
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(java.lang.System.currentTimeMillis())
                    .setColor(ContextCompat.getColor(this, R.color.addBtnBg))
                    .setSmallIcon(R.drawable.ic_skylight_notification)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(getBitmapFromVectorDrawable(this,R.drawable.testic))
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            val notification: Notification = mNotifyBuilder.build();
            // Id 1 is shared by both branches, so each push replaces the previous notification
            // rather than stacking.
            mNotificationManager.notify(1, notification)

        } else {

            // bigLargeIcon(null) hides the large icon while expanded, so the picture is not shown
            // twice; collapsed, the same bitmap is the thumbnail.
            mNotifyBuilder =
                NotificationCompat.Builder(this, "SHOPEZY KOTLIN")
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(java.lang.System.currentTimeMillis())
                    .setColor(ContextCompat.getColor(this, R.color.addBtnBg))
                    .setSmallIcon(R.drawable.ic_skylight_notification)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            val notification: Notification = mNotifyBuilder.build();
            mNotificationManager.notify(1, notification)
        }

    }

    /**
     * Returns null instead of throwing: a null or malformed URL, a network failure or an HTTP
     * error ends up in the catch, and data that BitmapFactory cannot decode returns null directly.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.setDoInput(true)
                connection.connect()
                // use closes the input stream and the finally block disconnects, even when
                // decoding throws.
                connection.getInputStream().use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun showNotification(isImg: Boolean){

    }
}
