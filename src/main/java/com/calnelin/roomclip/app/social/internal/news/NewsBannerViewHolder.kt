/*
 * Shows a banner-type news cell: the constructor sets the height of the type E container once, and
 * bind fills the cell from one GetNewsScreen.News item each time the holder is reused. Taps on
 * links inside the body text and on the banner are first passed to
 * NewsViewHolderBindingSupport.handleUrl with onSwitchHomeTab. After that they send a
 * NewsActionTracker event and a PostLogNewsClick record. The short constructor inflates the layout
 * and runs home-tab actions against the LandingActivity.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.NewsViewBannerBinding
import com.calnelin.roomclip.generated.api.GetNewsScreen
import com.calnelin.roomclip.generated.api.GetNewsScreenDetailInfo
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.UnitUtils

class NewsBannerViewHolder : RecyclerView.ViewHolder {

    val activity: Activity
    val binding: NewsViewBannerBinding
    val onSwitchHomeTab: (HomeTabSelectAction) -> Unit

    /**
     * Inflates news_view_banner without attaching it to parent, as RecyclerView requires, and runs
     * each HomeTabSelectAction on the given activity.
     */
    constructor(
        activity: LandingActivity,
        actionTracker: NewsActionTracker,
        parent: ViewGroup
    ) : this(
        activity = activity,
        binding = DataBindingUtil
            .inflate<NewsViewBannerBinding>(
            LayoutInflater.from(activity),
            R.layout.news_view_banner,
            parent,
            false
        ),
        onSwitchHomeTab = { action ->
            action.execute(activity)
        },
        actionTracker = actionTracker
    )

    /**
     * Takes a ready binding and tab callback, so the holder can also be built outside a
     * LandingActivity.
     */
    constructor(
        activity: Activity,
        actionTracker: NewsActionTracker,
        binding: NewsViewBannerBinding,
        onSwitchHomeTab: (HomeTabSelectAction) -> Unit
    ) : super(binding.root) {

        this.activity = activity
        this.binding = binding
        this.onSwitchHomeTab = onSwitchHomeTab
        this.actionTracker = actionTracker

        /** タイプEのレイアウトサイズ設定 */
        val containerE = binding.containerTypeE
        val params = containerE.layoutParams
        // Makes the type E box two thirds as tall as the first value from getScreenSize minus 16dp
        // on each side; for example, 1080px with 16dp = 48px gives (1080 - 96) / 3 * 2 = 656px.
        val paddingPx = UnitUtils.convertDpToPx(16.0f, activity)
        val bothPaddingsPx = paddingPx * 2f
        params.height = ((DeviceUtils.getScreenSize(activity)[0].toFloat() - bothPaddingsPx) / 3 * 2f).toInt()
        containerE.layoutParams = params
    }

    private val actionTracker: NewsActionTracker

    fun bind(data: GetNewsScreen.News?) {
        // A null item hides the whole cell; a later bind with a real item shows it again.
        if (data == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        // Important news gets the news_important background and all other news gets white, and
        // this is set on every bind so a reused cell doesn't keep the colour of its earlier item.
        binding.cellRootView.setBackgroundColor(
            if (data.isImportant) {
                ContextCompat.getColor(activity, R.color.news_important)
            } else {
                ContextCompat.getColor(activity, R.color.base_00_white)
            }
        )

        run {
            NewsViewHolderBindingSupport.bindBodyText(
                activity,
                data.newsId,
                data.bodyText,
                binding.bodyTextView,
                object : OnLinkedTextClickListener {
                    // Routes the tapped URL first, then sends the embedded_link event and the
                    // click record with this item's newsId and the tapped URL.
                    override fun onClick(url: String) {
                        NewsViewHolderBindingSupport.handleUrl(activity, url, onSwitchHomeTab)
                        actionTracker.embeddedLink.sendLog(binding.bodyTextView)
                        PostLogNewsClick.embeddedLink(activity, data.newsId, url)
                    }
                }
            )
        }

        // The relative time text comes from newsTime.formatRC with the activity as context.
        binding.elapsedTimeText =
            data.newsTime.formatRC(activity)

        val imageView: ImageView
        // Only BannerValue detail info fills the image area and the banner click handler.
        when (val detailInfo = data.detailInfo) {
            is GetNewsScreenDetailInfo.BannerValue -> {

                val res = detailInfo.value
                // Without a caption image the cell uses layout D, and with one it uses layout E,
                // whose height was set in the constructor; the image that is not chosen has its
                // container hidden.
                if (res.additionalCaptionImage == null) {
                    imageView = binding.imageTypeD
                    binding.containerTypeD.visibility = View.VISIBLE
                    binding.containerTypeE.visibility = View.GONE
                } else {
                    imageView = binding.imageTypeE
                    binding.containerTypeD.visibility = View.GONE
                    binding.containerTypeE.visibility = View.VISIBLE
                    // The caption image is shown only after it loads and is hidden if the request
                    // fails.
                    activity.imageLoader.fromUrl(res.additionalCaptionImage)
                        .onRequestSuccess {
                            binding.captionImage.visibility = View.VISIBLE
                        }
                        .onRequestError { message ->
                            binding.captionImage.visibility = View.GONE
                        }.into(binding.captionImage)
                }

                // A failed main image load falls back to icon_item_no_image.
                activity.imageLoader.fromUrl(res.imagePath)
                    .error(R.drawable.icon_item_no_image)
                    .into(imageView)

                // The banner tracker wraps the handler, so each tap is tracked and then opens
                // res.linkUrl and logs it against this newsId.
                binding.onClickBanner = actionTracker.banner.onClick {
                    NewsViewHolderBindingSupport.handleUrl(activity, res.linkUrl, onSwitchHomeTab)
                    PostLogNewsClick.banner(activity, data.newsId, res.linkUrl)
                }
            }
            else -> {}
        }
    }
}
