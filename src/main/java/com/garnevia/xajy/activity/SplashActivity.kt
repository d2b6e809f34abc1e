/*
 * Shows a splash screen that asks for the permissions in Constants.Permission.PERMISSION. Once the
 * user answers, it starts LocationUtils and then waits splashDuration before opening
 * BrowserActivity at a fixed web address and finishing. A denial only shows a toast, and the flow
 * goes on. The delayed step runs in a scope built on job, and onDestroy cancels that job and
 * removes the location listener.
 */
package com.garnevia.xajy.activity

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.garnevia.xajy.Constants
import com.garnevia.xajy.R
import com.garnevia.xajy.utils.LocationUtils
import com.garnevia.xajy.utils.ToastUtils
import com.garnevia.xajy.utils.statusbar.StatusBarUtil
import com.garnevia.xajy.utils.statusbar.StatusBarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @className: SplashActivity
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Parent of the delayed launch; cancelling it in onDestroy stops a pending BrowserActivity
     * start.
     */
    private val job by lazy { Job() }
    /**
     * 闪屏间隔时间
     */
    val splashDuration = 1000L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        StatusBarUtil.setStatusTextColor(true, true, this)
        StatusBarUtils.setStatusBarColor(this, R.color.translucent_background)

        val rxPermissions = RxPermissions(this)
        // RxPermissions emits one boolean that is true only if every requested permission is
        // granted.
        rxPermissions.request(*Constants.Permission.PERMISSION)
            .subscribe { grant ->
                if (!grant) {
                    ToastUtils.showShortToast("部分权限被拒绝，影响该功能使用，请在设置中开启定位权限")
                }
                //位置监听
               LocationUtils.getInstance(this@SplashActivity)
                CoroutineScope(job).launch {
                    // Waits 1000 ms, then opens the browser page and finishes, which takes the
                    // splash off the back stack.
                    delay(splashDuration)
                    BrowserActivity.show(this@SplashActivity,
                        "http://webapp.example/xionganweixin/#/?fromDevice=android", true)
                    finish()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener kept by the LocationUtils instance obtained in the permission
        // callback.
        LocationUtils.getInstance(this).removeLocationUpdatesListener()
        job.cancel()
    }
}
