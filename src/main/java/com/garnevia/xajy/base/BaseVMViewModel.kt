/*
 * Lazily holds two UnPeekLiveData events that the base activity and fragment observe to show a
 * loading dialog with a message or dismiss it.
 */
package com.garnevia.xajy.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 基础ViewModel封装
 * showDialog 跳出等待对话框
 * dismissDialog 关闭等待对话框
 */
open class BaseVMViewModel : ViewModel() {
    val loadingChange: LoadingStateChange by lazy { LoadingStateChange() }

    inner class LoadingStateChange {
        val showDialog by lazy { UnPeekLiveData<String>() }
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
    }
}
