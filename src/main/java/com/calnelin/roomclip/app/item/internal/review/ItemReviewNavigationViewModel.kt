/*
 * Reads an optional ItemId from saved state, builds the navigation state from it, and prepares two
 * InitialLoad loaders, one for the user's reviews and one for review history. Each loader requests
 * its screen and then the reviewable-items modal in sequence, combining both responses into a
 * state object. refreshScreen reloads both.
 */
package com.calnelin.roomclip.app.item.internal.review

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetMyItemReviewsHistoryScreen
import com.calnelin.roomclip.generated.api.GetMyItemReviewsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewFormItemsModal

class ItemReviewNavigationViewModel(app: Application, savedStateHandle: SavedStateHandle) : RcViewModel(app) {
    /**
     * A missing "ItemId" entry yields null, which makes navigation start at the reviews list.
     */
    private val itemId: ItemId? = savedStateHandle.get<ItemId?>("ItemId")

    private val navigationState = ItemReviewNavigationState(itemId)

    private val initialLoadMyItemReviews = InitialLoad(scope) {
        val screen = GetMyItemReviewsScreen(api)
        val response = screen.request()
        val modal = ItemReviewFormItemsModal(api)
        val modalResponse = modal.request()

        return@InitialLoad MyItemReviewsState(response, modalResponse)
    }

    private val initialLoadMyItemReviewHistory = InitialLoad(scope) {
        val screen = GetMyItemReviewsHistoryScreen(api)
        val response = screen.request()
        val modal = ItemReviewFormItemsModal(api)
        val modalResponse = modal.request()

        return@InitialLoad MyItemReviewHistoryState(response, modalResponse)
    }

    fun getNavigationState() = navigationState

    fun getInitialLoadMyItemReviews() = initialLoadMyItemReviews

    fun getInitialLoadMyItemReviewHistory() = initialLoadMyItemReviewHistory

    /**
     * Reloads both lists regardless of which route is showing, so either page has current data
     * when opened next.
     */
    fun refreshScreen() {
        initialLoadMyItemReviews.load()
        initialLoadMyItemReviewHistory.load()
    }
}
