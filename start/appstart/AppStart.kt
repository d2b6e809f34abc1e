package appstart

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiStandInServer
import com.garnevia.xajy.R
import com.garnevia.xajy.activity.AccountManagerActivity
import com.garnevia.xajy.activity.BrowserActivity
import com.garnevia.xajy.activity.MainActivity
import com.garnevia.xajy.activity.SplashActivity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: the app in its host, Robolectric, against the API stand-in server on
 * this machine. Starts SplashActivity, the manifest's launcher, or the activity named by
 * -Dstart=AccountManagerActivity|MainActivity, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        ApiStandInServer().use { server ->
            RetrofitUrlManager.getInstance().setGlobalDomain(server.url())
            println("API stand-in server: ${server.url()}")
            val app = grantLocation(38.99, 115.9)
            when (System.getProperty("start").orEmpty()) {
                "AccountManagerActivity" -> printScreen(Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get())
                "MainActivity" -> printScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
                else -> {
                    printScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
                    val browser = Robolectric.buildActivity(BrowserActivity::class.java, nextStartedActivity(app)).setup().get()
                    printScreen(browser)
                    val url = shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl
                    println("WebView URL: $url")
                    println("page served by the Sonic session:\n${servedPage(browser, url)}")
                }
            }
        }
    }

    private fun printScreen(activity: FragmentActivity) {
        idleUntil { true }
        val destination = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .firstOrNull()?.navController?.currentDestination
        println("screen: ${activity.javaClass.simpleName}" + (destination?.let { " / ${it.label ?: it.displayName}" } ?: ""))
    }
}

/** Grants the location permissions and reports a location at latitude, longitude. */
fun grantLocation(latitude: Double, longitude: Double): Application {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    val location = Location(LocationManager.GPS_PROVIDER)
    location.latitude = latitude
    location.longitude = longitude
    location.time = System.currentTimeMillis()
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    return app
}

/** Runs the main looper until condition holds, for at most timeoutMs of real time. */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

/** The next activity that the app started, waiting for it. */
fun nextStartedActivity(app: Application): Intent {
    var intent: Intent? = null
    idleUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
    return checkNotNull(intent) { "no activity was started" }
}

/** What the browser's Sonic session answers to the WebView's request for url, or null. */
fun servedPage(browser: Activity, url: String): String? {
    val response = (browser as BrowserActivity).sonicSessionClient?.requestResource(url) as? WebResourceResponse
    return response?.data?.reader()?.readText()
}
