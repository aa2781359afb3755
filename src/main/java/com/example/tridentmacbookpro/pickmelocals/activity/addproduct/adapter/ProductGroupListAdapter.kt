/*
 * Shows a list of product groups and lets one of them be selected. Each row gets the group's name
 * and an image that Glide loads from baseUrl plus the group's image path. The selected row gets a
 * border drawable. A tap first reports the group and its position to the listener set through
 * setOnClick, then moves selectedPosition and redraws the old and new rows. onBindViewHolder reads
 * selectedPosition on every bind, so that field alone decides which row shows the border.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.Model.GroceryProductGroupModel
import com.example.tridentmacbookpro.pickmelocals.R

import java.util.ArrayList

/**
 * If the selectedPosition passed in matches no row index, no row starts with the border.
 */
class ProductGroupListAdapter(val cList: ArrayList<GroceryProductGroupModel>, val con: Context, val baseUrl: String, var selectedPosition: Int) :
    RecyclerView.Adapter<ProductGroupListAdapter.ViewHolder>() {
    /**
     * This stays null until setOnClick is called. Taps made before that still move the border, but
     * nothing is reported.
     */
    private var obj: onClickGroupProduct? = null
    val productGroupList = cList
    /**
     * Holds the previous selection only long enough for the click handler to redraw that row.
     */
    var lastSelectedPosition = 0
    val baseurl = baseUrl
    val context = con

    fun setOnClick(obj: onClickGroupProduct) {
        this.obj = obj
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGroupListAdapter.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_group,parent,false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return productGroupList!!.size
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(h: ViewHolder, p: Int) {


        h.txtCcode.text = productGroupList!![p].product_Flavors_Name

        // The URL is a plain concatenation with no separator added, so baseUrl has to supply any
        // separator the image path lacks.
        Glide.with(context!!).load(baseurl+ productGroupList[p].product_Flavors_Image).into(h.image)

        h.constraintLayout.setOnClickListener {
            obj?.setGroup(productGroupList[p],p)
            // redraw both the previously selected and the newly selected item
            lastSelectedPosition = selectedPosition
            selectedPosition = p
            // Example: with row 2 selected, a tap on row 5 sets last=2 and selected=5, and rebinds
            // both rows, so row 2 loses the border and row 5 gains it. Tapping the selected row
            // again rebinds it twice and leaves it unchanged.
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }


        // Both branches set the background because a recycled holder keeps the border from its
        // earlier binding.
        if(selectedPosition == p)
        {
            h.linear.background = context!!.resources!!.getDrawable(R.drawable.selected_border,null)

        }else{
            h.linear.background = null
        }

    }

    interface onClickGroupProduct
    {
        fun setGroup(groceryProductGroupModel: GroceryProductGroupModel,index:Int)
    }

    class ViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {

        val txtCcode : TextView
        val image : ImageView
        val linear : LinearLayout
        val constraintLayout : ConstraintLayout

        init {
              txtCcode = vi.findViewById(R.id.group_text)
              image = vi.findViewById(R.id.group_imag)
              linear = vi.findViewById(com.shopezy.app.R.id.linear)
              constraintLayout = vi.findViewById(R.id.constraint)
        }
    }
}
