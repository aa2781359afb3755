/*
 * Shows offer banners in a RecyclerView, loading each offer's banner image with Glide into the
 * row's image view. setData must run before the first bind, because onBindViewHolder dereferences
 * acontext with !!. setData swaps the list without notifying the adapter, so the caller triggers
 * the refresh. Each row registers its view holder as its own click listener.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.model.NotificationModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

class BannerImageAdapter : RecyclerView.Adapter<BannerImageAdapter.MyViewHolder>() {
     var acontext: Context? = null
    private var notificationList: List<OffersHeaderModel> = ArrayList()
    lateinit var myPreference: MyPreferences
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * DiskCacheStrategy.ALL caches both the original data and the decoded resources on disk.
     */
    var requestOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    var pickMeLocals : PickMeLocals? = null

    init{
        pickMeLocals = PickMeLocals.getInstance()
    }

    /**
     * Keeps a reference to the list it is given rather than a copy, and sends no change
     * notification.
     */
    fun setData(list : List<OffersHeaderModel>, context: Context) {
        this.notificationList = list
        acontext = context
        myPreference = MyPreferences(context)
    }

    interface OnItemClickListener {
        fun OnItemClick(notificationModel: NotificationModel, context: Context)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the inflated row does not get layout params from the parent, so
        // RecyclerView supplies default ones.
        val view = layoutInflater.inflate(R.layout.row_offers_cell, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows the list set in setData, and it is zero before setData is first
        // called.
        return notificationList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Glide ties each load to the lifetime of acontext. Rebinding a recycled holder starts a
        // new load into the same ImageView.
        Glide.with(acontext!!)
            .load(notificationList[position].offerBannerImage)
            .into(holder.imageView)

    }



    /**
     * As an inner class, the holder can reach the adapter's fields. Registering it in init makes
     * the whole row clickable.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

        val imageView: ImageView = itemView.findViewById(R.id.offer_imgVw_offersHeader)
        val pbBanner: ProgressBar =  itemView.findViewById(R.id.pb_home_banner)
         init {
              itemView.setOnClickListener(this)
        }
        // Banner clicks are not handled.
        override fun onClick(view: View) {
        }
    }
}
