/*
 * Models a request's progress as Loading, Success or Error. The companion factories return the
 * base type, so the Nothing-typed Loading fits any ResultState<T>.
 */
package com.garnevia.xajy.network.coroutine

sealed class ResultState<out T> {

    companion object {
        fun <T> onLoading(message: String): ResultState<T> = Loading(message)
        fun <T> onSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val message: String = "加载中") : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error<out T>(val error: AppException) : ResultState<T>()
}
