package com.solmezo.motion.mvvm.model.net

import app.net.converter.ApiService
import app.net.converter.AuthHeaderInterceptor
import app.net.converter.GsonConverterFactory
import app.lib.core.util.getBaseUrl
import java.util.concurrent.TimeUnit
import o.x_2
import u.s_2
import u.x.a.k_2

class RetrofitClient private constructor() {
    companion object {
        /**
         * Must stay above defaultApiService; companion fields initialise in order, so it would
         * still be null there.
         */
        private val retrofitClient  = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        fun getInstance() : RetrofitClient {
            return retrofitClient.value
        }

        val defaultApiService = getInstance().gsonApiService
    }

    private val okHttpBuilder = x_2.a()

    private val rxBuilder = s_2.b_2()

    private val gsonBuilder = s_2.b_2()

    /**
     * Lazy, so the service is built only after init has configured the builder.
     */
    val gsonApiService : ApiService by lazy {
        gsonBuilder.d().b(ApiService::class.java)
    }

    private val jsonApiService : ApiService by lazy {
        rxBuilder.d().b(ApiService::class.java)
    }

    /**
     * Declared before init so it is assigned when the init block reads it.
     */
    private val baseUrl : String = getBaseUrl()

    init {

        okHttpBuilder.a(AuthHeaderInterceptor())

        okHttpBuilder
            .d(30, TimeUnit.SECONDS)
            .N(30, TimeUnit.SECONDS)
            .Q(30, TimeUnit.SECONDS)
            .b()

        gsonBuilder.b(baseUrl)
            .f(okHttpBuilder.b())
            .a(GsonConverterFactory.create())
            .d()

        rxBuilder.b(baseUrl)
            .f(okHttpBuilder.b())
            .a(k_2.f())
            .d()
    }
}
