/*
 * Pairs a list of HomeModel with a list of Storedata, and both lists start empty.
 */
package com.example.tridentmacbookpro.pickmelocals.Model

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel

data class HomeScreenModel (
    var homeList :ArrayList<HomeModel> = ArrayList(),
    var storedata :ArrayList<Storedata> = ArrayList()
)
