/*
 * Shows explore categories in a RecyclerView, one data-bound row per category, with its image
 * loaded through Glide from the PickMeLocals singleton's base_url. setData must run before rows
 * are created, because it supplies the Context that onCreateViewHolder hands to each holder.
 * Tapping a row sorts that category's subcategories by display order, stores them on the
 * PickMeLocals singleton for the next screen, and opens ExploreDetailActivity with the category
 * name as an extra.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.activity.ExploreDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.clickableOnReturn

class ExploreAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var pickMeLocals = PickMeLocals.getInstance()
    var explore_category_list: ArrayList<Explore_Category> = ArrayList()
    /**
     * This must be set through setOnItemClickListener before ViewHolder.onClick runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: ClickListener
    lateinit var context :Context

    fun setData(explore_category: ArrayList<Explore_Category>, context: Context){
        explore_category_list=explore_category
        this.context = context
    }


    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    //MARK:- RecyclerView Methods
    override fun getItemCount(): Int {
        return explore_category_list!!.size
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val binding : ExploreBinding =DataBindingUtil.inflate(
            LayoutInflater.from(p0.context),
            R.layout.row_explore_category_cell,
            p0,
            false
        )

        return ViewHolder(binding,context,pickMeLocals)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val exploreCategory = explore_category_list!!.get(position)
            return holder.bind(exploreCategory)
        }
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface ClickListener {
        fun onClick(exploreCategoryObj: Explore_Category)
    }

    inner class ViewHolder(val exploreBinding: ExploreBinding,var context: Context?= null ,var pickMeLocals: PickMeLocals?= null)  : RecyclerView.ViewHolder(exploreBinding.getRoot()), View.OnClickListener {

        fun bind(explore_Category : Explore_Category){

            exploreBinding.exploremodel = explore_Category
            Glide.with(context!!).load(pickMeLocals!!.base_url + explore_Category.category_Image_Url).placeholder(null).into(exploreBinding.categoryImgImageVwCategoryRow)
            exploreBinding.exploreCategoryConstraintLay.setOnClickListener{
                // This is switched off before launching so repeated taps cannot start the detail
                // screen again, and the view is then handed to clickableOnReturn.
                exploreBinding.exploreCategoryConstraintLay.isClickable = false
                val intent = Intent(context, ExploreDetailActivity::class.java)
                intent.putExtra(Constant.exploreCategory,explore_Category.category_Name)
                var subCateArr = explore_Category.subCategory_Array
                // Lists of zero or one entry are already in order, so sorting runs only for two or
                // more. sortBy reorders the category's own list in place, so the array stored on
                // the singleton below is the sorted one.
                if (subCateArr.size > 1) {
                    subCateArr.sortBy { it.sub_Category_DisplayOrder }
                }
                pickMeLocals!!.exploreSubCategory = explore_Category.subCategory_Array!!
                context!!.startActivity(intent)
                clickableOnReturn(exploreBinding.exploreCategoryConstraintLay)

            }
        }


        override fun onClick(p0: View?) {
            mClickListener.onClick(explore_category_list!![adapterPosition])
        }
    }
}
