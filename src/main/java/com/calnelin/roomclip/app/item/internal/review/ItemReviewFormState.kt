/*
 * Holds the editable review form as Compose snapshot state, so composables reading a property
 * recompose when it is set. The screen response passed in is kept as-is and has no setter here,
 * while item id, rating, anonymity, title and body start out empty and are filled in by the UI.
 * validationStringResourceId checks the fields in a fixed order and reports only the first failure
 * as a string resource id, or null when the form is valid.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.api.GetItemReviewFormScreen
import com.calnelin.roomclip.generated.api.ItemId

class ItemReviewFormState(
    response: GetItemReviewFormScreen.Response
) {
    private var currentItemInfoState = mutableStateOf(response)
    val currentItemInfo: GetItemReviewFormScreen.Response
        get() = currentItemInfoState.value 

    /**
     * Starts as ItemId(0) rather than being taken from the response.
     */
    private var itemIdState = mutableStateOf(ItemId(0))
    var itemId: ItemId
        get() = itemIdState.value 
        set(value) {
            itemIdState.value = value
        }

    /**
     * Zero means no rating chosen; validation rejects any value below 1.
     */
    private var ratingState = mutableIntStateOf(0)
    var rating: Int
        get() = ratingState.intValue
        set(value) {
            ratingState.intValue = value
        }

    private var reviewAnonymousState = mutableStateOf(false)
    var reviewAnonymous: Boolean
        get() = reviewAnonymousState.value
        set(value) {
            reviewAnonymousState.value = value
        }

    private var reviewContentState = mutableStateOf("")
    var reviewContent: String
        get() = reviewContentState.value
        set(value) {
            reviewContentState.value = value
        }

    private var reviewTitleState = mutableStateOf("")
    var reviewTitle: String
        get() = reviewTitleState.value
        set(value) {
            reviewTitleState.value = value
        }

    /**
     * Checks return at the first failure, so a form with rating 0 and an empty title reports only
     * the rating message.
     */
    fun validationStringResourceId(): Int? {
        if(this.rating < 1) {
            return R.string.ITEM_REVIEW_VALIDATION_RATING_ISEMPTY
        }
        if(this.reviewTitle.isEmpty()) {
            return R.string.ITEM_REVIEW_VALIDATION_TITLE_ISEMPTY
        }
        // Length counts UTF-16 chars: a 30-char title passes, 31 fails.
        if(this.reviewTitle.length > 30) {
            return R.string.ITEM_REVIEW_VALIDATION_TITLE_OVER
        }
        if(this.reviewContent.isEmpty()) {
            return R.string.ITEM_REVIEW_VALIDATION_CONTENT_ISEMPTY
        }
        // A body of 400 chars passes, 401 fails.
        if(this.reviewContent.length > 400) {
            return R.string.ITEM_REVIEW_VALIDATION_CONTENT_OVER
        }
        // Null tells the caller every check passed.
        return null;
    }
}
