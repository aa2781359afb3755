/*
 * Holds user-facing alert text as static fields on a companion object, so any screen reads them as
 * AlertMessage.name without creating an instance. Most entries are var, so any code can reassign
 * them at runtime, and every later reader sees the new text. The val entries stay fixed for the
 * life of the process.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class AlertMessage {
    companion object {

        val NO_USER_DOC = "Something went wrong, please check with support team"
        var NotSignIn = "NOT_READY_TO_SUBMIT"
        var fillAllDetails = "Please fill all the details"
        var orderPlaced = "Your order has been placed successfully"
        var goToSettings="To re-enable, please go to Settings and turn on Location Service for this app"
        var linkedSuccess = "New account linked sucessfully"
        var unlinkedSuccess = "New account unlinked sucessfully"
        var logoutAlert = "Are you sure you want to logout?"
        /**
         * The embedded \n splits this message into two lines wherever the displaying view honours
         * line breaks.
         */
        var deleteAccount = "Are you sure you want to delete your account?\n This will permanently erase your account"
        /**
         * Same text as orderChangeLocMsg, but it is a separate field, so editing one leaves the
         * other unchanged.
         */
        val RepeatOrder = "Your cart contains items from a different store. Some of them may not be available to be delivered in the selected location. Items in the cart will be cleared now. Would you like to proceed?"
        var otpMessage = "Please enter the OTP"
        var clearAllCart = "Are you sure you want to remove these item(s) from cart?"
        var clearSpecificCart = "Are you sure you want to clear the product?"
        var clearDealOffer = "Are you sure you want to clear the deal offer?"
        var deliverySlot = "Please select the delivery slot"
        var selectCard = "Please select the card"
        var storeOffline = "The store is offline now. Unfortunately, you couldn't proceed further"
        var couponSuccess = "Your couopon has been placed successfully"
        var clearCoupon = "Are you sure you want to clear the coupon?"
        var callSupportTeam = "Would you like to call Support Team?"
        var callDriver = "Would you like to call Driver?"
        var checkConnection = "Please check your internet connection and try again"
        var orderPlacingFail = "We couldn't place your order, please try again"
        /**
         * The trailing space lets a caller append a count directly, for example appending 2 gives
         * "Please select at least 2".
         */
        var minItemAlert = "Please select at least "
        var unableToDeliever = "Unable to deliver items to this address"
        var locationTooFar = "Order Location is too far from store"
        /**
         * These five fixed messages describe successive delivery stages: accepted, ready for
         * pickup, picked up, on the way, and arrived.
         */
        val OrderAccepted="Your order has now been accepted by the store."
        val WaitingForPickup="Your order is now ready and waiting for our driver to pickup from the store."
        val OrderPicked="Your order has been picked up by our driver from the store."
        val GoToCustomer="Driver is on the way to to deliver your order."
        val arrived="Your driver has arrived at your location."
        /**
         * Short, title-length text, unlike the full-sentence messages around it.
         */
        var orderChangeLocAlert="Clear Cart Items"
        /**
         * The delivery start time is written into the text, so a change in hours means editing
         * this string.
         */
        var cartPageOffline="Sorry, No stores available at the moment. We will be accepting your order, but the delivery will start by morning 9.00 AM. Happy Shopping!!"
        var cashBlockMessage=""
        /**
         * Its wording matches RepeatOrder, so both fields need updating if the wording changes.
         */
        var orderChangeLocMsg="Your cart contains items from a different store. Some of them may not be available to be delivered in the selected location. Items in the cart will be cleared now. Would you like to proceed?"
        /**
         * This group of messages tells a signed-out user that a feature needs login, one message
         * per feature.
         */
        var YourOrder_LoginNeed = "You need to login to view your orders"
        var Profile_LoginNeed = "You need to login to view profile details"
        var Chat_LoginNeed = "You need to login to view chat"
        var wallet_LoginNeed = "You need to login to view your wallet"
        var spendNSave_LoginNeed = "You need to login to view your Spend N Save"
        var referFriends = "You need to login to refer your friends"
        var help_LoginNeed = "You need to login to contact our support team"
        /**
         * There is no trailing space here, so any appended value must bring its own leading
         * separator.
         */
        val please_Select = "Please Select atleast"
    }
}
