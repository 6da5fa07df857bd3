/*
 * Hosts a Compose ad page inside a classic Android view so it can sit among pager pages. create
 * fills three snapshot-state fields on a fresh view: key, content and onClick. Content() reads
 * them, so assigning any of them recomposes the view. An Article is drawn by
 * InsertAdArticleScreen, and a null content by EmptyScreen. Taps on the eyecatch and on the link
 * button both report the article URL to onClick, tagged with a ClickViewType so the caller can
 * tell them apart.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.insertad

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds.Content
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.RcUserIcon
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds

internal class InsertAdView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Sent as the first argument to onClick to say which element was tapped.
     */
    enum class ClickViewType {
        Eyecatch,
        Button,
    }

    /**
     * Public and observable. create sets it to the article URL from getKey.
     */
    var key: String? by mutableStateOf(null)

    private var content: Content? by mutableStateOf(null)
    /**
     * Only create assigns this. While it is null, taps do nothing.
     */
    private var onClick: ((ClickViewType, String) -> Unit)? by mutableStateOf(null)

    @Composable
    override fun Content() {
        RcTheme {
            // Content is a delegated property, and those cannot be smart-cast, so it is bound to a
            // local first.
            when (val c = content) {
                is Content.Article -> {
                    val postItem = c.value

                    // remember(this) keeps one lambda per view instance. onClick is read when the
                    // tap happens, not when the lambda is made, so a later value still applies.
                    val onEyecatchClick: (String) -> Unit = remember(this) {
                        { url: String ->
                            onClick?.invoke(ClickViewType.Eyecatch, url)
                        }
                    }

                    val onButtonClick: (String) -> Unit = remember(this) {
                        { url: String ->
                            onClick?.invoke(ClickViewType.Button, url)
                        }
                    }

                    InsertAdArticleScreen(
                        article = postItem,
                        onArticleClick = onEyecatchClick,
                        onLinkButtonClick = onButtonClick,
                    )
                }

                // A view built through the constructor alone keeps content null, so it shows only
                // this placeholder.
                null -> EmptyScreen()
            }
        }
    }

    companion object {
        /**
         * Because this when is an expression it must be exhaustive, so any new Content case must
         * be handled here as well as in Content().
         */
        private fun getKey(content: Content): String = when (content) {
            is Content.Article -> {
                content.value.url
            }
        }

        /**
         * Sets the key first, then the content, then the callback, all on a new view that is not
         * yet shown.
         */
        fun create(
            context: Context,
            content: Content,
            onClick: (ClickViewType, String) -> Unit,
        ) = InsertAdView(context).apply {
            this.key = getKey(content)
            this.content = content
            this.onClick = onClick
        }
    }
}

@Composable
fun EmptyScreen() {
    // Same layout as the article screen, with the default header and an image slot that has no
    // info.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(RcColor.base00)
            .fillMaxSize()
    ) {
        Header()
        // The 1:1 aspect ratio gives the same square footprint as the article eyecatch, so the
        // page size does not jump when content arrives.
        RcAsyncImage(
            info = null,
            description = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        )
    }
}

/**
 * With the defaults (no icon info and no subtitle), the second row shows only the PR badge.
 */
@Composable
private fun Header(info: ImageLoadInfo? = null, title: String = "DecoShare", subtitle: String? = null) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RcUserIcon(
            info,
            null,
            modifier = Modifier
                .size(40.dp),
        )
        // The 3dp top and 5dp bottom padding on the title, plus the badge row below it, fill the
        // height next to the 40dp icon.
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = RcColor.textBlackPrimary,
                style = RcTypography.medium,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = 3.dp, bottom = 5.dp),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrBadge()
                // A null subtitle leaves out the text and its 4dp gap. An empty string would still
                // be drawn.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = RcColor.textBlackSecondary,
                        style = RcTypography.small,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun InsertAdArticleScreen(
    article: GetPhotoDetailPagerInsertAds.Article,
    onArticleClick: (url: String) -> Unit,
    onLinkButtonClick: (url: String) -> Unit,
) {
    // The eyecatch and the button both pass article.url. Only the callback chosen tells them
    // apart.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(RcColor.base00)
            .fillMaxSize(),
    ) {
        Header(article.user.image, article.user.name, article.user.supplementalText)
        // Everything in the Box is drawn in order: image, then gradient, then text. One click
        // target covers all three.
        Box(
            modifier = Modifier.clickable { onArticleClick(article.url) }
        ) {
            RcAsyncImage(
                info = article.eyecatch,
                description = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                background = RcColor.base00,
            )
            // Darkens the lower part of the image so the white text stays readable
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(
                        Brush.verticalGradient(
                            0.58f to Color.Black.copy(alpha = 0f),
                            1.0f to Color.Black.copy(alpha = 0.54f)
                        )
                    )
            )
            // The text sits at the bottom, inside the shaded band. The gradient is clear down to
            // 58% of the height and reaches 54% black at the bottom edge. On a 360dp-wide image,
            // that shade starts about 209dp down.
            Column(
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)
            ) {
                // The subheading is drawn above the title. Its 8dp top padding adds to the
                // Column's 16dp.
                Text(
                    text = article.subheading,
                    color = RcColor.textWhitePrimary,
                    style = RcTypography.small,
                    modifier = Modifier.padding(top = 8.dp),
                )
                Text(
                    text = article.title,
                    color = RcColor.textWhitePrimary,
                    style = RcTypography.medium,
                )
            }
        }

        // fillMaxWidth comes before padding, so the 16dp margin is taken out of the full width
        // rather than added to it.
        RcOutlinedButton(
            text = article.linkButtonText,
            icon = SystemIcons.openInNew,
            onClick = { onLinkButtonClick(article.url) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}

/**
 * includeFontPadding is set to true here on purpose, so the bordered box keeps the font's padding
 * above and below. The 2dp horizontal padding keeps the text off the 1dp rounded border.
 */
@Composable
private fun PrBadge() {
    Text(
        text = stringResource(R.string.PHOTO_DETAIL_PAGER_INSERT_AD_PR),
        color = RcColor.textBlackSecondary,
        fontSize = 10.sp,
        style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
        modifier = Modifier
            .border(1.dp, RcColor.base03, RoundedCornerShape(4.dp))
            .padding(horizontal = 2.dp),
    )
}
