/*
 * Builds the product cards for a RecyclerView list, each showing an image, a price, an offer badge
 * and an add-to-cart button styled by stock. setData must run before rows are created, because it
 * supplies the context, the out-of-stock list, the badge width and the preferences that binding
 * dereferences. onBindViewHolder takes the product at the row's position and hands it to the
 * holder's bind. bind first resets the recycled badge, then applies stock state, discount badge,
 * prices and multi-buy badge in that order, so later steps can override earlier ones. Tapping a
 * card stores the product on the shared PickMeLocals instance and in preferences, then opens the
 * detail screen.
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
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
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

class HomeCardDetailAdapter : RecyclerView.Adapter<HomeCardDetailAdapter.ProductDealsViewHolder>() {

    var productsAryList = ArrayList<ProductDetails>()
    /**
     * A product counts as out of stock when any entry's ref_Product_Id equals its documentId.
     */
    var mOutOfStockList = ArrayList<OutOfStockModel>()
    /**
     * onCreateViewHolder reads this, so creating a row before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Pixel width of dim_55dp, applied to the badge only for "Any" offers; it stays 0 until
     * setData runs.
     */
    var wid = 0
    /**
     * Stays null until setData runs; bind dereferences it with !!, so binding earlier throws.
     */
    var myPreferences: MyPreferences? = null
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    /**
     * Only stores the new values and does not notify the adapter, so the caller must trigger a
     * refresh after changing data.
     */
    fun setData(products_list: ArrayList<ProductDetails>, context: Context,mOutOfStockList : ArrayList<OutOfStockModel>) {
        productsAryList = products_list
        this.context = context
        this.mOutOfStockList = mOutOfStockList
        wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
        myPreferences = MyPreferences(context)
    }


    override fun getItemCount(): Int {
        return productsAryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDealsViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_home_card_detail_cell,
                parent,
                false)
        // The cast assumes the inflated layout's generated binding is ProductsDealsBinding; any
        // other binding class throws ClassCastException.
        return ProductDealsViewHolder(binding as ProductsDealsBinding, context, pickMeLocals)
    }


    override fun onBindViewHolder(holder: ProductDealsViewHolder, position: Int) {
        // Re-assigned on every bind so a holder picks up the context from the latest setData call.
        holder.context = context
        val o: ProductDetails = productsAryList[position]
        holder.bind(o)
    }


    inner class ProductDealsViewHolder(val productsDealsBinding: ProductsDealsBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(productsDealsBinding.root) {

        /**
         * The badge's width and background are captured once from the freshly inflated layout,
         * before any bind changes them. bind restores both at its start, because the "Any" branch
         * widens the badge and the offer branches replace its background with a colour, and a
         * recycled row would otherwise keep them.
         */
        private val defaultOfferWidth = productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width
        private val defaultOfferBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState

        fun bind(productDetails: ProductDetails) {
            productsDealsBinding.productdetails = productDetails
            // Runs the layout's binding expressions now, so pending bindings cannot later
            // overwrite the manual view changes made below.
            productsDealsBinding.executePendingBindings()
            productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = defaultOfferWidth
            productsDealsBinding.offerTextVwHomeCardDetail.background = defaultOfferBackground?.newDrawable()

            // A product listed in the out-of-stock list gets the out-of-stock button style
            var collection = mOutOfStockList.filter { it.ref_Product_Id == productDetails.documentId }
            // Only whether a match exists matters; no match gives the normal add-to-cart style.
            if (collection.firstOrNull() == null) {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.addBtnBg))
                productsDealsBinding.textView.text = context!!.resources.getText(R.string.AddToCart)
                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))
            } else {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.out_of_stock_color))
                productsDealsBinding.textView.text = context!!.resources.getText(R.string.out_of_stock)
                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
            }

            // The MD offer type hides the percentage badge whatever the discount, though the
            // multi-buy block below can still show it.
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
            } else {
                if (productDetails.product_Is_Discounted) {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    // toInt truncates the offer value, so 12.7 becomes "12%".
                    val mDiscount = productDetails.ref_Product_Offer_Value.toInt().toString() + "%"
                    val builder = SpannableStringBuilder(mDiscount)
                    builder.setSpan(R.string.AvertaDemoRegular, builder.length - 1, builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Shrinks only the final "%" to 60% size. Text appended later falls outside
                    // the exclusive span and keeps full size, giving for example "25%\n OFF".
                    builder.setSpan(RelativeSizeSpan(0.6f),
                            builder.length - 1,
                            builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    productsDealsBinding.offerTextVwHomeCardDetail.text = builder.append("\n OFF")
                    productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                } else {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
                }
            }

            // Caches both the downloaded image and its resized versions on disk.
            val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // The URL is base_url and the thumbnail path joined with no separator added.
            Glide.with(context!!).load("${pickMeLocals!!.base_url}${productDetails.product_Thumb_Image_Url}")
                    .apply(requestOptions).into(productsDealsBinding.productImgVwProductRow)
            if (productDetails.product_Is_Discounted) {
                // Locale.US forces a dot decimal separator and two places, so 4.5 becomes "4.50".
                // The actual price goes to the strike-out view.
                val discounted_price = String.format(Locale.US, "%.2f", productDetails.product_Discounted_Price)
                val actual_price = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.productPriceTextVwHomeCardDetail.text =
                        "${myPreferences!!.currencySymbol} $discounted_price"
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.text =
                        "${myPreferences!!.currencySymbol} $actual_price"
            } else {
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.GONE
                val discounted_price = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceTextVwHomeCardDetail.text =
                        "${myPreferences!!.currencySymbol} $discounted_price"
            }
            // Multi-buy badge: it requires a marked-up price, a quantity above 1 and an empty
            // display_Name, and replaces any discount text set above. For example, quantity 3 at
            // 5.0 shows "3 For\n<symbol> 5.00". If neither branch matches, the badge keeps the
            // state set earlier.
            if (productDetails.is_Marked_Up_Price_Enabled && (productDetails.marked_Up_Quantity > 1) && productDetails.display_Name.isEmpty()) {
                val marked_Up_Price = String.format(Locale.US, "%.2f", productDetails.marked_Up_Price)
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.text =
                        "${productDetails.marked_Up_Quantity} For\n${myPreferences!!.currencySymbol} $marked_Up_Price"
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
            } else if (productDetails.display_Name.isNotEmpty()) {
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                when {
                    // Both checks ignore case, and "Any" is tested first, so a name containing
                    // both phrases takes this branch.
                    productDetails.display_Name.contains("Any", true) -> {
                        // The widened badge is reset to defaultOfferWidth at the start of the next
                        // bind.
                        productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = wid
                        productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitString(productDetails.display_Name, myPreferences!!.currencySymbol!!)
                    }
                    productDetails.display_Name.contains("Buy 1", true) -> {
                        productsDealsBinding.offerTextVwHomeCardDetail.text = Utils.splitStringBuy1Get1(productDetails.display_Name)
                    }
                    else -> {
                        productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.display_Name
                    }
                }
            }

            productsDealsBinding.productBgViewHomeCardDetail.setOnClickListener {
                // Clicks are disabled until one second after the launch, so a quick double tap
                // cannot start the detail screen twice.
                productsDealsBinding.productBgViewHomeCardDetail.isClickable = false
                val intent = Intent(context, AddProductDetailActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // The detail screen receives the product through the shared PickMeLocals instance
                // and preferences, not through intent extras.
                pickMeLocals!!.productDetails = productDetails
                // This local instance shadows the adapter's myPreferences field for the rest of
                // the listener.
                val myPreferences = MyPreferences(context!!)
                myPreferences.productName = productDetails.product_Name
                myPreferences.productDescrip = productDetails.product_Description
                myPreferences.productImage = productDetails.product_Thumb_Image_Url
                myPreferences.productPrice = productDetails.product_Discounted_Price.toFloat()
                myPreferences.currencySymbol = myPreferences.currencySymbol!!
                context!!.startActivity(intent)
                // The no-argument Handler binds to the calling thread's looper, here the main
                // thread running the click listener, and re-enables clicks after 1000 ms.
                Handler().postDelayed({
                    productsDealsBinding.productBgViewHomeCardDetail.isClickable = true

                }, 1000)

            }
        }
    }

}
