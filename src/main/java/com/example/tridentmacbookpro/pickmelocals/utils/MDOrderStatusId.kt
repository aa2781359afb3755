/*
 * Holds integer codes for order and delivery states as mutable companion properties, read as
 * MDOrderStatusId.name without an instance.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

class MDOrderStatusId {

    companion object {
         var addedToCart = 1
         var orderPlaced = 2
         var managerAccepted = 3
         /**
          * Declaration order differs from numeric order: driveraccepted is 7, while
          * managerRejected through requestSent take 4 to 6.
          */
         var driveraccepted = 7
         var managerRejected = 4
         var waitingForPickup = 5
         var requestSent = 6
         var driverRejectedRequest = 8
         var driverNotAvailable = 9
         var orderStarted = 10
         var OutOfDelivery = 11
         var delivered = 12
         var customerCancelledOrder = 13
         var driverCancelledOrder = 14
         var waitingToAcceptForeground = 15
         var waitingToAcceptBackground = 16
         var orderPicked = 17
         var LocationNotAvailable = 18
         var goToStore = 19
         var arrived = 20
         var customerVerified = 21
         var pendingOp = 0

    }
}
