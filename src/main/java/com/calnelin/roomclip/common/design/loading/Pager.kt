package com.calnelin.roomclip.common.design.loading

import com.calnelin.roomclip.common.api.ProgressMonitor

/**
 * Holds the token for the next page; null means there is no further page to load.
 */
class Pager<T>(internal val progressMonitor: ProgressMonitor = ProgressMonitor()) {
    private var nextPage: T? = null

    // No next page is offered while a load is still in progress.
    val next: T?
        get() = if (progressMonitor.isInProgress) null else nextPage

    fun reset(nextPage: T?) {
        this.nextPage = nextPage
    }
}
