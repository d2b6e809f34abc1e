/*
 * Generic server envelope of code, message and data, where a code of 0 means success.
 */
package com.garnevia.xajy.network.coroutine

data class BaseResponse<out T>(val code: Int, val msg: String, val data: T) {
    val responseCode
        get() = code
    val responseMsg
        get() = msg
    val responseData
        get() = data
    fun isSucces() = 0 == code
}
