package com.garnevia.xajy.kotlinext

import androidx.lifecycle.viewModelScope
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.network.coroutine.BaseResponse
import com.garnevia.xajy.network.coroutine.ExceptionHandler
import com.garnevia.xajy.utils.toast
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The first type argument of obj's generic superclass, e.g. the view model class of a
 * BaseVMFragment<HomeViewModel, …>.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * Runs the request in viewModelScope with the loading dialog shown around it. A success response
 * hands its data to success; a failure code, or an exception mapped by ExceptionHandler, shows
 * its message as a toast. A cancelled request (the view model cleared) shows nothing.
 */
fun <T> BaseVMViewModel.coroutineRequest(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    loadingMessage: String = "加载中",
): Job {
    return viewModelScope.launch {
        loadingChange.showDialog.postValue(loadingMessage)
        try {
            val response = block()
            if (response.isSucces()) success(response.data) else toast(response.msg)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            toast(ExceptionHandler.handleException(e).errorMsg)
        } finally {
            loadingChange.dismissDialog.postValue(false)
        }
    }
}
