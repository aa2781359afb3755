/*
 * Describes one customer record both as a Firestore document and as an Android Parcelable. Each
 * property's getter and setter carry PropertyName, so Firestore reads and writes the capitalised
 * field names whatever the Kotlin property spelling. The Parcel constructor and writeToParcel form
 * a matched pair: the constructor consumes values in exactly the order writeToParcel emits them,
 * and the CREATOR companion routes unparceling into that constructor. Both timestamps are marked
 * ServerTimestamp, so Firestore fills them with server time when they are null at write.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which
 * Firestore's object mapper needs before it calls the annotated setters. The four ID and code
 * strings start empty, notifications start enabled, rating, points and trip count start at zero,
 * and the remaining fields start null.
 */
data class CustomerSharedInfoModel(
    @get:PropertyName("Document_Id")
    @set:PropertyName("Document_Id")
    var Document_Id: String? = "",

    @get:PropertyName("Ref_Customer_Store_Id")
    @set:PropertyName("Ref_Customer_Store_Id")
    var Ref_Customer_Store_Id: String? = "",

    @get:PropertyName("Ref_Customer_City_Id")
    @set:PropertyName("Ref_Customer_City_Id")
    var ref_Customer_City_Id: String? = "",

    @get:PropertyName("Is_Notification_Enabled")
    @set:PropertyName("Is_Notification_Enabled")
    var is_Notification_Enabled: Boolean? = true,

    @get:PropertyName("Referral_Code")
    @set:PropertyName("Referral_Code")
    var referral_Code: String? = "",

    @get:PropertyName("Ref_Customer_Country_Code_Id")
    @set:PropertyName("Ref_Customer_Country_Code_Id")
    var ref_Customer_Country_Code_Id: String? = null,

    @get:PropertyName("Customer_Email_Address")
    @set:PropertyName("Customer_Email_Address")
    var customer_Email_Address: String? = null,

    @get:PropertyName("Customer_Profile_Image")
    @set:PropertyName("Customer_Profile_Image")
    var customer_Profile_Image: String? = null,

    @get:PropertyName("Customer_First_Name")
    @set:PropertyName("Customer_First_Name")
    var customer_First_Name: String? = null,

    @get:PropertyName("Customer_Last_Name")
    @set:PropertyName("Customer_Last_Name")
    var customer_Last_Name: String? = null,

    @get:PropertyName("Customer_Mobile_Number")
    @set:PropertyName("Customer_Mobile_Number")
    var customer_Mobile_Number: Long? = null,

    @get:PropertyName("Customer_Rating")
    @set:PropertyName("Customer_Rating")
    var Customer_Rating: Double? = 0.0,

    @get:PropertyName("Customer_Point_Value")
    @set:PropertyName("Customer_Point_Value")
    var customer_Point_Value: Double? = 0.0,

    @get:PropertyName("Customer_Number_Of_Trips")
    @set:PropertyName("Customer_Number_Of_Trips")
    var customer_Number_Of_Trips: Long? = 0,

    @ServerTimestamp
    @get:PropertyName("Created_At")
    @set:PropertyName("Created_At")
    var created_At: Timestamp? = null,

    @ServerTimestamp
    @get:PropertyName("Updated_At")
    @set:PropertyName("Updated_At")
    var updated_At: Timestamp? = null

): Parcelable{
    // Nullable values are stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readParcelable(CustomerSharedInfoModel::class.java.classLoader),
        parcel.readParcelable(CustomerSharedInfoModel::class.java.classLoader)
    )

    // Writes fields in the same sequence the Parcel constructor reads them, so moving, adding or
    // removing a field on only one side shifts every later read onto the wrong bytes. Plain
    // strings go straight through writeString, which accepts null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Document_Id)
        parcel.writeString(Ref_Customer_Store_Id)
        parcel.writeString(ref_Customer_City_Id)
        // For example, false is written as 1 then 0 and read back as a non-null false, while null
        // writes only 0 and the reader skips the value read.
        is_Notification_Enabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(referral_Code)
        parcel.writeString(ref_Customer_Country_Code_Id)
        parcel.writeString(customer_Email_Address)
        parcel.writeString(customer_Profile_Image)
        parcel.writeString(customer_First_Name)
        parcel.writeString(customer_Last_Name)
        // The flag lets a missing number come back as null rather than as 0.
        customer_Mobile_Number.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        Customer_Rating.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        customer_Point_Value.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        customer_Number_Of_Trips.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        // Firebase Timestamp is itself Parcelable, and the constructor reads both back with this
        // class's class loader in this same order.
        parcel.writeParcelable(created_At,flags)
        parcel.writeParcelable(updated_At,flags)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by name when
         * unparceling this type.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerSharedInfoModel> {
            override fun createFromParcel(parcel: Parcel): CustomerSharedInfoModel {
                return CustomerSharedInfoModel(parcel)
            }

            // Returns an array of the requested size, filled with nulls for the framework to
            // populate.
            override fun newArray(size: Int): Array<CustomerSharedInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
