/*
 * Renders one news entry that has an image on its right side as a list row. The secondary
 * constructor inflates the row layout and makes home-tab switch actions run against the given
 * activity. `bind` fills the row from a news entry: background by importance, sender image, body
 * text with links, elapsed time, and the right image with its click. Each click hands navigation
 * to the activity, then records a click log carrying the news id.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.NewsViewRightImageBinding
import com.calnelin.roomclip.generated.api.GetNewsScreen
import com.calnelin.roomclip.generated.api.GetNewsScreenDetailInfo

// RIGHT_IMAGE
internal class NewsRightImageViewHolder(
    val activity: Activity,
    private val actionTracker: NewsActionTracker,
    val binding: NewsViewRightImageBinding,
    val onSwitchHomeTab: (HomeTabSelectAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout is inflated with attach set to false because the RecyclerView attaches the row
     * itself. Home-tab actions passed to `onSwitchHomeTab` are executed against this same
     * activity.
     */
    constructor(
        activity: LandingActivity,
        tracker: NewsActionTracker,
        group: ViewGroup
    ) : this(
        activity,
        tracker,
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.news_view_right_image,
            group,
            false
        ),
        { action -> action.execute(activity) }
    )

    fun bind(news: GetNewsScreen.News?) {
        // A null entry hides the whole row. The next non-null bind makes it visible again, so a
        // recycled row never shows stale content.
        if (news == null) {
            binding.root.isVisible = false
            return
        }
        binding.root.isVisible = true
        // Both branches set a color, so a recycled row that last showed an important entry does
        // not keep the highlight.
        if (news.isImportant) {
            binding.cellRootView.setBackgroundColor(
                ContextCompat.getColor(activity, R.color.news_important)
            )
        } else {
            binding.cellRootView.setBackgroundColor(
                ContextCompat.getColor(activity, R.color.base_00_white)
            )
        }

        // This is null when the entry has no sender info.
        binding.isShopPage = news.senderInfo?.isShopPage
        // The sender image is marked clickable only when a user id exists. The click handler also
        // returns early without one.
        val userId = news.senderInfo?.userId
        NewsViewHolderBindingSupport.bindSenderImage(
            activity,
            binding.senderImageView,
            news.senderInfo?.userImage,
            userId != null,
            actionTracker.senderImage.onClick {
                userId ?: return@onClick
                // Navigation runs before the click log, and the log receives the news id and the
                // raw user id.
                MyPageActivity.open(userId.convertToIntegerValue())
                    .execute(activity)
                // 投稿ログ(ニュース用)
                PostLogNewsClick.senderImage(activity, news.newsId, userId)
            }
        )
        NewsViewHolderBindingSupport.bindBodyText(
            activity,
            news.newsId,
            news.bodyText,
            binding.bodyTextView,
            object : OnLinkedTextClickListener {
                override fun onClick(url: String) {
                    // The URL is handled first. Then two logs are sent: one through the tracker
                    // tied to the body text view, and one with the clicked URL.
                    NewsViewHolderBindingSupport.handleUrl(activity, url, onSwitchHomeTab)
                    // 投稿ログ(ニュース用)
                    actionTracker.embeddedLink.sendLog(binding.bodyTextView)
                    PostLogNewsClick.embeddedLink(activity, news.newsId, url)
                }
            }
        )
        binding.elapsedTimeText = news.newsTime.formatRC(activity)
        // Only the right-image detail type gets a click target and an image. The type check is
        // what lets `detailInfo.value` be read inside the click lambda.
        if (news.detailInfo is GetNewsScreenDetailInfo.RightImageValue) {
            binding.setOnClickRightImage(actionTracker.rightImage.onClick {
                NewsViewHolderBindingSupport.handleUrl(
                    activity, news.detailInfo.value.linkUrl, onSwitchHomeTab
                )
                // 投稿ログ(ニュース用)
                PostLogNewsClick.rightImage(activity, news.newsId, news.detailInfo.value.linkUrl)
            })
            // If loading fails, the no-image drawable is shown instead.
            binding.rightImage.setImage(activity.imageLoader.from(news.detailInfo.value.imagePath, 144).error(R.drawable.icon_item_no_image))
        }
    }
}
