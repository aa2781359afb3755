/*
 * Shows a list of CategoryDetails as clickable rows, each with the category name and an image
 * loaded by Glide. The image address is built from the PickMeLocals singleton's base_url plus the
 * category's image path, with Glide's disk cache on. The context and the list come in through the
 * constructor, and the adapter keeps the same list reference it was given. Tapping a row opens
 * SubCategoryActivity and passes that category's documentId and name as intent extras.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.exporenew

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
import com.example.tridentmacbookpro.pickmelocals.activity.subcategory.SubCategoryActivity
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class ExploreAdapterNew(con:Context, explorecategorylist:ArrayList<CategoryDetails>):RecyclerView.Adapter<ExploreAdapterNew.ViewHolder>() {


    lateinit var context:Context
    var explorecategorylist:ArrayList<CategoryDetails> = ArrayList()
    /**
     * The singleton is fetched once, when the adapter is built; if it is null here, the !! in
     * onBindViewHolder throws on the first bind.
     */
    var pickMeLocals:PickMeLocals? = PickMeLocals.getInstance()
    init {
        context = con
        this.explorecategorylist = explorecategorylist
    }

    /**
     * Looks up the row's container, image and title views once per inflated row, so binding does
     * not search the view tree again.
     */
    class ViewHolder(v: View): RecyclerView.ViewHolder(v){
        val parentLay:ConstraintLayout
        var img: ImageView
        var txt: TextView
        init {
            parentLay = v.findViewById(R.id.explore_category_constraintLay)
            img = v.findViewById(R.id.categoryImg_imageVw_categoryRow)
            txt = v.findViewById(R.id.categoryTitle_textVw_categoryRow)
        }

    }

    override fun getItemCount(): Int {
        return explorecategorylist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txt.text = explorecategorylist.get(position)?.category_Name
        val options:RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The two strings are joined with no separator added, so base_url and category_Image_Url
        // between them must form the whole address.
        Glide.with(context)
                .load(pickMeLocals!!.base_url + explorecategorylist.get(position)?.category_Image_Url)
                .apply(options)
                .into(holder.img)

        // The listener keeps the position it was bound with and reads the list only when tapped,
        // so it sends whatever entry sits at that index at click time.
        holder.parentLay.setOnClickListener(View.OnClickListener {
                val intent: Intent = Intent(context, SubCategoryActivity::class.java)
                intent.putExtra(Constant.category_ID, explorecategorylist.get(position)?.documentId)
                intent.putExtra(Constant.category_NAME, explorecategorylist.get(position)?.category_Name)
                context.startActivity(intent)
        })
    }


    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(p0.context).inflate(R.layout.row_explore_category_cell_new, p0, false)
        return ExploreAdapterNew.ViewHolder(view)
    }
    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * different position; onCreateViewHolder ignores the type and inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
