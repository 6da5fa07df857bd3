/*
 * Shows the review list for an item inside a scaffold whose top bar has a title and a back button.
 * The body stays behind LoadingBox until the initial load yields an ItemDetailReviewsState, then
 * lays the reviews out in a lazy column. Report and photo taps first send a log through the
 * state's tracker, then hand the id to the caller; user-page taps go straight to the caller
 * without any log.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.add

/**
 * The caller supplies the loaded state and all navigation callbacks; doFinish is wired only to the
 * top bar's back button, and the three id callbacks are each passed down to every review row.
 */
@Composable
internal fun ItemDetailReviewsScreen(
    initialLoad: InitialLoad<ItemDetailReviewsState>,
    onPostReport: (ItemReviewId) -> Unit,
    onOpenUserPage: (UserId) -> Unit,
    onOpenPhotoDetail: (PhotoId) -> Unit,
    doFinish: () -> Unit,
) = RcScaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
        RcTopAppBar(
            title = { Text(text = "レビュー一覧") },
            navigationIcon = { RcTopAppBar.GoBackButton(onClick = doFinish) }
        )
    }
) { innerPadding ->
    LoadingBox(
        initialLoad,
        modifier = Modifier.fillMaxSize(),
    ) { reviewState ->
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .padding(innerPadding),
            contentPadding = innerPadding.add(16.dp, 16.dp, 16.dp, 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // When reviews is null, the column gets no items and shows only its padding. Each
            // row's tracker entry is picked by that review's index and reviewId, and sendLog runs
            // before the caller's callback.
            reviewState.reviews?.let { reviews ->
                items(reviews) { review ->
                    ReviewItemComponent(
                        modifier = Modifier,
                        state = review,
                        onPostReport = { reviewId ->
                            reviewState.tracker.reviews
                                .at(review.index, review.reviewId)
                                .reportButton
                                .sendLog(null)
                            onPostReport(reviewId)
                        },
                        onOpenUserPage = onOpenUserPage,
                        onOpenPhotoDetail = { photoId ->
                            reviewState.tracker.reviews
                                .at(review.index, review.reviewId)
                                .photoButton
                                .sendLog(null)
                            onOpenPhotoDetail(photoId)
                        }
                    )
                }
            }
        }
    }
}
