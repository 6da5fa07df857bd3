/*
 * Tracker for one photo at a given index within a section, exposing a single photo view.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.PhotoId

internal class MonitorPhotoListSectionTracker(
	section: Section,
	index: Int,
	photoId: PhotoId,
) : AbstractActionTracker(section, index, photoId) {
    val photo = view("photo")
}
