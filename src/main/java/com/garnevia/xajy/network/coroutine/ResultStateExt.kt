/*
 * Turns network responses and failures into ResultState values on a MutableLiveData, so observers
 * get one success or one error per call. Each helper assigns value, so it has to run on the main
 * thread.
 */
package com.garnevia.xajy.network.coroutine

import androidx.lifecycle.MutableLiveData
import com.garnevia.xajy.network.rxjava.BaseVideoResponse

fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    value = if (result.isSucces()) {
        ResultState.onSuccess(result.responseData)
    } else {
        ResultState.onError(AppException(result.responseCode, result.responseMsg))
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresVideoResult(result: BaseVideoResponse<T>) {
    try {
        // A null getConfigResult and any exception while reading it both end in AppException(-1).
        if (result.getConfigResult != null) {
            value = ResultState.onSuccess(result.getConfigResult)
        }
        else{
            value = ResultState.onError(AppException(-1))
        }
    }
    catch (e: Exception){
        value = ResultState.onError(AppException(-1))
    }
}

/**
 * 請求異常
 */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    value = ResultState.onError(ExceptionHandler.handleException(e))
}
