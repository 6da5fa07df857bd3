/*
 * Lets Compose host the data-binding question button. `DataBindingView` inflates the layout, and
 * the block then calls `bindButton` with that binding as its receiver. `bindButton` creates a
 * `PhotoDetailQuestionButtonBindingSupport`, which applies the tint and tracker, and then binds
 * the photo and taker. The support object is not kept after the call.
 */
@file:JvmName("PhotoDetailQuestionButtonBindingSupportKt")

package com.calnelin.roomclip.app.photo.internal.photodetail.question

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailQuestionButtonBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker

@Composable
fun PhotoDetailQuestionButtonSection(
    photoId: PhotoId,
    takerId: UserId,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker,
) {
    DataBindingView(inflate = PhotoDetailQuestionButtonBinding::inflate) {
        bindButton(activity, photoId, takerId, tracker)
    }
}

/**
 * Construction and `bind` must come in this order. `bind` relies on nothing from construction, but
 * the tint and tracker have to be applied before the button is shown.
 */
internal fun PhotoDetailQuestionButtonBinding.bindButton(
    activity: FragmentActivity,
    photoId: PhotoId,
    takerId: UserId,
    tracker: PhotoDetailPageTracker,
) {
    PhotoDetailQuestionButtonBindingSupport(
        context = activity,
        binding = this,
        tracker = tracker
    ).bind(photoId, takerId)
}
