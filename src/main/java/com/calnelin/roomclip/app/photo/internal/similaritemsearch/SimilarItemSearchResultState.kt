/*
 * Holds one loaded result: the item list, kept in Compose state, and the child genres offered as
 * filters.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.generated.api.GetSameItemSearchResultScreen

internal class SimilarItemSearchResultState(
    childGenres: List<String>?,
    apiItems: GetSameItemSearchResultScreen.Response
) {
    private val itemsState = mutableStateOf(apiItems.items.orEmpty())
    val items: List<GetSameItemSearchResultScreen.Item>
        get() = itemsState.value

    /**
     * Genres passed in win; otherwise the response's list is deduplicated, e.g. [a, b, a] becomes
     * [a, b].
     */
    val childGenres: List<String>? = childGenres ?: apiItems.childGenres?.distinct()?.toList()
}
