/*
 * Shows a list of FilterMasterModel rows and highlights the one whose position is saved as the
 * current selection in the shared PickMeLocals instance. setData must run before any row is
 * created, because it supplies the context used for inflating and colouring. The fromClass string
 * picks which of two saved positions is read and written: one for the explore detail screen and
 * one for every other screen. A tap saves the new position, redraws every row so the highlight
 * moves, and on screens other than explore detail also reports the tapped model to the registered
 * ClickListener.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel
import com.example.tridentmacbookpro.pickmelocals.databinding.FilterMasterBinding
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class FilterMasterAdapter : RecyclerView.Adapter<FilterMasterAdapter.FilterMasterViewHolder>(){

    /**
     * Replaced by reference in setData, not copied, so later changes the caller makes to that list
     * show up here.
     */
    var filterMasterList : ArrayList<FilterMasterModel> = ArrayList()
    /**
     * Left unset until setData runs; creating or binding a row before then throws.
     */
    lateinit var context: Context
    var pickMeLocals: PickMeLocals?=null
    /**
     * Compared with Constant.exploreDetailActivity to decide which saved selection slot this
     * adapter uses.
     */
    var fromClass : String =""


    init {
        pickMeLocals = PickMeLocals.getInstance()
    }

    fun setData(filter_Master_List: ArrayList<FilterMasterModel>, context: Context, currentClass: String) {
        fromClass = currentClass
        filterMasterList = filter_Master_List
        this.context = context
    }

    /**
     * Must be set before a row is tapped on a screen other than explore detail, or the tap throws.
     */
    lateinit var mClickListener : ClickListener
    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    interface ClickListener{
        fun onFilterMasterClick(filterDetailsObj: FilterMasterModel)
    }

    override fun getItemCount(): Int {
        return filterMasterList.size
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): FilterMasterAdapter.FilterMasterViewHolder {
        val binding = DataBindingUtil.inflate<FilterMasterBinding>(
            LayoutInflater.from(p0.context), R.layout.row_filter_by_master, p0, false
        )
        return FilterMasterViewHolder(binding,context)
    }

    override fun onBindViewHolder(holder: FilterMasterAdapter.FilterMasterViewHolder, position: Int) {
        // Highlight the row whose position is stored as the current selection for this screen
        if (fromClass == Constant.exploreDetailActivity){
            // Saved position 2, for example, gives row 2 black text on white and every other row
            // grey text on white smoke.
            if(pickMeLocals!!.getFilterExploreMasterByPosition()==(position)){
                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Black))
                holder.constraint_bg_vw.setBackgroundColor(ContextCompat.getColor(context, R.color.White))
            }else{
                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Grey_LightBlack))
                holder.constraint_bg_vw.setBackgroundColor(ContextCompat.getColor(context, R.color.white_smoke))
            }
        }else{
            if(pickMeLocals!!.getFilterMasterByPosition()==(position)){
                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Black))
                holder.constraint_bg_vw.setBackgroundColor(ContextCompat.getColor(context, R.color.White))
            }else{
                holder.title_txt_vw.setTextColor(ContextCompat.getColor(context, R.color.Grey_LightBlack))
                holder.constraint_bg_vw.setBackgroundColor(ContextCompat.getColor(context, R.color.white_smoke))
            }
        }

        // Hands the row the latest context from setData, which may differ from the one given when
        // the row was created.
        holder.context = context
        holder.bind(filterMasterList[position])
    }

    inner class FilterMasterViewHolder(val filterMasterBinding: FilterMasterBinding,
                                       var context: Context?=null): RecyclerView.ViewHolder(filterMasterBinding.root){

        val title_txt_vw=  filterMasterBinding.sortTitleTxtVwFilterMasterRow
        val selection_img_vw = filterMasterBinding.tickMarkImgVwFilterMasterRow
        var constraint_bg_vw = filterMasterBinding.constraintBG

        fun bind(filterMasterModel: FilterMasterModel){

            filterMasterBinding.filtermasterdetails = filterMasterModel
            filterMasterBinding.executePendingBindings()

            // Reads adapterPosition when the tap happens, not at bind time, so a reused row saves
            // its current position.
            filterMasterBinding.constraintBG.setOnClickListener {
                System.out.print(it)
                if (fromClass == Constant.exploreDetailActivity){
                    // On the explore detail screen the position is only saved; the listener is not
                    // called.
                    pickMeLocals!!.setFilterExploreMasterByPosition(adapterPosition)
                }else{
                    pickMeLocals!!.setFilterMasterByPosition(adapterPosition)
                    mClickListener.onFilterMasterClick(filterMasterList[adapterPosition])
                }
                // Redraws all rows, so the previously highlighted row goes back to grey and the
                // tapped row turns white.
                notifyDataSetChanged()
            }


        }
    }

}
