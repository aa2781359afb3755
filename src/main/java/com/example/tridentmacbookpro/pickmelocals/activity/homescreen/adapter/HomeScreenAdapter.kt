/*
 * Shows a list of Storedata rows in a RecyclerView. Each row gets the store name, delivery time,
 * sub-name and item names, plus a logo loaded with Glide. setData must run before binding, because
 * it supplies the Context that Glide uses. setOnItemClickListener must run before any row is
 * tapped, because each view holder forwards its click to that listener. The listener receives the
 * Storedata at the holder's current adapter position.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.facebook.shimmer.ShimmerFrameLayout

class HomeScreenAdapter : RecyclerView.Adapter<HomeScreenAdapter.MyViewHolder>() {

    var homeScreenModelList:ArrayList<Storedata> = ArrayList<Storedata>()

    lateinit var context: Context
    var myPreference: MyPreferences? = null
    /**
     * lateinit, so a row tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: ClickListener
    var count = 0
    lateinit var obj: ISMORE
    var shimmerLayout: ShimmerFrameLayout? = null
    var pickMeLocals= PickMeLocals.getInstance()

    /**
     * Keeps the caller's list by reference rather than copying it. No notify method is called
     * here, so the caller has to refresh the adapter after calling this.
     */
    fun setData(
        nearMe_list: ArrayList<Storedata>,
        context: Context
    ) {
        this.homeScreenModelList = nearMe_list
        this.context = context
        myPreference = MyPreferences(context)
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        this.mClickListener = aClickListener
    }

    interface ClickListener {
        fun onClick(nearMeModelobj: Storedata)
    }

    override fun getItemCount(): Int {
        return homeScreenModelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View? =
            layoutInflater.inflate(R.layout.row_view_store, null)
        return MyViewHolder(view!!)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{


        val txtStoreName = itemView.findViewById<TextView>(R.id.tv_store_name)
        val txtDeliveryTime = itemView.findViewById<TextView>(com.shopezy.app.R.id.delivery_time)
        val txtStoreType = itemView.findViewById<TextView>(com.shopezy.app.R.id.store_type)
      val txtStoreProduct = itemView.findViewById<TextView>(com.example.tridentmacbookpro.pickmelocals.R.id.store_products)
      val imageView = itemView.findViewById<ImageView>(com.example.tridentmacbookpro.pickmelocals.R.id.image_view)



        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A tap can arrive while the item is being removed or rebound. NO_POSITION then means
            // there is no item to report, so the click is dropped instead of indexing the list.
            val pos = bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            mClickListener.onClick(homeScreenModelList[pos])
        }


    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txtStoreName.text = homeScreenModelList[position].storeName
        holder!!.txtDeliveryTime.text = homeScreenModelList[position].deliveryTime
        holder!!.txtStoreType.text = homeScreenModelList[position].storeSubName
        holder!!.txtStoreProduct.text = homeScreenModelList[position].storeItemsName

        // Holders are recycled, so any pending Glide load for this ImageView is cancelled and the
        // default logo set first. Otherwise a previous store's logo could land in this row.
        Glide.with(context).clear(holder.imageView)
        holder.imageView.setImageResource(R.drawable.shopezynew_logo)
        if (homeScreenModelList.get(position)?.storeLogo!=null){
            // A blank or whitespace-only logo path keeps the default logo. A non-blank path is
            // appended as given to pickMeLocals' base_url, and the default logo also serves as the
            // placeholder and error image.
            if (homeScreenModelList.get(position).storeLogo?.trim()!!.length>0) {
                Glide.with(context).load(pickMeLocals!!.base_url+homeScreenModelList.get(position).storeLogo)
                    .placeholder(R.drawable.shopezynew_logo).error(R.drawable.shopezynew_logo).into(holder.imageView)
            }

        }

    }


    interface ISMORE {
        fun getIsMore(isMore: Boolean)
    }
}
