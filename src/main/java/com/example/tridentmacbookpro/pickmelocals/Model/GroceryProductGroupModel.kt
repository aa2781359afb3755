/*
 * Holds one flavor option with its image, name, id and selection flag. Each field is mapped to a
 * capitalized Firestore key through PropertyName on both its getter and setter. Parceling writes
 * the three strings and then the flag, and the Parcel constructor reads them back in that same
 * order.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.PropertyName

data class GroceryProductGroupModel(
    @get:PropertyName("Product_Flavors_Image") @set:PropertyName("Product_Flavors_Image")
    var product_Flavors_Image: String = "",

    @get:PropertyName("Product_Flavors_Name") @set:PropertyName("Product_Flavors_Name")
    var product_Flavors_Name: String = "",

    @get:PropertyName("Unique_Flavor_Id") @set:PropertyName("Unique_Flavor_Id")
    var unique_Flavor_Id: String = "",

    @get:PropertyName("IsSelected") @set:PropertyName("IsSelected")
    var isSelected: Boolean = false,

    ) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, and any null string read here throws
     * through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0 // Read Boolean from Parcel
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_Flavors_Image)
        parcel.writeString(product_Flavors_Name)
        parcel.writeString(unique_Flavor_Id)
        // True goes out as 1 and false as 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0) // Write Boolean to Parcel
    }

    companion object CREATOR : Parcelable.Creator<GroceryProductGroupModel> {
        override fun createFromParcel(parcel: Parcel): GroceryProductGroupModel {
            return GroceryProductGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<GroceryProductGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
