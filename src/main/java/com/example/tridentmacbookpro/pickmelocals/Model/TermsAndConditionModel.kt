package com.example.tridentmacbookpro.pickmelocals.Model

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName

/**
 * The explicit property names keep Firestore reading and writing the capitalised field keys. The
 * defaults also give the no-argument constructor Firestore requires. Inside the Constants document
 * the list entries are read by Gson, hence Url's SerializedName.
 */
data class TermsAndConditionModel(
    @get:PropertyName("Ref_Country_Id") @set:PropertyName("Ref_Country_Id")
    var ref_Country_Id: String = "",
    @get:PropertyName("Url") @set:PropertyName("Url") @SerializedName("Url")
    var url: String = ""
)
