/*
 * Runs the splash screen and the in-app browser under Robolectric and checks what each one leaves
 * behind. The splash checks location permission and then starts the browser. The browser then
 * loads the page with coordinates added, either from the offline package or as a plain load. The
 * later tests build the browser directly through `BrowserActivity.show`, then drive its
 * `WebViewClient` and `WebChromeClient` by hand to check tel links, the file chooser, back
 * handling and the loading dialog. The `ShadowFileChooserParams` shadow must be registered on the
 * class, or the file chooser result can't be parsed on the JVM.
 */
package com.garnevia.xajy.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import appstart.grantLocation
import appstart.idleUntil
import appstart.nextStartedActivity
import appstart.servedPage
import com.garnevia.xajy.R
import com.garnevia.xajy.XiongAnApplication
import com.garnevia.xajy.holder.JsJumpInterface
import com.garnevia.xajy.utils.vassonic.SonicRuntimeImpl
import com.tencent.sonic.sdk.SonicEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric has no WebView provider, which parses the file chooser's result on a device: this
 * does what the provider does with a single picked file.
 */
@Implements(WebChromeClient.FileChooserParams::class)
class ShadowFileChooserParams {
    /**
     * parseResult yields a one-element array only when the result is `RESULT_OK` and the intent
     * carries a data Uri. A cancelled result, or a missing intent or Uri, gives null, so the
     * page's callback would receive null.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
    }
}

/**
 * Registering the shadow here makes every test in the class parse file chooser results through
 * `ShadowFileChooserParams`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileChooserParams::class])
class SplashBrowserTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The URL already has a query (`?fromDevice=android`), so the browser adds the coordinates
     * with `&`, as the expected URLs below show.
     */
    private val pageUrl = "http://webapp.example/xionganweixin/#/?fromDevice=android"

    /**
     * `show` only starts an intent from a throwaway activity. The intent is then taken from the
     * started-activity queue and used to build and set up the real `BrowserActivity`. `offline`
     * defaults to true, which selects the offline package.
     */
    private fun browser(url: String = pageUrl, offline: Boolean = true): BrowserActivity {
        BrowserActivity.show(Robolectric.buildActivity(Activity::class.java).get(), url, offline)
        return Robolectric.buildActivity(BrowserActivity::class.java, nextStartedActivity(app)).setup().get()
    }

    private fun webView(activity: Activity) = activity.findViewById<WebView>(R.id.webView)

    @Test
    fun applicationSetsContextAndCreatesSonicEngine() {
        // Checks identity, not equality: the application object itself must be stored as the
        // shared context.
        assertTrue(XiongAnApplication.context === app)
        assertTrue(SonicEngine.getInstance().runtime is SonicRuntimeImpl)
    }

    @Test
    fun grantedSplashListensForLocationAndOpensOfflineBrowser() {
        // The coordinates passed here are the ones expected to show up in the loaded URL further
        // down.
        grantLocation(38.99, 115.9)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(ContextCompat.getColor(app, R.color.translucent_background), splash.window.statusBarColor)
        // The light-status-bar flag must be set together with the translucent colour, so that dark
        // icons stay readable.
        assertTrue(splash.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        // The splash starts the browser on its own once permission is granted. The test then waits
        // for the splash to finish rather than expecting it to finish at once.
        val intent = nextStartedActivity(app)
        assertEquals(BrowserActivity::class.java.name, intent.component?.className)
        assertTrue(idleUntil { splash.isFinishing })
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val loaded = shadowOf(webView(browser)).lastLoadedUrl
        // The coordinates are added as `latitude` and `longitude` after the existing query, in
        // that order.
        assertEquals("$pageUrl&latitude=38.99&longitude=115.9", loaded)
        // `servedPage` gives the body the browser would serve for that URL. The `!!` assumes the
        // page URL is in the offline package, which the asserted marker text confirms.
        assertTrue(servedPage(browser, loaded)!!.contains("此页面来自应用内置的离线包"))
        assertTrue(shadowOf(webView(browser)).getJavascriptInterface("jump") is JsJumpInterface)
        assertTrue(webView(browser).settings.javaScriptEnabled)
        // The page may load no HTTP content into the HTTPS context, which is why mixed content
        // must be `MIXED_CONTENT_NEVER_ALLOW`.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(browser).settings.mixedContentMode)
    }

    @Test
    fun deniedSplashShowsToastAndStillOpensBrowser() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        // Each requested permission is answered with `PERMISSION_DENIED`, so the array matches the
        // request in length.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("部分权限被拒绝，影响该功能使用，请在设置中开启定位权限", ShadowToast.getTextOfLatestToast())
        // The permission-request intent sits ahead of the browser intent in the application's
        // started queue, so it has to be consumed first.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        assertEquals(BrowserActivity::class.java.name, nextStartedActivity(app).component?.className)
        assertTrue(idleUntil { splash.isFinishing })
    }

    @Test
    fun browserWithoutLocationSendsDefaultCoordinates() {
        val browser = browser()
        // With no location available, the fixed default values 111 and 222 are sent in place of
        // real coordinates.
        assertEquals("$pageUrl&latitude=111&longitude=222", shadowOf(webView(browser)).lastLoadedUrl)
    }

    @Test
    fun urlMissingFromOfflinePackageIsLoadedPlainly() {
        val browser = browser("http://webapp.example/elsewhere/?a=1")
        val loaded = shadowOf(webView(browser)).lastLoadedUrl
        // A URL outside the offline package still gets the coordinates appended, here after its
        // own `?a=1`.
        assertEquals("http://webapp.example/elsewhere/?a=1&latitude=111&longitude=222", loaded)
        // Null from `servedPage` shows the browser served nothing itself and left the load to the
        // WebView.
        assertNull(servedPage(browser, loaded))
    }

    @Test
    fun telLinkDialsWithPermissionAndToastsWithoutWhileOtherLinksLoadInPage() {
        val browser = browser()
        val client = shadowOf(webView(browser)).webViewClient
        // Builds a minimal main-frame GET request with a user gesture, which is just enough for
        // `shouldOverrideUrlLoading`.
        fun link(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // False means ordinary links stay inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView(browser), link("http://webapp.example/other")))
        val tel = link("tel:12345")
        // A tel link is always consumed. Without `CALL_PHONE`, it first triggers a permission
        // request instead of dialling.
        assertTrue(client.shouldOverrideUrlLoading(webView(browser), tel))
        val request = shadowOf(browser).lastRequestedPermission
        browser.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("拨打电话权限被禁用，请在权限管理修改", ShadowToast.getTextOfLatestToast())

        // Once the permission is granted, the same link goes straight to `ACTION_DIAL` with the
        // unchanged tel Uri.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        client.shouldOverrideUrlLoading(webView(browser), tel)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:12345"), dial.data)
    }

    @Test
    fun fileChooserResultReachesThePage() {
        val browser = browser()
        var chosen: Array<Uri>? = null
        // Only `createIntent` matters here: its `GET_CONTENT` intent is what the browser must
        // launch for a result.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val callback = ValueCallback<Array<Uri>> { chosen = it }
        assertTrue(shadowOf(webView(browser)).webChromeClient.onShowFileChooser(webView(browser), callback, params))
        val chooser = shadowOf(browser).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        // Delivers `RESULT_OK` with one content Uri. The shadow turns this into a one-element
        // array, which must reach the page's callback unchanged.
        shadowOf(browser).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://images/1")))
        assertEquals(listOf(Uri.parse("content://images/1")), chosen?.toList())
    }

    @Test
    fun backGoesBackInHistoryThenNeedsTwoPressesToExit() {
        val browser = browser()
        // With history present, back navigates the WebView once and leaves the activity open.
        shadowOf(webView(browser)).setCanGoBack(true)
        browser.onBackPressed()
        assertEquals(1, shadowOf(webView(browser)).goBackInvocations)

        shadowOf(webView(browser)).setCanGoBack(false)
        // Without history, the first press only shows the "press again" toast. The second press,
        // made right after it, finishes the activity.
        browser.onBackPressed()
        assertEquals(app.getString(R.string.text_back_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(browser.isFinishing)
        browser.onBackPressed()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun loadingDialogShowsUntilProgressReaches100() {
        val browser = browser()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // An intermediate progress value such as 60 keeps the dialog up. Only 100 dismisses it.
        shadowOf(webView(browser)).webChromeClient.onProgressChanged(webView(browser), 60)
        assertTrue(dialog.isShowing)
        shadowOf(webView(browser)).webChromeClient.onProgressChanged(webView(browser), 100)
        assertFalse(dialog.isShowing)
    }
}
