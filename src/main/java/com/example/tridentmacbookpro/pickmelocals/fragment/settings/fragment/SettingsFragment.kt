/*
 * Builds the settings screen from a data-bound layout and shows or hides its profile, sign-out and
 * delete sections depending on whether a stored user ID is non-empty. onCreateView inflates the
 * layout, binds the activity-scoped SettingsViewModel and, for a signed-in user, asks
 * FirebaseGetData whether the customer is active. onResume reloads the profile image, totals
 * stored order counts into the host's badge, consumes pending flags on the PickMeLocals singleton
 * and has the view model load the app version and customer details. Both methods cast the host to
 * HomeActivity, so the fragment must live inside one.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.settings.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity.YourOrdersActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.FragmentSettingsBinding
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel
import com.example.tridentmacbookpro.pickmelocals.model.CurrencyInfo
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.BottomDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView

class SettingsFragment : Fragment() {
    lateinit var homevp: ViewPager
    var pref: MyPreferences? = null
    lateinit var pickmeLocals: PickMeLocals
    lateinit var mLayProfile: RelativeLayout
    lateinit var logoutBtn: LinearLayout
    lateinit var mLaySignOut: LinearLayout
    lateinit var mLayDelete: LinearLayout
    lateinit var imgProfile: ImageView
    private var settingsViewModel: SettingsViewModel? = null
    lateinit var currencyInfo: CurrencyInfo
    lateinit var bottomNavigation: BottomNavigationView

    companion object {
        val TAG = Constant.settingsFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping the model to the host activity keeps the same instance across recreations of
        // this fragment's view and shares it with other fragments of that activity.
        settingsViewModel = ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)

        (activity as HomeActivity).updateStatusBarColor("#ffffff")
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        val settingBinding = binding as FragmentSettingsBinding
        // Binds the settings view model to the layout's data binding variable
        binding.setVariable(26, settingsViewModel)

        this.pref = MyPreferences(requireActivity())
        pickmeLocals = PickMeLocals.getInstance()


        // The !! throws if no userID entry is stored; an empty string is treated as signed out and
        // drives the visibility branches below.
        val currentUserId = this.pref!!.getString(MyPreferences.userID)!!
        mLayProfile = settingBinding.root.findViewById(R.id.rel_user_profile)
        mLaySignOut = settingBinding.root.findViewById(R.id.layout_signuout)
        mLayDelete = settingBinding.root.findViewById(R.id.layout_user_delete)

        if (currentUserId.length > 0) {
            mLaySignOut.visibility = View.VISIBLE
            mLayDelete.visibility = View.VISIBLE


            // Only a false isActive reaches the dialog; the error argument is not examined.
            FirebaseGetData.getInstance().fetchCustomerISActive(currentUserId)
            { isActive, error ->

                if (!isActive) {
                    // The callback can arrive after the fragment has detached, so the null check
                    // on activity skips the bottom sheet in that case instead of crashing.
                    activity?.let {
                        BottomDialog.ShowBottomSheet(it, "Shopezy",
                                Constant.inactiveMsg, false)
                    }
                }
            }
            mLayProfile.visibility = View.VISIBLE

        } else {
            mLayProfile.visibility = View.GONE
            mLaySignOut.visibility = View.GONE
            mLayDelete.visibility = View.GONE
        }

        // Both views are looked up in the host activity's layout, not in this fragment's inflated
        // view.
        bottomNavigation = activity!!.findViewById(R.id.navigationView)
        homevp = activity!!.findViewById(R.id.vp_home)

        imgProfile = binding.root.findViewById(R.id.img_profile)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(requireActivity())
                .load(this.pref!!.getString(MyPreferences.profileImage))
                .apply(requestOptions)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(imgProfile)

        AnalyticsSingleton.getInstance(context!!, FirebaseAnalyticsId.settings)

        // Sums no_Of_Order over all stored order entries; for example, entries of 2 and 3 give 5,
        // shown as "5", while a total of 0 clears the badge with an empty string.
        var count = 0
        pref!!.orderDetails.forEachIndexed { index, element ->
            println("the element at $index is $element")

            count += element.no_Of_Order
        }

        if (count != 0)
            (activity as HomeActivity).showBadgeCount(count.toString())
        else
            (activity as HomeActivity).showBadgeCount("")


        if (pickmeLocals.isRepeatOrder) {
            moveToCartFragment()
            // The flag is cleared after handling so later resumes do not repeat the redirect.
            pickmeLocals.isRepeatOrder = false
        }


        if (pickmeLocals.notifReceived) {
            if (pickmeLocals.pushNotificationType == Constant.notfiOrder) {
                // The flag is cleared before leaving, so coming back to this screen does not
                // reopen the orders list; a notification of any other type leaves the flag set.
                pickmeLocals.notifReceived = false
                startActivity(Intent(context!!, YourOrdersActivity::class.java))
            }
        }


        settingsViewModel!!.setContext(context!!)
        settingsViewModel!!.setAppVersion(context!!)

        // The user ID is read again on each resume, so customer details are requested only while a
        // non-empty ID is stored.
        val currentUserId = this.pref!!.getString(MyPreferences.userID)!!
        if (currentUserId.length > 0) {
            settingsViewModel!!.getCustomerDetail(this.pref!!.getString(MyPreferences.userID)!!, context!!)
        }

    }

    fun moveToCartFragment() {
    }
}
