/*
 * Pairs a latitude and longitude with an address string and an integer tag, all defaulted.
 */
package com.example.tridentmacbookpro.pickmelocals.model

data class ChooseDeliveryPlaceModel(val lat: Double = 0.0,
                                    val Lng: Double = 0.0,
                                    val address: String = "",
                                    val tag: Int = 0
                                   ){}
