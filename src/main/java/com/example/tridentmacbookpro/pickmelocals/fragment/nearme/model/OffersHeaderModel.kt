/*
 * Describes one offer banner that Gson fills from JSON by the serialized names and that can be
 * passed between Android components as a Parcel. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in exactly that order, so a change to one must be
 * mirrored in the other. Nested ProductDetails items are written as a count followed by each item
 * in its own parcel form.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OffersHeaderModel(
        @field:SerializedName("Banner_Display_Order")
        var BannerDisplayOrder: Int? = null,

        @field:SerializedName("Callout_Type")
        var calloutType: String? = null,

        @field:SerializedName("Coupon_Code")
        var CouponCode: String? = null,

        @field:SerializedName("Coupon_Id")
        var CouponId: String? = null,

        @field:SerializedName("Offer_Banner_Image")
        var offerBannerImage: String? = null,

        @field:SerializedName("Offer_Description")
        var offerDescription: String? = null,

        @field:SerializedName("Offer_Name")
        var offerName: String? = null,

        var productDetailsAry: ArrayList<ProductDetails> = arrayListOf(),

        @field:SerializedName("Products")
        var Products: ArrayList<String> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing display order; otherwise 1 is followed by the value.
        val bannerDisplayOrder = BannerDisplayOrder
        if (bannerDisplayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerDisplayOrder)
        }
        parcel.writeString(calloutType)
        parcel.writeString(CouponCode)
        parcel.writeString(CouponId)
        parcel.writeString(offerBannerImage)
        parcel.writeString(offerDescription)
        parcel.writeString(offerName)
        // Writing the size first tells createFromParcel how many ProductDetails to read back, and
        // an empty list writes only 0.
        parcel.writeInt(productDetailsAry.size)
        productDetailsAry.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeStringList(Products)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OffersHeaderModel> {
        override fun createFromParcel(parcel: Parcel): OffersHeaderModel {
            // Arguments are positional in constructor order, so for example a 1 then a 5 gives a
            // BannerDisplayOrder of 5, while a lone 0 gives null and no second int is read.
            return OffersHeaderModel(
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<ProductDetails>()
                    .apply {
                        // The range bound is read once, and then exactly that many items are read
                        // in sequence.
                        for (i in 0 until parcel.readInt()) {
                            add(ProductDetails.CREATOR.createFromParcel(parcel))
                        }
                    },
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<OffersHeaderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersHeaderModel> = Creator()
    }
}
