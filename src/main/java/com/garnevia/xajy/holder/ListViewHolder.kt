/*
 * Holds the BGABanner found under itemRecyclerView, stored as recyclerView and looked up once at
 * creation.
 */
package com.garnevia.xajy.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.garnevia.xajy.R

class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView = view.findViewById<BGABanner>(R.id.itemRecyclerView)
}
