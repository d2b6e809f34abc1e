/*
 * Sets an activity's status bar to a color resource; the added flag lets the window draw the bar's
 * background, which statusBarColor needs in order to show.
 */
package com.garnevia.xajy.utils.statusbar

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object StatusBarUtils {
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
