package com.calnelin.roomclip.common.network

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One process-wide scope for background work that outlives any single screen. A supervisor job
 * keeps one failed child coroutine from cancelling the scope or its siblings, and failures that no
 * coroutine caught go to the app-wide error handler.
 */
val backgroundScope: CoroutineScope = CoroutineScope(
    SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
        UnhandledErrors.handle(throwable)
    }
)
