package com.garnevia.xajy.utils.statusbar

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /**
     * dark: dark status-bar text and icons for a light background. fitsLayout: the content is
     * laid out under the status bar.
     */
    fun setStatusTextColor(dark: Boolean, fitsLayout: Boolean, activity: Activity) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (fitsLayout) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = flags
    }
}
