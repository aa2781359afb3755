/*
 * Records one promotion linked to a product and a store, as read from or written to Firestore. The
 * two timestamp properties are marked @ServerTimestamp. The secondary no-argument constructor
 * fills in defaults so that Firestore can create an instance and then set each mutable property.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

/**
 * Without the secondary constructor, every field except the two timestamps must be supplied. That
 * constructor uses empty strings and zeros and leaves both timestamps null.
 */
class Product_Promo_Details ( var documentId: String,
                              var ref_Product_Id: String,
                              var ref_Promo_Id: String,
                              var ref_Promo_Display_Name: String,
                              var ref_Promo_Product_Buy_Qty: Int,
                              var ref_Promo_Product_Get_Qty: Int,
                              var ref_Promo_Product_Price: Double,
                              var ref_Promo_Type_Id: Int,
                              var ref_Store_Id:String,
    @ServerTimestamp
                              var created_At: Timestamp? =null,
                              @ServerTimestamp
                              var updated_At: Timestamp? = null){

    // No-argument constructor needed for Firestore deserialization
    constructor() : this("", "", "", "", 0, 0, 0.0, 0, "")
    }
