/*
 * Shows one offer banner page. onCreate reads the offer model and currency code from the arguments
 * that newInstance packs, and onCreateView inflates the cell, loads the banner image with Glide
 * and sets up a tap handler. A tap stores the offer on the shared PickMeLocals instance, then
 * branches on the offer's callout type, compared ignoring case. Product offers open
 * HomeDetailActivity with a filtered product list, general and other offers open
 * offerdetailactivity with a coupon flag, and referral offers build a short dynamic link and share
 * it.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.offerdetailactivity.activity.offerdetailactivity
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

/**
 * Bundle keys written by newInstance and read back by onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [HeaderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HeaderFragment : Fragment() {
    /**
     * Read from arguments in onCreate. The click handler and the image load dereference it with
     * !!, so the fragment must be created through newInstance.
     */
    private var headerModel: OffersHeaderModel? = null
    /**
     * Only the referral branch reads it. Sharing runs only when it is non-null, not empty and not
     * "AED"; otherwise a referral tap does nothing after storing the offer.
     */
    private var currencyCode: String? = null
    var pickMeLocals: PickMeLocals? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            headerModel = it.getParcelable(ARG_PARAM1)
            currencyCode = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.row_offers_cell, container, false)
        // Fetched before the click listener is attached, because every branch of the listener
        // writes to or reads from this shared instance.
        pickMeLocals = PickMeLocals.getInstance()

        // Offers tableview cell
        val ivBanner = view.findViewById<ImageView>(R.id.offer_imgVw_offersHeader)
        val pbBanner = view.findViewById<ProgressBar>(R.id.pb_home_banner)

        ivBanner.setOnClickListener {
            // Stored before branching, so every callout type, including referral, leaves the
            // tapped offer on the shared instance.
            pickMeLocals!!.offerDetails = headerModel!!
            // The product branch opens the detail screen only when the offer has at least one
            // product. With an empty list the tap does nothing more.
            if (Constant.callout_Product.equals(headerModel!!.calloutType, true)) {
                val intent = Intent(context, HomeDetailActivity::class.java)
                intent.putExtra(Constant.classIdentifier, Constant.offersHeaderCellId)
                intent.putExtra(Constant.ISOFFER, true)
                if (headerModel!!.productDetailsAry.size > 0) {
                    val storeDetailModel = pickMeLocals!!.storeDetailModel
                    // Finds near-me entries whose promo id equals the current store's happy-hour
                    // id; only the first match is used.
                    val list1 = pickMeLocals!!.nearMeModelArray.filter { it.refPromoId == storeDetailModel.happy_Hour_Id }
                    val array = arrayListOf<ProductDetails>()
                    val nearModel = list1.firstOrNull()
                    if (nearModel!=null) {
                        // Keep only the offer products not already listed under the store's happy hour promo
                        for (prod in headerModel!!.productDetailsAry) {
                            // Products are matched by documentId. For example, offer products A,
                            // B, C, with the happy-hour entry holding B, give offersCategoryProd
                            // [A, C].
                            val productItem = nearModel.productDetailsAry.find { it.documentId ==  prod.documentId }
                            if (productItem==null) {
                                array.add(prod)
                            }
                        }

                        pickMeLocals!!.offersCategoryProd = array
                    } else {
                        // With no matching happy-hour entry, the offer's full product list is
                        // passed unchanged.
                        pickMeLocals!!.offersCategoryProd = headerModel!!.productDetailsAry
                    }

                    requireActivity().startActivity(intent)
                }

            } else if (Constant.general.equals(headerModel!!.calloutType, true)) {

                // The general callout passes the coupon flag as false. Any unrecognised callout
                // type falls to the last branch, which passes true.
                val intent = Intent(context, offerdetailactivity::class.java)
                intent.putExtra(Constant.ISCOUPON, false)
                requireActivity().startActivity(intent)
            } else if (Constant.Referral.equals(headerModel!!.calloutType, true)) {

                if (currencyCode!= null && currencyCode != "" && currencyCode != "AED") {



                    // The short link is built asynchronously. The share chooser opens only on
                    // success; a failure is logged and shown to the user as a short message.
                    Firebase.dynamicLinks.shortLinkAsync {
                        // The shared customer's referral code is appended to the long link, so
                        // each shared link carries that customer's code.
                        link = Uri.parse(Webservices.longDynamicLink + pickMeLocals!!.customerSharedInfo.referral_Code)
                        domainUriPrefix = Webservices.domain
                        // Open links with this app on Android
                        androidParameters(Webservices.androidBID) { }
                        iosParameters(Webservices.ios) {
                            appStoreId = "YOUR_APP_STORE_ID"
                        }
                    }.addOnSuccessListener { (shortLink, _) ->
                        val x = pickMeLocals!!.refTxt + "\n" + shortLink

                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, x.toString())
                        }
                        view.context.startActivity(Intent.createChooser(shareIntent, "Share Link"))
                        Log.e("shortLink", "ss $x")
                    }.addOnFailureListener {
                        Log.e("shortLink error", "$it")
                        Toast.makeText(view.context, "Unable to create share link, please try again", Toast.LENGTH_SHORT).show()

                    }
                }

            } else {
                val intent = Intent(context, offerdetailactivity::class.java)
                intent.putExtra(Constant.ISCOUPON, true)
                requireActivity().startActivity(intent)
            }
        }
        // The progress bar stays visible until Glide reports either outcome. Both callbacks hide
        // it and return false, so Glide still handles the result itself and puts a loaded drawable
        // into ivBanner.
        Glide.with(requireActivity()).load(headerModel!!.offerBannerImage).listener(
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    pbBanner.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    pbBanner.visibility = View.GONE
                    return false
                }
            }).into(ivBanner)
        return view
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param currencyCode Currency code.
         * @return A new instance of fragment HeaderFragment.
         */
        @JvmStatic
        fun newInstance(param1: OffersHeaderModel, currencyCode: String) =
            HeaderFragment().apply {
                // Because the values are kept in arguments, a recreated fragment gets them back in
                // onCreate.
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, currencyCode)
                }
            }
    }


}
