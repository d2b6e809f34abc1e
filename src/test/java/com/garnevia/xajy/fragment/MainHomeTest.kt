package com.garnevia.xajy.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import appstart.idleUntil
import cn.bingoogolapple.bgabanner.BGABanner
import com.garnevia.xajy.ApiServerTest
import com.garnevia.xajy.R
import com.garnevia.xajy.activity.MainActivity
import com.garnevia.xajy.navController
import com.garnevia.xajy.view.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainHomeTest : ApiServerTest() {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun mainStylesStatusBarAndBottomNavigationSwitchesTabs() {
        assertEquals(ContextCompat.getColor(activity, R.color.translucent_background), activity.window.statusBarColor)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        assertEquals(R.id.homeFragment, activity.navController().currentDestination?.id)
        // Visits every tab and ends on home, idling the main looper after each selection so the
        // navigation change has taken effect before the destination is read.
        for (tab in listOf(R.id.landFragment, R.id.mineFragment, R.id.homeFragment)) {
            bottomNav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, activity.navController().currentDestination?.id)
        }
    }

    @Test
    fun homeRequestsSectionsThenEachSection() {
        // The server logs each request as the path, then a space, then the body. The trailing
        // space therefore separates the path from the JSON.
        val index = "/resource-api/resource/indextemplate/index "
        // Waits for at least three section requests, one per section type returned by the order
        // request.
        assertTrue(idleUntil { server.requests.count { it.startsWith(index) } >= 3 })
        val order = server.requests.filter { it.contains("/indextemplate/indexOrder") }
        // Exactly one order request is expected, asking for page 1 with size 10 on platform 1.
        assertEquals(listOf("""/resource-api/resource/indextemplate/indexOrder {"page":"1","platform":"1","size":"10"}"""), order)
        // Both lists are sorted because the three section requests may arrive in any order. Each
        // type is paired with its resource id in the request body.
        assertEquals(
            listOf("banner" to "home-banner", "navigation" to "home-nav", "news" to "home-news").map { (type, id) ->
                """$index{"type":"$type","resourceid":"$id"}"""
            }.sorted(),
            server.requests.filter { it.startsWith(index) }.sorted(),
        )
        // The loading dialog must close once the sections have been answered.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false })
    }

    @Test
    fun homeBannerShowsThreePlaceholdersOnFailureAndPlaysByItself() {
        val banner = activity.findViewById<BGABanner>(R.id.bannerMainAlpha)
        // The banner holds three items before any data arrives.
        assertEquals(3, banner.itemCount)
        val placeholder = ContextCompat.getColor(activity, R.color.color_F6F5F7)
        // When loading the banner images fails, the first item falls back to a plain placeholder
        // colour.
        assertTrue(idleUntil { (banner.getItemImageView(0).drawable as? ColorDrawable)?.color == placeholder })
        val first = banner.currentItem
        // Five seconds of simulated time, with no user input, must move the banner to another
        // item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNotEquals(first, banner.currentItem)
    }

    @Test
    fun toolbarTitleFollowsTheAppBarState() {
        val appBar = activity.findViewById<AppBarLayout>(R.id.appbar)
        val title = activity.findViewById<TextView>(R.id.toolBarTv)
        // The home fragment is the first child of the nav host fragment, which is itself the
        // activity's first fragment.
        val fragment = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
        // The listener is read from a private field by reflection, so renaming that field in
        // `HomeFragment` breaks this test.
        val listener = HomeFragment::class.java.getDeclaredField("onOffsetChangedListener")
            .apply { isAccessible = true }.get(fragment) as AppBarStateListener
        // Fully expanded (offset 0) hides the title. Fully collapsed (minus `totalScrollRange`)
        // shows it. Any partial offset, such as -1, hides it again, so the title appears only at
        // full collapse.
        listener.onOffsetChanged(appBar, 0)
        assertEquals(View.INVISIBLE, title.visibility)
        listener.onOffsetChanged(appBar, -appBar.totalScrollRange)
        assertEquals(View.VISIBLE, title.visibility)
        listener.onOffsetChanged(appBar, -1)
        assertEquals(View.INVISIBLE, title.visibility)
    }
}
