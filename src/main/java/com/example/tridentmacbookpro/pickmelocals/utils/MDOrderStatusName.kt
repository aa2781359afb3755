/*
 * Holds display text for a subset of order states as mutable companion strings, readable without
 * an instance.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class MDOrderStatusName {

    companion object {
        var orderDelivered = "Order Delivered"
        var managerAccepted = "Manager Accepted"
        var managerRejected = "Manager Rejected"
        var orderPlaced = "Order Placed"
        var driverAccepted = "Driver Accepted"
        /**
         * Property name and text differ here: goToCustomer displays "Driver on the Way".
         */
        var goToCustomer = "Driver on the Way"
        var orderArrived ="Order Arrived"
        var orderPicked = "Order Picked"
        var waitingForPickup  = "Waiting For Pickup"
        var driverNotAvailable  = "Driver Not Available"
        var goToStore = "Go To Store"
        var customerVerified = "Customer Verified"



    }
}
