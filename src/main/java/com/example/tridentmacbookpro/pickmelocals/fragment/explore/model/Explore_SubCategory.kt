/*
 * Holds one subcategory's fields, its products and a mutable is_Selected flag, and can be used
 * wherever an ExploreRecyclerViewItem is expected. Every property has a default, and the full
 * constructor overwrites them all; the no-argument form passes empty strings, 0, false and a new
 * empty list.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.model

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.ExploreRecyclerViewItem

class Explore_SubCategory : ExploreRecyclerViewItem {
    var documentId = ""
    var sub_Category_Description = ""
    var sub_Category_DisplayOrder = 0
    var sub_Category_Id = ""
    var sub_Category_Image_Url = ""
    var sub_Category_Name = ""
    var sub_Category_Status = false
    var is_Selected = false
    /**
     * The full constructor stores the caller's list reference rather than a copy, so changes made
     * through either reference show in both.
     */
    var products_Array = ArrayList<ProductDetails>()


    /**
     * super() runs the no-argument constructor of ExploreRecyclerViewItem before these
     * assignments.
     */
    constructor(documentId: String, sub_Category_Description: String, sub_Category_DisplayOrder: Int, sub_Category_Id: String, sub_Category_Image_Url: String, sub_Category_Name: String, sub_Category_Status: Boolean, is_Selected: Boolean, products_Array: ArrayList<ProductDetails>) : super() {
        this.documentId = documentId
        this.sub_Category_Description = sub_Category_Description
        this.sub_Category_DisplayOrder = sub_Category_DisplayOrder
        this.sub_Category_Id = sub_Category_Id
        this.sub_Category_Image_Url = sub_Category_Image_Url
        this.sub_Category_Name = sub_Category_Name
        this.sub_Category_Status = sub_Category_Status
        this.is_Selected = is_Selected
        this.products_Array = products_Array

    }
    /**
     * Each instance made this way gets its own new empty products list.
     */
    constructor()
            : this("","",0,"","","",false,false,ArrayList())
}
