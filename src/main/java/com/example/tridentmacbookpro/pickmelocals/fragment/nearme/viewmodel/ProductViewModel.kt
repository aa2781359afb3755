/*
 * Carries the display values for one product, copied field by field from a ProductModel, or left
 * at defaults by the empty constructor. Prices are doubles, the image is an Int, and the discount
 * amount, quantity and currency are kept as text.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel

import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductModel

class ProductViewModel : ViewModel {

    /**
     * Copies eight fields once. Later edits to the ProductModel do not reach this object, and
     * edits here do not reach the model.
     */
    constructor(
        productDetails: ProductModel

    ) {
        this.discountAmount = productDetails.discountAmount
        this.productName = productDetails.productName
        this.productDescription = productDetails.productDescription
        this.discountedPrice = productDetails.discountedPrice
        this.actualPrice = productDetails.actualPrice
        this.quantity=productDetails.quantity
        this.productImage = productDetails.productImage

        this.currency = productDetails.currency
    }

    constructor(){

    }

    var discountAmount : String = ""
    var productName : String = ""
    var productDescription : String = ""
    var quantity : String = ""
    var currency : String = ""
    /**
     * Both prices default to 0.0 when the empty constructor is used.
     */
    var discountedPrice : Double = 0.0
    var actualPrice : Double = 0.0
    var productImage : Int = 0
}
