/*
 * Builds the notification screen: onCreateView gets a NotificationViewModel scoped to the hosting
 * activity, binds it into the fragment_notification layout, then hands it the activity as context
 * and asks it to load notifications. The order matters because setNotification reads the
 * preferences object that setContext creates. The host must be a HomeActivity, or the cast in
 * onCreateView throws.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.notification.fragment

import android.os.Bundle
import android.util.Log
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
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.databinding.FragmentNotificationBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.notification.viewmodel.NotificationViewModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView

class NotificationFragment : Fragment() {

    companion object {
        val TAG: String = Constant.notificationFragment
    }

    lateinit var pickmeLocals: PickMeLocals
    var pref: MyPreferences? = null
    lateinit var imgProfile: ImageView
    lateinit var logoutBtn: LinearLayout
    lateinit var homevp: ViewPager
    lateinit var mLayProfile: RelativeLayout
    lateinit var bottomNavigation: BottomNavigationView
    private var notificationViewModel: NotificationViewModel? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // Scoping to the activity means every fragment instance in that activity shares one view
        // model, so its list and adapter outlive this fragment's view; activity!! throws if the
        // fragment is not attached.
        notificationViewModel = ViewModelProviders.of(activity!!).get(NotificationViewModel::class.java)
        (activity as HomeActivity).updateStatusBarColor("#ffffff")

        // attachToRoot is false, so the fragment manager, not the inflater, adds the returned root
        // view to the container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.fragment_notification,
                container, false)

        // 17 is the generated data-binding id of the layout's view model variable
        (binding as FragmentNotificationBinding).setVariable(17, notificationViewModel)

        // setContext must run before setNotification, which uses the MyPreferences it builds;
        // since this runs in onCreateView, every view recreation starts a fresh fetch.
        notificationViewModel!!.setContext(activity!!)
        notificationViewModel!!.setNotification()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("hh", "jubnj")
    }
}
