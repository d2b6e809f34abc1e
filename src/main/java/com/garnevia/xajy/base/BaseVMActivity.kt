/*
 * Base activity that prepares a ViewModel and a data-binding layout before handing control to the
 * subclass. onCreate gets the ViewModel through ViewModelProvider using the class returned by
 * getVmClazz, sets the layout only when getLayoutRes is non-zero, subscribes to the ViewModel's
 * loading events and to the shared network-state callback, and only then calls initView. Because
 * of this order, subclasses can use mViewModel in initView, and network changes reach them through
 * onNetworkStateChanged.
 */
package com.garnevia.xajy.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garnevia.xajy.kotlinext.dismissLoading
import com.garnevia.xajy.kotlinext.getVmClazz
import com.garnevia.xajy.kotlinext.showLoading
import com.garnevia.xajy.manager.NetWortStateManager
import com.garnevia.xajy.utils.NetWorkState

/**
 * ViewModel与DataBinding版本BaseActivity封装
 */
abstract class BaseVMActivity<VM : BaseVMViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    //当前Activity绑定的视图对象
    protected lateinit var mDatabind: DB

    //当前Activity绑定的ViewModel对象
    protected lateinit var mViewModel: VM

    /**
     * @description : 获取当前Activity绑定的布局文件
     * @return : 返回当前Activity绑定的布局文件
     */
    abstract fun getLayoutRes(): Int

    /**
     * @description : 初始化视图
     * @param savedInstanceState : 保存实体
     * @return : 空
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * @description : 创建回调
     * @param savedInstanceState : 保存实体
     * @return : 空
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建绑定当前Activity的ViewModel
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        //创建绑定当前Activity的布局文件
        if (getLayoutRes() != 0) {
            // When getLayoutRes returns 0 this is skipped and mDatabind stays uninitialized, so
            // reading it would throw UninitializedPropertyAccessException.
            mDatabind = DataBindingUtil.setContentView(this, getLayoutRes())
            // Lets LiveData referenced from the layout update the views while this activity is
            // active.
            mDatabind.lifecycleOwner = this
        }
        //显示加载进度弹窗
        mViewModel.loadingChange.showDialog.observeInActivity(this, Observer<String> {
            // The emitted string is passed straight to showLoading.
            showLoading(it)
        })
        //隐藏加载进度弹窗
        mViewModel.loadingChange.dismissDialog.observeInActivity(this, Observer<Boolean> {
            // The Boolean value is ignored; any emission dismisses the dialog.
            dismissLoading()
        })
        // 观察网络切换
        NetWortStateManager.INSTANCE.mNetWortStateCallback.observeInActivity(this, Observer {
            // The callback belongs to the shared NetWortStateManager.INSTANCE, and this
            // subscription is tied to this activity.
            onNetworkStateChanged(it)
        })
        //初始化视图
        initView(savedInstanceState)
    }

    /**
     * @description : 网络状态切换回调
     * @param netState : 网络状态
     */
    open fun onNetworkStateChanged(netState: NetWorkState) {

    }
}
