/*
 * Tracks the item search results page for one search keyword. The keyword, rather than an id, is
 * turned into the page value. Four sections hand out per-row trackers: two are keyed by item id or
 * old product id, and two are keyed by keyword strings. Each row tracker takes its index from the
 * rank passed in. The page name comes from the companion, so it can be read without an instance.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId

class ItemSearchResultsPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = Companion.pageName,
    value = value,
    delegate = delegate
) {
    /**
     * valueOfKeyword is used instead of valueOf, so the page value is built from free text rather
     * than a typed id.
     */
    constructor(keyword: String, delegate: AbstractActionTracker.Delegate) : this(
        value = valueOfKeyword(keyword),
        delegate = delegate
    )

    companion object : AbstractActionTracker.PageDescription("ItemSearchResults")

    /**
     * This view is private, so callers outside this class cannot reach it, although
     * view("has_shop_button") still runs at construction.
     */
    private val hasShopButton = view("has_shop_button")

    val filterButton = view("filter_button")

    val relatedCategoriesViewMoreButton = view("related_categories_view_more_button")

    /**
     * Each section is created once per page tracker and shared by every row tracker its at method
     * returns.
     */
    val items = Items(section("items"))

    val relatedItems = RelatedItems(section("related_items"))

    val relatedCategories = RelatedCategories(section("related_categories"))

    val topSuggestedKeywords = TopSuggestedKeywords(section("top_suggested_keywords"))

    /**
     * Items and RelatedItems have the same shape and differ only in the section name they were
     * built with.
     */
    class Items internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            itemIdOrOldProductId: ItemIdOrOldProductId,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOf(itemIdOrOldProductId)
        )

    }

    class RelatedItems internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            itemIdOrOldProductId: ItemIdOrOldProductId,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOf(itemIdOrOldProductId)
        )

    }

    /**
     * Category and keyword rows carry the keyword text as their value, so two rows with the same
     * rank in different sections stay apart only by their section.
     */
    class RelatedCategories internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            keyword: String,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOfKeyword(keyword)
        )

    }

    class TopSuggestedKeywords internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            keyword: String,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOfKeyword(keyword)
        )

    }

}
