package com.example.tridentmacbookpro.pickmelocals.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
class CurrencyInfo(
 var documentId:String = "",
 var Currency_Code: String = "",
 var Currency_Name: String = "",
 var Currency_Symbol: String = "",
 var Stripe_Publish_Key: String = "",
 var Stripe_Secret_Key : String = ""
 ){
}
