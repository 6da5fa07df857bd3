/*
 * Closed set of filter options, each carrying the lowercase string it maps to through EnumValue.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue

enum class PhotoFilter(override val value: String): EnumValue<String> {
    Normal("normal"),
    Contrast("contrast"),
    Bright("bright"),
    Reddish("reddish"),
    Bluish("bluish"),
    Cafe("cafe"),
    Factory("factory"),
    Library("library"),
    Museum("museum"),
    Theater("theater"),
    Bakery("bakery"),
    Airport("airport"),
    /**
     * The semicolon ends the entry list and is required before the companion object.
     */
    Salon("salon");

    /**
     * The companion receives the class paired with every entry, in declaration order.
     */
    @Keep
    companion object: EnumValue.Description<PhotoFilter>(PhotoFilter::class to PhotoFilter.entries)
}
