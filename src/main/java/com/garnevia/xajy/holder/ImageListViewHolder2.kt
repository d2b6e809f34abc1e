/*
 * Holder with no cached views; it only wraps the inflated item_image_list_2 row.
 */
package com.garnevia.xajy.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageListViewHolder2(view: View) : RecyclerView.ViewHolder(view)
