/*
 * Puts the nearby-store lookup by coordinates and postcode behind one suspend call.
 */
package com.example.tridentmacbookpro.pickmelocals.api

import com.example.tridentmacbookpro.pickmelocals.Model.StoreResponseModel

interface ApiHelper {
    suspend fun getStore(lat: Double, lng: Double, postCode: String): StoreResponseModel
}
