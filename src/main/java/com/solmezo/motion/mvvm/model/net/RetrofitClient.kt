/*
 * Holds one lazily created RetrofitClient whose two Retrofit builders share the base URL and an
 * OkHttp setup with an AuthHeaderInterceptor and 30-second timeouts. The init block only
 * configures the builders, and the ApiService instances are built from them on first use. Touching
 * any companion member first builds the client and the Gson-based service through
 * defaultApiService.
 */
package com.solmezo.motion.mvvm.model.net

import app.net.converter.ApiService
import app.net.converter.AuthHeaderInterceptor
import app.net.converter.GsonConverterFactory
import app.util.getBaseUrl
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitClient private constructor() {
    companion object {
        private val retrofitClient  = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        fun getInstance() : RetrofitClient {
            return retrofitClient.value
        }

        /**
         * This is evaluated when the companion is initialized, so it forces both the singleton and
         * its Gson service at once.
         */
        val defaultApiService = getInstance().gsonApiService

        val instance: RetrofitClient
            @JvmName("instanceOf") get() = getInstance()

        @JvmName("defaultApiServiceOf")
        fun getDefaultApiService(): ApiService = defaultApiService
    }

    private val okHttpBuilder = OkHttpClient.Builder()

    private val rxBuilder = Retrofit.Builder()

    private val gsonBuilder = Retrofit.Builder()

    val gsonApiService : ApiService by lazy {
        gsonBuilder.build().create(ApiService::class.java)
    }

    private val jsonApiService : ApiService by lazy {
        rxBuilder.build().create(ApiService::class.java)
    }

    /**
     * This is declared above the init block because Kotlin runs initializers in order, so baseUrl
     * is set before the builders read it.
     */
    private val baseUrl : String = getBaseUrl()

    init {

        okHttpBuilder.addInterceptor(AuthHeaderInterceptor())

        okHttpBuilder
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        gsonBuilder.baseUrl(baseUrl)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.Companion.createDefault())
            .build()

        rxBuilder.baseUrl(baseUrl)
            .client(okHttpBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
