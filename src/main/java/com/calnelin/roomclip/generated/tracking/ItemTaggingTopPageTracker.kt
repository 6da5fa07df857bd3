/*
 * Tracks the item-tagging screen for one photo, keyed by that photo's id. Four view-level buttons
 * sit beside six sections of rows keyed by ASP item id. Preview rows use the plain
 * SimpleSectionTracker. Attached, purchased and user-related rows use ItemsSectionTracker, which
 * adds its own item and add/delete views. MonitorItems and Shops expose only their section and
 * offer no per-row factory.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.PhotoId

class ItemTaggingTopPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = "ItemTaggingTop",
    value = value,
    delegate = delegate
) {
    constructor(photoId: PhotoId, delegate: AbstractActionTracker.Delegate) : this(
        value = valueOf(photoId),
        delegate = delegate
    )

    val setAreaButton = view("set_area_button")

    val saveButton = view("save_button")

    val searchButton = view("search_button")

    val seeMoreShopsButton = view("see_more_shops_button")

    val previewItems = PreviewItems(section("preview_items"))

    val attachedItems = AttachedItems(section("attached_items"))

    val monitorItems = MonitorItems(section("monitor_items"))

    val purchasedItems = PurchasedItems(section("purchased_items"))

    val userRelatedItems = UserRelatedItems(section("user_related_items"))

    /**
     * Private, so the shops section is created at construction but cannot be reached from outside
     * this class.
     */
    private val shops = Shops(section("shops"))

    /**
     * A row tracker built on the section constructor of AbstractActionTracker: the rank is passed
     * on as the index. Each instance declares its own section_item and add_delete_button views.
     */
    class ItemsSectionTracker internal constructor(
        section: AbstractActionTracker.Section,
        rank: Int,
        value: ActionLog.Value?
    ): AbstractActionTracker(
        section = section,
        index = rank,
        value = value
    ) {
        val sectionItem = view("section_item")

        val addDeleteButton = view("add_delete_button")

    }

    /**
     * Unlike the other item sections, preview rows return SimpleSectionTracker, so they get no
     * add/delete view.
     */
    class PreviewItems internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            aspItemId: AspItemId,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOf(aspItemId)
        )

    }

    /**
     * AttachedItems, PurchasedItems and UserRelatedItems build identical ItemsSectionTracker rows
     * and differ only in the section they wrap.
     */
    class AttachedItems internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            aspItemId: AspItemId,
        ): ItemsSectionTracker = ItemsSectionTracker(
            section = section,
            rank = rank,
            value = valueOf(aspItemId)
        )

    }

    /**
     * No at method; the section is public, so callers work with it directly.
     */
    class MonitorItems internal constructor(val section: AbstractActionTracker.Section)

    class PurchasedItems internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            aspItemId: AspItemId,
        ): ItemsSectionTracker = ItemsSectionTracker(
            section = section,
            rank = rank,
            value = valueOf(aspItemId)
        )

    }

    class UserRelatedItems internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            aspItemId: AspItemId,
        ): ItemsSectionTracker = ItemsSectionTracker(
            section = section,
            rank = rank,
            value = valueOf(aspItemId)
        )

    }

    /**
     * This class offers neither an at method nor a public section, so nothing outside it can
     * address its rows.
     */
    class Shops internal constructor(private val section: AbstractActionTracker.Section)

}
