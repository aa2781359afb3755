/*
 * Holds one cart line's quantity, name, price and currency in mutable fields, filled once from the
 * constructor arguments.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.model

class CartDetailsModel(productQuantity: Int, productName: String, productPrice: Double, productCurrency: String) {

    var productQuantity = 0
    var productName = ""
    var productPrice = 0.0
    var productCurrency = ""

    /**
     * The constructor arguments are plain parameters, not properties, so this block copies each
     * into its field and the defaults above never show.
     */
    init {
        this.productPrice = productPrice
        this.productQuantity = productQuantity
        this.productName = productName
        this.productCurrency = productCurrency
    }

}
