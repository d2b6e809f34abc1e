/*
 * Loads an image URL into an ImageView through Glide, center-cropped and then rounded with an 8 dp
 * radius. The same fixed color shows while the image loads and when loading fails.
 */
package com.garnevia.xajy.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garnevia.xajy.R

object GlideUtils {
    fun loadImage(
        context: Context, url: String?, view: ImageView, width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL
    ) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap. The default SIZE_ORIGINAL sizes keep the source resolution.
        val option = RequestOptions().transform(
            CenterCrop(), RoundedCorners(
                DisplayUtils.dp2px(8f)
            )
        ).placeholder(R.color.color_F6F5F7).error(R.color.color_F6F5F7)
            .override(width, height)
        Glide.with(context).load(url)
            .apply(option).into(view)
    }
}
