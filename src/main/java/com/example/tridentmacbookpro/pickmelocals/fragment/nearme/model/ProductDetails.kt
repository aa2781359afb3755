package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import android.os.Parcel
import android.os.Parcelable
import com.example.tridentmacbookpro.pickmelocals.Model.ModifiedGroupModel
import com.example.tridentmacbookpro.pickmelocals.model.ExploreRecyclerViewItem
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

data class ProductDetails (

    var Product_Search_Key: String = "",
    var Product_Add_Limit: Int = 0,
    var Ref_Product_Tax_Slab: String = "",
    var Is_Stock_Available: Boolean = false,
    var Is_Home_Page: Boolean = false,
    var documentId: String = "",
    var Is_Active: Boolean = false,
    var Product_Actual_Price: Double = 0.0,
    var Ref_Currency_Id: String =  "",
    var Ref_Currency_Symbol: String =  "",
    var Product_Description: String = "",
    var Product_Disclaimer: String = "",
    var Product_Discounted_Price: Double = 0.0,
    var Product_Display_Order: Int = 0,
    var Product_Has_Mandatory_Selections: Boolean = false,
    var Product_Id: String = "",
    var Product_Is_Discounted:Boolean = false,
    var Product_Measuring_Quantity:String ="",
    var Product_Name:String ="",
    var Product_No_Of_Units:String = "",
    var Product_Offer_Shared_By:String = "",
    var Product_Rating:Double = 0.0,
    var Product_Tax_Applicable:Boolean = false,
    var Product_Thumb_Image_Url:String = "",
    var Ref_Category_Id:String ="",
    var Ref_Category_Name:String ="",
    var Ref_Product_Brand_Id:String = "",
    var Ref_Product_Commision_Slab:String = "",
    var Ref_Product_Offer_Type:Int = 0,
    var Ref_Product_Offer_Value:Double = 0.0,
    var Ref_Sub_Category_Id:String  = "",
    var Ref_Sub_Category_Name:String  = "",
    var Is_Selected: Boolean = false,
    var Is_Premium_Promo: Boolean = false,
    var Is_Marked_Up_Price_Enabled: Boolean = false,
    var Marked_Up_Quantity:Int = 0,
    var Marked_Up_Price:Double = 0.0,
    var Display_Name:String = "",
    var Ref_Store_Id:String = "",
    var Is_Product_Group_Available: Boolean = false,
    @ServerTimestamp
    var Created_At: Timestamp? = null,
    @ServerTimestamp
    var Updated_At: Timestamp? = null,
    var ModifierGroup: ArrayList<ModifiedGroupModel> = arrayListOf<ModifiedGroupModel>()

) : ExploreRecyclerViewItem(), Parcelable {

    // Field order here defines the parcel layout that createFromParcel reads back, one read per
    // write.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Product_Search_Key)
        parcel.writeInt(Product_Add_Limit)
        parcel.writeString(Ref_Product_Tax_Slab)
        // Booleans travel as ints, 1 or 0, and are read back as nonzero for true.
        parcel.writeInt(if (Is_Stock_Available) 1 else 0)
        parcel.writeInt(if (Is_Home_Page) 1 else 0)
        parcel.writeString(documentId)
        parcel.writeInt(if (Is_Active) 1 else 0)
        parcel.writeDouble(Product_Actual_Price)
        parcel.writeString(Ref_Currency_Id)
        parcel.writeString(Ref_Currency_Symbol)
        parcel.writeString(Product_Description)
        parcel.writeString(Product_Disclaimer)
        parcel.writeDouble(Product_Discounted_Price)
        parcel.writeInt(Product_Display_Order)
        parcel.writeInt(if (Product_Has_Mandatory_Selections) 1 else 0)
        parcel.writeString(Product_Id)
        parcel.writeInt(if (Product_Is_Discounted) 1 else 0)
        parcel.writeString(Product_Measuring_Quantity)
        parcel.writeString(Product_Name)
        parcel.writeString(Product_No_Of_Units)
        parcel.writeString(Product_Offer_Shared_By)
        parcel.writeDouble(Product_Rating)
        parcel.writeInt(if (Product_Tax_Applicable) 1 else 0)
        parcel.writeString(Product_Thumb_Image_Url)
        parcel.writeString(Ref_Category_Id)
        parcel.writeString(Ref_Category_Name)
        parcel.writeString(Ref_Product_Brand_Id)
        parcel.writeString(Ref_Product_Commision_Slab)
        parcel.writeInt(Ref_Product_Offer_Type)
        parcel.writeDouble(Ref_Product_Offer_Value)
        parcel.writeString(Ref_Sub_Category_Id)
        parcel.writeString(Ref_Sub_Category_Name)
        parcel.writeInt(if (Is_Selected) 1 else 0)
        parcel.writeInt(if (Is_Premium_Promo) 1 else 0)
        parcel.writeInt(if (Is_Marked_Up_Price_Enabled) 1 else 0)
        parcel.writeInt(Marked_Up_Quantity)
        parcel.writeDouble(Marked_Up_Price)
        parcel.writeString(Display_Name)
        parcel.writeString(Ref_Store_Id)
        parcel.writeInt(if (Is_Product_Group_Available) 1 else 0)
        // The timestamps may be null; writeParcelable records null, and readParcelable then
        // returns null.
        parcel.writeParcelable(Created_At, flags)
        parcel.writeParcelable(Updated_At, flags)
        // The count goes first so the reader knows how many groups follow; an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(ModifierGroup.size)
        for (group in ModifierGroup) {
            // Each group is written without its class name, so the reader must call
            // ModifiedGroupModel.CREATOR directly rather than readParcelable.
            group.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            // Arguments are read positionally, so their order must match writeToParcel exactly;
            // any added, removed or reordered field must change both places, or later values are
            // read as the wrong type.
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
                    repeat(parcel.readInt()) {
                        // Reads exactly one group per written entry; for example, a count of 2 is
                        // followed by two group payloads.
                        add(ModifiedGroupModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = Creator()
    }
}
