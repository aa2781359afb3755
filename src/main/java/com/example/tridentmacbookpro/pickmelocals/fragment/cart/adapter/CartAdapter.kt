/*
 * Feeds the cart RecyclerView with a static header, one row per order line, and a footer that
 * shows totals, fees, coupon, cashback and points redemption and opens a delivery-slot picker.
 * setData has to run before the adapter is attached, and onTriggerTotalVal has to run before the
 * footer binds, because both fill lateinit fields that binding reads. Row and footer holders read
 * and write the shared PickMeLocals instance (totals, used points, coupon code, selected order
 * line). Totals go back to the host through getTotalValues, whose redeemed() asks the host to
 * recompute after points or coupons change. Row taps hand the selected line to other activities
 * through that shared instance before starting them.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity.AddProductDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.couponactivity
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.view.DealOfferDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.activity.ModifierGroupActivity
import com.example.tridentmacbookpro.pickmelocals.activity.privacypolicyactivity.activity.PrivacyPolicyActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.CartFooterBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.OrderDetailsBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartFooterModel
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.model.DateModel
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SlotArrayModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FontCache
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Position 0 is the header, positions 1 to n are order lines and position n+1 is the footer, where
 * n is the size of orderDetailModelAry. View types 0, 1 and 2 tell these apart.
 */
class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var date_recyclerview: RecyclerView? = null
    private var dialog: BottomSheetDialog? = null
    private var slot_recyclerview: RecyclerView? = null

    /**
     * Must be called before the adapter is attached, because getItemCount and onCreateViewHolder
     * read these lateinit fields and throw UninitializedPropertyAccessException when they are
     * unset. A MyPreferences wrapper is built here from the given context.
     */
    fun setData(
        cartModelAryList: CartModel, context: Context, fragmentActiv: FragmentActivity,
        mOutOfStockList: ArrayList<OutOfStockModel>
    ) {
        this.cartModelAryList = cartModelAryList
        this.mOutOfStockList = mOutOfStockList
        this.context = context
        this.fragmentActiv = fragmentActiv
        this.myPreference = MyPreferences(this.context)
    }

    /**
     * Host callback used by footer binding and its click handlers, so onTriggerTotalVal must be
     * called before the footer is first bound.
     */
    lateinit var obj: getTotalValues

    lateinit var context: Context
    lateinit var fragmentActiv: FragmentActivity
    lateinit var myPreference: MyPreferences
    fun onTriggerTotalVal(obj: getTotalValues) {
        this.obj = obj
    }

    /**
     * getValues receives the shown total, already formatted as currency symbol, a space and two
     * decimals, and set to 0.00 when the total is negative. redeemed is called after points are
     * applied or removed or a coupon is cleared, so the host can rebuild the cart.
     */
    interface getTotalValues {
        fun getValues(cost: String)
        fun redeemed()
        fun isChooseDeliveryOption(option: Boolean)
    }

    lateinit var cartModelAryList: CartModel
    /**
     * A product whose id matches a ref_Product_Id here is flagged out of stock on its row,
     * whatever its other state.
     */
    private var mOutOfStockList = ArrayList<OutOfStockModel>()
    /**
     * View type ids: 0 for the header, 1 for an order line, 2 for the footer. getItemViewType and
     * onCreateViewHolder must use the same values.
     */
    var SECTION_ITEM = 0
        private set
    val ROW_ITEM = 1
    val FOOTER_ITEM = 2
    /**
     * Shared app-wide instance. Both holders read store, promotion, point and coupon state from
     * it, and write totals and the selected order line into it.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    /**
     * With 3 order lines, position 0 is the header, positions 1 to 3 are rows and position 4 (3 +
     * 1) is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return SECTION_ITEM
        else if (position == cartModelAryList.orderDetailModelAry.size + 1) return FOOTER_ITEM
        else return ROW_ITEM
    }

    /**
     * Two extra positions for the header and the footer, so an empty cart still shows both.
     */
    override fun getItemCount(): Int {
        return cartModelAryList.orderDetailModelAry.size + 2
    }

    /**
     * Holds the static header layout; onBindViewHolder binds nothing into it.
     */
    class SectionViewHolder(currencyView: View, var context: Context? = null) :
        RecyclerView.ViewHolder(currencyView) {


    }

    /**
     * Row and footer holders capture the context, activity and preferences given to setData.
     * cartAryCount is the line count when the holder is created, and the holder keeps that value
     * across later rebinds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SECTION_ITEM) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_cart_section, parent, false)
            return SectionViewHolder(currencyView = view)
        } else if (viewType == ROW_ITEM) {
            // The data-binding layouts are cast to their generated binding classes, so each layout
            // id must match its binding type.
            var orderDetailsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.row_cart_cell, parent,
                false
            ) as OrderDetailsBinding
            return RowViewHolder(
                orderDetailsBinding = orderDetailsBinding,
                context = this.context,
                fragmentActiv = this.fragmentActiv,
                pickMeLocals = this.pickMeLocals,
                cartAryCount = cartModelAryList.orderDetailModelAry.size,
                preference = myPreference
            )
        } else {
            var cartFooterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.row_cart_footer, parent,
                false
            ) as CartFooterBinding
            return FooterViewHolder(
                context = this.context,
                pickMeLocals = this.pickMeLocals,
                footerBinding = cartFooterBinding,
                fragmentActiv = this.fragmentActiv,
                preference = myPreference
            )
        }
    }

    /**
     * Row positions are shifted by one for the header. The footer's totalProdPrice is rounded
     * through Utils.setLastTwoDecimalvalues and written back into the shared footer model before
     * binding, so each rebind rounds the stored value again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RowViewHolder -> {
                val data = cartModelAryList.orderDetailModelAry.get(position - 1)
                holder.bind(orderDetails = data as OrderDetails)
            }
            is FooterViewHolder -> {
                val data = cartModelAryList.cartFooterModel
                data.totalProdPrice = Utils.setLastTwoDecimalvalues(data.totalProdPrice)
                holder.bind(footerModel = data)
            }
        }

    }

    /**
     * Inner class, so it can read the adapter's mOutOfStockList and myPreference.
     */
    inner class RowViewHolder(
        val orderDetailsBinding: OrderDetailsBinding,
        var context: Context? = null,
        var fragmentActiv: FragmentActivity? = null,
        var pickMeLocals: PickMeLocals? = null,
        var cartAryCount: Int,
        var preference: MyPreferences? = null
    ) : RecyclerView.ViewHolder(orderDetailsBinding.root) {
        fun bind(orderDetails: OrderDetails) {
            orderDetailsBinding.orderdetailsmodel = orderDetails
            // Applies the data binding immediately, before the direct view updates below.
            orderDetailsBinding.executePendingBindings()
            // Check Product Out of stock
            val pro = mOutOfStockList.firstOrNull { p ->
                p.ref_Product_Id == orderDetails.ref_Products_Id
            }

            // Out-of-stock label rule: shown when the product is in mOutOfStockList. Otherwise it
            // is shown when the product belongs to the store's happy-hour promotion and happy hour
            // is not enabled today. In every other case it follows isActive, hidden when the line
            // is active and shown when it is not.
            if (pro != null) {
                orderDetailsBinding.txtOutOfStock.visibility = View.VISIBLE
            } else {
                val storeModel = pickMeLocals!!.storeDetailModel
                // The happy-hour promotion is found by matching refPromoId against the store's
                // happy_Hour_Id. When nothing matches, only isActive decides.
                val happyHourModel =
                    pickMeLocals!!.nearMeModelArray.firstOrNull { m: NearModelNew ->
                        m.refPromoId == storeModel.happy_Hour_Id
                    }

                if (happyHourModel != null) {
                    val isAvailableHappyHour =
                        happyHourModel.productDetailsAry.any { r -> r.documentId == orderDetails.ref_Products_Id }

                    if (isAvailableHappyHour) {
                        if (storeModel.is_Happy_Hour_Enabled_Today) {
                            if (orderDetails.isActive) {
                                orderDetailsBinding.txtOutOfStock.visibility = View.GONE
                            } else {
                                orderDetailsBinding.txtOutOfStock.visibility = View.VISIBLE
                            }
                        } else {
                            orderDetailsBinding.txtOutOfStock.visibility = View.VISIBLE
                        }
                    } else {
                        if (orderDetails.isActive) {
                            orderDetailsBinding.txtOutOfStock.visibility = View.GONE
                        } else {
                            orderDetailsBinding.txtOutOfStock.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (orderDetails.isActive) {
                        orderDetailsBinding.txtOutOfStock.visibility = View.GONE
                    } else {
                        orderDetailsBinding.txtOutOfStock.visibility = View.VISIBLE
                    }
                }
            }

            // The promotion label appears only for lines that have a premier promotion applied.
            // requestLayout lets the background view resize to the changed content.
            if (!orderDetails.premier_Promo_Applied) {
                orderDetailsBinding.promotionTypeTxtVwCartCell.visibility = View.GONE
                orderDetailsBinding.cartBgViewCartCell.requestLayout()
            } else {
                orderDetailsBinding.promotionTypeTxtVwCartCell.visibility = View.VISIBLE
                orderDetailsBinding.cartBgViewCartCell.requestLayout()

                // Label color follows the promotion type. A type id outside these four leaves the
                // current text color as it is.
                if (orderDetails.ref_Promotion_Type_Id == PromotionTypeId.mixAndMatch) {
                    orderDetailsBinding.promotionTypeTxtVwCartCell
                        .setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.mix_match_offer
                            )
                        )
                } else if (orderDetails.ref_Promotion_Type_Id == PromotionTypeId.buy1Get1) {
                    orderDetailsBinding.promotionTypeTxtVwCartCell
                        .setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.b1g1_offer
                            )
                        )
                } else if (orderDetails.ref_Promotion_Type_Id == PromotionTypeId.dealOffer) {
                    orderDetailsBinding.promotionTypeTxtVwCartCell
                        .setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.deal_offer
                            )
                        )
                } else if (orderDetails.ref_Promotion_Type_Id == PromotionTypeId.comboOffer) {
                    orderDetailsBinding.promotionTypeTxtVwCartCell
                        .setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.combo_offer
                            )
                        )
                }
            }

            // Price example: a fare of 12.5 is formatted with Locale.US to "12.50" and shown after
            // the currency symbol and a space. Locale.US keeps the decimal point whatever the
            // device locale is.
            val symbol: String? = myPreference.currencySymbol
            val price: String =
                String.format(Locale.US, "%.2f", orderDetails.ref_Order_Total_Fare)
            val pri: String = symbol + " " + price
            orderDetailsBinding.productPriceTxtVwCartCell.setText(pri)

            // Quantity example: 3 gives "3 x ", which splits on spaces into ["3", "x", ""].
            // parts[0] is the count and parts[1] is the "x", and the trailing space guarantees
            // that parts[1] exists.
            val product_count = "" + orderDetails.no_Of_Order + " x "
            val SearchSt = " "
            val StartIndex = 0
            val parts: List<String> =
                SpannableStringBuilder(product_count).split(SearchSt)
            val count: String = parts[0]
            val x: String = parts[1]

            // Pixel sizes from dimension resources feed the AbsoluteSizeSpans, so the count and
            // the "x" can be sized separately.
            val product_count_dimension =
                context!!.resources.getDimensionPixelSize(R.dimen.product_count_cart)
            val product_count_x_dimension =
                context!!.resources.getDimensionPixelSize(R.dimen.product_count_x_cart)

            val spannableCount= SpannableString(count)
            spannableCount.setSpan(R.string.OpenSansSemiBold,StartIndex,count.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // Both pieces use the same color; only their size spans differ.
            spannableCount.setSpan(ForegroundColorSpan(
                ResourcesCompat.getColor(
                    context!!.resources,
                    R.color.Grey_Nero, null
                )
            ), 0, count.length, 0)

            spannableCount.setSpan(AbsoluteSizeSpan(product_count_dimension),StartIndex,count.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val spannablex= SpannableString(x)
            spannablex.setSpan(R.string.OpenSansLight,StartIndex,x.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            spannablex.setSpan(ForegroundColorSpan(
                ResourcesCompat.getColor(
                    context!!.resources,
                    R.color.Grey_Nero, null
                )
            ), 0, x.length, 0)
            spannablex.setSpan(AbsoluteSizeSpan(product_count_x_dimension),StartIndex,x.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // TextUtils.concat keeps each piece's spans and joins them as "count x" with one space
            // between.
            val cs = TextUtils.concat(spannableCount, " ", spannablex)
            orderDetailsBinding.productCountTxtVwCartCell.setText(cs)

            // Product Modifier
            if (orderDetails.product_Modifier_Name.toString().trim().isNotEmpty()) {
                // A non-blank modifier name replaces the product's display name on the row.
                orderDetailsBinding.productNameTxtVwCartCell.setText(orderDetails.product_Modifier_Name)
            } else {
                orderDetailsBinding.productNameTxtVwCartCell.setText(orderDetails.ref_Products_Display_Name)
            }

            // Tapping the row opens an edit screen chosen by line type: deal offers, store type 2,
            // or ordinary products. The line is handed over through shared PickMeLocals fields, so
            // they are set before startActivity.
            orderDetailsBinding.relMoveToCart.setOnClickListener {

                if (orderDetails.ref_Promotion_Type_Id == PromotionTypeId.dealOffer) {
                    pickMeLocals = PickMeLocals.getInstance()
                    pickMeLocals!!.dealModl = orderDetails.dealProductDetails
                    val intent: Intent = Intent(
                        context,
                        DealOfferDetailActivity::class.java
                    )
                    intent.putExtra(
                        Constant.currentActivity,
                        Constant.cartfragment
                    )
                    intent.putExtra(Constant.cartCount, cartAryCount)
                    intent.putExtra(Constant.cartTempCount, orderDetails.no_Of_Order)
                    // The saved copy of the line is looked up in preferences by product id. first
                    // throws NoSuchElementException when no saved line matches.
                    val productDetails =
                        preference!!.orderDetails.first { m ->
                            m.ref_Products_Id == orderDetails.ref_Products_Id
                        }

                    pickMeLocals!!.orderDetails = productDetails
                    context!!.startActivity(intent)
                } else if (orderDetails.storeType == 2) {
                    val intent: Intent = Intent(
                        context,
                        ModifierGroupActivity::class.java
                    )
                    intent.putExtra(Constant.isCart, 2)
                    pickMeLocals!!.orderDetails = orderDetails
                    pickMeLocals?.productDetails = orderDetails.ProductDetails
                    context?.startActivity(intent)

                } else {

                    val intent: Intent = Intent(
                        context,
                        AddProductDetailActivity::class.java
                    )
                    intent.putExtra(
                        Constant.currentActivity,
                        Constant.cartfragment
                    )
                    intent.putExtra(Constant.cartCount, cartAryCount)
                    intent.putExtra(Constant.cartTempCount, orderDetails.no_Of_Order)
                    // Ordinary products are matched by documentId instead of product id, so lines
                    // that share a product id but have different documentId values resolve to
                    // their own saved copy. first throws NoSuchElementException when nothing
                    // matches.
                    val productDetails =
                        preference!!.orderDetails.first { p ->
                            p.documentId == orderDetails.documentId
                        }

                    pickMeLocals!!.orderDetails = productDetails
                    pickMeLocals?.productDetails = productDetails.ProductDetails
                    context!!.startActivity(intent)
                }
            }
        }
    }

    /**
     * Renders totals and fees, wires the coupon, points and delivery-slot actions, and pushes the
     * shown total to the host through obj.
     */
    inner class FooterViewHolder(
        val pickMeLocals: PickMeLocals?,
        val footerBinding: CartFooterBinding,
        var context: Context? = null,
        var fragmentActiv: FragmentActivity? = null,
        var preference: MyPreferences? = null
    ) : RecyclerView.ViewHolder(footerBinding.root) {

        /**
         * Also called again from the clear-coupon handler to refresh this footer in place.
         */
        fun bind(footerModel: CartFooterModel) {
            footerBinding.cartfootermodel = footerModel
            // Delivery: the product total is shown as it is, or as 0.00 when negative, and the
            // delivery fee gets its own line. totalProductPrice stores the formatted total even
            // when the label shows 0.00, so a total of -1.5 is stored as -1.50.
            if (pickMeLocals!!.deliveryOptionType == Constant.DELIVERY_OPTION) {
                val curLabelVal =
                    String.format(Locale.US, "%.2f", footerModel.deliveryFee)
                val deliVal: String = myPreference.currencySymbol + " " + curLabelVal

                val totalParseVal =
                    String.format(Locale.US, "%.2f", footerModel.totalProdPrice.toDouble())
                if (footerModel.totalProdPrice.toDouble() < 0.00) {
                    footerBinding.totalPriceTxtVwCartFooter.setText(myPreference.currencySymbol + " 0.00")
                    obj.getValues(myPreference.currencySymbol + " 0.00")
                } else {
                    footerBinding.totalPriceTxtVwCartFooter.setText(myPreference.currencySymbol + " " + totalParseVal)
                    obj.getValues(myPreference.currencySymbol + " " + totalParseVal)
                }
                pickMeLocals.totalProductPrice = totalParseVal.toDouble()
                // A zero fee is shown as green bold "FREE", with the typeface taken from
                // FontCache.
                if (footerModel.deliveryFee == 0.00) {
                    footerBinding.deliveryPriceTxtVwCartFooter.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.SavingsGreen
                        )
                    )
                    footerBinding.deliveryPriceTxtVwCartFooter.setText("FREE")
                    var font = context!!.getString(R.string.OpensansBold)
                    var tf = FontCache.getTypeface(font, context!!)
                    footerBinding.deliveryPriceTxtVwCartFooter.setTypeface(tf)
                } else {
                    // Computes the same total as the lines above before showing the fee amount, so
                    // both branches leave the total label and totalProductPrice equal.
                    val totalPriceVal: String =
                        String.format(
                            Locale.US,
                            "%.2f",
                            footerModel.totalProdPrice.toDouble()
                        )
                    if (footerModel.totalProdPrice.toDouble() < 0.00) {
                        footerBinding.totalPriceTxtVwCartFooter.setText(myPreference.currencySymbol + " 0.00")
                        obj.getValues(myPreference.currencySymbol + " 0.00")
                    } else {
                        footerBinding.totalPriceTxtVwCartFooter.setText(myPreference.currencySymbol + " " + totalPriceVal)
                        obj.getValues(myPreference.currencySymbol + " " + totalPriceVal)
                    }
                    footerBinding.deliveryPriceTxtVwCartFooter.setText(deliVal)
                    pickMeLocals.totalProductPrice = totalPriceVal.toDouble()

                }
            } else if (pickMeLocals.deliveryOptionType == Constant.DELIVERY_PICKUP) {
                // Pickup: the delivery fee is subtracted from the product total, so 25.00 - 4.00
                // gives 21.00, and the fee line shows the pickup label. With neither option set,
                // the total label and totalProductPrice are left untouched.
                var mod = footerModel.totalProdPrice.toDouble() - footerModel.deliveryFee
                val totalModVal: String = String.format(Locale.US, "%.2f", mod)

                if (mod < 0.00) {
                    footerBinding.totalPriceTxtVwCartFooter.setText(myPreference.currencySymbol + " 0.00")
                    obj.getValues(myPreference.currencySymbol + " 0.00")
                } else {
                    footerBinding.totalPriceTxtVwCartFooter.setText(myPreference.currencySymbol + " " + totalModVal)
                    obj.getValues(myPreference.currencySymbol + " " + totalModVal)
                }
                footerBinding.deliveryPriceTxtVwCartFooter.setText(Constant.DELIVERY_PICKUP)
                pickMeLocals.totalProductPrice = totalModVal.toDouble()
            }

            // Only a non-empty saved slot replaces the layout's default time label.
            if (preference!!.deliverySlotTime != "") {
                footerBinding.selectedTimeLblTxtVwCartFooter.setText(preference!!.deliverySlotTime)
            }

            // Coupons are allowed for any cart with more than one line. A single-line cart may
            // apply one only when CASH_TOTAL_AMT is 0.00; otherwise an alert is shown instead.
            footerBinding.promoCodeTxtVwCartFooter.setOnClickListener {
                if (cartModelAryList.orderDetailModelAry.size > 1) {
                    val intent = Intent(context, couponactivity::class.java)
                    context!!.startActivity(intent)
                } else {

                    if (pickMeLocals.CASH_TOTAL_AMT == 0.00) {
                        val intent = Intent(context, couponactivity::class.java)
                        context!!.startActivity(intent)
                    } else {
                        Utils.showAlertWithoutButton(
                            context!! as AppCompatActivity,
                            AlertTitle.appName,
                            "This cashback order does not qualify for applying coupon code. Please add more products to avail discount"
                        )
                    }
                }
            }

            // With a coupon code in shared state, the apply label shows the code and stops being
            // clickable. The clear button appears, and the discount row shows "- symbol value"
            // from the saved couponDiscountValue. Without a code, all of these are reset.
            if (pickMeLocals.appCouponCode.length > 0) {
                footerBinding.promoCodeImgVwCartFooter.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.promocode
                    )
                )
                footerBinding.promoCodeTxtVwCartFooter.setClickable(false)
                footerBinding.clearCouponButtonCart.setVisibility(View.VISIBLE)
                footerBinding.clearCouponButtonCart.setClickable(true)
                footerBinding.promoCodeTxtVwCartFooter.setText(pickMeLocals.appCouponCode)
                footerBinding.discountBgViewCartFooter.setVisibility(View.VISIBLE)
                val discountPriceValue =
                    "- " + preference!!.currencySymbol + " " + String.format(
                        Locale.US,
                        "%.2f", preference!!.couponDiscountValue
                    )

                footerBinding.discountPriceTxtVwCartFooter.setText(discountPriceValue)

            } else {
                footerBinding.promoCodeImgVwCartFooter.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.nocoupon
                    )
                )
                footerBinding.promoCodeTxtVwCartFooter.setClickable(true)
                footerBinding.clearCouponButtonCart.setVisibility(View.GONE)
                footerBinding.clearCouponButtonCart.setClickable(false)
                footerBinding.promoCodeTxtVwCartFooter.setText(context!!.resources.getText(R.string.ApplyPromoCode))
                footerBinding.discountBgViewCartFooter.setVisibility(View.GONE)
            }

            // Cashback fee row: shown only when both the cashback total and the cashback fee are
            // non-zero. The cashback amount views stay hidden in both branches, although their
            // text is filled in.
            val cashbackFee =
                String.format(
                    Locale.US,
                    "%.2f", pickMeLocals.cashBack_fee
                )
            val CASH_TOTAL_AMT = pickMeLocals.CASH_TOTAL_AMT

            if (CASH_TOTAL_AMT != 0.00 && pickMeLocals.cashBack_fee != 0.00) {
                footerBinding.cashbackfeeAmtViewCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeAmtAmttxtVwCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeAmtTxtVwCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeViewCartFooter.visibility = View.VISIBLE
                footerBinding.cashbackfeeTxtVwCartFooter.visibility = View.VISIBLE
                footerBinding.cashbackfee.visibility = View.VISIBLE
                footerBinding.cashbackfee.setText(preference!!.currencySymbol + " " + cashbackFee)
                footerBinding.cashbackfeeAmtAmttxtVwCartFooter.setText(preference!!.currencySymbol + " " + CASH_TOTAL_AMT)

            } else {
                footerBinding.cashbackfeeAmtViewCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeAmtAmttxtVwCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeAmtTxtVwCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeViewCartFooter.visibility = View.GONE
                footerBinding.cashbackfeeTxtVwCartFooter.visibility = View.GONE
                footerBinding.cashbackfee.visibility = View.GONE
            }

            // Bag and service fees follow the delivery-fee rule: 0.00 shows as green bold "FREE",
            // and any other value as the symbol plus two decimals.
            val bagFeeValue = String.format(Locale.US, "%.2f", footerModel.bagFee)
            val serviceFeeValue = String.format(Locale.US, "%.2f", footerModel.serviceFee)
            val bagFeeValued: String = preference!!.currencySymbol + " " + bagFeeValue
            val serviceFeeValued: String = preference!!.currencySymbol + " " + serviceFeeValue

            // Savings come from the shared savingsPrice, not from the footer model.
            val savingsSymbol = preference!!.currencySymbol
            val savingsPriceValues = String.format(Locale.US, "%.2f", pickMeLocals.savingsPrice)
            val savingsValue: String = savingsSymbol + " " + savingsPriceValues

            if (footerModel.serviceFee == 0.00) {
                footerBinding.servicePriceTxtVwCartFooter.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.SavingsGreen
                    )
                )
                footerBinding.servicePriceTxtVwCartFooter.setText("FREE")
                var font = context!!.getString(R.string.OpensansBold)
                var tf = FontCache.getTypeface(font, context!!)
                footerBinding.servicePriceTxtVwCartFooter.setTypeface(tf)
            } else {
                footerBinding.servicePriceTxtVwCartFooter.setText(serviceFeeValued)
            }

            if (footerModel.bagFee == 0.00) {
                footerBinding.bagPriceTxtVwCartFooter.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.SavingsGreen
                    )
                )
                footerBinding.bagPriceTxtVwCartFooter.setText("FREE")
                var font = context!!.getString(R.string.OpensansBold)
                var tf = FontCache.getTypeface(font, context!!)
                footerBinding.bagPriceTxtVwCartFooter.setTypeface(tf)
            } else {
                footerBinding.bagPriceTxtVwCartFooter.setText(bagFeeValued)
            }

            footerBinding.savingPriceTxtVwCartFooter.setText(savingsValue)

            // The points label is shown only when the order earns points; this block never hides
            // it.
            val pointsVal = footerModel.orderPoints
            if (pointsVal > 0) {
                footerBinding.points.visibility = View.VISIBLE
                footerBinding.totalPoints.visibility = View.VISIBLE
                footerBinding.totalPoints.setText("" + pointsVal + " " + context!!.getString(R.string.points))

            }

            // Redeem offer: shown when the customer has points and the store has the redeem system
            // enabled. The point balance is formatted as money with two decimals.
            if (footerModel.customerPoints > 0 && pickMeLocals.storeDetailModel.is_Point_Redeem_System_Available) {
                footerBinding.reedemText.visibility = View.VISIBLE
                footerBinding.reedemView.visibility = View.VISIBLE
                footerBinding.redeemBtn.visibility = View.VISIBLE
                footerBinding.questionImg.visibility = View.VISIBLE
                val customerPointsVal =
                    String.format(Locale.US, "%.2f", footerModel.customerPoints)

                footerBinding.reedemText.setText(
                    context!!.getString(R.string.you_can_redeem)
                            + " " + myPreference.currencySymbol
                            + " " + customerPointsVal + " " + context!!.getString(R.string.in_order)
                )
            } else {
                footerBinding.reedemText.visibility = View.GONE
                footerBinding.reedemView.visibility = View.GONE
                footerBinding.redeemBtn.visibility = View.GONE
                footerBinding.questionImg.visibility = View.GONE
            }

            // Once points are redeemed, the redeemed-amount row replaces the redeem offer.
            // Otherwise that row is hidden and the offer is shown again under the same rule as
            // above, so the two never appear together.
            if (footerModel.customerRedeemedPrice > 0) {
                val redeemedPriceValue =
                    String.format(Locale.US, "%.2f", footerModel.customerRedeemedPrice)
                footerBinding.spendSaveView.visibility = View.VISIBLE
                footerBinding.spendTxtVwCartFooter.visibility = View.VISIBLE
                footerBinding.redeemedCustomerTxt.visibility = View.VISIBLE
                footerBinding.spendRemoveTxtVwCartFooter.visibility = View.VISIBLE
                footerBinding.reedemView.visibility = View.GONE
                footerBinding.questionImg.visibility = View.GONE
                footerBinding.reedemText.visibility = View.GONE
                footerBinding.redeemBtn.visibility = View.GONE
                footerBinding.redeemedCustomerTxt.setText("-" + myPreference.currencySymbol + " " + redeemedPriceValue)

            } else {
                footerBinding.spendSaveView.visibility = View.GONE
                footerBinding.spendTxtVwCartFooter.visibility = View.GONE
                footerBinding.redeemedCustomerTxt.visibility = View.GONE
                footerBinding.spendRemoveTxtVwCartFooter.visibility = View.GONE
                if (footerModel.customerPoints > 0 && pickMeLocals.storeDetailModel.is_Point_Redeem_System_Available) {
                    footerBinding.reedemView.visibility = View.VISIBLE
                    footerBinding.questionImg.visibility = View.VISIBLE
                    footerBinding.reedemText.visibility = View.VISIBLE
                    footerBinding.redeemBtn.visibility = View.VISIBLE
                }
            }

            // Opens the redeem info page in PrivacyPolicyActivity with a "url" extra. Does nothing
            // when redeem_Url is empty.
            footerBinding.questionImg.setOnClickListener {
                if (pickMeLocals.redeem_Url != "") {
                    val intent = Intent(context, PrivacyPolicyActivity::class.java)
                    intent.putExtra("url", pickMeLocals.redeem_Url)
                    context!!.startActivity(intent)
                }
            }

            // Removing redeemed points zeroes both used values in shared state, then redeemed()
            // makes the host recalculate.
            footerBinding.spendRemoveTxtVwCartFooter.setOnClickListener {
                pickMeLocals.usedPointPrice = 0.00
                pickMeLocals.usedPointValue = 0.00
                obj.redeemed()
            }

            // Redeem caps the used amount at the current total. Example: a total of 8.00 with
            // 10.00 in points takes the else branch and uses 8.00, and with countryCodePointPrice
            // 0.05 the point value is 8.00 / 0.05 = 160.00. When the total covers all points, the
            // customer's whole customer_Point_Value is used.
            footerBinding.redeemBtn.setOnClickListener {

                if (pickMeLocals.totalProductPrice >= footerModel.customerPoints) {

                    val cPriceValue =
                        String.format(Locale.US, "%.2f", footerModel.customerPoints)
                    pickMeLocals.usedPointPrice = cPriceValue.toDouble()
                    val cPointParseVal =
                        String.format(
                            Locale.US,
                            "%.2f", pickMeLocals.customerShanredobj.customer_Point_Value!!
                        )
                    pickMeLocals.usedPointValue = cPointParseVal.toDouble()

                } else {

                    val cPriceValue =
                        String.format(Locale.US, "%.2f", pickMeLocals.totalProductPrice)
                    pickMeLocals.usedPointPrice = cPriceValue.toDouble()
                    var cPointParseVal =
                        String.format(
                            Locale.US,
                            "%.2f",
                            pickMeLocals.totalProductPrice / footerModel.countryCodePointPrice
                        )
                    pickMeLocals.usedPointValue = cPointParseVal.toDouble()
                    Log.d("customer points", "" + pickMeLocals.usedPointValue)
                }

                obj.redeemed()
            }

            // Clearing asks for confirmation first. The callback empties the coupon code, rebinds
            // this footer so the coupon views reset, then notifies the host.
            footerBinding.clearCouponButtonCart.setOnClickListener {
                Utils.showAlertWithButtoon(
                    context!! as AppCompatActivity,
                    AlertTitle.appName, AlertMessage.clearCoupon
                ) {
                    pickMeLocals.appCouponCode = ""
                    bind(footerModel)
                    obj.redeemed()
                }
            }

            // Delivery slot picker: dates for the next 30 days and the slots of the chosen date
            footerBinding.deliverySlotBgViewCartFooter.setOnClickListener {
                // Dialog state shared by the date and slot listeners below. chosenTimeStamp is the
                // chosen slot in epoch seconds and stays 0 while no slot has been resolved.
                var mChosenDateObj = Date()
                var dateInMonth = ""
                var chosenTimeStamp: Long = 0
                var chosenTimeStr: String? = ""
                var mChosenDate = 0
                var mChosenDateStr = ""
                var chosenMonthStr: String = ""
                var chosenYearStr: String = ""
                val mTimeList = java.util.ArrayList<DateModel>()
                // A new bottom sheet is built on every tap, and its views are looked up in the
                // inflated layout.
                val dialogView = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.fragment_delivery_slot, null)
                val dialog = BottomSheetDialog(context!!)
                dialog.setContentView(dialogView)
                val date_recyclerview = dialogView.findViewById<RecyclerView>(R.id.date_recyclerview)
                val slot_recyclerview = dialogView.findViewById<RecyclerView>(R.id.slot_recyclerview)
                val btnSlot = dialogView.findViewById<Button>(R.id.btn_slot)
                val time = dialogView.findViewById<TextView>(R.id.txt_time)
                val chooseTime = dialogView.findViewById<TextView>(R.id.choose_time)
                val txtNoSlots = dialogView.findViewById<TextView>(R.id.noSlot_txtVw)
                // The confirm button closes the sheet only after a slot has been resolved to a
                // timestamp.
                btnSlot.setOnClickListener {
                    if (chosenTimeStamp.compareTo(0) != 0) {
                        dialog.dismiss()
                    }
                }

                // Both the date strip and the slot strip scroll horizontally.
                date_recyclerview.setLayoutManager(
                    LinearLayoutManager(
                        context!!,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
                slot_recyclerview.setLayoutManager(
                    LinearLayoutManager(
                        context!!,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
                val textViewByIdmonth = dialogView.findViewById<TextView>(R.id.txt_month)

                val date: Date = Calendar.getInstance().getTime()

                // Slot times are parsed as the date, a space and the start time using this
                // pattern, so slot_Start_Time must be 12-hour text such as "05:30 PM". Any other
                // text makes parse throw ParseException. The date part uses the same dd-MMM-yyyy
                // form that sdfFormat produces.
                val formatter1 = SimpleDateFormat("dd-MMM-yyyy hh:mm a")

                val popularMovieList = ArrayList<DateModel>()
                val sdfDate = SimpleDateFormat("dd")
                val sdfFormat = SimpleDateFormat("dd-MMM-yyyy")
                val sdfmonth = SimpleDateFormat("MMM")
                val sdfyear = SimpleDateFormat("yyyy")
                // Weekday names are forced to English; the other formatters use the device's
                // default locale.
                val sdfDay = SimpleDateFormat("EEE", Locale.ENGLISH)
                val date3 = Calendar.getInstance()
                date3.time = date

                textViewByIdmonth.text = sdfmonth.format(date3.time)
                // End bound for the date list: 30 days from now.
                val toDate = Calendar.getInstance()
                toDate.add(Calendar.DATE, 30)

                dateInMonth = sdfFormat.format(date3.getTime()).toString()
                // Today is always the first entry and starts as the chosen date.
                val item1: DateModel = DateModel(
                    sdfDate.format(date3.time).toInt(),
                    sdfDay.format(date3.time),
                    date3.time,
                    sdfmonth.format(date3.time),
                    sdfyear.format(date3.time)
                )
                mChosenDate = item1.date
                mChosenDateStr = item1.day
                chosenMonthStr = item1.month
                chosenYearStr = item1.year
                popularMovieList.add(item1)

                // Adds one day at a time while the running date is before the end bound, so the
                // list runs from today to about 30 days ahead. Calendar.getTime returns a new Date
                // on each call, so every entry keeps its own date.
                while (date3.before(toDate)) {
                    date3.add(Calendar.DATE, +1)
                    val item2 = DateModel(
                        sdfDate.format(date3.time).toInt(),
                        sdfDay.format(date3.time),
                        date3.time,
                        sdfmonth.format(date3.time),
                        sdfyear.format(date3.time)
                    )
                    mChosenDate = item1.date
                    mChosenDateStr = item1.day
                    chosenMonthStr = item1.month
                    chosenYearStr = item1.year
                    popularMovieList.add(item2)
                }
                // Picking a date shows its month, recomputes that date's available slots and
                // replaces the slot adapter. The preselected slot is the saved
                // deliveryTimePosition; when that index is out of range, the first slot is used
                // and the saved index is reset to 0.
                val adapter = CalendarAdapter(popularMovieList, context)
                adapter.setOnItemClickListener(object : CalendarAdapter.ClickListener {
                    override fun onClick(obj: DateModel) {
                        textViewByIdmonth.text = obj.month.toString()
                        mChosenDate = obj.date
                        mChosenDateStr = obj.day
                        mChosenDateObj = obj.mdate
                        dateInMonth = sdfFormat.format(obj.mdate)
                        chosenMonthStr = obj.month.toString()
                        chosenYearStr = obj.year.toString()

                        // Passing the month lets filterSortTime drop slots that have already
                        // passed when the picked date is today.
                        val slotList = filterSortTime(obj.date.toString(), chosenMonthStr)

                        if (slotList.size > 0) {
                            txtNoSlots.visibility = View.INVISIBLE
                            time.visibility = View.VISIBLE
                            chooseTime.visibility = View.VISIBLE
                            slot_recyclerview.visibility = View.VISIBLE

                            if (slotList.size > preference!!.deliveryTimePosition) {
                                chosenTimeStr = slotList[preference!!.deliveryTimePosition].slot_Start_Time
                            } else {
                                print("Index Not Found")
                                preference!!.deliveryTimePosition = 0
                                chosenTimeStr = slotList[0].slot_Start_Time
                            }
                            val dateTime = formatter1.parse(dateInMonth + " " + chosenTimeStr)
                            mChosenDateObj = dateTime
                            chosenTimeStamp = mChosenDateObj.getTime() / 1000

                        } else {
                            txtNoSlots.visibility = View.VISIBLE
                            time.visibility = View.GONE
                            chooseTime.visibility = View.GONE
                            slot_recyclerview.visibility = View.INVISIBLE
                            chosenTimeStamp = 0
                            preference!!.deliveryTimePosition = 0
                        }

                        //Remove Unavailable Time
                        if (pickMeLocals.unavaiableSlot.size > 0) {
                            // Only the first entry of unavaiableSlot is removed from the list,
                            // matched against the slot_Start_Time text.
                            val mUnderMntTimeVal = pickMeLocals.unavaiableSlot.get(0)
                            slotList.removeAll { objc -> objc.slot_Start_Time!! == mUnderMntTimeVal }
                        }

                        val adapterSlot = SlotAdapter(slotList, context)
                        slot_recyclerview.setAdapter(adapterSlot)
                        adapterSlot.setOnItemClickListener(object : SlotAdapter.ClickListener {
                            override fun onClick(slotobj: SlotArrayModel) {
                                chosenTimeStr = slotobj.slot_Start_Time!!
                                val dateTime = formatter1.parse(dateInMonth + " " + chosenTimeStr)
                                mChosenDateObj = dateTime
                                chosenTimeStamp = mChosenDateObj.getTime() / 1000
                            }
                        })


                    }
                })

                // Initial slots: with saved calendar position 0, the first date (today) and its
                // month are used. Otherwise the saved position is passed as the day of month
                // together with an empty month string, which never equals today's month, so no
                // past-slot filtering is applied.
                val calenderDateStr: String
                val calenderMonthStr: String
                if (preference!!.deliveryCalenderPosition == 0) {
                    calenderDateStr = popularMovieList[0].date.toString()
                    calenderMonthStr = popularMovieList[0].month.toString()
                } else {
                    calenderDateStr = preference!!.deliveryCalenderPosition.toString()
                    calenderMonthStr = ""
                }
                val timeList = filterSortTime(calenderDateStr, calenderMonthStr)

                // Same preselection as in the date listener, with the same fallback to index 0.
                if (timeList.size > 0) {
                    txtNoSlots.visibility = View.INVISIBLE
                    time.visibility = View.VISIBLE
                    chooseTime.visibility = View.VISIBLE
                    slot_recyclerview.visibility = View.VISIBLE

                    if (timeList.size > preference!!.deliveryTimePosition) {
                        chosenTimeStr = timeList[preference!!.deliveryTimePosition].slot_Start_Time
                    } else {
                        print("Index Not Found")
                        preference!!.deliveryTimePosition = 0
                        chosenTimeStr = timeList[0].slot_Start_Time
                    }
                    val dateTime: Date = formatter1.parse(dateInMonth + " " + chosenTimeStr)
                    mChosenDateObj = dateTime
                    chosenTimeStamp = mChosenDateObj.getTime() / 1000
                } else {
                    txtNoSlots.visibility = View.VISIBLE
                    time.visibility = View.GONE
                    chooseTime.visibility = View.GONE
                    slot_recyclerview.visibility = View.INVISIBLE
                    chosenTimeStamp = 0
                    preference!!.deliveryTimePosition = 0
                }

                //Remove Unavailable Time
                if (pickMeLocals.unavaiableSlot.size > 0) {
                    var mUnderMntTimeVal: String = pickMeLocals.unavaiableSlot.get(0)
                    timeList.removeAll { objc -> objc.slot_Start_Time!! == mUnderMntTimeVal }
                }

                // Slot adapter and listener for the initial list. Tapping a slot parses it against
                // the currently chosen date.
                val adapterSlot = SlotAdapter(timeList, context)
                slot_recyclerview.setAdapter(adapterSlot)
                adapterSlot.setOnItemClickListener(object : SlotAdapter.ClickListener {
                    override fun onClick(slotobj: SlotArrayModel) {
                        chosenTimeStr = slotobj.slot_Start_Time!!
                        val dateTime: Date = formatter1.parse(dateInMonth + " " + chosenTimeStr)
                        mChosenDateObj = dateTime
                        chosenTimeStamp = mChosenDateObj.getTime() / 1000
                    }
                })
                // The date adapter is attached last, after the initial slot list is in place.
                date_recyclerview.setAdapter(adapter)
                adapter.notifyDataSetChanged()
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
        }

        /**
         * Returns the first slot group's slots sorted by 24-hour start time. When the given day
         * and month are today's, it also drops every slot that does not start more than one hour
         * from now. Throws when slotModelArray is empty or its first Slots list is null.
         */
        @Throws(ParseException::class)
        fun filterSortTime(
            chosendDateStr: String,
            chosenMonthStr: String
        ): MutableList<SlotArrayModel> {
            var timeList: MutableList<SlotArrayModel> =
                pickMeLocals!!.slotModelArray[0].Slots!!.toMutableList()
            // Sorting compares the 24-hour strings as text, which orders zero-padded "HH:mm"
            // values correctly, such as "09:00" before "13:30".
            if (timeList.size > 1) {
                timeList.sortBy { it.slot_Start_Time_24Hour }
            }

            //Remove Past Time if selected current date
            var pastTimeList: ArrayList<SlotArrayModel> = ArrayList<SlotArrayModel>()
            // Today's date is formatted as year-month-day and split on "-", so dateArr[2] is the
            // day and dateArr[1] the abbreviated month, in the same form as chosenMonthStr.
            val sdfFormat = SimpleDateFormat("yyyy-MMM-dd")
            val date = Date()
            val strDate: String = sdfFormat.format(date)
            val dateArr: Array<String> = strDate.split("-").toTypedArray()
            // The chosen day is zero-padded to match dateArr[2], so "5" becomes "05". Non-numeric
            // text throws NumberFormatException.
            val mSelecteddate = String.format(
                "%02d",
                chosendDateStr.toInt()
            )
            if (dateArr[2] == mSelecteddate && dateArr[1] == chosenMonthStr) {
                // Only the clock time is kept, then one hour is added. Example: at 14:20 the
                // cut-off is "15:20", so a "15:30" slot stays while "15:00" and "15:20" are
                // dropped.
                val mTimeFormat = SimpleDateFormat("HH:mm")
                val currentTime = mTimeFormat.parse(mTimeFormat.format(Date()))
                val mCurDateCalInstance: Calendar = Calendar.getInstance()
                mCurDateCalInstance.time = currentTime
                mCurDateCalInstance.add(Calendar.HOUR, 1)
                val mCurDateToCompare: String = mTimeFormat.format(mCurDateCalInstance.time)
                for (objTimeframe in timeList) {
                    val str1 = objTimeframe.slot_Start_Time_24Hour
                    val str2 = mCurDateToCompare

                    if (str1!!.compareTo(str2) > 0) {
                        pastTimeList.add(objTimeframe)
                    }
                }
                timeList = pastTimeList
            }

            return timeList
        }
    }


}
