/*
 * Declares the analytics layout of the photo post page, with view trackers for its buttons and
 * five list sections whose rows are identified by tag, photo or monitor IDs. The only public
 * constructor takes just a delegate and passes a null page value, so no page-level ID is attached
 * here. Per-row trackers are not stored: callers ask a section wrapper through at(index, id)
 * whenever they need one.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId

/**
 * The private primary constructor keeps callers from passing an arbitrary Value, so the page value
 * can only come from the secondary constructor below.
 */
class PhotoPostPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker(pageName, value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  /**
   * These wrappers are nested rather than inner classes, so they hold no reference to the page
   * tracker and must be handed their Section explicitly. Each at call builds a new tracker;
   * nothing is cached between calls.
   */
  class PlaceTags(private val section: Section) {
    fun at(index: Int, tagId: TagId) = TagSelectableListSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(tagId),
    )
  }
  /**
   * Identical in code to PlaceTags, so the section key it is built with ("other_tags" rather than
   * "place_tags") is the only thing telling its rows apart.
   */
  class OtherTags(private val section: Section) {
    fun at(index: Int, tagId: TagId) = TagSelectableListSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(tagId),
    )
  }
  /**
   * Unlike the tag and monitor sections, reference rows get a tracker that also exposes a remove
   * button alongside the row itself.
   */
  class References(private val section: Section) {
    fun at(index: Int, photoId: PhotoId) = PhotoReferenceSelectableListSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(photoId),
    )
  }
  class Monitors(private val section: Section) {
    fun at(index: Int, monitorId: MonitorId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(monitorId),
    )
  }
  class AppliedMonitors(private val section: Section) {
    fun at(index: Int, monitorId: MonitorId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(monitorId),
    )
  }
  /**
   * Kotlin runs these initializers in declaration order after the superclass constructor, so every
   * view and section registration happens once, while the page tracker is being built.
   */
  private val shareOnTwitterButton = view("share_on_twitter_button")
  val newTagButton = view("new_tag_button")
  val newReferenceButton = view("new_reference_button")
  val doneButton = view("done_button")
  val placeTags = PlaceTags(section("place_tags"))
  val otherTags = OtherTags(section("other_tags"))
  val references = References(section("references"))
  val monitors = Monitors(section("monitors"))
  val appliedMonitors = AppliedMonitors(section("applied_monitors"))
  companion object : PageDescription("PhotoPost")
}
