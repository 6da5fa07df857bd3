/*
 * Lays out items in a horizontally scrolling row, either all at once with a Row or lazily with a
 * LazyRow. Both wrap the row in BoxWithConstraints so horizontalItemWidth can read the available
 * maxWidth. The computed width is handed to the caller's contents, which must apply it to each
 * item itself.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.floor

@Composable
fun HorizontalList(
    itemSize: HorizontalItemSize,
    spacing: Dp,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    contents: @Composable (itemWidth: Dp) -> Unit
) {
    BoxWithConstraints(modifier) {
        val itemWidth = horizontalItemWidth(itemSize, spacing, contentPadding)
        // Padding comes after horizontalScroll, so it sits inside the scrolled content and scrolls
        // away with the items.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            contents(itemWidth)
        }
    }
}

@Composable
fun LazyHorizontalList(
    itemSize: HorizontalItemSize,
    spacing: Dp,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    contents: LazyListScope.(itemWidth: Dp) -> Unit
) {
    BoxWithConstraints(modifier) {
        val itemWidth = horizontalItemWidth(itemSize, spacing, contentPadding)
        LazyRow(
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            contents(itemWidth)
        }
    }
}

/**
 * Divides the width, less start padding and gaps, by a possibly fractional item count, so a partly
 * visible item can show at the edge.
 */
private fun BoxWithConstraintsScope.horizontalItemWidth(itemSize: HorizontalItemSize, spacing: Dp, contentPadding: PaddingValues): Dp {

    // The direction is fixed to left-to-right, so the left inset is subtracted in every locale;
    // end padding is not subtracted.
    val start = contentPadding.calculateStartPadding(LayoutDirection.Ltr)

    // Each whole visible item is followed by one gap, e.g. 2.5 items gives 2 gaps.
    val itemsInScreen = floor(itemSize.numberOfItemsInScreen).toInt()
    // For example, maxWidth 360, start 16, spacing 8 and 2.5 items give (360 - 16 - 16) / 2.5 =
    // 131.2dp.
    return ((maxWidth - start - spacing * (itemsInScreen)).value / itemSize.numberOfItemsInScreen).dp
}
