/*
 * Sets up the photo-detail question button. Construction tints the button's compound drawables
 * white and attaches the page tracker. `bind` then sets the ownership flag and a click handler
 * that opens the question-send screen for the photo.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.databinding.PhotoDetailQuestionButtonBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.utils.UserDefault

internal class PhotoDetailQuestionButtonBindingSupport(
    private val context: Context,
    private val binding: PhotoDetailQuestionButtonBinding,
    tracker: PhotoDetailPageTracker,
) {
    init {
        DrawableColorConverter.convertCompoundDrawables(context, binding.button, R.color.base_00_white)
        binding.setActionTracker(tracker)
    }

    fun bind(photoId: PhotoId, takerId: UserId) {
        // The stored user id is numeric and is narrowed to `Int`. When none is stored it is null,
        // so it never equals `takerId`.
        val currentUserId = UserDefault.getUserIdNum(context)?.let { UserId(it.toInt()) }

        // The flag is true for a guest user, whoever took the photo, and otherwise only when the
        // taker is the current user.
        binding.setIsMine(UserDefault.getInstance().isGuestUser || takerId == currentUserId)
        binding.setOnClick {
            // The screen opens only from a `FragmentActivity` context. When `showDialogIfNeeded`
            // returns true, the provisional-user dialog is shown instead and nothing opens.
            if (context is FragmentActivity && !ProvisionalUserDialogs.itemQuestion().showDialogIfNeeded(context)) {
                QuestionSendActivity
                    .open(photoId)
                    .execute(context as Activity)
            }
        }
    }
}
