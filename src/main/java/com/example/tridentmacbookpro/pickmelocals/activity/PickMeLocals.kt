package com.example.tridentmacbookpro.pickmelocals.activity

import android.app.Application
import android.content.ClipboardManager
import com.appsflyer.AppsFlyerLib
import com.example.tridentmacbookpro.pickmelocals.Model.StoreResponseModel
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.example.tridentmacbookpro.pickmelocals.Model.TermsAndConditionModel
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Products_List
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Product_Promo_Details
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.SubCategoriesDetails
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.CurrencyInfo
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.model.MD_Promotion
import com.example.tridentmacbookpro.pickmelocals.model.OperatingCityModel
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SlotModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

/**
 * Process-wide holder of mutable app state. Nothing here is written to disk, so every field goes
 * back to its initial value when the process is recreated, and screens must be able to reload it.
 */
class PickMeLocals : Application()  {
    /**
     * This is copied from Constant once, when the object is built. Later changes go only through
     * this field.
     */
    var deliveryOptionType: String = Constant.DELIVERY_OPTION
    var profileImage: String = String()
    var Address: String? = null
    var appIsOnline: Boolean = false
    var appVersionName: String = String()
    var base_url: String = String()
    var appCouponId: String = ""
    var appCouponCode: String = ""
    var banner_Logo: String = ""
    var CURRENTDATA: String = ""
    /**
     * Money amounts in this class are Doubles. Sums such as 0.1 + 0.2 give 0.30000000000000004, so
     * totals need rounding before they are displayed or compared.
     */
    var CASH_TOTAL_AMT: Double = 0.0
    var cashBack_amt: String = "";
    var cashBack_fee: Double = 0.0
    /**
     * -1 is the initial value, set before any fragment has been recorded.
     */
    var currentFragment: Int = -1
    var customerAddressStoreID: String = ""
    var Customer_Privacy_Policy: String = ""
    var Customer_Terms_And_Conditions: String = ""
    var deliveryAddressTemp: String = ""
    var deliveryOption: Int = 1
    var ISRELOADTODAY: Boolean = false
    var IS_CART_RELOAD: Boolean = false
    var is18AgeCate: Boolean = false
    var isCustomerAddressStoreUpdate: Boolean = false
    var isFromBackground: Boolean = false
    var isPaidComplete: Boolean = false
    var isRepeatOrder: Boolean = false
    /**
     * This is a String, not a Boolean. Checks must compare against the text "false" or "true", and
     * the empty string matches neither.
     */
    var storeAvaliable: String = "false"
    var serviceStoreID: String = ""
    var storeAddress: String = ""
    var is_Animation_Enabled: Boolean = false
    var is_Service_And_Delivery_Fee_Free: Boolean = false
    var orderSlotTime: Int = 0
    var serviceBagFees: Double = 0.0
    var serviceDeliveryFee: Double = 0.0
    var serviceFinalValue: Double = 0.0
    var serviceMiles: Double = 0.0
    var serviceMinOrderAmt: Double = 0.0
    var serviceType: Int = 0
    var serviceValue: Double = 0.0
    var service_And_Delivery_Fee_Free_Count: Int = 0
    var SlotTime: Int = 0
    var storeLat: Double = 0.0
    var storeLng: Double = 0.0
    /**
     * This nullable model is separate from the non-null StoreMasterModel below. A null check here
     * says nothing about StoreMasterModel.
     */
    var StoreMasterModeld: StoreMasterDetails? = null
    var todayOrderDetails: ArrayList<OrderDetailModel> = ArrayList()
    var unavilableslot: ArrayList<String> = ArrayList()
    var homePageService :String="" // this variable for hold current home page service
    var customerStoreOrderCount :Int=-1 // this variable for hold customer store order count
    var categorySearchKeys:String="" // this variable for hold search key
    var productDetailsArrayBG: ArrayList<ProductDetails> =  ArrayList()
    var productDetailsArrayMix: ArrayList<ProductDetails> =  ArrayList()
    var StoreMasterModel: StoreMasterDetails =  StoreMasterDetails() // this variable for hold selected store model
    var cartStoreMasterModel: StoreMasterDetails =  StoreMasterDetails() // this variable for hold cart store model

    var storeResponseModel: storeResponseModel =  StoreResponseModel() // this variable for hold store model details
    var homeAddressTag: String = ""
    var bagFee: Double = 0.0
    var chatNotifReceived: Boolean = false
    var delivryFee: Double = 0.0
    var discountFare: Double = 0.0
    var doDataRefrash: Boolean = false
    var estimatedDistance: Double = 0.0
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException, unlike the
     * other models here, which start as empty instances.
     */
    lateinit var eachPremierProductDetails: Premier_Products_List
    var estimeTimeSeconds : Long = 0

    var excludeTotalPrice: Double = 0.0
    var exploreSortByPos: Int = 0
    var filterExploreMasterByPos: Int = 0
    var filterMasterByPos: Int = 0
    var isBackClick: Boolean = false
    var isFirstTimeStoreAvailabilityAlert: Boolean = false
    var isHomeStoreClicked: Boolean = false
    var isNotification: Boolean = false
    var notificationFrequency: Long = 0
    var notificationTime: Long = 0
    var categoriesInfoArray: ArrayList<CategoryDetails> = ArrayList()
    var excludeMinOrderCategoryList: ArrayList<String> = ArrayList()
    var age18CategoryList: ArrayList<String> = ArrayList()
    var cashBlockCategoryList: ArrayList<String> = ArrayList()
    var subCategoriesInfoArray: ArrayList<SubCategoriesDetails> = ArrayList()
    var currencyInfoArray: ArrayList<CurrencyInfo> = ArrayList()
    var outOfStockArrayList: ArrayList<OutOfStockModel> = ArrayList()
    var couponMasterList: ArrayList<CuponMasterModel> = ArrayList()
    var productDetailsArray: ArrayList<ProductDetails> = ArrayList()
    var premiumPromoProductDetailsArray: ArrayList<ProductDetails> = ArrayList()
    var eachProductDetails: ProductDetails = ProductDetails()
    var dealModelAry: ArrayList<DealModel> = ArrayList()
    var dealModel: DealModel = DealModel()
    var orderModelStatus: OrderModel = OrderModel()
    var promoDetailsAry: ArrayList<Product_Promo_Details> = ArrayList()
    var eachOrderDetails: OrderDetails =  OrderDetails()
    var eachOfferDetails: OffersHeaderModel = OffersHeaderModel()
    var categorysProductsArray: ArrayList<ProductDetails> = ArrayList()
    var filterDetailsAry: ArrayList<ProductDetails> = ArrayList()
    var offersProductsArray: ArrayList<ProductDetails> = ArrayList()
    var nearMeModelAry: ArrayList<NearModelNew> = ArrayList()
    /**
     * Typed as List, so holders of this reference cannot add to it through this type. Replacing it
     * needs setCountryCodeArray.
     */
    var countryCodeModelAry: List<CountryCodeModel> = ArrayList()

    var storeDetailsArray: ArrayList<StoreMasterDetails> = ArrayList()
    var customerShanredobj: CustomerSharedInfoModel = CustomerSharedInfoModel()
    var exploreSubCategoryArray: ArrayList<Explore_SubCategory> = ArrayList()
    var filterExploreSubCatArray: ArrayList<Explore_SubCategory> = ArrayList()
    var filterStringArray: ArrayList<String> = ArrayList()
    var isHeaderAvailable: Boolean = true
    var totalItemCount: Int = 0
    var totalProdPrice: Double = 0.0
    var savingsPrice: Double = 0.0
    var orderTotalPrice: Double = 0.0
    var selectedSlotTime: Long = 0
    var sortByPos: Int = 0
    var subTotalPrice: Double = 0.0
    var usedPointPrice: Double = 0.0
    var usedPointValue: Double = 0.0
    var points: Int = 0
    var notificatioOrderId: String = ""
    var APIKEY: String = ""
    var refTxt: String = ""
    var pushNotificationType: String = ""
    var pushNotificationHtmlType: String=""
    var pushNotificatioSubType: String = ""
    var alert_Text: String = ""
    var home_Welcome_Animation: String = ""
    var home_Logo_Animation: String = ""
    var home_Page_Animation: String = ""
    var home_Santa_Animation: String = ""
    var home_Welcome_Text: String = ""
    var redeem_Url: String = ""
    var home_Welcome_Text_Color: String = ""
    var home_Welcome_Sub_Text: String = ""
    var logoWelcomeBackColor: String = ""
    var refferalTitle: String = ""
    var refferalDesc: String = ""
    var refferalImg: String = ""
    var home_Logo_Animation_Speed: Double = 0.0
    var home_Page_Animation_Speed: Double = 0.0
    var home_Santa_Animation_Speed: Double = 0.0
    var home_Welcome_Animation_Speed: Double = 0.0
    var recent_app_version: String = ""
    var notificOrderId: String = ""
    var notificDisplayOrderId: String = ""
    var fromId: String = ""
    var toId: String = ""
    var storeId: String = ""
    var customerName: String = ""
    var termsAndConditionList: ArrayList<TermsAndConditionModel> = ArrayList()
    var privacyPolicyList: ArrayList<TermsAndConditionModel> = ArrayList()
    /**
     * Like countryCodeModelAry, this is only replaced as a whole through setOperatingCityModel.
     */
    var operatingcityarray: List<OperatingCityModel> = ArrayList()


    fun getaddress(): String {
        // Address starts as null, so this throws NullPointerException until setadress has been
        // called at least once.
        return Address!!
    }

    /**
     * This accepts any String, including the empty one. Only a setadress call takes getaddress out
     * of its throwing state.
     */
    fun setadress(address: String) {
        Address = address
    }

    var myCoupon: CuponMasterModel = CuponMasterModel()


    var storeData: Storedata = Storedata()


    fun getmyCoupon(): CuponMasterModel {
        return myCoupon
    }

    /**
     * This replaces the held coupon reference. The previous CuponMasterModel is not changed.
     */
    fun setmyCoupon(outofstk: CuponMasterModel) {
        myCoupon =outofstk
    }


    var myClipboard: ClipboardManager? = null

    fun setCopiedCoupon(clipboard: ClipboardManager, fromClass: String) {
        myClipboard = clipboard
    }

    fun getCopiedCoupon():  ClipboardManager  {
        // Throws NullPointerException until setCopiedCoupon has stored a clipboard. The fromClass
        // argument there has no effect on what is stored.
        return myClipboard!!
    }

    var storeDetailModel: StoreMasterDetails get() {
        return StoreMasterModel
    }
    set(cateList) {
        StoreMasterModel = cateList
    }

    /**
     * getStoreDetailModel returns this same object, so field changes made through either reference
     * are visible to both.
     */

    fun get18AgeCate(): ArrayList<String> {
        return age18CategoryList
    }

    fun set18AgeCate(cate18List: ArrayList<String> ) {
        age18CategoryList = cate18List
    }

    var cashBlockCategory: ArrayList<String> get() {
        return cashBlockCategoryList
    }
    set(cashblockList) {
        cashBlockCategoryList = cashblockList
    }

    var homeService: String get() {
        return homePageService
    }
    set(cate18List) {
        homePageService = cate18List
    }

    /**
     * This returns the stored list itself under the MutableList type, so adding or removing
     * through the result changes couponMasterList for every other reader.
     */
    fun getCouponList(): MutableList<CuponMasterModel> {
        return couponMasterList
    }
    fun setCoupon(couponmasterList :  ArrayList<CuponMasterModel>)
    {
        couponMasterList= couponmasterList
    }

    var exclude_Min_Order_Category_List: ArrayList<String> get() {
        return excludeMinOrderCategoryList
    }
    set(cateList) {
        excludeMinOrderCategoryList = cateList
    }

    var servicesUpdatedDuration: Double = 0.0

    /**
     * The value is stored as given. Nothing in this class compares it with the current time.
     */

    var servicesUpdatedTime: Double get()
    {
        return servicesUpdatedDuration
    }
    set(duration)
    {
        servicesUpdatedDuration = duration
    }

    val unavaiableSlot: ArrayList<String> get() {
        return unavilableslot
    }

    fun setUnavailableSlot(slotarray: ArrayList<String>)
    {
        unavilableslot = slotarray
    }

    fun setfilterStrAry(stringAry: ArrayList<String>) {
        filterStringArray = stringAry
    }

    fun getFilterStrAry(): ArrayList<String> {
        return filterStringArray
    }

    // categories

    var categoryArray: ArrayList<CategoryDetails> get() {
        return categoriesInfoArray
    }
    set(categoryAry) {
        // This and the other setters keep the caller's list object rather than a copy. Later
        // changes the caller makes to that list show up here, and the reverse is also true.
        categoriesInfoArray = categoryAry
    }

    // sub category

    var subCategoryArray: ArrayList<SubCategoriesDetails> get() {
        return subCategoriesInfoArray
    }
    set(subCategoryAry) {
        subCategoriesInfoArray = subCategoryAry
    }

    // currency info

    var currencyArray: ArrayList<CurrencyInfo> get() {
        return currencyInfoArray
    }
    set(currencyInfoAry) {
        currencyInfoArray = currencyInfoAry
    }

    // out of stock info

    var outOfStockArray: ArrayList<OutOfStockModel> get() {
        return outOfStockArrayList
    }
    set(currencyInfoAry) {
        outOfStockArrayList = currencyInfoAry
    }

    // products
    fun setProductsArray(productsAry: ArrayList<ProductDetails>) {
        productDetailsArray = productsAry
    }

    fun getProductsArray(): ArrayList<ProductDetails> {
        return productDetailsArray
    }
    fun setPremiumPromoProductsArray(productsAry: ArrayList<ProductDetails>) {
        premiumPromoProductDetailsArray = productsAry
    }

    fun getPremiumPromoProductsArray(): ArrayList<ProductDetails> {
        return premiumPromoProductDetailsArray
    }
    // near me models

    var nearMeModelArray: ArrayList<NearModelNew> get() {
        return nearMeModelAry
    }
    set(nearMeModelAry) {
        this.nearMeModelAry = nearMeModelAry
    }

    fun setProductDetails(productDetails: ProductDetails) {
        eachProductDetails = productDetails
    }

    val eachProducts: ProductDetails get() {
        return eachProductDetails
    }


    var specificCategoryProd: ArrayList<ProductDetails> get() {
        return categorysProductsArray
    }
    set(productsAry) {
        categorysProductsArray = productsAry
    }


    var offersCategoryProd: ArrayList<ProductDetails> get() {
        return offersProductsArray
    }
    set(productsAry) {
        offersProductsArray = productsAry
    }



    var offerDetails: OffersHeaderModel get() {
        return eachOfferDetails
    }
    set(offerHeadModel) {
        eachOfferDetails = offerHeadModel
    }



    var categoryProdFilterAry: ArrayList<ProductDetails> get() {
        return filterDetailsAry
    }
    set(productsAry) {
        filterDetailsAry = productsAry
    }



    var exploreSubCatFilterAry: ArrayList<Explore_SubCategory> get() {
        return filterExploreSubCatArray
    }
    set(subCatAry) {
        filterExploreSubCatArray = subCatAry
    }



    var orderDetails: OrderDetails get() {
        return eachOrderDetails
    }
    set(orderDetails) {
        eachOrderDetails = orderDetails
    }

    /**
     * The distance is stored as given. No unit conversion or range check happens here.
     */
    fun saveEstimatedDis(distance: Double) {
        estimatedDistance = distance
    }

    val estimatedDis: Double get() {
        return estimatedDistance
    }

    var slotModelAry: ArrayList<SlotModel> = ArrayList()


    var slotModelArray: ArrayList<SlotModel> get() {
        return slotModelAry
    }
    set(slotModelAry) {
        this.slotModelAry = slotModelAry
    }



    var countryCodeArray: List<CountryCodeModel> get() {
        return countryCodeModelAry
    }
    set(countryCodeModelAry) {
        this.countryCodeModelAry = countryCodeModelAry
    }

    fun setSlotTime(time:Long) {
        selectedSlotTime =time
    }

    /**
     * This returns selectedSlotTime, a Long set through setSlotTime. It is a separate value from
     * SlotTime, the Int behind getRefSlotTime and setRefSlotTime.
     */
    fun getSlotTime_2(): Long {
        return selectedSlotTime
    }


    var sortByPosition: Int get() {
        return sortByPos
    }
    set(position) {
        sortByPos = position
    }


    var exploreSortByPosition: Int get() {
        return exploreSortByPos
    }
    set(position) {
        exploreSortByPos = position
    }

    fun setFilterMasterByPosition(position: Int) {
        filterMasterByPos = position
    }

    fun getFilterMasterByPosition(): Int {
        return filterMasterByPos
    }

    fun setFilterExploreMasterByPosition(position: Int) {
        filterExploreMasterByPos = position
    }

    fun getFilterExploreMasterByPosition(): Int {
        return filterExploreMasterByPos
    }

    /**
     * The argument is stored as the total product price, whatever its parameter name says.
     */

    var totalProductPrice: Double get()
    {
        return totalProdPrice
    }
    set(duration)
    {
        totalProdPrice = duration
    }

    /**
     * This stores into totalItemCount, the number of items. It does not touch subTotalPrice, which
     * has no setter in this class.
     */

    var subTotalCount: Int get()
    {
        return totalItemCount
    }
    set(count)
    {
        totalItemCount = count
    }

    fun setDeliveryFee(position: Double) {
        delivryFee = position
    }

    fun getDeliveryFee(): Double {
        return delivryFee
    }

    /**
     * This writes SlotTime, not selectedSlotTime. The two slot values are never synchronised with
     * each other.
     */
    fun setRefSlotTime(position: Int) {
        SlotTime = position
    }

    fun getRefSlotTime(): Int {
        return SlotTime
    }
    /**
     * This keeps the default of 10.0 until setMinOrderAmnt replaces it. It is a separate field
     * from serviceMinOrderAmt.
     */
    var minOrdrAmnt: Double = 10.0
    var refundAmnt: Double = 0.0

    fun setMinOrderAmnt(position: Double) {
        minOrdrAmnt = position
    }

    fun getMinOrderAmnt(): Double {
        return minOrdrAmnt
    }
    var currncy: String = ""

    fun setCurrency(currency: String) {
        currncy = currency
    }

    fun getCurrency(): String {
        return currncy
    }

    var estimatedTime :String=""


    val operatingCityArray: List<OperatingCityModel> get()
    {
        return operatingcityarray
    }

    fun setOperatingCityModel(operatingcitymodel: List<OperatingCityModel>)
    {
        operatingcityarray = operatingcitymodel
    }


    var exploreSubCategory: ArrayList<Explore_SubCategory> get() {
        return exploreSubCategoryArray
    }
    set(exploreSubCatAry) {
        exploreSubCategoryArray = exploreSubCatAry
    }

    fun setCustomerSharedInfor(customerShanredInforModel: CustomerSharedInfoModel) {
        customerShanredobj = customerShanredInforModel
    }

    val customerSharedInfo: CustomerSharedInfoModel get() {
        return customerShanredobj
    }


    var customerPriacyPolicy: String get() {
        return Customer_Privacy_Policy
    }
    set(privacypolicy) {
        Customer_Privacy_Policy = privacypolicy
    }


    var bannerLogo: String get() {
        return banner_Logo
    }
    set(bannerLogo) {
        banner_Logo = bannerLogo
    }


    var imageBaseUrl: String get() {
        return base_url
    }
    set(baseUrl) {
        base_url = baseUrl
    }

    fun setCusomerTermCondition(termsncondition: String) {
        Customer_Terms_And_Conditions = termsncondition
    }

    fun getCustomerTermConditon(): String {
        return Customer_Terms_And_Conditions
    }


    var networkReachable: Boolean get() {
        return networkRechable
    }
    set(bool) {
        networkRechable = bool
    }


    var notifReceived: Boolean get() {
        return notificationReceived
    }
    set(bool) {
        notificationReceived = bool
    }


    var chatNotificationReceived: Boolean get() {
        return chatNotifReceived
    }
    set(bool) {
        chatNotifReceived = bool
    }


    var notificationOrderId: String get() {
        return notificOrderId
    }
    set(orderId) {
        notificOrderId = orderId
    }


    var notificationDisplayOrderId: String get() {
        return notificDisplayOrderId
    }
    set(orderId) {
        notificDisplayOrderId = orderId
    }


    var notificationFromId: String get() {
        return fromId
    }
    set(fromId) {
        this.fromId = fromId
    }


    var notificationToId: String get() {
        return toId
    }
    set(toId) {
        this.toId = toId
    }


    var notificationStoreId: String get() {
        return storeId
    }
    set(storeId) {
        this.storeId = storeId
    }

    fun setNotificationCustName(cusName: String) {
        customerName = cusName
    }

    val notificationCusName: String get() {
        return customerName
    }
    // promotions
    var promotnArray: ArrayList<MD_Promotion> = ArrayList()
    fun setMDPromotionArray(promotionArray: ArrayList<MD_Promotion>){
        promotnArray = promotionArray
    }

    val promotionArray: ArrayList<MD_Promotion> get() {
        return promotnArray
    }

    // Premium Categories
    var premierCatArray: ArrayList<Premier_Category> = ArrayList()

    var premierCategory: ArrayList<Premier_Category> get() {
        return premierCatArray
    }
    set(premierCatAry) {
        premierCatArray = premierCatAry
    }


    var premierProductsArray: ArrayList<ProductDetails> = ArrayList()

    var premierProductList: ArrayList<ProductDetails> get() {
        return premierProductsArray
    }
    set(premierProductListAry) {
        premierProductsArray = premierProductListAry
    }


    var offerHeaderList: ArrayList<OffersHeaderModel> = ArrayList()


    var dealModelArray: ArrayList<DealModel> = ArrayList()

    var dealModelList: ArrayList<DealModel> get() {
        return dealModelArray
    }
    set(dealModelAry) {
        dealModelArray = dealModelAry
    }


    var appVersion: String get() {
        return recent_app_version
    }
    set(appVersion) {
        recent_app_version = appVersion
    }

    var is_App_Update_Available: Boolean = false

    fun setIsAppUpdateAvailable(appUpdate: Boolean) {
        is_App_Update_Available = appUpdate
    }

    val appUpdateAvailable: Boolean get() {
        return is_App_Update_Available
    }


    var dealModl: DealModel get() {
        return dealModel
    }
    set(dealModel) {
        this.dealModel = dealModel
    }

    /**
     * This starts as true, so the network counts as reachable until setNetworkReachable(false) is
     * called. It is declared after the methods that use it. That is fine, because all initializers
     * run when the object is constructed, before onCreate.
     */
    var networkRechable: Boolean = true
    var notificationReceived: Boolean = false


    /**
     * Runs once per process, on the main thread, before any activity or service is created.
     */
    override fun onCreate() {
        super.onCreate()
        // The instance is stored before the analytics calls, so anything reached from here can
        // already use getInstance(). Content providers are created before Application.onCreate, so
        // they cannot use getInstance() during their own onCreate.
        instance = this
        // The SDK is initialised with a null conversion listener, so no attribution callbacks
        // arrive in this class. init must come before start on the next line.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)
    }

    companion object {
        // application-wide instance, set in onCreate
        @get:JvmName("instance") lateinit var instance: PickMeLocals

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run in this
         * process. After that it always returns the same object for the life of the process.
         */
        fun getInstance(): PickMeLocals {
            return instance
        }
    }
}
