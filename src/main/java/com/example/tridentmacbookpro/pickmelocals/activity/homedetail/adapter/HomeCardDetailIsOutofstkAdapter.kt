/*
 * Binds a list of ProductDetails into product-card rows, each inflated from
 * row_home_card_detail_cell through ProductsDealsBinding. setData must run before any row is
 * created, because it supplies the lateinit context and reads the currency symbol and badge width
 * from it. Each bind first resets the offer badge to the look it had when the holder was created.
 * It then sets the stock button, badge, image and prices in a fixed order, where later badge steps
 * overwrite earlier ones. Tapping a card puts the product in the shared PickMeLocals instance and
 * in MyPreferences, then opens AddProductDetailActivity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter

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
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity.AddProductDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductsDealsBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.util.Locale

class HomeCardDetailIsOutofstkAdapter() : RecyclerView.Adapter<HomeCardDetailIsOutofstkAdapter.ProductDealsViewHolder>() {

    /**
     * The rows to show; getItemCount and onBindViewHolder both read this list, so its size is the
     * row count.
     */
    var productsAryList = ArrayList<ProductDetails>()
    var mOutOfStockList = ArrayList<OutOfStockModel>()
    /**
     * Set only by setData; creating a row before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Put before every formatted price and before the mark-up badge price, separated by a space.
     */
    var currencySymbol = ""
    /**
     * Pixel width given to the badge when a display name contains "Any".
     */
    var wid = 0
    var pickMeLocals = PickMeLocals.instance

    /**
     * Keeps the caller's list references as given and does not notify the adapter, so refreshing
     * the rows is left to the caller.
     */
    fun setData(products_list: ArrayList<ProductDetails>, context: Context, mOutOfStockList:ArrayList<OutOfStockModel>) {
        this.productsAryList = products_list
        this.context = context
        this.mOutOfStockList = mOutOfStockList
        // The !! throws if no currency symbol is stored in preferences.
        currencySymbol = MyPreferences(context).currencySymbol!!
        // getDimensionPixelSize turns the dimension into whole pixels for layoutParams.width.
        wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
    }

    override fun getItemCount(): Int {
        return productsAryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDealsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val productsDealsBinding = DataBindingUtil.inflate<ProductsDealsBinding>(layoutInflater, R.layout.row_home_card_detail_cell, parent, false)
        // The holder gets the adapter's context and PickMeLocals here; bind relies on both being
        // non-null.
        return ProductDealsViewHolder(productsDealsBinding, context, pickMeLocals)
    }

    override fun onBindViewHolder(holder: HomeCardDetailIsOutofstkAdapter.ProductDealsViewHolder, position: Int) {
        // Assigned on every bind so a recycled holder always uses the adapter's current context.
        holder.context = context
        val productDetails = productsAryList[position]
        holder.bind(productDetails)
    }

    inner class ProductDealsViewHolder(val productsDealsBinding: ProductsDealsBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(productsDealsBinding.root) {
        /**
         * Taken once, before any bind changes the badge. setBackgroundColor below replaces the
         * drawable, so these values are what lets a recycled row get its original badge look back.
         */
        private val defaultOfferBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState
        private val defaultOfferWidth = productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width

        fun bind(productDetails: ProductDetails) {
            productsDealsBinding.productdetails = productDetails
            // Applies the binding expressions right away so the manual view changes that follow
            // are not overwritten by a later binding pass.
            productsDealsBinding.executePendingBindings()

            if (productDetails.is_Stock_Available) {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.addBtnBg))
                productsDealsBinding.textView.text = context!!.resources.getText(R.string.AddToCart)
                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))
            } else {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.out_of_stock_color))
                productsDealsBinding.textView.text = context!!.resources.getText(R.string.out_of_stock)
                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
            }

            // Reset before the badge branches, since a recycled holder may still have the
            // mix-match colour or the narrow width from an earlier row.
            productsDealsBinding.offerTextVwHomeCardDetail.background = defaultOfferBackground?.newDrawable()
            productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = defaultOfferWidth
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
            } else if (productDetails.product_Is_Discounted) {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                // The offer value is truncated, not rounded: 15.7 becomes "15%".
                val text = productDetails.ref_Product_Offer_Value.toInt().toString() + "%"
                val textSpannable = SpannableStringBuilder(text)
                textSpannable.setSpan(R.string.AvertaDemoRegular, textSpannable.length - 1, textSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Shrinks only the last character, the "%", to 60% size. The append below adds "\n
                // OFF" outside the span, so 15 shows as a full-size "15", a small "%", then " OFF"
                // on the next line.
                textSpannable.setSpan(RelativeSizeSpan(0.6f), textSpannable.length - 1, textSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                productsDealsBinding.offerTextVwHomeCardDetail.text = textSpannable.append("\n OFF")
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
            } else {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
            }

            // The image URL is the shared base_url joined with the product's thumbnail path; a
            // null placeholder means nothing shows while loading.
            Glide.with(context!!).load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url).placeholder(null).into(productsDealsBinding.productImgVwProductRow)

            var productPrice = ""
            var productPriceStrike = ""

            // Locale.US keeps a dot as the decimal separator whatever the device locale is, so 4.5
            // becomes "4.50". A discounted product shows the discounted price plus a struck-out
            // actual price; otherwise the strike-out view is GONE.
            if (productDetails.product_Is_Discounted) {
                productPrice = String.format(Locale.US, "%.2f", productDetails.product_Discounted_Price)
                productPriceStrike = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = "$currencySymbol $productPrice"
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.text = "$currencySymbol $productPriceStrike"
            } else {
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.GONE
                productPrice = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = "$currencySymbol $productPrice"
            }

            // The mark-up badge applies only to quantities above 1 and only when there is no
            // display name. For example, quantity 3 at 10 shows "3 For" and "$ 10.00" on the next
            // line. It replaces any discount badge text set above.
            if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity > 1) {
                if (productDetails.display_Name.isNullOrEmpty()) {
                    val price = String.format(Locale.US, "%.2f", productDetails.marked_Up_Price)
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.marked_Up_Quantity.toString() + " For" + "\n" + currencySymbol + " " + price
                    productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                }
            }

            // The display-name badge runs last, so it overrides both the discount and the mark-up
            // badge whenever a name is present.
            if (productDetails.display_Name.isNullOrEmpty()) {
            } else {
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                val DisplayName = productDetails.display_Name
                // "Any" is checked before "Buy 1", so a name that contains both is formatted by
                // splitString at the narrow width.
                if (DisplayName.contains("Any", ignoreCase = true)) {
                    productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = wid
                    productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitString(DisplayName, currencySymbol)
                } else if (DisplayName.contains("Buy 1", ignoreCase = true)) {
                    productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitStringBuy1Get1(DisplayName)
                } else {
                    productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.display_Name
                }
            }

            productsDealsBinding.productBgViewHomeCardDetail.setOnClickListener {
                // Turned off so repeated taps do not open the detail screen twice; the delayed
                // task below turns it back on after 1000 ms.
                productsDealsBinding.productBgViewHomeCardDetail.isClickable = false
                pickMeLocals!!.categorySearchKeys = ""
                val intent = Intent(context, AddProductDetailActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // The selected product goes to the detail screen through the shared PickMeLocals
                // instance, not through intent extras. Name, description, image and price are also
                // written to preferences, with the discounted price stored as a Float.
                pickMeLocals!!.productDetails = productDetails
                val myPreferences: MyPreferences? = MyPreferences(context!!)
                myPreferences?.productName = productDetails.product_Name
                myPreferences?.productDescrip = productDetails.product_Description
                myPreferences?.productImage = productDetails.product_Thumb_Image_Url
                myPreferences?.productPrice = productDetails.product_Discounted_Price.toFloat()
                myPreferences?.currencySymbol = currencySymbol

                // The activity is started before the re-enable task is posted; that Handler runs
                // on the looper of the thread handling the click.
                context!!.startActivity(intent)
                // Allow the row to be tapped again after a short delay
                Handler().postDelayed({ productsDealsBinding.productBgViewHomeCardDetail.isClickable = true }, 1000)
            }
        }
    }
}
