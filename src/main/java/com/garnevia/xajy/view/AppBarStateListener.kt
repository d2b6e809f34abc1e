package com.garnevia.xajy.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offset into a state and reports each change once: 1 expanded, 2 in
 * between, 3 collapsed.
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    private var state = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> 1
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> 3
            else -> 2
        }
        if (newState != state) {
            state = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: Int)
}
