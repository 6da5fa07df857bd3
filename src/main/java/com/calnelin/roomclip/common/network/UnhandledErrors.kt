/*
 * Filters throwables that no other code handled. Cancellation, connection errors, maintenance mode
 * and missing authentication are dropped silently; any other throwable is recorded through
 * CrashReporting.
 */
package com.calnelin.roomclip.common.network

import android.app.Application

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.tracking.CrashReporting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import java.util.concurrent.CancellationException

object UnhandledErrors {
    fun onCreateApp(app: Application) {
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    fun handle(exception: Throwable) {
        when {
            // Coroutine cancellation exceptions extend this java.util.concurrent type, so
            // cancelled coroutines also stop here.
            exception is CancellationException -> return
            exception.isConnectionError() -> return
            exception is MaintenanceModeException -> return
            exception is ApiService.AuthenticationRequiredException -> return
        }

        logUnexpectedError(exception)
    }

    fun logUnexpectedError(exception: Throwable) {
        CrashReporting.recordException(exception)
    }
}
