package com.garnevia.xajy.utils.vassonic

import android.webkit.WebView
import com.tencent.sonic.sdk.SonicSessionClient

/**
 * Carries out on the bound WebView the loads that the Sonic session asks for.
 */
class SonicSessionClientImpl : SonicSessionClient() {
    private var webView: WebView? = null

    fun bindWebView(webView: WebView) {
        this.webView = webView
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun loadDataWithBaseUrl(baseUrl: String, data: String, mimeType: String, encoding: String, historyUrl: String) {
        webView?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }
}
