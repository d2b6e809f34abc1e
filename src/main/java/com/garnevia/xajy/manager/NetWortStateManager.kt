/*
 * Holds one shared, lazily created instance whose UnPeekLiveData carries NetWorkState updates; the
 * lazy initializer is synchronized, so concurrent first access still yields one instance.
 */
package com.garnevia.xajy.manager

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.garnevia.xajy.utils.NetWorkState

/**
 * 网络状态管理
 */

class NetWortStateManager private constructor() {
    val mNetWortStateCallback: UnPeekLiveData<NetWorkState> = UnPeekLiveData()


    companion object {
        val INSTANCE: NetWortStateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWortStateManager()
        }
    }

}
