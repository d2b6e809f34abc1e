/*
 * Caches the tvBanner TextView of the warm-prompt row, looked up once at holder creation.
 */
package com.garnevia.xajy.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.R

class WarmPromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textBannerView = view.findViewById<TextView>(R.id.tvBanner)
}
