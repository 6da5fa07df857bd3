package com.calnelin.roomclip.app.photo.internal.search

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.PhotoId

/**
 * A null PhotoId gives a null value instead of failing, and "photo" is the view defined for this
 * entry.
 */
class SearchResultPhotoSectionActionTracker(section: AbstractActionTracker.Section, index: Int, id: PhotoId?): AbstractActionTracker(section, index, id?.let { ActionLog.Value.of(it) }) {
    val photo = view("photo")
}
