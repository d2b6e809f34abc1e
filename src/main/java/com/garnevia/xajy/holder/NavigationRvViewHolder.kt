/*
 * Caches three views of the navigation row: a TextView as recyclerView, an ImageView as
 * relativeLayout, and mainLine as a plain View.
 */
package com.garnevia.xajy.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.R

class NavigationRvViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView = view.findViewById<TextView>(R.id.indicatorRv)
    val relativeLayout = view.findViewById<ImageView>(R.id.indicatorRl)
    val mainLine = view.findViewById<View>(R.id.mainLine)
}
