/*
 * Declares tracking for the photo trimming page, which has two buttons and no list sections; the
 * page value is always null.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class PhotoTrimmingPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker(pageName, value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  /**
   * Created during construction, so both buttons are registered once per page tracker.
   */
  val doneButton = view("done_button")
  val rotateButton = view("rotate_button")
  companion object : PageDescription("PhotoTrimming")
}
