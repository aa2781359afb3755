/*
 * Holds one product's display values: discount text, name, description, discounted and actual
 * prices as Doubles, an Int productImage and currency.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model

class HomeDetailModel(var discount: String,
                      var productName: String,
                      var productDescription: String,
                      var discountedPrice: Double,
                      var actualPrice: Double,
                      var productImage: Int,
                      var currency: String)
