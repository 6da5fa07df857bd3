package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

// This file is generated. Do not edit manually.

class ItemDetailReviewSectionTracker : AbstractActionTracker {
  constructor(section: Section, index: Int, contentId: Value?) :
    super(section, index, contentId)

  // Root sections
  val helpfulButton: ViewTracker = view("helpful_button")
  val photoButton: ViewTracker = view("photo_button")
  val reportButton: ViewTracker = view("report_button")
}
