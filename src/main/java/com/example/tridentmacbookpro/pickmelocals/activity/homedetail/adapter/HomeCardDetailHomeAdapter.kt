/*
 * Shows a store's products as RecyclerView rows, each with a cart-button state, an offer badge, a
 * thumbnail, prices and a tap that opens the product detail screen. setData stores the list,
 * out-of-stock entries, flags and currency symbol, and it must run before rows are created because
 * onCreateViewHolder reads the lateinit context. onBindViewHolder passes each ProductDetails to
 * the inner holder's bind. Because the holder is an inner class, bind reads the adapter's fields
 * directly (mOutOfStockList, isHomeProductAllow, storesMaster, currencySymbol, wid). It also uses
 * the shared PickMeLocals instance for the store state, the image base URL and the product handed
 * to the detail screen.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter

import android.app.Activity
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
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity.AddProductDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductsDealsBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.util.Locale

class HomeCardDetailHomeAdapter : RecyclerView.Adapter<HomeCardDetailHomeAdapter.ProductDealsViewHolder>() {
    /**
     * Rows in display order. getItemCount returns its size and onBindViewHolder indexes it
     * directly. setData replaces the whole list.
     */
    var productsAryList : ArrayList<ProductDetails> = ArrayList()
    /**
     * Reading this before setData has run throws UninitializedPropertyAccessException, and
     * onCreateViewHolder reads it for every new holder.
     */
    lateinit var context: Context
    var pickMeLocals: PickMeLocals?
    var currencySymbol = ""
    /**
     * Pixel width for the offer badge, used only when a display name contains "Any". Stays 0 until
     * setData fills it.
     */
    var wid = 0
    /**
     * Matched to products by ref_Product_Id against documentId. A row only checks whether at least
     * one match exists, so duplicate entries change nothing.
     */
    var mOutOfStockList : ArrayList<OutOfStockModel> = ArrayList()
    /**
     * When true, the button follows the store's happy-hour and offer open/closed state. When
     * false, only stock decides it.
     */
    var isHomeProductAllow = false
    /**
     * Not used for drawing. It is passed unchanged to the detail screen as the Constant.ishome
     * extra.
     */
    var isHomeProdInOut = false
    var isHome = false
    var storesMaster: StoreMasterDetails?


    init {
        // Both reads use the shared singleton once, at construction. The `!!` throws if
        // getInstance returns null. storesMaster is also dereferenced with `!!` in bind whenever
        // isHomeProductAllow is true.
        pickMeLocals = PickMeLocals.getInstance()
        storesMaster = pickMeLocals!!.storeDetailModel
    }

    /**
     * Only stores the values; nothing here asks the RecyclerView to redraw. The dimension is
     * resolved here because it needs a Context.
     */
    fun setData(
        products_list: ArrayList<ProductDetails>,
        context: Context,
        mOutOfStockList: ArrayList<OutOfStockModel>,
        isHome: Boolean,
        isHomeProductAllow: Boolean,
        isHomeProdInOut: Boolean,
        currencySymbol: String ) {
        this.isHome = isHome
        this.productsAryList = products_list
        this.context = context
        this.currencySymbol = currencySymbol
        this .mOutOfStockList = mOutOfStockList
        wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
        this.isHomeProdInOut = isHomeProdInOut
        this.isHomeProductAllow = isHomeProductAllow

    }

    override fun getItemCount(): Int {
        return productsAryList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDealsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val productsDealsBinding = DataBindingUtil.inflate<ProductsDealsBinding>(
            layoutInflater,
            R.layout.row_home_card_detail_cell,
            parent,
            false
        )
        // The holder gets the adapter's context and singleton. Being inner, it also sees the
        // adapter's other fields on every bind.
        return ProductDealsViewHolder(productsDealsBinding,context, pickMeLocals)
    }

    override fun onBindViewHolder(holder : ProductDealsViewHolder, position: Int) {
        // Reassigned on every bind so a recycled holder uses the context from the latest setData,
        // not the one it was created with.
        holder.context = context
        val productDetail = productsAryList[position]

        //bind data product in row
        holder.bind(productDetail)
    }

        /**
         * One holder per visible row, reused across positions. Everything bind changes on the
         * views must therefore be set or reset on every call.
         */
        inner class ProductDealsViewHolder(
            val productsDealsBinding: ProductsDealsBinding,
            var context: Context? = null,
            var pickMeLocals: PickMeLocals? = null
        ) : RecyclerView.ViewHolder(productsDealsBinding.root) {
            // Offer label width and background as inflated, restored on every bind.
            private val offerWidth = productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width
            /**
             * A fresh drawable is built from the inflated state on each bind, so background colors
             * applied for an earlier product don't carry over. It is null if the label had no
             * background.
             */
            private val offerBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState

            /**
             * Order matters. The button state comes first, then the badge is reset and filled. The
             * mix-match and display-name steps run last so they override the percent badge. Prices
             * and the click handler follow.
             */
            fun bind(productDetails: ProductDetails) {
                productsDealsBinding.productdetails = productDetails
                productsDealsBinding.executePendingBindings()
                // Linear scan over the whole out-of-stock list for each bound row. Only the first
                // match is kept, and it is only tested for null.
                val matchProductList: ArrayList<OutOfStockModel> = ArrayList()
                for (itemOutStocks in mOutOfStockList) {
                    if (itemOutStocks.ref_Product_Id == productDetails.documentId) matchProductList.add(itemOutStocks)
                }
                val outOfStockItem = matchProductList.firstOrNull()

                // Example: with isHomeProductAllow true, happy hour enabled, no stock match, the
                // offer opened and not closed, the button shows AddToCart on addBtnBg. If
                // is_Offer_Closed were also true, it shows Close on the out-of-stock color.
                if (isHomeProductAllow) {
                    // Out of stock takes precedence over every open/closed state.
                    if (storesMaster!!.is_Happy_Hour_Enabled_Today) {
                        if (outOfStockItem!= null) {
                            productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                                context!!.resources.getColor(
                                    R.color.out_of_stock_color
                                )
                            )
                            productsDealsBinding.textView.text = context!!.resources.getText(R.string.out_of_stock)
                            productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                        } else if (storesMaster!!.is_Offer_Opened) {
                            if (storesMaster!!.is_Offer_Closed) {
                                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                                    context!!.resources.getColor(
                                        R.color.out_of_stock_color
                                    )
                                )
                                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                                // This cast needs the adapter's context to be an Activity; any
                                // other Context type throws ClassCastException.
                                productsDealsBinding.textView.text =
                                    (context as Activity).resources.getString(R.string.Close)
                            } else {
                                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                                    context!!.resources.getColor(
                                        R.color.addBtnBg
                                    )
                                )
                                productsDealsBinding.textView.text = context!!.resources.getText(R.string.AddToCart)
                                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))
                            }
                        } else {
                            // With the offer not opened, the row never offers AddToCart: it shows
                            // Close if the offer is closed, otherwise wait_to_open.
                            if (storesMaster!!.is_Offer_Closed) {
                                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                                    context!!.resources.getColor(
                                        R.color.out_of_stock_color
                                    )
                                )
                                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                                productsDealsBinding.textView.text =
                                    (context as Activity).resources.getString(R.string.Close)
                            } else {
                                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                                    context!!.resources.getColor(
                                        R.color.out_of_stock_color
                                    )
                                )
                                productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                                productsDealsBinding.textView.text =
                                    (context as Activity).resources.getString(R.string.wait_to_open)
                            }
                        }
                    } else {
                        // Happy hour is off today: out of stock, else the offer waits to open, as
                        // on the product screen.
                        productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                            context!!.resources.getColor(
                                R.color.out_of_stock_color
                            )
                        )
                        productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                        productsDealsBinding.textView.text = context!!.resources.getText(
                            if (outOfStockItem != null) R.string.out_of_stock else R.string.wait_to_open)
                    }
                } else {
                    // Without the store-hours rules, stock alone decides: a matching out-of-stock
                    // entry gives out_of_stock, otherwise AddToCart.
                    if (outOfStockItem == null) {
                        productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                            context!!.resources.getColor(
                                R.color.addBtnBg
                            )
                        )
                        productsDealsBinding.textView.text = context!!.resources.getText(R.string.AddToCart)
                        productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))
                    } else {
                        productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(
                            context!!.resources.getColor(
                                R.color.out_of_stock_color
                            )
                        )
                        productsDealsBinding.textView.text = context!!.resources.getText(R.string.out_of_stock)
                        productsDealsBinding.textView.setTextColor(context!!.resources.getColor(R.color.white))
                    }
                }

                // The width and background are restored before the badge logic runs. Otherwise a
                // recycled row could keep the wid width from the "Any" branch or the
                // mix_match_offer color.
                productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = offerWidth
                productsDealsBinding.offerTextVwHomeCardDetail.background = offerBackground?.newDrawable()
                // An offer type equal to MDOfferTypeId.value hides the badge even when the product
                // is discounted.
                if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
                } else if (productDetails.product_Is_Discounted) {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    // Example: an offer value of 15.7 is truncated by toInt to 15, giving "15%".
                    var st = productDetails.ref_Product_Offer_Value.toInt().toString() + "%"
                    val sb = SpannableStringBuilder(st)
                    // Both spans cover only the last character, the "%". RelativeSizeSpan draws it
                    // at 60% of the text size.
                    sb.setSpan(R.string.AvertaDemoRegular, sb.length - 1, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.setSpan(
                        RelativeSizeSpan(0.6f),
                        sb.length - 1,
                        sb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Appending after the spans were set leaves "\n OFF" outside them, at full
                    // size. For 15 the badge reads "15%" then " OFF" on a second line.
                    productsDealsBinding.offerTextVwHomeCardDetail.text = sb.append("\n OFF")
                    productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                } else {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
                }

                // DiskCacheStrategy.ALL caches both the downloaded data and the transformed image
                // on disk.
                val options: RequestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)


                // The image URL is the singleton's base_url followed by the product's thumbnail
                // path, joined with no separator.
                Glide.with(context!!).load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url)
                    .apply(options).into(productsDealsBinding.productImgVwProductRow)

                // Both prices use Locale.US so the decimal separator is always a dot. Example:
                // 12.5 becomes "12.50", shown as the currency symbol, a space, then "12.50". The
                // struck-out view carries the actual price only for discounted products.
                if (productDetails.product_Is_Discounted == true) {
                    val discountedPrice = String.format(
                        Locale.US, "%.2f",
                        productDetails.product_Discounted_Price
                    )
                    val actualPrice = String.format(
                        Locale.US,
                        "%.2f",
                        productDetails.product_Actual_Price
                    )
                    productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility =
                        View.VISIBLE
                    productsDealsBinding.productPriceTextVwHomeCardDetail.text =
                        "$currencySymbol $discountedPrice"
                    productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.text =
                        "$currencySymbol $actualPrice"
                } else {
                    productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility =
                        View.GONE
                    val actualPrice = String.format(
                        Locale.US,
                        "%.2f",
                        productDetails.product_Actual_Price
                    )
                    productsDealsBinding.productPriceTextVwHomeCardDetail.text =
                        "$currencySymbol $actualPrice"
                }

                //mixMatch
                if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity > 1 && productDetails.display_Name.length == 0) {
                    // Runs only when display_Name is empty, so at most one of this block and the
                    // display-name block applies. It replaces any percent text. Example: quantity
                    // 3 at 5.0 shows "3 For" then the symbol and "5.00".
                    val mixMatchPrice = String.format(
                        Locale.US,
                        "%.2f",
                        productDetails.marked_Up_Price
                    )
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.marked_Up_Quantity.toString() + " For\n" +
                            currencySymbol + " " + mixMatchPrice
                    productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                }

                // A non-empty display_Name always shows the badge, even for the MD offer type or a
                // non-discounted product. It overrides the text set above.
                if (productDetails.display_Name.length > 0) {
                    productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(
                        context!!.resources.getColor(
                            R.color.mix_match_offer
                        )
                    )
                    val sttagMnhm = productDetails.display_Name
                    // The "Any" and "Buy 1" checks ignore case. "Any" is tested first, so a name
                    // containing both uses the width override and Utils.splitString.
                    if (sttagMnhm.contains("Any", true)) {
                        productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width =
                            wid
                        productsDealsBinding.offerTextVwHomeCardDetail.text =
                            Utils.splitString(sttagMnhm, currencySymbol)
                    } else if (sttagMnhm.contains("Buy 1", true)) {
                        productsDealsBinding.offerTextVwHomeCardDetail.text =
                            Utils.splitStringBuy1Get1(sttagMnhm)
                    } else {
                        productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.display_Name
                    }
                }

                // Reads productDetails from this bind's closure. The listener is replaced on each
                // bind, so a recycled row opens its current product.
                productsDealsBinding.productBgViewHomeCardDetail.setOnClickListener {
                    // Turns off clicks on this row until the delayed re-enable below runs, so
                    // quick repeated taps don't start the detail screen more than once.
                    productsDealsBinding.productBgViewHomeCardDetail.setClickable(false)

                    val intent = Intent(context, AddProductDetailActivity::class.java)
                    intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                    intent.putExtra(Constant.ishome, isHomeProdInOut)

                    // The product is placed on the shared singleton and the row's text fields are
                    // written to MyPreferences, all before startActivity is called.
                    pickMeLocals!!.productDetails = productDetails

                    val myPreferences = MyPreferences(context!!)
                    myPreferences.productName = productDetails.product_Name
                    myPreferences.productDescrip = productDetails.product_Description
                    myPreferences.productImage = productDetails.product_Thumb_Image_Url
                    // The stored price is always the discounted price converted to Float, whether
                    // or not the product is discounted.
                    myPreferences.productPrice =
                        productDetails.product_Discounted_Price.toFloat()
                    myPreferences.currencySymbol = currencySymbol

                    context!!.startActivity(intent)

                    // The no-argument Handler uses the looper of the thread running the click,
                    // here the UI thread. After 1000 ms the row becomes clickable again.
                    Handler().postDelayed(Runnable
                    {
                        productsDealsBinding.productBgViewHomeCardDetail.setClickable(
                            true
                        )
                    },
                        1000
                    )
                }
            }

    }
}
