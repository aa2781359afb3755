/*
 * Holds one premier offer category, with its product and deal lists, and moves it between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must agree field by
 * field: the image url and name strings, the id, sortIng, a size-prefixed list of products that
 * ProductDetails writes itself, and a size-prefixed list of deals written as generic values.
 * Changing the order or the types on one side without the other misreads every later field.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model

import android.os.Parcel
import android.os.Parcelable
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails

data class Premier_Category(
    var category_Image_Url: String,
    var category_Name: String,
    var category_Id: Int,
    var sortIng: Int,
    var premier_product_Array: ArrayList<ProductDetails>,
    var deal_product_Array: ArrayList<DealModel>
) : Parcelable {
    /**
     * Gives id 0, sortIng -1 and two empty lists.
     */
    constructor() : this(
        "",
        "",
        0,
        -1,
        ArrayList<ProductDetails>(),
        ArrayList<DealModel>()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_Image_Url)
        parcel.writeString(category_Name)
        parcel.writeInt(category_Id)
        parcel.writeInt(sortIng)
        // Each list is written after its size so the reader knows how many entries follow. A
        // category with 2 products and 1 deal writes 2, two product records, 1, and then one deal
        // value.
        parcel.writeInt(premier_product_Array.size)
        for (details in premier_product_Array) {
            details.writeToParcel(parcel, flags)
        }
        parcel.writeInt(deal_product_Array.size)
        for (deal in deal_product_Array) {
            // writeValue stores the value's type along with it, which is why the reader uses
            // readValue with a class loader and casts the result to DealModel.
            parcel.writeValue(deal)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Premier_Category> {
        override fun createFromParcel(parcel: Parcel): Premier_Category {
            val category_Image_Url = parcel.readString()
            val category_Name = parcel.readString()
            val category_Id = parcel.readInt()
            val sortIng = parcel.readInt()
            val product_Array_Size = parcel.readInt()
            val premier_product_Array = ArrayList<ProductDetails>(product_Array_Size)
            // Each product is read through ProductDetails.CREATOR, matching the writer's direct
            // call to ProductDetails.writeToParcel.
            repeat(product_Array_Size) {
                premier_product_Array.add(ProductDetails.CREATOR.createFromParcel(parcel))
            }
            val deal_product_Array_Size = parcel.readInt()
            val deal_product_Array = ArrayList<DealModel>(deal_product_Array_Size)
            repeat(deal_product_Array_Size) {
                deal_product_Array.add(parcel.readValue(Premier_Category::class.java.classLoader) as DealModel)
            }
            // Both strings are asserted non-null, so a parcel carrying a null name or image url
            // throws here.
            return Premier_Category(
                category_Image_Url!!,
                category_Name!!,
                category_Id,
                sortIng,
                premier_product_Array,
                deal_product_Array
            )
        }

        override fun newArray(size: Int): Array<Premier_Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Premier_Category> = Creator()
    }
}
