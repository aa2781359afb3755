package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.google.firebase.firestore.FieldValue

/**
 * The timestamps default to Firestore server-timestamp values, which are filled in on write.
 */
class CategoryDetails(var documentId: String,
                      var Category_Description: String,
                      var Category_Display_Order: Int,
                      var Category_Id: String,
                      var Category_Image_Url: String,
                      var Category_Name: String,
                      var Category_Status: Boolean,
                      var Created_At:Any = FieldValue.serverTimestamp(),
                      var Updated_At: Any = FieldValue.serverTimestamp()) {
    /**
     * Lets Firestore build instances by reflection before setting fields from the document.
     */
    constructor() : this("","",0,"","","",false ) {
    }
}
