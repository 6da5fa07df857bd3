package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailCommentSummaryBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.views.modeules.comment.CommentEntry

/**
 * Hosts the comment summary layout inside Compose through data binding; the layout is inflated
 * once and rebound whenever any bound argument changes.
 */
@Composable
internal fun PhotoDetailCommentsSection(
    commentEntries: List<CommentEntry>,
    index: Int,
    photoId: PhotoId,
    isPurchasedItemAdjusted: Boolean,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker,
) = DataBindingView(
    inflate = PhotoDetailCommentSummaryBinding::inflate,
    update = remember(
        activity,
        commentEntries,
        index,
        photoId,
        isPurchasedItemAdjusted,
        tracker,
    ) {
        {
            it.bind(
                activity,
                commentEntries,
                index,
                photoId,
                isPurchasedItemAdjusted,
                tracker,
            )
        }
    },
)

/**
 * Each call creates a new PhotoDetailCommentSummary over the same binding and sets comments for
 * the given entries and index, so no state survives between updates.
 */
private fun PhotoDetailCommentSummaryBinding.bind(
    activity: FragmentActivity,
    commentEntries: List<CommentEntry>,
    index: Int,
    photoId: PhotoId,
    isPurchasedItemAdjusted: Boolean,
    tracker: PhotoDetailPageTracker,
) = PhotoDetailCommentSummary(
    activity,
    this,
    tracker = tracker.comments,
    photoId,
    isPurchasedItemAdjusted,
).setComments(
    activity,
    photoId,
    commentEntries,
    index,
)
