/*
 * Declares the store-lookup endpoint as a form-encoded POST to fetchallstorewithinradius that
 * sends the Lat, Lng and PostalCode fields and parses the reply into StoreResponseModel.
 */
package com.example.tridentmacbookpro.pickmelocals.api

import com.example.tridentmacbookpro.pickmelocals.Model.StoreResponseModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("fetchallstorewithinradius")
    suspend fun getStore(@Field("Lat") lat: Double, @Field("Lng") lng: Double, @Field("PostalCode") postalCode: String): StoreResponseModel
}
