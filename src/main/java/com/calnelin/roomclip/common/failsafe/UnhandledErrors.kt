/*
 * Serves as the last-resort sink for otherwise uncaught throwables. Cancellations, connection
 * errors, maintenance mode and authentication-required errors are dropped, and anything else is
 * recorded through ErrorReport. When an onError callback is present, it also runs in a
 * Default-dispatcher coroutine, so the caller is not blocked by it.
 */
package com.calnelin.roomclip.common.failsafe

import com.calnelin.roomclip.common.api.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UnhandledErrors {
  private val coroutineScope = CoroutineScope(Dispatchers.Default)
  private var onError: ((Throwable) -> Unit)? = null

  fun handle(exception: Throwable) {
    when (exception) {
      is CancellationException -> {}
      else -> if (exception.isConnectionError()) {
        // Connection problems are expected and not reported.
      }
      else if (exception is MaintenanceModeException) {
        // noop.
      }
      else if (exception is ApiService.AuthenticationRequiredException) {
        // noop.
      }
      else {
        logUnexpectedError(exception)
      }
    }
  }

  fun logUnexpectedError(exception: Throwable) {
    ErrorReport.recordException(exception)
    onError?.also {
      coroutineScope.launch {
        it(exception)
      }
    }
  }
}
