/*
 * Shows a titled, horizontally scrolling strip of article cards, with one card for each element of
 * articles, in list order. HorizontalArticlesList puts an RcSubHeader above a HorizontalList and
 * places one HorizontalArticleCard for each item, each at the width HorizontalList chooses for the
 * Large size. Each card's click passes its own HorizontalArticleCardInfo to the one onClick given
 * to the list. An empty list still shows the header.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.HorizontalItemSize
import com.calnelin.roomclip.common.ui.HorizontalList
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
private fun HorizontalArticleCard(
    modifier: Modifier = Modifier,
    info: HorizontalArticleCardInfo,
    onClick: (HorizontalArticleCardInfo) -> Unit
) {
    // Padding comes before clickable in the chain, so the 16dp gap below the card lies outside the
    // tappable area.
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .clickable { onClick(info) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed aspect ratio sets the image height from the card width the list passes in, and
        // Crop fills that box, trimming whatever overflows.
        RcAsyncImage(
            info = info.image,
            description = null,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .aspectRatio(1.9047619f),
            contentScale = ContentScale.Crop
        )
        Text(
            text = info.typeText,
            modifier = Modifier.padding(bottom = 8.dp),
            style = RcTypography.small,
            color = RcColor.textBlackSecondary,
        )
        // The title stops at three lines, and any further text is clipped because no overflow
        // style is set.
        Text(
            text = info.title,
            modifier = Modifier.padding(bottom = 8.dp),
            style = RcTypography.medium,
            color = RcColor.textBlackPrimary,
            maxLines = 3,
        )
    }
}

@Composable
fun HorizontalArticlesList(
    modifier: Modifier = Modifier,
    title: String,
    articles: List<HorizontalArticleCardInfo>,
    onClick: (HorizontalArticleCardInfo) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RcSubHeader(title = title)
        // Cards sit side by side with 16dp gaps and 16dp of padding at both ends of the strip.
        HorizontalList(
            itemSize = HorizontalItemSize.Large,
            contentPadding = PaddingValues(horizontal = 16.dp),
            spacing = 16.dp
        ) { itemWidth ->
            articles.forEach {
                // Every card is sized to the itemWidth passed to this lambda, so all cards in the
                // strip have the same width.
                HorizontalArticleCard(
                    modifier = Modifier.width(itemWidth),
                    info = it,
                    onClick = onClick
                )
            }
        }
    }
}
