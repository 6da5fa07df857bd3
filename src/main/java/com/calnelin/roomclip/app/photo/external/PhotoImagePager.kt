/*
 * Shows a square, swipeable row of photos with tappable badges pinned to each one. An optional
 * header, a badge toggle and a page indicator sit on top of the photos. PhotoImagePager builds the
 * toggle state from the current page's badge list and passes its showBadges value to every page.
 * Each PhotoImage draws its photo and, once the photo has loaded, passes that page's badges to
 * PhotoItemBadges. Taps leave through the callbacks: a photo tap sends its load info, and a badge
 * tap sends the badge's position in its page's list along with its id.
 */
package com.calnelin.roomclip.app.photo.external

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemBadge
import com.calnelin.roomclip.app.item.external.ItemBadgeType
import com.calnelin.roomclip.app.photo.internal.photoimage.ItemBadgeToggleButton
import com.calnelin.roomclip.app.photo.internal.photoimage.PhotoPageIndicator
import com.calnelin.roomclip.app.photo.internal.photoimage.rememberItemBadgeToggleButtonState
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.QuestionId
import coil3.compose.AsyncImagePainter

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotoImagePager(
    images: List<PhotoImageState>,
    pagerState: PagerState,
    onClickImage: (ImageLoadInfo) -> Unit,
    onOpenItemDetail: (itemIndex: Int, itemId: ItemId) -> Unit,
    onOpenQuestion: (questionIndex: Int, questionId: QuestionId) -> Unit,
    addOnClickToggleButton: (Boolean) -> Unit,
    header: (@Composable () -> Unit)? = null,
) {
    // The toggle state is built from the badges of the page currently shown. The pager's page
    // count must not exceed images.size, because currentPage and each page index read images
    // directly. When this state is null, no toggle is drawn and every page gets a null showBadges,
    // so no badges appear anywhere.
    val itemBadgeStates = rememberItemBadgeToggleButtonState(
        images[pagerState.currentPage].itemBadgeStates
    )

    Box {
        // Overscroll is turned off only for the pages; the header, toggle and indicator
        // outside this block keep the surrounding value.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // aspectRatio(1f) makes every page square, with its height taken from the available
            // width.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.aspectRatio(1f)
            ) { index ->
                PhotoImage(
                    state = images[index],
                    contentDescription = stringResource(
                        R.string.CD_PHOTO_DETAIL_IMAGE_N,
                        index + 1
                    ),
                    showBadges = itemBadgeStates?.showBadges,
                    modifier = Modifier.fillMaxWidth(),
                    onClickImage = onClickImage,
                    onOpenItemDetail = onOpenItemDetail,
                    onOpenQuestion = onOpenQuestion
                )
            }
        }

        // The header and toggle are stacked in the bottom-right corner, header first, so the
        // toggle sits below it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
        ) {
            header?.invoke()
            if (itemBadgeStates != null) {
                ItemBadgeToggleButton(
                    state = itemBadgeStates,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.End),
                    onValueChange = addOnClickToggleButton
                )
            }
        }

        // A page indicator is shown only when there is more than one photo, so a single photo
        // appears without one.
        if (images.size >= 2) {
            PhotoPageIndicator(
                count = images.size,
                selectedIndex = pagerState.currentPage,
                modifier = Modifier.align(alignment = Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Draws one page's photo and overlays its badges once the photo has loaded and a toggle state
 * exists.
 */
@Composable
private fun PhotoImage(
    state: PhotoImageState,
    contentDescription: String,
    showBadges: Boolean?,
    modifier: Modifier,
    onClickImage: (ImageLoadInfo) -> Unit,
    onOpenItemDetail: (itemIndex: Int, itemId: ItemId) -> Unit,
    onOpenQuestion: (questionIndex: Int, questionId: QuestionId) -> Unit,
) {
    val imageRequestInfo = state.image
    // Each page keeps its own flag, so badges show only on pages whose image has reached the
    // AsyncImagePainter.State.Success state.
    val isShowItemBadge = remember {
        mutableStateOf(false)
    }
    Box {
        // onState runs on every painter state change. A loading or error state sets the flag back
        // to false, which hides the badges until the image loads again.
        RcAsyncImage(
            info = imageRequestInfo,
            description = contentDescription,
            modifier = modifier.clickable { onClickImage(imageRequestInfo) },
            onState = {
                isShowItemBadge.value = it is AsyncImagePainter.State.Success
            },
        )

        // A showBadges value of false still composes the badges, but with visible set to false, so
        // the toggle controls visibility rather than whether badges exist.
        if (isShowItemBadge.value && showBadges != null) {
            PhotoItemBadges(
                badgeStates = state.itemBadgeStates,
                showBadges = showBadges,
                onOpenItemDetail = onOpenItemDetail,
                onOpenQuestion = onOpenQuestion
            )
        }
    }
}

@Composable
private fun PhotoItemBadges(
    badgeStates: List<ItemBadgeState>,
    showBadges: Boolean,
    onOpenItemDetail: (itemIndex: Int, itemId: ItemId) -> Unit,
    onOpenQuestion: (questionIndex: Int, questionId: QuestionId) -> Unit,
) {
    // The index is the badge's position in the whole mixed list, not within its type. For example,
    // in [Item, Question, Item], the question reports index 1 and the second item reports index 2.
    badgeStates.forEachIndexed { index, itemBadgeState ->
        when (itemBadgeState) {
            is ItemBadgeState.Item -> {
                ItemBadge(
                    coordinate = itemBadgeState.coordinate,
                    type = ItemBadgeType.Item,
                    visible = showBadges,
                    onClick = { onOpenItemDetail(index, itemBadgeState.itemId) }
                )
            }
            is ItemBadgeState.Question -> {
                ItemBadge(
                    coordinate = itemBadgeState.coordinate,
                    type = ItemBadgeType.Question,
                    visible = showBadges,
                    onClick = { onOpenQuestion(index, itemBadgeState.questionId) }
                )
            }
        }
    }
}
