package com.calnelin.roomclip.app.photo.internal.post.edit

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.tracking.PhotoFilterPageTracker

import com.calnelin.roomclip.generated.api.PhotoFilter

/**
 * Pairs a filter with the accessor of its button's tracker on the filter page.
 */
data class PhotoFilterSupportInfo(
    val filter: PhotoFilter,
    val getButtonTracker: (PhotoFilterPageTracker) -> AbstractActionTracker.ViewTracker
)
