// Stands in for the Kotlin Android Extensions synthetic view properties of layout
// activity_restaurant (no compiler plugin serves them under Kotlin 2): each property finds its
// view by id in the activity, as the plugin did. Only the names RestaurantActivity uses.
package kotlinx.android.synthetic.main.activity_restaurant

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.tridentmacbookpro.pickmelocals.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.viewpagerindicator.CirclePageIndicator

val Activity.back_imageVw_offerDetail: ImageView get() = findViewById(R.id.back_imageVw_offerDetail)
val Activity.cart_view: View get() = findViewById(R.id.cart_view)
val Activity.delivery_time: TextView get() = findViewById(R.id.delivery_time)
val Activity.delivery_time_text: TextView get() = findViewById(R.id.delivery_time_text)
val Activity.linear: LinearLayout get() = findViewById(R.id.linear)
val Activity.search: ImageView get() = findViewById(R.id.search)
val Activity.shimmerLayout: ShimmerFrameLayout get() = findViewById(R.id.shimmerLayout)
val Activity.store_address: TextView get() = findViewById(R.id.store_address)
val Activity.store_layout: RelativeLayout get() = findViewById(R.id.store_layout)
val Activity.store_name: TextView get() = findViewById(R.id.store_name)
val Activity.store_name_txt: TextView get() = findViewById(R.id.store_name_txt)
val Activity.store_type: TextView get() = findViewById(R.id.store_type)
val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
val Activity.view_cart_text: TextView get() = findViewById(R.id.view_cart_text)
/** The category pager (a CustomViewPager in the layout). */
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.viewpager_intro: ViewPager get() = findViewById(R.id.viewpager_intro)
val Activity.vp_indicator_circle: CirclePageIndicator get() = findViewById(R.id.vp_indicator_circle)
