package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.PhotoId

internal class PageActionTracker(
    fromReference: Boolean,
    photoId: PhotoId,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker(if (fromReference) "PhotoReferences" else "PhotoReferer", photoId, delegate) {
    val photos = section("photos")
}

/**
 * Ties a tracker to one photo at a given index within the photos section.
 */
internal class PhotosActionTracker(section: AbstractActionTracker.Section, index: Int, photoId: PhotoId) :
    AbstractActionTracker(section, index, photoId) {
    val photo = view("photo")
}
