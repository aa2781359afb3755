/*
 * One named group of deal products with its min and max selection limits, current selection state
 * and product list; extending DealOfferRecyclerVwItem lets it sit in a list typed by that base.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model

data class DealProductGroup(var group_Name : String,
                            var max_Selection_Count : Int,
                            var min_Selection_Count : Int,
                            var Selection_Count : Int,
                            var itemSelected : Int,
                            var display_Group_Id : Int,
                            var dealProductList : ArrayList<DealProductList> ) : DealOfferRecyclerVwItem()
