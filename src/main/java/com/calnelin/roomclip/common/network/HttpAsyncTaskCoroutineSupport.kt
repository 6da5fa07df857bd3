/*
 * Wraps the callback-based BaseHttpAsyncTask in a suspend function. doExec sets a finish listener
 * and a connection-error handler, and both resume the same cancellable continuation. It then links
 * coroutine cancellation to the task's cancel and only after that starts the request. A 503
 * response becomes MaintenanceModeException instead of a result.
 */
package com.calnelin.roomclip.common.network

import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto
import com.calnelin.roomclip.models.dtos.HttpResultContainer
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask.ConnectionErrorHandler
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask.OnFinishListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <Param : BaseHttpRequestDto, Result: BaseHttpResultDto> BaseHttpAsyncTask<Param, Result>.doExec(dto: Param): Result {
    return suspendCancellableCoroutine { continuation ->
        setOnFinishListener(object : OnFinishListener<Result> {
            override fun onFinish(container: HttpResultContainer<Result>) {
                if (continuation.isActive) { // cancel されたりしていたら resume しない
                    // Example: statusCode 503 resumes with MaintenanceModeException, and any other
                    // status resumes with resultDto unchanged.
                    if (container.statusCode == 503) {
                        continuation.resumeWithException(MaintenanceModeException())
                    } else {
                        continuation.resume(container.resultDto)
                    }
                }
            }
        })
        setConnectionErrorHandler(object : ConnectionErrorHandler {
            override fun onError(errors: MutableList<Exception>) {
                if (continuation.isActive) { // cancel されたりしていたら resume しない
                    // Only the first collected exception reaches the caller, and errors.first()
                    // throws if the list is empty.
                    continuation.resumeWithException(errors.first())
                }
            }
        })

        // This is registered before executeAA, so a coroutine cancelled while the request runs
        // calls cancel(false) on the task.
        continuation.invokeOnCancellation {
            cancel(false)
        }
        // The listeners above must be set before this call, or the result callback could be
        // missed.
        executeAA(dto)
    }
}
