/*
 * Holds one category's fields together with its list of Explore_SubCategory entries. The
 * no-argument constructor delegates to the full one with empty strings, 0 and a new empty list.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.model

class Explore_Category {


    /**
     * documentId and subCategory_Array have no initializer, so every constructor path must assign
     * them; the secondary constructor does this by delegating.
     */
    var documentId:String
    var category_Description = ""
    var category_Display_Order = 0
    var category_Id = ""
    var category_Image_Url = ""
    var category_Name = ""
    var subCategory_Array:ArrayList<Explore_SubCategory>



    constructor(documentId: String, category_Description: String, category_Display_Order: Int, category_Id: String, category_Image_Url: String, category_Name: String, subCategory_Array:ArrayList<Explore_SubCategory>) {
        this.documentId = documentId
        this.category_Description = category_Description
        this.category_Display_Order = category_Display_Order
        this.category_Id = category_Id
        this.category_Image_Url = category_Image_Url
        this.category_Name = category_Name
        this.subCategory_Array = subCategory_Array

    }

    constructor()
            : this("","",0,"","","",ArrayList())
}
