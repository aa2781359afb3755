/*
 * Merges freshly fetched product data into the cart's saved order lines, then loads and renders
 * the cart once every product has arrived. Each invocation records one product and refreshes the
 * matching order lines' active flag, prices, mark-up fields and add limit. It also clamps each
 * matching line's quantity to that limit. When the number of received products equals the number
 * of order lines, the lines are saved to preferences, the cart list is requested from the view
 * model and its LiveData is observed. handleCartModel then builds the age-restriction notice, a
 * new CartAdapter, the delivery toggle position and the pay button total.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter.CartAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * The two lists are held through shared references, so every invocation appends to and updates the
 * same arrays. All products of a cart have to share the same two lists.
 */
internal class ProductDetailsCallback(private val productDetailsList: Ref.ObjectRef<ArrayList<ProductDetails>>,
                                      private val getOrderDetailsArray: Ref.ObjectRef<ArrayList<OrderDetails>>,
                                      private val cartFragment: CartFragment)

    : (ProductDetails, String) -> Unit {

    /**
     * Completion is judged by count only. Each call appends one product whatever its id, so the
     * cart loads as soon as as many products have arrived as there are order lines.
     */
    override fun invoke(productDetails: ProductDetails, err: String) {
        productDetailsList.element.add(productDetails)
        for(i in 0..getOrderDetailsArray.element.size-1){
            // Every order line whose product id matches is updated, not just the first one.
            if(getOrderDetailsArray.element[i].ref_Products_Id == productDetails.documentId){
                getOrderDetailsArray.element[i].isActive=productDetails.is_Active

                // Base fares are copied only for lines without modifier groups. Lines that have
                // modifiers keep the fares already stored on them.
                if(getOrderDetailsArray.element[i].modifierGroup==null || getOrderDetailsArray.element[i].modifierGroup.size==0) {
                    getOrderDetailsArray.element[i].ref_Products_Actual_Fare = productDetails.product_Actual_Price
                    getOrderDetailsArray.element[i].ref_Products_Discounted_Price = productDetails.product_Discounted_Price
                }

                getOrderDetailsArray.element[i].marked_Up_Price = productDetails.marked_Up_Price

                getOrderDetailsArray.element[i].marked_Up_Quantity = productDetails.marked_Up_Quantity
                getOrderDetailsArray.element[i].ref_Product_Add_Limit = productDetails.product_Add_Limit
                getOrderDetailsArray.element[i].ref_Products_Is_Discounted = productDetails.product_Is_Discounted
                getOrderDetailsArray.element[i].is_Marked_Up_Price_Enabled = productDetails.is_Marked_Up_Price_Enabled

                // A limit of 0 skips clamping. For example, no_Of_Order 5 with product_Add_Limit 3
                // becomes 3, while with a limit of 0 it stays 5.
                if(getOrderDetailsArray.element[i].no_Of_Order > productDetails.product_Add_Limit && productDetails.product_Add_Limit != 0) {
                    getOrderDetailsArray.element[i].no_Of_Order = productDetails.product_Add_Limit
                }
            }
        }

        // all products of the cart have been fetched
        if(getOrderDetailsArray.element.size==productDetailsList.element.size){
            // Any exception in these steps, for example requireContext throwing on a detached
            // fragment, is logged and the remaining steps are skipped.
            try {
            cartFragment.noCartTxtVw.text = cartFragment.requireContext().resources.getString(R.string.no_cart_found)
            // The merged order lines are persisted before the cart list is requested from the view
            // model.
            cartFragment.myPreference.orderDetails = getOrderDetailsArray.element
                cartFragment.cartViewModel!!.getCartList(cartFragment.pickMeLocals!!.exclude_Min_Order_Category_List,false)
                // mCateListName is set here, before the observer is registered, because
                // handleCartModel reads it to name age-restricted categories.
                cartFragment.mCateListName = cartFragment.pickMeLocals!!.categoryArray
                // A new observer is registered on each completed load, with the fragment as
                // lifecycle owner. LiveData delivers the current value, if there is one, right
                // away, and keeps delivering updates until the fragment is destroyed.
                cartFragment.cartViewModel!!.cartModelListLiveData.observe(cartFragment, Observer { value -> handleCartModel(cartFragment, value) })
            } catch (e:Exception) {
                Log.e("ProductDetailsCallback", "Unable to load cart list", e)
            }
        }
    }

    /**
     * Renders one CartModel emission. An empty orderDetailModelAry only shows the no-cart label.
     */
    private fun handleCartModel(cartFragment: CartFragment, it: CartModel) {
        cartFragment.myPreference
        if (it.orderDetailModelAry.size > 0) {
            cartFragment.myOrderList = it.orderDetailModelAry
            // The flag is reset first so that it reflects only the current order list.
            cartFragment.pickMeLocals!!.is18AgeCate = false
            var is18yrsAscCate = false
            var nameList: ArrayList<String> = ArrayList()
            // For each order whose category id is in the age-restricted list, the names of the
            // matching categories in mCateListName are collected. An order can add the same name
            // more than once.
            if (cartFragment.pickMeLocals!!.get18AgeCate().size > 0) {
                for (order in cartFragment.myOrderList) {
                    for (id in cartFragment.pickMeLocals!!.get18AgeCate()) {
                        if (order.ref_Category_Id == id) {
                            cartFragment.pickMeLocals!!.is18AgeCate = true
                            is18yrsAscCate = true
                            for (index1 in 0..cartFragment.mCateListName.size - 1) {
                                if(id == cartFragment.mCateListName[index1].documentId){
                                    nameList.add(cartFragment.mCateListName[index1].category_Name)
                                }
                            }
                        }
                    }
                }
            }

            if (is18yrsAscCate) {
                // LinkedHashSet drops repeated names and keeps them in first-seen order, and the
                // brackets of the list's toString are then removed. For example, [A, B, A] becomes
                // "A, B".
                val uniqueNamesArray = ArrayList<String>(LinkedHashSet<String>(nameList)).toString()
                var changedNames = uniqueNamesArray.replace("[","")
                changedNames = changedNames.replace("]","")
                var nameOfCateString = "Age restricted items (including "+ changedNames +") are not for sale to anyone under the age of 18. You may need to provide a valid ID upon receiving your order."
                cartFragment.mTxt18AgeAlert.text = nameOfCateString
                cartFragment.mTxt18AgeAlert.visibility = View.VISIBLE
            }else{
                cartFragment.mTxt18AgeAlert.visibility = View.GONE
            }

            cartFragment.showNoCartLbl()
            cartFragment.hideNoCartLbl()

            // A new adapter is created on every emission and given the out-of-stock list.
            cartFragment.cartAdapter = CartAdapter()

            cartFragment.cartAdapter!!.setData(it, cartFragment.requireActivity(), cartFragment.requireActivity(), cartFragment.mOutOfStockList)


            // The toggle is synced from the stored delivery option only when an option is stored
            // and the emission did not come from the segmented button. DELIVERY_OPTION selects
            // position 0, and any other value selects position 1.
            if (cartFragment.pickMeLocals!!.deliveryOptionType.isNotEmpty() && !it.isSegmentedButtonClicked) {
                if (cartFragment.pickMeLocals!!.deliveryOptionType == Constant.DELIVERY_OPTION) {
                    cartFragment.mToggleDeliveryOption.setPosition(0, false)
                } else {
                    cartFragment.mToggleDeliveryOption.setPosition(1, false)
                }
            }

            cartFragment.cartAdapter!!.onTriggerTotalVal(cartFragment)
            cartFragment.cartRecyclerView.adapter = cartFragment.cartAdapter
            // setting Total Product Price
            val totalPrice = it.cartFooterModel.totalProdPrice
            val proceedToPayLabel = cartFragment.resources.getString(R.string.ProceedToPay)
            // The check reads the app-wide totalProductPrice, while the amount shown is the
            // footer's totalProdPrice. A negative app-wide total shows 0.00; otherwise the footer
            // total is formatted to two decimals.
            if(cartFragment.pickMeLocals!!.totalProductPrice<0.0){
                cartFragment.proceedToPayTxtVw.text = proceedToPayLabel + " " + it.cartFooterModel.productCurrency + "0.00"
            }else {
                cartFragment.proceedToPayTxtVw.text = proceedToPayLabel + " " + it.cartFooterModel.productCurrency + Utils.setLastTwoDecimalvalues(totalPrice)
            }
            // The reload flag is cleared only after a non-empty cart has been rendered.
            cartFragment.pickMeLocals!!.IS_CART_RELOAD = false
        } else {
            cartFragment.showNoCartLbl()
        }
    }
}
