/*
 * Shows product search results as RecyclerView rows, each with a thumbnail, price, offer badge,
 * stock state and a tap that opens the product's modifier screen. setData must run before the list
 * is shown, because it sets the lateinit context that view holder creation and every bind read.
 * Each bind first restores the offer badge's cached default background and width, then applies the
 * discount, markup and display-name rules in turn, so a later rule overwrites an earlier one's
 * badge text and colour. A tap stores the product in the shared PickMeLocals instance and in
 * MyPreferences before starting the next activity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.adapter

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
import com.example.tridentmacbookpro.pickmelocals.databinding.RestaurantSearchBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

import java.util.Locale

class RestaurantSearchAdapter : RecyclerView.Adapter<RestaurantSearchAdapter.ProductDealsViewHolder>() {
    lateinit var context: Context
    /**
     * Pixel width for the offer badge when the display name contains "Any"; set by setData from
     * dim_55dp and 0 until then.
     */
    var wid: Int = 0
    var productsAryList: ArrayList<ProductDetails> = arrayListOf()
    /**
     * A product counts as out of stock when any entry's ref_Product_Id equals its documentId, even
     * if its own stock flag is true.
     */
    var mOutOfStockList: ArrayList<OutOfStockModel> = arrayListOf()
    var currencySymbol = ""
    var pickMeLocals: PickMeLocals? = null
    var storesMaster: StoreMasterDetails? = null

    init {
        pickMeLocals = PickMeLocals.getInstance()
        storesMaster = pickMeLocals!!.storeDetailModel
    }

    /**
     * Replaces the whole list and the out-of-stock list by reference, without calling any notify
     * method.
     */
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

    inner class ProductDealsViewHolder(val productsDealsBinding: RestaurantSearchBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null)

        : RecyclerView.ViewHolder(productsDealsBinding.root) {

        /**
         * Captured once per holder from the inflated layout, before any bind changes the badge, so
         * each bind can undo the colour and width a recycled row kept from its last product.
         */
        private val defaultOfferBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState
        private val defaultOfferWidth = productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width

        // Binds a product to this row
        fun bind(productDetails: ProductDetails) {
            productsDealsBinding.productdetails = productDetails
            productsDealsBinding.executePendingBindings()
            // newDrawable gives each bind a fresh drawable from the shared constant state, because
            // setBackgroundColor below replaces the background on mix-and-match rows.
            productsDealsBinding.offerTextVwHomeCardDetail.background = defaultOfferBackground?.newDrawable()
            productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = defaultOfferWidth

            // This offer type always hides the percentage badge, but the markup and display-name
            // checks below can still show it again.
            if ( productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
               productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
            } else {
                if (productDetails.product_Is_Discounted) {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    // The offer value is truncated, not rounded: 15.7 gives "15%" and then "15%\n
                    // OFF" after the append.
                    val percetage = productDetails.ref_Product_Offer_Value.toInt().toString() + "%"
                    val headerText = SpannableStringBuilder(percetage)
                    val headerTextSize = headerText.length
                    headerText.setSpan(R.string.AvertaDemoRegular, headerTextSize - 1, headerTextSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Shrinks only the last character, the "%" sign, to 60% size; the span is set
                    // before the append, so " OFF" keeps full size.
                    val relSize1 = RelativeSizeSpan(0.6f)
                    headerText.setSpan(relSize1, headerTextSize - 1, headerTextSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    headerText.append("\n OFF")
                    productsDealsBinding.offerTextVwHomeCardDetail.text = headerText
                    productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                } else {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
                }
            }


            val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            // Glide.with needs a non-null holder context, which onBindViewHolder assigns just
            // before bind; the image URL is base_url followed by the product's thumbnail path.
            Glide.with(context!!).load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url)
                    .apply(options).into(productsDealsBinding.productImgVwProductRow)
            if (productDetails.product_Is_Discounted) {
                // On discounted rows the main price shows product_Discounted_Price and the
                // struck-out text shows product_Actual_Price, each with two decimals in US format,
                // so 4.5 becomes the symbol, a space and "4.50".
                val productActualPrice = String.format(Locale.US, "%.2f", productDetails.product_Discounted_Price)
                val productOfferPrice = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                    productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = currencySymbol + " " + productActualPrice
                    productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.text = currencySymbol + " " + productOfferPrice

            } else {
                // GONE rather than INVISIBLE, so a recycled row that was discounted loses the
                // strike-out line and its space.
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.GONE

                val productActualPrice = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = currencySymbol + " " + productActualPrice
            }

            // Skipped when a display name exists, since that name takes the badge next; for
            // example, quantity 3 and marked-up price 10 give "3 For", a newline, then the symbol
            // and "10.00".
            if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity>1&&productDetails.display_Name.isEmpty()) {
                val productActualPrice = String.format(Locale.US, "%.2f", productDetails.marked_Up_Price)
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.marked_Up_Quantity.toString() + " For" + "\n" + currencySymbol + " " + productActualPrice
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
            }
            if (productDetails.display_Name.isNotEmpty()){
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                val display_Name = productDetails.display_Name
                // Both checks ignore case, and "Any" is tested first, so a name containing both
                // phrases takes the narrow-badge path.
                if (display_Name.contains("Any",true)) {
                    productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = wid
                    productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitString(display_Name,currencySymbol)
                }else if (display_Name.contains("Buy 1",true)){
                    productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitStringBuy1Get1(display_Name)
                }else{
                    productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.display_Name
                }
            }
            // Set again on every bind, replacing the listener a recycled row had, so the tap
            // always opens the product bound last.
            productsDealsBinding.productBgViewHomeCardDetail.setOnClickListener {
                // The view stays unclickable until the delayed task below runs, one second later.
                productsDealsBinding.productBgViewHomeCardDetail.isClickable = false
                val intent = Intent(context, ModifierGroupActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // Passed through the shared instance rather than the intent; only the
                // current-activity marker goes in the extras.
                pickMeLocals!!.productDetails = productDetails
                val mypreferences = MyPreferences(context!!)
                mypreferences.productName = productDetails.product_Name
                mypreferences.productDescrip = productDetails.product_Description
                mypreferences.productImage = productDetails.product_Thumb_Image_Url
                // Always stores the discounted price, even for products where
                // product_Is_Discounted is false.
                mypreferences.productPrice = productDetails.product_Discounted_Price.toFloat()
                mypreferences.currencySymbol = currencySymbol
                context!!.startActivity(intent)
                // Re-enable clicks after a short delay to avoid opening the screen twice
                Handler().postDelayed({ productsDealsBinding.productBgViewHomeCardDetail.isClickable = true }, 1000)

            }

            // Linear scan of the whole out-of-stock list on each bind; only whether a match exists
            // is used.
            val outOfStockFilter = mOutOfStockList.filter { it.ref_Product_Id == productDetails.documentId }
            val firstOrNull = outOfStockFilter.firstOrNull()

            // Both branches set the button colour, text colour and label, so a recycled row never
            // keeps the previous product's stock state.
            if (productDetails.is_Stock_Available && firstOrNull == null) {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.Orange_Gamboge))
                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))
                productsDealsBinding.textView.text = this.context!!.getString(R.string.AddToCart)

            } else {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.out_of_stock_color_rest))
                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                productsDealsBinding.textView.text = this.context!!.getString(R.string.out_of_stock)

            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDealsViewHolder {
        val productsDealsBinding = DataBindingUtil.inflate<RestaurantSearchBinding>(LayoutInflater.from(parent.context),
                R.layout.row_view_search_restaurant, parent, false)
        // Reads the lateinit context, so this throws if setData has not run yet.
        return ProductDealsViewHolder(productsDealsBinding, context, pickMeLocals)
    }

    override fun onBindViewHolder(holder: ProductDealsViewHolder, position: Int) {
        // Reassigned on each bind so a holder made before a later setData uses the newest context
        // for Glide, colours and the click intent.
        holder.context = context
        val binder = productsAryList[position]
        holder.bind(binder)
    }
}
