/*
 * Shows one content block of the photo detail screen as either a single banner or up to three
 * article rows, each inflated through DataBindingView inside Compose. PhotoDetailContentSection
 * picks the form from the content's subtype and passes the same activity, tracker and callback
 * down. A click in either form goes through a tracker onClick wrapper, checks the login dialog,
 * and only then opens the content URL. Each form reports itself once through onDisplayContent with
 * a kind label and a URL.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailArticlesContentBinding
import com.calnelin.roomclip.databinding.PhotoDetailBannerContentBinding
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.utils.EventUtils

/**
 * Fills three fixed article slots from the list; articles past the third are ignored.
 */
@Composable
private fun PhotoDetailArticleContentSection(
    content: GetPhotoDetailScreen.ArticlesContent,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker,
    onDisplayContent: (String, String) -> Unit
) {
    val imageLoader = LocalContext.current.imageLoader
    DataBindingView(
        inflate = PhotoDetailArticlesContentBinding::inflate
    ) {
        setHeaderTitle(content.headerTitle)
        val articleViews = listOf(
            articleView1,
            articleView2,
            articleView3
        )
        // Thumbnails are requested at 80dp converted to pixels for the activity.
        val imageSizePx = UnitUtils.convertDpToPx(80.0f, activity).toInt()
        // Padding trace with two articles: slot 1 shown sets slot 0 to Dp8, then slot 2 missing is
        // hidden and sets slot 1 to Dp16. With three articles, slot 2's padding is never set here.
        // With none, all slots are hidden and no padding changes.
        for (index in 0 until 3) {
            val article = content.articles.getOrNull(index)
            val articleView = articleViews[index]
            if (article == null) {
                // Hide the unused slot and give the last shown article the wider bottom padding
                articleView.visibility = View.GONE
                if (index > 0) {
                    articleViews[index - 1].bottomPadding = ArticleView.BottomPadding.Dp16
                }
                continue
            }
            articleView.visibility = View.VISIBLE
            if (index > 0) {
                articleViews[index - 1].bottomPadding = ArticleView.BottomPadding.Dp8
            }
            // The tracker item is keyed by slot index and article URL.
            val sectionItemTracker = tracker.articlesContent.at(index, article.url)
            articleView.title = article.title
            // A null subtitle is shown as empty text.
            articleView.subTitle = article.subtitle ?: ""
            articleView.imageLoader = imageLoader.from(article.eyecatch, imageSizePx)
            articleView.isPr = article.isPR
            articleView.setOnClickListener(
                sectionItemTracker.sectionItem.onClick {
                    // The URL opens only when showLoginRequestDialog returns false.
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        val url = article.url
                        URIHandler.handle(url).openAction().execute(activity)
                    }
                }
            )
        }
        // Articles report an empty URL and run this each time the binding block runs.
        onDisplayContent("articles", "")
    }
}

@Composable
private fun PhotoDetailBannerContentSection(
    content: GetPhotoDetailScreen.BannerContent,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker,
    onDisplayContent: (String, String) -> Unit
) {
    val imageLoader = LocalContext.current.imageLoader
    DataBindingView(
        inflate = PhotoDetailBannerContentBinding::inflate
    ) {
        setHeaderTitle(content.headerTitle)
        // Banner width is the first value of getScreenSize minus this margin on both sides, e.g.
        // 1080 - 2 × 120 = 840 px.
        val margin = UnitUtils.convertDpToPx(40.0f, activity)
        val fullWidth = (DeviceUtils.getScreenSize(activity)[0] - margin * 2).toInt()
        image.setImage(imageLoader.from(content.image, fullWidth))
        setOnClick(
            tracker.bannerContentButton.onClick {
                if (!EventUtils.showLoginRequestDialog(activity)) {
                    URIHandler.handle(content.url).openAction().execute(activity)
                }
            }
        )
        // Unlike articles, the banner passes its target URL to the callback.
        onDisplayContent("banner", content.url)
    }
}

/**
 * Routes Banner and Articles content to their sections. The when has no else branch.
 */
@Composable
internal fun PhotoDetailContentSection(
    content: GetPhotoDetailScreen.Content,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker,
    onDisplayContent: (String, String) -> Unit
) {
    when (content) {
        is GetPhotoDetailScreen.Content.Banner -> {
            PhotoDetailBannerContentSection(
                content = content.value,
                activity = activity,
                tracker = tracker,
                onDisplayContent = onDisplayContent
            )
        }
        is GetPhotoDetailScreen.Content.Articles -> {
            PhotoDetailArticleContentSection(
                content = content.value,
                activity = activity,
                tracker = tracker,
                onDisplayContent = onDisplayContent
            )
        }
    }
}
