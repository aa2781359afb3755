/*
 * Holds the string keys that name the app's screens and user actions, from getting started and
 * login through cart, payment, profile, order history and tracking, as shared constants. Each is a
 * mutable companion property, so callers read it as FirebaseAnalyticsId.cart without an instance,
 * and any code that reassigns one changes the key for every later reader. Each value is the
 * property name with its first letter capitalised.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class FirebaseAnalyticsId {

    companion object {
        var GetStarted = "GetStarted"
        var login = "Login"
        var OTPVerify = "OTPVerify"
        var nearMe = "NearMe"
        var DiscountOffer = "DiscountOffer"
        var chooseDeliveryAdd = "ChooseDeliveryAdd"
        var confirmDeliveryAdd = "ConfirmDeliveryAdd"
        var offerDetail = "OfferDetail"
        var PremierOffer = "PremierOffer"
        var PremierOfferAddProduct = "PremierOfferAddProduct"
        var premierOfferDetail = "PremierOfferDetail"
        var dealOfferDetail = "DealOfferDetail"
        var explore = "Explore"
        var exploreDetail = "ExploreDetail"
        var addProductDetail = "AddProductDetail"
        var cart = "Cart"
        var addCard = "AddCard"
        var paymentOption = "PaymentOption"
        var Coupon = "Coupon"
        var settings = "Settings"
        var chat = "Chat"
        var helpAndSupport = "HelpAndSupport"
        var PrivacyPolicy = "PrivacyPolicy"
        var Profile = "Profile"
        var ProfileDetails = "ProfileDetails"
        var orderHistory = "OrderHistory"
        var orderHistoryDetail = "OrderHistoryDetail"
        var tracking = "Tracking"
        var clearCart = "ClearCart"
        var signUp = "SignUp"
        var ProductDelete = "ProductDelete"
    }
}
