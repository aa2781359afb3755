/*
 * Promotion record; the no-argument constructor fills false, zero and empty-string defaults.
 */
package com.example.tridentmacbookpro.pickmelocals.model

class MD_Promotion(var Is_Active: Boolean,var Promotion_Id: Int,var Promotion_Image_Url: String
,var Promotion_Type: String
,var documentId: String?) {
    constructor() : this(false,0,"","","")
}
