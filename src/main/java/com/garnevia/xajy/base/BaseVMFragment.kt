/*
 * Fragment version of the same setup. onCreateView inflates the binding, and onViewCreated creates
 * the ViewModel, subscribes to the loading events, and calls initView. Lazy loading runs once per
 * created view: onViewCreated sets isFirst, onResume calls onVisible, and onVisible posts
 * lazyLoadData plus the network-state subscription to the view, then clears isFirst. Network
 * changes reach onNetworkStateChanged only after that flag is cleared.
 */
package com.garnevia.xajy.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garnevia.xajy.kotlinext.dismissLoading
import com.garnevia.xajy.kotlinext.getVmClazz
import com.garnevia.xajy.kotlinext.showLoading
import com.garnevia.xajy.manager.NetWortStateManager
import com.garnevia.xajy.utils.NetWorkState

/**
 * ViewModel与DataBinding版本BaseFragment封装
 */
abstract class BaseVMFragment<VM : BaseVMViewModel, DB : ViewDataBinding> : Fragment() {

    //是否第一次加载
    private var isFirst: Boolean = true

    //当前Fragment绑定的视图对象
    protected lateinit var mDatabind: DB

    //当前Fragment绑定的ViewModel对象
    protected lateinit var mViewModel: VM

    //依附的Activity
    protected lateinit var mActivity: AppCompatActivity

    /**
     * Throws ClassCastException if the host is not an AppCompatActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //获取依附的Activity
        mActivity = context as AppCompatActivity;
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    abstract fun getLayoutRes(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so when the view is recreated the next onResume runs
        // lazyLoadData again.
        isFirst = true
        //创建绑定当前Fragment的ViewModel
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        //显示加载进度弹窗
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer<String> {
            showLoading(it)
        })
        //隐藏加载进度弹窗
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer<Boolean> {
            dismissLoading()
        })
        //初始化视图
        initView(savedInstanceState)
    }

    /**
     * @description : 初始化视图模型
     * @param savedInstanceState = 保存对象
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * @description : 懒加载请求数据
     */
    open fun lazyLoadData() {}

    /**
     * @description : 首次可见时懒加载
     */
    private fun onVisible() {
        // While onResume runs, the fragment's lifecycle still reports STARTED, because it only
        // moves to RESUMED after the callback returns, so this check passes on that call.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            // Posting defers the work until the view's queue runs it; if view is null nothing is
            // posted and isFirst stays true.
            view?.post {
                lazyLoadData()
                //网络监听
                NetWortStateManager.INSTANCE.mNetWortStateCallback.observeInFragment(this, Observer {
                    // Skips any change delivered while isFirst is still true.
                    if (!isFirst) {
                        onNetworkStateChanged(it)
                    }
                })
                // Cleared last so later onResume calls do not repeat the load.
                isFirst = false
            }
        }
    }

    /**
     * @description : 网络状态切换回调
     * @param netState : 网络状态回调
     * @return : 空
     */
    open fun onNetworkStateChanged(netState: NetWorkState) {

    }
}
