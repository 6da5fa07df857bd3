package com.calnelin.roomclip.common.tracking.firebase

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Composable
internal fun NavController.currentPage(): ActionLog.Page? {
    return currentPageFlow().collectAsState(
        null
    ).value
}

/**
 * Only the last (top) element of the list is read; flatMapLatest drops the previous page flow
 * whenever the list changes.
 */
internal fun NavController.currentPageFlow() = currentBackStack.flatMapLatest { list ->
    val top = list.lastOrNull()
    top?.savedStateHandle?.getStateFlow<Bundle?>("currentPage", null)?.map {
        // A stored null bundle becomes a null page.
        it?.let { ActionLog.Page(it) }
    } ?: flowOf<ActionLog.Page?>(null)
}

internal fun NavBackStackEntry.setCurrentPage(page: ActionLog.Page?) {
    // Passing null stores null, which currentPageFlow reads back as no current page.
    savedStateHandle["currentPage"] = page?.bundle
}
