/*
 * Turns a Shopify Buy SDK GraphCall into a suspending call. The call is enqueued with a callback
 * that resumes the coroutine with the response data, or cancels it with an exception when the
 * response has GraphQL errors or the call fails. Cancelling the coroutine cancels the call as
 * well.
 */
package com.calnelin.roomclip.app.item.internal.cart

import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphError
import com.shopify.graphql.support.AbstractResponse
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun <T : AbstractResponse<T>> GraphCall<T>.await(): T {
    return suspendCancellableCoroutine { c ->
        this.enqueue { result ->
            when (result) {
                is GraphCallResult.Success -> {
                    // A successful call can still carry GraphQL errors; only the first one goes
                    // into the message.
                    if (result.response.errors.isNotEmpty()) {
                        c.cancel(
                            IllegalStateException(
                                "不明なエラー: ${result.response.errors.firstOrNull()}"
                            )
                        )
                    } else if (c.isActive) {
                        c.resume(result.response.data!!)
                    }
                }

                is GraphCallResult.Failure -> cancel(c, result)
            }
        }
        // Cancelling the awaiting coroutine also cancels the underlying SDK call.
        c.invokeOnCancellation {
            this.cancel()
        }
    }
}

private fun cancel(c: CancellableContinuation<*>, result: GraphCallResult.Failure<*>) {
    // Maps SDK errors to exceptions: a cancelled call becomes a CancellationException, network
    // errors become ConnectException, and HTTP and other errors are passed on as they are.
    val error = when (val e = result.error) {
        is GraphError.CallCanceledError -> CancellationException(e.message)
        is GraphError.HttpError -> e
        is GraphError.NetworkError -> ConnectException(e.message)
        else -> e
    }
    c.cancel(error)
}
