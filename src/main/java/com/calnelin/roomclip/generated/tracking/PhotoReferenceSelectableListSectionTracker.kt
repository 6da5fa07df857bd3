/*
 * Provides the per-row tracker for photo reference lists, exposing the row itself and its remove
 * button under the section, index and value it is built with.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class PhotoReferenceSelectableListSectionTracker(
  section: Section,
  index: Int,
  value: Value?,
) : AbstractActionTracker(section, index, value) {
  /**
   * Both views are registered when the tracker is constructed, so one at call on a section wrapper
   * yields both.
   */
  val sectionItem: ViewTracker = view("section_item")
  val removeButton: ViewTracker = view("remove_button")
}
