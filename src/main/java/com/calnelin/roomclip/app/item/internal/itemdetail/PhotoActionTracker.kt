/*
 * Tracks taps on one photo cell, keyed by section, cell index and photo id, through a single view
 * tracker named "photo".
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.PhotoId

internal class PhotoActionTracker(section: AbstractActionTracker.Section, cellIndex: Int, photoId: PhotoId) : AbstractActionTracker(section, cellIndex, photoId) {
    val photo: AbstractActionTracker.ViewTracker = view("photo")
}
