package com.example.tridentmacbookpro.pickmelocals.utils

class FirebaseAnalyticsId {

    companion object {
        var GetStarted = "GetStarted"
        var Login = "Login"
        var OTPVerify = "OTPVerify"
        var NearMe = "NearMe"
        var DiscountOffer = "DiscountOffer"
        var ChooseDeliveryAdd = "ChooseDeliveryAdd"
        var ConfirmDeliveryAdd = "ConfirmDeliveryAdd"
        var OfferDetail = "OfferDetail"
        var PremierOffer = "PremierOffer"
        var PremierOfferAddProduct = "PremierOfferAddProduct"
        var PremierOfferDetail = "PremierOfferDetail"
        var DealOfferDetail = "DealOfferDetail"
        var Explore = "Explore"
        var ExploreDetail = "ExploreDetail"
        var AddProductDetail = "AddProductDetail"
        var Cart = "Cart"
        var AddCard = "AddCard"
        var PaymentOption = "PaymentOption"
        var Coupon = "Coupon"
        var Settings = "Settings"
        var Chat = "Chat"
        var HelpAndSupport = "HelpAndSupport"
        var PrivacyPolicy = "PrivacyPolicy"
        var Profile = "Profile"
        var ProfileDetails = "ProfileDetails"
        var OrderHistory = "OrderHistory"
        var OrderHistoryDetail = "OrderHistoryDetail"
        var Tracking = "Tracking"
        var ClearCart = "ClearCart"
        var SignUp = "SignUp"
        var ProductDelete = "ProductDelete"
    }
}
