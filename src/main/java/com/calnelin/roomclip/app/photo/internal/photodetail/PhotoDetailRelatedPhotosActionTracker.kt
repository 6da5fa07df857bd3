/*
 * Action tracker for one related photo in a section, keyed by section, index and photo id, with
 * one view named "photo".
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.PhotoId

internal class PhotoDetailRelatedPhotosActionTracker(section: AbstractActionTracker.Section, index: Int, photoId: PhotoId) : AbstractActionTracker(section, index, photoId) {

    val photoView = view("photo")
}
