/*
 * Loads and holds the state of the item detail screen for one product. The load is an InitialLoad
 * kept in Compose state, so replacing the whole load makes the UI recompose. It calls
 * GetItemDetailScreen and builds an ItemDetailState whose callbacks fetch further pages, post want
 * and helpful changes, and can swap in a fresh load for a new item id. pageActionTracker must be
 * assigned before the load body runs, because that body reads it.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.item.external.ItemReviewHelpfulUpdatedEvents
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.GetItemDetailScreenNext
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.PostUserPrefectureUpdateButton
import com.calnelin.roomclip.generated.api.PrefectureId
import com.calnelin.roomclip.generated.api.PutItemReviewHelpfulButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.ItemDetailPageTracker
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class ItemDetailViewModel(val app: Application, private val savedStateHandle: SavedStateHandle) : RcViewModel(app) {

    /**
     * Read inside the load body, so a load that starts before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageActionTracker: ItemDetailPageTracker

    /**
     * A null value here is also the guest flag used for requests and for the enabled state.
     */
    val userId: UserId? = if (UserDefault.getInstance().isGuestUser) {
        null
    } else {
        UserId(UserDefault.getUserId(app))
    }

    private val initialLoadState: MutableState<InitialLoad<ItemDetailState>>
    var initialLoad: InitialLoad<ItemDetailState>
        get() = initialLoadState.value
        private set(value) {
            initialLoadState.value = value
        }

    init {
        // Throws if the "product_id" argument is missing. The first load allows redirects.
        val initialProductId = savedStateHandle.get<ItemIdOrOldProductId>("product_id")!!
        initialLoadState = mutableStateOf(createInitialLoad(initialProductId, true))
    }

    val currentState: ItemDetailState?
        get() = initialLoad.valueOfInitialLoad

    private fun createInitialLoad(
        initialProductId: ItemIdOrOldProductId,
        redirectAllowed: Boolean
    ): InitialLoad<ItemDetailState> =
        InitialLoad(scope) {
            // A reload reuses the id from the already loaded state, so it keeps the loaded item
            // rather than going back to the navigation argument.
            val productId = valueOfInitialLoad?.itemIdOrOldProductId ?: initialProductId
            val isGuestUser = userId == null
            val tracker = pageActionTracker
            // The third argument is the inverse of redirectAllowed, so it is false on the first
            // load and true after onSwitchToItemId.
            val response = GetItemDetailScreen(api).request(productId, null, !redirectAllowed, isGuestUser == true)
            // Captured so that next-page requests use the returned item id rather than the
            // requested productId.
            val itemId = response.itemId
            ItemDetailState(
                response = response,
                enabled = isGuestUser == false && !UserDefault.isProvisionalUser(app),
                scope = this.scope,
                loadNext = ItemDetailState.LoadNextInfo(app) { context, nextPageKey ->
                    GetItemDetailScreenNext(context.api).request(itemId.toItemIdOrOldProductId(), nextPageKey, isGuestUser == true)
                },
                onUpdateWant = { itemId, wanting -> callWantApi(itemId, wanting, getApplication()) },
                onUpdateHelpful = { index, reviewId, enabled ->
                    tracker.reviews.at(index, reviewId).helpfulButton.sendLog(enabled)
                    PutItemReviewHelpfulButton(app.api).request(enabled, reviewId)
                    ItemReviewHelpfulUpdatedEvents.post(app.broadcaster, reviewId to enabled)
                },
                onSwitchToItemId = { newItemId ->
                    // Reload the redirected item in the background before swapping it in
                    initialLoad = createInitialLoad(newItemId.toItemIdOrOldProductId(), false).also { it.backgroundReload() }
                }
            )
        }

    fun updatePrefecture(
        prefectureId: PrefectureId
    ) {
        scope.launch {
            PostUserPrefectureUpdateButton(api).request(prefectureId)
            // The reload runs only after the post returns; if the request throws, no reload
            // happens.
            initialLoad.backgroundReload()
        }
    }
}
