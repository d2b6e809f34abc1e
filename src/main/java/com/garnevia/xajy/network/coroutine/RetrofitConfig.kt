/*
 * Creates ApiService once, on first use, under a lock so that concurrent callers share the same
 * instance.
 */
package com.garnevia.xajy.network.coroutine

val apiBaseService: ApiService by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED
) {
    NetworkApi.INSTANCE.createApi(
        ApiService::class.java, "https://resource.example/resource-api/resource/"
    )
}
