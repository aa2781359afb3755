/*
 * Shows notification rows in a RecyclerView, each row with a description text and a circular image
 * loaded by Glide. setData must run before any row is bound, because binding dereferences the
 * stored context with !!. A click on a row goes through the inner holder to the listener
 * registered with setOnItemClickListener. That listener must be set before the first click, or the
 * !! in onClick throws.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.NotificationModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import de.hdodenhof.circleimageview.CircleImageView

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    private var notificationList : List<NotificationModel> = ArrayList()
    /**
     * Assigned only in setData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myPreference: MyPreferences
    /**
     * One options object is shared by every bind and caches both the source and the transformed
     * images on disk.
     */
    var requestOptions : RequestOptions? = RequestOptions().diskCacheStrategy(
        DiskCacheStrategy.ALL)
    var acontext: Context? = null
    private var onItemClickListener: OnItemClickListener? = null
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    /**
     * Swaps in the list reference and the context but does not notify the RecyclerView of the
     * change.
     */
    fun setData(list : List<NotificationModel> ,  context: Context){
        this.notificationList = list
        this.acontext = context
        myPreference = MyPreferences(context)
    }

    interface OnItemClickListener{
        fun OnItemClick(dataObject: NotificationModel, context: Context)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        var itemView  : View = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.rowview_notification, null)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The description is converted to a string and trimmed, so surrounding whitespace never
        // shows in the row.
        holder.txt_notification.text = notificationList.get(position).desription.toString().trim()


        // Only a non-null, non-empty Image is loaded as a source. The app icon serves as the
        // placeholder while it loads and as the fallback.
        if (notificationList.get(position).Image !=null  && notificationList.get(position).Image != "") {
            Glide.with(acontext!!).load(notificationList.get(position).Image).apply(requestOptions!!).placeholder(
                    R.mipmap.appicon
                )
                .fallback(R.mipmap.appicon).into(holder.imageView)
        } else {
            // With no usable image, the app icon itself is loaded through Glide using the same
            // cache options.
            Glide.with(acontext!!).load(
                R.mipmap.appicon
            ).apply(requestOptions!!).placeholder(
                    R.mipmap.appicon
                )
                .fallback(R.mipmap.appicon).into(holder.imageView)
        }
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * Declared inner so that click handling can read the adapter's current list and listener.
     */
    inner  class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val txt_notification : TextView
        val imageView : CircleImageView

        init {
            imageView = itemView.findViewById(R.id.image_notification) as CircleImageView
            txt_notification = itemView.findViewById(R.id.notification_description) as TextView
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The row's position is read at click time, so the item reported matches the current
            // list order and not the order at bind time.
            onItemClickListener!!.OnItemClick(notificationList.get(bindingAdapterPosition), v.context)
        }
    }
}
