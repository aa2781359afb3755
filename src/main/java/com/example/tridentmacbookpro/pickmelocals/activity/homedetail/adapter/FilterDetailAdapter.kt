/*
 * Shows a list of filter choices kept in the shared PickMeLocals singleton, in one of two modes
 * picked by the string passed to setData. When that string equals Constant.exploreDetailActivity,
 * the adapter shows explore sub-category filters; otherwise it shows category product filters. The
 * mode decides the row count, the layout, the view holder type, and which singleton list is read
 * and changed. Tapping a row flips that item's is_Selected flag and redraws every row, so selected
 * items get bold black text with a tick. Explore taps also keep filterStringArray in step with
 * selected document ids, while product taps are reported through ClickListener.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.databinding.FilterDetailsBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.FilterExploreDetailsBinding
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class FilterDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Assigned only by setOnItemClickListener. A tap on a product row reads it, so it must be set
     * first or the tap throws UninitializedPropertyAccessException. Explore rows never use it.
     */
    lateinit var mClickListener : ClickListener
    /**
     * Assigned in setData and read in onCreateViewHolder, so setData must run before the list
     * creates any row.
     */
    lateinit var context: Context
    /**
     * Stays null until setData loads it, so rows bound before then get a null typeface.
     */
    var opensans_regular_typeface: Typeface? = null
    var opensans_semibold_typeface: Typeface? = null

    /**
     * The empty default never matches the explore constant, so the adapter starts in product mode
     * until setData says otherwise.
     */
    var fromClass: String = ""
    /**
     * One shared instance holds the filter lists and selection flags, so changes made here are
     * seen by any other code reading the same singleton.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    /**
     * Sets the mode and context and loads both fonts. Call it before the adapter is attached,
     * because onCreateViewHolder reads the lateinit context.
     */
    fun setData(context: Context, currentClass: String) {
        this.fromClass = currentClass
        this.context = context
        /* Loads the Open Sans semibold and regular fonts.  */
        opensans_semibold_typeface = Typeface.createFromAsset(context.assets, "fonts/opensanssemibold.ttf")
        opensans_regular_typeface =
            Typeface.createFromAsset(context.assets, "fonts/opensansregular.ttf")
    }


    fun setOnItemClickListener(aClickListener: FilterDetailAdapter.ClickListener)
    {
        this.mClickListener = aClickListener
    }


    /**
     * The row count comes from whichever singleton list matches the mode, so it must agree with
     * the list read in onBindViewHolder.
     */
    override fun getItemCount(): Int =
        if (fromClass == Constant.exploreDetailActivity) pickMeLocals!!.exploreSubCatFilterAry.size else pickMeLocals!!.categoryProdFilterAry.size

    /**
     * viewType is ignored; the layout and holder come only from fromClass, so each row in one
     * adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if (fromClass.equals(Constant.exploreDetailActivity))
        {
            val filterDetailsBinding= DataBindingUtil.inflate<FilterExploreDetailsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_filter_by_detail_explore, parent, false )

            return FilterExploreDetailViewHolder(filterDetailsBinding,context)
        }
        else
        {
            val filterDetailsBinding= DataBindingUtil.inflate<FilterDetailsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_filter_by_detail, parent, false )

            return FilterDetailViewHolder(filterDetailsBinding,context)
        }

    }

    /**
     * Styling is set again on every bind because holders are recycled. Without the else branch, a
     * reused row would keep an old tick or bold font.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (fromClass.equals(Constant.exploreDetailActivity))
        {
            // The is-check skips binding if the holder type does not match the current mode, which
            // could happen if fromClass changes after rows were created.
            if (holder is FilterExploreDetailViewHolder)
            {
                holder.context = context
                if (pickMeLocals!!.exploreSubCatFilterAry[position].is_Selected)
                {
                    holder.title_txt_vw.typeface = opensans_semibold_typeface
                    holder.title_txt_vw.setTextColor( ContextCompat.getColor(context, R.color.Black) )
                    holder.selection_img_vw.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tick_mark))
                }
                else
                {
                    holder.title_txt_vw.typeface = opensans_regular_typeface
                    holder.title_txt_vw.setTextColor( ContextCompat.getColor(context, R.color.Grey_LightBlack) )
                    // Clearing the drawable removes a tick left over from an earlier selected item
                    // shown in this recycled row.
                    holder.selection_img_vw.setImageDrawable(null)
                }

                holder.bind(pickMeLocals!!.exploreSubCategory[position])

            }
        }
        else
        {
            if (holder is FilterDetailViewHolder)
            {
                holder.context = context
                if (pickMeLocals!!.categoryProdFilterAry[position].is_Selected)
                {
                    holder.title_txt_vw.typeface = opensans_semibold_typeface
                    holder.title_txt_vw.setTextColor( ContextCompat.getColor(context, R.color.Black) )
                    holder.selection_img_vw.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tick_mark))
                }
                else
                {
                    holder.title_txt_vw.typeface = opensans_regular_typeface
                    holder.title_txt_vw.setTextColor( ContextCompat.getColor(context, R.color.Grey_LightBlack) )
                    holder.selection_img_vw.setImageDrawable(null)
                }

                holder.bind(pickMeLocals!!.categoryProdFilterAry[position])
            }
        }



    }


    interface ClickListener
    {
        // Receives the tapped product item. It is called before the flag is flipped, so
        // is_Selected still shows the state from before the tap.
        fun onFilterDetailClick(productDetailsObj : ProductDetails )

    }

    inner class FilterDetailViewHolder(val filterDetailsBinding: FilterDetailsBinding, var context: Context? = null) : RecyclerView.ViewHolder(filterDetailsBinding.root)
    {
        val title_txt_vw : OpensansRegularTextView = filterDetailsBinding.sortTitleTxtVwFilterDetailRow
        val selection_img_vw : ImageView = filterDetailsBinding.tickMarkImgVwFilterDetailRow

        fun bind(filterdetailModel: ProductDetails) {
            filterDetailsBinding.filterdetails = filterdetailModel
            filterDetailsBinding.executePendingBindings()

            // The click handler reads adapterPosition when the tap happens, not when the row is
            // bound, so it acts on the item the row shows now.
            filterDetailsBinding.constraintBG.setOnClickListener {

                print(it)
                // Single click listener (Click on Card)
                mClickListener.onFilterDetailClick(pickMeLocals!!.categoryProdFilterAry[adapterPosition])
                if (pickMeLocals!!.categoryProdFilterAry[adapterPosition].is_Selected)
                {
                    pickMeLocals!!.categoryProdFilterAry[adapterPosition].is_Selected =false
                }
                else
                {
                    pickMeLocals!!.categoryProdFilterAry[adapterPosition].is_Selected =true
                }
                // Rebinding every row applies the new is_Selected styling to the tapped row.
                notifyDataSetChanged()

            }
        }
    }



    inner class FilterExploreDetailViewHolder(val filterExploreDetailsBinding: FilterExploreDetailsBinding, var context: Context? = null) : RecyclerView.ViewHolder(filterExploreDetailsBinding.root)
    {
        val title_txt_vw : OpensansRegularTextView = filterExploreDetailsBinding.sortTitleTxtVwFilterExploreDetailRow
        val selection_img_vw : ImageView = filterExploreDetailsBinding.tickMarkImgVwFilterExploreDetailRow

        fun bind(filterExploreSubCat: Explore_SubCategory)
        {
            filterExploreDetailsBinding.filterexploresubCatdetails = filterExploreSubCat
            filterExploreDetailsBinding.executePendingBindings()

            filterExploreDetailsBinding.constraintBG.setOnClickListener {

                print(it)
                // Single click listener (Click on Card)

                if (pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].is_Selected)
                {
                    pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].is_Selected = false
                    // The entry is removed by its document id, not by the row position.
                    if (pickMeLocals!!.filterStringArray.contains(pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].documentId))
                    {
                        pickMeLocals!!.filterStringArray.remove(pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].documentId)

                    }
                }
                else
                {
                    pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].is_Selected = true
                    // Selecting inserts the id at the row's index when the list is long enough,
                    // and appends otherwise. For example, with 3 ids and a tap on position 1, the
                    // id goes to index 1; with 1 id and a tap on position 2, it is appended as
                    // index 1.
                    if (pickMeLocals!!.filterStringArray.size > adapterPosition)
                    {
                        pickMeLocals!!.filterStringArray.add(adapterPosition, pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].documentId)

                    }
                    else
                    {
                        pickMeLocals!!.filterStringArray.add(pickMeLocals!!.exploreSubCatFilterAry[adapterPosition].documentId)

                    }

                }
                // Redraws all rows so the explore selection styling matches the flipped flag.
                notifyDataSetChanged()

            }
        }
    }

}
