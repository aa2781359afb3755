/*
 * Fulfils ApiHelper by passing each store lookup unchanged to the Retrofit ApiService and
 * returning its parsed response.
 */
package com.example.tridentmacbookpro.pickmelocals.api

import com.example.tridentmacbookpro.pickmelocals.Model.StoreResponseModel

class ApiHelperImpl(private val apiService: ApiService) : ApiHelper {
    override suspend fun getStore(lat: Double, lng: Double, postCode: String): StoreResponseModel {
        return apiService.getStore(lat, lng, postCode)
    }
}
