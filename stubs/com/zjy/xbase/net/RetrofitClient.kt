// Stand-in for xbase's RetrofitClient (com.zjy.xbase, a private library no registry here serves), handing on
// to Retrofit with its Gson converter.
package com.zjy.xbase.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /** A Retrofit implementation of [service] calling [baseUrl] through [okHttpClient], JSON read with Gson. */
    fun <T> getService(okHttpClient: OkHttpClient, service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
