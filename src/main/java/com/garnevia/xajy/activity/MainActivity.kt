/*
 * Hosts the app's main screen, whose fragments sit in a navigation host and are switched from a
 * bottom navigation bar. onCreate inflates the view binding, styles the status bar, finds the host
 * fragment by its tag and hands its NavController to setupBottomNavMenu, which ties the bottom bar
 * to it. The binding must be set before setupBottomNavMenu runs, since that method reads it. The
 * companion's show lets any Context start this screen.
 */
package com.garnevia.xajy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.garnevia.xajy.R
import com.garnevia.xajy.databinding.ActivityMainBinding
import com.garnevia.xajy.utils.statusbar.StatusBarUtil
import com.garnevia.xajy.utils.statusbar.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * @className: MainActivity
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * Set once in onCreate; reading it earlier throws, since it is lateinit.
     */
    private lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusTextColor(true, true, this)
        StatusBarUtils.setStatusBarColor(this, R.color.translucent_background)
        setContentView(binding.root)
        // If no fragment carries the tag "main_nav_host_fragment", onCreate returns here and the
        // bottom bar is never linked to navigation.
        val navController =
            (supportFragmentManager.findFragmentByTag("main_nav_host_fragment") as NavHostFragment?)
                ?.navController
                ?: return
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // Marks the home, land and mine fragments as top-level destinations, so each of the three
        // counts as a root rather than a step below another.
        appBarConfiguration = AppBarConfiguration.Builder(setOf(
            R.id.homeFragment, R.id.landFragment, R.id.mineFragment
        )).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupBottomNavMenu(navController)



    }

    private fun setupBottomNavMenu(navController: NavController) {
        // Selecting a bar item navigates to the destination whose id matches the item's id, and
        // navigation elsewhere updates the selected item.
        binding.bottomNavView.setupWithNavController(navController)
    }

    companion object {
        // 使用object关键字修饰的类，在类加载时会自动被初始化，内部的成员属于单例对象
        fun show(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }


}
