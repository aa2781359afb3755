/*
 * Feeds a RecyclerView with product cards or promotional deal cards, picking one mode for the
 * whole list by whether the product list is non-empty. setData must run before any view is
 * created, because it supplies the context, currency symbol and label width that both holders
 * read. onCreateViewHolder picks the layout by that same check, and onBindViewHolder dispatches on
 * the holder's class. Both holders style the add button from the shared out-of-stock list and load
 * an image with Glide from the singleton's base_url plus a relative path. On tap they store the
 * chosen item in the PickMeLocals singleton, open a detail activity and block further taps for one
 * second.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferdetailactivity.adapter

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
import com.example.tridentmacbookpro.pickmelocals.databinding.DealOfferBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductsDealsBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MDOfferTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import java.util.Locale

class PODetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When this list has any entries it wins over dealModelArray for the item count and the holder
     * type.
     */
    var productsAryList = ArrayList<ProductDetails>()
    /**
     * Only setData assigns this, so creating or binding holders before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var dealModelArray = ArrayList<DealModel>()
    /**
     * Entries are matched by ref_Product_Id against a product's documentId or a deal's
     * ref_Promo_Id.
     */
    private var mOutOfStockList = ArrayList<OutOfStockModel>()
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    var currencySymbol: String = ""
    /**
     * Pixel width forced onto the offer label for offers whose display name contains "Any".
     */
    var wid: Int = 0

    /**
     * The lists are stored by reference and no notify call is made here, so the caller must
     * refresh the adapter itself; the !! throws if no currency symbol is saved in preferences.
     */
    fun setData(products_list: ArrayList<ProductDetails>, dealModelArray: ArrayList<DealModel>, context: Context,mOutOfStockList: ArrayList<OutOfStockModel>) {
        this.productsAryList = products_list
        this.dealModelArray = dealModelArray
        this.context = context
        this.currencySymbol = MyPreferences(context).currencySymbol!!
        this.mOutOfStockList = mOutOfStockList

        wid = context.resources.getDimensionPixelSize(R.dimen.dim_55dp);
    }

    /**
     * Example: 3 products and 5 deals give 3, while 0 products and 5 deals give 5.
     */
    override fun getItemCount(): Int {

        if (productsAryList.size > 0) {
            return productsAryList.size
        } else
            return dealModelArray.size

    }

    /**
     * viewType is ignored, and every holder created while the product list is non-empty is a
     * product holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        if (productsAryList.size > 0) {
            val binding: ProductsDealsBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.row_home_card_detail_cell, parent, false) as ProductsDealsBinding
            return ProductDealsViewHolder(binding, context, pickMeLocals)
        } else {
            val binding: DealOfferBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.row_po_deal_card_detail_cell, parent, false) as DealOfferBinding
            return PODealCardViewHolder(binding, context, pickMeLocals)
        }

    }

    /**
     * The adapter's current context is pushed into the holder on each bind, before bind reads it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ProductDealsViewHolder) {
            holder.context = context
            holder.bind(productsAryList.get(position))

        } else if (holder is PODealCardViewHolder) {
            holder.context = context
            holder.bind(dealModelArray.get(position))

        }
    }


    /**
     * Inner so it can read the adapter's mOutOfStockList, currencySymbol and wid.
     */
    inner class ProductDealsViewHolder(val productsDealsBinding: ProductsDealsBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(productsDealsBinding.root) {

        /**
         * The label's layout width and background are captured once at creation, because bind may
         * overwrite both and recycled rows must be restored.
         */
        private val offerWidth = productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width
        private val offerBackground = productsDealsBinding.offerTextVwHomeCardDetail.background?.constantState

        fun bind(productDetails: ProductDetails) {

            // Pending bindings are applied now, so the layout's bound values are in place before
            // the code below changes the same views.
            productsDealsBinding.setProductdetails(productDetails);
            productsDealsBinding.executePendingBindings();

            // Any match marks the product out of stock; no match leaves the normal add-to-cart
            // styling.
            var filter_result = mOutOfStockList.filter {
                it.ref_Product_Id == productDetails.documentId
            }

            if (filter_result.firstOrNull() == null) {
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.getResources().getColor(R.color.addBtnBg))
                productsDealsBinding.textView.setText(context!!.getResources().getText(R.string.AddToCart))
                productsDealsBinding.textView.setTextColor(context!!.getResources().getColor(R.color.Grey_Nero))

            } else {
                productsDealsBinding.textView.setTextColor(context!!.getResources().getColor(R.color.white))
                productsDealsBinding.addViewHomeCardDetail.setBackgroundColor(context!!.getResources().getColor(R.color.out_of_stock_color))
                productsDealsBinding.textView.setText(context!!.getResources().getText(R.string.out_of_stock))
            }

            // A fresh copy of the captured background is set on every bind, undoing the solid
            // colour set by the mix-match branches for an earlier item.
            productsDealsBinding.offerTextVwHomeCardDetail.background = offerBackground?.newDrawable()
            // The MD offer type hides the percentage label even when the product is discounted.
            if (productDetails.ref_Product_Offer_Type == MDOfferTypeId.value) {
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
            } else {

                if (productDetails.product_Is_Discounted) {
                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                    // Example: an offer value of 25.7 becomes 25 through toInt, giving "25%", and
                    // len then points at the "%" sign.
                    var offer: String = productDetails.ref_Product_Offer_Value.toInt().toString() + "%"
                    var ssb: SpannableStringBuilder = SpannableStringBuilder(offer)
                    var len = ssb.length - 1
                    ssb.setSpan(R.string.AvertaDemoRegular, len, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Only the "%" is drawn at 60% size, and the label then reads "25%" with "OFF"
                    // on a second line.
                    ssb.setSpan(RelativeSizeSpan(.6f), len, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    productsDealsBinding.offerTextVwHomeCardDetail.setText(ssb.append("\n OFF"))
                    productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()

                } else {

                    productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE
                }

            }


            // DiskCacheStrategy.ALL keeps both the original download and the resized result on
            // disk.
            val options1 = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(context!!).load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url).apply(options1).into(productsDealsBinding.productImgVwProductRow)

            // Locale.US keeps a dot as the decimal mark, so 4.5 shows as the symbol followed by "
            // 4.50"; the struck-out actual price is shown only for discounted products.
            if (productDetails.product_Is_Discounted) {
                var product_discounted_price = String.format(Locale.US, "%.2f", productDetails.product_Discounted_Price)
                var product_actual_price = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = currencySymbol + " " + product_discounted_price
                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.text = currencySymbol + " " + product_actual_price

            } else {

                productsDealsBinding.productPriceStrikeOutTextVwHomeCardDetail.visibility = View.GONE
                var product_actual_price = String.format(Locale.US, "%.2f", productDetails.product_Actual_Price)
                productsDealsBinding.productPriceTextVwHomeCardDetail.text = currencySymbol + " " + product_actual_price
            }

            // Needs the markup flag, a quantity of at least 2 and an empty display name. Example:
            // quantity 3 at 5.0 gives "3 For", then the symbol and " 5.00" on a second line,
            // replacing any percentage text.
            if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity > 1 && productDetails.display_Name.length == 0) {
                var marked_up_price = String.format(Locale.US, "%.2f", productDetails.marked_Up_Price)
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.text = productDetails.marked_Up_Quantity.toString() + " For\n" + currencySymbol + " " + marked_up_price
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.getResources().getColor(R.color.mix_match_offer))

            }
            // The captured width is restored before the display-name branch, which may narrow it
            // again.
            productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = offerWidth
            // Runs last, so a display name replaces both the percentage and the markup label;
            // "Any" is checked before "Buy 1", and both checks ignore case.
            if (productDetails.display_Name.length > 0) {
                var textData = productDetails.display_Name;
                productsDealsBinding.offerTextVwHomeCardDetail.bringToFront()
                productsDealsBinding.offerTextVwHomeCardDetail.visibility = View.VISIBLE
                productsDealsBinding.offerTextVwHomeCardDetail.setBackgroundColor(context!!.getResources().getColor(R.color.mix_match_offer))
                if (textData.contains("Any", true)) {
                    productsDealsBinding.offerTextVwHomeCardDetail.layoutParams.width = wid
                    productsDealsBinding.offerTextVwHomeCardDetail.setText(Utils.splitString(textData, currencySymbol))
                } else if (textData.contains("Buy 1", true)) {
                    productsDealsBinding.offerTextVwHomeCardDetail.setText(Utils.splitStringBuy1Get1(textData))

                } else {
                    productsDealsBinding.offerTextVwHomeCardDetail.setText(productDetails.display_Name)
                }

            }
            // The card becomes unclickable first. The product then goes to the singleton and its
            // name, description, image, discounted price and currency go to preferences, all
            // before AddProductDetailActivity starts.
            productsDealsBinding.productBgViewHomeCardDetail.setOnClickListener {


                productsDealsBinding.productBgViewHomeCardDetail.isClickable = false

                val intent = Intent(this@ProductDealsViewHolder.context, AddProductDetailActivity::class.java)
                intent.putExtra(Constant!!.currentActivity, Constant!!.addProductDetail)
                Constant!!.pOProductDetail
                pickMeLocals!!.productDetails = productDetails
                val myPref: MyPreferences = MyPreferences(this@ProductDealsViewHolder.context!!)
                myPref.productName = productDetails.product_Name
                myPref.productDescrip = productDetails.product_Description
                myPref.productImage = productDetails.product_Thumb_Image_Url
                myPref.productPrice = productDetails.product_Discounted_Price.toFloat()
                myPref.currencySymbol = currencySymbol
                this@ProductDealsViewHolder.context!!.startActivity(intent)

                // Re-enable the card after a short delay to prevent double taps
                Handler().postDelayed({
                    productsDealsBinding!!.productBgViewHomeCardDetail.isClickable = true

                }, 1000)

            }

       }

    }

    /**
     * Deal rows never show the percentage label and take price and currency from the deal itself.
     */
    inner class PODealCardViewHolder(val dealOfferBinding: DealOfferBinding, var context: Context? = null, var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(dealOfferBinding.root) {

        fun bind(dealModel: DealModel) {

            dealOfferBinding.setDealModelList(dealModel);
            dealOfferBinding.executePendingBindings();

            // A deal counts as out of stock when any entry's ref_Product_Id equals its promo id.
            var filter_result = mOutOfStockList.filter {
                it.ref_Product_Id == dealModel.ref_Promo_Id
            }

            if (filter_result.firstOrNull() == null) {
                dealOfferBinding.addViewHomeCardDetail.setBackgroundColor(context!!.getResources().getColor(R.color.addBtnBg))
                dealOfferBinding.textView.setText(context!!.getResources().getText(R.string.AddToCart))
                dealOfferBinding.textView.setTextColor(context!!.getResources().getColor(R.color.Grey_Nero))

            } else {

                dealOfferBinding.textView.setTextColor(context!!.getResources().getColor(R.color.white))
                dealOfferBinding.addViewHomeCardDetail.setBackgroundColor(context!!.getResources().getColor(R.color.out_of_stock_color))
                dealOfferBinding.textView.setText(context!!.getResources().getText(R.string.out_of_stock))
            }
            dealOfferBinding.offerTextVwHomeCardDetail.visibility = View.INVISIBLE

            // The price is shown exactly as stored, prefixed by the deal's own currency icon and
            // not the adapter's currencySymbol.
            dealOfferBinding.productPriceTextVwHomeCardDetail.setText(dealModel.ref_Currency_Icon + " " + dealModel.promo_Price)

            // The card is disabled, the deal is stored in the singleton for the detail screen, and
            // DealOfferDetailActivity opens with the promo title and the source-screen marker as
            // extras.
            dealOfferBinding.productBgViewHomeCardDetail.setOnClickListener {

                dealOfferBinding.productBgViewHomeCardDetail.isClickable = false

                pickMeLocals = PickMeLocals.getInstance()
                pickMeLocals!!.dealModl = dealModel

                val intent = Intent(this@PODealCardViewHolder.context, DealOfferDetailActivity::class.java)
                intent.putExtra(Constant!!.premieumTitle, dealModel.promo_Title)
                intent.putExtra(Constant!!.currentActivity, Constant!!.pOProductDetail)
                context!!.startActivity(intent)

                // Re-enable the card after a short delay to prevent double taps
                Handler().postDelayed({
                    dealOfferBinding!!.productBgViewHomeCardDetail.isClickable = true

                }, 1000)

            }

            val options1 = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            // The image path is relative, so the singleton's base_url is prepended, and disk
            // caching is the same as for products.
            Glide.with(context!!!!).load(pickMeLocals!!.base_url + dealModel.promo_Images).apply(options1).into(dealOfferBinding.productImgVwProductRow)

        }
    }

}
