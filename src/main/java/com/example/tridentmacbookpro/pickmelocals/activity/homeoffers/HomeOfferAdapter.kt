/*
 * Shows one row per offer category, each with a title, a nested product list and an arrow button.
 * Binding picks the nested adapter by category id. Mix-and-match and buy-one-get-one use
 * HomePageProductAdapter with the category's premier products. Deal offers use
 * HomeOfferPODetailAdapter with the category's deals. Any other id clears the nested list. The
 * arrow stores the category's products and deals on the shared PickMeLocals instance before
 * starting a detail activity. The intent itself carries only the title and, for two kinds, the
 * offer type.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homeoffers

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealoffer.DealOfferPOOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferdetailactivity.activity.POOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId

class HomeOfferAdapter(
    offerList: ArrayList<Premier_Category>,
    outOfStk: ArrayList<OutOfStockModel>,
    context: Context
) : RecyclerView.Adapter<HomeOfferAdapter.ViewHolder>() {
    /**
     * Both lists are copied in init, so later changes to the caller's lists do not reach this
     * adapter.
     */
    val offerList: ArrayList<Premier_Category>
    val outOfStock: ArrayList<OutOfStockModel>
    private var con: Context
    var pickMeLocals = PickMeLocals.getInstance()
    var dealModelArray = ArrayList<DealModel>()

    init {
        this.offerList = ArrayList(offerList)
        this.outOfStock = ArrayList(outOfStk)
        this.con = context
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_home_src_offer_cell, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textTitle.setText(offerList.get(position).category_Name)
        // Rows are recycled, so every branch sets the nested adapter. The final else clears it, so
        // a reused row never keeps an earlier category's products.
        if (offerList.get(position).category_Id
            .equals(PromotionTypeId.mixAndMatch)
        ) {
            val adapter = HomePageProductAdapter()
            adapter.setData(
                offerList.get(position)
                    .premier_product_Array, con, outOfStock
            )
            holder.rcOffer.adapter = adapter
        } else if (offerList.get(position).category_Id
            .equals(PromotionTypeId.buy1Get1)
        ) {
            val adapter = HomePageProductAdapter()
            val mylist = ArrayList<Any>()
            adapter.setData(
                offerList.get(position)
                    .premier_product_Array, con, outOfStock
            )
            holder.rcOffer.adapter = adapter
        } else if (offerList.get(position).category_Id
            .equals(PromotionTypeId.dealOffer)
        ) {
            val adapter =
                HomeOfferPODetailAdapter()
            // The deal adapter gets an empty list as its first argument and this category's deals
            // as its second, plus the same out-of-stock list.
            adapter.setData(
                ArrayList(),
                offerList.get(position).deal_product_Array, con, outOfStock
            )
            holder.rcOffer.adapter = adapter
        } else {
            holder.rcOffer.adapter = null
        }
        // The listener is replaced on each bind and reads the category for the position captured
        // at bind time.
        holder.viewClick.setOnClickListener {
            if (offerList.get(position).category_Id
                    .equals(PromotionTypeId.mixAndMatch)
            ) {
                val intent = Intent(
                    con,
                    POOfferDetailActivity::class.java
                )
                intent.putExtra(
                    Constant.premieumTitle,
                    offerList.get(position).category_Name
                )
                intent.putExtra(
                    Constant.offerTypeId,
                    PromotionTypeId.mixAndMatch
                ) //mixandmatching

                // keep only the first product per document id
                val premier_product_Array = offerList.get(position).premier_product_Array
                // Products are deduplicated by documentId, keeping the first of each and the
                // original order. For example, ids a, b, a, c give a, b, c. A null documentId
                // counts as one key, so only the first null-id product is kept.
                val set: MutableSet<Any?> = HashSet<Any?>()
                val list: ArrayList<ProductDetails> = ArrayList<ProductDetails>()
                for (o in premier_product_Array) {
                    if (set.add(o.documentId)) {
                        list.add(o)
                    }
                }
                // The !! throws if getInstance returned null. The lists are stored before
                // startActivity, so they are already set when the detail activity is started.
                pickMeLocals!!.premierProductList = list
                pickMeLocals!!.dealModelList = offerList.get(position).deal_product_Array
                con.startActivity(intent)
            } else if (offerList.get(position).category_Id
                    .equals(PromotionTypeId.buy1Get1)
            ) {
                // Same steps as mix-and-match; only the offer type extra differs.
                val intent = Intent(
                    con,
                    POOfferDetailActivity::class.java
                )
                intent.putExtra(
                    Constant.premieumTitle,
                    offerList.get(position).category_Name
                )
                intent.putExtra(Constant.offerTypeId, PromotionTypeId.buy1Get1)

                val premier_product_Array = offerList.get(position).premier_product_Array
                val set: MutableSet<Any?> = HashSet<Any?>()
                val list: ArrayList<ProductDetails> = ArrayList<ProductDetails>()
                for (o in premier_product_Array) {
                    if (set.add(o.documentId)) {
                        list.add(o)
                    }
                }
                pickMeLocals!!.premierProductList = list
                pickMeLocals!!.dealModelList = offerList.get(position).deal_product_Array
                con.startActivity(intent)
            } else if (offerList.get(position).category_Id
                    .equals(PromotionTypeId.dealOffer)
            ) {
                // Deal offers open a different activity and put no offer type extra.
                val intent = Intent(
                    con,
                    DealOfferPOOfferDetailActivity::class.java
                )
                intent.putExtra(
                    Constant.premieumTitle,
                    offerList.get(position).category_Name
                )

                // Unlike the two branches above, the premier products are stored here without
                // removing duplicate ids.
                pickMeLocals!!.premierProductList = offerList.get(position).premier_product_Array
                pickMeLocals!!.dealModelList = offerList.get(position).deal_product_Array
                // For any other category id the click does nothing.
                con.startActivity(intent)
            }
        }
    }

    /**
     * Looks up the title, nested list and arrow button once per created row, so binding only sets
     * their contents.
     */
    class ViewHolder(vie: View) : RecyclerView.ViewHolder(vie) {
        val textTitle: AppCompatTextView = vie.findViewById(R.id.sectionTitle_textVw_categoryRow)
        val rcOffer: RecyclerView = vie.findViewById(R.id.product_recyclerVw_categoryRow)
        val viewClick: Button = vie.findViewById(R.id.rightArrwBtn_button_categoryRow)
    }

}
