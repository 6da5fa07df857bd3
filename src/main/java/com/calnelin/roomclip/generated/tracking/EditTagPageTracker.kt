/*
 * Page tracker for editing a photo's tags, carrying the photo id as its page value, with new tag,
 * new reference and done button views. Five section wrappers each turn a row index and an id into
 * a row tracker. Place tags and other tags share the tag selectable list tracker, references use
 * the photo reference tracker, and both monitor sections use the simple tracker.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId

class EditTagPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker("EditTag", value, delegate) {

    val newTagButton: ViewTracker = view("new_tag_button")
    val newReferenceButton: ViewTracker = view("new_reference_button")
    val doneButton: ViewTracker = view("done_button")

    /**
     * The only public constructor requires the photo id, so no instance of this page can be made
     * without one.
     */
    constructor(photoId: PhotoId, delegate: AbstractActionTracker.Delegate) :
            this(AbstractActionTracker.valueOf(photoId), delegate)

    val placeTags = PlaceTags(section("place_tags"))

    /**
     * Place tags and other tags build the same row tracker type and are told apart only by the
     * section name given at construction.
     */
    class PlaceTags(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, tagId: TagId): TagSelectableListSectionTracker =
            TagSelectableListSectionTracker(section, index, AbstractActionTracker.valueOf(tagId))
    }

    val otherTags = OtherTags(section("other_tags"))

    class OtherTags(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, tagId: TagId): TagSelectableListSectionTracker =
            TagSelectableListSectionTracker(section, index, AbstractActionTracker.valueOf(tagId))
    }

    val references = References(section("references"))

    /**
     * Reference rows are identified by a photo id rather than a tag id, unlike the two tag
     * sections.
     */
    class References(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, photoId: PhotoId): PhotoReferenceSelectableListSectionTracker =
            PhotoReferenceSelectableListSectionTracker(section, index, AbstractActionTracker.valueOf(photoId))
    }

    val monitors = Monitors(section("monitors"))

    /**
     * Monitor rows use the generic SimpleSectionTracker tagged with the monitor id. Applied
     * monitors below do the same under a separate section name.
     */
    class Monitors(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, monitorId: MonitorId): SimpleSectionTracker =
            SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(monitorId))
    }

    val appliedMonitors = AppliedMonitors(section("applied_monitors"))

    class AppliedMonitors(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, monitorId: MonitorId): SimpleSectionTracker =
            SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(monitorId))
    }
}
