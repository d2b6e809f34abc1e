/*
 * Exposes applet, name and toXcx to page JavaScript once registered on a WebView; each call only
 * writes an error-level log line.
 */
package com.garnevia.xajy.holder

import android.util.Log
import android.webkit.JavascriptInterface

class JsJumpInterface {
    @JavascriptInterface
    fun applet() {
        Log.e("JsJumpInterface", "applet=================")

    }

    @JavascriptInterface
    fun name() {
        Log.e("JsJumpInterface", "name=================")

    }
    @JavascriptInterface
    fun toXcx(){
        Log.e("JsJumpInterface", "toXcx=================")
    }

}
