/*
 * Pairs a card ID with a client secret key, both required non-null strings.
 */
package com.example.tridentmacbookpro.pickmelocals.model

class StripeModel(var idCard:String,var clientSecretKey:String)
