/*
 * Shows the signed-in user's order history on a data-bound screen and loads the orders through
 * YourOrderViewModel. onCreate binds the layout to the view model, gives it this activity as
 * context, wires pull-to-refresh and requests "This Month" with a progress dialog. fetchOrders is
 * the single path to the view model: it stores the sort label in ordertext, reads the user id from
 * preferences and passes the first day of the current month. Refresh and the reconnect path both
 * reread ordertext, so they depend on an earlier fetch having set it.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.yourorders.Activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityYourOrdersBinding
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class YourOrdersActivity : BaseActivity() {

    lateinit var swiperefresh: SwipeRefreshLayout
    var yourOrderViewModel: YourOrderViewModel? = null
    lateinit var mypreference: MyPreferences
    var pickMeLocals: PickMeLocals? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_your_orders)
        yourOrderViewModel = ViewModelProvider(this, ViewModelFactory.getInstance(this)).get(YourOrderViewModel::class.java)
        // 13 is the generated binding variable id of the view model
        (binding as ActivityYourOrdersBinding).setVariable(13, yourOrderViewModel)

        swiperefresh = findViewById(R.id.swiperefresh)

        yourOrderViewModel!!.setContext(this)

        // Passes false so no progress dialog is shown alongside the swipe spinner, and reuses the
        // last sort label that fetchOrders stored.
        swiperefresh.setOnRefreshListener {
            Log.d("", "onRefresh called from SwipeRefreshLayout")
            val s = yourOrderViewModel!!.ordertext.get()!!
            fetchOrders(s, false)
        }

        // This must be assigned before the fetchOrders call below, which reads the user id from
        // it; otherwise the lateinit access throws.
        mypreference = MyPreferences(this@YourOrdersActivity)

        fetchOrders("This Month", true)

        pickMeLocals = PickMeLocals.getInstance()
        // Reachability is checked once, at creation, and callNetworkListener runs only when the
        // device is offline at that point.
        if (!pickMeLocals!!.networkRechable) {
            callNetworkListener()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, with the order-history analytics id.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.orderHistory)
    }

    fun fetchOrders(sortType: String, isLoading: Boolean) {
        // If today is the 17th, c moves to day 1 of the same month and keeps the time of day.
        // Formatting to yyyy-MM-dd and parsing back drops that time, so strDate is midnight of the
        // month's first day.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        c.set(Calendar.DAY_OF_MONTH, 1)
        val dateAsString = formatter.format(c.time)
        try {
            val strDate = formatter.parse(dateAsString)
            // Only the initial and reconnect fetches pass true.
            if (isLoading) {
                ProgressDialog.setDialog(this@YourOrdersActivity)
            }
            yourOrderViewModel!!.ordertext.set(sortType)
            // Throws if no user id is stored in preferences.
            val userId = mypreference.getString(MyPreferences.userID)!!
            yourOrderViewModel!!.fetchUser(
                userId,
                sortType,
                strDate, swiperefresh
            )
        } catch (e: ParseException) {
            // A parse failure happens before the dialog and the fetch, so neither runs.
            e.printStackTrace()
        }

    }

    private fun callNetworkListener() {
        // The online branch restores the list, labels and arrow and refetches with a dialog, while
        // the offline branch hides them behind noConnectionLayout. The toolbar is set white in
        // both branches.
        if (pickMeLocals!!.networkRechable) {
            (findViewById<View>(R.id.noConnectionLayout) as RelativeLayout).visibility = View.GONE
            (findViewById<View>(R.id.order_recyclerview) as RecyclerView).visibility = View.VISIBLE
            (findViewById<View>(R.id.noOrders_textVw) as OpensansBoldTextView).visibility = View.VISIBLE
            (findViewById<View>(R.id.location_edt) as OpensansSemiBoldTextView).visibility = View.VISIBLE
            (findViewById<View>(R.id.down_arrow) as ImageView).visibility = View.VISIBLE
            (findViewById<View>(R.id.toolbar) as Toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.White))
            // ordertext already holds a label here because onCreate's first fetch set it.
            val s = yourOrderViewModel!!.ordertext.get()!!
            fetchOrders(s, true)
        } else {

            (findViewById<View>(R.id.noConnectionLayout) as RelativeLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.order_recyclerview) as RecyclerView).visibility = View.GONE
            (findViewById<View>(R.id.noOrders_textVw) as OpensansBoldTextView).visibility = View.GONE
            (findViewById<View>(R.id.location_edt) as OpensansSemiBoldTextView).visibility = View.GONE
            (findViewById<View>(R.id.down_arrow) as ImageView).visibility = View.GONE
            (findViewById<View>(R.id.toolbar) as Toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.White))
        }
    }
}
