package com.garnevia.xajy

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiStandInServer
import com.garnevia.xajy.utils.lastTime
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/** Clicks view as a new click, not a repeat of the last one (setNoRepeatClick). */
fun click(view: View) {
    lastTime = 0
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs its tests against the API stand-in server, started once for the class, with the app pointed at it. */
abstract class ApiServerTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            RetrofitUrlManager.getInstance().setGlobalDomain(server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}

fun FragmentActivity.navController(): NavController =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
