package com.garnevia.xajy.utils.vassonic

import android.content.Context
import android.util.Log
import com.tencent.sonic.sdk.SonicRuntime

/**
 * The app's side of the Sonic engine: its context and Android's log.
 */
class SonicRuntimeImpl(context: Context) : SonicRuntime(context) {
    override fun log(tag: String, level: Int, message: String) {
        Log.println(level, tag, message)
    }
}
