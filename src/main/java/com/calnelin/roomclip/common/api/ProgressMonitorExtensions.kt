/*
 * Runs a suspending block only when no other call on this monitor is in progress.
 */
package com.calnelin.roomclip.common.api

suspend fun ProgressMonitor.withProgress (block: suspend () -> Unit) {
    if (this.inProgress.getAndSet(true)) {
        return
    }
    try {
        block()
    } finally {
        // Clears the flag even when the block throws or is cancelled.
        this.inProgress.set(false)
    }
}
