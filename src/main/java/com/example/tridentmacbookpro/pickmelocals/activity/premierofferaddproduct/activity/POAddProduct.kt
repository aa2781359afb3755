/*
 * Shows one product with a quantity stepper and a running price, then either adds it as a new
 * order or updates an existing cart line through AddProductViewModel. onCreate fills in the name,
 * description, image, unit price and starting quantity, taken either from the shared OrderDetails
 * held by PickMeLocals (when opened from the cart) or from productDetails, and then wires the
 * click handlers. The plus and minus handlers read the quantity back from quantityTxtVw and
 * recompute orderTotalPrice, using bundle (marked-up) pricing when it is enabled, with
 * lastMarkedUpQuantity and lastMarkedUpPrice carrying bundle state between presses. The
 * add-to-cart view hands the quantity and orderTotalPrice to the view model, while the trash
 * button and a minus press at quantity one in cart mode remove the line through deleteProducts.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferaddproduct.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addproduct.addproduct.viewmodel.AddProductViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.viewmodel.HomeDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Products_List
import com.example.tridentmacbookpro.pickmelocals.model.CurrencyInfo
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ParseDouble
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import java.util.Locale

class POAddProduct : AppCompatActivity() {

    /**
     * Assigned in onCreate before any click handler is attached, so the handlers' !! dereferences
     * run only after it is set.
     */
    private var addProdViewModel: AddProductViewModel? = null
    lateinit var backImgVw: ImageView
    lateinit var quantityTxtVw: TextView
    lateinit var titleTxtVw: TextView
    lateinit var trashImgVw: ImageView
    lateinit var productDescrip: TextView
    lateinit var addCartVw: View
    lateinit var minusTxtVw: TextView
    /**
     * The minus button's original text colour, captured before any greying, so a plus press can
     * restore it after the minus handler turned it grey at quantity 1.
     */
    private var minusTextColor: Int = 0
    lateinit var addCartQuanTxtVw: TextView
    lateinit var plusTxtVw: TextView
    lateinit var productPriceTxtVw: TextView
    /**
     * Starting quantity only; after onCreate the live quantity is the text of quantityTxtVw, which
     * every handler parses again.
     */
    var productQuant: Int = 0
    var orderDetails: OrderDetails = OrderDetails()
    var currentActivity: String = ""
    var cartCount: Int = 0
    var productName: String = ""
    var productDes: String = ""
    var thumbImgUrl: String = ""
    lateinit var productImgVw: ImageView
    var currencySymbol: String = ""
    /**
     * Per-unit price: the discounted price when the product is discounted, otherwise its actual
     * fare or price.
     */
    var productDiscountPrice: Double = 0.0
    /**
     * Bundle pricing: markedUpQuantity items together cost markedUpPrice. These three fields are
     * only filled in cart mode and stay false/0 otherwise, and markedUpQuantity is only used as a
     * divisor inside branches guarded by isMarkedUpPriceEnabled.
     */
    var isMarkedUpPriceEnabled: Boolean = false
    var markedUpPrice: Double = 0.0
    var markedUpQuantity: Int = 0
    /**
     * Total for the quantity currently shown; the add-to-cart handler sends this value, so every
     * stepper press must update it.
     */
    var orderTotalPrice: Double = 0.0
    /**
     * Largest full-bundle quantity reached and its bundle price; both stay 0 until a bundle is
     * first completed or rebuilt from the cart quantity.
     */
    var lastMarkedUpQuantity: Int = 0
    var lastMarkedUpPrice: Double = 0.0
    var pickMeLocals: PickMeLocals? = null
    lateinit var productDetails: Premier_Products_List
    lateinit var homeDetailVwModel: HomeDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poadd_product)
        pickMeLocals = PickMeLocals.getInstance()
        // Cart mode reads this shared order line, so it must already have been set on PickMeLocals
        // before this screen opens.
        orderDetails = pickMeLocals!!.orderDetails

        backImgVw = findViewById(R.id.back_imageVw_poaddProductDetail)
        titleTxtVw = findViewById(R.id.title_textVw_poaddProductDetail)
        trashImgVw = findViewById(R.id.trash_imageVw_poaddProductDetail)
        productImgVw = findViewById(R.id.product_imageVw_poaddProductDetail)
        productDescrip = findViewById(R.id.productDescrip_textVw_poaddProductDetail)
        minusTxtVw = findViewById(R.id.minusBtn_textVw_poaddProductDetail)
        minusTextColor = minusTxtVw.currentTextColor
        plusTxtVw = findViewById(R.id.plusBtn_textVw_poaddProductDetail)
        quantityTxtVw = findViewById(R.id.quantity_txtVw_poaddProductDetail)
        addCartVw = findViewById(R.id.addToCartBg_view_poaddProductDetail)
        addCartQuanTxtVw = findViewById(R.id.addToCartTitle_textVw_poaddProductDetail)
        productPriceTxtVw = findViewById(R.id.productPrice_textVw_poaddProductDetail)

        var myPreferences = MyPreferences(this)
        // Round-trips the currency list through default SharedPreferences under the key
        // "Currency", using saveArrayList and getArrayList below.
        saveArrayList(pickMeLocals!!.currencyArray, "Currency")
        var holder: ArrayList<CurrencyInfo> = getArrayList("Currency")
        System.out.print(holder)

        addProdViewModel = ViewModelProviders.of(
            this
        ).get(AddProductViewModel::class.java)
        addProdViewModel!!.setContext(this)

        // Chooses cart mode or new-product mode for the rest of the screen; the !! throws if the
        // extra is absent.
        currentActivity = intent.getStringExtra(Constant.currentActivity)!!

        // Defaults to 0 when the extra is missing; deleteProducts removes the whole order only
        // when this equals 1.
        cartCount = intent.getIntExtra(Constant.cartCount, 0)

        if (currentActivity == Constant.cartfragment) {
            productName = orderDetails.ref_Products_Display_Name
            productDes = orderDetails.ref_Products_Description
            productQuant = orderDetails.no_Of_Order
            thumbImgUrl = orderDetails.ref_Product_Thumb_Image_Url
            currencySymbol = myPreferences.currencySymbol!!
            isMarkedUpPriceEnabled = orderDetails.is_Marked_Up_Price_Enabled
            markedUpPrice = orderDetails.marked_Up_Price
            markedUpQuantity = orderDetails.marked_Up_Quantity

            if (orderDetails.ref_Products_Is_Discounted) {
                productDiscountPrice = orderDetails.ref_Products_Discounted_Price
            } else {
                productDiscountPrice = orderDetails.ref_Products_Actual_Fare
            }
            // Must happen before findLastMarkedUpPriceQuantity, which reads the quantity from this
            // text view rather than from productQuant.
            quantityTxtVw.setText("" + productQuant)

            if (orderDetails.is_Marked_Up_Price_Enabled) {
                findLastMarkedUpPriceQuantity()
            }

            trashImgVw.visibility = View.VISIBLE

        } else {
            productName = productDetails.product_Name
            productDes = productDetails.product_Description
            // The starting quantity is a string resource parsed as Int, so non-numeric text there
            // throws NumberFormatException.
            productQuant = resources.getString(R.string.ProductQuantity).toInt()
            thumbImgUrl = productDetails.product_Thumb_Image_Url
            currencySymbol = myPreferences.currencySymbol!!

            if (productDetails.product_Is_Discounted) {
                productDiscountPrice = productDetails.product_Discount_Price
            } else {
                productDiscountPrice = productDetails.product_Actual_Price
            }

            // There is nothing in the cart yet to delete, so the trash button is hidden.
            trashImgVw.visibility = View.GONE
        }

        titleTxtVw.setText(productName)
        productDescrip.setText(productDes)
        Glide.with(this)
            .load(thumbImgUrl)
            .placeholder(null)
            .into(productImgVw)

        quantityTxtVw.setText("" + productQuant)
        addCartQuanTxtVw.setText("ADD " + quantityTxtVw.text + " TO CART")

        val productPrice: Double = productDiscountPrice * productQuant
        // In cart mode the stored ref_Order_Total_Fare is shown rather than unit × quantity, so
        // bundle pricing saved earlier carries over. In new-product mode a unit price of 4.0 with
        // quantity 3 shows 12.00.
        if (currentActivity == Constant.cartfragment) {
            val price: String = String.format(Locale.US, "%.2f", orderDetails.ref_Order_Total_Fare)
            productPriceTxtVw.setText("" + currencySymbol + " " + price)

            orderTotalPrice = ParseDouble.getTwoPointDecimal(orderDetails.ref_Order_Total_Fare)
        } else {
            var formattedProdPrice: String = String.format(Locale.US, "%.2f", productPrice)
            productPriceTxtVw.setText("" + currencySymbol + " " + formattedProdPrice)

            orderTotalPrice = ParseDouble.getTwoPointDecimal(productPrice)
        }
        // Lets a long description scroll inside its TextView.
        productDescrip.setMovementMethod(ScrollingMovementMethod())
        clickListner()


    }

    override fun onResume() {
        super.onResume()
        // Logs the screen with the analytics singleton on every resume, not only on first
        // creation.
        AnalyticsSingleton.getInstance(this@POAddProduct, FirebaseAnalyticsId.PremierOfferAddProduct)

    }

    /**
     * Rebuilds the bundle state from the quantity already in the cart, so later plus and minus
     * presses continue from it. For example, a quantity of 7 with a bundle of 3 gives
     * lastMarkedUpQuantity 6 and lastMarkedUpPrice markedUpPrice × 2. A quantity below
     * the bundle leaves both values unchanged.
     */
    fun findLastMarkedUpPriceQuantity() {
        if (quantityTxtVw.text.toString().toInt() >= markedUpQuantity) {
            lastMarkedUpQuantity = quantityTxtVw.text.toString().toInt() - (quantityTxtVw.text.toString().toInt() % markedUpQuantity)
            // lastMarkedUpQuantity is a multiple of markedUpQuantity here, so the integer division
            // gives an exact bundle count.
            lastMarkedUpPrice = (markedUpPrice * (lastMarkedUpQuantity / markedUpQuantity))
        }
    }

    fun clickListner() {
        plusTxtVw.setOnClickListener(View.OnClickListener {
            System.out.println("Plus")
        })

        plusTxtVw.setOnClickListener(View.OnClickListener {
            System.out.println("Plus")
            val holder = productPriceTxtVw.text.toString().split(" ").toTypedArray()
            var quantity: Int = quantityTxtVw.text.toString().toInt()
            quantity = quantity + 1
            quantityTxtVw.text = quantity.toString()
            var productQuant = quantityTxtVw.text.toString().toInt()
            // The quantity is now at least 2, so the minus button gets back its original colour.
            minusTxtVw.setTextColor(minusTextColor)
            addCartQuanTxtVw.setText("ADD " + quantityTxtVw.text + " TO CART")


            if (isMarkedUpPriceEnabled) {
                // Exactly one bundle is reached: the total is markedUpPrice instead of unit ×
                // quantity. For example, with a bundle of 3 at 10.0, going from 2 to 3 gives 10.0.
                if (markedUpQuantity == quantityTxtVw.text.toString().toInt()) {
                    lastMarkedUpPrice = markedUpPrice
                    lastMarkedUpQuantity = quantityTxtVw.text.toString().toInt()

                    productPriceTxtVw.text = currencySymbol + " " + ParseDouble.getTwoPointDecimal(markedUpPrice)

                    orderTotalPrice = markedUpPrice
                } else {
                    if (markedUpQuantity < quantityTxtVw.text.toString().toInt()) {
                        val totalPrice: Double
                        // Full bundles use the marked-up price, the rest is priced per item
                        if (quantityTxtVw.text.toString().toInt() % markedUpQuantity == 0) {
                            // A whole number of bundles: with a bundle of 3 at 10.0, a quantity of
                            // 6 gives 10.0 × 2 = 20.0, and 6 becomes the new bundle mark.
                            lastMarkedUpPrice = ((markedUpPrice * (quantityTxtVw.text.toString().toInt() / markedUpQuantity)))
                            lastMarkedUpQuantity = quantityTxtVw.text.toString().toInt()
                            totalPrice = lastMarkedUpPrice
                        } else {
                            // Items beyond the last full bundle are added at the unit price. With
                            // a bundle of 3 at 10.0, going from 6 to 7 gives 20.0 + 1 × unit
                            // price. lastMarkedUpQuantity and lastMarkedUpPrice are worked out
                            // again from the quantity, since a step down may have left them above it.
                            findLastMarkedUpPriceQuantity()
                            val diff = quantityTxtVw.text.toString().toInt() - lastMarkedUpQuantity
                            totalPrice = lastMarkedUpPrice + (diff * productDiscountPrice)
                        }
                        // Rounds to two places by formatting and parsing back; concatenating the
                        // Double then prints it through Double.toString, for example 20.0.
                        val str = String.format(Locale.US, "%.2f", totalPrice).toDouble()
                        productPriceTxtVw.text = currencySymbol + " " + str

                        orderTotalPrice = totalPrice
                    } else {
                        // Below one bundle, plain per-item pricing applies: a quantity of 2 at 4.0
                        // gives 8.0.
                        val productDPrice = productDiscountPrice * quantityTxtVw.text.toString().toDouble()
                        val str = String.format(Locale.US, "%.2f", productDPrice).toDouble()
                        productPriceTxtVw.text = currencySymbol + " " + str

                        orderTotalPrice = productDPrice
                    }
                }
            } else {
                // With bundle pricing off, the total is simply unit price × quantity.
                val productDPrice = productDiscountPrice * quantityTxtVw.text.toString().toDouble()
                val str = String.format(Locale.US, "%.2f", productDPrice).toDouble()
                productPriceTxtVw.text = currencySymbol + " " + str

                orderTotalPrice = productDPrice
            }
        })

        minusTxtVw.setOnClickListener(View.OnClickListener {
            System.out.println("Minus")
            val holder = productPriceTxtVw.text.toString().split(" ").toTypedArray()
            var quantity: Int = quantityTxtVw.text.toString().toInt()
            // Quantity never goes below 1; at 1 the press deletes the line in cart mode and
            // otherwise does nothing.
            if (quantity != 1) {
                quantity = quantity - 1
                quantityTxtVw.text = quantity.toString()
                addCartQuanTxtVw.setText("ADD " + quantityTxtVw.text + " TO CART")


                if (isMarkedUpPriceEnabled) {
                    // Mirrors the plus handler: landing exactly on one bundle prices it at
                    // markedUpPrice and resets the bundle mark to that quantity.
                    if (markedUpQuantity == quantityTxtVw.text.toString().toInt()) {
                        lastMarkedUpPrice = markedUpPrice
                        lastMarkedUpQuantity = quantityTxtVw.text.toString().toInt()

                        var str: String = String.format(Locale.US, "%.2f", ParseDouble.getTwoPointDecimal(markedUpPrice))
                        productPriceTxtVw.text = currencySymbol + " " + str

                        orderTotalPrice = markedUpPrice
                    } else {
                        if (markedUpQuantity < quantityTxtVw.text.toString().toInt()) {
                            val totalPrice: Double
                            if (quantityTxtVw.text.toString().toInt() % markedUpQuantity == 0) {
                                lastMarkedUpPrice = ((markedUpPrice * (quantityTxtVw.text.toString().toInt() / markedUpQuantity)))
                                lastMarkedUpQuantity = quantityTxtVw.text.toString().toInt()
                                totalPrice = lastMarkedUpPrice
                            } else {
                                // Stepping down below the last full bundle: with a bundle of 3 at
                                // 10.0 and a mark of 6 at 20.0, going from 6 to 5 gives
                                // prevMarkedUpQuantity 3, dPrice 2 and a total of 10.0 + 2 × unit
                                // price. The mark fields are left unchanged here.
                                if (lastMarkedUpQuantity > quantityTxtVw.text.toString().toInt()) {
                                    // Drop one bundle and price the remaining items individually
                                    val prevMarkedUpQuantity = lastMarkedUpQuantity - markedUpQuantity
                                    val dPrice = quantityTxtVw.text.toString().toInt() - prevMarkedUpQuantity
                                    totalPrice = (lastMarkedUpPrice - markedUpPrice) + (dPrice * productDiscountPrice)
                                } else {
                                    // Still at or above the last bundle mark, so the leftovers are
                                    // priced per item: with a mark of 6 at 20.0, going from 8 to 7
                                    // gives 20.0 + 1 × unit price.
                                    val diff = quantityTxtVw.text.toString().toInt() - lastMarkedUpQuantity
                                    totalPrice = lastMarkedUpPrice + (diff * productDiscountPrice)
                                }
                            }
                            val str = String.format(Locale.US, "%.2f", totalPrice).toDouble()
                            // Formatting again after the round-trip keeps two decimals in the
                            // label, for example 20.00.
                            productPriceTxtVw.text = currencySymbol + " " + String.format(Locale.US, "%.2f", str)

                            orderTotalPrice = totalPrice
                        } else {
                            // At or below one bundle's size but not equal to it, so plain per-item
                            // pricing applies.
                            val productDPrice = productDiscountPrice * quantityTxtVw.text.toString().toInt()
                            productPriceTxtVw.text = currencySymbol + " " + String.format(Locale.US, "%.2f", productDPrice)

                            orderTotalPrice = productDPrice
                        }
                    }
                } else {
                    val productDPrice = productDiscountPrice * quantityTxtVw.text.toString().toInt()
                    productPriceTxtVw.text = currencySymbol + " " + String.format(Locale.US, "%.2f", productDPrice)

                    orderTotalPrice = productDPrice
                }
            } else if (currentActivity == Constant.cartfragment) {

                deleteProducts()
            }

            // Greys out the minus button once the quantity reaches the floor of 1.
            if (quantityTxtVw.text == "1") {
                minusTxtVw.setTextColor(resources.getColor(R.color.Grey_Nobel))
            }
        })

        backImgVw.setOnClickListener(View.OnClickListener {
            finish()
        })

        trashImgVw.setOnClickListener(View.OnClickListener {
            // Asks for confirmation; the line is deleted only when the dialog reports
            // Constant.okay.
            Utils.showAlertWithButtoon(this, AlertTitle.appName, AlertMessage.clearSpecificCart) { title: String ->
                if (title == Constant.okay) {

                    deleteProducts()
                }
            }
        })

        addCartVw.setOnClickListener(View.OnClickListener {
            // The quantity comes from the text view and the total from the last stepper press or
            // from onCreate, so the two always describe the same state.
            addProdViewModel!!.no_Of_Orders = Integer.parseInt(quantityTxtVw.text.toString())

            addProdViewModel!!.orderTotalPrice = orderTotalPrice
            // Cart mode updates the existing line by its documentId, otherwise a new order is
            // created; both paths then close the screen.
            if (currentActivity == Constant.cartfragment) {
                addProdViewModel!!.updateOrderDetails(orderDetails.documentId, Integer.parseInt(quantityTxtVw.text.toString()))
                finish()
            } else {
                addProdViewModel!!.performAddOrder()
                finish()
            }

        })
    }

    /**
     * Deletes this order line by documentId. When cartCount is 1 it also deletes the parent order
     * through ref_Order_Id, since that line was the only one in it. Both paths zero the used point
     * price and value on PickMeLocals and close the screen.
     */
    fun deleteProducts() {
        addProdViewModel!!.deleteOrderDetails(orderDetails.documentId)
        if (cartCount == 1) {
            addProdViewModel!!.deleteOrder(orderDetails.ref_Order_Id)

            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            finish()
        } else {
            pickMeLocals!!.usedPointPrice = 0.0
            pickMeLocals!!.usedPointValue = 0.0
            finish()
        }
    }

    /**
     * Serialises the list to JSON with Gson and stores it as a string under key; apply writes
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

    fun getArrayList(key: String): ArrayList<CurrencyInfo> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        // getString returns null when nothing is stored under key.
        val json = prefs.getString(key, null)
        // The anonymous subclass keeps the generic type List<CurrencyInfo> at runtime, so Gson
        // builds CurrencyInfo elements; Gson fills a List with an ArrayList by default.
        val type = object : TypeToken<List<CurrencyInfo>>() {

        }.type
        return gson.fromJson(json, type)
    }

    /**
     * Adds nothing to the base lifecycle.
     */
    override fun onStop() {
        super.onStop()
    }
}
