/*
 * Merges freshly fetched product data into the saved order lines and, once every expected product
 * has arrived, rebuilds the cart screen. Each invoke adds one product to productDetailsList. It
 * copies that product's active flag, limits, markup and, for lines without modifiers, its prices
 * onto every order line whose product id matches. When the count of collected products equals the
 * count of order lines, the updated lines are saved to preferences and the view model is asked for
 * the cart list. An observer on cartModelListLiveData then fills the adapter, the 18+ notice, the
 * delivery toggle and the Proceed To Pay label.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity

import android.view.View

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter.CartAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

internal class ReloadCartCallback(private val productDetailsList: ArrayList<ProductDetails>,
      private val orderDetailsArray: ArrayList<OrderDetails>,
      private val activity: RestaurantCartActivity,) : (ProductDetails, String) -> Unit {

    override fun invoke(productDetails: ProductDetails, err: String) {
        // The product is counted even if no order line matches it, because the completion test
        // below compares only list sizes.
        productDetailsList.add(productDetails)
        for (i in orderDetailsArray.indices) {
            if (orderDetailsArray[i].ref_Products_Id.equals(productDetails.documentId)) {
                orderDetailsArray[i].isActive = productDetails.is_Active
                // Lines with a modifier group keep their stored prices. Only lines whose group is
                // null or empty take the product's actual and discounted price.
                if (orderDetailsArray[i].modifierGroup == null || orderDetailsArray[i].modifierGroup.size == 0) {
                    orderDetailsArray[i].ref_Products_Actual_Fare = productDetails.product_Actual_Price
                    orderDetailsArray[i].ref_Products_Discounted_Price = productDetails.product_Discounted_Price
                }
                orderDetailsArray[i].marked_Up_Price = productDetails.marked_Up_Price
                orderDetailsArray[i].marked_Up_Quantity = productDetails.marked_Up_Quantity

                orderDetailsArray[i].ref_Product_Add_Limit = productDetails.product_Add_Limit
                orderDetailsArray[i].ref_Products_Is_Discounted = productDetails.product_Is_Discounted
                orderDetailsArray[i].is_Marked_Up_Price_Enabled = productDetails.is_Marked_Up_Price_Enabled
                // Caps the ordered quantity at the add limit, where a limit of 0 means no cap. For
                // example, 5 ordered with a limit of 3 becomes 3, while 5 ordered with a limit of
                // 0 stays 5.
                if (orderDetailsArray[i].no_Of_Order > productDetails.product_Add_Limit && productDetails.product_Add_Limit != 0)
                    orderDetailsArray[i].no_Of_Order = productDetails.product_Add_Limit
            }
        }

        // Earlier calls only collect products and update lines. The call that makes the two counts
        // equal triggers the reload.
        if (orderDetailsArray.size == productDetailsList.size) {

            try {
                activity.noCartTxtVw.text =
                    activity.resources.getString(R.string.no_cart_found)

                // Persists the limits, flags and prices merged above into preferences.
                activity.myPreference.orderDetails = orderDetailsArray


                activity.cartViewModel!!.getCartList(
                    activity.pickMeLocals!!.exclude_Min_Order_Category_List, false
                )

                activity.mCateListName = activity.pickMeLocals!!.categoryArray

                activity.cartViewModel!!.cartModelListLiveData
                // A new observer is registered each time this branch runs. It fires for each cart
                // model the view model publishes while the activity is active.
                activity.cartViewModel!!.cartModelListLiveData.observe(
                    activity
                ) { cartModel: CartModel ->
                    activity.myPreference
                    // An empty order list only shows the no-cart label, leaving the adapter,
                    // toggle and price label untouched.
                    if (cartModel.orderDetailModelAry.size > 0) {
                        activity.myOrderList = cartModel.orderDetailModelAry
                        activity.pickMeLocals!!.is18AgeCate = false
                        var iS18AgeCate = false
                        // cateList can gather the same name several times, once for each order
                        // line in that category.
                        val cateList = ArrayList<String>()
                        // An order line counts as age-restricted when its category id appears in
                        // get18AgeCate(). The names of matching categories are found in
                        // mCateListName by documentId.
                        if (activity.pickMeLocals!!.get18AgeCate().size > 0) {
                            for (i in activity.myOrderList.indices) {
                                for (cate in activity.pickMeLocals!!.get18AgeCate()) {
                                    if (activity.myOrderList.get(i).ref_Category_Id.equals(cate)) {
                                        iS18AgeCate = true
                                        activity.pickMeLocals!!.is18AgeCate = true

                                        // Get categories list

                                        for (j in activity.mCateListName.indices) {
                                            if (cate.equals(activity.mCateListName.get(j).documentId)) {
                                                cateList.add(
                                                    activity.mCateListName.get(j)
                                                        .category_Name.toString()
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Alert for 18age category

                        if (iS18AgeCate) {

                            // LinkedHashSet drops repeated names but keeps the order in which they
                            // were first seen. The list's toString gives "[Beer, Wine]", and
                            // stripping the brackets leaves "Beer, Wine" for the message.
                            val uniqueStringSet: Set<String> =
                                LinkedHashSet(cateList)
                            val uniqueStringList =
                                ArrayList(uniqueStringSet)
                            val stringArr = uniqueStringList.toString()
                            var cateAlert = stringArr.replace("[", "")
                            cateAlert = cateAlert.replace("]", "")

                            val message =
                                "Age restricted items (including $cateAlert) are not for sale to anyone under the age of 18. You may need to provide a valid ID upon receiving your order."

                            activity.mTxt18AgeAlert.text = message
                            activity.mTxt18AgeAlert.visibility = View.VISIBLE
                        } else {
                            activity.mTxt18AgeAlert.visibility = View.GONE
                        }
                        activity.showNoCartLbl()
                        activity.hideNoCartLbl()
                        // A fresh adapter is built for each emitted cart model and is handed the
                        // activity's out-of-stock list.
                        activity.cartAdapter = CartAdapter()
                        activity.cartAdapter.setData(
                            cartModel,
                            activity,
                            activity,
                            activity.mOutOfStockList
                        )
                        val deliverOptionTest =
                            activity.pickMeLocals!!.deliveryOptionType
                        // The toggle follows the saved delivery type only when the emission did
                        // not come from a segmented-button click. DELIVERY_OPTION selects position
                        // 0 and any other non-empty type selects 1. An empty type leaves the
                        // toggle as it is.
                        if (deliverOptionTest.isNotEmpty()) {
                            if (!cartModel.isSegmentedButtonClicked) {
                                if (deliverOptionTest == Constant.DELIVERY_OPTION)
                                    activity.mToggleDeliveryOption.setPosition(
                                        0,
                                        false
                                    )
                                else
                                    activity.mToggleDeliveryOption.setPosition(
                                        1,
                                        false
                                    )
                            }

                        }

                        activity.cartAdapter.onTriggerTotalVal(activity)

                        activity.cartRecyclerView.adapter =
                            activity.cartAdapter

                        val cartFooterModel = cartModel.cartFooterModel
                        val totalProdPrice = cartFooterModel.totalProdPrice

                        val token =
                            activity.resources.getString(R.string.ProceedToPay)
                        // A negative app-wide total shows "0.00" after the currency. Otherwise the
                        // footer's totalProdPrice is formatted by Utils.setLastTwoDecimalvalues.
                        if (activity.pickMeLocals!!.totalProductPrice < 0) {
                            activity.proceedToPayTxtVw
                                .text =
                                token + " " + cartFooterModel.productCurrency + "0.00"
                        } else {
                            activity.proceedToPayTxtVw
                                .text = token + " " + cartFooterModel
                                .productCurrency + Utils
                                .setLastTwoDecimalvalues(totalProdPrice)
                        }
                        // The reload flag is cleared only after the cart has been rebuilt from a
                        // non-empty list. An empty list leaves it set.
                        activity.pickMeLocals!!.IS_CART_RELOAD = false
                    } else {
                        activity.showNoCartLbl()
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while setting up the reload are only printed, so the screen
                // stays as it was.
                e.printStackTrace()
            }
        }
    }
}
