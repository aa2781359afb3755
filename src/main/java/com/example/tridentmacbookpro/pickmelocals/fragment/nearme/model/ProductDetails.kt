/*
 * Holds one product record as loaded from Firestore and JSON, and flattens it into an Android
 * Parcel so it can be passed between components. Converting to a Parcel and back is a strict
 * contract: writeToParcel emits the fields in a fixed sequence, and Creator.createFromParcel reads
 * them back in exactly that sequence, positionally, into the constructor. Nested modifier groups
 * follow the scalar fields as a count-prefixed run of records, delegating each record to
 * ModifiedGroupModel's own write and CREATOR. Every field has a default so Firestore and Gson can
 * build an empty instance and then fill it.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import android.os.Parcel
import android.os.Parcelable
import com.example.tridentmacbookpro.pickmelocals.Model.ModifiedGroupModel
import com.example.tridentmacbookpro.pickmelocals.model.ExploreRecyclerViewItem
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameter order is also the read order used by Creator, so adding, removing or
 * reordering a property means changing writeToParcel and createFromParcel at the same position.
 * The two timestamps are left null so Firestore fills them with server time on write, and Gson
 * maps the JSON key "ModifierGroup" onto modifierGroup.
 */
data class ProductDetails (

    var product_Search_Key: String = "",
    var product_Add_Limit: Int = 0,
    var ref_Product_Tax_Slab: String = "",
    var is_Stock_Available: Boolean = false,
    var is_Home_Page: Boolean = false,
    var documentId: String = "",
    var is_Active: Boolean = false,
    var product_Actual_Price: Double = 0.0,
    var ref_Currency_Id: String =  "",
    var ref_Currency_Symbol: String =  "",
    var product_Description: String = "",
    var product_Disclaimer: String = "",
    var product_Discounted_Price: Double = 0.0,
    var product_Display_Order: Int = 0,
    var product_Has_Mandatory_Selections: Boolean = false,
    var product_Id: String = "",
    var product_Is_Discounted:Boolean = false,
    var product_Measuring_Quantity:String ="",
    var product_Name:String ="",
    var product_No_Of_Units:String = "",
    var product_Offer_Shared_By:String = "",
    var product_Rating:Double = 0.0,
    var product_Tax_Applicable:Boolean = false,
    var product_Thumb_Image_Url:String = "",
    var ref_Category_Id:String ="",
    var ref_Category_Name:String ="",
    var ref_Product_Brand_Id:String = "",
    var ref_Product_Commision_Slab:String = "",
    var ref_Product_Offer_Type:Int = 0,
    var ref_Product_Offer_Value:Double = 0.0,
    var ref_Sub_Category_Id:String  = "",
    var ref_Sub_Category_Name:String  = "",
    var is_Selected: Boolean = false,
    var is_Premium_Promo: Boolean = false,
    var is_Marked_Up_Price_Enabled: Boolean = false,
    var marked_Up_Quantity:Int = 0,
    var marked_Up_Price:Double = 0.0,
    var display_Name:String = "",
    var ref_Store_Id:String = "",
    var is_Product_Group_Available: Boolean = false,
    @ServerTimestamp
    var created_At: Timestamp? = null,
    @ServerTimestamp
    var updated_At: Timestamp? = null,
    @SerializedName("ModifierGroup") var modifierGroup: ArrayList<ModifiedGroupModel> = arrayListOf<ModifiedGroupModel>()

) : ExploreRecyclerViewItem(), Parcelable {

    // Writes each property in constructor order; Parcel stores no field names, so a mismatch with
    // the reader silently shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_Search_Key)
        parcel.writeInt(product_Add_Limit)
        parcel.writeString(ref_Product_Tax_Slab)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader turns any
        // nonzero value back into true.
        parcel.writeInt(if (is_Stock_Available) 1 else 0)
        parcel.writeInt(if (is_Home_Page) 1 else 0)
        parcel.writeString(documentId)
        parcel.writeInt(if (is_Active) 1 else 0)
        parcel.writeDouble(product_Actual_Price)
        parcel.writeString(ref_Currency_Id)
        parcel.writeString(ref_Currency_Symbol)
        parcel.writeString(product_Description)
        parcel.writeString(product_Disclaimer)
        parcel.writeDouble(product_Discounted_Price)
        parcel.writeInt(product_Display_Order)
        parcel.writeInt(if (product_Has_Mandatory_Selections) 1 else 0)
        parcel.writeString(product_Id)
        parcel.writeInt(if (product_Is_Discounted) 1 else 0)
        parcel.writeString(product_Measuring_Quantity)
        parcel.writeString(product_Name)
        parcel.writeString(product_No_Of_Units)
        parcel.writeString(product_Offer_Shared_By)
        parcel.writeDouble(product_Rating)
        parcel.writeInt(if (product_Tax_Applicable) 1 else 0)
        parcel.writeString(product_Thumb_Image_Url)
        parcel.writeString(ref_Category_Id)
        parcel.writeString(ref_Category_Name)
        parcel.writeString(ref_Product_Brand_Id)
        parcel.writeString(ref_Product_Commision_Slab)
        parcel.writeInt(ref_Product_Offer_Type)
        parcel.writeDouble(ref_Product_Offer_Value)
        parcel.writeString(ref_Sub_Category_Id)
        parcel.writeString(ref_Sub_Category_Name)
        parcel.writeInt(if (is_Selected) 1 else 0)
        parcel.writeInt(if (is_Premium_Promo) 1 else 0)
        parcel.writeInt(if (is_Marked_Up_Price_Enabled) 1 else 0)
        parcel.writeInt(marked_Up_Quantity)
        parcel.writeDouble(marked_Up_Price)
        parcel.writeString(display_Name)
        parcel.writeString(ref_Store_Id)
        parcel.writeInt(if (is_Product_Group_Available) 1 else 0)
        // Either timestamp may be null; writeParcelable records a null marker, and readParcelable
        // then yields null, matching the nullable property.
        parcel.writeParcelable(created_At, flags)
        parcel.writeParcelable(updated_At, flags)
        // The list is length-prefixed: with two groups this writes 2, then two group records back
        // to back, and the reader repeats twice.
        parcel.writeInt(modifierGroup.size)
        for (group in modifierGroup) {
            // Each group writes its own fields inline rather than through writeParcelable, so no
            // class name is stored and the reader must call ModifiedGroupModel.CREATOR directly.
            group.writeToParcel(parcel, flags)
        }
    }

    // Zero signals that the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a ProductDetails by reading values in the same order writeToParcel wrote them.
    class Creator : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            // Each readString result is forced non-null with !!; strings written by writeToParcel
            // come from non-null properties, but a parcel carrying a null string at one of these
            // positions throws NullPointerException here.
            return ProductDetails(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(ProductDetails::class.java.classLoader),
                parcel.readParcelable(ProductDetails::class.java.classLoader),
                arrayListOf<ModifiedGroupModel>().apply {
                    // The count read here is the size written before the groups; the groups are
                    // read one by one, in their original order.
                    repeat(parcel.readInt()) {
                        // Relies on ModifiedGroupModel reading exactly the bytes its writeToParcel
                        // produced, or every later group is misread.
                        add(ModifiedGroupModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = Creator()
    }
}
