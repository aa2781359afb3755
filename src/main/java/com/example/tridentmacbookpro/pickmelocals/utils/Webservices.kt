package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * The var endpoints can be reassigned at runtime, and every later reader sees the new value.
 */
class Webservices {
    companion object {
        var SearchService = "https://functions.app.example/algoliasearch"
        var HomeDynamicaData =
            "https://functions.app.example/fetchstorebasedonpostalcodev1"
        var HomeDataGrocery =
            "https://functions.app.example/fetchstoredetailsv1"
        var coupon="https://functions.app.example/couponvalidation"
        var DeleteStripeCustomer= "https://functions.app.example/deletecustomerstripe"
        var PaymentIntent= "https://functions.app.example/PaymentIntentV2"
        var DeleteCard= "https://functions.app.example/deletecustomercardV1"
        var OnlinePayment= "https://functions.app.example/onlinepaymentV1"
        var PaymentTransaction= "https://functions.app.example/orderpaymenttransactionV1"

        //FRESH CHAT
        val APPID = "YOUR_FRESHCHAT_APP_ID"
        val APPKEY = "YOUR_FRESHCHAT_APP_KEY"
        val FreshchatDomain="msdk.eu.freshchat.com"

        //Deep Linking
        val longDynamicLink = "https://links.app.example/invites/?invitedby="
        val domain = "https://links.app.example"
        val androidBID = "com.example.market.android"
        val ios = "com.example.market.customer"
    }
}
