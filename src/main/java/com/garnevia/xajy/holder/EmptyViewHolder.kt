/*
 * Holder with no fields, returned by RecyclerViewHelp for unmatched view types.
 */
package com.garnevia.xajy.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
