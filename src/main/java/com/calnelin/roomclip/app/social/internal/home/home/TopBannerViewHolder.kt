/*
 * Shows the home screen's top house-ad banner as one tappable image in a RecyclerView row. create
 * inflates the layout and finds the image view once per holder. bind runs on every binding: it
 * loads the current creative's main image and installs a click listener built through a
 * per-creative tracker. That listener passes the creative's click URL back to the ad adapter.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.HouseAdCreativeId

internal class TopBannerViewHolder(
    itemView: View,
    private val imageView: RoundedCornersImageView,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(
            activity: Activity,
            viewGroup: ViewGroup,
        ): TopBannerViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so layout params are resolved.
            val view =
                activity.layoutInflater.inflate(
                    R.layout.home_top_banner,
                    viewGroup,
                    false,
                )
            // The !! fails at creation if the layout has no image_view, rather than later during
            // bind.
            return TopBannerViewHolder(
                view,
                imageView = view.findViewById<RoundedCornersImageView>(R.id.image_view)!!,
            )
        }
    }

    fun bind(
        topBannerAdAdapter: HouseAdAdapter<PickUpContentsViewModel.TopBannerCreativeData>,
        activity: Activity,
        pageActionTracker: HomeTopPageActionTracker,
    ) {
        val topBannerCreativeData = topBannerAdAdapter.creativeData
        val houseAdData = topBannerAdAdapter.adData
        // A fresh tracker is built on each bind so it carries the id of the creative now being
        // shown, since a recycled holder may receive a different one.
        val actionTracker = ActionTracker(pageActionTracker.topBanner, houseAdData.creativeId)
        imageView.setImage(activity.imageLoader.from(topBannerCreativeData.mainImage))
        // The listener is replaced on every bind, so a recycled holder never sends a tap to an
        // earlier creative's click URL.
        imageView.setOnClickListener(
            actionTracker.mainImage.onClick {
                topBannerAdAdapter.onClick(activity, topBannerCreativeData.clickUrl)
            },
        )
    }

    private class ActionTracker(
        section: AbstractActionTracker.Section,
        creativeId: HouseAdCreativeId,
    ) : AbstractActionTracker(section, 0, ActionLog.Value.of(creativeId)) {
        /**
         * The one tracked view entry in this row; bind uses it to wrap the image's click handler.
         */
        val mainImage = view("house_ad_main_image")
    }
}
