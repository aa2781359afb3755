/*
 * Describes a category stored in Firestore, with its document id, display fields and status, plus
 * created and updated timestamps that default to Firestore's server-timestamp sentinel, so the
 * server fills them in on write.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import com.google.firebase.firestore.FieldValue

class CategoryDetails(var documentId: String,
                      var category_Description: String,
                      var category_Display_Order: Int,
                      var category_Id: String,
                      var category_Image_Url: String,
                      var category_Name: String,
                      var Category_Status: Boolean,
                      var created_At:Any = FieldValue.serverTimestamp(),
                      var updated_At: Any = FieldValue.serverTimestamp()) {
    /**
     * Firestore object mapping needs this no-argument constructor; it uses empty strings, order 0
     * and status false, while the timestamps keep their defaults.
     */
    constructor() : this("","",0,"","","",false ) {
    }
}
