/*
 * Holds home-screen data as LiveData and fills it through coroutineRequest calls on
 * apiBaseService. getIndexOrder sends a default IndexOrderRequest and publishes the returned list
 * to orderIndexList for observers. Nothing in this class assigns bannerItemList.
 */
package com.garnevia.xajy.viewmodels

import androidx.lifecycle.MutableLiveData
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.bean.BannerItem
import com.garnevia.xajy.bean.IndexItem
import com.garnevia.xajy.bean.IndexOrderRequest
import com.garnevia.xajy.bean.IndexRequest
import com.garnevia.xajy.kotlinext.coroutineRequest
import com.garnevia.xajy.network.coroutine.apiBaseService

class HomeViewModel : BaseVMViewModel() {
    var orderIndexList: MutableLiveData<List<IndexItem>> = MutableLiveData()
    var bannerItemList: MutableLiveData<List<BannerItem>> = MutableLiveData()

    /**
     * The callback sets value rather than calling postValue, so it has to run on the main thread.
     */
    fun getIndexOrder() {
        coroutineRequest({
            apiBaseService.getIndexOrder(IndexOrderRequest())
        }, { t ->
            orderIndexList.value = t
        })
    }

    fun getIndex(type: String?, resourceid: String?) {
        coroutineRequest({
            // A null type or resourceid is sent as an empty string.
            apiBaseService.getIndex(IndexRequest(type ?: "", resourceid ?: ""))
        }, {

        })
    }
}
