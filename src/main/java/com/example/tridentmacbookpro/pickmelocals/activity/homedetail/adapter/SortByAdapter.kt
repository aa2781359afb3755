/*
 * Shows a list of sort options in a RecyclerView and marks one row as selected with orange text
 * and a tick. The selected index is kept on the shared PickMeLocals instance, in a field chosen by
 * the class name passed to setData: exploreSortByPosition when it equals
 * Constant.exploreDetailActivity, otherwise sortByPosition. Call setData before any rows are
 * created and setOnItemClickListener before any tap. A tap stores the new index, hands the tapped
 * SortProduct to the listener, then redraws every row.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct
import com.example.tridentmacbookpro.pickmelocals.databinding.SortProductBinding
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import java.util.ArrayList

class SortByAdapter : RecyclerView.Adapter<SortByAdapter.SortByViewHolder>() {
    var sortProductList: ArrayList<SortProduct> = ArrayList()
    /**
     * Being lateinit, a tap before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: ClickListener
    /**
     * Binding and taps dereference this with !!, so getInstance must return non-null by then.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    lateinit var context: Context
    /**
     * The empty default never matches Constant.exploreDetailActivity, so the sortByPosition field
     * is used until setData says otherwise.
     */
    var fromClass = ""
    fun setOnItemClickListener(aClickListener: ClickListener) {
        this.mClickListener = aClickListener
    }

    /**
     * Nothing is notified here, so rows already on screen keep showing the old list until the
     * adapter is refreshed.
     */
    fun setData(sort_products_list: ArrayList<SortProduct>, context: Context, currentClass: String) {
        fromClass = currentClass
        sortProductList = sort_products_list
        this.context = context
    }

    override fun getItemCount(): Int {
        return sortProductList.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortByViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sortProductBinding = DataBindingUtil.inflate<SortProductBinding>(inflater, R.layout.row_sort_by_cell, parent, false)
        // Uses the adapter's lateinit context rather than parent.context, so setData must come
        // before the first layout.
        return SortByViewHolder(sortProductBinding, context)
    }

    override fun onBindViewHolder(holder: SortByViewHolder, position: Int) {
        // For example, with exploreSortByPosition at 2, row 2 turns orange with a tick and every
        // other row turns grey with no image. Clearing the image matters because recycled holders
        // may still show a tick.
        if (fromClass.equals(Constant.exploreDetailActivity)) {
            if (pickMeLocals!!.exploreSortByPosition == position) {
                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Orange_Gamboge))
                holder.selection_img_vw.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tick_mark))
            } else {

                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Grey_Nero))
                holder.selection_img_vw.setImageDrawable(null)
            }
        } else {
            if (pickMeLocals!!.sortByPosition == position) {
                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Orange_Gamboge))
                holder.selection_img_vw.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tick_mark))
            } else {

                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Grey_Nero))
                holder.selection_img_vw.setImageDrawable(null)
            }

        }
        holder.context = context
        holder.bind(sortProductList.get(position))
    }

    inner class SortByViewHolder(
            val sortProductBinding: SortProductBinding, var context: Context? = null
    ) : RecyclerView.ViewHolder(sortProductBinding.root) {
        val title_txt_vw = sortProductBinding.sortTitleTxtVwSortByRow
        val selection_img_vw = sortProductBinding.tickMarkImgVwSortByRow
        fun bind(sortProduct: SortProduct) {
            sortProductBinding.setSortproductdetails(sortProduct)
            sortProductBinding.executePendingBindings()
            sortProductBinding.constraintBG.setOnClickListener(
                    View.OnClickListener { view ->
                        System.out.print(view)
                        // A tap can arrive after the row has left the adapter, and indexing the
                        // list with NO_POSITION would fail.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
                        if (fromClass.equals(Constant.exploreDetailActivity)) {
                            pickMeLocals!!.exploreSortByPosition = adapterPosition
                        } else {
                            pickMeLocals!!.sortByPosition = adapterPosition
                        }
                        mClickListener.onClick(sortProductList.get(adapterPosition))
                        // Every row is rebound so the tick moves off the row that was selected
                        // before.
                        notifyDataSetChanged()
                    })
        }
    }

    interface ClickListener {
        fun onClick(sortProductObj: SortProduct)
    }

}
