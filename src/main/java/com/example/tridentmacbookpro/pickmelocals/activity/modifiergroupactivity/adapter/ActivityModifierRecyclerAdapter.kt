/*
 * Lists modifier groups, one row per ModifiedGroupModel, each showing the group name above a
 * nested RecyclerView of that group's products. setData supplies the list, the currency symbol and
 * a MutableLiveData<Boolean> that is passed to every nested ItemGroupAdapter. The nested adapter
 * posts true on it whenever a product selection changes. The list is kept by reference, so the
 * caller and this adapter share one instance.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.Model.ModifiedGroupModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.NotificationModel

class ActivityModifierRecyclerAdapter() :
    RecyclerView.Adapter<ActivityModifierRecyclerAdapter.MyViewHolder>() {
    /**
     * Empty until setData runs, so getItemCount is 0 and no bind can reach the groupLiveData!!
     * dereference before it.
     */
    private var modificationList: List<ModifiedGroupModel> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * DiskCacheStrategy.ALL makes Glide cache both original and transformed images on disk.
     */
    var requestOptions: RequestOptions? =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    var currencySymbols: String = ""
    var groupLiveData: MutableLiveData<Boolean>? = null
    /**
     * Replaces the data without calling any notify method.
     */
    fun setData(
        list: List<ModifiedGroupModel>,
        currencySymbol: String,
        context: Context,
        groupListLiveData: MutableLiveData<Boolean>
    ) {
        modificationList = list
        currencySymbols = currencySymbol
        groupLiveData = groupListLiveData

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun OnItemClick(

            notificationModel: NotificationModel,
            context: Context,

            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView: View = inflater.inflate(R.layout.row_view_activity_modifier, null)
        return MyViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = modificationList[position].group_Name

        // A fresh nested adapter is built on every bind. A recycled row therefore drops its old
        // one and rebuilds its checkbox states from the models' isSelected flags.
        val itemGroupAdapter = ItemGroupAdapter()
        // The whole group goes along as well, so the child can read its max_Selection_Count.
        itemGroupAdapter.setData(modificationList[position].product_Group, currencySymbols,modificationList[position],groupLiveData!!)


        holder.items.adapter=itemGroupAdapter

    }


    override fun getItemCount(): Int {
        return modificationList.size
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val title: TextView = itemView.findViewById<View>(R.id.title) as TextView
        val items: RecyclerView = itemView.findViewById(R.id.recycler) as RecyclerView
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View) {

        }
    }



}
