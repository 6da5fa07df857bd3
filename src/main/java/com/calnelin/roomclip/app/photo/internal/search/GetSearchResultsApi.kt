/*
 * Fetches one page of photo search results for a keyword and cursor. It picks between the
 * onboarding search request and the regular search-screen request, and turns either response into
 * SearchResultData. photoDetailPageLoader wraps getResult for photo detail paging. That loader
 * reduces each page to photo IDs plus the next cursor.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.generated.api.GetOnboardingSearch
import com.calnelin.roomclip.generated.api.GetSearchResultsScreen
import com.calnelin.roomclip.generated.api.SearchLocation
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.utils.UserDefault

internal object GetSearchResultsApi {
    /**
     * Both branches pass the keyword and cursorMark through unchanged. Only the regular branch
     * also sends whether the current user is a guest, read from UserDefault at call time.
     */
    suspend fun getResult(context: Context, searchParams: SearchParams.Photo, cursorMark: String?, fromOnBoarding: Boolean): SearchResultData =
        if (fromOnBoarding) {
            GetOnboardingSearch.request(context) {
                it.query(searchParams.keyword)
                it.nextCursorMark(cursorMark)
            }.let {
                SearchResultData.create(it)
            }
        } else {
            GetSearchResultsScreen(context.api).request(
                searchParams.keyword,
                cursorMark,
                UserDefault.getInstance().isGuestUser,
            ).let {
                SearchResultData.create(it)
            }
        }

    fun photoDetailPageLoader(searchParams: SearchParams.Photo): PhotoDetailPageLoader =
        PhotoDetailPageLoader.from { context, cursorMark ->
            val fromOnBoarding = searchParams.searchLocation?.kind == SearchLocation.ON_BOARDING
            val result = getResult(context, searchParams, cursorMark, fromOnBoarding)

            PageData(
                result.photos.mapNotNull {
                    if (it is SearchResultData.GridItem.Photo) {
                        it.photoId
                    } else {
                        null
                    }
                },
                result.next,
            )
        }
}
