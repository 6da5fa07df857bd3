/*
 * Page view model that holds the search params in LiveData and maps them, with the page tracker,
 * to the shared tab UI state. initParams must run before the mapped state is observed or the
 * initial load runs, because both dereference params and the tracker. Only the first call to
 * initParams takes effect.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.photo.external.SearchResultTabViewModel
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.ActionTrackerFactory
import com.calnelin.roomclip.generated.tracking.PhotoSearchResultPageTracker

internal class PhotoSearchResultViewModel(app: Application) : RcViewModel(app), SearchResultTabViewModel {
    val params = MutableLiveData<SearchParams.Photo>()
    lateinit var pageActionTracker: PhotoSearchResultPageTracker
    override val sharedUiState = params.map {
        SearchResultTabViewModel.SharedUiState(it!!, pageActionTracker.page)
    }

    var fromOnBoarding: Boolean = false

    /**
     * Reads params and fromOnBoarding when the block runs, so both must be set by then.
     */
    val initialLoad = InitialLoad(scope) {
        PhotoSearchResultState.load(params.value!!, fromOnBoarding, getApplication())
    }

    fun initParams(
        params: SearchParams.Photo,
        trackerFactory: ActionTrackerFactory
    ) {
        // Later calls keep the first params and tracker, so repeated setup from the screen does
        // not reset the page.
        if (this.params.value != null) return
        // Set before params because assigning params can feed the map, which reads
        // pageActionTracker.
        this.pageActionTracker = PhotoSearchResultPageTracker(params.trackingText, trackerFactory.invoke())
        this.params.value = params
    }
}
