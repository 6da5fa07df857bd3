/*
 * Shows a medium rectangle ad in the photo detail list using the same banner layout as the large
 * ad. The ad's vertical margins depend on the two flags passed to bind.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calnelin.roomclip.databinding.BannerAdViewBinding

class MediumRectangleBannerAdViewHolder(private val binding: BannerAdViewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(activity: Activity, parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = BannerAdViewBinding.inflate(LayoutInflater.from(activity), parent, false)
            return MediumRectangleBannerAdViewHolder(binding)
        }
    }

    fun bind(item: RelatedContents.MediumRectangleBannerAd, shouldShowRelatedItem: Boolean, nusItemAvailable: Boolean) {
        item.adView?.let {
            binding.adContainer.addAdView(it)

            // Only nusItemAvailable = true with shouldShowRelatedItem = false gives 0 dp above and
            // 32 dp below. The other three flag combinations give 32 dp on both sides.
            val (top, bottom) = when {
                nusItemAvailable && !shouldShowRelatedItem -> Pair(0f, 32f)
                else -> Pair(32f, 32f)
            }
            it.setMargin(top, bottom)
        }
    }
}
