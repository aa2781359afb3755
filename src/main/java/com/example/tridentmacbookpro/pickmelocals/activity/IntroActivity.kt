/*
 * Serves as the launch screen. It increments a stored review counter, sets up the Freshchat SDK,
 * and then asks FirebaseGetData for remote constants, which getConstants copies into the shared
 * PickMeLocals instance. When the constants arrive, the callback compares the remote version with
 * the installed versionName and either shows a blocking update dialog or routes onward. Routing
 * records push-notification extras into PickMeLocals and opens HomeScreenActivity or
 * LoginActivity, depending on the stored user ID and delivery address. onPause repeats the version
 * check using the values getConstants stored, and the dialog's INSTALL button wipes order and
 * coupon state before opening the store.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

class IntroActivity : AppCompatActivity() {

    /**
     * Shared state object that getConstants fills and that onPause reads back for its own update
     * check.
     */
    lateinit var pickMeLocals: PickMeLocals
    lateinit var myPreference: MyPreferences
    /**
     * Holds the last update dialog shown, so showAlert can skip opening a second one when both the
     * constants callback and onPause ask for it.
     */
    private var updateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        pickMeLocals = PickMeLocals.getInstance()
        myPreference = MyPreferences(this)
        // Runs once per onCreate; the !! throws if the preference yields null.
        myPreference.reviewCount = myPreference.reviewCount!! + 1

        // Every option is set on the config before init, because the config is passed to the SDK
        // at init time.
        val config = FreshchatConfig(Webservices.APPID, Webservices.APPKEY)
        config.domain = Webservices.freshchatDomain
        config.isResponseExpectationEnabled = true
        config.isTeamMemberInfoVisible = true
        config.isCameraCaptureEnabled = true

        // Optional, allow selection of image from gallery or not
        config.isGallerySelectionEnabled = true

        config.isResponseExpectationEnabled = true

        Freshchat.getInstance(applicationContext).init(config)
        // Reset to true on every launch of this screen.
        pickMeLocals.isFirstTimeStoreAvailabilityAlert = true

        // All navigation happens inside this callback, so the intro layout stays visible until the
        // constants arrive.
        getConstants { isUpdateAvailable, version ->
            try {
                // Looking up this app's own package; NameNotFoundException is caught at the end of
                // the callback.
                val pInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
                val appVersionName = pInfo.versionName
                pickMeLocals.appVersionName = appVersionName
                pickMeLocals.servicesUpdatedTime = 0.0
                pickMeLocals.appIsOnline = false
                pickMeLocals.doDataRefrash = false

                // Any mismatch triggers the dialog, not only a newer remote version. Example:
                // remote "2.1", installed "2.0", flag true → dialog and no navigation; flag false
                // or equal versions → continue routing.
                if (version != appVersionName && isUpdateAvailable) {
                    showAlert()

                } else {
                    // Extras are present when the launch came with notification data.
                    val bundle1 = intent.extras
                    if (bundle1 != null) {
                        val testIndex = bundle1.getString(Constant.type)
                        val title = bundle1.getString(Constant.HTMLCode)
                        val subType = bundle1.getString(Constant.subType)

                        // Only a non-empty type marks a notification. The title and subType are
                        // then trimmed of leading and trailing characters at or below space, and a
                        // null or empty value is stored as "".
                        if (testIndex != null && testIndex.length > 0) {
                            pickMeLocals.notifReceived = true
                            pickMeLocals.pushNotificationType = testIndex

                            if (title != null) {
                                if (title.length > 0) {
                                    pickMeLocals.pushNotificationHtmlType = title.trim { it <= ' ' }
                                    // A non-empty HTML code or subType clears both flags; with
                                    // neither present, the flags keep their previous values.
                                    pickMeLocals.backClick=false
                                    pickMeLocals.ISRELOADTODAY=false

                                } else
                                    pickMeLocals.pushNotificationHtmlType = ""
                            } else
                                pickMeLocals.pushNotificationHtmlType = ""

                            if (subType != null) {
                                if (subType.length > 0) {
                                    pickMeLocals.backClick=false
                                    pickMeLocals.ISRELOADTODAY=false

                                    pickMeLocals.pushNotificatioSubType = subType.trim { it <= ' ' }
                                } else
                                    pickMeLocals.pushNotificatioSubType = ""
                            } else
                                pickMeLocals.pushNotificatioSubType = ""
                        }


                        Log.e("cdsdssaas",bundle1.getString(Constant.HTMLCode)+bundle1.getString(Constant.subType)+bundle1.getString(Constant.type))
                    }

                    val userid = myPreference.getString(MyPreferences.userID)

                    // Home requires both a non-empty user ID and a non-empty delivery address.
                    // Example: user ID "42" with delivery address "" goes to login.
                    if (userid != null && userid != "") {
                        if (myPreference.deliveryAddress!!.length > 0
                        ) {
                            val i = Intent(this, HomeScreenActivity::class.java)
                            // Forwards any nested notification bundle so the home screen can act
                            // on it.
                            val b = intent.getBundleExtra(Constant.notifibundle)
                            if (b != null) {
                                i.putExtra(Constant.notifibundle, b)
                            }
                            startActivity(i)
                            // Finishing removes the intro from the back stack; the login branches
                            // rely on CLEAR_TASK to drop it instead.
                            this.finish()
                        } else {
                            val i = Intent(this, LoginActivity::class.java)
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                            startActivity(i)
                        }
                    } else {
                        val i = Intent(this, LoginActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(i)
                    }

                }

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Repeats the update check whenever the screen pauses, using the appVersion and
        // appUpdateAvailable values stored by getConstants.
        val pInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        val appVersionName = pInfo.versionName

        if (pickMeLocals.appVersion != appVersionName && pickMeLocals.appUpdateAvailable) {
            showAlert()
        }
    }


    /**
     * Copies every fetched constant into pickMeLocals and then reports the update flag and remote
     * version to the caller. The error argument is not read, and the !! on the flag throws if it
     * arrives null.
     */
    fun getConstants(callback: (isUpdateAvailable:Boolean,version:String) -> Unit) {

        FirebaseGetData.getInstance().fetchConstants { refTxt, apiKey, customerPrivacyPolicyText,customerTermsAndConditionsText, isAppUpdateAvailable, app_version, banner_logo, isHeaderAvailable, base_url, removeID,
                                                       reffTitle, refImg, refDesc, homelogo, homepage, homesanta, homeWelcome, logoAnimationSpeed, pageAnimationSpeed, santaAnimationSpeed, welcomeAnimationSpeed,
                                                       isAnimationEnabled, bgcolor, homeWelcomeTxt, homeWelcomeTxtColor, homeSubTxt, alertTxt, redeemUrl, customerPrivacyPolicy, termsAndCondition, notificationFrequency, notificationTime, error ->

            pickMeLocals.APIKEY = apiKey
            pickMeLocals.refTxt = refTxt
            pickMeLocals.setIsAppUpdateAvailable(isAppUpdateAvailable)
            pickMeLocals.setCusomerTermCondition(customerTermsAndConditionsText)
            pickMeLocals.customerPriacyPolicy = customerPrivacyPolicyText
            pickMeLocals.appVersion = app_version
            pickMeLocals.bannerLogo = banner_logo
            pickMeLocals.imageBaseUrl = base_url
            pickMeLocals.isHeaderAvailable = isHeaderAvailable
            pickMeLocals.refferalTitle = reffTitle
            pickMeLocals.refferalImg = refImg
            pickMeLocals.refferalDesc = refDesc
            pickMeLocals.notificationFrequency = notificationFrequency
            pickMeLocals.notificationTime = notificationTime
            pickMeLocals.home_Logo_Animation = homelogo
            pickMeLocals.home_Page_Animation = homepage
            pickMeLocals.home_Santa_Animation = homesanta
            pickMeLocals.home_Welcome_Animation = homeWelcome
            pickMeLocals.home_Logo_Animation_Speed = logoAnimationSpeed
            pickMeLocals.home_Page_Animation_Speed = pageAnimationSpeed
            pickMeLocals.home_Santa_Animation_Speed = santaAnimationSpeed
            pickMeLocals.home_Welcome_Animation_Speed = welcomeAnimationSpeed
            pickMeLocals.is_Animation_Enabled = isAnimationEnabled
            pickMeLocals.logoWelcomeBackColor=bgcolor
            pickMeLocals.redeem_Url=redeemUrl
            pickMeLocals.home_Welcome_Text =homeWelcomeTxt
            pickMeLocals.home_Welcome_Text_Color=homeWelcomeTxtColor
            pickMeLocals.home_Welcome_Sub_Text=homeSubTxt
            pickMeLocals.alert_Text=alertTxt

            // Exceptions from these two assignments are swallowed, so the callback below still
            // runs.
            try {

                pickMeLocals.privacyPolicyList=customerPrivacyPolicy
                pickMeLocals.termsAndConditionList=termsAndCondition
            }
            catch (e:Exception){

            }


            // Runs after all fields are stored, so the caller and onPause see a fully populated
            // pickMeLocals.
            callback(isAppUpdateAvailable!!,app_version)


        }


    }
    /**
     * Empties the stored order and order details, resets the slot time in memory, and blanks the
     * stored order ID and delivery slot.
     */
    fun deleteCart()
    {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        pickMeLocals.slotTime = 0
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
    }
    /**
     * Runs deleteCart and then blanks location, currency, coupon and picker positions. Because
     * deliveryAddress becomes "", the next launch routes a signed-in user to login instead of
     * home.
     */
    fun clearData()
    {
        deleteCart();

        myPreference.orderId = ""
        myPreference.deliveryAddress = ""
        myPreference.deliverySlotTime = ""
        myPreference.currencySymbol = ""
        myPreference.currencyCode = ""
        myPreference.cityId = ""
        myPreference.deliveryTimePosition = 0
        myPreference.deliveryCalenderPosition = 0
        myPreference.couponDiscountValue = 0.0
        pickMeLocals.discountFare =0.0
        pickMeLocals.appCouponCode=""
        pickMeLocals.appCouponId=""

        // Replaces the applied coupon with a fresh empty CuponMasterModel.
        pickMeLocals.setmyCoupon(CuponMasterModel())
    }

    /**
     * Returns true only when the package manager resolves the given package name;
     * NameNotFoundException maps to false.
     */
    private fun appInstalledOrNot(url: String): Boolean {
        val pm = packageManager
        var app_installed = false
        try {
            pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }

        return app_installed
    }

    fun showAlert()
    {
        // Prevents stacking a duplicate dialog while one is still on screen.
        if (updateDialog?.isShowing == true) return

        val builder = AlertDialog.Builder(this)
        builder.setTitle("We have a new update")
        builder.setMessage("Install it right away to have a seamless ordering experience")
        // Clears order, address and coupon data before leaving for the store. If opening the store
        // app's market listing throws, a browser URL built from this app's own package name is
        // opened instead.
        builder.setPositiveButton("INSTALL") { dialog, which ->
            try {

                    clearData()

                    val uri = Uri.parse("market://details?id=com.shopezy.customer")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.`package` = "com.android.vending"
                    startActivity(goToMarket)
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }

        // There is no negative button, and cancel and outside-touch are disabled, so INSTALL is
        // the only way out of the dialog.
        builder.setCancelable(false)

        val dialog = builder.show()
        updateDialog = dialog
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The button color is set after show(), because getButton returns null until the dialog
        // has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.Orange_Gamboge))
    }
}
