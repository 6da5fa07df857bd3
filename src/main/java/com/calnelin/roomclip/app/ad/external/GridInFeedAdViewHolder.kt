/*
 * Shows one house ad in a three-column grid cell by binding a badge image, a main image and a
 * click handler from a HouseAdAdapter. bind fills the cell from the adapter's ad and creative
 * data. When either is missing, it clears both images and the click handler so a recycled view
 * shows no leftover ad.
 */
package com.calnelin.roomclip.app.ad.external

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.InfeedAdCol3Binding
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker

internal class GridInFeedAdViewHolder(
    private val binding: InfeedAdCol3Binding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(context: Context, parent: ViewGroup?): GridInFeedAdViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            return GridInFeedAdViewHolder(
                InfeedAdCol3Binding.inflate(layoutInflater, parent, false)
            )
        }
    }

    data class CreativeData(
        val mainImageUrl: String,
        val badgeImageUrl: String,
        val clickUrl: String,
    )

    fun bind(
        activity: Activity,
        adAdapter: HouseAdAdapter<CreativeData>?,
        makeTracker: (creativeId: HouseAdCreativeId) -> SimpleSectionTracker,
    ) {
        /**
         * A null adapter makes both values null, which leads to the clearing branch below.
         */
        val adData = adAdapter?.adData
        val creativeData = adAdapter?.creativeData

        if (creativeData != null && adData != null) {
            activity.imageLoader.fromUrl(creativeData.badgeImageUrl).into(binding.badge)
            binding.mainImage.setImage(activity.imageLoader.fromUrl(creativeData.mainImageUrl))
            // A new tracker is built on every bind for this creative id. Its section item wraps
            // the click lambda before the lambda reaches the binding.
            val tracker = makeTracker(adData.creativeId)
            binding.setOnClick(tracker.sectionItem.onClick {
                adAdapter.onClick(activity, creativeData.clickUrl)
            })
        } else {
            binding.badge.setImageBitmap(null)
            binding.badge.setImageDrawable(null)
            binding.mainImage.clearImage()
            binding.setOnClick(null)
        }
    }
}
