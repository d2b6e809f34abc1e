package com.garnevia.xajy

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiStandInServer
import com.garnevia.xajy.utils.lastTime
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.Shadows.shadowOf

/** Clicks view as a new click, not a repeat of the last one (setNoRepeatClick). */
fun click(view: View) {
    lastTime = 0
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the API stand-in server and points the app at it. */
fun startApiServer(): ApiStandInServer {
    val server = ApiStandInServer()
    RetrofitUrlManager.getInstance().setGlobalDomain(server.url())
    return server
}

fun FragmentActivity.navController(): NavController =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
