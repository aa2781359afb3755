/*
 * Shows a list of product cards in a RecyclerView: setData filters the incoming products against
 * the out-of-stock list and stores the context, preferences and pixel sizes that every later call
 * depends on. Because context is lateinit and myPreference starts null, setData must run before
 * any view holder is created or bound. Each bind fills in the stock button, the price lines and an
 * offer badge, then loads the thumbnail with Glide. A tap copies the product into the shared
 * PickMeLocals instance and into MyPreferences, then opens AddProductDetailActivity.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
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

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Replaced in setData by a filtered copy, so it holds only products with no matching
     * out-of-stock entry.
     */
    var productsArylist: ArrayList<ProductDetails> = ArrayList()
    var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList()

    /**
     * Read in onCreateViewHolder and onBindViewHolder, so either call throws
     * UninitializedPropertyAccessException if setData has not run yet.
     */
    lateinit var context: Context
    /**
     * width and height are pixel sizes passed to Glide's override when thumbnails are decoded.
     */
    var width: Int = 0
    var height: Int = 0
    /**
     * Stays null until setData runs; bind dereferences it with !! for the currency symbol.
     */
    var myPreference: MyPreferences?=null

    /**
     * Badge width in pixels, used only for display names that contain "Any".
     */
    var wid : Int =0;
    var isAvailHome : Boolean = false
    /**
     * Captured once when the adapter is built and handed to each view holder for the image base
     * URL and for click handling.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.instance
    var homeAryList: ArrayList<HomeModel> = ArrayList()

    override fun getItemCount(): Int {
        // Counts the filtered list, not the list passed to setData.
        return productsArylist.size

    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Overwrites the holder's context on every bind, so a recycled holder uses the adapter's
        // current context.
        holder.context = context
        val list = productsArylist!![position]
        holder?.bind(list)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding: ProductBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.row_product_cell, parent, false)
        return ProductViewHolder(binding, context, pickMeLocals)

    }



    /**
     * Example: three products, one of whose documentId equals some ref_Product_Id in
     * mOutOfStockList, leave two rows; matching uses only those two ids.
     */
    fun setData(product_list: ArrayList<ProductDetails>, context: Context, mOutOfStockList: ArrayList<OutOfStockModel>,isAvailHome:Boolean) {
        myPreference= MyPreferences(context)

        // keep only products that are not listed as out of stock
        val nLis = product_list!!.filter { p->
            val outOfStock = mOutOfStockList.find { it -> it.ref_Product_Id == p.documentId }
            if (outOfStock != null) {
                Log.d("outofStocKADAP", p.product_Name)
            }
            outOfStock==null
        }
        // Wrapping the result in a new ArrayList keeps the adapter's list apart from the caller's
        // product_list.
        this.productsArylist =ArrayList(nLis)

        this.context = context
        this.mOutOfStockList = mOutOfStockList
        // All three sizes are converted from dimension resources to pixels for the current screen
        // density.
        wid= context.resources.getDimensionPixelSize(R.dimen.dim_55dp)
        this.isAvailHome = isAvailHome
        height = context.resources.getDimensionPixelSize(R.dimen.dim_120dp)
        width = context.resources.getDimensionPixelSize(R.dimen.dim_135dp)

    }



    /**
     * Inner so bind can read the adapter's mOutOfStockList, myPreference, wid, width and height
     * directly.
     */
    inner class ProductViewHolder(val productBinding: ProductBinding,
                                  var context: Context? = null,
                                  var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(productBinding.root) {

        /**
         * The layout's badge width and background are captured once per holder; bind restores them
         * because a recycled row may still carry the wid width or the solid colour from an earlier
         * offer.
         */
        private val defaultOfferWidth = productBinding.offerTextVwProductRow.layoutParams.width
        private val defaultOfferBackground = productBinding.offerTextVwProductRow.background?.constantState

        fun bind(productDetails: ProductDetails) {



            productBinding.productmodel = productDetails
            // Applies the data-binding values at once instead of waiting for the next frame.
            productBinding.executePendingBindings()

            // Collects every out-of-stock entry with this product's documentId, using the same key
            // as setData's filter; only whether the result is empty is used below.
            val matchingProduct = ArrayList<OutOfStockModel>()
            mOutOfStockList.mapIndexed { index, obj ->

                if(obj.ref_Product_Id== productDetails.documentId){
                    matchingProduct.add(obj)
                }

            }



            if(matchingProduct.firstOrNull() == null){
                productBinding.addToCartViewProductRow.setBackgroundDrawable(context!!.resources.getDrawable(R.drawable.corner_radius_add_cart))
                productBinding.addToCartTextVwProductRow.text = context!!.resources.getText(R.string.AddToCart)
                productBinding.addToCartTextVwProductRow.setTextColor(context!!.resources.getColor(R.color.Grey_Nero))

            }else{
                productBinding.addToCartViewProductRow.setBackgroundDrawable(context!!.resources.getDrawable(R.drawable.corner_radius_outofstock_add_cart))
                productBinding.addToCartTextVwProductRow.text = context!!.resources.getText(R.string.out_of_stock)
                productBinding.addToCartTextVwProductRow.setTextColor(context!!.resources.getColor(R.color.white))
            }


            val id=productDetails.documentId
            productBinding.offerTextVwProductRow.layoutParams.width = defaultOfferWidth
            // newDrawable gives this row its own drawable built from the shared constant state; if
            // the layout had no background, the restored background is null.
            productBinding.offerTextVwProductRow.background = defaultOfferBackground?.newDrawable()
            // Products with the MDOfferTypeId offer type never show the percentage badge, even
            // when discounted.
            if(productDetails.ref_Product_Offer_Type.equals(MDOfferTypeId.value)){
                productBinding.offerTextVwProductRow.visibility=View.INVISIBLE
            }
            else if (productDetails.product_Is_Discounted) {
                productBinding.offerTextVwProductRow.visibility=View.VISIBLE
                val offerValue: Double = productDetails.ref_Product_Offer_Value
                // Example: an offer value of 15.7 is truncated to 15, giving "15%"; the percent
                // sign is shrunk to 0.6 size and "\nOFF" is appended.
                var str = offerValue.toInt().toString()
                str += "%"
                val val2 = SpannableStringBuilder(str)

                val2.setSpan(R.string.AvertaDemoRegular, val2!!.length - 1, val2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val2.setSpan(RelativeSizeSpan(0.6f), val2.length - 1, val2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                productBinding.offerTextVwProductRow.setText(val2.append("\nOFF"))
                // Draws the badge above its sibling views in the row.
                productBinding.offerTextVwProductRow.bringToFront()

            }else{
                productBinding.offerTextVwProductRow.visibility=View.INVISIBLE
            }

            if (productDetails.product_Is_Discounted) {

               // Locale.US forces a '.' decimal separator on every device; 4.5 becomes "4.50",
               // shown after the currency symbol and a space.
               val product_discounted_price= String.format(Locale.US,"%.2f", productDetails.product_Discounted_Price)
               val product_price= String.format(Locale.US,"%.2f", productDetails.product_Actual_Price)

                productBinding.productPriceStrikeOutTextVwProductRow.visibility = View.VISIBLE
                productBinding.productPriceTextVwProductRow.setText(myPreference!!.currencySymbol + " " + product_discounted_price)
                productBinding.productPriceStrikeOutTextVwProductRow.setText(myPreference!!.currencySymbol + " " +product_price)
            }
            else{
                productBinding.productPriceStrikeOutTextVwProductRow.visibility = View.GONE
                val product_price= String.format(Locale.US,"%.2f", productDetails.product_Actual_Price)
                productBinding.productPriceTextVwProductRow.setText(myPreference!!.currencySymbol + " " + product_price)
            }

            // A multi-buy price replaces the badge only when there is no display name. Example:
            // quantity 3 at 5.0 shows "3 For", a line break, then the symbol and "5.00". This can
            // make the badge visible again after the offer-type check above hid it.
            if (productDetails.is_Marked_Up_Price_Enabled && productDetails.marked_Up_Quantity > 1 && productDetails.display_Name.isEmpty()) {
                val price= String.format(Locale.US,"%.2f", productDetails.marked_Up_Price)
                productBinding.offerTextVwProductRow.visibility = View.VISIBLE

                productBinding.offerTextVwProductRow.setText(productDetails.marked_Up_Quantity.toString() + " For" + "\n"+ myPreference!!.currencySymbol + " " + price);
                productBinding.offerTextVwProductRow.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
            }

            // Runs last, so a non-empty display name overrides any badge text, colour and
            // visibility set above.
            if(productDetails.display_Name.isNotEmpty()){
                // here is code for new offer render
                productBinding.offerTextVwProductRow.bringToFront()
                productBinding.offerTextVwProductRow.visibility = View.VISIBLE
                productBinding.offerTextVwProductRow.setBackgroundColor(context!!.resources.getColor(R.color.mix_match_offer))
                val display_name =productDetails.display_Name

                // Both checks ignore case, and "Any" is tested first, so a name containing both
                // "Any" and "Buy 1" takes the narrowed-width path.
                if(display_name.contains("Any",true)){
                    productBinding.offerTextVwProductRow.layoutParams.width = wid
                    productBinding.offerTextVwProductRow.text= Utils.splitString(display_name,myPreference!!.currencySymbol!!)
                }
                else if(display_name.contains("Buy 1",true)){
                    productBinding.offerTextVwProductRow.text= Utils.splitStringBuy1Get1(display_name)
                }
                else{
                    productBinding.offerTextVwProductRow.text=productDetails.display_Name
                }
            }

            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk; the URL
            // is the app's base_url joined to the product's relative thumbnail path.
            val requestOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height)
            Glide.with(context!!)
                    .load(pickMeLocals!!.base_url + productDetails.product_Thumb_Image_Url)
                    .placeholder(null)
                    .apply(requestOptions)
                    .into(productBinding.productImgVwProductRow)

            productBinding.productBgViewProductRow.setOnClickListener {


                // Clickability is switched off before anything else so that quick repeated taps do
                // not start several detail screens; the view is then passed to clickableOnReturn.
                productBinding.productBgViewProductRow.isClickable = false
                val intent: Intent

                intent = Intent(context, AddProductDetailActivity::class.java)

                intent.putExtra(Constant.currentActivity, Constant.addProductDetail)
                // The product is stored in the shared instance and in preferences before
                // startActivity is called. productPrice always takes the discounted price,
                // converted to Float, even for products that are not discounted.
                pickMeLocals!!.productDetails = productDetails
                val myPreferences = MyPreferences(context!!)
                myPreferences.productName = productDetails.product_Name
                myPreferences.productDescrip = productDetails.product_Description
                myPreferences.productImage = productDetails.product_Thumb_Image_Url
                myPreferences.productPrice = productDetails.product_Discounted_Price.toFloat()

                context!!.startActivity(intent)
                clickableOnReturn(productBinding.productBgViewProductRow)


            }


        }
    }
}
