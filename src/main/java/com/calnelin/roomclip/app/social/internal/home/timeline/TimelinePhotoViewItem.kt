/*
 * Pairs a photo ID with its element type for the timeline.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.generated.api.ElementType
import com.calnelin.roomclip.generated.api.PhotoId

class TimelinePhotoViewItem(val photoId: PhotoId, val elementType: ElementType) {
    /**
     * Throws if the entry's elementType is null.
     */
    internal constructor(entity: TimelineItemInfo.Photo) : this(entity.photoId, ElementType(entity.elementType!!))
}
