/*
 * Shows a mixed list in which subcategory entries become section headers and product entries
 * become product rows. setData must run before any row is bound, because it sets the lateinit
 * context along with the out-of-stock list, currency symbol and badge width that the product rows
 * read. onCreateViewHolder hands the adapter's context and PickMeLocals instance to each holder. A
 * product row works out its stock button, prices and offer badge, loads its thumbnail, and on tap
 * puts the product into the shared PickMeLocals instance and MyPreferences before opening
 * AddProductDetailActivity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity.AddProductDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreDetailHeaderBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreDetailProductBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.ExploreRecyclerViewItem
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.util.Locale
import com.example.tridentmacbookpro.pickmelocals.utils.clickableOnReturn

class ExploreDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    /**
     * Products whose documentId equals an entry's ref_Product_Id show the out-of-stock button;
     * setData stores the caller's list object itself.
     */
    private var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList()
    var explore_detail_list = ArrayList<ExploreRecyclerViewItem>()
    /**
     * View type for Explore_SubCategory items; every other item uses ROW_ITEM (1).
     */
    var HEADER_ITEM = 0
        private set
    val ROW_ITEM = 1
    /**
     * Assigned by setOnItemClickListener; reading it before that throws, since it is lateinit.
     */
    lateinit var mClickListener: ClickListener
    lateinit var cartproduct:CARTPRODUCT
    var currencySymbol: String = ""
    /**
     * Holders dereference this with !!, so a null instance makes bind or a row tap throw.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    /**
     * Pixel width from dim_55dp, filled in by setData and applied to the offer badge only for
     * display names containing "Any".
     */
    var wid: Int = 0

    /**
     * Only replaces the fields and does not notify the adapter, so the caller must trigger a
     * refresh after calling it.
     */
    fun setData(exploredetaillist: ArrayList<ExploreRecyclerViewItem>, context: Context, mOutOfStockList: ArrayList<OutOfStockModel>, currencySymbol: String) {
        this.explore_detail_list = exploredetaillist
        this.mOutOfStockList = mOutOfStockList
        this.context = context
        this.currencySymbol = currencySymbol
        this.wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
    }

    interface CARTPRODUCT{
        fun getCartInfor(info: String, productDetails: ProductDetails)
    }

    /**
     * context and pickMeLocals default to null, but bind uses both with !!, so they must be
     * supplied, as onCreateViewHolder does.
     */
    inner class ExploreDetailViewHolder(val exploreDetailProductBinding: ExploreDetailProductBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null)
        : RecyclerView.ViewHolder(exploreDetailProductBinding.getRoot()), View.OnClickListener {
        /**
         * Captured once from the inflated layout so a recycled row can undo the width and
         * background that an earlier bind changed.
         */
        private val defaultOfferWidth = exploreDetailProductBinding.offerTextVwExploreDetailRow.layoutParams.width
        private val defaultOfferBg = exploreDetailProductBinding.offerTextVwExploreDetailRow.background?.constantState
        fun bind(productDetails: ProductDetails) {

            exploreDetailProductBinding.productdetails = productDetails

            // a product listed in the out-of-stock list shows the out-of-stock button
            val productId = productDetails.documentId
            // Scans the whole list on every bind; if several entries match, the first decides, and
            // no match means the normal Add to Cart look.
            val outOfStockModelsList = mOutOfStockList.filter {
                it.ref_Product_Id == productId
            }
            val outOfStockModel: OutOfStockModel? = outOfStockModelsList.firstOrNull()
            if (outOfStockModel == null) {
                exploreDetailProductBinding.addViewExploreDetailRow.setBackgroundColor(context!!.resources.getColor(R.color.addBtnBg))
                exploreDetailProductBinding.textView.text = context!!.resources.getText(R.string.AddToCart)
                exploreDetailProductBinding.textView.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))
            } else {
                exploreDetailProductBinding.addViewExploreDetailRow.setBackgroundColor(context!!.resources.getColor(R.color.out_of_stock_color))
                exploreDetailProductBinding.textView.text = context!!.resources.getText(R.string.out_of_stock)
                exploreDetailProductBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
            }




            // Restored first because a recycled holder may still carry the wid width from an "Any"
            // offer.
            exploreDetailProductBinding.offerTextVwExploreDetailRow.layoutParams.width = defaultOfferWidth
            // The badge is picked in steps that later steps can overwrite: MD offer type hides it,
            // a discount shows a percentage, otherwise it is hidden; the marked-up and
            // display_Name blocks below can then replace it.
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                exploreDetailProductBinding.offerTextVwExploreDetailRow.visibility = View.INVISIBLE

            } else if (productDetails.product_Is_Discounted) {
                exploreDetailProductBinding.offerTextVwExploreDetailRow.visibility = View.VISIBLE
                exploreDetailProductBinding.offerTextVwExploreDetailRow.background = defaultOfferBg?.newDrawable()
                // toInt truncates the offer value, so 15.7 becomes "15%".
                var temp = productDetails.ref_Product_Offer_Value.toInt().toString() + "%"


                val span = SpannableStringBuilder(temp)
                span.setSpan(R.string.AvertaDemoRegular, span.length - 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Both spans cover only the final "%" character, shrinking it to 60%;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended "\nOFF" outside them, giving
                // "15%\nOFF".
                span.setSpan(RelativeSizeSpan(0.6f), span.length - 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                exploreDetailProductBinding.offerTextVwExploreDetailRow.setText(span.append("\nOFF"))

                exploreDetailProductBinding.offerTextVwExploreDetailRow.bringToFront()
            } else {
                exploreDetailProductBinding.offerTextVwExploreDetailRow.visibility = View.INVISIBLE

            }


            if (productDetails.product_Is_Discounted) {
                // Locale.US keeps a dot as the decimal separator, e.g. 4.5 becomes "4.50"; the
                // discounted price is the main price and the actual price goes to the strike-out
                // view.
                val disctProductPrice = String.format(Locale.US, "%.2f", productDetails.product_Discounted_Price)
                val productPrice = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                exploreDetailProductBinding.productPriceStrikeOutTextVwExploreDetailRow.visibility = View.VISIBLE
                exploreDetailProductBinding.productPriceTextVwExploreDetailRow.text = currencySymbol + " " + disctProductPrice
                exploreDetailProductBinding.productPriceStrikeOutTextVwExploreDetailRow.text = currencySymbol + " " + productPrice
            } else {
                exploreDetailProductBinding.productPriceStrikeOutTextVwExploreDetailRow.visibility = View.GONE
                val productPrice = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                exploreDetailProductBinding.productPriceTextVwExploreDetailRow.text = currencySymbol + " " + productPrice

            }
            // Applies only when there is no display name and the quantity is above 1; quantity 3
            // at 5.0 with symbol "$" shows "3 For\n$ 5.00" and overwrites any percentage badge set
            // above.
            if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity > 1) {
                if(productDetails.display_Name.isEmpty()) {
                    val markedUpPrice = String.format(Locale.US, "%.2f", productDetails.marked_Up_Price)
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.visibility = View.VISIBLE
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.text = productDetails.marked_Up_Quantity.toString() + " For" + "\n" + currencySymbol + " " + markedUpPrice
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                }
            }

            // A non-empty display name takes priority over every earlier badge choice. "Any" is
            // checked before "Buy 1", so a name containing both takes the "Any" branch.
            if(productDetails.display_Name.isNotEmpty()) {
                exploreDetailProductBinding.offerTextVwExploreDetailRow.bringToFront()
                exploreDetailProductBinding.offerTextVwExploreDetailRow.visibility =View.VISIBLE
                exploreDetailProductBinding.offerTextVwExploreDetailRow.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                val two: String = productDetails.display_Name

                if (two.contains("Any", ignoreCase = true)) {
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.getLayoutParams().width =wid
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.text =  Utils.splitString(two, currencySymbol)
                } else if ((two.contains("Buy 1", ignoreCase = true))) {
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.text =  Utils.splitStringBuy1Get1(two)
                } else {
                    exploreDetailProductBinding.offerTextVwExploreDetailRow.text = productDetails.display_Name
                }
            }


            // The thumbnail URL is the app's base_url joined with the product's relative path,
            // with no placeholder drawn while it loads.
            Glide.with(context!!)
                    .load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url)
                    .placeholder(null)
                    .into(exploreDetailProductBinding.productImgVwExploreDetailRow)
            exploreDetailProductBinding.productBgViewExploreDetailRow.setOnClickListener {
                // Turned off before launching so that further taps on the same row cannot start
                // another detail screen; the view is then passed to clickableOnReturn.
                exploreDetailProductBinding.productBgViewExploreDetailRow.isClickable = false
                val intent = Intent(context, AddProductDetailActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // The detail screen gets the product from the shared PickMeLocals instance; the
                // preferences also store the discounted price as the product price.
                pickMeLocals!!.productDetails = productDetails

                val myPreferences = MyPreferences(context!!)
                myPreferences.productName = productDetails.product_Name
                myPreferences.productDescrip = productDetails.product_Description
                myPreferences.productImage = productDetails.product_Thumb_Image_Url
                myPreferences.productPrice = productDetails.product_Discounted_Price.toFloat()
                myPreferences.currencySymbol = currencySymbol
                context!!.startActivity(intent)
                clickableOnReturn(exploreDetailProductBinding.productBgViewExploreDetailRow)
            }

        }

        /**
         * Row taps are handled by the listener set in bind, not here.
         */
        override fun onClick(view: View?) {
        }
    }

    /*
    * Header view holder
    * */

    inner class HeaderViewHolder(val exploreHeaderDetailBinding: ExploreDetailHeaderBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(exploreHeaderDetailBinding.getRoot()), View.OnClickListener {
        /**
         * The header only sets the data-binding variable; the layout draws the rest.
         */
        fun bind(recyclerViewItem: Explore_SubCategory) {
            exploreHeaderDetailBinding.subcategorydetails = recyclerViewItem
        }

        override fun onClick(view: View?) {}
    }

    /**
     * viewType comes from getItemViewType; any value other than HEADER_ITEM inflates a product
     * row, and each cast depends on the layout producing that binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding
        if (viewType == HEADER_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_explore_detail_section, parent, false)
            val exploreDetailHeaderBinding = binding as ExploreDetailHeaderBinding
            return HeaderViewHolder(exploreDetailHeaderBinding, context, pickMeLocals)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_explore_detail, parent, false)
            val exploreDetailProductBinding = binding as ExploreDetailProductBinding
            return ExploreDetailViewHolder(exploreDetailProductBinding, context, pickMeLocals)
        }
    }

    /**
     * Both the holder type and the item type are checked; if they don't match, the holder is left
     * unbound and keeps showing what it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = explore_detail_list[position]
        if (holder is HeaderViewHolder) {
            if (item is Explore_SubCategory) {
                holder.bind(item)
            }
        } else if (holder is ExploreDetailViewHolder) {
            if (item is ProductDetails) {
                holder.bind(item)
            }
        }

    }

    override fun getItemCount(): Int {
        return explore_detail_list.size
    }

    /**
     * Only Explore_SubCategory yields a header; any other item, even one that is not
     * ProductDetails, gets a product row that onBindViewHolder then leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        val recyclerViewItem = explore_detail_list[position]
        if (recyclerViewItem is Explore_SubCategory) {
            return HEADER_ITEM
        }
        return ROW_ITEM
    }

    interface ClickListener {
        fun onClick(exploeCategoryObj: Explore_Category)
    }

    /**
     * Replaces any listener stored earlier.
     */
    fun setOnItemClickListener(aClickListener: ClickListener) {
        this.mClickListener = aClickListener
    }

}
