/*
 * Holds the cart summary: subtotal text, the delivery, bag and service fees, currency, total text
 * and point values, all copied from the constructor into mutable fields.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.model

class CartFooterModel(subTotalString: String, subTotalCountPrice: String, deliveryFee: Double, bagFee: Double, serviceFee: Double,
                      productCurrency: String, totalProdPrice: String, points: Int, customerpoints : Double, customereedemedprice : Double, countrycodepointprice: Double) {

    var subTotalString = ""
    var subTotalCountPrice = ""
    var deliveryFee = 0.0
    var bagFee = 0.0
    var serviceFee = 0.0
    var productCurrency = ""
    var totalProdPrice = ""
    /**
     * Filled from the constructor argument points, not from a parameter with this name.
     */
    var orderPoints = 0
    var customerPoints = 0.0
    var customerRedeemedPrice = 0.0
    var countryCodePointPrice = 0.0
    /**
     * Several parameter names differ from their fields in case or spelling, so the assignments
     * below map each parameter by hand.
     */
    init {
        this.subTotalString = subTotalString
        this.subTotalCountPrice = subTotalCountPrice
        this.deliveryFee = deliveryFee
        this.bagFee = bagFee
        this.serviceFee = serviceFee
        this.productCurrency = productCurrency
        this.totalProdPrice = totalProdPrice
        orderPoints = points
        countryCodePointPrice = countrycodepointprice
        customerPoints = customerpoints
        customerRedeemedPrice = customereedemedprice
    }
}
