/*
 * Holds a cart address as a title, a description and latitude and longitude, copied once from the
 * constructor into mutable fields.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.model

class CartHeaderModel(addressTitle: String, addressDescrip: String, addressLatitude : Double, addressLongitude : Double) {

    var addressTitle = ""
    var addressDescrip = ""
    var addressLatitude = 0.0
    var addressLongitude = 0.0
    init {
        this.addressTitle = addressTitle
        this.addressDescrip = addressDescrip
        this.addressLatitude = addressLatitude
        this.addressLongitude = addressLongitude
    }

}
