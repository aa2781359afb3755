/*
 * Shows one store's ordering page by binding a RestaurantViewModel, giving it preferences and an
 * API helper, then reacting to its LiveData streams. Offer banners fill an auto-advancing pager,
 * the store response fills the name, address and today's opening status, a loading flag swaps a
 * shimmer placeholder for the content, and restaurant details become sorted category tabs over a
 * product pager. The tab strip and the product pager follow each other through two listeners. Cart
 * visibility is observed again on every resume, and the banner timer is cancelled when the
 * activity is destroyed.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter.HomeScreenBannerAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantcartactivity.RestaurantCartActivity
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantdetail.RestaurantDetail
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.adapter.Restaurantpageadapter
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel.RestaurantViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.SearchRestaurant
import com.example.tridentmacbookpro.pickmelocals.api.ApiHelperImpl
import com.example.tridentmacbookpro.pickmelocals.api.RetrofitBuilder
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityRestaurantBinding
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.comparisons.compareValues

import kotlinx.android.synthetic.main.activity_restaurant.*

import org.jetbrains.anko.textColor

class RestaurantActivity : AppCompatActivity() {

    /**
     * Assigned inside the binding call in onCreate, before any observer is registered, which is
     * why later lines can use !! on it.
     */
    private var restaurantViewModel: RestaurantViewModel? = null

    /**
     * Held so the running banner timer can be cancelled when new banners arrive and in onDestroy.
     */
    private var bannerTimer: Timer? = null


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityRestaurantBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_restaurant
            )
        // 25 is the generated binding variable id for the view model
        binding.setVariable(
            25,
            ViewModelProvider(
                this,
                ViewModelFactory.getInstance(this)
            ).get(RestaurantViewModel::class.java)
                .also {
                    // The field is set here, before setVariable returns, so the setContext call
                    // and the observers below see a non-null view model.
                    restaurantViewModel = it
                })

        val myPreferences = MyPreferences(this)

        // The view model receives the preferences and an API helper built on the shared Retrofit
        // service.
        restaurantViewModel?.setContext(myPreferences,ApiHelperImpl(RetrofitBuilder.apiService))


        restaurantViewModel!!.offersHeadersList.observe(this, Observer {

            // A null or empty banner list leaves any earlier adapter and timer as they were.
            if (it != null && it.isNotEmpty()) {
                val pagerAdapter =
                    HomeScreenBannerAdapter(supportFragmentManager, it, myPreferences.currencyCode!!)
                viewpager_intro.adapter = pagerAdapter
                vp_indicator_circle.setViewPager(viewpager_intro)
                // Stops the previous timer so that a second banner emission does not leave two
                // timers moving the same pager.
                bannerTimer?.cancel()
                val timer = Timer()
                bannerTimer = timer
                // Shared by each run of the task below; with 3 banners it counts 1, 2, 3, then
                // resets to 0 before the next tick.
                var count = 0
                // Advances the banner pager every 5 seconds, wrapping back to the first page
                val timerTask = object : TimerTask() {
                    override fun run() {
                        count++
                        viewpager_intro.post {
                            viewpager_intro.currentItem = count
                        }
                        if (count == it.size) {
                            count = 0
                        }
                    }
                }
                // First advance comes after 5 seconds, then every 5 seconds.
                timer.schedule(timerTask, 5000, 5000)

            }

        })

        back_imageVw_offerDetail.setOnClickListener {
            finish()
        }

        store_layout.setOnClickListener {
            startActivity(Intent(this, RestaurantDetail::class.java))

        }

        restaurantViewModel!!.storeResponseLiveData.observe(this, Observer {

            store_name_txt.text = it.store_Name
            store_address.text = it.store_Address

            // Any exception in this block, including a null start time, falls through to the
            // catch, which shows the raw store fields instead.
            try {

                // "EEEE" gives the full weekday name in English. It is compared to each
                // entry's day after trimming and lowercasing both sides.
                val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
                val currentDate = sdf.format(Date())

                // For example, a server day of " Monday " matches when today formats as "Monday".
                val storeTimeList =
                    it.store_Availability_Time_List.filter { availabilityModel -> availabilityModel.day.toString().toLowerCase(Locale.ROOT).trim() == currentDate.trim().toLowerCase(Locale.ROOT)  }

                // The first entry for today is used; with none, the delivery and status texts keep
                // their previous values.
                val currentStoreTime = storeTimeList.elementAtOrNull(0)


                store_name.text = it.store_Items_Name

                if (currentStoreTime != null) {
                    delivery_time.text = it.delivery_Time

                    // A true status means the store takes orders now and is shown in green;
                    // otherwise the status is red.
                    if (it.store_Availability_Status) {
                        store_type.text = "Open for Orders"
                        delivery_time_text.text = currentStoreTime.time_Text
                        store_type.textColor =
                            this.resources.getColor(
                                R.color.available_green
                            )
                    } else {
                        store_type.textColor =
                            this.resources.getColor(
                                R.color.Red
                            )
                        // Closed now but open later today, so the opening hour is built from
                        // start_Time, read as a 24-hour clock value.
                        if (currentStoreTime.availability_Text == "Open") {
                            delivery_time_text.text = currentStoreTime.time_Text
                            // 12 gives "Opens at 12 PM", 24 gives "Opens at 12 AM", 15 gives
                            // "Opens at 3 PM" and 9 gives "Opens at 9 AM"; a null value reaches
                            // the !! on the next check and throws.
                            if (currentStoreTime.start_Time == 12) {
                                store_type.text =
                                    "Opens at " + currentStoreTime.start_Time + " PM"
                            } else if (currentStoreTime.start_Time == 24) {
                                store_type.text =
                                    "Opens at " + (currentStoreTime.start_Time!! - 12) + " AM"
                            } else if (currentStoreTime.start_Time!! > 12) {
                                store_type.text =
                                    "Opens at " + (currentStoreTime.start_Time!! - 12) + " PM"
                            } else {
                                store_type.text =
                                    "Opens at " + currentStoreTime.start_Time!! + " AM"
                            }
                        } else {
                            // Any other availability text is shown unchanged.
                            store_type.text = currentStoreTime.availability_Text
                        }
                    }
                }
            } catch (ex: Exception) {
                // Fallback shows the store name in the item-name view and the item names in the
                // status view.
                store_name.text = it.store_Name
                store_type.text = it.store_Items_Name
                delivery_time.text = it.delivery_Time
            }
        })


        // True shows the shimmer placeholder and hides the banners and content; false reverses
        // this.
        restaurantViewModel!!.setLoading.observe(this, Observer {

            if (it) {
                shimmerLayout.startShimmerAnimation()
                shimmerLayout.visibility = View.VISIBLE
                viewpager_intro.visibility = View.GONE
                vp_indicator_circle.visibility = View.GONE
                linear.visibility = View.GONE
            } else {
                shimmerLayout.stopShimmerAnimation()
                shimmerLayout.visibility = View.GONE
                viewpager_intro.visibility = View.VISIBLE
                vp_indicator_circle.visibility = View.VISIBLE
                linear.visibility = View.VISIBLE
            }
        })

        // Keeps up to 5 category pages on each side of the current one alive, so switching tabs
        // does not rebuild them.
        viewpager.offscreenPageLimit = 5
        // Swiping the pager moves the tab selection; the tab listener below does the reverse.
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))

        // Search gets the view model's current product and out-of-stock lists inside a bundle
        // under the "bundle" key.
        search.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelableArrayList("product",restaurantViewModel?.productList)
            bundle.putParcelableArrayList("outOfStock",restaurantViewModel?.outOfStockList)
            val intent = Intent(this, SearchRestaurant::class.java)
            intent.putExtra("bundle",bundle)
            startActivity(intent)
        }

        tabs.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewpager.currentItem = tab.position
            }
        })

        restaurantViewModel?.restaurantDetails?.observe(this, Observer {
            if (it.category.size > 1) {
                // Sorts in place by display order; compareValues puts null orders before any
                // number.
                it.category.sortWith(Comparator { lhs, rhs ->
                    return@Comparator compareValues(lhs.category_Display_Order, rhs.category_Display_Order)
                })
            }


            if (it.product.size > 1) {
                it.product.sortWith(Comparator { lhs, rhs ->
                    return@Comparator compareValues(lhs.product_Display_Order, rhs.product_Display_Order)
                })
            }


            // Tabs must be added before the adapter is built, because its page count is read from
            // tabCount.
            for (tab in it.category)
                tabs.addTab(tabs.newTab().setText(tab.category_Name))

            for(cat in it.category) {
                Log.d("it", "${cat.category_Name} ${cat.category_Display_Order}")
            }


            // The adapter gets the sorted products and categories together with the out-of-stock
            // list.
            val adapter = Restaurantpageadapter(
                supportFragmentManager, tabs.tabCount,
                it.product, it.category, it.outOfStock
            )


            viewpager.adapter = adapter
            // Opens the first category after each new details emission.
            viewpager.currentItem = 0
        })

        cart_view.setOnClickListener {
            startActivity(Intent(this, RestaurantCartActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to recheck the cart, so returning from the cart screen refreshes the
        // button.
        restaurantViewModel?.isCartExist_2()
        // Removing the earlier observer first keeps each resume from stacking another observer on
        // the same LiveData.
        restaurantViewModel?.isCartExist?.removeObservers(this)
        restaurantViewModel?.isCartExist?.observe(this, Observer {
            if (it) {
                cart_view.visibility = View.VISIBLE
                view_cart_text.visibility = View.VISIBLE
            } else {
                cart_view.visibility = View.GONE
                view_cart_text.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        // Cancelled before teardown so the task stops posting page changes to a destroyed view.
        bannerTimer?.cancel()
        super.onDestroy()
    }
}
