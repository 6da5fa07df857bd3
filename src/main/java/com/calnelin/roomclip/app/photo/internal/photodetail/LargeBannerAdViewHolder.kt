/*
 * Shows a large banner ad in the photo detail list. create inflates the banner layout without
 * attaching it, and bind moves the ad view into its container.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calnelin.roomclip.databinding.BannerAdViewBinding

class LargeBannerAdViewHolder(private val binding: BannerAdViewBinding) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(activity: Activity, parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = BannerAdViewBinding.inflate(LayoutInflater.from(activity), parent, false)
            return LargeBannerAdViewHolder(binding)
        }
    }

    fun bind(item: RelatedContents.LargeBannerAd) {
        // With a null adView nothing changes. Otherwise the ad gets a 1 dp top margin and no
        // bottom margin.
        item.adView?.let {
            binding.adContainer.addAdView(it)
            it.setMargin(1f, 0f)
        }
    }
}
