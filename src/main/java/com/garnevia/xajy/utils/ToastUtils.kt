package com.garnevia.xajy.utils

import androidx.annotation.StringRes

/**
 * Short toasts through the application context, for Kotlin and Java callers alike.
 */
object ToastUtils {
    @JvmStatic
    fun showShortToast(content: String) {
        toast(content)
    }

    @JvmStatic
    fun showShortToast(@StringRes id: Int) {
        toast(id)
    }
}
