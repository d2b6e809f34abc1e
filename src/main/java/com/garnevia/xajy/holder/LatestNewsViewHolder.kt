/*
 * Holds a row's TextView from tvBanner, looked up once when the holder is created.
 */
package com.garnevia.xajy.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.R

class LatestNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textBannerView = view.findViewById<TextView>(R.id.tvBanner)
}
