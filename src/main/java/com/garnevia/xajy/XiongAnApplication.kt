/*
 * Sets up application-wide state at startup: stores the application as a global context, then
 * creates the VasSonic engine with a default configuration if no instance exists yet.
 */
package com.garnevia.xajy

import android.app.Application
import android.content.Context
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.garnevia.xajy.utils.vassonic.SonicRuntimeImpl
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class XiongAnApplication : Hilt_XiongAnApplication() {

    override fun onCreate() {
        super.onCreate()
        context = this

        //VasSonic初始化
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(SonicRuntimeImpl(context), SonicConfig.Builder().build())
        }
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws, because it is lateinit.
         */
        lateinit var context: Context
    }
}
