/*
 * Describes the points used and earned on one order, with its status id, display id and last
 * update time. Firestore maps every field except isEarned through explicit PropertyName keys. The
 * class can be passed between Android components through a Parcel. Three of the numbers and the
 * status id are nullable, so each one needs a presence flag when parcelled. The Parcel constructor
 * and writeToParcel must stay in exactly the same field order.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

/**
 * Kotlin names differ from the stored field names; for example, points_Price maps to
 * "Used_Order_Point_Price".
 */
data class SpendNSaveModel(
    @get:PropertyName("Used_Order_Point_Price")
    @set:PropertyName("Used_Order_Point_Price")
    var points_Price: Double? = 0.0,

    @get:PropertyName("Used_Order_Point_Value")
    @set:PropertyName("Used_Order_Point_Value")
    var points_Value: Double? = 0.0,

    @get:PropertyName("Order_Point_Value")
    @set:PropertyName("Order_Point_Value")
    var Order_Point_Value: Double? = 0.0,

    @get:PropertyName("Ref_Order_Status_Id")
    @set:PropertyName("Ref_Order_Status_Id")
    var Ref_Order_Status_Id: Int? = 0,

    @get:PropertyName("Display_Order_Id")
    @set:PropertyName("Display_Order_Id")
     var display_Order_Id:String = "",

    var isEarned:Boolean = false,

    @get:PropertyName("Updated_At")
    @set:PropertyName("Updated_At")
     var updated_At:Timestamp? = null
):Parcelable {
    // Each nullable number is preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readParcelable(SpendNSaveModel::class.java.classLoader)

    ) {
    }

    /**
     * Write order must match the Parcel constructor: four flag-prefixed numbers, then the id
     * string, isEarned as an int, then updated_At.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // For example, a null points_Price writes only 0, so the constructor skips the double. A
        // price of 12.5 writes 1 and then 12.5.
        if (points_Price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(points_Price!!)
        }

        if (points_Value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(points_Value!!)
        }

        if (Order_Point_Value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(Order_Point_Value!!)
        }

        if (Ref_Order_Status_Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status id is written as an int, not a double, to match the constructor's
            // readInt.
            parcel.writeInt(Ref_Order_Status_Id!!)
        }

        parcel.writeString(display_Order_Id)
        parcel.writeInt(if(isEarned)1 else 0)
        // Timestamp is itself Parcelable. A null updated_At is written as null and comes back as
        // null from readParcelable.
        parcel.writeParcelable(updated_At, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when rebuilding objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SpendNSaveModel> {
        override fun createFromParcel(parcel: Parcel): SpendNSaveModel {
            return SpendNSaveModel(parcel)
        }

        override fun newArray(size: Int): Array<SpendNSaveModel?> {
            return arrayOfNulls(size)
        }
    }

}
