/*
 * Defines the shape of one sub-category record with parent-category reference, display order,
 * image URL and status flag. Both timestamps default to Firestore's server-timestamp sentinel when
 * the primary constructor is used.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.google.firebase.firestore.FieldValue

data class SubCategoriesDetails(
    var documentId: String,
    var ref_Category_Id: String,
    var ref_Category_Name: String,
    var sub_Category_Description: String,
    var sub_Category_DisplayOrder: Int,
    var sub_Category_Id: String,
    var sub_Category_Image_Url: String,
    var sub_Category_Name: String,
    var sub_Category_Status: Boolean,
    var created_At:  Any = FieldValue.serverTimestamp(),     // default value
    var updated_At : Any = FieldValue.serverTimestamp()   // default value
) {
    /**
     * No-argument constructor, as Firestore object mapping needs, but it sets both timestamps to
     * empty strings rather than the server-timestamp sentinel.
     */
    constructor() : this("", "", "", "", 0
        , "", "", "", false, ""
        , "")
}
