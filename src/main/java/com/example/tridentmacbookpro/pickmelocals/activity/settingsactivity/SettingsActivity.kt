/*
 * Builds the settings screen by binding the layout to a SettingsViewModel and reading the stored
 * user ID from MyPreferences. A non-empty ID loads the customer's details, shows the profile,
 * sign-out and delete rows, and checks through FirebaseGetData whether the account is still
 * active. An empty ID hides those rows. The view model gets its context before the version and
 * detail calls. The profile image then loads through Glide, and an analytics instance is requested
 * with the settings screen ID.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.settingsactivity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.databinding.FragmentSettingsBinding
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.BottomDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

class SettingsActivity : AppCompatActivity() {
    var pref: MyPreferences? = null
    lateinit var pickmeLocals: PickMeLocals
    lateinit var mLayProfile: RelativeLayout
    lateinit var imgProfile: ImageView
    private var settingsViewModel: SettingsViewModel? = null
    lateinit var mLaySignOut: LinearLayout
    lateinit var mLayDelete: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        this.settingsViewModel =
                ViewModelProviders.of(this).get(SettingsViewModel::class.java)
        val binding = DataBindingUtil.setContentView<FragmentSettingsBinding>(
            this,
            R.layout.fragment_settings
        )
        // Exposes the view model to the layout's settingsView variable so binding expressions can
        // read its state.
        binding.setVariable(com.example.tridentmacbookpro.pickmelocals.BR.settingsView, settingsViewModel)
        val context: Context = this
        pref = MyPreferences(context)
        pickmeLocals = PickMeLocals.getInstance()
        this.settingsViewModel!!.setContext(context)
        this.settingsViewModel!!.setAppVersion(context)
        // An empty stored ID is treated as signed out; this value decides both the detail request
        // and which rows are visible.
        val CUSTOMER_ID = pref!!.getString(MyPreferences.userID)!!
        if (pref!!.getString(MyPreferences.userID)!!.length > 0) {
            this.settingsViewModel!!.getCustomerDetail(pref!!.getString(MyPreferences.userID)!!, context)
        }
        mLayProfile = binding.root.findViewById(R.id.rel_user_profile)
        mLaySignOut = binding.root.findViewById(R.id.layout_signuout)
        mLayDelete = binding.root.findViewById(R.id.layout_user_delete)
        // For example, a stored ID of "42" shows all three rows and starts the active check, while
        // "" takes the else branch.
        if (CUSTOMER_ID.length > 0) {
            mLaySignOut.visibility = View.VISIBLE
            mLayDelete.visibility =  View.VISIBLE
            // Warn the user when the account is no longer active
            FirebaseGetData.instance!!.fetchCustomerISActive(CUSTOMER_ID) { status, err ->
                if (!status)
                {
                    // Runs from the fetch callback, so the sheet can appear after the rest of
                    // onCreate has finished.
                    BottomDialog.ShowBottomSheet(this@SettingsActivity,"Shopezy", Constant.inactiveMsg,false)
                }
            }
            mLayProfile.visibility = View.VISIBLE
        }
        else
        {
            // The rows are set to GONE rather than INVISIBLE so they take no space in the layout.
            mLayProfile.visibility = View.GONE
            mLaySignOut.visibility = View.GONE
            mLayDelete.visibility =  View.GONE
        }
        imgProfile = binding.root.findViewById(R.id.img_profile)
        val options1 =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        // The placeholder is shown while the image loads and is kept if loading fails.
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        Glide.with(this)
                .load(pref!!.getString(MyPreferences.profileImage))
                .apply(options1)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(imgProfile)
        AnalyticsSingleton.getInstance(
            context,
            FirebaseAnalyticsId.settings
        )
    }

    override fun onResume() {
        super.onResume()

    }

    fun moveToCartFragment() {
    }

    companion object {
        /**
         * Tag taken from Constant.settingsFragment.
         */
        val TAG = Constant.settingsFragment
    }
}
