/*
 * Holds and loads the notification list: setContext stores a context and builds preferences, then
 * setNotification asks FirebaseGetData for the current user's notifications and, on a non-empty
 * success, pushes them into the shared adapter through setAdapter. The observable
 * nodataavailabletext drives the empty-state view from the layout. The view model also acts as the
 * adapter's click listener, posting a navigate-home event on EventBus for each tap, and can show
 * an alert dialog with an image and text.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.notification.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.notification.adapter.NotificationAdapter
import com.example.tridentmacbookpro.pickmelocals.model.NotificationModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground
import org.greenrobot.eventbus.EventBus

class NotificationViewModel : ViewModel(), NotificationAdapter.OnItemClickListener {

    val pickMeLocals = PickMeLocals.getInstance()

    lateinit var acontext: Context
    var nodataavailabletext: ObservableBackground = ObservableBackground()
    var notificationList = ArrayList<NotificationModel>()
    /**
     * Created once per view model, so the same adapter instance is reused across loads and only
     * its data is swapped.
     */
    val notificationAdapter: NotificationAdapter = NotificationAdapter()
    lateinit var myPreference: MyPreferences
    fun setContext(context: Context) {
        this.acontext = context
        myPreference = MyPreferences(context)
    }

    fun setNotification() {

        // Set before each request; a non-empty success does not change it again, while an empty
        // result or a non-empty error both call setVisibility(1).
        nodataavailabletext.setVisibility(View.VISIBLE)
        // The stored user ID is forced non-null, so this throws if none is saved; the callback
        // signals success with an empty error string.
        FirebaseGetData.getInstance().fetchNotification(myPreference.getString(MyPreferences.userID)!!, acontext) { notificatioAry: ArrayList<NotificationModel>, error: String ->
            if (error == "") {
                if (notificatioAry.size > 0) {
                    // Replaces the list reference with the fetched one rather than copying items
                    // into the old list.
                    notificationList = notificatioAry
                    setAdapter(notificationList)

                } else {
                    nodataavailabletext.setVisibility(1)
                }
            } else {
                nodataavailabletext.setVisibility(1)
            }
        }
    }

    fun setAdapter(notificationList: ArrayList<NotificationModel>) {

        // The listener is set again on every load; notifyDataSetChanged redraws all rows because
        // no per-item change is tracked.
        notificationAdapter.setData(notificationList, acontext)
        notificationAdapter!!.setOnItemClickListener(this)
        notificationAdapter.notifyDataSetChanged()

    }

    /**
     * Ignores which notification was tapped and the passed context, so every click posts the same
     * navigateHome event for whichever EventBus subscriber handles it.
     */
    override fun OnItemClick(notificationModel: NotificationModel, context: Context) {
        var event = SendMessageEvent(Constant.navigateHome)
        EventBus.getDefault().post(event)
    }

    /**
     * Inflates alert_dialog with no parent, fills its text view with content, loads the image into
     * its image view and shows the dialog.
     */
    fun ShowBottomSheet(context: Context, image: String, content: String) {

        val Biding = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null)

        val alertdialogbuilder = AlertDialog.Builder(context).setView(Biding).create()
        val tv_helpAdd = Biding.findViewById<TextView>(R.id.content)
        val PUbg_rly_close = Biding.findViewById<ImageView>(R.id.image)

        tv_helpAdd.text = content

        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // cache both original & resized image

        // A non-empty image string is loaded as a URL with the notification drawable as
        // placeholder; an empty one loads the app icon instead.
        if (image != "") {
            Glide.with(context)
                    .load(image)
                    .apply(options)
                    .placeholder(R.drawable.notification_shopezy)
                    .fallback(R.drawable.notification_shopezy)
                    .into(PUbg_rly_close)
        } else {
            Glide.with(context)
                    .load(R.mipmap.appicon)
                    .apply(options)
                    .placeholder(R.mipmap.appicon)
                    .fallback(R.mipmap.appicon)
                    .into(PUbg_rly_close)
        }


        // The animation style is set on the dialog's window before show(), so it also applies to
        // the dialog's first appearance.
        alertdialogbuilder.window!!.setWindowAnimations(R.style.animation)
        alertdialogbuilder.show()

    }
}
