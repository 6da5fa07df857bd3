/*
 * Describes the SimilarItemSearchResult page for action tracking. The page tracker is built from a
 * photo id and exposes an items section. That section's at() gives one SimpleSectionTracker per
 * item row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId

/**
 * Private, so the PhotoId constructor is the only way in, and the page value always comes from
 * valueOf on that photo id.
 */
class SimilarItemSearchResultPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker(Companion.pageName, value, delegate) {

    constructor(photoId: PhotoId, delegate: Delegate) : this(
        value = valueOf(photoId),
        delegate = delegate
    )

    private val childGenres: ChildGenres = ChildGenres(section("child_genres"))

    val items: Items = Items(section("items"))

    class ChildGenres(
        private val section: Section
    )

    class Items(
        private val section: Section
    ) {
        // Creates a new tracker on each call; at(2, itemId) gives index 2 in the "items" section,
        // with the value built from that item id.
        fun at(position: Int, itemId: ItemId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(itemId)
        )
    }

    companion object : PageDescription(pageName = "SimilarItemSearchResult")
}
