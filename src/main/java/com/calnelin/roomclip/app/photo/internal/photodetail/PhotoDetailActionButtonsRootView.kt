/*
 * Inflates the photo action-list layout into this frame and binds a PhotoDetailActionButtonsState
 * to it through PhotoDetailActionButtonList. The bound state covers like and comment counts, like
 * and folder highlights, item-edit visibility and click handlers. updateActionButtonList must run
 * before any like click, since the like handler reads the lateinit state stored there. When the
 * item-edit button shows, its frame is reported to ItemGuidanceState shortly after binding.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.calnelin.roomclip.R
import androidx.compose.ui.graphics.toComposeIntRect

internal class PhotoDetailActionButtonsRootView(activity: Activity) : FrameLayout(activity) {
    private lateinit var actionButtonList: PhotoDetailActionButtonList

    init {
        activity.layoutInflater.inflate(R.layout.photo_detail_action_list, this, true)
        actionButtonList = PhotoDetailActionButtonList(this)
    }

    private fun setItemButtonRect(itemGuidanceState: ItemGuidanceState) {
        // Runs the frame lookup after a 5 ms delay rather than at once. checkNotNull throws
        // IllegalStateException if getItemTagFrame still returns null.
        postDelayed(
            {
                val rect = checkNotNull(actionButtonList.getItemTagFrame(this))
                itemGuidanceState.onItemButtonLayout(rect.toComposeIntRect())
            },
            5
        )
    }

    private lateinit var photoDetailData: PhotoDetailActionButtonsState

    fun updateActionButtonList(
        state: PhotoDetailActionButtonsState,
        itemGuidanceState: ItemGuidanceState,
        onClickLikeButton: (like: Boolean) -> Unit,
        onClickFolderButton: () -> Unit,
        onClickCommentButton: () -> Unit,
        onClickItemEditButton: () -> Unit,
    ) {
        // Stored so the like handler reads whichever state was bound last at click time.
        this.photoDetailData = state

        // Hidden here and shown again below, so a view bound again follows the flag of the later
        // state.
        if (!state.showItemEditButton) {
            actionButtonList.hideItemTagButton()
        }
        actionButtonList.setLikeCount(state.scores.likes)
        actionButtonList.setCommentCount(state.scores.comments)
        actionButtonList.setLikeHighlighted(state.hasLiked)
        actionButtonList.setFolderHighlighted(state.hasSaved)

        if (state.showItemEditButton) {
            // The !! means both views must exist in photo_detail_action_list, or this throws.
            findViewById<View>(R.id.itemtag_border)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.itemtag_set)!!.visibility = View.VISIBLE
            setItemButtonRect(itemGuidanceState)
        }

        // Handlers are set again on every call, so each click uses the callbacks from the latest
        // update.
        with(actionButtonList) {
            setOnClickFolder { onClickFolderButton() }
            setOnClickLike {
                // Toggles against the stored state: if hasLiked is false, liked becomes true. This
                // handler does not change the stored state, so clicks before the next update
                // compute the same value.
                val liked = !this@PhotoDetailActionButtonsRootView.photoDetailData.hasLiked
                setLikeHighlightedWithAnimation(liked)
                onClickLikeButton(liked)
            }
            setOnClickComment { onClickCommentButton() }
            setOnClickItemTag { onClickItemEditButton() }
        }
    }
}
