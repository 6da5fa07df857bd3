/*
 * Keeps photo search results as Compose state and fetches further pages on demand. load requests
 * the first page with no page key and builds the state around it, with a loader that repeats the
 * same request for a given key. The infinite scroll passes each next key to that loader, merges
 * the returned page into resultData and hands back that page's key. Ads are read from the merged
 * grid items, and removing one replaces resultData with a filtered copy.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calnelin.roomclip.app.ad.external.InFeedAdState
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.common.ui.infinitescroll.InfiniteScroll

internal class PhotoSearchResultState private constructor(
    data: SearchResultData,
    private val context: Context,
    private val loadNext: suspend (String) -> SearchResultData
) {
    var resultData: SearchResultData by mutableStateOf(data)
        private set
    /**
     * Starts from the first page's key; each fetch merges into the current resultData, so ads
     * removed between fetches stay removed.
     */
    val infiniteScroll: InfiniteScroll<String> = InfiniteScroll(nextKey = data.next,
        fetch = {
            val result = loadNext(it)
            resultData = SearchResultData.merge(resultData, result)
            result.next
        },
    )

    fun inFeedAds(): List<InFeedAdState> {
        return resultData.photos
            .filterIsInstance<SearchResultData.GridItem.InFeedAd>()
            .map { it.state }
    }

    fun removeAd(inFeedAdState: InFeedAdState) {
        resultData = resultData.copy(
            photos = resultData.photos.filterNot {
                // Matches by equality, so every ad item equal to the given state is dropped, not
                // just the first.
                it is SearchResultData.GridItem.InFeedAd && it.state == inFeedAdState
            }
        )
    }

    companion object {
        suspend fun load(
            photo: SearchParams.Photo, fromOnBoarding: Boolean, context: Context
        ): PhotoSearchResultState {
            // A null key requests the first page.
            val result = GetSearchResultsApi.getResult(context, photo, null, fromOnBoarding)
            return PhotoSearchResultState(
                data = result,
                context = context,
                loadNext = { GetSearchResultsApi.getResult(context, photo, it, fromOnBoarding) }
            )
        }
    }
}
