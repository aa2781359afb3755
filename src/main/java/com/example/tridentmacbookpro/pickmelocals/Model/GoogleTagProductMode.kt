/*
 * Carries one product's item ID, name, category, brand, price, currency and quantity as an Android
 * Parcelable, so it can pass between components. writeToParcel flattens the fields into a Parcel,
 * and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import android.os.Parcel
import android.os.Parcelable

data class GoogleTagProductMode(var AnalyticsParameterItemID:String,
                                var AnalyticsParameterItemName:String,
                                var AnalyticsParameterItemCategory:String,
                                var AnalyticsParameterItemBrand:String,
                                var AnalyticsParameterPrice:Double,
                                var AnalyticsParameterCurrency:String,
                                var AnalyticsParameterQuantity:Int): Parcelable {

    /**
     * Reads the seven values in the same order that writeToParcel writes them. Swapping any two
     * lines on either side shifts every later field. A null string read here fails the cast to
     * String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readDouble() as Double,
        parcel.readString() as String,
        parcel.readInt() as Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        parcel.apply {
            writeString(AnalyticsParameterItemID)
            writeString(AnalyticsParameterItemName)
            writeString(AnalyticsParameterItemCategory)
            writeString(AnalyticsParameterItemBrand)
            writeDouble(AnalyticsParameterPrice)
            writeString(AnalyticsParameterCurrency)
            writeInt(AnalyticsParameterQuantity)
        }


    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleTagProductMode> {
        override fun createFromParcel(parcel: Parcel): GoogleTagProductMode {
            return GoogleTagProductMode(parcel)
        }

        override fun newArray(size: Int): Array<GoogleTagProductMode?> {
            return arrayOfNulls(size)
        }
    }


}
