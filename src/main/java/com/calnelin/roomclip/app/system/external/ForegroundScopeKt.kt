/*
 * Provides the extension that builds a ForegroundScopeDelegate for an activity, and the error
 * handler that the delegate's scope reports failures to. The handler checks the exception in a
 * fixed order and stops at the first match.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import androidx.activity.ComponentActivity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.failsafe.isConnectionError
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask
import com.calnelin.roomclip.utils.EventUtils
import java.util.concurrent.CancellationException

/**
 * Returns a delegate which can be used to access ForegroundCoroutineScope.
 */
fun ComponentActivity.foregroundScopes(): ForegroundScopeDelegate {
    return ForegroundScopeDelegate(this)
}


internal fun Activity.handleForegroundScopeError(exception: Throwable) {
    // Cancellation is checked first so that a cancelled scope shows nothing, not even the toast
    // fallback.
    if (exception is CancellationException) return
    if (exception.isConnectionError()) {
        EventUtils.showConnectionFailedToast(this)
        return
    }

    if (exception is MaintenanceModeException) {
        EventUtils.moveToMaintencaceScreen(this)
        return
    }

    // Authentication failures hand the response JSON to the shared HTTP task handler, and any
    // other error falls back to the connection toast.
    when (exception) {
        is ApiService.AuthenticationRequiredException -> BaseHttpAsyncTask.onUnexpectedAuthorizationFailure(
            exception.responseJson,
            false,
            this
        )
        else -> { EventUtils.showConnectionFailedToast(this) }
    }
}
