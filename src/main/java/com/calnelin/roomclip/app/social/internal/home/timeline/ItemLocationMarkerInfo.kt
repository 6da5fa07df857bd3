/*
 * Holds an item id with the center coordinates of its location marker on a photo, copying the
 * coordinates out of either of two generated timeline marker types so both map to one shape.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.generated.GetTimeline
import com.calnelin.roomclip.generated.GetTimelineScreen
import com.calnelin.roomclip.generated.ItemId

class ItemLocationMarkerInfo(
  val itemId: ItemId,
  val centerX: Double,
  val centerY: Double
) {

  constructor(itemId: ItemId, marker: GetTimelineScreen.PhotoLocationMarker): this(
      itemId,
      marker.centerX,
      marker.centerY
  )

  constructor(itemId: ItemId, marker: GetTimeline.PhotoLocationMarker): this(
      itemId,
      marker.centerX,
      marker.centerY
  )
}
