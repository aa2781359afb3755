package com.example.tridentmacbookpro.pickmelocals.Model

import com.google.firebase.firestore.PropertyName

/**
 * The explicit property names keep Firestore reading and writing the capitalised field keys. The
 * defaults also give the no-argument constructor Firestore requires.
 */
data class TermsAndConditionModel(
    @get:PropertyName("Ref_Country_Id") @set:PropertyName("Ref_Country_Id")
    var ref_Country_Id: String = "",
    @get:PropertyName("Url") @set:PropertyName("Url")
    var url: String = ""
)
