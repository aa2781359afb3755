/*
 * Holds an out-of-stock entry that references a product, mapped to capitalized Firestore keys.
 * Firestore fills in its creation and update times from the server when they are null on write.
 * Parcelable support writes the product ID and then the two timestamps, and Creator reads them
 * back in that same order, so both sides must change together.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp

data class OutOfStockModel(
    @get:PropertyName("Ref_Product_Id")
    @set:PropertyName("Ref_Product_Id")
    var ref_Product_Id: String = "",//referenc to product
    @ServerTimestamp @get:PropertyName("Created_At") @set:PropertyName("Created_At")
    var created_At: Timestamp? = null,
    @ServerTimestamp @get:PropertyName("Updated_At") @set:PropertyName("Updated_At")
    var updated_At: Timestamp? = null
) : Parcelable {

    /**
     * This write order is the parcel format; a null timestamp is written as a null marker, and
     * readParcelable returns null for it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ref_Product_Id)
        out.writeParcelable(created_At, flags)
        out.writeParcelable(updated_At, flags)
    }

    /**
     * Nothing here writes file descriptors, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OutOfStockModel> {
        /**
         * readString()!! cannot fail here because ref_Product_Id is non-null and always written.
         */
        override fun createFromParcel(parcel: Parcel): OutOfStockModel = OutOfStockModel(
            parcel.readString()!!,
            parcel.readParcelable(OutOfStockModel::class.java.classLoader),
            parcel.readParcelable(OutOfStockModel::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<OutOfStockModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutOfStockModel> = Creator()
    }
}
