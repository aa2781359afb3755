/*
 * Holds one operating-city record that Firestore maps to and from a document. Each field's getter
 * and setter use the capitalized key named in @PropertyName, so mixed-case Kotlin names still
 * match the stored keys. operatingCityID is left out of writes because its getter is marked
 * @Exclude.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

/**
 * Every field has a default, so Firestore can build the object through the no-argument
 * constructor. Keys absent from the document leave -1 or an empty string in place.
 */
data class OperatingCityModel(
    @get:Exclude
    var operatingCityID: String = "",
    @get:PropertyName("City_Short_Code") @set:PropertyName("City_Short_Code")
    var City_Short_Code: String = "",
    @get:PropertyName("City_Status") @set:PropertyName("City_Status")
    var City_Status: String = "",
    @get:PropertyName("City_Timezone") @set:PropertyName("City_Timezone")
    var City_Timezone: String = "",
    @get:PropertyName("City_Unique_Id") @set:PropertyName("City_Unique_Id")
    var City_Unique_Id: Int = -1,
    @get:PropertyName("Customer_Support_Number") @set:PropertyName("Customer_Support_Number")
    var customer_Support_Number: Long = -1,
    @get:PropertyName("Driver_Support_Number") @set:PropertyName("Driver_Support_Number")
    var Driver_Support_Number: Long = -1,
    @get:PropertyName("Ref_Country_Code_Id") @set:PropertyName("Ref_Country_Code_Id")
    var ref_Country_Code_Id: String = "",
    @get:PropertyName("Ref_Currency_Id") @set:PropertyName("Ref_Currency_Id")
    var ref_Currency_Id: String = "",
    @get:PropertyName("Ref_Distance_Id") @set:PropertyName("Ref_Distance_Id")
    var Ref_Distance_Id: String = "",
    @get:PropertyName("Refund_Amount") @set:PropertyName("Refund_Amount")
    var refund_Amount: Double = 0.0
)
