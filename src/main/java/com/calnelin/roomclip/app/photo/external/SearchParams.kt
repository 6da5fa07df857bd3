/*
 * Describes a search as one of two serializable variants, item search or photo search, which share
 * an optional search location. Each variant has a secondary constructor that builds it from any
 * SearchParams, so a search can switch between item and photo tabs without losing its keyword.
 * Each variant turns itself into form parameters for the search box and builds a tracking text.
 * Only item search carries a filter and a referer, and only photo search requires a non-null
 * keyword.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.generated.api.RcsCollectionId
import com.calnelin.roomclip.generated.api.SearchLocation

import java.io.Serializable

sealed class SearchParams(
    val searchLocation: SearchLocation?
) : Serializable {
    abstract val keyword: String?
    abstract fun keywordToDisplay(context: Context): String
    abstract fun toSearchFormParams(): SearchFormParams

    class Item(
        override val keyword: String?,
        searchLocation: SearchLocation?,
        val itemReferer: ItemReferer? = ItemReferer.itemSearchViewFromSearchBox(keyword ?: ""),
        val filter: Filter = Filter()
    ) : SearchParams(searchLocation) {

        /**
         * When converting from a Photo, the referer is built from the display keyword and the
         * filter starts empty. When converting from an Item, its referer and filter are kept.
         */
        constructor(params: SearchParams, context: Context) : this(
            params.keyword,
            params.searchLocation,
            if (params is Item) params.itemReferer else ItemReferer.itemSearchViewFromSearchBox(params.keywordToDisplay(context)),
            (params as? Item)?.filter ?: Filter()
        )

        /**
         * Adds one "key:value" token for each filter field that is set; false flags and null
         * prices are passed as null. For example, priceLe=5000 with isInStock true yields
         * "price_le:5000" and "has_stock:true".
         */
        val trackingText = SearchParamsKt.toTrackingText(
            keyword,
            filter.priceLe?.let { "price_le:$it" },
            filter.priceGe?.let { "price_ge:$it" },
            filter.isInStock.let { if (it) "has_stock:true" else null },
            filter.isFreeShipping.let { if (it) "free_shipping:true" else null },
            filter.rcsCollectionId?.let { "rcs_collection_id:${it.convertToIntegerValue()}" }
        )

        // Search location and referer are not carried over to the copy.
        fun copy(keyword: String? = this.keyword, filter: Filter = this.filter): Item =
            Item(keyword, null, null, filter)

        data class Filter(
            val isInStock: Boolean = false,
            val isFreeShipping: Boolean = false,
            val priceGe: Int? = null,
            val priceLe: Int? = null,
            val rcsCollectionId: RcsCollectionId? = null
        ) : Serializable

        /**
         * A null keyword means a search over all items, so the localized all-items label is shown
         * in its place.
         */
        override fun keywordToDisplay(context: Context): String =
            keyword ?: context.getString(R.string.ITEM_SEARCH_ALL_ITEMS_KEYWORD)

        /**
         * A null keyword becomes an empty string in the form.
         */
        override fun toSearchFormParams(): SearchFormParams.Item =
            SearchFormParams.Item(keyword ?: "", filter)
    }

    class Photo(
        override val keyword: String,
        searchLocation: SearchLocation?
    ) : SearchParams(searchLocation) {

        /**
         * Uses keywordToDisplay, so an Item with a null keyword becomes a photo search for the
         * localized all-items label.
         */
        constructor(params: SearchParams, context: Context) : this(
            params.keywordToDisplay(context),
            params.searchLocation
        )

        val trackingText = SearchParamsKt.toTrackingText(
            keyword
        )

        override fun keywordToDisplay(context: Context): String =
            keyword

        override fun toSearchFormParams(): SearchFormParams.Photo =
            SearchFormParams.Photo(keyword)
    }
}
