/*
 * Click throttling where every listener reads and updates one top-level lastTime. The interval is
 * therefore shared by all views that use it, not kept per view.
 */
package com.garnevia.xajy.utils

import android.view.View

var lastTime: Long = 0

fun setNoRepeatClick(vararg views: View, interval: Long = 400, onClick: (View) -> Unit) {
    views.forEach {
        it.clickNoRepeat(interval) { clickThis ->
            onClick.invoke(clickThis)
        }
    }
}

fun View.clickNoRepeat(interval: Long = 400, onClick: (View) -> Unit) {
    this.setOnClickListener {
        val temp = System.currentTimeMillis()
        // With interval 400 and clicks at 1000, 1300 and 1400 ms, the click at 1300 is dropped
        // without updating lastTime. The click at 1400 passes because 400 is not below 400.
        if (lastTime != 0L && temp - lastTime < interval) {
            return@setOnClickListener
        } else lastTime = temp
        onClick.invoke(it)
    }
}
