/*
 * Shows one card per DealModel in a RecyclerView. The caller must run setData first: it supplies
 * the lateinit context and the out-of-stock list that bind reads. bind styles the add button by
 * looking the deal up in that list. A tap stores the deal in the PickMeLocals singleton and opens
 * the deal detail screen. Glide loads the card image from the singleton's base_url.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealoffer

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.view.DealOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.DealOfferBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class DealOfferPODetailAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var productsAryList: ArrayList<ProductDetails> = ArrayList()
    var dealModelArray = ArrayList<DealModel>()
    var wid: Int = 0
    /**
     * Read once when the adapter is built and handed to each new holder; a tap re-reads the
     * singleton before using it.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.instance
    /**
     * lateinit, so onCreateViewHolder or bind before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList()

    /**
     * Only swaps references and calls no notify method, so the caller must refresh the adapter
     * after calling it.
     */
    fun setData(products_list: ArrayList<ProductDetails>, dealModelArray: ArrayList<DealModel>, context: Context, mOutOfStockList: ArrayList<OutOfStockModel>) {
        this.productsAryList = products_list
        this.dealModelArray = dealModelArray
        this.context = context
        this.mOutOfStockList = mOutOfStockList
        wid = context.getResources().getDimensionPixelSize(R.dimen.dim_55dp)
    }

    override fun getItemCount(): Int {
        // The card count comes from the deal list alone; productsAryList does not affect it.
        return dealModelArray.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dealOfferBinding: DealOfferBinding
        val inflater = LayoutInflater.from(parent.context)
        // The cast only holds if the inflated layout generates DealOfferBinding; any other binding
        // type throws ClassCastException.
        dealOfferBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.row_po_deal_card_detail_cell, parent, false) as DealOfferBinding
        return PODealCardViewHolder(dealOfferBinding, this.context, pickMeLocals)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PODealCardViewHolder) {
            // The holder's context is refreshed on every bind, so a recycled holder uses the
            // context from the latest setData.
            holder.context = context
            holder.bind(this.dealModelArray.get(position))
        }
    }

    inner class PODealCardViewHolder(val dealOfferBinding: DealOfferBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(dealOfferBinding.root) {

        fun bind(dealModelList: DealModel) {
            dealOfferBinding.dealModelList = dealModelList
            dealOfferBinding.executePendingBindings()

            // Out-of-stock entries are matched by product id against the deal's promo id; any
            // matching entry marks the card out of stock.
            val outOfStockVisibility = mOutOfStockList
                    .filter { it.ref_Product_Id == dealModelList.ref_Promo_Id }

            //Check if the out of stock model is available then
            if (outOfStockVisibility.firstOrNull() == null) {
                // With no match the button reads Add to Cart on the normal background.
                dealOfferBinding.addViewHomeCardDetail.setBackgroundColor(this.context!!.resources.getColor(R.color.addBtnBg))
                dealOfferBinding.textView.setText(this.context!!.resources.getText(R.string.AddToCart))
                dealOfferBinding.textView.setTextColor(this.context!!.resources.getColor(R.color.Grey_Nero))
            } else {
                // Only the button's look changes here; the card's tap listener is still set below.
                dealOfferBinding.addViewHomeCardDetail.setBackgroundColor(this.context!!.resources.getColor(R.color.out_of_stock_color))
                dealOfferBinding.textView.setText(this.context!!.resources.getText(R.string.out_of_stock))
                dealOfferBinding.textView.setTextColor(this.context!!.resources.getColor(R.color.white))
            }

            dealOfferBinding.offerTextVwHomeCardDetail.setVisibility(View.INVISIBLE)
            // Price text is the currency icon, a space, then the price, e.g. "$ 49".
            dealOfferBinding.productPriceTextVwHomeCardDetail.setText(dealModelList.ref_Currency_Icon + " " + dealModelList.promo_Price)


            dealOfferBinding.productBgViewHomeCardDetail.setOnClickListener {
                // Disabling the view blocks a second tap from opening the detail screen twice; the
                // delayed post re-enables it.
                dealOfferBinding.productBgViewHomeCardDetail.isClickable = false
                pickMeLocals = PickMeLocals.instance
                // The whole deal object goes through the singleton, while the Intent only carries
                // the title and the source-screen marker.
                pickMeLocals!!.dealModl = dealModelList

                val i = Intent(context, DealOfferDetailActivity::class.java)
                i.putExtra(Constant.premieumTitle, dealModelList.promo_Title)
                i.putExtra(Constant.currentActivity, Constant.pOProductDetail)
                this.context!!.startActivity(i)

                // A no-argument Handler uses the current thread's looper, here the UI thread of
                // the click, and restores clicks after 1000 ms.
                Handler().postDelayed(
                        {
                            dealOfferBinding.productBgViewHomeCardDetail.isClickable = true
                        },
                        1000
                )
            }

            // The image URL is base_url and promo_Images joined with no separator;
            // placeholder(null) leaves the view empty while loading.
            Glide.with(this.context!!)
                    .load(pickMeLocals!!.base_url + dealModelList.promo_Images)
                    .placeholder(null)
                    .into(dealOfferBinding.productImgVwProductRow)
        }
    }
}
