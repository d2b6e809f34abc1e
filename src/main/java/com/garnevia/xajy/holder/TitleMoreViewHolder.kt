/*
 * Caches a section header's tv_title TextView and iv_more ImageView, looked up once so binding
 * code need not search again.
 */
package com.garnevia.xajy.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.R

class TitleMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTextView = view.findViewById<TextView>(R.id.tv_title)
    val moreImageView = view.findViewById<ImageView>(R.id.iv_more)
}
