/*
 * Holds a sort option's name and a selected flag; SortByAdapter binds one into each row.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model

class SortProduct(var sort_By_Name: String, var is_Selected : Boolean)
