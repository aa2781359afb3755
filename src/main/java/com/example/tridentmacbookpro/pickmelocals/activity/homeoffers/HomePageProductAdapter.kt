/*
 * A RecyclerView adapter that shows product rows with a stock-dependent cart button, prices, an
 * offer badge and a thumbnail, and that opens the product detail screen on tap. setData must run
 * before the list is displayed, because it sets the lateinit context that onCreateViewHolder
 * passes to every holder. It also reads the currency symbol and badge width once, and bind reuses
 * both for every row. Each bind first restores the badge to its inflated background and width. The
 * discount, marked-up and display-name rules then run in that order, so a later rule can overwrite
 * what an earlier one set.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homeoffers

import android.content.Context
import android.content.Intent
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
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity.AddProductDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

import java.util.Locale
import com.example.tridentmacbookpro.pickmelocals.utils.clickableOnReturn

class HomePageProductAdapter : RecyclerView.Adapter<HomePageProductAdapter.ProductViewHolder>() {

    lateinit var context: Context
    /**
     * Read once from the app-wide instance and handed to each holder, which uses it for the image
     * base URL and to publish the tapped product.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.instance
    var homeAryList: ArrayList<HomeModel> = ArrayList()
    var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList()

    var productsArylist = ArrayList<ProductDetails>()
    var wid: Int = 0
    var currencySymbol: String = ""

    /**
     * Keeps a reference to the caller's lists rather than a copy, so later changes the caller
     * makes to them show up on the next bind.
     */
    fun setData(
        product_list: ArrayList<ProductDetails>,
        context: Context,
        mOutOfStockList: ArrayList<OutOfStockModel>
    ) {
        this.productsArylist = product_list
        this.context = context
        this.mOutOfStockList = mOutOfStockList

        val preference = MyPreferences(context)
        // The !! throws NullPointerException if no currency symbol is stored in preferences.
        currencySymbol = preference.currencySymbol!!
        // Fixed pixel width applied to the badge only for display names containing "Any".
        wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
    }

    override fun getItemCount(): Int {
        return productsArylist.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: ProductBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.row_product_cell, parent, false
        )

        // Throws UninitializedPropertyAccessException if setData has not set context yet.
        return ProductViewHolder(binding, context, pickMeLocals)
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {

        // Refreshed on every bind, so a recycled holder uses the context from the latest setData
        // call.
        holder.context = context
        val chatViewData = productsArylist[position]
        holder.bind(chatViewData)
    }

    inner class ProductViewHolder(
        val productBinding: ProductBinding,
        var context: Context? = null,
        var pickMeLocals: PickMeLocals? = null
    ) :
        RecyclerView.ViewHolder(productBinding.root) {

        private val defaultOfferBackground = productBinding.offerTextVwProductRow.background?.constantState
        private val defaultOfferWidth = productBinding.offerTextVwProductRow.layoutParams.width

        fun bind(productDetails: ProductDetails) {

            productBinding.setProductmodel(productDetails)
            productBinding.executePendingBindings()

            // Entry of this product in the out-of-stock list, if any
            val itemOut = mOutOfStockList.filter { t -> t.ref_Product_Id == productDetails.documentId }.firstOrNull()

            // No matching out-of-stock entry means the product is sellable, so the row gets the
            // normal add-to-cart style. A match switches to the out-of-stock drawable, text and
            // white text colour.
            if (itemOut == null) {
                productBinding.addToCartViewProductRow.background =
                    context!!.resources.getDrawable(R.drawable.corner_radius_add_cart)
                productBinding.addToCartTextVwProductRow.text =
                    context!!.resources.getText(R.string.AddToCart)
                productBinding.addToCartTextVwProductRow
                    .setTextColor(context!!.resources.getColor(R.color.Grey_Nero))

            } else {
                productBinding.addToCartTextVwProductRow
                    .setTextColor(context!!.resources.getColor(R.color.white))

                productBinding.addToCartViewProductRow.background =
                    context!!.resources.getDrawable(R.drawable.corner_radius_outofstock_add_cart)

                productBinding.addToCartTextVwProductRow.text =
                    context!!.resources.getText(R.string.out_of_stock)
            }

            val documentId = productDetails.documentId

            // newDrawable creates a separate drawable from the shared constant state, so rows do
            // not mutate one shared background instance.
            productBinding.offerTextVwProductRow.background = defaultOfferBackground?.newDrawable()
            productBinding.offerTextVwProductRow.layoutParams.width = defaultOfferWidth

            // This offer type hides the percentage badge even when the product is discounted. The
            // marked-up and display-name rules below can still make it visible again.
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {

                productBinding.offerTextVwProductRow.visibility = View.INVISIBLE
            } else {

                if (productDetails.product_Is_Discounted) {

                    productBinding.offerTextVwProductRow.visibility = View.VISIBLE

                    // The offer value is truncated by toInt, so an offer value of 15.7 shows as
                    // "15%". Both spans cover only the last character, the percent sign, and
                    // shrink it to 60% size. Appending "\nOFF" gives the two-line text "15%\nOFF".
                    val text = "${productDetails.ref_Product_Offer_Value.toInt()}%"
                    val word = SpannableStringBuilder(text)

                    word.setSpan(
                        R.string.AvertaDemoRegular,
                        text.length - 1,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    word.setSpan(
                        RelativeSizeSpan(0.6f),
                        text.length - 1,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    productBinding.offerTextVwProductRow.text = word.append("\nOFF")
                    productBinding.offerTextVwProductRow.bringToFront()
                } else {

                    productBinding.offerTextVwProductRow.visibility = View.INVISIBLE
                }
            }

            // Locale.US keeps a decimal point whatever the device locale is. For example, a
            // discounted price of 4.5 shows as the symbol, a space and "4.50", while the actual
            // price appears in the strike-out view.
            if (productDetails.product_Is_Discounted) {

                val priceDiscounted =
                    String.format(Locale.US, "%.2f", productDetails.product_Discounted_Price)

                val productActivePrice =
                    String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)

                productBinding.productPriceStrikeOutTextVwProductRow.visibility = View.VISIBLE

                productBinding.productPriceTextVwProductRow.text =
                    "$currencySymbol $priceDiscounted"

                productBinding.productPriceStrikeOutTextVwProductRow.text =
                    "$currencySymbol $productActivePrice"

            } else {

                // GONE rather than INVISIBLE, so the hidden strike-out price takes up no layout
                // space.
                productBinding.productPriceStrikeOutTextVwProductRow.visibility = View.GONE

                val productActivePrice =
                    String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)

                productBinding.productPriceTextVwProductRow.text =
                    "$currencySymbol $productActivePrice"
            }


            // Applies only when there is no display name, because the display-name block below
            // takes precedence. A quantity of 3 at a marked-up price of 10 reads "3 For", a line
            // break, then the symbol, a space and "10.00". This text replaces any percentage text
            // set above.
            if (productDetails.is_Marked_Up_Price_Enabled &&
                productDetails.marked_Up_Quantity > 1 &&
                productDetails.display_Name.isEmpty()
            ) {
                val priceText = "${String.format(Locale.US, "%.2f", productDetails.marked_Up_Price)}"
                productBinding.offerTextVwProductRow.visibility = View.VISIBLE
                productBinding.offerTextVwProductRow.text =
                    "${productDetails.marked_Up_Quantity} For\n$currencySymbol $priceText"

                productBinding.offerTextVwProductRow.setBackgroundColor(
                    context!!.resources.getColor(R.color.mix_match_offer)
                )
            }

            // A non-empty display name overrides every earlier badge state. The checks ignore case
            // and run in order, so a name containing both "Any" and "Buy 1" takes the splitString
            // path.
            if (productDetails.display_Name.isNotEmpty()) {

                productBinding.offerTextVwProductRow.bringToFront()
                productBinding.offerTextVwProductRow.visibility = View.VISIBLE
                productBinding.offerTextVwProductRow.setBackgroundColor(
                    context!!.resources.getColor(R.color.mix_match_offer)
                )
                val displayName = productDetails.display_Name
                if (displayName.contains("Any", ignoreCase = true)) {
                    productBinding.offerTextVwProductRow.layoutParams.width = wid
                    productBinding.offerTextVwProductRow.text =
                        Utils.splitString(displayName, currencySymbol)
                } else if (displayName.contains("Buy 1", ignoreCase = true)) {
                    productBinding.offerTextVwProductRow.text =
                        Utils.splitStringBuy1Get1(displayName)
                } else {
                    productBinding.offerTextVwProductRow.text = productDetails.display_Name
                }
            }

            // ALL caches both the original download and the resized result on disk.
            val requestOptions = RequestOptions()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)

            // The image path is built by plain concatenation of the app's base_url and the
            // product's relative thumbnail URL.
            Glide.with(context!!)
                .load((pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url))
                .apply(requestOptions)
                .into(productBinding.productImgVwProductRow)

            // The view is made unclickable before the launch, which blocks repeated taps from
            // starting several detail screens. The view is then passed to clickableOnReturn.
            productBinding.productBgViewProductRow.setOnClickListener {

                productBinding.productBgViewProductRow.isClickable = false
                val intent = Intent(context, AddProductDetailActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // The tapped product is stored on the shared app object, and its name,
                // description, image path, discounted price as a Float and currency symbol go into
                // preferences. All of this happens before the detail activity starts.
                pickMeLocals!!.productDetails = productDetails
                val preference = MyPreferences(context!!)
                preference.productName = productDetails.product_Name
                preference.productDescrip = productDetails.product_Description
                preference.productImage = productDetails.product_Thumb_Image_Url
                preference.productPrice = productDetails.product_Discounted_Price.toFloat()
                preference.currencySymbol = currencySymbol
                context!!.startActivity(intent)
                clickableOnReturn(productBinding.productBgViewProductRow)
            }
        }
    }
}
