package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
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
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcFabPosition
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.SubHeaderRightButton
import com.calnelin.roomclip.common.ui.nestedItems
import com.calnelin.roomclip.generated.api.GetMyItemReviewsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.tracking.MyItemReviewsPageTracker

@Composable
fun MyItemReviewsScreen(
    initialLoad: InitialLoad<MyItemReviewsState>,
    onFinish: () -> Unit,
    showPostForm: (ItemId) -> Unit,
    showMoreReviews: () -> Unit,
    doDelete: (ItemReviewId) -> Unit,
    onItemClick: (ItemId) -> Unit,
    tracker: MyItemReviewsPageTracker,
) {
    var showReviewSheet by remember { mutableStateOf(false) }
    MyItemReviewsScaffold(
        load = initialLoad,
        onPostReview = { showReviewSheet = true },
        showMoreReviews = showMoreReviews,
        onReviewClick = showPostForm,
        doDelete = { reviewId -> doDelete(reviewId) },
        onFinish = onFinish,
        onItemClick = onItemClick,
        tracker = tracker,
    )
    if (showReviewSheet) {
        ReviewItemsBottomSheet(
            myItems = initialLoad.valueOfInitialLoad?.reviewedItems,
            likedItems = initialLoad.valueOfInitialLoad?.notReviewedItems,
            showPostForm = showPostForm,
            onDismissRequest = { showReviewSheet = false },
        )
    }
}

@Composable
private fun MyItemReviewsScaffold(
    load: InitialLoad<MyItemReviewsState>,
    onPostReview: () -> Unit,
    showMoreReviews: () -> Unit,
    onReviewClick: (ItemId) -> Unit,
    doDelete: (ItemReviewId) -> Unit,
    onFinish: () -> Unit,
    onItemClick: (ItemId) -> Unit,
    tracker: MyItemReviewsPageTracker,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { RcTopAppBar(title = { Text(stringResource(id = R.string.ItemReview_Label_PageTitle)) }, navigationIcon = { RcTopAppBar.GoBackButton(onFinish) }) },
        floatingActionButton = { PostReviewButton(onClick = { onPostReview() }) }, // FAB
        floatingActionButtonPosition = RcFabPosition.Center, // FABの位置
    ) { innerPadding ->
        com.calnelin.roomclip.common.ui.LoadingBox(
            initialLoad = load,
            modifier = Modifier.fillMaxSize(),
        ) { state ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth().consumeWindowInsets(innerPadding),
                contentPadding = innerPadding,
            ) {
                item {
                    RcSubHeader(
                        title = stringResource(id = R.string.ITEM_REVIEW_SUB_REVIEWS),
                        button = if (state.reviews.hasMoreReviews) {
                            SubHeaderRightButton(
                                text = stringResource(id = R.string.VIEW_MORE),
                                onClick = { showMoreReviews() },
                            )
                        } else {
                            null
                        },
                    )
                }
                state.reviews.reviews.let { reviews ->
                    if (reviews == null) {
                        item(content = noReviewedItem)
                    } else {
                        nestedItems(
                            1,
                            screenWidth,
                            reviews,
                            PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                            16.dp,
                        ) { review ->
                            ReviewItemSheet(
                                image = review.itemImage,
                                rating = review.rating,
                                title = review.title,
                                subtitle = review.content,
                                helpfulCount = review.helpfulCount,
                                onItemClick = { onItemClick(review.itemId) },
                                onDelete = {
                                    tracker.reviews.at(reviews.indexOf(review), review.reviewId).deleteButton.sendLog(null)
                                    doDelete(review.reviewId)
                                },
                            )
                        }
                    }
                }

                item {
                    RcSubHeader(
                        title = stringResource(id = R.string.ITEM_REVIEW_SUB_NOT_REVIEWS),
                        button = null,
                    )
                }
                state.reviews.notReviewedItems.let { items ->
                    if (items == null) {
                        item(content = noEligibleItem)
                    } else {
                        nestedItems(
                            3,
                            screenWidth,
                            items,
                            PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                            24.dp,
                        ) { item: GetMyItemReviewsScreen.ItemInfo ->
                            RcAsyncImage(
                                item.itemImage,
                                null,
                                Modifier.clickable {
                                    onReviewClick(item.itemId)
                                },
                            )
                        }
                    }
                }

                item {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}
