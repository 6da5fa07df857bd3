/*
 * Builds the point-acquire sheet as a single LazyColumn. itemSection adds each of the two sections
 * as a header item followed by either rows of three images or the empty message. Clicks report the
 * item's index within its own list together with its id. The list state is also watched so the
 * host sheet knows when dragging should move the sheet rather than scroll the list.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.ItemId

/**
 * The review targets, then the photo targets (three images a row, an empty message when there are
 * none), then the search button. The sheet may be dragged only while the list is at its top.
 */
@Composable
internal fun PointAcquireItemsBottomSheetCompose(
    photoTitle: String?,
    photoSupplementaryText: String?,
    reviewTitle: String?,
    reviewSupplementaryText: String?,
    reviewItems: List<PointAcquireItem>,
    photoItems: List<PointAcquireItem>,
    onReviewItemClick: (Int, ItemId) -> Unit,
    onPhotoItemClick: (Int, ItemId) -> Unit,
    onSearchClick: () -> Unit,
    setDraggable: (Boolean) -> Unit,
) {
    // This one state is shared by the LazyColumn and the effect below, so the effect sees the real
    // scroll position.
    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        // snapshotFlow emits each time canScrollBackward changes. At the top it is false, so
        // setDraggable(true) is called; once the list is scrolled down, dragging is turned off so
        // the gesture scrolls the list. The effect is keyed on listState, so the collector starts
        // once and lasts as long as this composable.
        snapshotFlow { listState.canScrollBackward }.collect { setDraggable(!it) }
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // The review section comes first, so its header and rows always come before the photo
        // section's.
        itemSection(reviewTitle, reviewSupplementaryText, reviewItems, onReviewItemClick, noReviewItemMessage)
        itemSection(photoTitle, photoSupplementaryText, photoItems, onPhotoItemClick, noPhotoItemMessage)
        item {
            RcOutlinedButton(
                text = stringResource(R.string.SEARCH),
                onClick = onSearchClick,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
    }
}

/**
 * Runs inside the LazyColumn builder, so each call appends its items in order after the ones
 * already added.
 */
private fun LazyListScope.itemSection(
    title: String?,
    supplementaryText: String?,
    items: List<PointAcquireItem>,
    onItemClick: (Int, ItemId) -> Unit,
    emptyMessage: @Composable LazyItemScope.() -> Unit,
) {
    // The title and the supplementary text share one lazy item. When both are null the item is
    // still added, with nothing in it.
    item {
        title?.let {
            Text(it, Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp), color = RcColor.textBlackPrimary, style = RcTypography.medium)
        }
        supplementaryText?.let {
            Text(it, Modifier.padding(horizontal = 16.dp), color = RcColor.textBlackSecondary, style = RcTypography.small)
        }
    }
    // For an empty list only the message item is added, and the return skips the rows.
    if (items.isEmpty()) {
        item(content = emptyMessage)
        return
    }
    // Indexing before chunking keeps each index relative to the whole list. Seven items give the
    // rows [0, 1, 2], [3, 4, 5] and [6], and tapping the last image reports 6.
    items(items.withIndex().chunked(3)) { row ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for ((index, item) in row) {
                RcAsyncImage(
                    item.image,
                    null,
                    modifier = Modifier.weight(1f).aspectRatio(1f).clickable { onItemClick(index, item.itemId) },
                )
            }
            // Short rows are padded with empty weighted boxes. A row of one image gets two, so
            // that image keeps a third of the width, the same size as in full rows.
            repeat(3 - row.size) { Box(Modifier.weight(1f)) }
        }
    }
}
