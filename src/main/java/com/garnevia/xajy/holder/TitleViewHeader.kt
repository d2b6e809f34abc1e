/*
 * Caches the tv_title TextView of a plain section header row, its only looked-up view.
 */
package com.garnevia.xajy.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.R

class TitleViewHeader(view: View) : RecyclerView.ViewHolder(view) {
    val titleTextView = view.findViewById<TextView>(R.id.tv_title)
}
