/*
 * Lazily builds and holds one shared ApiService, created through NetworkApi against a fixed base
 * URL that every relative endpoint path resolves against.
 */
package com.garnevia.xajy.network.coroutine

import com.google.gson.Gson

class CoroutineNetManager private constructor() {

    companion object {
        val INSTANCE: CoroutineNetManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CoroutineNetManager()
        }
    }

    private val mGson: Gson by lazy { Gson() }

    val apiService: ApiService by lazy { NetworkApi.INSTANCE.createApi(ApiService::class.java, "https://service.example/xionganjk/resource-api/resource/") }
}
