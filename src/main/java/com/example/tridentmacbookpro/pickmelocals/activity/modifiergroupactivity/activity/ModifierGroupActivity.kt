/*
 * Shows one product with its modifier groups, lets the user pick modifiers and a quantity, and
 * adds the product to the cart or updates an existing cart line through ModifierGroupViewModel.
 * Product, store, today's orders and cart data come from the PickMeLocals singleton, while the
 * currency symbol, user id and stored order come from MyPreferences. The adapter posts to
 * modifierGroupLiveData whenever a selection changes. That reruns setTotal, which recomputes the
 * unit price as the base price plus the selected modifier prices, and shows the quantity controls
 * only when every group meets its minimum. An add-to-cart tap passes the login check, then the
 * store-availability check, then proceedOrder's daily-limit check, then continueOrder's
 * minimum-selection check before the view model writes anything. Selections are stored on the
 * shared product object, so resetProduct clears them on back and after an add result.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.adapter.ActivityModifierRecyclerAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.viewmodel.ModifierGroupViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.viewmodel.ResultOf
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MoveToLogin
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ParseDouble
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory

import java.util.Locale

import kotlinx.android.synthetic.main.activity_modifier_group.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

@Suppress("DEPRECATION")
class ModifierGroupActivity:BaseActivity() {

    /**
     * Created in onCreate; its no_Of_Orders and orderTotalPrice are the quantity and total that
     * get written, so every price change below must keep them in step with the labels.
     */
    var modifierGroupViewModel: ModifierGroupViewModel? = null
    /**
     * The adapter posts to this when a selection changes; the value itself is ignored, because any
     * emission just reruns setTotal(true).
     */
    val modifierGroupLiveData:MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set by setTotal: it stays true only when every modifier group has at least
     * min_Selection_Count selected items, and it stays true when there are no groups at all.
     */
    var checkedSelectedValue:Boolean = true

    /**
     * Unit price including the selected modifiers; the plus and minus buttons multiply this by the
     * quantity.
     */
    var productPrice:Double = 0.0
    /**
     * Base unit price without modifiers (the discounted price when product_Is_Discounted is set);
     * setTotal adds modifier prices to this value.
     */
    var eachProductPrice:Double = 0.0
    
    var pickMeLocals: PickMeLocals?=null
    var myPreferences: MyPreferences?=null
   
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modifier_group)

        val modifierAdapter = ActivityModifierRecyclerAdapter()

        pickMeLocals = PickMeLocals.getInstance()

        // The value is 0 when the extra is missing, and 2 means an existing cart line is being
        // edited. It is null only without an intent, and a null value makes the add-to-cart tap do
        // nothing.
        val isCart = if(intent!=null){intent.getIntExtra(Constant.isCart,0)} else{null}

        myPreferences = MyPreferences(this@ModifierGroupActivity)
        
        val modifierGroup = pickMeLocals?.eachProducts?.modifierGroup
        // Requires eachProducts and its modifierGroup to be set before this screen opens; the
        // adapter gets a copy of the list, but the items are the same objects whose isSelected
        // flags setTotal reads.
        val productModifier = ArrayList(modifierGroup!!)
        
        modifierGroupViewModel = ViewModelProvider(this,ViewModelFactory.getInstance(this@ModifierGroupActivity)!!).get(ModifierGroupViewModel::class.java)

        if (productModifier.isNotEmpty()){
            txt_additional.visibility = View.VISIBLE
            modifierAdapter.setData(productModifier, myPreferences?.currencySymbol!!,this,modifierGroupLiveData)
            recyclerview.adapter = modifierAdapter
            recyclerview.isNestedScrollingEnabled = false
        }else{
            txt_additional.visibility = View.GONE
        }
        
        product_name.text = pickMeLocals?.eachProducts?.product_Name

        // For example, a discounted price of 4.50 against an actual price of 6.00 sets both prices
        // to 4.50 and shows the currency symbol, two spaces, then "4.50".
        if(pickMeLocals?.eachProducts!!.product_Is_Discounted){
            productPrice = pickMeLocals?.eachProducts!!.product_Discounted_Price
            eachProductPrice = pickMeLocals?.eachProducts!!.product_Discounted_Price
            txt_price.text = myPreferences?.currencySymbol +"  "+ String.format(Locale.US,"%.2f",pickMeLocals?.eachProducts?.product_Discounted_Price)
        }else{
            productPrice = pickMeLocals?.eachProducts!!.product_Actual_Price
            eachProductPrice = pickMeLocals?.eachProducts!!.product_Actual_Price
            txt_price.text = myPreferences?.currencySymbol +"  "+ String.format(Locale.US,"%.2f",pickMeLocals?.eachProducts?.product_Actual_Price)
        }
        // Starts the total at one unit, so an add made without touching the quantity sends the
        // unit price.
        modifierGroupViewModel?.orderTotalPrice = productPrice
        txt_content.text = pickMeLocals?.eachProducts?.product_Description

        productPrice_textVw_poaddProductDetail.text = myPreferences?.currencySymbol+" "+ String.format(Locale.US,"%.2f",productPrice)


        modifierGroupLiveData.observe(this, { setTotal(true) })

        // When editing, the existing line's quantity is copied to the view model before
        // setTotal(true). For example, a unit price of 5.00 with selected modifiers of 1.00 and
        // 1.00 and a quantity of 3 gives 7.00 × 3 = 21.00.
        if (isCart != null && isCart == 2) {
            delete.visibility = View.VISIBLE
            modifierGroupViewModel!!.no_Of_Orders = pickMeLocals!!.orderDetails.no_Of_Order
            quantity_txtVw_addProductDetail.text = "${pickMeLocals!!.orderDetails.no_Of_Order}"
            setTotal(true)
            special_instruction_edt.setText(pickMeLocals!!.orderDetails.special_Instruction)
        } else {
            // For a new add, setTotal(false) only toggles the quantity controls and leaves the
            // base price shown above.
            setTotal(false)
            delete.visibility = View.GONE
        }

        delete.setOnClickListener {
            val id = myPreferences!!.orderId
            // Removing the last item of a stored order clears the whole cart
            if (myPreferences!!.orderDetails.size == 1 && id!!.isNotEmpty()) {
                Utils.showAlertWithButtoon(this@ModifierGroupActivity, AlertTitle.appName, AlertMessage.clearSpecificCart) {
                    if (it == Constant.okay) {
                        ProgressDialog.setDialog(this@ModifierGroupActivity)
                        // Checks the remote order status first, and deletes the cart from the
                        // database only while it is still addedToCart. In every branch, including
                        // a failed delete, the local cart is cleared and the screen closes.
                        FirebaseGetData.getInstance().fetchCustomerOrdersstatus(id){ orderStatusId, _ ->
                            if(orderStatusId==MDOrderStatusId.addedToCart){
                                modifierGroupViewModel!!.deleteCartFromDatabase{response, _ ->
                                    if(response==Constant.success){
                                        val bundle = Bundle()
                                        bundle.putString("Action",FirebaseAnalyticsId.clearCart)
                                        bundle.putString("UserId",myPreferences!!.getString(MyPreferences.userID))
                                        ProgressDialog.closeDialog()
                                        deleteCart()
                                        finish()
                                    }else{
                                        ProgressDialog.closeDialog()
                                        deleteCart()
                                        finish()
                                    }
                                }
                            }else{
                                ProgressDialog.closeDialog()
                                deleteCart()
                                finish()
                            }
                        }

                    }
                }
            } else {
                // Other lines remain in the cart, so only this order-detail line is removed.
                Utils.showAlertWithButtoon(this@ModifierGroupActivity, AlertTitle.appName, AlertMessage.clearSpecificCart) {
                    if (it == Constant.okay) {
                        val bundle = Bundle()
                        bundle.putString("Action",FirebaseAnalyticsId.clearCart)
                        bundle.putString("UserId",myPreferences!!.getString(MyPreferences.userID))
                        deleteProducts()
                    }
                }
            }
        }

        // The view model needs the product and the preferences before any add or update tap
        // reaches it.
        modifierGroupViewModel?.productDetails = pickMeLocals?.eachProducts!!
        modifierGroupViewModel?.setPreference(myPreferences!!)
        addToCartBg_view_poaddProductDetail.setOnClickListener {
            val userId: String = myPreferences!!.getString(MyPreferences.userID)!!
            // A blank user id opens the login sheet instead of ordering.
            if (userId.trim().isNotEmpty()) {
                // Ordering goes ahead when the store is available, or when it is offline but
                // accepts offline orders; otherwise the store's own offline text is shown.
                if(pickMeLocals!!.storeDetailModel.store_Availability_Status){
                    if (isCart != null) {
                        proceedOrder(isCart)
                    }
                }else{
                    if (pickMeLocals!!.storeDetailModel.is_Store_Accept_Order_In_Offline){
                        if (isCart != null) {
                            proceedOrder(isCart)
                        }
                    }else{
                        Utils.ShowBottomSheet(this@ModifierGroupActivity,AlertTitle.appName,pickMeLocals!!.storeDetailModel.store_Offline_Text)
                    }
                    
                }
            } else {
                MoveToLogin.ShowBottomSheet(this@ModifierGroupActivity,this@ModifierGroupActivity.resources.getString(R.string.ordering))
            }
        }
        back_imageVw_offerDetail.setOnClickListener {
            resetProduct()
            finish()
        }

       modifierGroupViewModel?.addProductResponse?.observe(this,{ result ->
            when (result) {
                is ResultOf.Success -> {
                    resetProduct()
                    finish()
                }
                is ResultOf.Failure -> {
                    // On failure the screen stays open until the sheet is cancelled, and only then
                    // are the selections reset and the screen closed.
                    Utils.ShowBottomSheet(this@ModifierGroupActivity, AlertTitle.appName, result.message!!).setOnCancelListener {
                        resetProduct()
                        finish()
                    }
                }
                else -> {}
            }
        })

        // Applied once here and again whenever an outOfStock event arrives.
        outOfStockView()

        plusBtn_textVw_addProductDetail.setOnClickListener {
            // The quantity label is the source of truth for the count. For example, with the label
            // at "2" and productPrice 7.25, the label becomes 3, the total becomes 21.75 after
            // ParseDouble.getTwoPointDecimal, and the view model count becomes 3.
            val quantity = quantity_txtVw_addProductDetail.text.toString().toInt()
            quantity_txtVw_addProductDetail.text  = "${quantity.plus(1)}"
            val total = ParseDouble.getTwoPointDecimal(productPrice * quantity_txtVw_addProductDetail.text.toString().toDouble())
            val totalText = total.toString()
            modifierGroupViewModel!!.no_Of_Orders = quantity_txtVw_addProductDetail.text.toString().toInt()
            modifierGroupViewModel!!.orderTotalPrice = total
            productPrice_textVw_poaddProductDetail.text = "${myPreferences!!.currencySymbol} ${Utils.setLastTwoDecimalvalues(totalText)}"
        }

        minusBtn_textVw_addProductDetail.setOnClickListener {
            val quantity = quantity_txtVw_addProductDetail.text.toString().toInt()
            // The quantity never drops below 1.
            if (quantity != 1) {
                quantity_txtVw_addProductDetail.text = "${quantity.minus(1)}"
                val total = ParseDouble.getTwoPointDecimal(productPrice * quantity_txtVw_addProductDetail.text.toString().toDouble())
                modifierGroupViewModel!!.no_Of_Orders = quantity_txtVw_addProductDetail.text.toString().toInt()
                modifierGroupViewModel!!.orderTotalPrice = total
                val totalText = total.toString()
                productPrice_textVw_poaddProductDetail.text = "${myPreferences!!.currencySymbol} ${Utils.setLastTwoDecimalvalues(totalText)}"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids a second registration when onStart runs again after onStop;
        // unregistering happens only in onDestroy, so events still arrive while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


   fun outOfStockView(){
        // Looks for an out-of-stock entry whose ref_Product_Id matches this product's documentId.
        val outOfStockProducts = pickMeLocals!!.outOfStockArray.filter { it.ref_Product_Id==pickMeLocals!!.eachProducts?.documentId }.firstOrNull()

        // Blocked only when the product is in the out-of-stock list and marked unavailable
        if(outOfStockProducts!=null&&!pickMeLocals!!.eachProducts!!.is_Stock_Available){
            addToCartTitle_textVw_poaddProductDetail.text = this.resources.getString(R.string.out_of_stock)
            addToCartTitle_textVw_poaddProductDetail.setTextColor(this.resources.getColor(R.color.white))
            addToCartBg_view_poaddProductDetail.setBackgroundColor(this.resources.getColor(R.color.out_of_stock_color))
            productPrice_textVw_poaddProductDetail.visibility = View.GONE
            // Marks the add-to-cart view not clickable so taps on it stop reaching its listener
            // while the product is out of stock.
            addToCartBg_view_poaddProductDetail.isClickable = false
        }else{
            addToCartTitle_textVw_poaddProductDetail.setTextColor(this.resources.getColor(R.color.Grey_Nero))
            productPrice_textVw_poaddProductDetail.visibility = View.VISIBLE
            addToCartBg_view_poaddProductDetail.isClickable = true
            addToCartBg_view_poaddProductDetail.setBackgroundColor(this.resources.getColor(R.color.Orange_Gamboge))
        }
    }

    /**
     * Asks the view model to delete this order-detail line, then reads the stored order details.
     * If any remain, only the used points are reset; otherwise the parent order is deleted too.
     */
    fun deleteProducts(){
        modifierGroupViewModel!!.deleteOrderDetails(pickMeLocals!!.orderDetails.documentId)

        val orderDetails = myPreferences!!.orderDetails
        if(orderDetails.isNotEmpty()&&orderDetails.size!=0){
            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            finish()
        }else{
            modifierGroupViewModel!!.deleteOrder(pickMeLocals!!.orderDetails.ref_Order_Id)
            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            finish()
        }
    }

    /**
     * Adds up today's ordered quantity of this product and the quantity now shown. For example,
     * earlier orders of 2 and 1 plus a label of 2 give 5: a limit of 4 shows the restriction
     * sheet, and a limit of 5 continues.
     */
    fun proceedOrder(isCart:Int){
        if (pickMeLocals?.todayOrderDetails!!.isEmpty()) {
            continueOrder(isCart)
        } else {
            val orders = pickMeLocals?.todayOrderDetails!!.filter { it.ref_Products_Id == pickMeLocals?.eachProducts?.documentId }
            if (orders.isEmpty()) {
                continueOrder(isCart)
            } else {
                var quantity = 0
                for (order in orders) {
                    quantity += order.no_Of_Order
                }
                val quant = quantity + quantity_txtVw_addProductDetail.text.toString().toInt()

                // A limit of 0 means the daily quantity is unrestricted
                if (!(pickMeLocals?.eachProducts?.product_Add_Limit == 0)) {
                    if (quant > pickMeLocals?.eachProducts?.product_Add_Limit!!) {
                        ShowBottomSheet(this,"Marketly","This product is quantity restricted. You can add upto ${pickMeLocals?.eachProducts?.product_Add_Limit} per day")
                    } else {
                        continueOrder(isCart)
                    }
                } else {
                    continueOrder(isCart)
                }
            }
        }
    }

    /**
     * Checks every modifier group against its minimum. When several groups fall short, the message
     * names the last one checked, for example please_Select followed by " 2 in " and that group's
     * name.
     */
    fun continueOrder(isCart:Int){
        var minselectioncount = ""
        var toastText = 0
        var modElementsSelected = true


        val modifierGroup = pickMeLocals?.eachProducts?.modifierGroup!!

        for (modifiers in modifierGroup){

            val listOfSelectedInGroup = modifiers.product_Group.filter { it.isSelected }

                if (modifiers.min_Selection_Count > listOfSelectedInGroup.size) {
                    modElementsSelected = false
                    minselectioncount = modifiers.group_Name
                    toastText = modifiers.min_Selection_Count
                }
        }
        if (modElementsSelected) {
            // A value of 2 updates the existing order detail; any other value adds a new line and
            // passes isCart through to performAddOrder.
            if(isCart == 2){
                modifierGroupViewModel?.updateOrderDetail(special_instruction_edt.text.toString())
            }else {
                modifierGroupViewModel?.performAddOrder(isCart,special_instruction_edt.text.toString(),this@ModifierGroupActivity)
            }
        } else {
            Utils.ShowBottomSheet(this@ModifierGroupActivity,AlertTitle.appName,AlertMessage.please_Select+" "+"$toastText"+" "+"in"+" "+ minselectioncount)
        }
    }

    /**
     * Clears the local cart state in preferences and in the singleton: order details, order id,
     * delivery slot, coupon data, discount and used points.
     */
    fun deleteCart(){
        myPreferences?.removeOrderDetails()
        myPreferences?.removeOrder()
        myPreferences?.finalRemoveOrderDetails()
        pickMeLocals!!.excludeTotalPrice = 0.0
        pickMeLocals!!.slotTime = 0L
        myPreferences?.orderId = ""
        myPreferences?.deliverySlotTime = ""
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponCode = ""
        pickMeLocals!!.appCouponId = ""
        myPreferences?.couponId = ""
        myPreferences?.couponCode = ""
        myPreferences?.couponDiscountValue = 0.0
        myPreferences?.setCouponInfo(JSONObject(), this@ModifierGroupActivity)
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals!!.usedPointPrice = 0.0
        pickMeLocals!!.usedPointValue = 0.0
    }
    /**
     * isUpdatePrice is false only on the first setup of a new add, where the shown price stays the
     * base price and only the control visibility is decided.
     */
    fun setTotal(isUpdatePrice:Boolean){
        checkedSelectedValue = true

        var productTotal = 0.0
        // Stays true while no group has any selected item.
        var b = true
        val modifierGroup = pickMeLocals?.eachProducts?.modifierGroup!!

        for (modifiers in modifierGroup) {
            Log.d("isSELECTED",modifiers.group_Name)
            val filteredModifier = modifiers.product_Group.filter { it.isSelected }.toList()
            if (filteredModifier.isNotEmpty()) {
                b = false
            }
            if (modifiers.min_Selection_Count > filteredModifier.size) {
                checkedSelectedValue = false
            }
                for (modGroup in modifiers.product_Group) {
                    if (modGroup.isSelected) {
                        productTotal += modGroup.price
                    }
                }
        }

        if(isUpdatePrice) {
            // For example, a base price of 5.00 with selected modifiers of 0.50 and 1.25 gives
            // 6.75, and a quantity of 2 makes the total 13.50.
            productPrice = eachProductPrice + productTotal
            modifierGroupViewModel?.orderTotalPrice = productPrice * modifierGroupViewModel!!.no_Of_Orders
            productPrice_textVw_poaddProductDetail.text = myPreferences?.currencySymbol +" "+ String.format(Locale.US,"%.2f",modifierGroupViewModel?.orderTotalPrice)
        }

        Log.d("checkedSelectedValue","${checkedSelectedValue}")

        // The quantity controls are shown when there are no groups or every minimum is met;
        // otherwise they are hidden.
        if (pickMeLocals?.eachProducts?.modifierGroup!!.isEmpty()) {
            showModifierAddGroup()
        } else if((pickMeLocals?.eachProducts?.modifierGroup!!.isNotEmpty()&&checkedSelectedValue)){
            showModifierAddGroup()
        } else {
            // Hiding also resets the quantity to 1 and the total to productPrice, so an incomplete
            // selection always counts as a single unit.
            hideModifierAddGroup()
            if(isUpdatePrice){
                // Nothing selected: fall back to the base product price
                if(b){
                    if(pickMeLocals?.eachProducts!!.product_Is_Discounted){
                        productPrice = pickMeLocals?.eachProducts!!.product_Discounted_Price
                        eachProductPrice = pickMeLocals?.eachProducts!!.product_Discounted_Price
                    }else{
                        productPrice = pickMeLocals?.eachProducts!!.product_Actual_Price
                        eachProductPrice = pickMeLocals?.eachProducts!!.product_Actual_Price
                    }
                    modifierGroupViewModel?.orderTotalPrice = productPrice
                    modifierGroupViewModel?.no_Of_Orders = 1
                    productPrice_textVw_poaddProductDetail.text = "${myPreferences?.currencySymbol} ${String.format(Locale.US,"%.2f",productPrice)}"
                }
            }
        }
    }

    fun showModifierAddGroup() {
        minusBtn_textVw_addProductDetail.visibility = View.VISIBLE
        plusBtn_textVw_addProductDetail.visibility = View.VISIBLE
        quantity_txtVw_addProductDetail.visibility = View.VISIBLE
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout keeps the controls' space while they are
     * hidden.
     */
    fun hideModifierAddGroup() {
        minusBtn_textVw_addProductDetail.visibility = View.INVISIBLE
        plusBtn_textVw_addProductDetail.visibility = View.INVISIBLE
        quantity_txtVw_addProductDetail.visibility = View.INVISIBLE
        quantity_txtVw_addProductDetail.text = "1"
        modifierGroupViewModel?.no_Of_Orders = 1
        modifierGroupViewModel?.orderTotalPrice = productPrice
        productPrice_textVw_poaddProductDetail.text = myPreferences?.currencySymbol +" "+ String.format(Locale.US,"%.2f",productPrice)
    }

    /**
     * EventBus subscriber; only the outOfStock message refreshes the add-to-cart state, and other
     * messages are ignored.
     */
    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        if (sendMessageEvent.message == Constant.outOfStock) {
            outOfStockView()
        }
    }


    /**
     * super closes the screen, then the modifier selections are cleared from the shared product.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetProduct()
    }
    /**
     * isSelected lives on the shared product's modifier items, so clearing it here makes the next
     * opening of this product start with nothing selected.
     */
    fun resetProduct(){
        pickMeLocals?.eachProducts?.modifierGroup!!.forEach {
            it.product_Group.forEach { product ->
                product.isSelected = false
            }
        }
    }
    
}
