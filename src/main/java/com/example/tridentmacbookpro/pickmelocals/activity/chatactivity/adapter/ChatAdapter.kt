/*
 * Displays a chat conversation in a RecyclerView. Each message gets a sent or received bubble
 * layout, chosen by comparing its sender id with the current user id that setData stores. Each
 * holder shows either a text bubble or an image loaded through Glide with a progress spinner, plus
 * a clock time derived from the message's timestamp in seconds. A day header above a message
 * appears only on the first item, or when its day label differs from the previous item's, using
 * the adapter's shared date formatters. setData has to run before binding, since it supplies the
 * list, the user id and the context Glide loads with.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.model.ChatModel
import com.example.tridentmacbookpro.pickmelocals.activity.viewimageactivity.activity.ImageViewActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Return values of getItemViewType; onCreateViewHolder and onBindViewHolder switch on these
     * same two numbers.
     */
    private val VIEW_TYPE_MESSAGE_SENT = 1
    private val VIEW_TYPE_MESSAGE_RECEIVED = 2
    private var userid: String = ""
    var mModelList: List<ChatModel> = ArrayList()
    var context: Context? = null
    /**
     * Formats a clock time on a 12-hour clock with an AM/PM marker, so 13:05 local time becomes
     * 01:05 PM.
     */
    internal var sdf: SimpleDateFormat = SimpleDateFormat("hh:mm a")
    /**
     * Day-only pattern that getDate(String) uses both to parse and to format; its time zone is
     * switched during each call, so its current zone depends on the last call.
     */
    internal var dateformat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")

    init {
        // Starts in UTC so that day strings are read as UTC midnight.
        dateformat.timeZone = TimeZone.getTimeZone("UTC")

    }

    /**
     * Inflates the sender layout for VIEW_TYPE_MESSAGE_SENT and the receiver layout for
     * VIEW_TYPE_MESSAGE_RECEIVED, the two values getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sender_chat_layout, parent, false)
            return SendViewHolder(view)
        }

        else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.receive_chat_layout, parent, false)
            return ReceivedMessageHolder(view)
        }
        return null!!
    }

    /**
     * Replaces the list reference, the current user id and the context in one step; it calls no
     * notify method itself, so the RecyclerView redraws only when the caller asks it to.
     */
    fun setData(mModelLists: ArrayList<ChatModel>, userID: String, context: Context) {
        mModelList = mModelLists
        userid = userID
        this.context = context
    }

    /**
     * Casts the holder by its own item view type, which onCreateViewHolder fixed from
     * getItemViewType, so each cast matches the holder class that was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mModelList[position]
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            (holder as SendViewHolder).bind(model, position)

        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            (holder as ReceivedMessageHolder).bind(model, position)

        }


    }

    override fun getItemCount(): Int {
        return if (mModelList != null) mModelList.size else 0
    }

    /**
     * A message counts as sent when its from_Id equals the stored userid; every other message is
     * shown as received.
     */
    override fun getItemViewType(position: Int): Int {
        val message = mModelList[position]
        return if (message.from_Id.equals(userid))
            VIEW_TYPE_MESSAGE_SENT
        else
            VIEW_TYPE_MESSAGE_RECEIVED

    }

    /**
     * Turns a day string into a header label. It parses the string as a dd-MM-yyyy day at UTC
     * midnight, then compares it with the device's current day to give Today, Yesterday, or the
     * day re-formatted. The Yesterday test adds one day in milliseconds and checks whether that
     * lands on today. A string that fails to parse yields an empty label, so two unparseable
     * messages compare equal and share one header.
     */
    fun getDate(dateStr: String): String {
        val date: Date?
        try {
            // Set to UTC before parsing because the previous call left the formatter in the
            // default zone.
            dateformat.timeZone = TimeZone.getTimeZone("UTC")
            date = dateformat.parse(dateStr)
            // Switched to the default zone so that the fallback format prints the day as the
            // device sees it; the formatter stays in this zone until the next call.
            dateformat.timeZone = TimeZone.getDefault()
            return if (DateUtils.isToday(date!!.time)) {
                "Today"
            } else if (DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)) {
                "Yesterday"
            } else {
                val formattedDateTime = dateformat.format(date)
                return formattedDateTime
            }

        } catch (e: ParseException) {
            e.printStackTrace()

        }
        return ""

    }

    /**
     * Formats epoch milliseconds as a clock time with sdf; any exception during formatting returns
     * the literal xx instead of propagating.
     */
    private fun getDate(timeStamp: Long): String {
        try {
            val date = Date(timeStamp)
            return sdf.format(date)
        } catch (e: Exception) {
            return "xx"
        }

    }

    /**
     * Holder for messages the current user sent; it looks up its header, text and image views once
     * per inflated view and reuses them across binds.
     */
    inner class SendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtheader: TextView = itemView.findViewById(R.id.text_header)
        private var textlayout: LinearLayout = itemView.findViewById(R.id.textlayout)
        private var image_frame: FrameLayout = itemView.findViewById(R.id.frame)
        var text_message_time: TextView = itemView.findViewById(R.id.text_message_time)
        var text_message_img_time: TextView = itemView.findViewById(R.id.text_message_img_time)
        private var imageView: ImageView = itemView.findViewById(R.id.img)
        var txtSenderMsg: TextView = itemView.findViewById(R.id.txt_recieved_msg)
        private var progressBar: ProgressBar = itemView.findViewById(R.id.progress)
        /**
         * Both branches set the visibility of every text and image view, because a recycled holder
         * may still show the other kind of message.
         */
        fun bind(chat: ChatModel, pos: Int) {
            // A null or empty image_Url means a text message.
            if (chat.image_Url == null || chat.image_Url == "") {
                txtSenderMsg.text = chat.text
                txtSenderMsg.visibility = View.VISIBLE
                textlayout.visibility = View.VISIBLE
                text_message_time.visibility = View.VISIBLE
                text_message_img_time.visibility = View.GONE
                image_frame.visibility = View.GONE
                imageView.visibility = View.GONE
                progressBar.visibility = View.GONE
                // time_Stamp is in seconds and is multiplied by 1000 to get milliseconds, so 90
                // becomes 90000.
                text_message_time.text = getDate(chat.time_Stamp * 1000L)
            } else {
                setImage(chat)
            }
            // The header shows on the first item and wherever the day label differs from the
            // previous item's; when two consecutive messages both resolve to Today, the second
            // header is hidden.
            if (pos > 0) {
                if (getDate(chat.message_Date).equals(getDate(mModelList[pos - 1].message_Date))) {
                    txtheader.visibility = View.GONE

                } else {


                    txtheader.visibility = View.VISIBLE
                    txtheader.text = getDate(chat.message_Date)
                }
            } else {
                txtheader.visibility = View.VISIBLE
                txtheader.text = getDate(chat.message_Date)
            }

        }

        /**
         * Switches the holder into image mode, shows the spinner and starts an asynchronous Glide
         * load into imageView.
         */
        fun setImage(url: ChatModel) {
            txtSenderMsg.visibility = View.GONE
            textlayout.visibility = View.GONE
            text_message_time.visibility = View.GONE

            text_message_img_time.visibility = View.VISIBLE
            text_message_img_time.text = getDate(url.time_Stamp * 1000L)

            image_frame.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE

            // Loads with the adapter's stored context; context!! throws if setData has not
            // supplied one.
            Glide.with(context!!)
                .load(url.image_Url)
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks hide the spinner and return false, so Glide still applies the
                    // loaded image or its error handling to the target itself.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }

                })
                .into(imageView)

            // Tapping the image opens ImageViewActivity, passing the image URL under the url extra
            // key.
            imageView.setOnClickListener { v ->
                val intent = Intent(v.context, ImageViewActivity::class.java)
                intent.putExtra("url", url.image_Url)
                v.context.startActivity(intent)
            }
        }


    }

    /**
     * Holder for messages from other users; it mirrors SendViewHolder, but its day header is
     * txt_head_date and the header comparison ignores case.
     */
    inner class ReceivedMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var txt_recieved_msg: TextView = itemView.findViewById(R.id.txt_recieved_msg)
        var txt_head_date: TextView = itemView.findViewById(R.id.txt_head_date)
        private var textlayout: LinearLayout = itemView.findViewById(R.id.textlayout)
        var text_message_time: TextView = itemView.findViewById(R.id.text_message_time)
        var text_message_img_time: TextView = itemView.findViewById(R.id.text_message_img_time)
        private var imageView: ImageView = itemView.findViewById(R.id.img)
        private var image_frame: FrameLayout = itemView.findViewById(R.id.frame)
        private var progressBar: ProgressBar = itemView.findViewById(R.id.progress)

        fun bind(chat: ChatModel, pos: Int) {
            if (chat.image_Url == null || chat.image_Url == "") {
                txt_recieved_msg.text = chat.text
                txt_recieved_msg.visibility = View.VISIBLE
                textlayout.visibility = View.VISIBLE
                text_message_time.visibility = View.VISIBLE
                image_frame.visibility = View.GONE
                imageView.visibility = View.GONE
                progressBar.visibility = View.GONE
                text_message_time.text = getDate(chat.time_Stamp * 1000L)
                text_message_img_time.visibility = View.GONE
            } else {
                setImage(chat)
            }
            // These two assignments run for both text and image messages, after the branch above
            // has already set visibility.
            txt_recieved_msg.text = chat.text
            text_message_time.text = getDate(chat.time_Stamp * 1000L)
            // Same header rule as the sender holder; ignoreCase does not change the result for
            // Today, Yesterday or digit-only day labels.
            if (pos > 0) {
                if (getDate(chat.message_Date).equals(
                        getDate(mModelList[pos - 1].message_Date),
                        ignoreCase = true
                    )
                ) {
                    txt_head_date.visibility = View.GONE
                } else {
                    txt_head_date.visibility = View.VISIBLE
                    txt_head_date.text = getDate(chat.message_Date)
                }
            } else {
                txt_head_date.visibility = View.VISIBLE
                txt_head_date.text = getDate(chat.message_Date)
            }
        }

        /**
         * Same image mode as the sender holder: the spinner stays visible until Glide's listener
         * reports success or failure.
         */
        fun setImage(url: ChatModel) {
            txt_recieved_msg.visibility = View.GONE
            textlayout.visibility = View.GONE
            text_message_time.visibility = View.GONE
            text_message_img_time.visibility = View.VISIBLE
            text_message_img_time.text = getDate(url.time_Stamp * 1000L)

            image_frame.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE

            // Requires the context set by setData; context!! throws when it is still null.
            Glide.with(context!!)
                .load(url.image_Url)
                .listener(object : RequestListener<Drawable> {
                    // Returning false from either callback leaves Glide to place the loaded image
                    // or its error handling into imageView.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }

                })
                .into(imageView)

            // Tapping the image opens ImageViewActivity with the image URL under the url extra
            // key.
            imageView.setOnClickListener { v ->
                val intent = Intent(v.context, ImageViewActivity::class.java)
                intent.putExtra("url", url.image_Url)
                v.context.startActivity(intent)
            }
        }

    }

}
