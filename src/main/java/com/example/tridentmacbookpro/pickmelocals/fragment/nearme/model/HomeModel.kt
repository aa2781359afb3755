/*
 * Pairs a display title with an integer image value for one home entry.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

data class HomeModel(var displayTitle: String,
                     var displayImgStr: Int)
