/*
 * Holds the state of an item detail screen built from one screen response: paged posts, per-review
 * component states, variant selection and a want flag with its count. The secondary constructor
 * builds the review states and the first WantInfo from the response, then passes them to the
 * primary constructor. When the list scrolls, more post pages are loaded through LoadNextInfo and
 * merged into the Compose-observed posts. wantIt passes the toggled WantInfo and a block that
 * calls onUpdateWant to executeAndUpdate, while resetWant overwrites the want value from outside.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.lifecycle.executeAndUpdate
import com.calnelin.roomclip.common.ui.infinitescroll.InfiniteScroll
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.GetItemDetailScreenNext
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.ItemReviewId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemDetailState(
    val response: GetItemDetailScreen.Response,
    val reviewComponentStates: List<ReviewItemComponentState>?,
    initialWant: WantInfo,
    private val scope: CoroutineScope,
    loadNext: LoadNextInfo,
    private val onUpdateWant: suspend (itemIdOrOldProductId: ItemIdOrOldProductId, want: Boolean) -> Unit,
    onSwitchToItemId: suspend (ItemId) -> Unit
) {
    var posts: GetItemDetailScreen.PostList? by mutableStateOf(response.posts)
    /**
     * Each load merges the fetched page into the current posts and returns that page's next cursor
     * for the following load; if posts is null the merge is skipped and posts stays null.
     */
    val infiniteScroll = InfiniteScroll(posts?.next) { next ->
        val response = loadNext.load(next)
        this@ItemDetailState.posts = posts?.mergeNextPage(response)
        response.next
    }
    val photoDetailPageLoader = loadNext.photoDetailPageLoader
    val itemIdOrOldProductId = response.itemId.toItemIdOrOldProductId()
    val selectedItemState = ItemDetailVariantSelectionState(response.itemId, scope, onSwitchToItemId)
    /**
     * Only this class can write the mutable holder; want reads it through property delegation.
     */
    private var wantState: MutableState<ActionValue<WantInfo>> = mutableStateOf(ActionValue(initialWant))
    val want: ActionValue<WantInfo> by wantState
    /**
     * Set to the requested value only after onUpdateWant returns inside the block; resetWant
     * clears it to null.
     */
    var wantStateToNotify by mutableStateOf<Boolean?>(null)

    constructor(
        response: GetItemDetailScreen.Response,
        enabled: Boolean,
        scope: CoroutineScope,
        loadNext: LoadNextInfo,
        onUpdateWant: suspend (itemIdOrOldProductId: ItemIdOrOldProductId, want: Boolean) -> Unit,
        onSwitchToItemId: suspend (ItemId) -> Unit,
        onUpdateHelpful: suspend (Int, ItemReviewId, Boolean) -> Unit,
    ) : this(
        response,
        response.detail.reivews?.mapIndexed { index, review ->
            createReviewItemComponentState(
                review,
                index,
                enabled,
                scope,
                onUpdateHelpful
            )
        },
        WantInfo(response.detail),
        scope,
        loadNext,
        onUpdateWant,
        onSwitchToItemId
    )

    /**
     * Applies a helpful value received from elsewhere to every review state with a matching id;
     * does nothing when there are no review states.
     */
    fun onReceiveUpdateHelpful(reviewId: ItemReviewId, helpful: Boolean) {
        reviewComponentStates?.forEach {
            if (it.reviewId == reviewId) {
                it.forceUpdateHelpful(helpful)
            }
        }
    }

    /**
     * Replaces the holder with a new ActionValue instead of running onUpdateWant, and clears any
     * pending notification.
     */
    fun resetWant(wanted: Boolean) {
        wantState.value = ActionValue(wantState.value.state.withWant(wanted))
        wantStateToNotify = null
    }

    fun wantIt(shouldWant: Boolean) {
        scope.launch {
            wantState.executeAndUpdate(wantState.value.state.withWant(shouldWant)) {
                onUpdateWant(itemIdOrOldProductId, shouldWant)
                wantStateToNotify = shouldWant
            }
        }
    }

    class LoadNextInfo(
        context: Context,
        serializableLoadNext: suspend (context: Context, next: String) -> GetItemDetailScreenNext.Response
    ) {
        /**
         * The context given at construction is bound here, while photoDetailPageLoader gets its
         * context on each call.
         */
        val load: suspend (String) -> GetItemDetailScreenNext.Response = {
            serializableLoadNext(context, it)
        }
        val photoDetailPageLoader = PhotoDetailPageLoader.from { ctx, next ->
            val response = serializableLoadNext(ctx, next)
            // Only photo ids are kept; a page with null posts gives an empty list but still
            // carries its next cursor.
            PageData(response.posts?.map { it.photoId } ?: listOf(), response.next)
        }
    }

    data class WantInfo(
        val isWanted: Boolean,
        val count: Int
    ) {
        constructor(detail: GetItemDetailScreen.Detail) :
                this(detail.isWanted, detail.wantCount)

        /**
         * Example: WantInfo(false, 4).withWant(true) gives (true, 5), and withWant(false) on that
         * gives (false, 4); asking for the current value returns the same instance, so the count
         * does not change twice.
         */
        fun withWant(want: Boolean): WantInfo {
            return if (isWanted == want)
                this
            else if (want)
                copy(isWanted = true, count = count + 1)
            else
                copy(isWanted = false, count = count - 1)
        }
    }
}
