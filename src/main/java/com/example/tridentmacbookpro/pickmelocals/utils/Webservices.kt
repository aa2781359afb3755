/*
 * Holds endpoint addresses for the backend functions, chat SDK settings and deep-link values in a
 * companion object, read without an instance. The endpoint properties are var, so any code can
 * reassign them at runtime. The chat and link settings are val.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class Webservices {
    companion object {
        var searchService = "https://functions.app.example/algoliasearch"
        var homeDynamicaData =
            "https://functions.app.example/fetchstorebasedonpostalcodev1"
        var homeDataGrocery =
            "https://functions.app.example/fetchstoredetailsv1"
        var coupon="https://functions.app.example/couponvalidation"
        var deleteStripeCustomer= "https://functions.app.example/deletecustomerstripe"
        var paymentIntent= "https://functions.app.example/PaymentIntentV2"
        var deleteCard= "https://functions.app.example/deletecustomercardV1"
        var onlinePayment= "https://functions.app.example/onlinepaymentV1"
        var paymentTransaction= "https://functions.app.example/orderpaymenttransactionV1"

        //FRESH CHAT
        val APPID = "YOUR_FRESHCHAT_APP_ID"
        val APPKEY = "YOUR_FRESHCHAT_APP_KEY"
        val freshchatDomain="msdk.eu.freshchat.com"

        //Deep Linking
        val longDynamicLink = "https://links.app.example/invites/?invitedby="
        val domain = "https://links.app.example"
        val androidBID = "com.example.market.android"
        val ios = "com.example.market.customer"
    }
}
