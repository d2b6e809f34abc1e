package com.garnevia.xajy.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers that every request of the app carries.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }
}
