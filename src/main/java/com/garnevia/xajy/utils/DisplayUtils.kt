package com.garnevia.xajy.utils

import android.content.res.Resources

object DisplayUtils {
    /**
     * dp to whole pixels at the screen's density, rounded.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
