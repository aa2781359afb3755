/*
 * Handles the result string of a coupon-removal step for the cart footer. Only when the string
 * equals Constant.okay does it reset the footer to its no-coupon state, recompute the total
 * without any discount and clear every stored coupon field. The holder supplies the views,
 * context, shared pickMeLocals object and preferences. All of these are dereferenced with !!, so
 * they must be set before the callback runs.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartFooterModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import java.util.Locale
import org.json.JSONObject

class CouponAppliedCallback(
    private val holder: CartAdapter.FooterViewHolder,
    private val footerModel: CartFooterModel,
    private val adapter: CartAdapter
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        if (it == Constant.okay) {
            holder.footerBinding.promoCodeImgVwCartFooter.setImageDrawable(
                ContextCompat.getDrawable(holder.context!!, R.drawable.nocoupon)
            )
            holder.footerBinding.promoCodeTxtVwCartFooter.isClickable = true
            holder.footerBinding.clearCouponButtonCart.visibility = View.GONE
            holder.footerBinding.clearCouponButtonCart.isClickable = false
            holder.footerBinding.promoCodeTxtVwCartFooter.text =
                holder.context!!.resources.getText(R.string.ApplyPromoCode)
            holder.footerBinding.discountBgViewCartFooter.visibility = View.GONE
            // The total leaves out any discount: a subtotal of 10.50 plus a delivery fee of 2.00
            // plus a bag fee of 0.10 gives 12.60.
            val total =
                holder.pickMeLocals!!.subTotalPrice + footerModel.deliveryFee + footerModel.bagFee
            val decimalFormat = String.format(Locale.US, "%.2f", total)
            // A negative total is shown as 0.00 in both places.
            if (total < 0.0) {
                adapter.obj.getValues(adapter.myPreference.currencySymbol + " " + "0.00")
                holder.footerBinding.totalPriceTxtVwCartFooter.text =
                    footerModel.productCurrency + " " + "0.00"
            } else {
                adapter.obj.getValues(adapter.myPreference.currencySymbol + " " + decimalFormat)
                holder.footerBinding.totalPriceTxtVwCartFooter.text =
                    footerModel.productCurrency + " " + decimalFormat
            }
            holder.pickMeLocals!!.totalProductPrice = decimalFormat.toDouble()
            holder.pickMeLocals!!.appCouponId = ""
            holder.pickMeLocals!!.appCouponCode = ""
            holder.preference!!.couponId = ""
            holder.preference!!.couponCode = ""
            holder.pickMeLocals!!.discountFare = 0.0
            holder.preference!!.couponDiscountValue = 0.0
            holder.preference!!.setCouponInfo(JSONObject(), holder.context!!)
            holder.pickMeLocals!!.setmyCoupon(CuponMasterModel())
            // This runs after all coupon fields are cleared, so whatever redeemed does sees the
            // coupon as gone.
            adapter.obj.redeemed()
        }
    }
}
