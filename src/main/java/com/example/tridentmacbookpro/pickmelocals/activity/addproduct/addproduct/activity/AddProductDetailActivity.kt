/*
 * Shows one product's detail screen, lets the user pick a quantity, and either adds the product to
 * the cart or edits and removes an existing cart line. onCreate reads the shared product and order
 * objects from the PickMeLocals singleton and picks one of two paths from the currentActivity
 * extra: the cart path works from orderDetails, the other from productDetails. Every quantity
 * change is repriced by productQtyChangedWithOrderDetails or productQtyChangedWithProductDetails,
 * and both also write pickMeLocals.orderTotalPrice. onResume and out-of-stock EventBus events run
 * getOutOfStockData, which sets the add button's label and the isStockout flag that gates the plus
 * and minus buttons. A tap on the button runs addToCart, then onProceedAddToCart, then
 * onClickAddToCart, which rechecks stock before AddProductViewModel writes the order.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.activity

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.Model.GroceryProductGroupModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.adapter.ProductGroupListAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.viewmodel.AddProductViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.CurrencyInfo
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MoveToLogin
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ParseDouble
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * The quantity exists only as the text of quantityTxtVw, and it is parsed again with toInt
 * wherever it is needed. The click listeners, stock checks and price helpers therefore all read
 * the same view rather than a field.
 */
class AddProductDetailActivity : BaseActivity() {
    var pickMeLocals: PickMeLocals?=null
    lateinit var backImgVw: ImageView
    lateinit var titleTxtVw: TextView
    lateinit var trashImgVw: ImageView
    lateinit var productImgVw: ImageView
    lateinit var productDescrip: TextView
    lateinit var productPriceTxtVw: TextView
    lateinit var quantityTxtVw: TextView
    lateinit var minusTxtVw: TextView
    lateinit var plusTxtVw: TextView
    lateinit var addCartVw: View
    lateinit var addCartQuanTxtVw: TextView
    lateinit var productGroupList: RecyclerView
    /**
     * Bundle size and bundle price, copied in onCreate from the cart line or the product. Each
     * full group of markedUpQuantity items costs markedUpPrice. findLastMarkedUpPriceQuantity
     * reads these fields, while the price helpers read the same values straight from orderDetails
     * or productDetails.
     */
    var markedUpPrice: Double=0.0
    var markedUpQuantity: Int=0
    /**
     * Written only by findLastMarkedUpPriceQuantity.
     */
    var lastMarkedUpQuantity: Int=0
    var lastMarkedUpPrice: Double=0.0
    /**
     * Starting quantity put into quantityTxtVw by onCreate: templItemCount on the cart path and 1
     * on the other path.
     */
    var productQuant:Int=0
    /**
     * Comes from the Constant.cartCount extra. In deleteProducts, a value of 1 means the whole
     * order is deleted along with the line. The trash listener declares its own local cartCount
     * taken from preferences, which hides this field.
     */
    var cartCount:Int=0
    /**
     * Cart path only: the line's no_Of_Order before editing. It feeds the new-count calculation in
     * onClickAddToCart and the remove-or-update choice in deleteProducts.
     */
    var originalItemCount:Int=0

    private var mUserID = ""
    private var mProductDocId = ""
    var productDetails = ProductDetails()
    var orderDetails = OrderDetails()
    lateinit var myPreference: MyPreferences
    var isHomeProduct=false
    /**
     * Set to true only by getProductAdd and by a positive stock fetch in onClickAddToCart, and set
     * to false by every blocking state. The plus and minus buttons do nothing while it is false.
     */
    private var isStockout=false
    var isMarkedUpPriceEnabled=false
    lateinit var txtage18Alert:TextView;
    var addProdViewModel: AddProductViewModel?=null
    var orderTotalPrice:Double=0.0
    var productDiscountPrice: Double = 0.0
    /**
     * Compared with Constant.cartfragment throughout this class to choose the cart-line path for
     * setup, pricing, stock state and saving.
     */
    var currentActivity: String=""
    var productGroupModel: GroceryProductGroupModel?=null
    var productName:String=""
    var productDes:String=""
    var thumbImgUrl:String=""
    /**
     * Cart-path quantity from the Constant.cartTempCount extra. It seeds the shown quantity and is
     * the number of units the trash button removes.
     */
    var templItemCount:Int=0
    var currencySymbol:String=""
    private var mOutOfStockList = ArrayList<OutOfStockModel>()
    /**
     * Removed in onDestroy if it was ever set.
     */
    var listener: ListenerRegistration?=null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Views are bound, and pickMeLocals is set, before either path below runs, because both paths
     * and the group observer read these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_product_detail)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        pickMeLocals=PickMeLocals.getInstance()
        productDetails = pickMeLocals!!.eachProducts
        orderDetails = pickMeLocals!!.orderDetails
        txtage18Alert = findViewById(R.id.txt_18age_alert)
        backImgVw=findViewById(R.id.back_imageVw_addProductDetail)
        titleTxtVw=findViewById(R.id.title_textVw_addProductDetail)
        trashImgVw=findViewById(R.id.trash_imageVw_addProductDetail)
        productImgVw=findViewById(R.id.product_imageVw_addProductDetail)
        productDescrip=findViewById(R.id.productDescrip_textVw_addProductDetail)
        minusTxtVw=findViewById(com.shopezy.app.R.id.minusBtn_textVw_addProductDetail)
        plusTxtVw=findViewById(com.shopezy.app.R.id.plusBtn_textVw_addProductDetail)
        quantityTxtVw=findViewById(com.shopezy.app.R.id.quantity_txtVw_addProductDetail)
        addCartVw=findViewById(R.id.addToCartBg_view_addProductDetail)
        addCartQuanTxtVw=findViewById(R.id.addToCartTitle_textVw_addProductDetail)
        productPriceTxtVw=findViewById(R.id.productPrice_textVw_addProductDetail)
        productGroupList=findViewById(R.id.product_group)
        myPreference = MyPreferences(this)
        // The value is checked in onClickAddToCart: an empty ID sends the user to the login sheet
        // instead of placing an order.
        mUserID = myPreference.getString(MyPreferences.userID)!!
        // Serialises the singleton's currency list to JSON under the key Currency; see
        // saveArrayList.
        saveArrayList(pickMeLocals!!.currencyArray,"Currency")

        addProdViewModel = ViewModelProviders.of(this).get(AddProductViewModel::class.java)
        addProdViewModel!!.setContext(this)

        isHomeProduct=intent.getBooleanExtra(Constant.ishome,false)
        // The !! makes this extra required: the activity throws if it is missing.
        currentActivity=intent.getStringExtra(Constant.currentActivity)!!
        cartCount=intent.getIntExtra(Constant.cartCount,0)
        templItemCount=intent.getIntExtra(Constant.cartTempCount,0)
        currencySymbol=myPreference.currencySymbol!!



        // Groups are fetched only for products flagged as having them. The observer rebuilds the
        // adapter each time the LiveData emits.
        if (productDetails!!.is_Product_Group_Available){
            addProdViewModel!!.fetchProductGroup(productDetails!!.documentId)
            addProdViewModel?.groceGroupModelListmutablelivedata?.observe(this,Observer {
                if (it!=null){
                    if (it.isNotEmpty()){
                        val position:Int
                        // On the cart path the preselected group is the one whose unique_Flavor_Id
                        // equals the line's group_Id. If none matches, or on any other path, the
                        // first group at position 0 is used. Only a cart-path match and adapter
                        // clicks set productGroupIndex.
                        if (currentActivity==Constant.cartfragment){
                                val productGroupList=it.filter {
                                    (it as GroceryProductGroupModel).unique_Flavor_Id.equals(orderDetails.group_Id)
                                }
                                if (productGroupList.isNotEmpty()){
                                    productGroupModel=productGroupList[0] as GroceryProductGroupModel
                                    addProdViewModel!!.productGroupModel=productGroupModel
                                    position=it.indexOf(productGroupModel)
                                    addProdViewModel!!.productGroupIndex = position
                                }else{
                                    productGroupModel=it[0] as GroceryProductGroupModel
                                    addProdViewModel!!.productGroupModel=productGroupModel
                                    position=0
                                }

                        }else{
                            productGroupModel=it[0] as GroceryProductGroupModel
                            addProdViewModel!!.productGroupModel=productGroupModel
                            position=0
                        }

                        productGroupList.visibility=View.VISIBLE
                        productGroupList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        // The adapter receives the whole list, the base URL for images, and the
                        // position to show as selected.
                        val addProductListAdapter = ProductGroupListAdapter(it,
                            this,
                            pickMeLocals!!.base_url,
                            position
                        )
                        productGroupList.adapter=addProductListAdapter
                        // A tap only records the chosen group and its index in the activity and
                        // the view model; quantity and price are left unchanged.
                        addProductListAdapter.setOnClick(object : ProductGroupListAdapter.onClickGroupProduct {
                            override fun setGroup(model: GroceryProductGroupModel, position: Int) {
                                productGroupModel=model
                                addProdViewModel!!.productGroupModel=productGroupModel
                                addProdViewModel!!.productGroupIndex = position
                            }
                        })
                    }else{
                        // An empty result hides the strip. A null result leaves it as it is.
                        productGroupList.visibility=View.GONE
                    }
                }
            })
        }


        // Cart path: names, prices and marked-up settings come from the existing order line rather
        // than the catalogue product.
        if (currentActivity==Constant.cartfragment) {
            productName=orderDetails.ref_Products_Display_Name
            mProductDocId=orderDetails.ref_Products_Id
            productDes=orderDetails.ref_Products_Description
            thumbImgUrl=pickMeLocals!!.base_url + orderDetails.ref_Product_Thumb_Image_Url
            // originalItemCount keeps the line's full count, while the shown quantity starts from
            // templItemCount. onClickAddToCart later combines the two to get the line's new count.
            originalItemCount = orderDetails.no_Of_Order
            productQuant = templItemCount
            quantityTxtVw.text = productQuant.toString()
            isMarkedUpPriceEnabled=orderDetails.is_Marked_Up_Price_Enabled
            markedUpPrice=orderDetails.marked_Up_Price
            markedUpQuantity=orderDetails.marked_Up_Quantity
            // The unit price is the discounted price when the line is flagged as discounted, and
            // the actual fare otherwise.
            if (orderDetails.ref_Products_Is_Discounted) {
                productDiscountPrice = orderDetails.ref_Products_Discounted_Price
            } else {
                productDiscountPrice = orderDetails.ref_Products_Actual_Fare
            }
            quantityTxtVw.text = productQuant.toString()
            if (orderDetails.is_Marked_Up_Price_Enabled){
                findLastMarkedUpPriceQuantity()
            }
            trashImgVw.visibility = View.VISIBLE
            // The helper returns an unformatted number string. Utils.setLastTwoDecimalvalues
            // formats it, and the currency symbol is prefixed with a space.
            var productPrice: String =productQtyChangedWithOrderDetails()
            productPriceTxtVw.text = currencySymbol + " " +Utils.setLastTwoDecimalvalues(productPrice)

            // get18AgeCate holds category IDs. firstOrNull yields the matching ID or null, and
            // both null and an empty matching ID hide the age alert.
            val is18Age=pickMeLocals!!.get18AgeCate().firstOrNull { it==orderDetails.ref_Category_Id }
            if (is18Age!=null){
                if (is18Age.isNotEmpty()){
                    txtage18Alert.visibility = View.VISIBLE
                    val categoryModelArray= pickMeLocals!!.categoryArray.filter { it.documentId==orderDetails.ref_Category_Id }
                    var category_Name = ""
                    if (categoryModelArray.isNotEmpty())
                         category_Name = categoryModelArray[0].category_Name

                    txtage18Alert.text = "You must be at least 18 years of age to purchase "+ category_Name + " products. " +
                            "A valid ID or passport will be checked upon arrival of order. " +
                            "If we are unable to complete your order because we cannot verify that you are of legal age, you will be charged a NON-REFUNDABLE 50% restocking fee and will not receive any of the order. " +
                            "Thank you for your cooperation. Cheers!"

                }else{
                    txtage18Alert.visibility = View.GONE
                }
            }else{
                txtage18Alert.visibility = View.GONE
            }

        } else {
                // Catalogue path: values come from productDetails, the trash button is hidden, and
                // the quantity starts at 1.
                productName=productDetails!!.product_Name
                mProductDocId=productDetails!!.documentId
                productDes=productDetails!!.product_Description
                productQuant = resources.getString(R.string.ProductQuantity).toInt()
                thumbImgUrl=pickMeLocals!!.base_url + productDetails!!.product_Thumb_Image_Url
                currencySymbol=myPreference.currencySymbol!!
                productQuant=1
                quantityTxtVw.text = productQuant.toString()
                isMarkedUpPriceEnabled=productDetails!!.is_Marked_Up_Price_Enabled
                markedUpPrice=productDetails!!.marked_Up_Price
                markedUpQuantity=productDetails!!.marked_Up_Quantity
                if (productDetails!!.product_Is_Discounted) {
                    productDiscountPrice = productDetails!!.product_Discounted_Price
                } else {
                    productDiscountPrice = productDetails!!.product_Actual_Price
                }
                trashImgVw.visibility = View.GONE
                var productPrice: String =productQtyChangedWithProductDetails()
                productPriceTxtVw.text = currencySymbol+ " " +Utils.setLastTwoDecimalvalues(productPrice)

                // Any exception during the age-category check hides the alert instead of stopping
                // the screen.
                try {
                    val is18Age=pickMeLocals!!.get18AgeCate().firstOrNull { it==productDetails!!.ref_Category_Id }
                    if (is18Age!=null){
                        if (is18Age.isNotEmpty()){
                            txtage18Alert.visibility = View.VISIBLE
                            val categoryModelArray= pickMeLocals!!.categoryArray.filter { it.documentId==is18Age }
                            var category_Name = ""
                            if (categoryModelArray.isNotEmpty())
                                category_Name = categoryModelArray[0].category_Name
                            try {
                                // The text from pickMeLocals.alert_Text is preferred, with every $
                                // replaced by the category name. The built-in message is used when
                                // that text is null or empty, or when building it throws.
                                if (pickMeLocals!=null && pickMeLocals!!.alert_Text!=null && pickMeLocals!!.alert_Text!!.isNotEmpty())
                                    txtage18Alert.text = pickMeLocals!!.alert_Text!!.replace("\$",category_Name)
                                else
                                    txtage18Alert.text = "You must be at least 18 years of age to purchase "+ category_Name + " products. " +
                                            "A valid ID or passport will be checked upon arrival of order. " +
                                            "If we are unable to complete your order because we cannot verify that you are of legal age, you will be charged a NON-REFUNDABLE 50% restocking fee and will not receive any of the order. " +
                                            "Thank you for your cooperation. Cheers!"
                            }catch (e:Exception){
                                txtage18Alert.text = "You must be at least 18 years of age to purchase "+ category_Name + " products. " +
                                        "A valid ID or passport will be checked upon arrival of order. " +
                                        "If we are unable to complete your order because we cannot verify that you are of legal age, you will be charged a NON-REFUNDABLE 50% restocking fee and will not receive any of the order. " +
                                        "Thank you for your cooperation. Cheers!"
                            }

                        }else{
                            txtage18Alert.visibility = View.GONE
                        }
                    }else{
                        txtage18Alert.visibility = View.GONE
                    }
                }catch (e:Exception){
                    txtage18Alert.visibility = View.GONE

                }
        }


        titleTxtVw.text=productName
        productDescrip.text=productDes

        // Glide loads the thumbnail, caching it on disk. A failure is only logged, and the image
        // view stays empty.
        try {
            val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(this)
                    .load(thumbImgUrl)
                    .apply(options)
                    .into(productImgVw);
        } catch (e: Exception) {
            Log.e("Picasso", "err AddProductDe")
        }

        quantityTxtVw.text = productQuant.toString()
        // This label is provisional. onResume runs getOutOfStockData, which replaces it with the
        // add label or a blocking label.
        addCartQuanTxtVw.text = "ADD " + quantityTxtVw.text + " TO CART"
        productDescrip.setMovementMethod(ScrollingMovementMethod())
        clickListner()

    }

    /**
     * The isRegistered check stops a second registration when onStart runs again after the
     * activity comes back to the foreground; EventBus rejects registering the same subscriber
     * twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the Constant.outOfStock message reruns the stock-state check; all other messages are
     * ignored.
     */
    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        if (sendMessageEvent.message == Constant.outOfStock) {
            getOutOfStockData()
        }
    }

    /**
     * Sets the add button's state for this product. The product must be absent from
     * pickMeLocals.outOfStockArray, and on the cart path the line must also be isActive, before
     * the happy-hour rules apply. Otherwise the button shows out of stock and isStockout becomes
     * false.
     */
    private fun getOutOfStockData() {
        var outOfStockModelList: List<OutOfStockModel> =pickMeLocals!!.outOfStockArray.filter{it.ref_Product_Id == mProductDocId}

        if (currentActivity==Constant.cartfragment){
            if (outOfStockModelList.isEmpty()&&orderDetails.isActive) {
               val storeDetails=pickMeLocals!!.storeDetailModel
               // The happy-hour promotion is the near-me entry whose refPromoId equals the store's
               // happy_Hour_Id. The product is addable straight away if that entry does not exist
               // or does not contain it.
               val  nearModelNew=pickMeLocals!!.nearMeModelArray.firstOrNull { it.refPromoId==storeDetails.happy_Hour_Id }
               if (nearModelNew!=null){
                   val alreadConatin=nearModelNew.productDetailsAry.any { it.documentId == mProductDocId }
                   if (alreadConatin) {
                       // For a product in the happy-hour promotion: enabled today and open makes
                       // it addable; enabled today and closed shows the Close label; enabled today
                       // but neither open nor closed, or not enabled today, shows the wait-to-open
                       // label.
                       if (storeDetails.is_Happy_Hour_Enabled_Today){
                           if (storeDetails.is_Offer_Opened){
                               getProductAdd()
                           }else if (storeDetails.is_Offer_Closed){
                               getProductClose()
                           }else{
                               getWaittoOpen()
                           }
                       }else{
                           getWaittoOpen()
                       }
                   }else{
                       getProductAdd()
                   }
               }else{
                   getProductAdd()
               }
            } else {
                // The same blocking state as getOutOfProduct, written out inline.
                addCartQuanTxtVw.text = resources.getString(R.string.out_of_stock)
                addCartQuanTxtVw.setTextColor(resources.getColor(R.color.white))
                addCartVw.setBackgroundColor(resources.getColor(R.color.out_of_stock_color))
                productPriceTxtVw.visibility = View.GONE
                isStockout = false
            }
        }else{
            // Same decision as the cart branch, without the isActive requirement.
            if (outOfStockModelList.isEmpty()) {
                val storeDetails=pickMeLocals!!.storeDetailModel
                val  nearModelNew=pickMeLocals!!.nearMeModelArray.firstOrNull { it.refPromoId==storeDetails.happy_Hour_Id }
                if (nearModelNew!=null){
                    val alreadConatin=nearModelNew.productDetailsAry.any { it.documentId == mProductDocId }
                    if (alreadConatin) {
                        if (storeDetails.is_Happy_Hour_Enabled_Today){
                            if (storeDetails.is_Offer_Opened){
                                getProductAdd()
                            }else if (storeDetails.is_Offer_Closed){
                                getProductClose()
                            }else{
                                getWaittoOpen()
                            }
                        }else{
                            getWaittoOpen()
                        }
                    }else{
                        getProductAdd()
                    }
                }else{
                    getProductAdd()
                }
            } else {
                addCartQuanTxtVw.text = resources.getString(R.string.out_of_stock)
                addCartQuanTxtVw.setTextColor(resources.getColor(R.color.white))
                addCartVw.setBackgroundColor(resources.getColor(R.color.out_of_stock_color))
                productPriceTxtVw.visibility = View.GONE
                isStockout = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate. getProductAdd sets the label to "ADD n TO CART" for the quantity
        // shown.
        getOutOfStockData()
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.addProductDetail)
    }

    /**
     * The only state that sets isStockout to true and shows the price. The label repeats the shown
     * quantity, and addToCart later looks for the word add in that label.
     */
    fun getProductAdd(){
        isStockout = true
        productPriceTxtVw.visibility = View.VISIBLE
        addCartQuanTxtVw.text = "ADD " + quantityTxtVw.text + " TO CART"
        addCartQuanTxtVw.setTextColor(resources.getColor(R.color.Grey_Nero))
        addCartVw.setBackgroundColor(resources.getColor(R.color.addBtnBg))
    }
    /**
     * Blocking state used for an unavailable product: the label is taken from a string resource,
     * the button uses the out-of-stock colour, and the price is hidden.
     */
    fun getOutOfProduct(){
        addCartQuanTxtVw.text = resources.getString(R.string.out_of_stock)
        addCartQuanTxtVw.setTextColor(resources.getColor(R.color.white))
        addCartVw.setBackgroundColor(resources.getColor(R.color.out_of_stock_color))
        productPriceTxtVw.visibility = View.GONE
        isStockout = false
    }
    /**
     * Same blocking appearance, with the wait-to-open text for a happy-hour product whose offer
     * has not opened.
     */
    fun getWaittoOpen(){
        addCartQuanTxtVw.text = resources.getString(R.string.wait_to_open)
        addCartQuanTxtVw.setTextColor(resources.getColor(R.color.white))
        addCartVw.setBackgroundColor(resources.getColor(R.color.out_of_stock_color))
        productPriceTxtVw.visibility = View.GONE
        isStockout = false
    }
    /**
     * Same blocking appearance, with the Close text for a happy-hour product whose offer has
     * closed today.
     */
    fun getProductClose(){
        addCartQuanTxtVw.text = resources.getString(R.string.Close)
        addCartQuanTxtVw.setTextColor(resources.getColor(R.color.white))
        addCartVw.setBackgroundColor(resources.getColor(R.color.out_of_stock_color))
        productPriceTxtVw.visibility = View.GONE
        isStockout = false
    }


    /**
     * Rounds the shown quantity down to whole bundles, but only when it is greater than
     * markedUpQuantity; otherwise both last values keep what they held before.
     */
    fun findLastMarkedUpPriceQuantity(){
       if (quantityTxtVw.text.toString().toInt()>markedUpQuantity){
           // Example: shown 7 with a bundle of 3 gives 7 - 7 % 3 = 6, so lastMarkedUpPrice =
           // markedUpPrice * (6 / 3) = markedUpPrice * 2.
           lastMarkedUpQuantity=quantityTxtVw.text.toString().toInt()-quantityTxtVw.text.toString().toInt()%markedUpQuantity
           lastMarkedUpPrice=(markedUpPrice)*(lastMarkedUpQuantity/markedUpQuantity)
      }
    }



    /**
     * Attaches all button handlers. The quantity buttons work only while isStockout is true, and
     * each change immediately reprices through the helper for the current path.
     */
    fun clickListner() {
        minusTxtVw.setOnClickListener {
            if (isStockout) {
                println("Minus")
                var tempQuan = quantityTxtVw.text.toString().toInt()
                var productPrice = productPriceTxtVw.text.toString().split(" ").toTypedArray()
                // The quantity never goes below 1. A tap at 1 changes nothing except the colour
                // check below.
                if (tempQuan != 1) {
                    tempQuan -= 1
                    quantityTxtVw.text = tempQuan.toString() + ""
                    addCartQuanTxtVw.text = "ADD " + quantityTxtVw.text + " TO CART"

                    if (currentActivity==Constant.cartfragment){
                        var price: String =productQtyChangedWithOrderDetails()
                        productPriceTxtVw.text = currencySymbol+ " " +Utils.setLastTwoDecimalvalues(price)
                    }else{
                        var price: String = productQtyChangedWithProductDetails()
                        productPriceTxtVw.text = currencySymbol+ " " +Utils.setLastTwoDecimalvalues(price)
                    }
                }
                // Greys the minus button once the quantity reaches 1.
                if (quantityTxtVw.text == "1") {
                    minusTxtVw.setTextColor(resources.getColor(R.color.Grey_Nobel))
                }
            }

        }
        // This handler sets no upper bound. Daily and per-order limits are enforced only when the
        // item is added.
        plusTxtVw.setOnClickListener {
            if (isStockout) {
                println("Plus")
                var tempQuan = quantityTxtVw.text.toString().toInt()
                tempQuan += 1
                quantityTxtVw.text = tempQuan.toString() + ""
                addCartQuanTxtVw.text = "ADD " + quantityTxtVw.text + " TO CART"
                if (currentActivity==Constant.cartfragment){
                    var price: String = productQtyChangedWithOrderDetails()
                    productPriceTxtVw.text = currencySymbol+ " " +Utils.setLastTwoDecimalvalues(price)
                }else{
                    var price: String = productQtyChangedWithProductDetails()
                    productPriceTxtVw.text = currencySymbol+ " " +Utils.setLastTwoDecimalvalues(price)
                }
            }

        }
        backImgVw.setOnClickListener {
            finish()
        }
        // Trash is visible only on the cart path. Both branches ask for confirmation with the same
        // alert before deleting anything.
        trashImgVw.setOnClickListener{
            val orderId=myPreference.orderId
            val cartCount=myPreference.orderDetails.size
            // If the stored cart holds exactly one line and an order ID exists, the line and the
            // order are deleted remotely, the local cart is cleared and the screen closes.
            // Otherwise deleteProducts removes templItemCount units from this line.
            if (cartCount==1&&orderId!!.isNotEmpty()){
                Utils.showAlertWithButtoon(this,
                    AlertTitle.appName,AlertMessage.clearSpecificCart) { _ ->
                    addProdViewModel!!.deleteOrderDetails(orderDetails.documentId)
                    addProdViewModel!!.deleteOrder(orderId)
                    deleteCart()
                    finish()
                }
            }else {
                Utils.showAlertWithButtoon(this,
                    AlertTitle.appName,AlertMessage.clearSpecificCart) { _ ->
                    deleteProducts(templItemCount)
                }
            }
        }

        // An available store always goes through addToCart. An unavailable store goes there only
        // if it accepts orders while offline; otherwise the store's offline text is shown.
        addCartVw.setOnClickListener {
            if (pickMeLocals!!.storeDetailModel!!.store_Availability_Status==true) {
                try {
                    // If addToCart throws, onClickAddToCart runs directly. That path skips the
                    // daily-limit and age checks but still rechecks stock.
                    addToCart()
                }catch (e:java.lang.Exception){
                onClickAddToCart()
                }
            } else {
                if (pickMeLocals!!.storeDetailModel!!.is_Store_Accept_Order_In_Offline!!){
                    addToCart()

                }else{
                    Utils.ShowBottomSheet(this,
                        AlertTitle.appName, pickMeLocals!!.storeDetailModel!!.store_Offline_Text!!
                    )
                }
            }
        }
    }

    /**
     * Applies the per-day quantity limit before handing off to onProceedAddToCart.
     */
    fun addToCart() {
        // Continues only while the button label contains add in any letter case, which is the form
        // getProductAdd writes.
        if (addCartQuanTxtVw.text.toString().lowercase().contains("add")) {
            // Enforce the product's daily add limit against today's orders
            try {

                if (pickMeLocals!!.todayOrderDetails.isEmpty()) {
                    onProceedAddToCart()
                } else {
                    // Matches today's orders against productDetails.documentId, on both paths.
                    val orderDetailsProducts=pickMeLocals!!.todayOrderDetails.filter { it.ref_Products_Id.equals(productDetails!!.documentId) }
                    if (orderDetailsProducts.isEmpty()){
                        onProceedAddToCart()
                    }else {
                        var productOrderedCount=0
                        for (orderDetails in orderDetailsProducts){
                            productOrderedCount+=orderDetails.no_Of_Order
                        }
                        // Example: 3 already ordered today plus 3 shown makes 6. With a
                        // product_Add_Limit of 5 the sheet appears; with a limit of 0 there is no
                        // cap.
                        var productAddCount=productOrderedCount+quantityTxtVw.text.toString().toInt()
                        if (productDetails!!.product_Add_Limit!=0 && productAddCount>productDetails!!.product_Add_Limit){
                            ShowBottomSheet(this,
                                "QuickCart",
                                "This product is quantity restricted. You can add upto " + productDetails!!.product_Add_Limit +" per day"
                            )
                        }else
                            onProceedAddToCart()
                    }
                }
            }catch (e:java.lang.Exception){
                // If the limit check throws, the add goes ahead without it.
                onProceedAddToCart()
            }

        }
    }
    /**
     * Age gate: if the product is in an 18+ category and the stored cart holds no item from any
     * 18+ category, the user must confirm through showBottomSheet first. Otherwise the add goes
     * ahead.
     */
    fun onProceedAddToCart(){
        val orderDetailsArray=myPreference.orderDetails

        // Non-empty only when the product's own category ID is a non-empty entry of the 18+ list.
        val age18Category=pickMeLocals!!.get18AgeCate().filter {  it.isNotEmpty()  && it==productDetails!!.ref_Category_Id}
        if (orderDetailsArray.isNotEmpty() && age18Category.isNotEmpty()) {
            if (pickMeLocals!!.get18AgeCate().isNotEmpty()) {
                var ageCategory18Products= false;
                    // The loop stops at the first 18+ category found in the cart, so
                    // ageCategory18Products ends up true only when no cart line belongs to any 18+
                    // category.
                    for (categoryId in pickMeLocals!!.get18AgeCate()) {
                        val ageCategoryList=orderDetailsArray.filter{ it.ref_Category_Id.isNotEmpty()  && it.ref_Category_Id==categoryId }
                        ageCategory18Products=ageCategoryList.isEmpty()
                        if (!ageCategory18Products)
                            break;
                    }


                if (ageCategory18Products && age18Category.isNotEmpty()) {
                    showBottomSheet(
                        this,
                        getString(R.string.age_restriced)
                    )
                } else {
                    onClickAddToCart()
                }
            } else {
                onClickAddToCart()
            }
        } else {
            // Empty cart: an 18+ product always needs confirmation, because no earlier 18+ item
            // could have been confirmed.
            if (age18Category.isNotEmpty()) {
              showBottomSheet(
                    this,
                    getString(R.string.age_restriced)
                )
            } else {
                onClickAddToCart()
            }
        }
    }

    /**
     * Builds a custom confirmation dialog from the skip-user layout. The OK button continues to
     * onClickAddToCart, and cancel only closes the dialog.
     */
    fun showBottomSheet(context: Context, title: String) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.alert_skip_user_goto_login, null)
        val dialog =AlertDialog.Builder(context)
            .setView(view)
            .create()
        val btnOk = view.findViewById<TextView>(R.id.alert_ok)
        val titleTxt = view.findViewById<TextView>(R.id.title)
        val cancel = view.findViewById<TextView>(R.id.alert_cancel)
        val subTitle = view.findViewById<TextView>(R.id.alert_sub_title)
        subTitle.text = getString(R.string.age_restricted_sub_title)
        btnOk.text = getString(R.string.atlest_18)
        titleTxt.text = title
        btnOk.setOnClickListener {
            dialog.dismiss()
            onClickAddToCart()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        // A transparent background shows only the inflated layout. Bottom gravity with a y value
        // of 50 places the dialog 50 pixels above the bottom edge.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.animation)
        val wlp =
            dialog.window!!.attributes
        wlp.copyFrom(dialog.window!!.attributes)
        wlp.y = 50 //y position
        wlp.gravity = Gravity.BOTTOM
        dialog.window!!.attributes = wlp
        dialog.show()
    }

    /**
     * Shows a progress dialog and asks Firebase for the product's current stock. Every order write
     * happens only inside that callback, after the dialog is closed.
     */
    fun onClickAddToCart() {
        ProgressDialog.setDialog(this)
        FirebaseGetData.getInstance()
            .fetchProductStock(mProductDocId) { status, error ->
                ProgressDialog.closeDialog()
                // The fetched status replaces isStockout, so an item that has just run out blocks
                // the buttons straight away.
                isStockout = status
                if (isStockout) {
                            if (mUserID.isNotEmpty()) {
                                addProdViewModel!!.no_Of_Orders = quantityTxtVw.text.toString().toInt()
                                addProdViewModel!!.productDetails = productDetails!!
                                if (currentActivity==Constant.cartfragment){
                                    // Example: a line of 5, with templItemCount 2 and 4 shown,
                                    // becomes 5 - 2 + 4 = 7 units.
                                    var count:Int=(originalItemCount-templItemCount+(quantityTxtVw.text.toString().toInt()));
                                    var orderdata=pickMeLocals!!.orderDetails
                                    // The limit applies per order, and only when it is above zero.
                                    // Going over it shows a sheet, and dismissing that sheet by
                                    // cancelling closes the screen.
                                    if (orderdata.ref_Product_Add_Limit>0){
                                        if (count<=orderdata.ref_Product_Add_Limit){
                                            addProdViewModel!!.updateOrderDetails(orderdata.documentId,count)
                                            // Changing the cart line clears any points applied to
                                            // the order.
                                            pickMeLocals!!.usedPointPrice=0.0
                                            pickMeLocals!!.usedPointValue=0.0
                                            finish()
                                        }else{

                                            var bottomSheet = Utils.ShowBottomSheet(this,
                                                AlertTitle.appName,
                                                "This product is quantity restricted. You can add upto " + orderdata.ref_Product_Add_Limit +" per order"
                                            )
                                            bottomSheet.setOnCancelListener(DialogInterface.OnCancelListener { finish() })
                                        }
                                    }else{
                                        addProdViewModel!!.updateOrderDetails(orderdata.documentId,count)
                                        pickMeLocals!!.usedPointPrice=0.0
                                        pickMeLocals!!.usedPointValue=0.0
                                        finish()
                                    }

                                }else {
                                    // Catalogue path: the view model creates the order using the
                                    // no_Of_Orders and productDetails values set just above.
                                    addProdViewModel!!.performAddOrder()
                                }

                            } else {

                                MoveToLogin.ShowBottomSheet(
                                    this,
                                    resources.getString(R.string.ordering)
                                )
                            }

                } else {
                    // Stock is gone: the button switches to the out-of-stock state, and a sheet
                    // explains why.
                    addCartQuanTxtVw.text = resources.getString(R.string.out_of_stock)
                    addCartQuanTxtVw.setTextColor(resources.getColor(R.color.white))
                    addCartVw.setBackgroundColor(resources.getColor(R.color.out_of_stock_color))
                    productPriceTxtVw.visibility = View.GONE
                    ShowBottomSheet(
                        this,
                        "QuickCart",
                        resources.getString(R.string.outofstock)
                    )
                }
            }


    }

    /**
     * Clears the whole local cart: stored order and lines, order ID, delivery slot, coupon data
     * (including an empty coupon JSON and a fresh CuponMasterModel), totals and points.
     */
    fun deleteCart() {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        myPreference.finalRemoveOrderDetails()
        pickMeLocals!!.excludeTotalPrice=0.0
        pickMeLocals!!.slotTime = 0
        myPreference.orderId=""
        myPreference.deliverySlotTime = ""
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponCode=""
        pickMeLocals!!.appCouponId=""
        myPreference.couponId=""
        myPreference.couponCode = ""
        myPreference.couponDiscountValue = 0.0
        myPreference.setCouponInfo(JSONObject(),this)
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals!!.usedPointPrice=0.0
        pickMeLocals!!.usedPointValue=0.0
    }

    /**
     * If the line held a single unit, or all of its units are being removed, the line is deleted.
     * Otherwise it is reduced, for example from 5 to 5 - 2 = 3.
     */
    fun deleteProducts(deletedCount:Int){


        if (originalItemCount==1||originalItemCount==templItemCount)
            addProdViewModel!!.deleteOrderDetails(orderDetails.documentId)
        else
            addProdViewModel!!.updateOrderDetails(orderDetails.documentId,originalItemCount-deletedCount)

            // When the cart holds only one line, the order named by ref_Order_Id is deleted too.
            // Both branches clear the applied points and close the screen.
            if (cartCount==1){

                addProdViewModel!!.deleteOrder(orderDetails.ref_Order_Id)
                pickMeLocals!!.usedPointPrice=0.0
                pickMeLocals!!.usedPointValue=0.0
                finish()
            }else {
                pickMeLocals!!.usedPointPrice=0.0
                pickMeLocals!!.usedPointValue=0.0
                finish()
            }

    }

    /**
     * Writes the list as one Gson JSON string into the default shared preferences. apply saves it
     * asynchronously.
     */
    fun saveArrayList(list: ArrayList<CurrencyInfo>, key: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = prefs.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    /**
     * Prices the shown quantity of an existing cart line, stores the rounded total in
     * pickMeLocals.orderTotalPrice, and returns the price as a string for the caller to format.
     */
    fun productQtyChangedWithOrderDetails():String {
        var productPrice = ""
        // Only mix-and-match promotions for this line's product count, and only the first match is
        // used. A matching promotion takes priority over marked-up pricing.
        var productPromoDetails=   myPreference.productPromoDetails.filter {
            it.ref_Product_Id == orderDetails.ref_Products_Id &&
                    it.ref_Promo_Type_Id==PromotionTypeId.mixAndMatch
        }
        val discountPrice: Double
        if (orderDetails.ref_Products_Is_Discounted) {
            discountPrice = orderDetails.ref_Products_Discounted_Price
        } else {
            discountPrice = orderDetails.ref_Products_Actual_Fare
        }
        var  twoPointDecimal:Double

        if (productPromoDetails.size > 0) {
            if (productPromoDetails[0].ref_Promo_Product_Buy_Qty > quantityTxtVw.text.toString().toInt()) {
                twoPointDecimal = discountPrice * (quantityTxtVw.text.toString().toDouble())
                productPrice = ParseDouble.getTwoPointDecimal(twoPointDecimal).toString()
                val price = String.format(Locale.US, "%.2f", twoPointDecimal).toDouble()
                pickMeLocals!!.orderTotalPrice   = price

            } else {
                // Example: a buy quantity of 3 at a promotion price of 10.0, a unit price of 4.0
                // and 7 shown gives 7 / 3 = 2 bundles, 2 * 10.0 + 1 * 4.0 = 24.0.
                var normalQuantity =
                        quantityTxtVw.text.toString().toInt() % productPromoDetails[0].ref_Promo_Product_Buy_Qty
                twoPointDecimal =
                        (quantityTxtVw.text.toString().toInt() / productPromoDetails[0].ref_Promo_Product_Buy_Qty) * productPromoDetails[0].ref_Promo_Product_Price + (normalQuantity * discountPrice)
                productPrice = ParseDouble.getTwoPointDecimal(twoPointDecimal).toString()

                normalQuantity = originalItemCount % productPromoDetails[0].ref_Promo_Product_Buy_Qty
                val originalTotal =
                        (originalItemCount / productPromoDetails[0].ref_Promo_Product_Buy_Qty) * productPromoDetails[0].ref_Promo_Product_Price + (normalQuantity * discountPrice)
                twoPointDecimal = ParseDouble.getTwoPointDecimal(twoPointDecimal)
                pickMeLocals!!.orderTotalPrice  = twoPointDecimal

            }

        } else {
            // Marked-up pricing works like the promotion: whole groups of marked_Up_Quantity cost
            // marked_Up_Price each, and the remainder is charged at the unit price.
            if (orderDetails.is_Marked_Up_Price_Enabled){
                if (orderDetails.marked_Up_Quantity>quantityTxtVw.text.toString().toInt()){
                    twoPointDecimal =  discountPrice*(quantityTxtVw.text.toString().toDouble())
                    val price = String.format(Locale.US, "%.2f", twoPointDecimal).toDouble()
                    productPrice = (price).toString()
                    twoPointDecimal=ParseDouble.getTwoPointDecimal(twoPointDecimal)
                    pickMeLocals!!.orderTotalPrice=twoPointDecimal
                }else{
                    var normalQuantity =
                            quantityTxtVw.text.toString().toInt() % orderDetails.marked_Up_Quantity
                    // Example: a group of 2 at 7.0 with a unit price of 4.0 and 5 shown gives 2 *
                    // 7.0 + 1 * 4.0 = 18.0. Below 2 shown, the plain unit price applies.
                    twoPointDecimal =
                            (quantityTxtVw.text.toString().toInt() / orderDetails.marked_Up_Quantity) * orderDetails.marked_Up_Price + (normalQuantity * discountPrice)
                    productPrice = ParseDouble.getTwoPointDecimal(twoPointDecimal).toString()

                    normalQuantity = originalItemCount % orderDetails.marked_Up_Quantity
                    val originalTotal =
                            (originalItemCount / orderDetails.marked_Up_Quantity) * orderDetails.marked_Up_Price + (normalQuantity * discountPrice)
                    twoPointDecimal = ParseDouble.getTwoPointDecimal(twoPointDecimal)
                    pickMeLocals!!.orderTotalPrice  = twoPointDecimal


                }

            }else{
                // No promotion and no markup: the unit price times the shown quantity, rounded by
                // ParseDouble.getTwoPointDecimal.
                productPrice =
                    ParseDouble.getTwoPointDecimal((quantityTxtVw.text.toString().toDouble()) * discountPrice).toString()

                // Here pickMeLocals.orderTotalPrice and the returned text both use the quantity
                // shown.
                twoPointDecimal= discountPrice * (quantityTxtVw.text.toString().toDouble())
                twoPointDecimal=ParseDouble.getTwoPointDecimal(twoPointDecimal)
                pickMeLocals!!.orderTotalPrice=twoPointDecimal
            }

        }

        return  productPrice
    }
    /**
     * Returns the price text for a product not yet in the cart and updates
     * pickMeLocals.orderTotalPrice.
     */
    fun productQtyChangedWithProductDetails():String{

        var price=""
        // Same promotion lookup as the cart-line helper, but keyed by the catalogue product's
        // documentId.
        var productPromoDetails=   myPreference.productPromoDetails.filter {
            it.ref_Product_Id == productDetails!!.documentId &&
                    it.ref_Promo_Type_Id==PromotionTypeId.mixAndMatch
        }

        var twoPointDecimal:Double
        val discountPrice: Double
        if (productDetails!!.product_Is_Discounted) {
            discountPrice = productDetails!!.product_Discounted_Price
        } else {
            discountPrice = productDetails!!.product_Actual_Price
        }

        if (productPromoDetails.size>0) {
            // Below the buy quantity the plain unit price applies.
            if (productPromoDetails[0].ref_Promo_Product_Buy_Qty > quantityTxtVw.text.toString().toInt()) {
                price =
                    ParseDouble.getTwoPointDecimal(discountPrice * (quantityTxtVw.text.toString().toDouble()))
                        .toString()
                pickMeLocals!!.orderTotalPrice = ParseDouble.getTwoPointDecimal(discountPrice * (quantityTxtVw.text.toString().toDouble()))
            } else {
                val normalQuantity =
                        quantityTxtVw.text.toString().toInt() % productPromoDetails[0].ref_Promo_Product_Buy_Qty
                // Integer division counts whole bundles. For example, a buy quantity of 2 at 5.0,
                // a unit price of 3.0 and 5 shown gives 2 * 5.0 + 1 * 3.0 = 13.0.
                twoPointDecimal =
                        (quantityTxtVw.text.toString().toInt() / productPromoDetails[0].ref_Promo_Product_Buy_Qty) * productPromoDetails[0].ref_Promo_Product_Price + (normalQuantity * discountPrice)
                twoPointDecimal = ParseDouble.getTwoPointDecimal(twoPointDecimal)
                pickMeLocals!!.orderTotalPrice   = twoPointDecimal
                price = twoPointDecimal.toString()

            }

        } else {
            if (productDetails!!.is_Marked_Up_Price_Enabled){
                if (productDetails!!.marked_Up_Quantity>quantityTxtVw.text.toString().toInt()){
                    twoPointDecimal = ParseDouble.getTwoPointDecimal(discountPrice * (quantityTxtVw.text.toString().toDouble()))
                    pickMeLocals!!.orderTotalPrice=twoPointDecimal
                    price = twoPointDecimal.toString()
                }else{
                    // This branch returns the bundle total and stores it in
                    // pickMeLocals.orderTotalPrice.
                    var normalQuantity =
                        quantityTxtVw.text.toString().toInt() % productDetails!!.marked_Up_Quantity
                    // Example: a group of 3 at 10.0 with a unit price of 4.0 and 4 shown gives 1 *
                    // 10.0 + 1 * 4.0 = 14.0.
                    twoPointDecimal =
                        (quantityTxtVw.text.toString().toInt() / productDetails!!.marked_Up_Quantity) * productDetails!!.marked_Up_Price + (normalQuantity * discountPrice)
                    price = ParseDouble.getTwoPointDecimal(twoPointDecimal).toString()
                    pickMeLocals!!.orderTotalPrice = ParseDouble.getTwoPointDecimal(twoPointDecimal)

                }

            }else{
                // Plain case: the unit price times the quantity, rounded once and used both as the
                // stored total and as the returned text.
                twoPointDecimal = ParseDouble.getTwoPointDecimal(discountPrice * (quantityTxtVw.text.toString().toDouble()))
                pickMeLocals!!.orderTotalPrice=twoPointDecimal
                price = twoPointDecimal.toString()
            }

        }

        return price
    }

    /**
     * Removes the Firestore listener if one was set, and unregisters from EventBus so no
     * out-of-stock event reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (listener!=null)
            listener!!.remove()
        EventBus.getDefault().unregister(this)
    }
}
