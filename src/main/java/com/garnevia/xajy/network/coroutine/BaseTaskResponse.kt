/*
 * Same envelope shape with differently named fields, but here success is a code of 1, not 0.
 */
package com.garnevia.xajy.network.coroutine

data class BaseTaskResponse<out T>(val RspCode: Int, val RspMsg: String, val Data: T) {
    val responseCode
        get() = RspCode
    val responseMsg
        get() = RspMsg
    val responseData
        get() = Data
    fun isSucces() = 1 == RspCode
}
