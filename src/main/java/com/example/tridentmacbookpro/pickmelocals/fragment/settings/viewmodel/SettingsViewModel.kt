/*
 * Backs the settings screen: it holds observable name, phone, email and app-version text for data
 * binding, routes taps by view id to profile, orders, referral sharing, privacy policy, help,
 * account deletion and sign-out, and builds the bottom-aligned dialogs those actions open. State
 * is split between this object, the shared PickMeLocals singleton (cached customer, country, city
 * and policy lists, coupon and reload flags) and MyPreferences. setContext must run before onClick
 * or any dialog, because myPreference and acontext are lateinit and reading them earlier throws.
 * getCustomerDetail fills customersharedInforModel, which the profile and delete actions require,
 * and sign-out resets state through clearData and deleteCart before returning to LoginActivity.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.Model.TermsAndConditionModel
import com.example.tridentmacbookpro.pickmelocals.activity.DeleteUser.DeleteActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.helpandsupportactivity.activity.HelpandSupportActivity
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.example.tridentmacbookpro.pickmelocals.activity.privacypolicyactivity.activity.PrivacyPolicyActivity
import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.activity.ProfileActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.adapter.RcCountryCodeDialogAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MoveToLogin
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Each public method either updates the bound ObservableFields or starts an activity or dialog
 * from the Context it is given.
 */
class SettingsViewModel : ViewModel() {
    /**
     * Built in setContext and again in getCustomerDetail; every login check reads userID from it
     * and treats an empty value as signed out.
     */
    lateinit var myPreference: MyPreferences
    /**
     * Read only by the privacy branch of onClick, which shows the country picker with it when the
     * stored city yields no policy url.
     */
    lateinit var acontext: Context
    /**
     * Null until getCustomerDetail has filled it; the profile and delete actions do nothing while
     * it is null.
     */
    var customersharedInforModel: CustomerSharedInfoModel? = null
    var nametext: ObservableField<String> = ObservableField("")
    var phonetext: ObservableField<String> = ObservableField("")
    var emailtext: ObservableField<String> = ObservableField("")
    /**
     * Holds a string such as "V 1.2(5)" after setAppVersion, or an empty string when package info
     * cannot be read.
     */
    var appversion: ObservableField<String> = ObservableField("")
    val visibility = ObservableField<Boolean>(true)
    /**
     * Shared singleton whose lists and flags this class reads and resets; most accesses use !! on
     * it.
     */
    val pickMeLocals = PickMeLocals.getInstance()

    /**
     * Must be called before onClick, ShowBottomSheet or clearData so both lateinit fields are set.
     */
    fun setContext(context: Context) {
        acontext = context
        myPreference = MyPreferences(context)
    }

    /**
     * Shows a one-off message sheet with the given title and body and no buttons of its own.
     */
    fun ShowBottomSheetSettings(context: Context, title: String, content: String) {
        try {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_alert, null)
            val builder = AlertDialog.Builder(context).setView(dialogView)
            val alertDialog = builder.create()
            val txtTitle = dialogView.findViewById(R.id.title) as TextView
            val txtSubTitle = dialogView.findViewById(R.id.error_msg) as TextView
            txtTitle.text = title
            txtSubTitle.text = content
            // A transparent window background lets the layout's own background show, and BOTTOM
            // gravity with y = 50 places the sheet 50 px above the bottom edge of the screen.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window!!.setWindowAnimations(R.style.animation)
            alertDialog.window!!.attributes.copyFrom(alertDialog.window!!.attributes)
            val wmlp = alertDialog.window!!.attributes
            wmlp.y = 50 //y position
            wmlp.gravity = Gravity.BOTTOM
            alertDialog.window!!.attributes = wmlp
            alertDialog.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Country picker used by the privacy action; type 1 selects the privacy list for the emptiness
     * check, any other value selects the terms list.
     */
    fun ShowBottomSheet(context: Context, type: Int) {
        try {
            // When no country codes are cached, nothing is shown at all.
            if (pickMeLocals!!.countryCodeArray.size > 0) {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.alert_recyclerview, null)
                val builder = AlertDialog.Builder(context).setView(dialogView)
                val alertDialog = builder.create()
                val recyclerView =
                    dialogView.findViewById(R.id.country_recyclerview) as RecyclerView
                val countyCodeAdapter =
                    RcCountryCodeDialogAdapter(context, pickMeLocals!!.countryCodeArray, false)
                countyCodeAdapter.setOnItemClickListener(object :
                    RcCountryCodeDialogAdapter.OnItemClickListener {
                    // The dialog is dismissed before the policy lookup, so it closes even when no
                    // policy url is found.
                    override fun OnItemClick(pos: Int) {
                        alertDialog.dismiss()
                        val countryCodeModel =
                            pickMeLocals!!.countryCodeArray.get(pos) as CountryCodeModel
                        var termsAndConditionModels: ArrayList<TermsAndConditionModel> = ArrayList()
                        // ====================for phone number country code based========================
                        termsAndConditionModels =
                            if (type == 1) pickMeLocals!!.privacyPolicyList else pickMeLocals!!.termsAndConditionList
                        // Opens PrivacyPolicyActivity with the url of the first privacy entry
                        // whose ref_Country_Id equals the tapped country's documentId; with no
                        // match or a null url the tap only closes the picker.
                        if (termsAndConditionModels.size > 0) {
                            val termsAndConditionModel = pickMeLocals.privacyPolicyList
                                .filter { it!!.ref_Country_Id == countryCodeModel.documentId }
                                .firstOrNull()
                            if (termsAndConditionModel != null && termsAndConditionModel!!.url != null) {
                                val intent = Intent(dialogView.context, PrivacyPolicyActivity::class.java)
                                intent.putExtra("url", termsAndConditionModel!!.url)
                                dialogView.context.startActivity(intent)
                            }
                        }
                    }
                })
                recyclerView.adapter = countyCodeAdapter
                alertDialog.show()
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Dispatches by the clicked view's id; ids not listed here are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            // The profile opens only with network reachable and a loaded customer; offline, an
            // alert is shown instead, and with no customer loaded nothing happens.
            R.id.rel_user_profile -> if (pickMeLocals.networkRechable) {
                if (this.customersharedInforModel != null) {
                    val intent = Intent(view.context, ProfileActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("obj", this.customersharedInforModel)
                    intent.putExtras(bundle)
                    view.context.startActivity(intent)
                }
            } else {
                Utils.showAlertWithoutButton(
                    view.context as AppCompatActivity,
                    AlertTitle.appName,
                    AlertMessage.checkConnection
                )
            }
            R.id.rel_fav -> {
                // A non-empty stored userID counts as logged in; otherwise a login prompt naming
                // the orders feature is shown.
                if (myPreference.getString(MyPreferences.userID)!!.isNotEmpty()) {
                    val intent = Intent(view.context, YourOrdersActivity::class.java)
                    view.context.startActivity(intent)
                } else {
                    MoveToLogin.ShowBottomSheet(
                        view.context,
                        view.context.resources.getString(R.string.your_order)
                    )
                }
            }
            R.id.rel_coupon_share -> {
                if (myPreference.getString(MyPreferences.userID)!!.isNotEmpty()) {
                        // Referral sharing runs only when a currency code is stored and it is
                        // neither empty nor "AED"; any other case shows the "Yet to develop"
                        // sheet.
                        if (myPreference.currencyCode != null && !myPreference.currencyCode.equals("") && !myPreference.currencyCode.equals("AED")) {
                            // Builds a short dynamic link from Webservices.longDynamicLink plus
                            // the customer's referral code; the share chooser opens only after
                            // this async call succeeds, and a failure is only logged.
                            Firebase.dynamicLinks.shortLinkAsync {
                                link =
                                    Uri.parse(Webservices.longDynamicLink + pickMeLocals!!.customerSharedInfo.referral_Code)
                                domainUriPrefix = Webservices.domain
                                iosParameters(Webservices.ios) {
                                    appStoreId = "YOUR_APP_STORE_ID"
                                }
                                androidParameters(Webservices.androidBID) {
                                }

                            }.addOnSuccessListener { result ->
                                val refTxt = pickMeLocals!!.refTxt + "\n" + result.shortLink
                                // The shared text is refTxt, a newline, then the short link.
                                val sendIntent = Intent()
                                sendIntent.action = Intent.ACTION_SEND
                                sendIntent.type = "text/plain"
                                sendIntent.putExtra(Intent.EXTRA_TEXT, refTxt.toString())
                                view.context.startActivity(
                                    Intent.createChooser(
                                        sendIntent,
                                        "Share Link"
                                    )
                                )
                                Log.e("shortLink", "ss $refTxt")
                            }
                                .addOnFailureListener {
                                    Log.e("shortLink error", it.toString())
                                }
                        } else
                            ShowBottomSheetSettings(view.context, "Shopezy", "Yet to develop")
                } else {
                    MoveToLogin.ShowBottomSheet(view.context, AlertMessage.referFriends)
                }
            }
            // Walks stored cityId to operating city, then its ref_Country_Code_Id to the matching
            // privacy entry; a missing link at any step falls back to the country picker with type
            // 1.
            R.id.lin_privacy -> try {
                val termsAndConditionModels = pickMeLocals.privacyPolicyList
                //====================for phone number country code based========================
                val currentCityId: String? = myPreference.cityId
                // A null or empty cityId skips the lookup and goes straight to the picker.
                if (currentCityId != null && currentCityId != "") {
                    val operatingCityModel = pickMeLocals.operatingCityArray
                        .filter { it!!.operatingCityID == currentCityId }
                        .firstOrNull()
                    if (operatingCityModel != null && operatingCityModel!!.ref_Country_Code_Id != null) {
                        val termsAndConditionModel = termsAndConditionModels
                            .filter { it!!.ref_Country_Id == operatingCityModel!!.ref_Country_Code_Id }
                            .firstOrNull()
                        if (termsAndConditionModel != null && termsAndConditionModel!!.url != null) {
                            val intent = Intent(view.context, PrivacyPolicyActivity::class.java)
                            intent.putExtra("url", termsAndConditionModel!!.url)
                            view.context.startActivity(intent)
                        } else
                            ShowBottomSheet(acontext, 1)
                    } else
                        ShowBottomSheet(acontext, 1)
                } else
                    ShowBottomSheet(acontext, 1)
            } catch (e: Exception) {
            }
            // Logged-in users reach help and support with the stored cityId under the
            // "countrycode" extra.
            R.id.lin_help ->
                if (myPreference.getString(MyPreferences.userID)!!.isNotEmpty()) {
                    val intent = Intent(view.context, HelpandSupportActivity::class.java)
                    intent.putExtra("countrycode", myPreference.cityId)
                    view.context.startActivity(intent)
                } else {
                    MoveToLogin.ShowBottomSheet(view.context, AlertMessage.help_LoginNeed)
                }

            // Deletion needs both a logged-in user and a loaded customer; logged in without a
            // loaded customer, the tap does nothing.
            R.id.layout_user_delete ->
                if (myPreference.getString(MyPreferences.userID)!!.isNotEmpty()) {
                    if (this.customersharedInforModel != null) {
                        ShowBottomSheetDelete(view.context, this.customersharedInforModel!!)
                    }
                } else {
                    MoveToLogin.ShowBottomSheet(
                        view.context,
                        view.context.resources.getString(R.string.ordering)
                    )
                }
            // Opens the sign-out confirmation sheet.
            R.id.layout_signuout ->
                ShowBottomSheet(view.context)

        }
    }

    /**
     * Example: versionName "1.2" and versionCode 5 give "V 1.2(5)".
     */
    fun setAppVersion(context: Context) {
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            var version = "V " + pInfo.versionName
            version = version + "(" + pInfo.versionCode + ")"
            appversion.set(version)
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
            appversion.set("")
        }

    }

    /**
     * Uses the customer cached in PickMeLocals when it has a non-empty first name, otherwise
     * fetches from Firebase; either path fills the three bound text fields.
     */
    fun getCustomerDetail(userID: String, context: Context) {
        myPreference = MyPreferences(context)
        // A null or empty first name is what marks the cache as not yet loaded.
        if (pickMeLocals.customerSharedInfo!!.customer_First_Name == null || pickMeLocals.customerSharedInfo!!.customer_First_Name.equals(
                ""
            )
        ) {

            // The callback ignores its error argument and stores customer_Profile_Image only when
            // it is present.
            FirebaseGetData.getInstance().fetchCustomer(userID) { customerDocumentModel, error ->
                this.customersharedInforModel = customerDocumentModel
                // The fetched customer is written back into PickMeLocals, so later calls take the
                // cached branch instead of fetching again.
                nametext.set(customerDocumentModel.customer_First_Name + " " + customerDocumentModel.customer_Last_Name)
                phonetext.set(customerDocumentModel.customer_Mobile_Number.toString())
                customerDocumentModel.customer_Profile_Image?.let {
                    myPreference.putString(MyPreferences.profileImage, it)
                }
                emailtext.set(customerDocumentModel.customer_Email_Address)
                pickMeLocals.setCustomerSharedInfor(this.customersharedInforModel!!)
            }
        } else {
            // The cached branch leaves the stored profile image preference untouched.
            this.customersharedInforModel = pickMeLocals.customerSharedInfo
            nametext.set(this.customersharedInforModel!!.customer_First_Name + " " + this.customersharedInforModel!!.customer_Last_Name)
            phonetext.set(this.customersharedInforModel!!.customer_Mobile_Number.toString())
            emailtext.set(this.customersharedInforModel!!.customer_Email_Address)
        }
    }

    /**
     * Sign-out confirmation; the view held in cancel (alert_ok) performs the sign-out and the one
     * in skip (alert_cancel) only dismisses.
     */
    fun ShowBottomSheet(context: Context) {
        //Get the view of alert_skip_user_goto_login.xml
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_skip_user_goto_login, null)
        val builder = AlertDialog.Builder(context).setView(dialogView)
//Finally creates the alert dialog
        val alertDialog = builder.create()
        val cancel = dialogView.findViewById(R.id.alert_ok) as TextView
        val skip = dialogView.findViewById(R.id.alert_cancel) as TextView
        val txtTitle = dialogView.findViewById(R.id.alert_sub_title) as TextView
        txtTitle.text = AlertMessage.logoutAlert
        cancel.setOnClickListener {
            pickMeLocals.currentFragment = (1)
            pickMeLocals.backClick = (false)
            pickMeLocals.ISRELOADTODAY = (false)
            // userID and storeId are read first because clearData, removevalue and the later
            // storeId reset would otherwise leave nothing to check or unsubscribe from.
            val pres = myPreference.getString(MyPreferences.userID)
            val topicStoreId = myPreference.storeId
            clearData()
            pickMeLocals.appIsOnline = false
            MyPreferences(dialogView.context).removevalue(MyPreferences.userID)
            FirebaseAuth.getInstance().signOut()
            // The store topic is unsubscribed only when a user was logged in.
            if (!pres.equals("")) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topicStoreId!!)
            }
            // Resetting servicesUpdatedTime, store ID and delivery address means the next session
            // starts without a chosen store or address.
            pickMeLocals.servicesUpdatedTime = 0.0
            myPreference.storeId = ""
            myPreference.deliveryAddress =(""   )
            val intent = Intent(dialogView.context, LoginActivity::class.java)
            // CLEAR_TASK with CLEAR_TOP starts LoginActivity in a fresh task, so Back cannot
            // return to the signed-out screens; the current activity is also finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dialogView.context.startActivity(intent)
            (dialogView.context as Activity).finish()

        }
        skip.setOnClickListener { alertDialog.dismiss() }
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window!!.setWindowAnimations(R.style.animation)
        alertDialog.window!!.attributes.copyFrom(alertDialog.window!!.attributes)
        val wmlp = alertDialog.window!!.attributes
        wmlp.y = (50) //y position
        wmlp.gravity = (Gravity.BOTTOM)
        alertDialog.window!!.attributes = wmlp
        alertDialog.show()
    }

    /**
     * Confirmation sheet reusing the login-prompt layout with the delete-account message.
     */
    fun ShowBottomSheetDelete(
        context: Context,
        customersharedInforModel: CustomerSharedInfoModel
    ) {
        //Get the view of alert_skip_user_goto_login.xml
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.alert_skip_user_goto_login, null)
        val builder = AlertDialog.Builder(context).setView(dialogView)
//Finally creates the alert dialog
        val alertDialog = builder.create()
        val cancel = dialogView.findViewById(R.id.alert_ok) as TextView
        val skip = dialogView.findViewById(R.id.alert_cancel) as TextView
        val txtTitle = dialogView.findViewById(R.id.alert_sub_title) as TextView
        txtTitle.text = AlertMessage.deleteAccount
        // Passes number, profile image, first and last name to DeleteActivity under the Constant
        // keys, after closing the sheet.
        cancel.setOnClickListener {
            val intent = Intent(dialogView.context, DeleteActivity::class.java)
            intent.putExtra(Constant.NUMBER, customersharedInforModel.customer_Mobile_Number.toString())
            intent.putExtra(Constant.URL, customersharedInforModel.customer_Profile_Image)
            intent.putExtra(Constant.FNAME, customersharedInforModel.customer_First_Name)
            intent.putExtra(Constant.LNAME, customersharedInforModel.customer_Last_Name)
            alertDialog.dismiss()
            (dialogView.context as Activity).startActivity(intent)
        }
        skip.setOnClickListener { alertDialog.dismiss() }
        // Same bottom placement and animation as the other sheets.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window!!.setWindowAnimations(R.style.animation)
        alertDialog.window!!.attributes.copyFrom(alertDialog.window!!.attributes)
        val wmlp = alertDialog.window!!.attributes
        wmlp.y = (50) //y position
        wmlp.gravity = (Gravity.BOTTOM)
        alertDialog.window!!.attributes = wmlp
        alertDialog.show()
    }

    /**
     * Resets cart, delivery, coupon and reload state in preferences and PickMeLocals; sign-out
     * calls it before removing the userID.
     */
    fun clearData() {
        deleteCart()
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
        myPreference.deliveryTimePosition = 0
        myPreference.deliveryCalenderPosition = 0
        myPreference.couponDiscountValue = 0.0
        pickMeLocals!!.discountFare = 0.0
        pickMeLocals!!.appCouponCode = ""
        pickMeLocals!!.appCouponId = ""
        // A fresh CuponMasterModel replaces any applied coupon.
        pickMeLocals!!.setmyCoupon(CuponMasterModel())
        pickMeLocals.CURRENTDATA
        pickMeLocals.ISRELOADTODAY = (false)
        pickMeLocals!!.servicesUpdatedTime = 0.0
        pickMeLocals!!.backClick = false
        pickMeLocals!!.isCustomerAddressStoreUpdate = false
    }

    /**
     * Clears the stored order details and order, zeroes slotTime and empties orderId and
     * deliverySlotTime.
     */
    fun deleteCart() {
        myPreference.removeOrderDetails()
        myPreference.removeOrder()
        pickMeLocals.slotTime = (0).toLong()
        myPreference.orderId = ""
        myPreference.deliverySlotTime = ""
    }
}
