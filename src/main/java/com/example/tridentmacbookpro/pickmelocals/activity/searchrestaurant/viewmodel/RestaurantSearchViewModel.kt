/*
 * Holds a LiveData list of ProductDetails for observers of the restaurant search screen. It starts
 * with no value set.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails

class RestaurantSearchViewModel : ViewModel() {

    var productDetails: MutableLiveData<ArrayList<ProductDetails>> = MutableLiveData()


    fun searchProduct(searchText: String)
    {

    }
}
