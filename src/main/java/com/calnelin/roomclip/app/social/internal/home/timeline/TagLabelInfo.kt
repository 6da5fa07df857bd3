/*
 * Holds a tag id with a display name passed through localizeTag, built from a stored tag entity or
 * from either of two generated timeline tag types.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.generated.GetTimeline
import com.calnelin.roomclip.generated.GetTimelineScreen
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.models.entities.TagEntity

class TagLabelInfo(
  val tagId: TagId,
  val tagName: String
) {

  /**
   * A null name becomes an empty string before it is localized.
   */
  constructor(entity: TagEntity) : this(
      TagId(entity.tagId),
      localizeTag(entity.tagName ?: "")
  )

  constructor(entity: GetTimelineScreen.Tags) : this(
      TagId(entity.tagId.value),
      localizeTag(entity.name ?: "")
  )

  /**
   * Uses the generated id as it is and passes the name to localizeTag directly.
   */
  constructor(entity: GetTimeline.Tags) : this(
      entity.tagId,
      localizeTag(entity.name)
  )
}
