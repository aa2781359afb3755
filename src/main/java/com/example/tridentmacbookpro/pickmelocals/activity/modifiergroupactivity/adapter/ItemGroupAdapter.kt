/*
 * Shows one modifier group's products as checkbox rows with prices, and enforces the group's
 * max_Selection_Count when a box is tapped. setData copies the list into a new ArrayList, but the
 * ProductGroupModel objects stay shared, so toggling isSelected also changes the caller's models.
 * After every toggle the adapter posts true to the shared groupLiveData and redraws all rows, so
 * observers can recompute from those models.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.Model.ModifiedGroupModel
import com.example.tridentmacbookpro.pickmelocals.Model.ProductGroupModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.NotificationModel

import java.util.Locale

class ItemGroupAdapter() :
    RecyclerView.Adapter<ItemGroupAdapter.MyViewHolder>() {
    private var productGroupList: List<ProductGroupModel> = ArrayList()
    /**
     * Source of max_Selection_Count; setData must set it before any tap.
     */
    private var modificationGroup: ModifiedGroupModel? = null
    private var onItemClickListener: OnItemClickListener? = null
    var requestOptions: RequestOptions? =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    var currencySymbol: String = ""
    var groupLiveData: MutableLiveData<Boolean>? = null
    fun setData(
        list: List<ProductGroupModel>,
        currencySymbol: String,
        modificationList: ModifiedGroupModel,
        groupListLiveData: MutableLiveData<Boolean>
    ) {
        // Copies the list but not its elements.
        productGroupList = ArrayList(list)
        modificationGroup = modificationList
        this.currencySymbol = currencySymbol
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
        val rowView: View = inflater.inflate(R.layout.row_view_items_modifier, null)
        return MyViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.checkBox.text = productGroupList[position].name
        // The checked state comes from the model, not the view, so a recycled row never keeps a
        // stale tick.
        holder.checkBox.isChecked = productGroupList[position].isSelected
        // The listener captures the position from this bind; the full refresh at the end rebinds
        // every row with current positions.
        holder.checkBox.setOnClickListener {
            // Tapping an unselected item selects it; tapping a selected one only clears it.
            if (!productGroupList[position].isSelected) {
                // At the selection limit the last selected item gives way to the new one
                if (productGroupList.filter { e -> e.isSelected }.size >= modificationGroup!!.max_Selection_Count) {
                    productGroupList.last { e ->
                        e.isSelected
                    }.let { company -> company.isSelected = false }
                    productGroupList[position].isSelected = true
                } else {
                    productGroupList[position].isSelected = true
                }

            } else {
                productGroupList[position].isSelected = false
            }


            // postValue hands the value to the main thread later; true only signals that something
            // changed.
            groupLiveData?.postValue(true)
            // A full refresh is used because a swap can change two rows at once.
            this@ItemGroupAdapter.notifyDataSetChanged()
        }
        // Locale.US fixes a dot as decimal separator: price 3.5 with symbol "$" shows "$ 3.50".
        holder.price.text =
            this.currencySymbol + " " + String.format(Locale.US, "%.2f", productGroupList[position].price)


    }


    override fun getItemCount(): Int {
        return productGroupList.size
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val checkBox: CheckBox = itemView.findViewById<View>(R.id.checkbox) as CheckBox
        val price: TextView = itemView.findViewById<View>(R.id.price) as TextView
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View) {

        }
    }



}
