/*
 * Keeps the helpful mark and count as one ActionValue inside a mutableStateOf, so composables that
 * read wasHelpful or helpfulCount recompose when either changes. Both updateHelpful and
 * forceUpdateHelpful derive the new value from the current state through Helpful.with.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.lifecycle.executeAndUpdate
import com.calnelin.roomclip.generated.api.ItemReviewId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One review as ReviewItemComponent shows it. The helpful mark and count are Compose state: a tap
 * changes them at once and sends the change (a failed request puts them back); a change made on
 * another screen is applied with forceUpdateHelpful.
 */
class ReviewItemComponentState(
    val index: Int,
    val reviewId: ItemReviewId,
    val userInfo: UserInfo?,
    val rating: Int,
    val title: String,
    val content: String,
    val photos: List<PhotoInfo>,
    helpfulCount: Int,
    wasHelpful: Boolean,
    val isRegisteredUser: Boolean,
    private val scope: CoroutineScope,
    private val onUpdateHelpful: suspend (ItemReviewId, Boolean) -> Unit,
) {
    /**
     * Starting from count 5 and not helpful, with(true) gives 6 and helpful. A second with(true)
     * leaves 6, and with(false) returns to 5.
     */
    private data class Helpful(val wasHelpful: Boolean, val count: Int) {
        // The count moves by one only when the mark really changes.
        fun with(helpful: Boolean) =
            if (helpful == wasHelpful) this else Helpful(helpful, count + if (helpful) 1 else -1)
    }

    private val helpfulState = mutableStateOf(ActionValue(Helpful(wasHelpful, helpfulCount)))

    val wasHelpful: Boolean get() = helpfulState.value.state.wasHelpful
    val helpfulCount: Int get() = helpfulState.value.state.count

    fun updateHelpful(helpful: Boolean) {
        // The request runs on the scope passed in, so it stops being followed once that scope is
        // cancelled.
        scope.launch {
            // Each tap derives its value from the state current at that moment, so tapping on and
            // then off ends on the first count.
            helpfulState.executeAndUpdate(helpfulState.value.state.with(helpful)) {
                onUpdateHelpful(reviewId, helpful)
            }
        }
    }

    fun forceUpdateHelpful(helpful: Boolean) {
        // Sets the value directly and sends no request. Because with() keeps the count when the
        // mark is already the same, repeating one change doesn't count it twice.
        helpfulState.value = ActionValue(helpfulState.value.state.with(helpful))
    }
}
