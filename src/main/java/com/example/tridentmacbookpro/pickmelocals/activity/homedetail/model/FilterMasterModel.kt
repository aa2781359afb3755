/*
 * Holds a filter option's title and whether it is selected.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model

class FilterMasterModel(var title: String, var is_Selected : Boolean)
