/*
 * Tracks the TagDetail page, keyed by a tag id. It exposes camera, favorite and share button
 * views, plus photos and items list sections. Each section's at() builds a SimpleSectionTracker
 * for one row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId

/**
 * The page name is passed as a literal rather than through a companion PageDescription, so this
 * class has no Companion.pageName for other code to read.
 */
class TagDetailPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker("TagDetail", value, delegate) {

    constructor(tagId: TagId, delegate: Delegate) : this(
        value = valueOf(tagId),
        delegate = delegate
    )

    val cameraButton: ViewTracker = view("camera_button")

    val favoriteButton: ViewTracker = view("favorite_button")

    val shareButton: ViewTracker = view("share_button")

    val photos: Photos = Photos(section("photos"))

    val items: Items = Items(section("items"))

    class Photos(
        private val section: Section
    ) {
        // Photos and Items differ only in id type and section name; photos.at(0, photoId) gives
        // index 0 in "photos", valued from that photo id.
        fun at(position: Int, photoId: PhotoId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(photoId)
        )
    }

    class Items(
        private val section: Section
    ) {
        fun at(position: Int, itemId: ItemId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(itemId)
        )
    }
}
