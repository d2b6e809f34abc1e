package com.garnevia.xajy.kotlinext

import androidx.lifecycle.viewModelScope
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.network.coroutine.BaseResponse
import com.garnevia.xajy.network.coroutine.ExceptionHandler
import com.garnevia.xajy.utils.toast
import java.lang.reflect.ParameterizedType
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
 * its message as a toast.
 */
fun <T> BaseVMViewModel.coroutineRequest(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    loadingMessage: String = "加载中",
): Job {
    return viewModelScope.launch {
        loadingChange.showDialog.postValue(loadingMessage)
        runCatching { block() }
            .onSuccess { if (it.isSucces()) success(it.data) else toast(it.msg) }
            .onFailure { toast(ExceptionHandler.handleException(it).errorMsg) }
        loadingChange.dismissDialog.postValue(false)
    }
}
