/*
 * Shows a category's products as cards in a RecyclerView, each with a thumbnail, a price line, an
 * offer badge and an out-of-stock overlay; tapping a card opens ModifierGroupActivity. setData
 * must run before the first holder is created, since it fills the lateinit context that
 * onCreateViewHolder reads, along with the product list, the out-of-stock list, the currency
 * symbol and the badge width. The PickMeLocals singleton, fetched in init, supplies the image base
 * URL and receives the tapped product. Each bind resets the badge first, then lets later rules
 * overwrite it in order: discount, mix-and-match, display name.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.activity.ModifierGroupActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.RestaurantBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

import java.util.Locale

class RestaurantProductAdapter : RecyclerView.Adapter<RestaurantProductAdapter.ProductDealsViewHolder>() {
    var productsAryList: ArrayList<ProductDetails> = ArrayList()
    lateinit var context: Context
    var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList()
    var pickMeLocals: PickMeLocals?
    var storesMaster: StoreMasterDetails? = null
    /**
     * Badge width in pixels used for "Any" display-name offers, read from dim_55dp in setData.
     */
    var wid: Int = 0
    var currencySymbol: String = ""

    fun setData(products_list: ArrayList<ProductDetails>, context: Context, mOutOfStockList: ArrayList<OutOfStockModel>, currencySymbol: String) {
        productsAryList = products_list
        this.context = context
        this.currencySymbol = currencySymbol
        this.mOutOfStockList = mOutOfStockList
        wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
    }

    override fun getItemCount(): Int {
        return productsAryList.size
    }

    inner class ProductDealsViewHolder(val productsDealsBinding: RestaurantBinding,
                                 var context: Context? = null,
                                 var pickMeLocals: PickMeLocals? = null
    ) : RecyclerView.ViewHolder(productsDealsBinding.root) {
        /**
         * Width and background are captured from the freshly inflated badge, so bind can undo the
         * width and colour changes that a previous product made to this recycled view.
         */
        private val badgeWidth = productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width
        private val badgeBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState


        fun bind(productDetails: ProductDetails) {

            productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = badgeWidth
            productsDealsBinding.offerTextVwHomeCardDetail.background = badgeBackground?.newDrawable()
            productsDealsBinding.productdetails = productDetails
            productsDealsBinding.executePendingBindings()



            // Products with the MDOfferTypeId offer type never show the percentage badge, even
            // when discounted.
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
            } else if (productDetails.product_Is_Discounted) {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE

                // make percentage value smaller
                val ss1 = SpannableStringBuilder((productDetails.ref_Product_Offer_Value.toInt().toString() + "%"))
                val p: Int? = R.string.AvertaDemoRegular
                ss1.setSpan(p, ss1.length - 1, ss1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss1.setSpan(
                        RelativeSizeSpan(0.60f),
                        ss1.length - 1,
                        ss1.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                productsDealsBinding.offerTextVwHomeCardDetail.text = ss1.append("\n OFF")
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()

            } else
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE

            // The image URL is the singleton's base_url followed by the product's thumbnail path.
            // With DiskCacheStrategy.ALL, Glide keeps both the source and the transformed images
            // on disk.
            Glide.with(context!!).load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(productsDealsBinding.productImgVwProductRow)

            if (productDetails.product_Is_Discounted) {
                // Locale.US keeps the dot as the decimal separator. With symbol "$" and prices 4.5
                // and 6, the card shows "$ 4.50" and "$ 6.00" in the strike-out view.
                val discounted_price = String.format(Locale.US,"%.2f",productDetails.product_Discounted_Price)
                val actual_price = String.format(Locale.US,"%.2f",productDetails.product_Actual_Price)

                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = "$currencySymbol $discounted_price"
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.text = "$currencySymbol $actual_price"
            } else {
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.GONE
                val actual_price = String.format(Locale.US,"%.2f",productDetails.product_Actual_Price)
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = "$currencySymbol $actual_price"

            }

            // A mix-and-match price replaces whatever the discount branch put in the badge, but
            // only when no display name is set, since a display name takes over in the next block.
            // For example, quantity 3 at 10.0 shows "3 For\n$ 10.00".
            if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity > 1 && productDetails.display_Name.isEmpty()) {//mix-match offer
                val marked_Up_Price = String.format(Locale.US,"%.2f",productDetails.marked_Up_Price)
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.text = "${productDetails.marked_Up_Quantity} For\n$currencySymbol $marked_Up_Price"
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
            }

            // A non-empty display name always wins the badge. Names containing "Any" (any case)
            // get the fixed wid width and Utils.splitString formatting, names containing "Buy 1"
            // get Utils.splitStringBuy1Get1, and others are shown as they are.
            if(productDetails.display_Name.isNotEmpty()){
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                val tempStr = productDetails.display_Name
                 tempStr.let {

                    if(it.contains("Any",true)){
                        productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = wid
                        productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitString(tempStr,
                                currencySymbol
                        )
                    }
                    else{
                        if(it.contains("Buy 1",true)){
                            productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitStringBuy1Get1(tempStr)
                        }else
                            productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.display_Name


                    }

                }
            }

            productsDealsBinding.productBgViewHomeCardDetail.setOnClickListener {
                // Clicks stay disabled until the Handler re-enables them 1000 ms later, so
                // repeated taps cannot start the activity more than once in that window.
                productsDealsBinding.productBgViewHomeCardDetail.isClickable = false
                val intent = Intent(context, ModifierGroupActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // The chosen product goes to the shared singleton, and its name, description,
                // image path, discounted price and the currency symbol go to MyPreferences before
                // the activity starts.
                pickMeLocals!!.productDetails = productDetails
                val myPreferences = MyPreferences(context!!)
                myPreferences.productName = productDetails.product_Name
                myPreferences.productDescrip = productDetails.product_Description
                myPreferences.productImage = productDetails.product_Thumb_Image_Url
                myPreferences.productPrice = productDetails.product_Discounted_Price.toFloat()
                myPreferences.currencySymbol = currencySymbol


                context!!.startActivity(intent)

                Handler().postDelayed({
                    productsDealsBinding.productBgViewHomeCardDetail.isClickable = true

                }, 1000)
            }

            // The overlay shows when the product's own stock flag is false or when its documentId
            // appears as a ref_Product_Id in the out-of-stock list. It is hidden only when both
            // checks pass.
            val isOutOfStockFound = mOutOfStockList.find { it.ref_Product_Id == productDetails.documentId }

            if (productDetails.is_Stock_Available && isOutOfStockFound == null) {
                productsDealsBinding.frame.visibility = View.GONE
            } else {
                productsDealsBinding.frame.visibility = View.VISIBLE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDealsViewHolder {
        // Hands the adapter's context and singleton to the holder. Reading the lateinit context
        // here throws if setData has not run yet.
        return ProductDealsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_view_restaurant, parent, false) as RestaurantBinding, context, pickMeLocals)
    }

    override fun onBindViewHolder(holder: ProductDealsViewHolder, position: Int) {
        // Refreshes the holder's context on every bind because the holder keeps its own copy,
        // which bind uses for Glide, colours, preferences and starting the activity.
        holder.context = context
        holder.bind(productsAryList[position])
    }

    init {
        // The singleton is fetched once per adapter, and the !! makes construction throw if
        // getInstance returns null.
        pickMeLocals = PickMeLocals.getInstance()
        storesMaster = pickMeLocals!!.storeDetailModel
    }
}
