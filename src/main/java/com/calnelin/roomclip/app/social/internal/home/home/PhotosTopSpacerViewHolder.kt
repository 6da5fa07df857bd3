/*
 * Builds a blank, full-width view of fixed height that serves as the top spacer item in a photo
 * list.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.infrastructure.android.UnitUtils

internal class PhotosTopSpacerViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(
            activity: Activity,
            compact: Boolean,
        ): RecyclerView.ViewHolder {
            val itemView = View(activity)
            // 18dp when compact, otherwise 24dp, converted by UnitUtils.convertDpToPx and
            // truncated by toInt, so a result of 36.75 becomes 36.
            val height =
                UnitUtils
                    .convertDpToPx(
                        if (compact) 18f else 24f,
                        activity,
                    ).toInt()
            // The holder has no bind method, so this size is fixed when the holder is created.
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return PhotosTopSpacerViewHolder(itemView)
        }
    }
}
