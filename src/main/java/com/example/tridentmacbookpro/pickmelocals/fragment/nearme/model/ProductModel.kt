/*
 * Represents one product's text, price, quantity, image and currency values, and lets it pass
 * through an Android Parcel. writeToParcel and Creator must handle the eight fields in the same
 * order, so change them together.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import android.os.Parcel
import android.os.Parcelable

data class ProductModel
    (
    var discountAmount: String,
    var productName: String,
    var productDescription: String,
    var discountedPrice: Double,
    var actualPrice: Double,
    var quantity: String,
    var productImage: Int,
    var currency: String) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = Creator()
    }

    class Creator : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each readString()!! throws if a null string was written at that position.
            ProductModel(
                readString()!!,
                readString()!!,
                readString()!!,
                readDouble(),
                readDouble(),
                readString()!!,
                readInt(),
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductModel>(size)
    }

    override fun describeContents() = 0

    // Writes in constructor order; swapping the two doubles would silently swap the prices on
    // read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountAmount)
        parcel.writeString(productName)
        parcel.writeString(productDescription)
        parcel.writeDouble(discountedPrice)
        parcel.writeDouble(actualPrice)
        parcel.writeString(quantity)
        parcel.writeInt(productImage)
        parcel.writeString(currency)
    }
}
