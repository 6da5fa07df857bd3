/*
 * Composables for a shopping home screen: a bordered banner image, a section header, horizontal
 * rows of product cards in two sizes, and a bordered category tile. None of them hold state. Every
 * tap goes out through the click lambdas the caller passes in. HorizontalMediumItems and
 * HorizontalSmallItems both pass their list to the private HorizontalItems with a different size.
 * HorizontalItems lets HorizontalList set each card's width and reports each card tap as the
 * card's position and item id.
 */
package com.calnelin.roomclip.app.item.internal.home

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.HorizontalProductCard
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.HorizontalItemSize
import com.calnelin.roomclip.common.ui.HorizontalList
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.ItemId

/**
 * Draws one full-width image with a 1dp base02 border and 8dp rounded corners, and the whole image
 * takes the tap. The clip comes after the border and before clickable, so the press feedback is
 * cut to the same rounded shape.
 */
@Composable
internal fun Banner(
    modifier: Modifier = Modifier,
    info: ImageLoadInfo?,
    onClick: () -> Unit,
) {
    // The caller's modifier sits on the wrapping Box, not on the image, so sizing or padding
    // passed in applies around the bordered image.
    Box(
        modifier = modifier,
    ) {
        RcAsyncImage(
            info = info,
            description = "",
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = RcColor.base02,
                    shape = RoundedCornerShape(8.dp),
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick),
        )
    }
}

/**
 * Header for a home section. Only the title is required, and each other part is drawn only when
 * its argument is non-null. The column adds 24dp above and 16dp below, and the inner parts add
 * their own 16dp side padding.
 */
@Composable
internal fun ContentHeader(
    title: String,
    info: ImageLoadInfo? = null,
    caption: String? = null,
    subtitle: String? = null,
    onMoreClick: (() -> Unit)? = null,
    onImageClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a caption, an extra secondary-colour line is drawn above the title row, indented
        // 16dp to line up with the row's padding.
        if (caption != null) {
            Text(
                text = caption,
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                color = RcColor.textBlackSecondary,
                style = RcTypography.medium,
                fontWeight = FontWeight.Medium,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is drawn whenever info is present, even without onImageClick. In that case
            // it is still clickable, but the safe call makes a tap do nothing.
            if (info != null) {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp),
                ) {
                    // The corner radius equals the 36dp width, so the image comes out as a circle
                    // when it is square.
                    RcAsyncImage(
                        info = info,
                        description = title,
                        modifier = Modifier
                            .width(36.dp)
                            .clip(RoundedCornerShape(36.dp))
                            .clickable(
                                onClick = {
                                    onImageClick?.invoke()
                                },
                            ),
                    )
                }
            }
            // weight(1f) gives the title column all the width left after the image and the link. A
            // long title or subtitle then ellipsizes on one line instead of pushing the link out
            // of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = title,
                    style = RcTypography.medium,
                    color = RcColor.textBlackPrimary,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = RcTypography.small,
                        color = RcColor.textBlackSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The "see more" link appears only when a callback is given. SpaceBetween keeps it at
            // the end of the row.
            if (onMoreClick != null) {
                Text(
                    text = stringResource(id = R.string.SHOPPING_HOME_SEE_MORE_BUTTON),
                    modifier = Modifier
                        .clickable { onMoreClick.invoke() },
                    color = RcColor.textRedPrimary,
                    textAlign = TextAlign.End,
                    style = RcTypography.medium,
                )
            }
        }
    }
}

/**
 * Shared body of both product rows. The gap between cards is 8dp for ItemSmall and 16dp for any
 * other size, and the row always gets 16dp start/end content padding and 24dp bottom padding.
 */
@Composable
private fun HorizontalItems(
    list: List<HorizontalProductCard.MediumCardInfo>,
    size: HorizontalItemSize,
    onItemClick: (Int, ItemId) -> Unit,
) {
    val verticalPadding = 24.dp
    val horizontalPadding = 16.dp
    val space = if (size == HorizontalItemSize.ItemSmall) 8.dp else 16.dp

    // HorizontalList passes a width to the content lambda, and each card is fixed to that width. A
    // tap calls onItemClick with the card's own position and itemId, not its index in the list.
    HorizontalList(
        size,
        space,
        PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding,
        ),
        Modifier
            .fillMaxWidth()
            .padding(
                bottom = verticalPadding,
            ),
    ) { itemWidth ->
        list.forEach { info ->
            HorizontalProductCard.MediumCard(
                modifier = Modifier.width(itemWidth),
                itemInfo = info,
                onClick = { onItemClick(info.position, info.itemId) },
            )
        }
    }
}

/**
 * Product row at ItemMedium size, so cards are 16dp apart.
 */
@Composable
internal fun HorizontalMediumItems(
    items: List<HorizontalProductCard.MediumCardInfo>,
    onItemClick: (Int, ItemId) -> Unit,
) {
    HorizontalItems(items, HorizontalItemSize.ItemMedium, onItemClick)
}

/**
 * Product row at ItemSmall size, so cards are 8dp apart.
 */
@Composable
internal fun HorizontalSmallItems(
    items: List<HorizontalProductCard.MediumCardInfo>,
    onItemClick: (Int, ItemId) -> Unit,
) {
    HorizontalItems(items, HorizontalItemSize.ItemSmall, onItemClick)
}

/**
 * Category tile with a 40dp image and up to two lines of title. The border, clip and clickable go
 * on the outer Box, so the whole tile, padding included, takes the tap with rounded feedback.
 */
@Composable
internal fun ProductCategoryCard(
    modifier: Modifier = Modifier,
    info: ImageLoadInfo?,
    title: String,
    onClick: () -> Unit,
) {
    val imageSize = 40.dp
    val innerSpacing = 8.dp
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = RcColor.base02,
                shape = RoundedCornerShape(8.dp),
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
    ) {
        // The 8dp inner padding keeps the image and text clear of the border.
        Row(
            modifier = Modifier
                .padding(innerSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // aspectRatio(1f) sets the height to the 40dp width, so the image is always a 40dp
            // square.
            RcAsyncImage(
                info = info,
                description = title,
                modifier = Modifier
                    .width(imageSize)
                    .aspectRatio(1f),
            )
            // The title is capped at two lines and then ellipsized, and 8dp start padding
            // separates it from the image.
            Text(
                text = title,
                color = RcColor.textBlackPrimary,
                style = RcTypography.small,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}
