/*
 * Hosts three review pages (my reviews, review history and the review form) in one navigation
 * host, starting at the route taken from state.startPage. Both list pages store the chosen item in
 * state.currentItemId before navigating to the form, and the form reads it back from there, so
 * that shared value is the only thing carrying the item between pages. Deletes and posts are
 * handed to the caller's callbacks together with a completion lambda, which calls doRefreshScreen.
 * Back actions pop the stack and finish the activity when nothing was popped.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.runtime.Composable
import com.calnelin.roomclip.app.system.external.currentPage
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.navigation.RcNavHost
import com.calnelin.roomclip.common.navigation.rcComposable
import com.calnelin.roomclip.common.navigation.rememberRcNavController
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.tracking.ItemReviewFormPageTracker
import com.calnelin.roomclip.generated.tracking.MyItemReviewsHistoryPageTracker
import com.calnelin.roomclip.generated.tracking.MyItemReviewsPageTracker

@Composable
fun ItemReviewNavigation(
    state: ItemReviewNavigationState,
    doRefreshScreen: () -> Unit,
    initialLoadMyItemReview: InitialLoad<MyItemReviewsState>,
    initialLoadMyItemReviewHistory: InitialLoad<MyItemReviewHistoryState>,
    doDeleteReview: (itemReviewId: ItemReviewId, onSuccess: () -> Unit) -> Unit,
    doPutReview: (
        itemId: ItemId,
        rating: Int,
        reviewTitle: String,
        reviewText: String,
        isAnonymous: Boolean,
        onDone: () -> Unit,
    ) -> Unit,
    doActivityFinish: () -> Unit,
    onItemClick: (itemId: ItemId) -> Unit,
) {
    val navHostController = rememberRcNavController()
    // The route string is computed once per composition and used only as the start destination, so
    // changing state.startPage later does not move an already built graph.
    val initialRoute = state.startPage.value()
    RcNavHost(
        navController = navHostController,
        startDestination = initialRoute,
    ) {
        rcComposable(
            route = ItemReviewNavigationState.NavRoute.MyItemReviews.value(),
        ) {
            // Each destination builds its own page tracker and passes it to its screen, so
            // tracking belongs to the page being shown.
            val page = currentPage(::MyItemReviewsPageTracker)
            // In showPostForm, currentItemId must be written before navigate, because the form
            // destination reads it when it composes. On this start page, onFinish always ends the
            // activity and never pops the stack.
            MyItemReviewsScreen(
                initialLoad = initialLoadMyItemReview,
                onFinish = { doActivityFinish() },
                showPostForm = { itemId ->
                    state.currentItemId.value = itemId
                    navHostController.navigate(ItemReviewNavigationState.NavRoute.ItemReviewForm.value())
                },
                showMoreReviews = {
                    navHostController.navigate(ItemReviewNavigationState.NavRoute.MyItemReviewHistory.value())
                },
                doDelete = { itemReviewId ->
                    doDeleteReview(itemReviewId) {
                        // Runs only in the success callback of doDeleteReview, so a failed delete
                        // leaves the screen as it is.
                        doRefreshScreen()
                    }
                },
                onItemClick = onItemClick,
                tracker = page,
            )
        }

        rcComposable(
            route = ItemReviewNavigationState.NavRoute.MyItemReviewHistory.value(),
        ) {
            // The history page always sits above another entry unless it is the start route, which
            // is why its onFinish tries popping first.
            val page = currentPage(::MyItemReviewsHistoryPageTracker)
            MyItemReviewHistoryScreen(
                initialLoad = initialLoadMyItemReviewHistory,
                onFinish = {
                    // Finish the activity when there is nothing left to go back to
                    if (!navHostController.popBackStack()) {
                        doActivityFinish()
                    }
                },
                showPostForm = { item ->
                    state.currentItemId.value = item
                    navHostController.navigate(ItemReviewNavigationState.NavRoute.ItemReviewForm.value())
                },
                doDelete = { review ->
                    doDeleteReview(review) {
                        // Same refresh-on-success path as the my reviews page, so both lists react
                        // to deletes the same way.
                        doRefreshScreen()
                    }
                },
                onItemClick = { itemId ->
                    onItemClick(itemId)
                },
                tracker = page,
            )
        }

        rcComposable(
            route = ItemReviewNavigationState.NavRoute.ItemReviewForm.value(),
        ) {
            // The tracker gets the current item id as an extra argument, read from shared state at
            // composition time.
            val page = currentPage(::ItemReviewFormPageTracker, state.currentItemId.value)
            // If the form is the start route, this is whatever currentItemId held initially, since
            // no list page has set it.
            val itemId = state.currentItemId.value
            ItemReviewFormScreen(
                itemId = itemId,
                onPostReview = { formState ->
                    doPutReview(
                        formState.itemId,
                        formState.rating,
                        formState.reviewTitle,
                        formState.reviewContent,
                        formState.reviewAnonymous,
                    ) {
                        // The refresh is requested before popping, so it runs even when the pop
                        // fails and the activity finishes.
                        doRefreshScreen()
                        // A false result from popBackStack() is treated as nothing left to return
                        // to, so the activity is finished; this matches the back handling on the other
                        // screens.
                        if (!navHostController.popBackStack()) {
                            doActivityFinish()
                        }
                    }
                },
                onFinish = {
                    if (!navHostController.popBackStack()) {
                        // Back from the form returns to whichever list page opened it; with the
                        // form as the start route, the activity finishes instead.
                        doActivityFinish()
                    }
                },
                tracker = page,
            )
        }
    }
}
