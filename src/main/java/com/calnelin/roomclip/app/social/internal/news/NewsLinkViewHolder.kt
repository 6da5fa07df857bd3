/*
 * Shows a link-type news cell with a sender image, body text, elapsed time and an optional link,
 * which appears as either a text link or a rectangle button. bind reads the LinkValue detail info
 * once and uses it for both the link's look and the log sent on click. Every click first sends a
 * NewsActionTracker event. It then goes through NewsViewHolderBindingSupport, which either opens
 * the URL or runs a home-tab switch through onSwitchHomeTab, and finally posts a PostLogNewsClick
 * record. The short constructor inflates news_view_link and runs tab actions on the
 * LandingActivity.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.NewsViewLinkBinding
import com.calnelin.roomclip.generated.api.GetNewsScreen
import com.calnelin.roomclip.generated.api.GetNewsScreenDetailInfo

class NewsLinkViewHolder : RecyclerView.ViewHolder {

    val activity: Activity
    val binding: NewsViewLinkBinding
    val onSwitchHomeTab: (HomeTabSelectAction) -> Unit

    /**
     * Inflates news_view_link without attaching it to parent, and runs each HomeTabSelectAction on
     * the given activity.
     */
    constructor(
        activity: LandingActivity,
        actionTracker: NewsActionTracker,
        parent: ViewGroup
    ) : this(
        activity = activity,
        binding = DataBindingUtil.inflate<NewsViewLinkBinding>(
            LayoutInflater.from(activity),
            R.layout.news_view_link,
            parent,
            false
        ),
        onSwitchHomeTab = { action ->
            action.execute(activity)
        },
        actionTracker = actionTracker
    )

    /**
     * Takes a ready binding and callback, so the holder doesn't depend on LandingActivity.
     */
    constructor(
        activity: Activity,
        actionTracker: NewsActionTracker,
        binding: NewsViewLinkBinding,
        onSwitchHomeTab: (HomeTabSelectAction) -> Unit
    ) : super(binding.root) {

        this.activity = activity
        this.binding = binding
        this.onSwitchHomeTab = onSwitchHomeTab
        this.actionTracker = actionTracker
    }

    private val actionTracker: NewsActionTracker

    /**
     * Picks the click record from the link style: textLink for a text link, rectangleButton for
     * the rectangle button.
     */
    private fun postLog(isTextLink: Boolean, newsId: String, currentUrl: String) {
        if (isTextLink) {
            PostLogNewsClick.textLink(activity, newsId, currentUrl)
            return
        }
        PostLogNewsClick.rectangleButton(activity, newsId, currentUrl)
    }

    /**
     * A null item hides the whole cell, and a later bind with a real item shows it again.
     */
    fun bind(data: GetNewsScreen.News?) {
        if (data == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        // This is null when the detail info isn't a LinkValue, and then no link is shown at all.
        val actionData =
            (data.detailInfo as? GetNewsScreenDetailInfo.LinkValue)?.value

        // A link counts as a text link unless its buttonType kind is exactly RECTANGLE_BUTTON; for
        // example, a LinkValue with any other kind shows the text link.
        val isTextLink = actionData == null ||
            actionData.buttonType.kind != GetNewsScreen.ButtonType.RECTANGLE_BUTTON
        binding.cellRootView.setBackgroundColor(
            if (data.isImportant) {
                ContextCompat.getColor(activity, R.color.news_important)
            } else {
                ContextCompat.getColor(activity, R.color.base_00_white)
            }
        )
        // This is null when there is no senderInfo, and that null is passed on to the binding.
        binding.isShopPage = data.senderInfo?.isShopPage

        val senderUserId = data.senderInfo?.userId
        // The sender image can be tapped only when a userId exists; a tap opens that user's
        // MyPageActivity and then logs the click.
        NewsViewHolderBindingSupport.bindSenderImage(
            activity,
            binding.senderImageView,
            data.senderInfo?.userImage,
            enabled = senderUserId != null,
            listener = actionTracker.senderImage.onClick {
                senderUserId?.let { userId ->
                    MyPageActivity.open(userId.convertToIntegerValue()).execute(activity)
                    PostLogNewsClick.senderImage(activity, data.newsId, senderUserId)
                }
            }
        )
        NewsViewHolderBindingSupport.bindBodyText(
            activity,
            data.newsId,
            data.bodyText,
            binding.bodyTextView,
            object : OnLinkedTextClickListener {
                // Runs in the same order as the banner cell: route the URL, send the embedded_link
                // event, then post the click record.
                override fun onClick(url: String) {
                    NewsViewHolderBindingSupport.handleUrl(activity, url, onSwitchHomeTab)
                    actionTracker.embeddedLink.sendLog(binding.bodyTextView)
                    PostLogNewsClick.embeddedLink(activity, data.newsId, url)
                }
            })
        binding.elapsedTimeText =
            data.newsTime.formatRC(activity)

        if (actionData != null) {
            binding.linkText = actionData.linkText
            // Gives the layout the tracker, so the link views it defines can use it.
            binding.tracker = actionTracker
            // The listener captures this item's actionData, so a reused cell opens the URL of its
            // latest bind.
            binding.onClickLink = View.OnClickListener {
                NewsViewHolderBindingSupport.handleUrl(
                    activity,
                    actionData.linkUrl,
                    onSwitchHomeTab
                )
                postLog(isTextLink, data.newsId, actionData.linkUrl)
            }
            // Exactly one of the two link styles is shown when a link exists.
            binding.shouldShowTextLink = isTextLink
            binding.shouldShowRectangleLink = !isTextLink
        } else {
            // Both link styles are hidden when there is no LinkValue.
            binding.shouldShowTextLink = false
            binding.shouldShowRectangleLink = false
        }
    }
}
