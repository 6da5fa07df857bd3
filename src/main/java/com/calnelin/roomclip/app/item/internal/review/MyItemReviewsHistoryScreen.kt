/*
 * Shows the signed-in user's item review history as a list of review cards, with a centered button
 * that opens a bottom sheet for choosing an item to review. MyItemReviewHistoryScreen holds
 * whether the sheet is open and hands the loaded state and callbacks to a private scaffold that
 * draws the top bar, button and list. The list and the sheet both read from the same InitialLoad:
 * the list through LoadingBox, and the sheet through valueOfInitialLoad, which is null until
 * loading finishes. Deleting a review sends a tracking log before calling the delete callback.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcFabPosition
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.nestedItemsIndexed
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.tracking.MyItemReviewsHistoryPageTracker
import com.calnelin.roomclip.infrastructure.android.add

/**
 * Draws the layout without keeping any state of its own; every user action is passed up through
 * its callback parameters.
 */
@Composable
private fun MyItemReviewHistoryScaffold(
    load: InitialLoad<MyItemReviewHistoryState>,
    onFinish: () -> Unit,
    onPostClick: () -> Unit,
    onDelete: (ItemReviewId) -> Unit,
    tracker: MyItemReviewsHistoryPageTracker,
    onItemClick: (ItemId) -> Unit,
) {
    // The screen width in dp is passed to nestedItemsIndexed as the width for its single column.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RcTopAppBar(
                title = { Text(stringResource(R.string.ITEM_REVIEW_HISTORY_TITLE)) },
                navigationIcon = { RcTopAppBar.GoBackButton(onFinish) },
            )
        },
        floatingActionButton = { PostReviewButton { onPostClick() } },
        floatingActionButtonPosition = RcFabPosition.Center,
        content = { padding ->
            LoadingBox(
                initialLoad = load,
                modifier = Modifier.fillMaxSize()
            ) { state ->
                if (state.reviews.reviews != null) {
                    // The scaffold padding is applied to the list as a modifier and again as
                    // content padding with 24dp added on top.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().padding(padding),
                        contentPadding = padding.add(top = 24.dp),
                    ) {
                        // Each review's delete log is sent with its position in the list.
                        nestedItemsIndexed(
                            columns = 1,
                            width = screenWidth,
                            items = state.reviews.reviews!!,
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                            verticalSpacing = 16.dp,
                        ) { idx, review ->
                            ReviewItemSheet(
                                image = review.itemImage,
                                rating = review.rating,
                                title = review.title,
                                subtitle = review.content,
                                helpfulCount = review.helpfulCount,
                                onItemClick = { onItemClick(review.itemId) },
                                onDelete = {
                                    tracker.reviews.at(
                                        rank = idx,
                                        itemReviewId = review.reviewId,
                                    ).deleteButton.sendLog(null)
                                    onDelete(review.reviewId)
                                }
                            )
                        }

                        // Puts 80dp of space after the last review card, in the list area where
                        // the centered floating button is drawn.
                        item { Spacer(modifier = Modifier.height(80.dp)) }
                    }
                } else {
                    // This branch runs only when the review list is null; an empty but non-null
                    // list goes to the LazyColumn branch and shows just the trailing spacer.
                    NoReviewItem(stringResource(R.string.ITEM_REVIEW_NO_REVIEW_ITEM))
                }
            }
        }
    )
}

/**
 * Public entry point that adds bottom-sheet handling on top of the scaffold and passes delete and
 * item clicks through to the caller unchanged.
 */
@Composable
fun MyItemReviewHistoryScreen(
    initialLoad: InitialLoad<MyItemReviewHistoryState>,
    onFinish: () -> Unit,
    showPostForm: (ItemId) -> Unit,
    doDelete: (ItemReviewId) -> Unit,
    onItemClick: (ItemId) -> Unit,
    tracker: MyItemReviewsHistoryPageTracker,
) {
    // Remembered across recompositions; the post button sets it to true and dismissing the sheet
    // sets it back to false.
    var showSheet by remember { mutableStateOf(false) }

    MyItemReviewHistoryScaffold(
        load = initialLoad,
        onFinish = onFinish,
        onPostClick = { showSheet = true },
        onDelete = { reviewId -> doDelete(reviewId) },
        tracker = tracker,
        onItemClick = { itemId -> onItemClick(itemId) },
    )

    if (showSheet) {
        // The sheet gets reviewedItems as myItems and notReviewedItems as likedItems; both are
        // null if the sheet is opened before the initial load has a value.
        ReviewItemsBottomSheet(
            myItems = initialLoad.valueOfInitialLoad?.reviewedItems,
            likedItems = initialLoad.valueOfInitialLoad?.notReviewedItems,
            showPostForm = showPostForm,
            onDismissRequest = { showSheet = false }
        )
    }
}
