/*
 * Shows a list of offer banners in a RecyclerView, filling each row through data binding and
 * loading its image with Glide. setData must run before any row is created, because it supplies
 * both the list and the context that every holder uses. Tapping a banner saves the offer on the
 * shared PickMeLocals instance and then picks a screen by callout type. Product offers first work
 * out a product list into shared state and then open HomeDetailActivity; every other type opens
 * offerdetailactivity with a coupon flag.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.offerdetailactivity.activity.offerdetailactivity
import com.example.tridentmacbookpro.pickmelocals.databinding.OffersHeaderBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.SubCategoriesDetails
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class OffersHeaderAdapter (): RecyclerView.Adapter<OffersHeaderAdapter.OffersHeaderViewHolder>() {
    var offerHeaderAry:ArrayList<OffersHeaderModel> = arrayListOf<OffersHeaderModel>();
    lateinit var context: Context;
    /**
     * Fetched once in init and handed to every holder, so all rows write to the same shared
     * instance.
     */
    var pickMeLocals:PickMeLocals?=null;
    var height=0;
    var width=0;
    init {
       pickMeLocals=PickMeLocals.getInstance();
    }
    class OffersHeaderViewHolder(val offersHeaderBinding: OffersHeaderBinding, var context: Context?=null, var pickMeLocals:PickMeLocals?=null):RecyclerView.ViewHolder(offersHeaderBinding.root){

        fun  bind( offersHeaderModel:OffersHeaderModel){
            offersHeaderBinding.offersheadermodel=offersHeaderModel;
            offersHeaderBinding.executePendingBindings();
            // clipToOutline exists only from API 21, so on older devices the banner image is not
            // clipped to its view outline.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                offersHeaderBinding.offerImgVwOffersHeader.clipToOutline=true;

            }

            offersHeaderBinding.offerBgVwOffersHeader.setOnClickListener {

                // Turning off clicks here and back on after 1000 ms at the end of the listener
                // stops a fast double tap from opening two screens.
                offersHeaderBinding.offerBgVwOffersHeader.isClickable=false;
                // Stored before any branch runs, so whichever screen opens can read the tapped
                // offer from the shared instance.
                pickMeLocals!!.offerDetails=offersHeaderModel;
                if (Constant.callout_Product.equals(offersHeaderModel.calloutType,true)){
                  var  intent= Intent(context, HomeDetailActivity::class.java)
                    intent.putExtra(Constant.classIdentifier,Constant.offersHeaderCellId);
                    intent.putExtra(Constant.ISOFFER,true);
                    // An offer with no products opens no screen and leaves offersCategoryProd
                    // unchanged.
                    if(offersHeaderModel.productDetailsAry.size>0){
                     var storeModel:StoreMasterDetails=pickMeLocals!!.storeDetailModel;
                        var productAry:ArrayList<ProductDetails> = arrayListOf();
                        // Picks the near-me entries tied to the current store's happy_Hour_Id;
                        // only the first match is used below.
                        var arr= pickMeLocals!!.nearMeModelArray.filter { (it.refPromoId==storeModel.happy_Hour_Id) }
                        SubCategoriesDetails()
                        var subCatModel:NearModelNew?= arr.firstOrNull()
                        if(null!= subCatModel) {
                            // keep only offer products not already listed for the matching promo
                            for (i in offersHeaderModel.productDetailsAry) {
                                var isfound:Boolean=false;
                                for (j in subCatModel.productDetailsAry) {
                                    // Matching is by documentId, for example offer products A, B,
                                    // C against promo products B give A and C.
                                    if (i.documentId == j.documentId) {
                                        isfound = true;
                                        break;
                                    }
                                }
                                if(!isfound)
                                    productAry.add(i);
                            }
                            pickMeLocals!!.offersCategoryProd=productAry;
                        }else{
                            // With no matching promo entry, the offer's full product list is
                            // passed on unfiltered.
                            pickMeLocals!!.offersCategoryProd=offersHeaderModel.productDetailsAry;
                        }
                        context!!.startActivity(intent);
                    }

                }else if ( Constant.general.equals(offersHeaderModel.calloutType,true)){
                    var intent=Intent(context,offerdetailactivity::class.java)
                    intent.putExtra(Constant.ISCOUPON,false)
                    context!!.startActivity(intent)
                }
                else{
                    var intent=Intent(context,offerdetailactivity::class.java)
                    intent.putExtra(Constant.ISCOUPON,true)
                    context!!.startActivity(intent)
                }

                Handler().postDelayed({
                    offersHeaderBinding.offerBgVwOffersHeader.isClickable=true;}, 1000)

            }

            // Relies on onBindViewHolder having set context first; placeholder(null) shows nothing
            // while the image loads.
            Glide.with(context!!).load(offersHeaderModel.offerBannerImage).placeholder(null).into(offersHeaderBinding.offerImgVwOffersHeader);

        }

    }

    /**
     * Replaces the list and context but does not notify the adapter, so the caller must refresh
     * the view itself.
     */
    fun setData( offerHeaderAry: ArrayList<OffersHeaderModel>,context: Context): Unit {
        this.offerHeaderAry=offerHeaderAry;
        this.context=context;
    }



    override fun getItemCount(): Int {
        return offerHeaderAry.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersHeaderViewHolder {
        var   binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_offers_cell, parent, false
        ) as OffersHeaderBinding

      // Reads the lateinit context, so this throws if setData has not been called first.
      return OffersHeaderViewHolder(binding,context,pickMeLocals)
    }

    override fun onBindViewHolder(holder: OffersHeaderViewHolder, position: Int) {
   // Set again on each bind, so recycled holders pick up a context passed by a later setData call.
   holder.context=context;
        var objModel=offerHeaderAry.get(position);
        holder.bind(objModel);

    }
}
