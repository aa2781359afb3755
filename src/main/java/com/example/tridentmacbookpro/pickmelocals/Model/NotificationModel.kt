/*
 * Notification record whose PropertyName annotations map each property to its lowercase Firestore
 * field, so desription maps to "description". Every field defaults to null.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.google.firebase.firestore.PropertyName

data class NotificationModel(

    @get:PropertyName("image")
    @set:PropertyName("image")
    var Image: String? = null,

    @get:PropertyName("customer_id")
    @set:PropertyName("customer_id")
    var CustomerId: String? = null,

    @get:PropertyName("topic")
    @set:PropertyName("topic")
    var topic: String? = null,

    @get:PropertyName("description")
    @set:PropertyName("description")
    var desription: String? = null


)
