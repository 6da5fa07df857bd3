/*
 * Holds one ImageLoadingView cell of a photo grid and binds an image and a click listener to it.
 * One bind builds the loader from ImageLoadInfo through the activity's imageLoader. The other
 * accepts a loader that is already built.
 */
package com.calnelin.roomclip.common.design.image

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.common.image.imageLoader

class PhotoGridViewHolder(private val photoView: ImageLoadingView) :
    RecyclerView.ViewHolder(photoView) {

    /**
     * Inflated against the parent for layout params but not attached to it. The layout root must
     * be an ImageLoadingView or the cast throws.
     */
    constructor(
        activity: Activity,
        group: ViewGroup
    ) : this(
        LayoutInflater.from(activity)
            .inflate(R.layout.photo_grid_noborder, group, false) as ImageLoadingView
    )

    fun bind(activity: Activity, image: ImageLoadInfo, listener: View.OnClickListener) {
        photoView.setImage(
            activity.imageLoader
                .from(image, 320)
        )
        // The listener replaces any previous one, so a recycled holder does not keep an old row's
        // click handler.
        photoView.setOnClickListener(listener)
    }

    fun bind(imageLoader: ImageLoader, listener: View.OnClickListener) {
        photoView.setImage(imageLoader)
        photoView.setOnClickListener(listener)
    }
}
