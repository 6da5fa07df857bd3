/*
 * Turns one tracked timeline item into a PhotoViewLogger entry, tags it with the timeline load
 * view and the given scope, and hands it to the logger.
 */
@file:JvmName("HomePhotoTrackingManagerKt")

package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.app.photo.external.PhotoViewLogger
import com.calnelin.roomclip.common.tracking.ListVisibilityTracker
import com.calnelin.roomclip.generated.api.PhotosLoadView
import com.calnelin.roomclip.generated.api.TimelineScope

internal fun logTimelinePhotoView(
    scope: TimelineScope,
    item: ListVisibilityTracker.Item<TimelinePhotoViewItem>,
    logger: PhotoViewLogger
) {
    PhotoViewLogger.Item(
        photoId = item.value.photoId,
        ordinal = null,
        loadView = PhotosLoadView.timeline(),
        visible = item.visible
    ).apply {
        // Page and position are each raised by one before logging, so position 0 on page 0 is
        // logged as display number 1 on page 1.
        photosViewInfo
            .scope(scope)
            .page(item.page + 1)
            .elementType(item.value.elementType)
            .displayNumber(item.position + 1)
    }.let {
        logger.log(it)
    }
}
