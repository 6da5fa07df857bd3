/*
 * Holds which kind of search a form runs, photo or item, and turns a keyword and location into the
 * matching SearchParams. The result uses the keyword argument, not the keyword stored in the form.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.generated.api.SearchLocation

import java.io.Serializable

sealed class SearchFormParams(
    val keyword: String
) : Serializable {
    abstract fun searchParams(keyword: String, location: SearchLocation): SearchParams

    class Photo(keyword: String) : SearchFormParams(keyword) {
        override fun searchParams(keyword: String, location: SearchLocation): SearchParams.Photo =
                SearchParams.Photo(keyword, location)
    }

    class Item(
        keyword: String,
        private val filter: SearchParams.Item.Filter = SearchParams.Item.Filter()
    ) : SearchFormParams(keyword) {
        /**
         * Item searches also carry a referer built from the keyword and the filter given at
         * construction, which defaults to Filter().
         */
        override fun searchParams(keyword: String, location: SearchLocation): SearchParams.Item {
            val referer = ItemReferer.itemSearchViewFromSearchBox(keyword)
            return SearchParams.Item(keyword, location, referer, filter)
        }
    }
}
