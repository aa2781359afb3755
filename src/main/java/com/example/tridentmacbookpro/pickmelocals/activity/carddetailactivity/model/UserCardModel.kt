/*
 * Holds one saved card's fields, all nullable and defaulting to null.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.model

class UserCardModel(var id: String? = null, var brand: String? = null, var customer: String? = null, var exp_month: Int? = null, var exp_year: Int? = null, var last4: String? = null)
