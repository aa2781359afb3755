// Stands in for the Kotlin Android Extensions synthetic view properties of layout
// activity_home_screen (no compiler plugin serves them under Kotlin 2): each property finds its
// view by id in the activity, as the plugin did. Only the names HomeScreenActivity uses.
package kotlinx.android.synthetic.main.activity_home_screen

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.example.tridentmacbookpro.pickmelocals.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.viewpagerindicator.CirclePageIndicator

/**
 * Each getter searches the activity's view tree by id on every read and keeps nothing, so code
 * that reads the same view many times, for example in a loop, repeats the search each time.
 */
val Activity.animq: LottieAnimationView get() = findViewById(R.id.animq)
/**
 * The view's class comes from the declared property type through findViewById's type parameter; if
 * the view under that id has another class, the read throws a ClassCastException.
 */
val Activity.badge_text_view: TextView get() = findViewById(R.id.badge_text_view)
val Activity.cart_img: ImageView get() = findViewById(R.id.cart_img)
val Activity.estimed_txt: TextView get() = findViewById(R.id.estimed_txt)
val Activity.grocery_descrip_txt: TextView get() = findViewById(R.id.grocery_descrip_txt)
val Activity.img_home_santa: LottieAnimationView get() = findViewById(R.id.img_home_santa)
val Activity.lay_shopezy_logo_nearme: RelativeLayout get() = findViewById(R.id.lay_shopezy_logo_nearme)
val Activity.lin_grocery_descrip_txt: LinearLayout get() = findViewById(R.id.lin_grocery_descrip_txt)
val Activity.linear_otp: LinearLayout get() = findViewById(R.id.linear_otp)
val Activity.nearMe_recyclerVw_nearMe: RecyclerView get() = findViewById(R.id.nearMe_recyclerVw_nearMe)
val Activity.noStore_txtVw_nearMe: TextView get() = findViewById(R.id.noStore_txtVw_nearMe)
/**
 * Reading a property before setContentView, or in an activity whose layout lacks the id, gets null
 * from findViewById, and the non-null property type makes that read throw.
 */
val Activity.otp: TextView get() = findViewById(R.id.otp)
val Activity.otp_view: LinearLayout get() = findViewById(R.id.otp_view)
val Activity.recyclerview_options: RecyclerView get() = findViewById(R.id.recyclerview_options)
val Activity.relative_lay_status: RelativeLayout get() = findViewById(R.id.relative_lay_status)
val Activity.shopezy_logo_nearme: ImageView get() = findViewById(R.id.shopezy_logo_nearme)
val Activity.shopezy_logo_nearme_lotte: LottieAnimationView get() = findViewById(R.id.shopezy_logo_nearme_lotte)
val Activity.spb1: LinearProgressIndicator get() = findViewById(R.id.spb1)
val Activity.spb2: LinearProgressIndicator get() = findViewById(R.id.spb2)
val Activity.spb3: LinearProgressIndicator get() = findViewById(R.id.spb3)
val Activity.spb4: LinearProgressIndicator get() = findViewById(R.id.spb4)
val Activity.spb5: LinearProgressIndicator get() = findViewById(R.id.spb5)
val Activity.thanks_txt: TextView get() = findViewById(R.id.thanks_txt)
/**
 * viewpager_intro and vp_indicator_circle are two independent lookups; nothing here links the
 * indicator to the pager, so the caller has to connect them.
 */
val Activity.viewpager_intro: ViewPager get() = findViewById(R.id.viewpager_intro)
val Activity.vp_indicator_circle: CirclePageIndicator get() = findViewById(R.id.vp_indicator_circle)
val Activity.welcome_line_nearme: FrameLayout get() = findViewById(R.id.welcome_line_nearme)
val Activity.welcome_txt_nearme: TextView get() = findViewById(R.id.welcome_txt_nearme)
/**
 * The Lottie views are plain lookups as well; starting or stopping their animations is left to the
 * caller.
 */
val Activity.welcome_txt_nearme_lottie: LottieAnimationView get() = findViewById(R.id.welcome_txt_nearme_lottie)
