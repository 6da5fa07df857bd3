/*
 * Declares tracking for the photo search results page, whose page value is derived from the search
 * keyword rather than left null. Five sections cover related keywords, articles, photos, photo ads
 * and items. Each section wrapper turns a row position plus that row's ID or keyword into a fresh
 * SimpleSectionTracker. Callers must therefore supply the keyword when creating the page tracker,
 * and the row identifier whenever they address a row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.PhotoId

class PhotoSearchResultPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker(pageName, value, delegate) {
  /**
   * Callers can only create this tracker with a keyword; it is converted through valueOfKeyword,
   * the same conversion used for related-keyword rows.
   */
  constructor(
    keyword: String,
    delegate: AbstractActionTracker.Delegate,
  ) : this(AbstractActionTracker.valueOfKeyword(keyword), delegate)
  /**
   * Rows here are keyed by keyword text instead of a typed ID, so two rows with the same keyword
   * carry the same value and differ only by index.
   */
  class RelatedKeywords(private val section: Section) {
    fun at(index: Int, keyword: String) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOfKeyword(keyword),
    )
  }
  class Articles(private val section: Section) {
    fun at(index: Int, magPostId: MagPostId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(magPostId),
    )
  }
  class Photos(private val section: Section) {
    fun at(index: Int, photoId: PhotoId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(photoId),
    )
  }
  /**
   * Ad rows are identified by a HouseAdCreativeId, which keeps them separate from the organic
   * photo rows in the section before them.
   */
  class PhotoAds(private val section: Section) {
    fun at(index: Int, houseAdCreativeId: HouseAdCreativeId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(houseAdCreativeId),
    )
  }
  class Items(private val section: Section) {
    fun at(index: Int, itemId: ItemId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(itemId),
    )
  }
  /**
   * Section keys are registered in declaration order while the tracker is constructed.
   */
  val relatedKeywords = RelatedKeywords(section("related_keywords"))
  val articles = Articles(section("articles"))
  val photos = Photos(section("photos"))
  val photoAds = PhotoAds(section("photo_ads"))
  val items = Items(section("items"))
  companion object : PageDescription("PhotoSearchResult")
}
