/*
 * Holds one named, priced entry with a selection flag, which Firestore reads and writes under the
 * keys "Name", "Price" and "IsSelected". It can also travel between Android components as a
 * Parcelable. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them: name, price, then the flag.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.PropertyName

data class ProductGroupModel(
    @get:PropertyName("Name")
    @set:PropertyName("Name")
    var name: String = "",

    @get:PropertyName("Price")
    @set:PropertyName("Price")
    var price: Double = 0.0,

    @get:PropertyName("IsSelected")
    @set:PropertyName("IsSelected")
    var isSelected: Boolean = false

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(price)
        // The flag is stored as 1 or 0. The Parcel constructor turns any nonzero int back into
        // true.
        parcel.writeInt(if(isSelected) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGroupModel> {
        override fun createFromParcel(parcel: Parcel): ProductGroupModel {
            return ProductGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductGroupModel?> {
            return arrayOfNulls(size)
        }
    }


}
