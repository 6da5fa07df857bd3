/*
 * Declares tracking for the product category list page, whose rows are keyed by category keyword
 * text rather than by a typed ID.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class ProductCategoriesPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker("ProductCategories", value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  class ProductCategories(private val section: Section) {
    // Each call builds a new tracker from the row position and the valueOfKeyword result for that
    // keyword.
    fun at(index: Int, keyword: String) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOfKeyword(keyword),
    )
  }
  val productCategories = ProductCategories(section("product_categories"))
}
