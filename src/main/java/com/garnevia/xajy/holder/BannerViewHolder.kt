/*
 * Holds a row's BGABanner, found once by listAlphaBanner so binding code can reuse it.
 */
package com.garnevia.xajy.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.garnevia.xajy.R

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bannerView = view.findViewById<BGABanner>(R.id.listAlphaBanner)
}
