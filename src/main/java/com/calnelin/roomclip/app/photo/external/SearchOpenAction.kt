/*
 * Gathers ways to open search results. Three of them build an OpenAction through
 * SearchResultActivity.open, and one builds a FragmentOpenAction through
 * SearchResultFragment.open.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.search.SearchResultActivity
import com.calnelin.roomclip.app.photo.internal.search.SearchResultFragment
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.SearchLocation

object SearchOpenAction {
    @JvmStatic
    fun openFromOnboarding(keyword: String): OpenAction =
            SearchResultActivity.open(
                    SearchParams.Photo(keyword, SearchLocation.onBoarding())
            )

    /**
     * Passes a null location, so a search opened from a deep link carries no search location.
     */
    fun openTagxTagFromDeepLink(keyword: String): OpenAction =
            SearchResultActivity.open(
                    SearchParams.Photo(keyword, null)
            )

    /**
     * Forwards the params unchanged, including any location they already hold.
     */
    fun openWithoutLocation(searchParams: SearchParams): OpenAction.SimpleOpenAction =
            SearchResultActivity.open(searchParams)

    fun openSearchResultFragment(searchParams: SearchParams): FragmentOpenAction =
            SearchResultFragment.open(searchParams)
}
