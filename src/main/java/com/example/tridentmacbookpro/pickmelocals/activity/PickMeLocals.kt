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
    var DeliveryOptionType: String = Constant.DELIVERY_OPTION
    var ProfileImage: String = String()
    var Address: String? = null
    var AppIsOnline: Boolean = false
    var AppVersionName: String = String()
    var base_url: String = String()
    var appCouponId: String = ""
    var appCouponCode: String = ""
    var Banner_Logo: String = ""
    var CURRENTDATA: String = ""
    /**
     * Money amounts in this class are Doubles. Sums such as 0.1 + 0.2 give 0.30000000000000004, so
     * totals need rounding before they are displayed or compared.
     */
    var CASH_TOTAL_AMT: Double = 0.0
    var CashBack_amt: String = "";
    var CashBack_fee: Double = 0.0
    /**
     * -1 is the initial value, set before any fragment has been recorded.
     */
    var CurrentFragment: Int = -1
    var CustomerAddressStoreID: String = ""
    var Customer_Privacy_Policy: String = ""
    var Customer_Terms_And_Conditions: String = ""
    var DeliveryAddressTemp: String = ""
    var DeliveryOption: Int = 1
    var ISRELOADTODAY: Boolean = false
    var IS_CART_RELOAD: Boolean = false
    var Is18AgeCate: Boolean = false
    var IsCustomerAddressStoreUpdate: Boolean = false
    var IsFromBackground: Boolean = false
    var IsPaidComplete: Boolean = false
    var IsRepeatOrder: Boolean = false
    /**
     * This is a String, not a Boolean. Checks must compare against the text "false" or "true", and
     * the empty string matches neither.
     */
    var StoreAvaliable: String = "false"
    var ServiceStoreID: String = ""
    var StoreAddress: String = ""
    var Is_Animation_Enabled: Boolean = false
    var Is_Service_And_Delivery_Fee_Free: Boolean = false
    var OrderSlotTime: Int = 0
    var ServiceBagFees: Double = 0.0
    var ServiceDeliveryFee: Double = 0.0
    var ServiceFinalValue: Double = 0.0
    var ServiceMiles: Double = 0.0
    var ServiceMinOrderAmt: Double = 0.0
    var ServiceType: Int = 0
    var ServiceValue: Double = 0.0
    var Service_And_Delivery_Fee_Free_Count: Int = 0
    var SlotTime: Int = 0
    var StoreLat: Double = 0.0
    var StoreLng: Double = 0.0
    /**
     * This nullable model is separate from the non-null StoreMasterModel below. A null check here
     * says nothing about StoreMasterModel.
     */
    var StoreMasterModeld: StoreMasterDetails? = null
    var todayOrderDetails: ArrayList<OrderDetailModel> = ArrayList()
    var unavilableslot: ArrayList<String> = ArrayList()
    var homePageService :String="" // this variable for hold current home page service
    var customerStoreOrderCount :Int=-1 // this variable for hold customer store order count
    var CategorySearchKeys:String="" // this variable for hold search key
    var productDetailsArrayBG: ArrayList<ProductDetails> =  ArrayList()
    var productDetailsArrayMix: ArrayList<ProductDetails> =  ArrayList()
    var StoreMasterModel: StoreMasterDetails =  StoreMasterDetails() // this variable for hold selected store model
    var cartStoreMasterModel: StoreMasterDetails =  StoreMasterDetails() // this variable for hold cart store model

    var StoreResponseModel: StoreResponseModel =  StoreResponseModel() // this variable for hold store model details
    var HomeAddressTag: String = ""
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
    var Alert_Text: String = ""
    var Home_Welcome_Animation: String = ""
    var Home_Logo_Animation: String = ""
    var Home_Page_Animation: String = ""
    var Home_Santa_Animation: String = ""
    var Home_Welcome_Text: String = ""
    var Redeem_Url: String = ""
    var Home_Welcome_Text_Color: String = ""
    var Home_Welcome_Sub_Text: String = ""
    var LogoWelcomeBackColor: String = ""
    var RefferalTitle: String = ""
    var RefferalDesc: String = ""
    var RefferalImg: String = ""
    var Home_Logo_Animation_Speed: Double = 0.0
    var Home_Page_Animation_Speed: Double = 0.0
    var Home_Santa_Animation_Speed: Double = 0.0
    var Home_Welcome_Animation_Speed: Double = 0.0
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

    fun getStoreDetailModel(): StoreMasterDetails {
        return StoreMasterModel
    }

    /**
     * getStoreDetailModel returns this same object, so field changes made through either reference
     * are visible to both.
     */
    fun setStoreDetailModel(cateList: StoreMasterDetails) {
        StoreMasterModel = cateList
    }

    fun get18AgeCate(): ArrayList<String> {
        return age18CategoryList
    }

    fun set18AgeCate(cate18List: ArrayList<String> ) {
        age18CategoryList = cate18List
    }
    fun getCashBlockCategory(): ArrayList<String> {
        return cashBlockCategoryList
    }

    fun setCashBlockCategory(cashblockList: ArrayList<String> ) {
        cashBlockCategoryList = cashblockList
    }
    fun getHomeService(): String {
        return homePageService
    }

    fun setHomeService(cate18List: String) {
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

    fun getExclude_Min_Order_Category_List(): ArrayList<String> {
        return excludeMinOrderCategoryList
    }

    fun setExclude_Min_Order_Category_List(cateList: ArrayList<String> ) {
        excludeMinOrderCategoryList = cateList
    }
    var servicesUpdatedDuration: Double = 0.0

    /**
     * The value is stored as given. Nothing in this class compares it with the current time.
     */
    fun setServicesUpdatedTime(duration: Double)
    {
        servicesUpdatedDuration = duration
    }

    fun getServicesUpdatedTime(): Double
    {
        return servicesUpdatedDuration
    }

    fun getUnavaiableSlot(): ArrayList<String> {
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
    fun setCategoryArray(categoryAry: ArrayList<CategoryDetails>) {
        // This and the other setters keep the caller's list object rather than a copy. Later
        // changes the caller makes to that list show up here, and the reverse is also true.
        categoriesInfoArray = categoryAry
    }

    fun getCategoryArray(): ArrayList<CategoryDetails> {
        return categoriesInfoArray
    }

    // sub category
    fun setSubCategoryArray(subCategoryAry: ArrayList<SubCategoriesDetails>) {
        subCategoriesInfoArray = subCategoryAry
    }

    fun getSubCategoryArray(): ArrayList<SubCategoriesDetails> {
        return subCategoriesInfoArray
    }

    // currency info
    fun setCurrencyArray(currencyInfoAry: ArrayList<CurrencyInfo>) {
        currencyInfoArray = currencyInfoAry
    }

    fun getCurrencyArray(): ArrayList<CurrencyInfo> {
        return currencyInfoArray
    }

    // out of stock info
    fun setOutOfStockArray(currencyInfoAry: ArrayList<OutOfStockModel>) {
        outOfStockArrayList = currencyInfoAry
    }

    fun getOutOfStockArray(): ArrayList<OutOfStockModel> {
        return outOfStockArrayList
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
    fun setNearMeModelArray(nearMeModelAry: ArrayList<NearModelNew>) {
        this.nearMeModelAry = nearMeModelAry
    }

    fun getNearMeModelArray(): ArrayList<NearModelNew> {
        return nearMeModelAry
    }

    fun setProductDetails(productDetails: ProductDetails) {
        eachProductDetails = productDetails
    }

    fun getEachProducts(): ProductDetails {
        return eachProductDetails
    }

    fun setSpecificCategoryProd(productsAry: ArrayList<ProductDetails>) {
        categorysProductsArray = productsAry
    }

    fun getSpecificCategoryProd(): ArrayList<ProductDetails> {
        return categorysProductsArray
    }

    fun setOffersCategoryProd(productsAry: ArrayList<ProductDetails>) {
        offersProductsArray = productsAry
    }

    fun getOffersCategoryProd(): ArrayList<ProductDetails> {
        return offersProductsArray
    }


    fun setOfferDetails(offerHeadModel: OffersHeaderModel) {
        eachOfferDetails = offerHeadModel
    }

    fun getOfferDetails(): OffersHeaderModel {
        return eachOfferDetails
    }


    fun setCategoryProdFilterAry(productsAry: ArrayList<ProductDetails>) {
        filterDetailsAry = productsAry
    }

    fun getCategoryProdFilterAry(): ArrayList<ProductDetails> {
        return filterDetailsAry
    }


    fun setExploreSubCatFilterAry(subCatAry: ArrayList<Explore_SubCategory>) {
        filterExploreSubCatArray = subCatAry
    }

    fun getExploreSubCatFilterAry(): ArrayList<Explore_SubCategory> {
        return filterExploreSubCatArray
    }


    fun setOrderDetails(orderDetails: OrderDetails) {
        eachOrderDetails = orderDetails
    }

    fun getOrderDetails(): OrderDetails {
        return eachOrderDetails
    }

    /**
     * The distance is stored as given. No unit conversion or range check happens here.
     */
    fun saveEstimatedDis(distance: Double) {
        estimatedDistance = distance
    }

    fun getEstimatedDis(): Double {
        return estimatedDistance
    }

    var slotModelAry: ArrayList<SlotModel> = ArrayList()

    fun setSlotModelArray(slotModelAry: ArrayList<SlotModel>) {
        this.slotModelAry = slotModelAry
    }

    fun getSlotModelArray(): ArrayList<SlotModel> {
        return slotModelAry
    }


    fun setCountryCodeArray(countryCodeModelAry: List<CountryCodeModel>) {
        this.countryCodeModelAry = countryCodeModelAry
    }

    fun getCountryCodeArray(): List<CountryCodeModel> {
        return countryCodeModelAry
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

    fun setSortByPosition(position: Int) {
        sortByPos = position
    }

    fun getSortByPosition(): Int {
        return sortByPos
    }

    fun setExploreSortByPosition(position: Int) {
        exploreSortByPos = position
    }

    fun getExploreSortByPosition(): Int {
        return exploreSortByPos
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
    fun setTotalProductPrice(duration: Double)
    {
        totalProdPrice = duration
    }

    fun getTotalProductPrice(): Double
    {
        return totalProdPrice
    }

    /**
     * This stores into totalItemCount, the number of items. It does not touch subTotalPrice, which
     * has no setter in this class.
     */
    fun setSubTotalCount(count: Int)
    {
        totalItemCount = count
    }

    fun getSubTotalCount(): Int
    {
        return totalItemCount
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
     * from ServiceMinOrderAmt.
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


    fun getOperatingCityArray(): List<OperatingCityModel>
    {
        return operatingcityarray
    }

    fun setOperatingCityModel(operatingcitymodel: List<OperatingCityModel>)
    {
        operatingcityarray = operatingcitymodel
    }

    fun  setExploreSubCategory(exploreSubCatAry: ArrayList<Explore_SubCategory>) {
        exploreSubCategoryArray = exploreSubCatAry
    }

    fun getExploreSubCategory(): ArrayList<Explore_SubCategory> {
        return exploreSubCategoryArray
    }

    fun setCustomerSharedInfor(customerShanredInforModel: CustomerSharedInfoModel) {
        customerShanredobj = customerShanredInforModel
    }

    fun getCustomerSharedInfo(): CustomerSharedInfoModel {
        return customerShanredobj
    }

    fun setCustomerPriacyPolicy(privacypolicy: String) {
        Customer_Privacy_Policy = privacypolicy
    }

    fun getCustomerPriacyPolicy(): String {
        return Customer_Privacy_Policy
    }

    fun setBannerLogo(bannerLogo: String) {
        Banner_Logo = bannerLogo
    }

    fun getBannerLogo(): String {
        return Banner_Logo
    }

    fun setImageBaseUrl(baseUrl: String) {
        base_url = baseUrl
    }

    fun getImageBaseUrl(): String {
        return base_url
    }

    fun setCusomerTermCondition(termsncondition: String) {
        Customer_Terms_And_Conditions = termsncondition
    }

    fun getCustomerTermConditon(): String {
        return Customer_Terms_And_Conditions
    }

    fun setNetworkReachable(bool: Boolean) {
        networkRechable = bool
    }

    fun getNetworkReachable(): Boolean {
        return networkRechable
    }

    fun setNotifReceived(bool: Boolean) {
        notificationReceived = bool
    }

    fun getNotifReceived(): Boolean {
        return notificationReceived
    }

    fun setChatNotificationReceived(bool: Boolean) {
        chatNotifReceived = bool
    }

    fun getChatNotificationReceived(): Boolean {
        return chatNotifReceived
    }

    fun setNotificationOrderId(orderId: String) {
        notificOrderId = orderId
    }

    fun getNotificationOrderId(): String {
        return notificOrderId
    }

    fun setNotificationDisplayOrderId(orderId: String) {
        notificDisplayOrderId = orderId
    }

    fun getNotificationDisplayOrderId(): String {
        return notificDisplayOrderId
    }

    fun setNotificationFromId(fromId: String) {
        this.fromId = fromId
    }

    fun getNotificationFromId(): String {
        return fromId
    }

    fun setNotificationToId(toId: String) {
        this.toId = toId
    }

    fun getNotificationToId(): String {
        return toId
    }

    fun setNotificationStoreId(storeId: String) {
        this.storeId = storeId
    }

    fun getNotificationStoreId(): String {
        return storeId
    }

    fun setNotificationCustName(cusName: String) {
        customerName = cusName
    }

    fun getNotificationCusName(): String {
        return customerName
    }
    // promotions
    var promotnArray: ArrayList<MD_Promotion> = ArrayList()
    fun setMDPromotionArray(promotionArray: ArrayList<MD_Promotion>){
        promotnArray = promotionArray
    }

    fun getPromotionArray(): ArrayList<MD_Promotion>{
        return promotnArray
    }

    // Premium Categories
    var premierCatArray: ArrayList<Premier_Category> = ArrayList()
    fun setPremierCategory(premierCatAry: ArrayList<Premier_Category>){
        premierCatArray = premierCatAry
    }

    fun getPremierCategory(): ArrayList<Premier_Category>{
        return premierCatArray
    }


    var premierProductsArray: ArrayList<ProductDetails> = ArrayList()
    fun setPremierProductList(premierProductListAry: ArrayList<ProductDetails>){
        premierProductsArray = premierProductListAry
    }

    fun getPremierProductList() : ArrayList<ProductDetails>{
        return premierProductsArray
    }


    var offerHeaderList: ArrayList<OffersHeaderModel> = ArrayList()


    var dealModelArray: ArrayList<DealModel> = ArrayList()
    fun setDealModelList(dealModelAry: ArrayList<DealModel>){
        dealModelArray = dealModelAry
    }

    fun getDealModelList() : ArrayList<DealModel>{
        return dealModelArray
    }

    fun setAppVersion(appVersion: String) {
        recent_app_version = appVersion
    }

    fun getAppVersion(): String {
        return recent_app_version
    }

    var is_App_Update_Available: Boolean = false

    fun setIsAppUpdateAvailable(appUpdate: Boolean) {
        is_App_Update_Available = appUpdate
    }

    fun getAppUpdateAvailable(): Boolean {
        return is_App_Update_Available
    }

    fun setDealModl(dealModel: DealModel) {
        this.dealModel = dealModel
    }

    fun getDealModl(): DealModel {
        return dealModel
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
        private lateinit var instance: PickMeLocals

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run in this
         * process. After that it always returns the same object for the life of the process.
         */
        fun getInstance(): PickMeLocals {
            return instance
        }
    }
}
