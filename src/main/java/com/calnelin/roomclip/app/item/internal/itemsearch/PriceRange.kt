/*
 * Optional price bounds; valid unless both are set and min is not below max.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

internal data class PriceRange(
    val min: Int?,
    val max: Int?,
) {
    val isValid get() = min == null || max == null || min < max
}
