package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.PrefectureId

// This file is generated. Do not edit manually.

class ItemDetailPrefecturesBottomSheetPageTracker : AbstractActionTracker {
  private constructor(contentId: Value?, delegate: Delegate) :
    super("ItemDetailPrefecturesBottomSheet", contentId,
        delegate)

  constructor(delegate: Delegate) : this(contentId = null, delegate = delegate)

  // Root sections
  val prefectures: Prefectures = Prefectures(section("prefectures"))

  class Prefectures(private val section: Section) {
    fun at(index: Int, id: PrefectureId?): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(id))
  }
}
