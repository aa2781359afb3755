/*
 * Shows a vertical list of the products passed in through the fragment arguments, using a
 * RestaurantProductAdapter fed with the out-of-stock entries and the saved currency symbol. While
 * started, it listens on the default EventBus. When a SendMessageEvent carrying
 * Constant.outOfStock arrives, it reloads the adapter with the same products and the out-of-stock
 * list held by PickMeLocals.instance, then redraws. It registers in onStart and unregisters in
 * onDestroy, so events are still handled while it is stopped.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.adapter.RestaurantProductAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("DEPRECATION")
class FoodFragment : Fragment() {
    /**
     * Set in onCreateView and read again in onEvent for the currency symbol; onStart, and so any
     * event, comes after onCreateView, so it is set by then.
     */
    var myPreferences: MyPreferences? = null
    val homeCardDetailAdapter = RestaurantProductAdapter()
    /**
     * Kept as a field so onEvent can rebuild the adapter from the same products it was first
     * given.
     */
    var productList: ArrayList<ProductDetails> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dynamic, container, false)
        val food_recycler = view.findViewById<RecyclerView>(R.id.food_recycler)

        // Both argument lists must be present or this throws. newInstance sets no arguments, so
        // the caller has to put "product" and "outOfStock" on the fragment itself.
        productList = arguments!!.getParcelableArrayList<ProductDetails>("product")!!
        val outOfStockArray = arguments!!.getParcelableArrayList<OutOfStockModel>("outOfStock")

        myPreferences = MyPreferences(requireContext())
        homeCardDetailAdapter.setData(productList,requireContext(),outOfStockArray!!,myPreferences!!.currencySymbol!!)
        food_recycler.setHasFixedSize(false)
        food_recycler.isNestedScrollingEnabled =false
        food_recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        food_recycler.layoutManager!!.isAutoMeasureEnabled = true
        food_recycler.adapter = homeCardDetailAdapter
        ViewCompat.setNestedScrollingEnabled(food_recycler, false)
        return view
    }

    companion object {
        fun newInstance(): FoodFragment {
            return FoodFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects a second registration of the same subscriber, and onStart runs again
        // after every stop, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * With no thread mode given, this runs on the thread that posted the event. Messages other
     * than the out-of-stock one are ignored.
     */
    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        if (sendMessageEvent.message == Constant.outOfStock) {
            val outOfStockArray = PickMeLocals.instance!!.outOfStockArray
            homeCardDetailAdapter.setData(productList, requireContext(), outOfStockArray!!,myPreferences!!.currencySymbol!!)
            homeCardDetailAdapter.notifyDataSetChanged()
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


}
