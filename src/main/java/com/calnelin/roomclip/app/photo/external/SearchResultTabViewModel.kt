/*
 * Exposes the search state shared by the result tabs: the current parameters, the tracking page,
 * and an optional handler that opens the filter.
 */
package com.calnelin.roomclip.app.photo.external

import androidx.lifecycle.LiveData

import com.calnelin.roomclip.common.tracking.firebase.ActionLog

interface SearchResultTabViewModel {
    val sharedUiState: LiveData<SharedUiState>

    data class SharedUiState(
        val params: SearchParams,
        val page: ActionLog.Page,
        val onOpenFilterEvent: (() -> Unit)? = null
    )
}
