/*
 * Declares the HTTP endpoints as Retrofit suspend functions. Each one posts its request object as
 * the JSON body and returns the server envelope BaseResponse. The paths are relative, so they
 * resolve against the base URL given when CoroutineNetManager creates this service. A path
 * starting with a slash would replace the base URL's resource path instead of appending to it.
 */
package com.garnevia.xajy.network.coroutine

import com.garnevia.xajy.bean.IndexItem
import com.garnevia.xajy.bean.IndexOrderRequest
import com.garnevia.xajy.bean.IndexRequest
import com.garnevia.xajy.bean.Item
import com.garnevia.xajy.bean.RegisterRequest
import com.garnevia.xajy.bean.SendSmsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /***
     * 获取验证码
     *
     * **/

    @POST("member-api/member/sendSms")
    suspend fun getSmsCode(@Body request: SendSmsRequest): BaseResponse<String>

    /***
     * 用户注册
     *
     * **/

    @POST("api/member/member/submit")
    suspend fun userRegister(@Body request: RegisterRequest): BaseResponse<String>

    /***
     * 首页配置
     *
     * **/

    @POST("indextemplate/index")
    suspend fun getIndex(@Body request: IndexRequest): BaseResponse<List<Item>>


    /***
     * 首页数据
     *
     * **/

    @POST("indextemplate/indexOrder")
    suspend fun getIndexOrder(@Body request: IndexOrderRequest): BaseResponse<List<IndexItem>>

}
