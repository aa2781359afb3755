/*
 * Holds a currency's code, name and symbol with two Stripe key strings, all mutable.
 */
package com.example.tridentmacbookpro.pickmelocals.model

class CurrencyInfo(
 var documentId:String = "",
 var currency_Code: String = "",
 var Currency_Name: String = "",
 var currency_Symbol: String = "",
 var stripe_Publish_Key: String = "",
 var stripe_Secret_Key : String = ""
 ){
}
