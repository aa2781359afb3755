/*
 * Describes a named group of product options with a mandatory flag and min/max selection counts,
 * mapped to Firestore keys through PropertyName. The group is Parcelable with nested
 * ProductGroupModel items. writeToParcel emits the five scalar fields, then the list length, then
 * each item, and the Parcel constructor consumes them in that same sequence, so both sides must
 * change together.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.PropertyName

/**
 * Every parameter has a default, which gives the data class the no-argument constructor Firestore
 * uses to deserialize, and the ints default to -1.
 */
data class ModifiedGroupModel(
    @get:PropertyName("Display_Group_Id")
    @set:PropertyName("Display_Group_Id")
    var Display_Group_Id: Int = -1,

    @get:PropertyName("Group_Name")
    @set:PropertyName("Group_Name")
    var group_Name: String = "",

    @get:PropertyName("Is_Mandatory")
    @set:PropertyName("Is_Mandatory")
    var Is_Mandatory: Boolean = false,

    @get:PropertyName("Max_Selection_Count")
    @set:PropertyName("Max_Selection_Count")
    var max_Selection_Count: Int = -1,

    @get:PropertyName("Min_Selection_Count")
    @set:PropertyName("Min_Selection_Count")
    var min_Selection_Count: Int = -1,

    @get:PropertyName("Product_Group")
    @set:PropertyName("Product_Group")
    var product_Group: ArrayList<ProductGroupModel> = ArrayList(),

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<ProductGroupModel>().apply {
            // This is the length prefix from writeToParcel; for example, 2 means exactly two
            // ProductGroupModel records follow in the parcel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ProductGroupModel.createFromParcel(parcel)) // Read each ProductGroupModel
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Display_Group_Id)
        parcel.writeString(group_Name)
        // Mandatory is encoded as 1 or 0, and the constructor reads any nonzero int back as true.
        parcel.writeInt(if (Is_Mandatory) 1 else 0)
        parcel.writeInt(max_Selection_Count)
        parcel.writeInt(min_Selection_Count)
        parcel.writeInt(product_Group.size) // Write the size of the list

        // Write each ProductGroupModel to the parcel
        product_Group.forEach { productGroupModel ->
            productGroupModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModifiedGroupModel> {
        override fun createFromParcel(parcel: Parcel): ModifiedGroupModel {
            return ModifiedGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<ModifiedGroupModel?> {
            return arrayOfNulls(size)
        }
    }

}
