/*
 * Shows one search-result photo in a RecyclerView cell: create inflates the cell, and bind loads
 * an image or a placeholder and sets the click callback.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.common.image.ImageLoader

internal class SearchPhotoViewHolder(val photoView: ImageLoadingView) : RecyclerView.ViewHolder(photoView) {
    companion object {
        fun create(activity: Context, group: ViewGroup?): SearchPhotoViewHolder {
            // The layout root must be an ImageLoadingView or the cast throws; attachToRoot is
            // false because RecyclerView attaches the row itself.
            val v = LayoutInflater.from(activity).inflate(R.layout.photo_grid_noborder, group, false) as ImageLoadingView
            return SearchPhotoViewHolder(v)
        }
    }
    fun bind(image: Image?, imageLoader: ImageLoader.Factory, onClick: () -> Unit) {
        val latestImage = image
        if (latestImage != null) {
            photoView.setImage(imageLoader.from(latestImage, 320))
        } else {
            // A null image shows the blank placeholder, so a reused cell doesn't keep the previous
            // photo.
            photoView.setBlankImageResourse(R.drawable.rc_no_image_transparent, R.color.rc_image_background, 0)
        }
        photoView.setOnClickListener {
            onClick()
        }
    }
}
