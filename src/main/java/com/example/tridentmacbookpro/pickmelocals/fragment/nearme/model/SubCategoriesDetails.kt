package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.google.firebase.firestore.FieldValue

/**
 * Timestamps are typed Any so they can hold the server-timestamp sentinel on write or the value
 * read back.
 */
data class SubCategoriesDetails(
    var documentId: String,
    var Ref_Category_Id: String,
    var Ref_Category_Name: String,
    var Sub_Category_Description: String,
    var Sub_Category_DisplayOrder: Int,
    var Sub_Category_Id: String,
    var Sub_Category_Image_Url: String,
    var Sub_Category_Name: String,
    var Sub_Category_Status: Boolean,
    var Created_At:  Any = FieldValue.serverTimestamp(),     // default value
    var Updated_At : Any = FieldValue.serverTimestamp()   // default value
) {
    /**
     * No-arg constructor lets Firestore build the object when reading; here timestamps start as
     * empty strings.
     */
    constructor() : this("", "", "", "", 0
        , "", "", "", false, ""
        , "")
}
