/*
 * Builds one Retrofit service lazily and rebuilds it when NetConfig.baseUrl differs from the URL
 * it was built with. The token header is read from UserInfoManager as each request goes out, so a
 * new login needs no rebuild.
 */
package com.jallenia.base.data.net

import com.jallenia.base.manager.UserInfoManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private var service: ApiService? = null
private var serviceUrl: String? = null

/**
 * The server's API at [NetConfig.baseUrl]; each request carries the login token.
 */
val api: ApiService
    get() {
        val url = NetConfig.baseUrl
        // Example: if the server property changes from one URL to another, the next read builds a
        // fresh client and service.
        if (service == null || serviceUrl != url) {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("token", UserInfoManager.token).build())
                }
                .build()
            service = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            serviceUrl = url
        }
        return service!!
    }
