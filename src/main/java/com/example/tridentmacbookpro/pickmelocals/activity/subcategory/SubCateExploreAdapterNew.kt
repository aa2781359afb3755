/*
 * Shows sub-categories as cells that each hold a name and an image. Glide loads each image from
 * the app's base_url joined with the item's relative image path. Tapping a cell starts
 * HomeDetailActivityNew and passes the sub-category's document id and name as extras under
 * Constant keys.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.subcategory

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivityNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.SubCategoriesDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class SubCateExploreAdapterNew(con: Context, explorecategorylist: ArrayList<SubCategoriesDetails>) : RecyclerView.Adapter<SubCateExploreAdapterNew.ViewHolder>() {

    lateinit var context: Context
    var explorecategorylist: ArrayList<SubCategoriesDetails> = explorecategorylist
    /**
     * This is the application-wide instance, read only for base_url; the !! at bind time throws if
     * getInstance returned null.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    init {
        context = con
    }

    override fun getItemCount(): Int {
        return explorecategorylist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txt.text = explorecategorylist[position].sub_Category_Name


        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so a cell scrolled back into view can load from disk without fetching again.
        val options1 = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        // The URL is plain string concatenation, so base_url must end where the relative
        // sub_Category_Image_Url begins, for example with a trailing slash.
        Glide.with(context).load(pickMeLocals!!.base_url + explorecategorylist[position].sub_Category_Image_Url).apply(options1).into(holder.img)


        holder.parentLay.setOnClickListener {
            val i = Intent(context, HomeDetailActivityNew::class.java)
            // The sub-category's documentId is sent under the category_ID key, so the receiving
            // screen gets it in the category slot.
            i.putExtra(Constant.category_ID, explorecategorylist[position].documentId)
            i.putExtra(Constant.category_NAME, explorecategorylist[position].sub_Category_Name)
            context.startActivity(i)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.row_explore_category_cell_new, parent, false)
        return ViewHolder(v)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position and inflates a fresh cell for each new one.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the cell's container, image and title once per inflated
     * row_explore_category_cell_new view.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val parentLay = v.findViewById<ConstraintLayout>(R.id.explore_category_constraintLay)
        var img = v.findViewById<ImageView>(R.id.categoryImg_imageVw_categoryRow)
        var txt = v.findViewById<TextView>(R.id.categoryTitle_textVw_categoryRow)
    }
}
