/*
 * Keeps a 1-based ordinal: setCurrentIndex(0) stores 1, then runs the update callback; the ordinal
 * is null before the first call.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker

class PhotoDetailSharedState(
    val tracker: PhotoDetailPageTracker,
    private val onUpdateCurrentOrdinal: () -> Unit
) {
    var currentOrdinal: Int? = null
        private set

    fun setCurrentIndex(index: Int) {
        currentOrdinal = index + 1
        onUpdateCurrentOrdinal()
    }
}
