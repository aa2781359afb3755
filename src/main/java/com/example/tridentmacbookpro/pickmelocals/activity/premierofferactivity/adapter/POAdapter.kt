/*
 * Shows premier offer categories in a RecyclerView, one row per Premier_Category bound through the
 * PoCategoryBinding data-binding layout. Callers must pass the list and a Context to setData
 * before any row is created, because the lateinit context is handed to every ViewHolder. When a
 * row is bound, its category id picks one of three offer kinds. Tapping the row copies that
 * category's product and deal lists onto the object from PickMeLocals.getInstance() and then
 * starts a detail activity, so those lists travel through that object rather than through the
 * Intent.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealoffer.DealOfferPOOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferdetailactivity.activity.POOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.PoCategoryBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId

class POAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mClickListener: ClickListener
    /**
     * setData replaces this reference without copying, and getItemCount and onBindViewHolder index
     * into whichever list is current.
     */
    var po_category_list: ArrayList<Premier_Category> = ArrayList<Premier_Category>()
    lateinit var context: Context

    /**
     * Fetched once when the adapter is built and passed to each ViewHolder, whose click handlers
     * write the tapped category's lists into it.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    /**
     * Must run before the first onCreateViewHolder, because reading the lateinit context earlier
     * throws. It does not notify the RecyclerView itself, so callers must do that after changing
     * the data.
     */
    fun setData(po_category: ArrayList<Premier_Category>, context: Context) {
        this.po_category_list = po_category;
        this.context = context
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        this.mClickListener = aClickListener
    }

    override fun getItemCount() = po_category_list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val poCategoryBinding: PoCategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_po_category_cell,
            parent,
            false
        )
        // Passing context and pickMeLocals lets the click handlers start activities and hand over
        // lists without reaching back into the adapter.
        return ViewHolder(poCategoryBinding, context, pickMeLocals)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(po_category_list[position])
            }

        }
    }


    inner class ViewHolder(
        val poCategoryBinding: PoCategoryBinding,
        var context: Context? = null,
        var pickMeLocals: PickMeLocals? = null
    ) : RecyclerView.ViewHolder(poCategoryBinding.root), View.OnClickListener {
        fun bind(po_Category: Premier_Category) {
            // Ids other than buy1Get1, mixAndMatch and dealOffer match no branch, so such a row
            // gets no model and no click listener.
            if (po_Category.category_Id == PromotionTypeId.buy1Get1) {
                poCategoryBinding.pocategorymodel = po_Category
                poCategoryBinding.exploreCategoryConstraintLay.setOnClickListener(View.OnClickListener {
                    // buy1Get1 and mixAndMatch both open POOfferDetailActivity. Only the
                    // offerTypeId extra differs, and it records which of the two was tapped.
                    val dealOfferProductListIntent =
                        Intent(context, POOfferDetailActivity::class.java)
                    dealOfferProductListIntent.putExtra(
                        Constant.premieumTitle,
                        po_Category.category_Name
                    )
                    dealOfferProductListIntent.putExtra(
                        Constant.offerTypeId,
                        PromotionTypeId.buy1Get1
                    )
                    // The work is done on a copy, so the category's own product array stays
                    // unchanged.
                    val imported_Premier_Product_List = ArrayList<ProductDetails>()
                    imported_Premier_Product_List.addAll(po_Category.premier_product_Array)
                    // Keep only the first product for each document id
                    val set = HashSet<Any?>()
                    val premier_Product_List = ArrayList<ProductDetails>()
                    // HashSet.add returns false for an id it has already seen. With ids A, B, A
                    // the result is therefore the first A and then B, and products whose
                    // documentId is null also collapse to the first one.
                    for (prog in imported_Premier_Product_List) {
                        if (set.add(prog.documentId)) {
                            premier_Product_List.add(prog)
                        }
                    }
                    // Both lists are set before startActivity, so they are already in place when
                    // the detail screen is launched.
                    pickMeLocals!!.premierProductList = premier_Product_List
                    pickMeLocals!!.dealModelList = po_Category.deal_product_Array
                    context!!.startActivity(dealOfferProductListIntent)
                })
            } else if (po_Category.category_Id == PromotionTypeId.mixAndMatch) {
                poCategoryBinding.pocategorymodel = po_Category
                poCategoryBinding.exploreCategoryConstraintLay.setOnClickListener(View.OnClickListener {
                    val dealOfferProductListIntent =
                        Intent(context, POOfferDetailActivity::class.java)
                    dealOfferProductListIntent.putExtra(
                        Constant.premieumTitle,
                        po_Category.category_Name
                    )
                    dealOfferProductListIntent.putExtra(
                        Constant.offerTypeId,
                        PromotionTypeId.mixAndMatch
                    )
                    val imported_Premier_Product_List = ArrayList<ProductDetails>()
                    imported_Premier_Product_List.addAll(po_Category.premier_product_Array)
                    // Keep only the first product for each document id
                    val set = HashSet<Any?>()
                    val premier_Product_List = ArrayList<ProductDetails>()
                    for (prog in imported_Premier_Product_List) {
                        if (set.add(prog.documentId)) {
                            premier_Product_List.add(prog)
                        }
                    }
                    pickMeLocals!!.premierProductList = premier_Product_List
                    pickMeLocals!!.dealModelList = po_Category.deal_product_Array
                    context!!.startActivity(dealOfferProductListIntent)
                })
            } else if (po_Category.category_Id == PromotionTypeId.dealOffer) {
                poCategoryBinding.pocategorymodel = po_Category
                poCategoryBinding.exploreCategoryConstraintLay.setOnClickListener(View.OnClickListener {
                    val dealOfferProductListIntent = Intent(context, DealOfferPOOfferDetailActivity::class.java)
                    dealOfferProductListIntent.putExtra(
                        Constant.premieumTitle,
                        po_Category.category_Name
                    )
                    pickMeLocals!!.premierProductList = po_Category.premier_product_Array
                    pickMeLocals!!.dealModelList = po_Category.deal_product_Array
                    context!!.startActivity(dealOfferProductListIntent)
                })
            }
        }

        override fun onClick(p0: View) {
            mClickListener.onClick(po_category_list[adapterPosition])
        }

    }

    /**
     * Receives the tapped Premier_Category from a listener registered through
     * setOnItemClickListener.
     */
    interface ClickListener {
        fun onClick(exploreCategoryObj: Premier_Category)
    }

    /**
     * Returning the position makes each row its own view type. RecyclerView then reuses a holder
     * only for the same position, so a row never keeps another category's model or click listener.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
