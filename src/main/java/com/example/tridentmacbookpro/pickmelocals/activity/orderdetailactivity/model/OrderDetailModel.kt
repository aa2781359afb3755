/*
 * Maps one line of an order between a Firestore document and an Android Parcel. When Firestore
 * reads or writes the object, it uses the annotated getters and setters, so each property is
 * stored under the capitalised key in its annotation. The Parcel path is a separate, hand-written
 * format: writeToParcel emits the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. The two timestamp fields and the modifier-group list need special
 * handling on that path. The Parcel path can carry the object between Android components, and the
 * Firestore path reads and writes the stored document.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model

import android.os.Parcel
import android.os.Parcelable
import com.example.tridentmacbookpro.pickmelocals.Model.ModifiedGroupModel
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.PropertyName

data class OrderDetailModel(var documentId: String,
                            @get:PropertyName("Ref_Order_Id") @set:PropertyName("Ref_Order_Id") var ref_Order_Id: String,
                            @get:PropertyName("Ref_Order_Detail_Status_Id") @set:PropertyName("Ref_Order_Detail_Status_Id") var ref_Order_Detail_Status_Id: Int,
                            @get:PropertyName("Ref_Products_Id") @set:PropertyName("Ref_Products_Id") var ref_Products_Id: String,
                            @get:PropertyName("Ref_Products_Display_Name") @set:PropertyName("Ref_Products_Display_Name") var ref_Products_Display_Name: String,
                            @get:PropertyName("Ref_Products_Description") @set:PropertyName("Ref_Products_Description") var ref_Products_Description: String,
                            @get:PropertyName("Ref_Product_Brand_Id") @set:PropertyName("Ref_Product_Brand_Id") var ref_Product_Brand_Id: String,
                            @get:PropertyName("Ref_Category_Id") @set:PropertyName("Ref_Category_Id") var ref_Category_Id: String,
                            @get:PropertyName("Ref_Sub_Category_Id") @set:PropertyName("Ref_Sub_Category_Id") var ref_Sub_Category_Id: String,
                            @get:PropertyName("Ref_Product_Thumb_Image_Url") @set:PropertyName("Ref_Product_Thumb_Image_Url") var ref_Product_Thumb_Image_Url: String,
                            @get:PropertyName("No_Of_Units") @set:PropertyName("No_Of_Units") var no_Of_Units: String,
                            @get:PropertyName("No_Of_Order") @set:PropertyName("No_Of_Order") var no_Of_Order: Int,
                            @get:PropertyName("Ref_Currency_Id") @set:PropertyName("Ref_Currency_Id") var ref_Currency_Id: String,
                            @get:PropertyName("Order_Currency_Symbol") @set:PropertyName("Order_Currency_Symbol") var ref_Currency_Symbol: String,
                            @get:PropertyName("Ref_Products_Actual_Fare") @set:PropertyName("Ref_Products_Actual_Fare") var ref_Products_Actual_Fare: Double,
                            @get:PropertyName("Ref_Products_Is_Discounted") @set:PropertyName("Ref_Products_Is_Discounted") var ref_Products_Is_Discounted: Boolean,
                            @get:PropertyName("Ref_Products_Discounted_Price") @set:PropertyName("Ref_Products_Discounted_Price") var ref_Products_Discounted_Price: Double,
                            @get:PropertyName("Ref_Products_Has_Mandatory_Selections") @set:PropertyName("Ref_Products_Has_Mandatory_Selections") var ref_Products_Has_Mandatory_Selections: Boolean,
                            @get:PropertyName("Ref_Products_Offer_Type") @set:PropertyName("Ref_Products_Offer_Type") var ref_Products_Offer_Type: Int,
                            @get:PropertyName("Ref_Products_Offer_Value") @set:PropertyName("Ref_Products_Offer_Value") var ref_Products_Offer_Value: Double,
                            @get:PropertyName("Ref_Products_Offer_Shared_By") @set:PropertyName("Ref_Products_Offer_Shared_By") var ref_Products_Offer_Shared_By: String,
                            @get:PropertyName("Ref_Products_Tax_Applicable") @set:PropertyName("Ref_Products_Tax_Applicable") var ref_Products_Tax_Applicable: Boolean,
                            @get:PropertyName("Ref_Product_Tax_Slab") @set:PropertyName("Ref_Product_Tax_Slab") var ref_Product_Tax_Slab: String,
                            @get:PropertyName("Ref_Product_Commision_Slab") @set:PropertyName("Ref_Product_Commision_Slab") var ref_Product_Commision_Slab: String,
                            @get:PropertyName("Ref_Product_Disclaimer") @set:PropertyName("Ref_Product_Disclaimer") var ref_Product_Disclaimer: String,
                            @get:PropertyName("Ref_Product_Rating") @set:PropertyName("Ref_Product_Rating") var ref_Product_Rating: Int,
                            @get:PropertyName("Ref_Order_Total_Fare") @set:PropertyName("Ref_Order_Total_Fare") var ref_Order_Total_Fare: Double,
                            @get:PropertyName("Is_From_Premier_Offer") @set:PropertyName("Is_From_Premier_Offer") var is_From_Premier_Offer: Boolean,
                            @get:PropertyName("Temp_Display_Order_Id") @set:PropertyName("Temp_Display_Order_Id") var temp_Display_Order_Id: Int,
                            @get:PropertyName("Ref_Promotion_Type_Id") @set:PropertyName("Ref_Promotion_Type_Id") var ref_Promotion_Type_Id: Int,
                            @get:PropertyName("Promo_Display_Name") @set:PropertyName("Promo_Display_Name") var promo_Display_Name: String,
                            @get:PropertyName("Promo_Display_Image") @set:PropertyName("Promo_Display_Image") var promo_Display_Image: String,
                            @get:PropertyName("Promo_Split_Price") @set:PropertyName("Promo_Split_Price") var promo_Split_Price: Double,
                            @get:PropertyName("Premier_Promo_Applied") @set:PropertyName("Premier_Promo_Applied") var premier_Promo_Applied: Boolean,
                            @get:PropertyName("Promotion_Price") @set:PropertyName("Promotion_Price") var promotion_Price: Double,
                            @get:PropertyName("Ref_Promo_Id") @set:PropertyName("Ref_Promo_Id") var ref_Promo_Id: String,
                            @get:PropertyName("Ref_promo_product_buy_qty") @set:PropertyName("Ref_promo_product_buy_qty") var ref_promo_product_buy_qty: Int,
                            @get:PropertyName("Ref_promo_product_get_qty") @set:PropertyName("Ref_promo_product_get_qty") var ref_promo_product_get_qty: Int,
                            @get:PropertyName("Created_At") @set:PropertyName("Created_At") var created_At: Any = FieldValue.serverTimestamp(),
                            @get:PropertyName("Updated_At") @set:PropertyName("Updated_At") var updated_At: Any = FieldValue.serverTimestamp(),
                            @get:PropertyName("ModifierGroup") @set:PropertyName("ModifierGroup") var modifierGroup: ArrayList<ModifiedGroupModel> = ArrayList()



) : Parcelable {
    // Firestore's toObject needs a no-argument constructor; it builds the object with these blank
    // defaults and then fills fields through the setters. The arguments are positional and follow
    // the primary constructor exactly. The timestamps start as server-timestamp placeholders, so a
    // newly built object saved as it is gets the server's time.
    constructor() : this("", "", 0, "", "", "", "", "", "", "", "", 0, "", "", 0.0, false, 0.0, false, 0, 0.0, "", false, "", "", "", 0, 0.0, false, 0, 0, "", "", 0.0, false,0.0, "", 0, 0, FieldValue.serverTimestamp(), FieldValue.serverTimestamp(), ArrayList<ModifiedGroupModel>())

    // Reads values in exactly the order writeToParcel writes them. If one read is out of step,
    // every later field is misread, so any new property must be added at the same position in both
    // places. Booleans arrive as ints, and any non-zero int reads as true. Each timestamp that
    // comes back null is replaced by a fresh server-timestamp placeholder.
    constructor(parcel: Parcel) : this(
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
        parcel.readInt(),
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
        parcel.readValue(OrderDetailModel::class.java.classLoader) ?: FieldValue.serverTimestamp(),
        parcel.readValue(OrderDetailModel::class.java.classLoader) ?: FieldValue.serverTimestamp(),
        // the modifier groups are stored as a count followed by each group
        parcel.readInt().let { size ->
            ArrayList<ModifiedGroupModel>(size).apply {
                // Each group is rebuilt by the group class's own CREATOR, which consumes that
                // group's bytes before the next one is read. A count of 0 skips the loop and
                // yields an empty list.
                repeat(size) { add(ModifiedGroupModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    // Writes the layout that the Parcel constructor expects. The strings are non-null properties,
    // so no null is written here that the constructor's !! reads would meet.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(ref_Order_Id)
        // The status id is written as an int in the third slot, matching the readInt at that
        // position in the constructor.
        parcel.writeInt(ref_Order_Detail_Status_Id)
        parcel.writeString(ref_Products_Id)
        parcel.writeString(ref_Products_Display_Name)
        parcel.writeString(ref_Products_Description)
        parcel.writeString(ref_Product_Brand_Id)
        parcel.writeString(ref_Category_Id)
        parcel.writeString(ref_Sub_Category_Id)
        parcel.writeString(ref_Product_Thumb_Image_Url)
        // no_Of_Units is a String and no_Of_Order an Int, so these two use different write calls;
        // the constructor mirrors the same types.
        parcel.writeString(no_Of_Units)
        parcel.writeInt(no_Of_Order)
        parcel.writeString(ref_Currency_Id)
        parcel.writeString(ref_Currency_Symbol)
        parcel.writeDouble(ref_Products_Actual_Fare)
        // Booleans are encoded as 1 or 0; for example, true writes 1 and reads back as true
        // because 1 != 0.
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
        // The rating is an Int, unlike the fares around it, which are written as doubles.
        parcel.writeInt(ref_Product_Rating)
        parcel.writeDouble(ref_Order_Total_Fare)
        parcel.writeInt(if (is_From_Premier_Offer) 1 else 0)
        parcel.writeInt(temp_Display_Order_Id)
        parcel.writeInt(ref_Promotion_Type_Id)
        parcel.writeString(promo_Display_Name)
        parcel.writeString(promo_Display_Image)
        // Amounts are written as full doubles, so a value such as 12.5 survives the round trip
        // unchanged.
        parcel.writeDouble(promo_Split_Price)
        parcel.writeInt(if (premier_Promo_Applied) 1 else 0)
        parcel.writeDouble(promotion_Price)
        parcel.writeString(ref_Promo_Id)
        // Buy and get quantities are written as two separate ints, buy first, matching the two
        // readInt calls near the end of the constructor.
        parcel.writeInt(ref_promo_product_buy_qty)
        parcel.writeInt(ref_promo_product_get_qty)
        // The timestamps are typed Any, so writeValue is used; it stores a type tag that readValue
        // later uses to rebuild the value. A server-timestamp placeholder is written as null and
        // read back as a new placeholder.
        parcel.writeValue(if (created_At is FieldValue) null else created_At)
        // Follows the same placeholder rule as created_At; a value read from Firestore is written
        // with its type tag and comes back as that value.
        parcel.writeValue(if (updated_At is FieldValue) null else updated_At)
        // For example, a list of two groups writes 2 followed by both groups' data; an empty list
        // writes only 0.
        parcel.writeInt(modifierGroup.size)
        for (model in modifierGroup) {
            // Delegates to the group's own format with the same flags; the read side depends on
            // each group writing exactly what its CREATOR reads.
            model.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because none of the written fields are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR is exposed as the static CREATOR field that Android looks
    // up to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<OrderDetailModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailModel {
            // Hands off to the Parcel constructor, which does all of the decoding.
            return OrderDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailModel?> {
            // Returns an array of the requested size with every slot null; Android fills it when
            // it unparcels arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
