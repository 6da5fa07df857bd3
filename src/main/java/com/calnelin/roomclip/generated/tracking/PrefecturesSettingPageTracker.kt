/*
 * Declares tracking for the prefecture setting page, a single list of prefectures. The page value
 * is always null, and the page name is passed as a literal.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.PrefectureId

class PrefecturesSettingPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker("PrefecturesSetting", value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  class Prefectures(private val section: Section) {
    // This section takes a nullable PrefectureId and hands it straight to valueOf, so a row
    // without an ID is still tracked, with its index and a null ID.
    fun at(index: Int, id: PrefectureId?) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(id),
    )
  }
  val prefectures = Prefectures(section("prefectures"))
}
