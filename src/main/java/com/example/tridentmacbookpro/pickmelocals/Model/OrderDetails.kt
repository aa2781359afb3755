/*
 * OrderDetails holds one order-detail record: product identity, pricing, offer and promotion
 * values, deal data, modifier groups and timestamps. It moves between Android components as a
 * Parcelable. writeToParcel writes every field in one fixed sequence, and Creator.createFromParcel
 * reads them back positionally in that same sequence. Any field that is added, removed or
 * reordered must therefore change in both methods and in the no-argument constructor. The two
 * timestamps may hold a Firestore server-timestamp sentinel, which cannot be parceled, so it is
 * written as null and rebuilt on read.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import android.os.Parcel
import android.os.Parcelable

import com.example.tridentmacbookpro.pickmelocals.Model.ModifiedGroupModel
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.google.firebase.firestore.FieldValue

/**
 * created_At and updated_At are typed Any so they can hold either the FieldValue.serverTimestamp()
 * sentinel they default to or whatever value is assigned later. Every other property is non-null,
 * which the parcel reader depends on.
 */
data class OrderDetails(

        var isActive: Boolean,

        var ref_Product_Add_Limit: Int,

        var documentId: String,

        var ref_Order_Id: String,

        var ref_Order_Detail_Status_Id: Int,

        var ref_Products_Id: String,

        var ref_Products_Display_Name: String,

        var ref_Products_Description: String,

        var ref_Product_Brand_Id: String,

        var ref_Category_Id: String,

        var ref_Sub_Category_Id: String,

        var ref_Product_Thumb_Image_Url: String,

        var no_Of_Units: String,

        var no_Of_Order: Int,

        var ref_Currency_Id: String,

        var ref_Currency_Symbol: String,

        var ref_Products_Actual_Fare: Double,

        var ref_Products_Is_Discounted: Boolean,

        var ref_Products_Discounted_Price: Double,

        var ref_Products_Has_Mandatory_Selections: Boolean,

        var ref_Products_Offer_Type: Int,

        var ref_Products_Offer_Value: Double,

        var ref_Products_Offer_Shared_By: String,

        var ref_Products_Tax_Applicable: Boolean,

        var ref_Product_Tax_Slab: String,

        var ref_Product_Commision_Slab: String,

        var ref_Product_Disclaimer: String,

        var ref_Product_Rating: Double,

        var is_Uploaded: Boolean,

        var is_Update_Available: Boolean,

        var is_Marked_Up_Price_Enabled: Boolean,

        var marked_Up_Quantity: Int,

        var marked_Up_Price: Double,

        var ref_Order_Total_Fare: Double,

        var is_From_Premier_Offer: Boolean,

        var temp_Display_Order_Id: Int,

        var ref_Promotion_Type_Id: Int,

        var promo_Display_Name: String,

        var promo_Display_Image: String,

        var promo_Split_Price: Double,

        var premier_Promo_Applied: Boolean,

        var promotion_Price: Double,

        var ref_Promo_Id: String,

        var ref_promo_product_buy_qty: Int,

        var ref_promo_product_get_qty: Int,

        var dealProductDetails: DealModel,

        var created_At: Any = FieldValue.serverTimestamp(),

        var updated_At: Any = FieldValue.serverTimestamp(),

        var modifierGroup: ArrayList<ModifiedGroupModel> ,

        var ProductDetails: ProductDetails = ProductDetails(),

        var localId:Long = 0,

        var special_Instruction:String = "",

        var storeType:Int = 0,

        var product_Modifier_Name:String = " ",

        var group_Id:String = "",

        var group_Name:String = "",

        var group_Selected_Index:Int = 0

) : Parcelable {
    // Arguments bind by position to the primary constructor, so their order must track it exactly.
    // For example, the fourteenth value 0 lands in no_Of_Order and the fifteenth "" in
    // ref_Currency_Id. Every field gets a default, including a fresh DealModel, fresh
    // ProductDetails, an empty modifier list and timestamp sentinels.
    constructor() : this(false, 0, "", "", 0,
            "", "", "", "", "",
            "", "", "", 0, "",
            "", 0.0, false, 0.0, false, 0, 0.0,
            "", false, "", "", "", 0.0, false, false,
            false, 0, 0.0, 0.0, false, 0, 0, "", "",
            0.0, false, 0.0, "", 0, 0,
            DealModel(), FieldValue.serverTimestamp(), FieldValue.serverTimestamp(),
            arrayListOf(),
            ProductDetails(),
            0,
            "",
            0,
            "",
            "",
            "",
            0
    )

    // Android locates a Parcelable's creator through a static field named CREATOR.
    companion object {
        // @JvmField makes CREATOR a real static Java field instead of a getter on the companion,
        // which is what that lookup needs.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = Creator()
    }

    // Rebuilds instances from bytes produced by writeToParcel.
    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // Each read consumes the next value in the stream, so every argument must sit in the
            // same position as its write. Booleans come back as int compared to 0, so 1 gives
            // true. readString()!! relies on the writer never emitting a null string, which holds
            // because every String property is non-null. A null timestamp, written in place of a
            // sentinel, is replaced by a new serverTimestamp() through the elvis operator.
            return OrderDetails(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readValue(OrderDetails::class.java.classLoader) as DealModel,
                    parcel.readValue(OrderDetails::class.java.classLoader) ?: FieldValue.serverTimestamp(),
                    parcel.readValue(OrderDetails::class.java.classLoader) ?: FieldValue.serverTimestamp(),
                    // modifier groups are stored as a count followed by each entry
                    parcel.readInt().let { size ->
                        ArrayList<ModifiedGroupModel>(size).apply {
                            // Entries are read directly through ModifiedGroupModel.CREATOR with no
                            // type tag, matching item.writeToParcel on the write side. A stored
                            // count of 0 yields an empty list.
                            repeat(size) { add(ModifiedGroupModel.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    ProductDetails.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()

            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract allows.
         */
        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in exactly the order createFromParcel reads them, because Parcel has no field
    // names and a single shift misaligns every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel here stores each Boolean as an int, 1 for true and 0 for false, which the reader
        // turns back with != 0.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(ref_Product_Add_Limit)
        parcel.writeString(documentId)
        parcel.writeString(ref_Order_Id)
        parcel.writeInt(ref_Order_Detail_Status_Id)
        parcel.writeString(ref_Products_Id)
        parcel.writeString(ref_Products_Display_Name)
        parcel.writeString(ref_Products_Description)
        parcel.writeString(ref_Product_Brand_Id)
        parcel.writeString(ref_Category_Id)
        parcel.writeString(ref_Sub_Category_Id)
        parcel.writeString(ref_Product_Thumb_Image_Url)
        parcel.writeString(no_Of_Units)
        parcel.writeInt(no_Of_Order)
        parcel.writeString(ref_Currency_Id)
        parcel.writeString(ref_Currency_Symbol)
        parcel.writeDouble(ref_Products_Actual_Fare)
        parcel.writeInt(if (ref_Products_Is_Discounted) 1 else 0)
        parcel.writeDouble(ref_Products_Discounted_Price)
        parcel.writeInt(if (ref_Products_Has_Mandatory_Selections) 1 else 0)
        parcel.writeInt(ref_Products_Offer_Type)
        parcel.writeDouble(ref_Products_Offer_Value)
        parcel.writeString(ref_Products_Offer_Shared_By)
        parcel.writeInt(if (ref_Products_Tax_Applicable) 1 else 0)
        parcel.writeString(ref_Product_Tax_Slab)
        parcel.writeString(ref_Product_Commision_Slab)
        parcel.writeString(ref_Product_Disclaimer)
        parcel.writeDouble(ref_Product_Rating)
        parcel.writeInt(if (is_Uploaded) 1 else 0)
        parcel.writeInt(if (is_Update_Available) 1 else 0)
        parcel.writeInt(if (is_Marked_Up_Price_Enabled) 1 else 0)
        parcel.writeInt(marked_Up_Quantity)
        parcel.writeDouble(marked_Up_Price)
        parcel.writeDouble(ref_Order_Total_Fare)
        parcel.writeInt(if (is_From_Premier_Offer) 1 else 0)
        parcel.writeInt(temp_Display_Order_Id)
        parcel.writeInt(ref_Promotion_Type_Id)
        parcel.writeString(promo_Display_Name)
        parcel.writeString(promo_Display_Image)
        parcel.writeDouble(promo_Split_Price)
        parcel.writeInt(if (premier_Promo_Applied) 1 else 0)
        parcel.writeDouble(promotion_Price)
        parcel.writeString(ref_Promo_Id)
        parcel.writeInt(ref_promo_product_buy_qty)
        parcel.writeInt(ref_promo_product_get_qty)
        // writeValue prefixes a type tag, so DealModel must be a type Parcel.writeValue can
        // marshal. The reader's readValue uses that tag and the class loader to rebuild it.
        parcel.writeValue(dealProductDetails)
        // A FieldValue sentinel is replaced by null because it cannot be marshalled. Any other
        // stored value, such as an already resolved timestamp, is written as is.
        parcel.writeValue(if (created_At is FieldValue) null else created_At)
        parcel.writeValue(if (updated_At is FieldValue) null else updated_At)
        // The size goes first so the reader knows how many entries to consume. For example, two
        // groups write 2 followed by two inline entries.
        parcel.writeInt(modifierGroup.size)

        for (item in modifierGroup) {
            // Written without a type tag, so the reader must call ModifiedGroupModel.CREATOR
            // rather than readValue.
            item.writeToParcel(parcel, flags)
        }
        // Written inline, and read back by ProductDetails.CREATOR at the same point. The property
        // is non-null, so nothing marks its absence.
        this.ProductDetails.writeToParcel(parcel, flags)
        // Written as a long to match readLong.
        parcel.writeLong(localId)
        parcel.writeString(special_Instruction)
        parcel.writeInt(storeType)
        parcel.writeString(product_Modifier_Name)
        parcel.writeString(group_Id)
        parcel.writeString(group_Name)
        // This is the last value in the stream. A new field needs a write here and a read at the
        // same relative position in createFromParcel.
        parcel.writeInt(group_Selected_Index)

    }

}
