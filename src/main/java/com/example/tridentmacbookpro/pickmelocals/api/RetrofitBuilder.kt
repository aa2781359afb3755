/*
 * Builds a Retrofit client for the base URL with a Gson converter and exposes the ApiService
 * created from it.
 */
package com.example.tridentmacbookpro.pickmelocals.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    private const val BASE_URL = "https://store-api.example/"

    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Created once, when the object is first accessed, so every caller shares this instance.
     */
    val apiService: ApiService = getRetrofit().create(ApiService::class.java)

}
