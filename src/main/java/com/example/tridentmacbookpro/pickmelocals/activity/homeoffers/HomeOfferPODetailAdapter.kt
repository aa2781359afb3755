/*
 * Binds promotional deal cards, and a product-card variant, into a RecyclerView, marking each card
 * as in or out of stock against a shared out-of-stock list. setData supplies the lists, the
 * context, the currency symbol and a badge width, and must run before any view holder is created,
 * because the lateinit context is read in onCreateViewHolder. The item count and the only holder
 * type inflated here both come from the deal list. Each holder's bind styles its views, loads an
 * image through Glide from the app singleton's base_url, and sets a click listener. That listener
 * stores the tapped item on the PickMeLocals singleton before starting a detail activity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homeoffers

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
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.view.DealOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.DealOfferBindingNew
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductsDealsBindingnew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.util.Locale

class HomeOfferPODetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    /**
     * Pixel width applied to the offer badge when a product's display_Name contains "Any"; it is
     * filled by setData from dim_55dp.
     */
    var wid = 0
    var productsAryList = ArrayList<ProductDetails>()
    private var mOutOfStockList = ArrayList<OutOfStockModel>()
    var currencySymbol: String = ""
    /**
     * Captured once when the adapter is constructed; deal holders receive this same reference and
     * dereference it with !! when loading images.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    var dealModelArray: ArrayList<DealModel> = ArrayList<DealModel>()
    /**
     * Replaces all four inputs by reference, so later changes the caller makes to these lists show
     * up on the next bind. The !! on currencySymbol throws if that preference is null.
     */
    fun setData(
        products_list: ArrayList<ProductDetails>,
        dealModelArray: ArrayList<DealModel>,
        context: Context,
        mOutOfStockList: ArrayList<OutOfStockModel>
    ) {
        productsAryList = products_list
        this.dealModelArray = dealModelArray
        this.context = context
        currencySymbol = MyPreferences(context).currencySymbol!!
        this.mOutOfStockList = mOutOfStockList
        wid = context.getResources().getDimensionPixelSize(R.dimen.dim_55dp)
    }

    override fun getItemCount(): Int {
        // The count follows dealModelArray only, so productsAryList is read solely by position for
        // ProductDealsViewHolder instances.
        return dealModelArray.size
    }

    /**
     * Every row inflates the deal-card layout regardless of viewType, and the binding is cast to
     * DealOfferBindingNew, so the layout must generate that binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dealOfferBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_po_deal_card_detail_cell_new, parent, false
        )
        return PODealCardViewHolder(dealOfferBinding as DealOfferBindingNew, context, pickMeLocals)
    }

    /**
     * Dispatches on the holder's runtime type and refreshes the holder's context on every bind, so
     * a recycled holder always uses the adapter's current context.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductDealsViewHolder) {
            holder.context = context
            val productDetails: ProductDetails = productsAryList.get(position)
            holder.bind(productDetails)
        } else if (holder is PODealCardViewHolder) {
            val holder1: PODealCardViewHolder = holder
            holder1.context = context
            val dealModel: DealModel = dealModelArray.get(position)
            holder1.bind(dealModel)
        }
    }

    inner class ProductDealsViewHolder(
        val productsDealsBinding: ProductsDealsBindingnew,
        var context: Context? = null,
        var pickMeLocals: PickMeLocals? = null
    ) : RecyclerView.ViewHolder(productsDealsBinding.getRoot()) {
        /**
         * Captured from the freshly inflated layout, before any bind has altered it, so every bind
         * can restore the badge's original background and width.
         */
        private val defaultOfferBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState
        private val defaultOfferWidth = productsDealsBinding.offerTextVwHomeCardDetail.getLayoutParams().width

        /**
         * The badge is written by up to three blocks in order: the percent discount, then the
         * marked-up multi-buy, then display_Name. A later block overwrites an earlier one's text
         * and background. The multi-buy block needs an empty display_Name, so at most one of the
         * last two runs.
         */
        fun bind(productDetails: ProductDetails) {
            productsDealsBinding.setProductdetails(productDetails)
            productsDealsBinding.executePendingBindings()
            // The product is out of stock when it appears in the out-of-stock list
            val stockList = mOutOfStockList
                .filter { it.ref_Product_Id == productDetails.documentId }
            // Only whether some match exists matters. Duplicates in the list have no extra effect,
            // and an empty list leaves every product in the add-to-cart state.
            val stockModel: OutOfStockModel? = stockList.firstOrNull()
            if (stockModel == null) {
                productsDealsBinding.textView.setBackgroundColor(context!!.getResources().getColor(R.color.addBtnBg))
                productsDealsBinding.textView.setText(context!!.getResources().getText(R.string.AddToCart))
                productsDealsBinding.textView.setTextColor(context!!.getResources().getColor(R.color.Grey_Nero))
            } else {
                productsDealsBinding.textView.setTextColor(context!!.getResources().getColor(R.color.white))
                productsDealsBinding.textView.setBackgroundColor(context!!.getResources().getColor(R.color.out_of_stock_color))
                productsDealsBinding.textView.setText(context!!.getResources().getText(R.string.out_of_stock))
            }
            // Recycled holders may carry the mix_match_offer colour or the narrowed wid width from
            // a previous item, so both are reset before the badge is decided.
            productsDealsBinding.offerTextVwHomeCardDetail.background = defaultOfferBackground?.newDrawable()
            productsDealsBinding.offerTextVwHomeCardDetail.getLayoutParams().width = defaultOfferWidth
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                productsDealsBinding.offerTextVwHomeCardDetail.setVisibility(View.INVISIBLE)
            } else {
                if (productDetails.product_Is_Discounted) {
                    productsDealsBinding.offerTextVwHomeCardDetail.setVisibility(View.VISIBLE)
                    val upto: String =
                        productDetails.ref_Product_Offer_Value.toInt().toString() + "%"
                    val string: SpannableStringBuilder = SpannableStringBuilder(upto)
                    string
                        .setSpan(
                            R.string.AvertaDemoRegular,
                            string.length - 1,
                            string.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    // Spans only the last character, the "%", so it is drawn at 60% of the text
                    // size.
                    string.setSpan(
                        RelativeSizeSpan(.6f), string.length - 1, string.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Produces, for example, "25%\n OFF". The appended text lies outside the
                    // exclusive span, so it keeps full size.
                    productsDealsBinding.offerTextVwHomeCardDetail
                        .setText(string.append("\n OFF"))
                    productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                } else {
                    productsDealsBinding.offerTextVwHomeCardDetail.setVisibility(View.INVISIBLE)
                }
            }
            val options: RequestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on
            // disk, so rebinding the same URL avoids a new download.
            Glide.with(context!!).load(
                pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url
            ).
            apply(options)
                .into(productsDealsBinding.productImgVwProductRow)
            // Locale.US forces a dot as the decimal separator whatever the device locale, so 4.5
            // formats as "4.50".
            if (productDetails.product_Is_Discounted) {
                val productDiscountedPrice: String = String
                    .format(
                        Locale.US,
                        "%.2f",
                        productDetails.product_Discounted_Price
                    )
                val productActualprice: String = String
                    .format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail
                    .setVisibility(View.VISIBLE)
                productsDealsBinding.productPriceTextVwHomeCardDetail
                    .setText("$currencySymbol $productDiscountedPrice")
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail
                    .setText("$currencySymbol $productActualprice")
            } else {
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail
                    .setVisibility(View.GONE)
                val productActualprice: String = String
                    .format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceTextVwHomeCardDetail
                    .setText("$currencySymbol $productActualprice")
            }
            // Runs even when the offer type hid the badge above, because this block makes it
            // visible again. For example, quantity 3 at a marked-up price of 10 shows "3 For\n"
            // followed by the currency symbol and "10.00".
            if (productDetails.is_Marked_Up_Price_Enabled
                && productDetails.marked_Up_Quantity > 1 && productDetails.display_Name
                    .length == 0
            ) {
                val productMarkedupPrice: String = String.format(
                    Locale.US,
                    "%.2f",
                    productDetails.marked_Up_Price
                )
                productsDealsBinding.offerTextVwHomeCardDetail.setVisibility(View.VISIBLE)
                productsDealsBinding.offerTextVwHomeCardDetail
                    .setTextColor(context!!.getResources().getColor(R.color.White))
                productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails
                    .marked_Up_Quantity.toString() + " For\n" + currencySymbol + " " + productMarkedupPrice
                productsDealsBinding.offerTextVwHomeCardDetail
                    .setBackgroundColor(context!!.getResources().getColor(R.color.mix_match_offer))
            }
            // A non-empty display_Name takes over the badge whatever the discount state, always on
            // the mix_match_offer background.
            if (productDetails.display_Name.length > 0) {
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                productsDealsBinding.offerTextVwHomeCardDetail.setVisibility(View.VISIBLE)
                productsDealsBinding.offerTextVwHomeCardDetail
                    .setBackgroundColor(context!!.getResources().getColor(R.color.mix_match_offer))
                productsDealsBinding.offerTextVwHomeCardDetail
                    .setTextColor(context!!.getResources().getColor(R.color.White))
                // Both checks ignore case. An "Any" name also narrows the badge to wid, which the
                // reset at the top of bind undoes for the next item.
                if (productDetails.display_Name.contains("Any", true)) {
                    val s: String = productDetails.display_Name
                    productsDealsBinding.offerTextVwHomeCardDetail
                        .getLayoutParams().width = wid
                    productsDealsBinding.offerTextVwHomeCardDetail
                        .setText(Utils.splitString(s, currencySymbol))
                } else {
                    if (productDetails.display_Name.contains("Buy 1", true)) {
                        val s: String = productDetails.display_Name
                        productsDealsBinding.offerTextVwHomeCardDetail
                            .setText(Utils.splitStringBuy1Get1(s))
                    } else {
                        productsDealsBinding.offerTextVwHomeCardDetail
                            .setText(productDetails.display_Name)
                    }
                }
            }
            // The listener is reassigned on each bind, so it captures the product currently shown
            // in this holder rather than one from an earlier bind.
            productsDealsBinding.offerBgVwOffersHeader?.setOnClickListener { view ->
                productsDealsBinding.offerBgVwOffersHeader?.setClickable(false)
                val intent: Intent = Intent(context, AddProductDetailActivity::class.java)
                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                Constant.pOProductDetail
                // The detail screen receives the product through the singleton and preferences,
                // not through intent extras, so these writes must happen before startActivity.
                pickMeLocals!!.productDetails = productDetails
                val preferences: MyPreferences = MyPreferences(context!!)
                preferences.productName = productDetails.product_Name
                preferences.productDescrip = productDetails.product_Description
                preferences.productImage = productDetails.product_Thumb_Image_Url
                preferences
                    .productPrice = productDetails.product_Discounted_Price.toFloat()
                preferences.currencySymbol = currencySymbol
                context!!.startActivity(intent)
                Handler().postDelayed({ productsDealsBinding.offerBgVwOffersHeader?.setClickable(true) }, 1000)
            }
        }
    }

    /**
     * The context and pickMeLocals given here come from the adapter, and onBindViewHolder replaces
     * the context on every bind.
     */
    inner class PODealCardViewHolder(
        val dealOfferBinding: DealOfferBindingNew,
        var context: Context? = null,
        var pickMeLocals: PickMeLocals? = null
    ) : RecyclerView.ViewHolder(dealOfferBinding.getRoot()) {
        /**
         * Deal cards never show the offer badge, and their price is the raw promo_Price text after
         * the currency icon, without the two-decimal formatting used for products.
         */
        fun bind(dealModel: DealModel) {
            dealOfferBinding.setProductmodel(dealModel)
            dealOfferBinding.executePendingBindings()
            // The deal is out of stock when its promo appears in the out-of-stock list
            val stockList = mOutOfStockList
                .filter { it.ref_Product_Id == dealModel.ref_Promo_Id }
            val stockModel: OutOfStockModel? = stockList.firstOrNull()
            if (stockModel == null) {
                // Both branches set the text, the text colour and the background together, so a
                // recycled card never keeps styling from its previous deal.
                dealOfferBinding.addToCartViewProductRow
                    .setBackgroundDrawable(context!!.getResources().getDrawable(R.drawable.corner_radius_add_cart))
                dealOfferBinding.addToCartTextVwProductRow.text =
                    context!!.getResources().getText(R.string.AddToCart)
                dealOfferBinding.addToCartTextVwProductRow
                    .setTextColor(context!!.getResources().getColor(R.color.Grey_Nero))
            } else {
                dealOfferBinding.addToCartTextVwProductRow
                    .setTextColor(context!!.getResources().getColor(R.color.white))
                dealOfferBinding.addToCartViewProductRow
                    .setBackgroundDrawable(context!!.getResources().getDrawable(R.drawable.corner_radius_outofstock_add_cart))
                dealOfferBinding.addToCartTextVwProductRow
                    .setText(context!!.getResources().getText(R.string.out_of_stock))
            }
            dealOfferBinding.offerTextVwProductRow.setVisibility(View.INVISIBLE)
            dealOfferBinding.productPriceTextVwProductRow
                .setText(dealModel.ref_Currency_Icon.toString() + " " + dealModel.promo_Price)
            // Uses the same one-second guard as the product card. The deal is passed through the
            // singleton's dealModl, while its title goes as an intent extra.
            dealOfferBinding.productBgViewProductRow.setOnClickListener { view ->
                dealOfferBinding.productBgViewProductRow.setClickable(false)
                // Replaces the holder's field with a fresh singleton lookup. Later binds of this
                // holder then use that instance for image loading.
                pickMeLocals = PickMeLocals.getInstance()
                pickMeLocals!!.dealModl = dealModel
                val intent = Intent(context, DealOfferDetailActivity::class.java)
                intent.putExtra(Constant.premieumTitle, dealModel.promo_Title)
                intent.putExtra(Constant.currentActivity, Constant.pOProductDetail)
                context!!.startActivity(intent)
                Handler().postDelayed({ dealOfferBinding.productBgViewProductRow.setClickable(true) }, 1000)
            }
            val options: RequestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // Throws through !! if the PickMeLocals instance held by this holder is null.
            Glide.with(context!!).load(pickMeLocals!!.base_url + dealModel.promo_Images)
                .apply(options)
                .into(dealOfferBinding.productImgVwProductRow)
        }
    }
}
