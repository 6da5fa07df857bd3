/*
 * Describes tracking for the photo reference edit page, with a single list section of photos. The
 * public constructor attaches no page value, and the page name is passed as a literal instead of
 * through a companion PageDescription.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.PhotoId

class PhotoReferenceEditPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker("PhotoReferenceEdit", value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  class Photos(private val section: Section) {
    // Builds a new row tracker on every call, carrying the row position and the value derived from
    // the photo ID.
    fun at(index: Int, photoId: PhotoId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(photoId),
    )
  }
  val photos = Photos(section("photos"))
}
