/*
 * Supplies a RecyclerView with home-screen tiles and turns a tap on a tile into navigation.
 * HomeAdapter holds the list and Context given to setData, inflates row_home_display_cell with
 * data binding, and gives each HomeDisplayViewHolder that Context and the shared PickMeLocals
 * instance. bind draws the title and image, then attaches a click listener that branches on
 * displayTitle. "Offers" opens directly, while the other tiles first read the stored user ID and
 * either open their screen or show the login bottom sheet. setData has to run before any row is
 * created or bound, because both paths read the lateinit context.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homeoffers.HomeScreenOffersActivity
import com.example.tridentmacbookpro.pickmelocals.activity.settingsactivity.SettingsActivity
import com.example.tridentmacbookpro.pickmelocals.activity.spendNsaveactivity.activity.SpendNSaveActivity
import com.example.tridentmacbookpro.pickmelocals.activity.wallet.WalletActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.HomeDisplayBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.MoveToLogin
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData replaces this list by reference and sends no change notification.
     */
    var homeArrayList = ArrayList<HomeModel>()
    /**
     * It stays unset until setData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var pickMeLocals: PickMeLocals? = null

    init {
        // The instance is fetched once, when the adapter is built, and passed to every view holder
        // the adapter creates.
        pickMeLocals = PickMeLocals.getInstance()
    }

    fun setData(homeArray: ArrayList<HomeModel>, context: Context) {
        this.homeArrayList = homeArray
        this.context = context
    }

    /**
     * An empty list produces no tiles.
     */
    override fun getItemCount(): Int = homeArrayList.size

    /**
     * The parent's context is used only for inflation; the holder receives the context passed to
     * setData.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDisplayViewHolder {
        val binding: HomeDisplayBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context),
            R.layout.row_home_display_cell, parent, false
        )

        return HomeDisplayViewHolder(binding, context, pickMeLocals)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeDisplayViewHolder) {
            // This is reassigned on every bind, so a recycled holder picks up whatever context
            // setData last stored.
            holder.context = this.context
            val homeModel = homeArrayList[position]
            holder.bind(homeModel)
        }
    }

    class HomeDisplayViewHolder(
        val homeDisplayBinding: HomeDisplayBinding,
        var context: Context? = null, var pickMeLocals: PickMeLocals? = null
    ) :
        RecyclerView.ViewHolder(homeDisplayBinding.root) {

        /**
         * bind runs again each time the holder is rebound, so the click listener is replaced and
         * always captures the current homeModel.
         */
        fun bind(homeModel: HomeModel) {
            homeDisplayBinding.homedisplaymodel = homeModel
            val displayTitle = homeModel?.displayTitle
            homeDisplayBinding.productNameTextVwProductRow.setText(displayTitle)
            // displayImgStr is passed to ContextCompat.getDrawable as a drawable resource id.
            homeDisplayBinding.productImgVwDis.setImageDrawable(ContextCompat.getDrawable(context!!, homeModel.displayImgStr))

            homeDisplayBinding.bgHomedisplaycell.setOnClickListener {
                val myPreferences = MyPreferences(context!!)
                // The ID is read at tap time, not at bind time. Each branch below treats a
                // non-empty ID as signed in and an empty one as signed out.
                val userID = myPreferences.getString(MyPreferences.userID)
                // Offers is the only tile that opens without checking the user ID.
                if (homeModel.displayTitle == "Offers") {
                    val intent = Intent(this.context, HomeScreenOffersActivity::class.java)
                    context!!.startActivity(intent)

                } else if (homeModel.displayTitle == "Chat") {
                    if (userID!!.length > 0) {
                        // Freshchat is configured and initialised again on every Chat tap, before
                        // the user details are set.
                        val freshchatConfig = FreshchatConfig(Webservices.APPID, Webservices.APPKEY)
                        freshchatConfig.setDomain(Webservices.freshchatDomain)
                        freshchatConfig.isResponseExpectationEnabled = true
                        freshchatConfig.isTeamMemberInfoVisible = true
                        freshchatConfig.isCameraCaptureEnabled = true
                        freshchatConfig.isGallerySelectionEnabled = true
                        freshchatConfig.isResponseExpectationEnabled = true
                        Freshchat.getInstance(context!!).init(freshchatConfig)

                        val customerSharedInfo: CustomerSharedInfoModel? = pickMeLocals!!.customerSharedInfo
                        // The dial code starts as "+" and gets the matched country code appended.
                        // For example, a country_Code of "44" gives "+44". If there is no match,
                        // or the lookup throws, the value stays "+".
                        var dialCode = "+"
                        try {
                            // Look up the dial code of the customer's country; on failure only "+" is used
                            val countryCodeModel = pickMeLocals!!.countryCodeArray.find { it.documentId == customerSharedInfo!!.ref_Customer_Country_Code_Id }
                            if (countryCodeModel != null && countryCodeModel?.country_Code != null) {
                                dialCode = dialCode + countryCodeModel.country_Code
                            }
                        } catch (e: Exception) {

                        }
                        // The Freshchat user profile is filled from customerSharedInfo. The phone
                        // is passed as two parts, the dial code and the number.
                        val freshchatUser = Freshchat.getInstance(context!!).user
                        freshchatUser.firstName = customerSharedInfo!!.customer_First_Name
                        freshchatUser.lastName = customerSharedInfo!!.customer_Last_Name
                        freshchatUser.email = customerSharedInfo!!.customer_Email_Address
                        freshchatUser.setPhone(dialCode, customerSharedInfo!!.customer_Mobile_Number.toString())

                        Freshchat.getInstance(context!!).user = freshchatUser

                        // This second read shadows the userID from the listener scope and fills
                        // the user properties and event payload.
                        val userID = myPreferences.getString(MyPreferences.userID)
                        // These user properties join the signed-in ID with the store name and the
                        // stored postal code.
                        val userMeta = HashMap<String, String>()
                        userMeta.put("User_Id", userID!!)
                        userMeta.put("Store_Name", pickMeLocals!!.storeDetailModel!!.store_Name)
                        val postCode = myPreferences.postCode
                        userMeta.put("Postal_Code", postCode!!)
                        Freshchat.getInstance(context!!).setUserProperties(userMeta)

                        // The event payload repeats the profile fields with a fixed To_Id. The
                        // phone goes in as one string, so "+44" followed by the number forms a
                        // single value.
                        val hashMapEvent = HashMap<String, String>()
                        hashMapEvent.put("From_Id", userID!!)
                        hashMapEvent.put("To_Id", "AdminID")
                        hashMapEvent.put("firstName", customerSharedInfo!!.customer_First_Name!!)
                        hashMapEvent.put("lastName", customerSharedInfo!!.customer_Last_Name!!)
                        hashMapEvent.put("email", customerSharedInfo!!.customer_Email_Address!!)
                        hashMapEvent.put("Phone", dialCode + customerSharedInfo!!.customer_Mobile_Number)
                        hashMapEvent.put("Store_Name", pickMeLocals!!.storeDetailModel!!.store_Name)

                        // The event is tracked before the conversations screen opens, in the same
                        // tap.
                        Freshchat.trackEvent(context!!, "Visited Order Details page", hashMapEvent)
                        Freshchat.showConversations(context!!)

                    } else {
                        // A signed-out Chat tap shows the login sheet with the chat string as its
                        // label.
                        MoveToLogin.ShowBottomSheet(context!!, context!!.resources.getString(R.string.chat))
                    }
                } else if (homeModel.displayTitle == "Wallet") {
                    // Wallet follows the same check: it opens WalletActivity when signed in and
                    // shows the wallet login message otherwise.
                    if (userID!!.length > 0) {
                        val intent = Intent(this.context, WalletActivity::class.java)
                        context!!.startActivity(intent)
                    } else {
                        MoveToLogin.ShowBottomSheet(context!!, AlertMessage.wallet_LoginNeed)
                    }
                } else if (homeModel.displayTitle == "Your Orders") {
                    // Your Orders follows the same check, with the your_order string as the label
                    // when signed out.
                    if (userID!!.length > 0) {
                        val intent = Intent(this.context, YourOrdersActivity::class.java)
                        context!!.startActivity(intent)
                    } else {
                        MoveToLogin.ShowBottomSheet(context!!, context!!.resources.getString(R.string.your_order))
                    }
                } else if (homeModel.displayTitle == "Spend N Save") {
                    // Spend N Save follows the same check, with its own login message when signed
                    // out.
                    if (userID!!.length > 0) {
                        val intent = Intent(this.context, SpendNSaveActivity::class.java)
                        context!!.startActivity(intent)
                    } else {
                        MoveToLogin.ShowBottomSheet(context!!, AlertMessage.spendNSave_LoginNeed)
                    }
                } else {
                    // Any title that matches none of the ones above, including unexpected ones,
                    // falls through to Settings behind the same login check.
                    if (userID!!.length > 0) {
                        val intent = Intent(this.context, SettingsActivity::class.java)
                        context!!.startActivity(intent)
                    } else {
                        MoveToLogin.ShowBottomSheet(context!!, this.context!!.resources.getString(R.string.profile))
                    }
                }
            }
        }
    }
}
