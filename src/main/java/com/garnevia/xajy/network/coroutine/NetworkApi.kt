/*
 * Builds Retrofit service proxies. createApi pairs a base URL and a Gson converter with a freshly
 * configured OkHttpClient, then creates the interface implementation. The client first gets a
 * logging interceptor. It is then passed through RetrofitUrlManager, and after that gets a header
 * interceptor and timeouts.
 */
package com.garnevia.xajy.network.coroutine

import android.util.Log
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.garnevia.xajy.network.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi private constructor() {

    companion object {
        /**
         * Value in seconds, used alike for the connect, write and read timeouts.
         */
        val TIMEOUT: Long = 30

        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Builds a new client on every call, so each createApi result has its own client and
     * interceptors.
     */
    private fun getOkHttpClient(): OkHttpClient {
        //用Builder模式获取OKHttpClient,同时也要用Builder模式给OKHttpClient设置参数
        val mOkHttpClient = OkHttpClient.Builder()

        //添加打印拦截器
        val loggingInterceptor = LoggingInterceptor.Builder() //构建者模式
            .setLevel(Level.BASIC) //打印的等级
            .log(Log.VERBOSE) // 打印类型
            .addHeader("cityCode", "53")
            .addQueryParam("moonStatus", "crescent")
            .build()
        mOkHttpClient.addInterceptor(loggingInterceptor)


        // Redirects are not followed, so a 3xx response surfaces as an HttpException, which
        // ExceptionHandler maps to NETWORK_ERROR.
        return RetrofitUrlManager.getInstance().with(mOkHttpClient)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 创建retrofit对象
     */
    fun <T> createApi(serviceClass: Class<T>, baseUrl: String): T {

        // The baseUrl must end with a slash, otherwise Retrofit's builder throws
        // IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(getOkHttpClient())
            .build().create(serviceClass)
    }
}
