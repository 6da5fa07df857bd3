package com.calnelin.roomclip.common.tracking.firebase

import T3.j_2
import T3.m_2

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Composable
internal fun m_2.currentPage(): ActionLog.Page? {
    return currentPageFlow().collectAsState(
        null
    ).value
}

/**
 * Only the first element of the list is read; flatMapLatest drops the previous page flow whenever
 * the list changes.
 */
internal fun m_2.currentPageFlow() = G().flatMapLatest { list ->
    val first = list.firstOrNull()
    first?.h()?.b<Bundle?>("currentPage", null)?.map {
        // A stored null bundle becomes a null page.
        it?.let { ActionLog.Page(it) }
    } ?: flowOf<ActionLog.Page?>(null)
}

internal fun j_2.setCurrentPage(page: ActionLog.Page?) {
    // Passing null stores null, which currentPageFlow reads back as no current page.
    h().d("currentPage", page?.bundle)
}
