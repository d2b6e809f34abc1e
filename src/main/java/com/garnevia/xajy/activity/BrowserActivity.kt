/*
 * Hosts a WebView that loads a page passed in by intent, with the device location appended as
 * query parameters, and routes loading through a Sonic session when one can be created. onCreate
 * builds the URL and calls startSonic to create the session and its client. It then inflates the
 * layout and hands the WebView to setWebView, which either binds the Sonic client or loads the URL
 * directly. The WebView clients pass resource requests to the session client, turn tel links into
 * a dial intent after a permission check, and relay file chooser results through mUploadMessage5
 * and onActivityResult. Back presses walk the page history first, and onDestroy releases the
 * subscriptions, the location listener and the session.
 */
package com.garnevia.xajy.activity

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.sonic.sdk.SonicCacheInterceptor
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import com.tencent.sonic.sdk.SonicSessionConnection
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor
import com.garnevia.xajy.Constants
import com.garnevia.xajy.R
import com.garnevia.xajy.holder.JsJumpInterface
import com.garnevia.xajy.kotlinext.dismissLoading
import com.garnevia.xajy.kotlinext.showLoading
import com.garnevia.xajy.utils.LocationUtils
import com.garnevia.xajy.utils.ToastUtils
import com.garnevia.xajy.utils.vassonic.OfflinePkgSessionConnection
import com.garnevia.xajy.utils.vassonic.SonicSessionClientImpl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class BrowserActivity : AppCompatActivity() {

    companion object {
        private const val PARAM_URL = "param_url"
        private const val PARAM_CLICK_TIME = "param_click_time"
        private const val PARAM_MODE = "param_mode"

        private const val FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174

        /**
         * Packs the URL, the mode flag that selects offline-package loading in startSonic, and the
         * current time into the intent, then starts the activity.
         */
        fun show(context: Context, url: String, model:Boolean) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(PARAM_MODE, model)
            intent.putExtra(PARAM_CLICK_TIME, System.currentTimeMillis())
            context.startActivity(intent)
        }
    }

    /**
     * Both stay null if startSonic cannot create a session; setWebView then falls back to loading
     * the URL itself.
     */
    var sonicSessionClient: SonicSessionClientImpl? = null
    var sonicSession:SonicSession ?= null

    val telScheme = "tel"
    val disposables = CompositeDisposable()

    /**
     * Holds the page's file chooser callback between onShowFileChooser and onActivityResult; it is
     * cleared after each answer so a result is delivered at most once.
     */
    private var mUploadMessage5: ValueCallback<Array<Uri>>? = null
    /**
     * A value of 0 means no exit toast has been shown yet, so the first back press with no page
     * history always shows the toast.
     */
    private var mExitTime: Long = 0 //退出时间
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var url = intent.getStringExtra(PARAM_URL)
        var model = intent.getBooleanExtra(PARAM_MODE, false)

        var location = LocationUtils.getInstance(this).showLocation()
        if (location != null) {
            url = url + "&latitude="+location.latitude.toString()+"&longitude=" + location.longitude.toString()
            startSonic(model,url ?: "")
        }else{
            // Without a location fix, the fixed values 111 and 222 are appended instead, so the
            // page always receives both parameters.
            url += "&latitude=111&longitude=222"
            startSonic(model,url ?: "")
        }

        // startSonic has already run at this point, so setWebView can see whether a session client
        // exists when it decides how to load.
        setContentView(R.layout.activity_browser)

        val webView = findViewById<WebView>(R.id.webView)
        setWebView(webView,url ?: "")
    }

    private fun setWebView(webView: WebView,url: String) {
        // The loading indicator stays visible until onProgressChanged reports 100.
        showLoading()

        webView.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    this@BrowserActivity.dismissLoading()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Android 5.0+
                if (mUploadMessage5 != null) {
                    // A still-pending earlier request is answered with null before the new
                    // callback is stored, so the WebView is not left waiting on it.
                    mUploadMessage5?.onReceiveValue(null)
                    mUploadMessage5 = null
                }
                mUploadMessage5 = filePathCallback
                // createIntent builds a picker intent from the page's chooser parameters. If no
                // activity can handle it, the callback is dropped and false tells the WebView that
                // no chooser was shown.
                val intent = fileChooserParams?.createIntent()
                try {
                    startActivityForResult(
                        intent,
                        FILECHOOSER_RESULTCODE_FOR_ANDROID_5
                    )
                } catch (e: ActivityNotFoundException) {
                    mUploadMessage5 = null
                    return false
                }
                return true
            }
        }
        webView.webViewClient = object : WebViewClient(){

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Only tel links are handled here, and the scheme comparison ignores case;
                // returning false lets the WebView load every other URL itself.
                if (telScheme.equals(request?.url?.scheme, ignoreCase = true)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = request?.url
                    val rxPermissions = RxPermissions(this@BrowserActivity)
                    // The dial intent starts only once the CALL_PHONE permission is granted; a
                    // denial shows a toast pointing to permission settings. The subscription is
                    // kept in disposables so that onDestroy can cancel it.
                    val d = rxPermissions.request(*Constants.Permission.CALL_PHONE_PERMISSION)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(it: Boolean) {
                                if (!it) {
                                    ToastUtils.showShortToast("拨打电话权限被禁用，请在权限管理修改")
                                } else {
                                    startActivity(intent)
                                }
                            }
                        })
                    disposables.add(d)
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Reports each finished URL to the session's client, but only while a session
                // exists.
                if (sonicSession != null) {
                    sonicSession?.sessionClient?.pageFinish(url)
                }
            }

            // On API 21 and above, the request overload delegates to the string overload so both
            // paths share the same session lookup.
            @TargetApi(21)
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                return shouldInterceptRequest(view, request.url.toString())
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // Returns the session client's resource only when it is a WebResourceResponse;
                // null lets the WebView fetch the resource normally.
                if (sonicSession != null) {
                    val response:Any? = sonicSessionClient?.requestResource(url)
                    if (response is WebResourceResponse) {
                        return response
                    }
                }
                return null
            }

        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Pages loaded over https may not load http subresources.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView.settings.javaScriptEnabled = true
        // Page scripts reach JsJumpInterface under the name jump, after the searchBoxJavaBridge_
        // object has been removed.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.addJavascriptInterface(JsJumpInterface(),"jump")

        var webSetting = webView.getSettings()
        webSetting.setUseWideViewPort(true)
        webSetting.setLoadWithOverviewMode(true)
        webSetting.setDomStorageEnabled(true)
        //设置默认为utf-8
        webSetting.setDefaultTextEncodingName("UTF-8")
        webSetting.setAllowContentAccess(true);
        //禁止访问文件数据
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        //开启数据库存储 API 功能
        webSetting.setDatabaseEnabled(true);
        //开启application cache功能
        webSetting.setAppCacheEnabled(true);
        webSetting.setSaveFormData(false)
        // With a session, bindWebView and clientReady hand loading to the Sonic client instead of
        // calling loadUrl; without one, the URL is loaded directly.
        if (sonicSessionClient != null) {
            sonicSessionClient?.bindWebView(webView)
            sonicSessionClient?.clientReady()
        } else {
            webView.loadUrl(url)
        }

    }

    /**
     * 启动离线数据缓存引擎
     */
    private fun startSonic(model:Boolean,url:String){
        val builder = SonicSessionConfig.Builder()
        // Local server support is enabled for every session, whatever the mode.
        builder.setSupportLocalServer(true)
        // In offline-package mode, the cache interceptor returns no cached data, and each
        // connection goes through OfflinePkgSessionConnection, built with this activity, the
        // session and the intent.
        if (model) {
            builder.setCacheInterceptor(object : SonicCacheInterceptor(null) {
                override fun getCacheData(session: SonicSession): String? {
                    return null // offline pkg does not need cache
                }
            })
            builder.setConnectionInterceptor(object : SonicSessionConnectionInterceptor() {
                override fun getConnection(session: SonicSession, intent: Intent): SonicSessionConnection? {
                    return OfflinePkgSessionConnection(this@BrowserActivity, session, intent)
                }
            })
        }
        // createSession can return null; no client is created in that case, and the user sees a
        // long toast.
        sonicSession = SonicEngine.getInstance().createSession(url, builder.build())
        if (null != sonicSession) {
            sonicSessionClient = SonicSessionClientImpl()
            sonicSession?.bindClient(sonicSessionClient)
        } else {
            Toast.makeText(this, "create sonic session fail!", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * 处理安卓5.0以上WebView上传图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the file chooser request code are handled. parseResult turns the result
        // into URIs, which may be null, and the callback is then cleared so it is answered only
        // once.
        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) {
                return
            }
            val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            mUploadMessage5?.onReceiveValue(result)
            mUploadMessage5 = null
        }
    }

    override fun onBackPressed() {
        // The WebView is looked up on each press and goes back in its page history before any exit
        // handling applies.
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack() //返回上一页面
        } else {
            // Exiting takes two presses less than 2000 ms apart. Presses at 10000 and 11500 differ
            // by 1500, so the activity finishes. Presses at 10000 and 12500 differ by 2500, so the
            // toast shows again and mExitTime moves to 12500.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShortToast(R.string.text_back_again_exit)
                mExitTime = System.currentTimeMillis()
            } else {
                this.finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposing cancels any pending permission subscription, so its callback no longer starts
        // the dialer or shows a toast.
        disposables.dispose()
        LocationUtils.getInstance(this).removeLocationUpdatesListener()

        if (sonicSession != null) {
            // The session is destroyed and set to null before super.onDestroy, so WebView
            // callbacks that check sonicSession skip it afterwards.
            sonicSession?.destroy()
            sonicSession = null
        }
        super.onDestroy()
    }
}
