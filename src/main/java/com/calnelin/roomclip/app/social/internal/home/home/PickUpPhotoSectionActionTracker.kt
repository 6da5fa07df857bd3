/*
 * Tracks actions on one pick-up photo cell, identified by section, index and an optional photo id
 * that is passed as null when absent; photoImage is the view tracker that wraps the cell's click
 * handler.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PhotoId

internal class PickUpPhotoSectionActionTracker
internal constructor(section: AbstractActionTracker.Section, index: Int, photoId: PhotoId?) :
  AbstractActionTracker(section, index, photoId?.let { ActionLog.Value.of(it) }) {
  val photoImage: ViewTracker = view("photo_image")
}
