/*
 * Tracks the shopping home page, which has one point button view plus seven sections. Each section
 * is wrapped in a holder whose at() makes a tracker for one index. The holders differ in how they
 * build the referrer (from an item id, a keyword or a URL) and in which tracker class they return.
 * Four of them return the plain SimpleSectionTracker.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId

class ShoppingHomePageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker(pageName, referrer, delegate) {
    /**
     * The referrer is always null for this page.
     */
    constructor(delegate: Delegate) : this (
        null,
        delegate
    )

    val pointAcquireButton = view("point_acquire_button")
    val contentHeader = ContentHeader(section("content_header"))
    val itemsGridSmall = ItemsGridSmall(section("items_grid_small"))
    val items = Items(section("items"))
    val ranking = Ranking(section("ranking"))
    val productCategories = ProductCategories(section("product_categories"))
    val contents = Contents(section("contents"))
    val sectionFooter = SectionFooter(section("section_footer"))

    class ContentHeader(private val section: Section) {
        // The keyword becomes the referrer. For example, at(1, keyword) gives a header tracker
        // with number 1 and valueOfKeyword(keyword).
        fun at(number: Int, keyword: String) =
            ContentHeaderSectionTracker(
                section,
                number,
                valueOfKeyword(keyword)
            )
    }

    class ContentHeaderSectionTracker(
        section: Section,
        number: Int,
        referrer: Value?
    ) : AbstractActionTracker(section, number, referrer) {
        val seeMoreButton = view("see_more_button")
    }

    class ItemsGridSmall(private val section: Section) {
        /**
         * Entries that carry an ItemIdOrOldProductId use valueOf, so grid, list and ranking
         * entries share one referrer form and the same SimpleSectionTracker.
         */
        fun at(number: Int, itemIdOrOldProductId: ItemIdOrOldProductId) =
            SimpleSectionTracker(
                section,
                number,
                valueOf(itemIdOrOldProductId)
            )
    }

    class Items(private val section: Section) {
        fun at(number: Int, itemIdOrOldProductId: ItemIdOrOldProductId) =
            SimpleSectionTracker(
                section,
                number,
                valueOf(itemIdOrOldProductId)
            )
    }

    class Ranking(private val section: Section) {
        fun at(number: Int, itemIdOrOldProductId: ItemIdOrOldProductId) =
            SimpleSectionTracker(
                section,
                number,
                valueOf(itemIdOrOldProductId)
            )
    }

    class ProductCategories(private val section: Section) {
        /**
         * Categories are identified by keyword rather than by id, yet they still produce a
         * SimpleSectionTracker with no views declared here.
         */
        fun at(number: Int, keyword: String) =
            SimpleSectionTracker(
                section,
                number,
                valueOfKeyword(keyword)
            )
    }

    class Contents(private val section: Section) {
        /**
         * Content banners and footers are keyed by URL through valueOfUrl, and their trackers add
         * the banner and all-shop button views.
         */
        fun at(number: Int, url: String) =
            ContentsSectionTracker(
                section,
                number,
                valueOfUrl(url)
            )
    }

    class ContentsSectionTracker(
        section: Section,
        number: Int,
        referrer: Value?
    ) : AbstractActionTracker(section, number, referrer) {
        val bannerContentButton = view("banner_content_button")
    }

    class SectionFooter(private val section: Section) {
        /**
         * For example, at(0, url) gives a footer tracker with number 0 and referrer
         * valueOfUrl(url), which exposes allShopButton.
         */
        fun at(number: Int, url: String) =
            SectionFooterSectionTracker(
                section,
                number,
                valueOfUrl(url)
            )
    }

    class SectionFooterSectionTracker(
        section: Section,
        number: Int,
        referrer: Value?
    ) : AbstractActionTracker(section, number, referrer) {
        val allShopButton = view("all_shop_button")
    }

    /**
     * The companion provides the pageName for the base constructor, and the name ShoppingHome is
     * given only here.
     */
    companion object :
        PageDescription("ShoppingHome")
}
