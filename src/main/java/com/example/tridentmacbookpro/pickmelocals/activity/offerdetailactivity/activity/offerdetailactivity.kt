/*
 * Shows one offer's details, all read from the eachOfferDetails property of the shared
 * PickMeLocals instance. onCreate binds the views and uses a boolean intent extra to pick one of
 * two layouts. The coupon layout shows the code, a copy icon and a plain-text description. The
 * general layout instead renders the description as clickable HTML. Both layouts load the banner
 * image with Glide, and onResume passes an analytics id to AnalyticsSingleton.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.offerdetailactivity.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId

class offerdetailactivity : AppCompatActivity() {
    /**
     * Every offer field shown here comes from this instance's eachOfferDetails, so that data has
     * to be in place before this activity is created.
     */
    var pickMeLocals: PickMeLocals? = null
    lateinit var titleTxtVw: TextView
    lateinit var offerImgVw: ImageView
    lateinit var couponCodeTxtVw: TextView
    lateinit var couponExpiryDateTxtVw: TextView
    lateinit var clipBoardImgVw: ImageView
    lateinit var offerDescrip: TextView
    lateinit var backImgVw: ImageView
    lateinit var mtxtGeneral: TextView
    private lateinit var mTxtGeneralLink: TextView

    private lateinit var mtxtDetailGeneral: TextView

    /**
     * The clipboard service is fetched once in onCreate; myClip is rebuilt on every copy tap.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offerdetailactivity)

        pickMeLocals = PickMeLocals.getInstance()

        mtxtGeneral = findViewById(R.id.txt_general)
        mTxtGeneralLink = findViewById(R.id.txt_general_link)
        mtxtDetailGeneral = findViewById(R.id.txtVw_offerDetail)
        backImgVw = findViewById(R.id.back_imageVw_offerDetail)
        titleTxtVw = findViewById(R.id.title_textVw_offerDetail)
        offerImgVw = findViewById(R.id.offer_imageVw_offerDetail)
        couponCodeTxtVw = findViewById(R.id.couponCode_txtVw_offerDetail)
        couponExpiryDateTxtVw = findViewById(R.id.couponExpiryDate_txtVw_offerDetail)
        offerDescrip = findViewById(R.id.offerDescrip_textVw_offerDetail)
        clipBoardImgVw = findViewById(R.id.clipboard_imgVw_offerDetail)

        // If the extra is absent, the default false selects the general layout.
        val isCoupon = intent.getBooleanExtra(Constant.ISCOUPON, false)

        // The !! throws if getInstance returned null.
        titleTxtVw.text = pickMeLocals!!.eachOfferDetails.offerName

        // The coupon layout hides the general views and shows the code, the copy icon and the
        // plain description.
        if (isCoupon) {

            mtxtGeneral.visibility = View.GONE
            mtxtDetailGeneral.visibility = View.GONE
            mTxtGeneralLink.visibility = View.GONE

            clipBoardImgVw.visibility = View.VISIBLE
            couponCodeTxtVw.visibility = View.VISIBLE

            offerDescrip.visibility = View.VISIBLE

            couponCodeTxtVw.text = pickMeLocals!!.eachOfferDetails.CouponCode
            couponExpiryDateTxtVw.text = pickMeLocals!!.eachOfferDetails.CouponCode
            offerDescrip.text = pickMeLocals!!.eachOfferDetails.offerDescription
        } else {
            // The general layout hides the coupon views, including the copy icon, so its click
            // listener can only be reached in the coupon layout.
            mtxtGeneral.visibility = View.VISIBLE
            mtxtDetailGeneral.visibility = View.VISIBLE
            mTxtGeneralLink.visibility = View.VISIBLE

            clipBoardImgVw.visibility = View.GONE
            couponExpiryDateTxtVw.visibility = View.GONE
            couponCodeTxtVw.visibility = View.GONE
            offerDescrip.visibility = View.GONE

            mtxtDetailGeneral.visibility = View.GONE

            mtxtGeneral.text = pickMeLocals!!.eachOfferDetails.CouponCode
            mtxtDetailGeneral.text = pickMeLocals!!.eachOfferDetails.CouponId

            // API 24 and newer need the flags overload of fromHtml; older releases only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTxtGeneralLink.text = Html.fromHtml(pickMeLocals!!.eachOfferDetails.offerDescription, Html.FROM_HTML_MODE_LEGACY)


            }else{
                mTxtGeneralLink.text = Html.fromHtml(pickMeLocals!!.eachOfferDetails.offerDescription)
            }

            // Makes the links inside the description clickable
            mTxtGeneralLink.movementMethod = LinkMovementMethod.getInstance();
        }

        // There is no placeholder, so the image view stays empty until Glide finishes loading.
        val bannerImage = pickMeLocals!!.eachOfferDetails.offerBannerImage

        Glide.with(this)
                .load(bannerImage)
                .placeholder(null)
                .into(offerImgVw);





        myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?


        clipBoardImgVw.setOnClickListener(View.OnClickListener {
            // The clip copies whatever text the coupon view currently shows, under the label
            // "text".
            myClip = ClipData.newPlainText("text", couponCodeTxtVw.text)
            myClipboard?.setPrimaryClip(myClip!!)
            // Hands the clipboard and this screen's tag to PickMeLocals, then confirms the copy
            // with a short toast.
            pickMeLocals!!.setCopiedCoupon(myClipboard!!, Constant.offerDetailActivity)
            Toast.makeText(this, Constant.coupon_copied, Toast.LENGTH_SHORT).show()
        })

        backImgVw.setOnClickListener(View.OnClickListener {
            // Closing the activity returns to the screen that launched it.
            finish()
        })

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only after the first creation, and the returned value is
        // not kept.
        AnalyticsSingleton.getInstance(this,FirebaseAnalyticsId.offerDetail)
    }

    override fun onStop() {
        // Only delegates to the superclass; nothing is released here.
        super.onStop()
    }
}
