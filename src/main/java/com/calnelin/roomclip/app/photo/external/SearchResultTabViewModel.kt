package com.calnelin.roomclip.app.photo.external

import Mb.a_2

import androidx.lifecycle.z_2

import com.calnelin.roomclip.common.tracking.firebase.ActionLog

interface SearchResultTabViewModel {
    /**
     * Search params and page shared by all result tabs.
     */
    val sharedUiState: z_2<SharedUiState>

    data class SharedUiState(
        val params: SearchParams,
        val page: ActionLog.Page,
        val onOpenFilterEvent: a_2? = null
    )
}
