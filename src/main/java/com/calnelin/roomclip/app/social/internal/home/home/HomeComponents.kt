/*
 * Compose building blocks for a home feed: a titled carousel of medium product cards, a tappable
 * campaign banner image, a lazily built row of topic tiles with captions, and a titled row of
 * recommended item cards. None of them keep state of their own. Each draws what the caller passes
 * in and sends taps back through callbacks, usually with the tapped item so the caller knows which
 * one it was. The horizontal lists pass a computed item width into their content lambdas, and
 * every card is sized to that width.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.HorizontalProductCard
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.HorizontalItemSize
import com.calnelin.roomclip.common.ui.HorizontalList
import com.calnelin.roomclip.common.ui.LazyHorizontalList
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * Draws a sub-header above a horizontal row of medium product cards, with each card set to the
 * width the list computes. The header is drawn even when items is empty.
 */
@Composable
fun HorizontalMediumItems(
    title: String,
    items: List<HorizontalProductCard.MediumCardInfo>,
    onClick: (HorizontalProductCard.MediumCardInfo) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RcSubHeader(
            title = title,
        )
        HorizontalList(
            itemSize = HorizontalItemSize.ItemMedium,
            spacing = 16.dp,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
            ),
            modifier = Modifier.fillMaxWidth(),
        ) { itemWidth ->
            items.forEach {
                // The card's callback hands over its MediumCardInfo, which is passed on unchanged
                // so the caller can tell which card was tapped.
                HorizontalProductCard.MediumCard(
                    modifier = Modifier.width(itemWidth),
                    itemInfo = it,
                    onClick = { itemInfo -> onClick(itemInfo) },
                )
            }
        }
    }
}


/**
 * Shows the campaign image as a full-width 3:2 banner, since aspectRatio 1.5 is width over height:
 * a 300dp-wide area gets 200dp of height. A null info is passed straight to RcAsyncImage.
 */
@Composable
fun PhotoPostCampaignStampCard(info: ImageLoadInfo?, onClick: () -> Unit) {
    // Padding comes before aspectRatio, so the ratio is applied to the area left inside the 16dp
    // side and top padding rather than to the full width.
    val modifier = Modifier.fillMaxWidth()
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .aspectRatio(1.5f)
        .clip(RoundedCornerShape(8.dp))
        .border(1.dp, RcColor.base02, RoundedCornerShape(8.dp))
        .clickable(onClick = { onClick() })
    // ContentScale.Fit keeps the whole image inside the frame, which can leave empty bands when
    // the image is not 3:2.
    RcAsyncImage(
        info = info,
        description = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/**
 * Lazy horizontal row of topic tiles. When items is null the list is still composed but gets no
 * entries, so the row stays empty.
 */
@Composable
internal fun PopularTopicsRow(
    modifier: Modifier = Modifier,
    items: List<ViewImagesHorizontalData>?,
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, end = 16.dp),
    spacing: Dp = 8.dp,
) {
    // Tile height comes from the width the list hands in, as width * 4 / 3, so a 120dp-wide tile
    // is 160dp tall.
    LazyHorizontalList(
        modifier = modifier,
        itemSize = HorizontalItemSize.Medium,
        spacing = spacing,
        contentPadding = contentPadding
    ) { imageWidth ->
        // Topic images are 3:4 (width:height)
        val imageHeight = Dp(imageWidth.value * 4 / 3)
        if (items != null) {
            // This is the LazyListScope items extension, so tiles are composed as they scroll into
            // view rather than all at once.
            items(items) { data ->
                Box(
                    modifier = Modifier
                        .width(imageWidth)
                        .height(imageHeight)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = { data.onClick() }),
                ) {
                    // Crop fills the whole tile and trims any image edges that do not match the
                    // tile's shape. The caption text also serves as the image description.
                    RcAsyncImage(
                        info = data.image,
                        description = data.text,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Only tiles that have text get the dark overlay and caption; tiles without
                    // text show the plain image.
                    if (data.text != null) {
                        // The vertical gradient runs from transparent at the top to RcColor.dim at
                        // the bottom, which darkens the area behind the caption.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(listOf(Color.Transparent, RcColor.dim)))
                                .align(Alignment.BottomCenter)
                        ) {
                            // The caption is centred at the bottom inside 8dp padding and is cut
                            // off with an ellipsis after two lines.
                            Text(
                                text = data.text,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                                color = RcColor.base00,
                                style = RcTypography.small,
                                textAlign = TextAlign.Center,
                                softWrap = true,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One recommendation card: a padded row with a 64dp thumbnail beside the name, price and optional
 * point text, followed by a strip of supplementary images.
 */
@Composable
private fun RecommendItemCard(
    modifier: Modifier = Modifier,
    name: String,
    price: String,
    point: String?,
    image: Image?,
    images: List<RecommendItem.SupplementaryImage>,
    onClick: () -> Unit
) {
    // The caller's modifier (the list's item width) is applied first, so fillMaxWidth fills that
    // width and not the whole screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(RcColor.base00)
            .border(1.dp, RcColor.base03, RoundedCornerShape(8.dp))
            .clickable(onClick = { onClick() })
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
        ) {
            RcAsyncImage(
                info = image,
                description = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp)),
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The name is kept to a single line with an ellipsis, so every card's text block
                // keeps the same height no matter how long the name is.
                Text(
                    text = name,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = RcColor.textBlackPrimary,
                    style = RcTypography.small,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = price,
                    color = RcColor.textBlackPrimary,
                    style = RcTypography.medium,
                    fontWeight = FontWeight.Bold
                )

                // The point line appears only when point is non-null. Its text comes from the
                // POINT_BACK_SHORT_FORMAT string resource, with point as the format argument.
                point?.let {
                    Text(
                        text = stringResource(R.string.POINT_BACK_SHORT_FORMAT, point),
                        color = RcColor.textRedPrimary,
                        style = RcTypography.small,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Supplementary Images
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // There are always three equal-weight slots. getOrNull returns null for missing
            // entries, so a list of one image leaves two slots with null info, and any images
            // after the third are not shown.
            repeat(3) { index ->
                RcAsyncImage(
                    info = images.getOrNull(index)?.image,
                    description = null,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * A section with an optional subtitle and title, then a horizontal row of large recommendation
 * cards. When items is null only the header area is drawn. onClick defaults to doing nothing.
 */
@Composable
fun RecommendItems(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    items: List<RecommendItem>?,
    onClick: (RecommendItem) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // The subtitle sits above the title, and each is skipped when null. The header column
            // keeps its padding even when both are null.
            subtitle?.let {
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = it,
                    color = RcColor.textBlackSecondary,
                    style = RcTypography.small,
                    fontWeight = FontWeight.Bold
                )
            }
            title?.let {
                Text(
                    text = it,
                    color = RcColor.textBlackPrimary,
                    style = RcTypography.medium,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // No modifier is passed here, so this list uses HorizontalList's own default modifier, not
        // the one given to this section.
        HorizontalList(
            itemSize = HorizontalItemSize.Large,
            spacing = 16.dp,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
            ),
        ) { itemWidth ->
            items?.forEach {
                RecommendItemCard(
                    modifier = Modifier.width(itemWidth),
                    name = it.name,
                    price = it.price,
                    point = it.point,
                    image = it.image,
                    images = it.images
                ) {
                    // The card's click lambda takes no parameter, so it here is the RecommendItem
                    // from the forEach, and the whole item is passed to onClick.
                    onClick(it)
                }
            }
        }
    }
}
