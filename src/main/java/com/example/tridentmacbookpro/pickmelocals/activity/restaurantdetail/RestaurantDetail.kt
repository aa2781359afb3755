/*
 * Fills a store detail screen once in onCreate, using the store held in the shared PickMeLocals
 * instance. It shows the logo, name, items, address, delivery time, a tappable phone number,
 * today's hours with an open or opening-time status, and a hygiene rating image. The phone line
 * depends on finding the store's operating city and that city's country code in the instance's
 * lookup arrays. Today's hours come from the availability entry whose day matches the current
 * weekday. The back arrow finishes the activity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RestaurantDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant_detail)

        // Every value on this screen is read from this shared instance, so its storeDetailModel
        // and its operating city and country code arrays must be filled before the activity
        // starts.
        var pickmelocals = PickMeLocals.instance
        // The logo URL is base_url followed by store_Logo. The app logo shows while loading and if
        // the load fails.
        Glide.with(this)
            .load(pickmelocals.base_url+pickmelocals.storeDetailModel.store_Logo)
            .placeholder(R.drawable.shopezynew_logo)
            .error(R.drawable.shopezynew_logo)
            .into(findViewById<CircleImageView>(R.id.store_img))

        findViewById<OpensansSemiBoldTextView>(R.id.store_name).text = pickmelocals.storeDetailModel.store_Name
        findViewById<OpensansSemiBoldTextView>(R.id.store_item).text = pickmelocals.storeDetailModel.store_Items_Name

        // The phone number is shown and made tappable only if both lookups succeed and
        // country_Code is non-null. Otherwise the phone view keeps its layout text and gets no
        // click listener.
        var operatingCity = pickmelocals.operatingCityArray.firstOrNull { it -> it.operatingCityID == pickmelocals.storeDetailModel.ref_Operating_City_Id }
        if (operatingCity != null) {
            var countryCode = pickmelocals.countryCodeArray.firstOrNull { it -> it.documentId ==  operatingCity.ref_Country_Code_Id}
            if (countryCode?.country_Code != null) {
                // For example, country code 91 and store number 98765 show "+91 98765", underlined
                // so it reads as a link.
                findViewById<OpensansRegularTextView>(R.id.phone).text = "+" + countryCode?.country_Code + " " + pickmelocals.storeDetailModel.store_Number
                findViewById<OpensansRegularTextView>(R.id.phone).paint.isUnderlineText = true
                findViewById<OpensansRegularTextView>(R.id.phone).setOnClickListener {
                    dialPhone(countryCode,pickmelocals,this,it)
                }
            }
        }

        findViewById<ImageView>(R.id.back_imageVw_offerDetail).setOnClickListener {
            finishActivity(this,it)
        }
        findViewById<OpensansRegularTextView>(R.id.address).text = pickmelocals.storeDetailModel.store_Address
        // Any exception in this block, such as a null start_Time reaching !!, is caught and
        // ignored. The time and status views then keep whatever they already show.
        try {
            // The day name is in English, and matching ignores case and surrounding spaces.
            var day = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
            var timeModel = pickmelocals.storeDetailModel.store_Availability_Time_List.firstOrNull { it ->
                it.day.toString().toLowerCase(Locale.ROOT).trim() == day.trim().toLowerCase(Locale.ROOT)
            }

            val model = pickmelocals.storeDetailModel
            // store_name shows store_Name, the same value set above.
            findViewById<OpensansSemiBoldTextView>(R.id.store_name).text = model.store_Name
            // If no availability entry matches today, the time and status views keep their layout
            // values, even when the store is open.
            if (timeModel != null) {
                findViewById<OpensansRegularTextView>(R.id.time).text = timeModel.time_Text
                // Only store_Availability_Status decides whether the store shows as open. Today's
                // entry supplies just the time text and the closed message.
                if (model.store_Availability_Status) {
                    findViewById<OpensansRegularTextView>(R.id.open_status).text = "Open for Orders"
                    findViewById<OpensansRegularTextView>(R.id.open_status).setTextColor(resources.getColor(R.color.available_green))
                } else {
                    findViewById<OpensansRegularTextView>(R.id.open_status).setTextColor(resources.getColor(R.color.Red))
                    // When the store is closed but today's entry says "Open", start_Time is
                    // treated as a 24-hour hour and turned into a 12-hour label. Any other
                    // availability_Text is shown as it is.
                    if (timeModel.availability_Text == "Open") {
                        // For example, 12 gives "Opens at 12 PM", 24 gives "Opens at 12 AM", 15
                        // gives "Opens at 3 PM" and 9 gives "Opens at 9 AM". The test for 24 must
                        // come before the greater-than-12 test, or 24 would show as 12 PM.
                        if (timeModel.start_Time!! == 12) {
                            findViewById<OpensansRegularTextView>(R.id.open_status).text =
                                "Opens at " + timeModel.start_Time!! + " PM"
                        } else if (timeModel.start_Time!! == 24) {
                            findViewById<OpensansRegularTextView>(R.id.open_status).text =
                                "Opens at " + (timeModel.start_Time!!.minus(12)) + " AM"
                        } else if (timeModel.start_Time!! > 12) {
                            findViewById<OpensansRegularTextView>(R.id.open_status).text =
                                "Opens at " + (timeModel.start_Time!!.minus(12)) + " PM"
                        } else {
                            findViewById<OpensansRegularTextView>(R.id.open_status).text =
                                "Opens at " + timeModel.start_Time!! + " AM"
                        }
                    } else {
                        findViewById<OpensansRegularTextView>(R.id.open_status).text = timeModel.availability_Text
                    }
                }
            }
        } catch (e: Exception){

        }

        findViewById<OpensansRegularTextView>(R.id.delivery_txt).text = pickmelocals.storeDetailModel.delivery_Time

        // Ratings 0 to 5 each load their own drawable. Any other value leaves the rating image as
        // set in the layout.
        if (pickmelocals.storeDetailModel.food_Hygiene_Rating == 5) {
            Glide.with(this)
                .load(R.drawable.rating5)
                .placeholder(R.drawable.shopezynew_logo)
                .error(R.drawable.shopezynew_logo)
                .into(findViewById<ImageView>(R.id.rating))
        }  else if(pickmelocals.storeDetailModel.food_Hygiene_Rating == 4) {
            Glide.with(this)
                .load(R.drawable.rating4)
                .placeholder(R.drawable.shopezynew_logo)
                .error(R.drawable.shopezynew_logo)
                .into(findViewById<ImageView>(R.id.rating))
        } else if (pickmelocals.storeDetailModel.food_Hygiene_Rating == 3) {
            Glide.with(this).load(R.drawable.rating3).placeholder(R.drawable.shopezynew_logo).error(
                R.drawable.shopezynew_logo).into(findViewById<ImageView>(R.id.rating))
        } else if(pickmelocals.storeDetailModel.food_Hygiene_Rating == 2) {
            Glide.with(this).load(R.drawable.rating2).placeholder(R.drawable.shopezynew_logo).error(
                R.drawable.shopezynew_logo).into(findViewById<ImageView>(R.id.rating))
        } else if(pickmelocals.storeDetailModel.food_Hygiene_Rating == 1) {
            Glide.with(this).load(R.drawable.rating1).placeholder(R.drawable.shopezynew_logo).error(
                R.drawable.shopezynew_logo).into(findViewById<ImageView>(R.id.rating))
        } else if(pickmelocals.storeDetailModel.food_Hygiene_Rating == 0) {
            Glide.with(this).load(R.drawable.rating0).placeholder(R.drawable.shopezynew_logo).error(
                R.drawable.shopezynew_logo).into(findViewById<ImageView>(R.id.rating))
        }
    }

    /**
     * Opens the phone dialer with the store number after the country code. If starting the
     * activity throws, for example when no app handles ACTION_DIAL, the exception message is shown
     * in a short toast.
     */
    private fun dialPhone(countryCode: CountryCodeModel?,pickmelocals : PickMeLocals, context: RestaurantDetail, it: View?) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // The dial URI has a "+" and keeps the space, for example "tel:+44 123". ACTION_DIAL
            // only prefills the dialer.
            intent.data =
                Uri.parse("tel:+" + countryCode?.country_Code + " " + pickmelocals.storeDetailModel.store_Number)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes this screen, so the user returns to whatever activity lies below it in the back
     * stack.
     */
    private fun finishActivity(context: RestaurantDetail, it: View?) {
        context.finish()
    }
}
