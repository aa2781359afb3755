/*
 * Maps a customer document to and from Firestore fields. Each property has PropertyName on both
 * getter and setter, so reads and writes use the same capitalized keys rather than names derived
 * from the Kotlin properties. For example, Failed_Transaction_Trip_Id uses the
 * "Failed_Transaction_Order_Id" key.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp

/**
 * Every parameter has a default, which gives the no-argument constructor that Firestore needs to
 * deserialize. The timestamps marked ServerTimestamp are filled by the server when they are
 * written as null.
 */
data class CustomerMasterModel(

    @set:PropertyName("Document_Id")
    @get:PropertyName("Document_Id")
    var Document_Id: String? = "",

    @set:PropertyName("Ref_Customer_Signup_Method_Id")
    @get:PropertyName("Ref_Customer_Signup_Method_Id")
    var ref_Customer_Signup_Method_Id: ArrayList<Int>? = null,

    @set:PropertyName("Stripe_Customer_Id")
    @get:PropertyName("Stripe_Customer_Id")
    var Stripe_Customer_Id: String? = null,

    // Stored in Firestore under the "Failed_Transaction_Order_Id" key
    @set:PropertyName("Failed_Transaction_Order_Id")
    @get:PropertyName("Failed_Transaction_Order_Id")
    var Failed_Transaction_Trip_Id: String? = null,

    @set:PropertyName("Customer_Source_Type")
    @get:PropertyName("Customer_Source_Type")
    var Customer_Source_Type: String? = null ,

    @set:PropertyName("isActive")
    @get:PropertyName("isActive")
    var isActive: Boolean? = true,

    @ServerTimestamp
    @set:PropertyName("Created_At")
    @get:PropertyName("Created_At")
    var created_At: Timestamp? = null,

    @ServerTimestamp
    @set:PropertyName("Updated_At")
    @get:PropertyName("Updated_At")
    var updated_At: Timestamp? = null


) {

}
