package com.calnelin.roomclip.app.photo.internal.post.edit

import com.calnelin.roomclip.generated.api.PhotoFilter

/**
 * Pairs a filter with a tracker factory; the lambda may return null, in which case no event is
 * sent for that button.
 */
data class PhotoFilterSupportInfo(
    val filter: PhotoFilter,
    val getButtonTracker: (Boolean) -> LoggingEvent?
)
